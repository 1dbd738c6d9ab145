/*
 * Keeps a pool of script-defined actors and drives their creation, per-frame update, drawing,
 * draw-order sorting, timed freezing and the camera. initActor sizes the shared static arrays from
 * the script data length, and initGameSource reloads actor properties, snaps the camera and
 * creates the actors near it. Each frame, actionActor creates or unloads actors by their distance
 * from the camera, runs gameCore on those not frozen, then scrolls the camera; showActor then
 * draws the same index ranges. The actor arrays, camera coordinates and script bytes are inherited
 * static state shared by all these methods. Frozen actors sit in V_Static until StaticTime counts
 * them down.
 */
package main;

import java.util.Vector;

import king86.MAP;

import wlb.wlbHeroPop;
import wlb.wlbPaint;

import cyvedor.Graphics_B;

public class GameScreen extends Variable{
    public GameScreen(){
    }
/**动作数据********************************************************************************/

    private static void InitActorDate(int ActorMaxLimit) {
        // Builds the slot pool: every slot gets a fresh Actor, id -1 (no owner) and a dead flag,
        // so New can hand any of them out.
        act = new Actor[ActorMaxLimit];
        actorID = new short[ActorMaxLimit];
        actorLife = new boolean[ActorMaxLimit];
        for( int i=0 ; i<ActorMaxLimit ; i++ ) {
            act[i] = new Actor();
            actorID[i] = -1;
            actorLife[i] = false;
        }
    }

    /**
     * Hands out the first dead slot among the first s_iLevel, tags it with id and resets its data;
     * returns null when every such slot is alive.
     */
    static Actor New( int id ) {
	Actor sprite = null;
	for( int i=0 ; i<s_iLevel ; i++ ) {
	    if( !actorLife[i] ) {
                actorID[i] = (short)id;
                actorLife[i] = true;
                act[i].initData();
                sprite = act[i];
                break;
            }
	}
	return sprite;
    }

    /**
     * Frees only the first slot tagged with id; if no slot carries that id nothing changes.
     */
    static void Die( int id ) {
	for( int i=0 ; i<s_iLevel ; i++ ) {
            if( actorID[i] == id ) {
		actorLife[i] = false;
		act[i].initData();
		break;
            }
        }
    }

    /**
     * The pooled Actor is also stored at index id, so act[id] is the live sprite even when New
     * took a different slot. For example, with slots 0 to 2 alive, New(5) takes slot 3, tags it 5,
     * and act[5] then refers to that same object. Its properties are read from the script record
     * that starts at s_iPropertyPointer[id].
     */
    static Actor createNewSprite( int id) {
	Actor sprite = New( id );
	act[id] = sprite;
	sprite.initProperty(s_byScript,s_iPropertyPointer[id],id);
	return sprite;
    }

    /**
     * Clearing act[id] after freeing the slot lets actionActor see the index as not created and
     * call createNewSprite again once it comes back into range.
     */
    public void unloadTmpSprite( int id ) {
        Die(id);
        act[id]=null;
    }

    /**
     * Scans from the highest index down and returns the first visible actor (Virtue[3]) other than
     * sprite that sprite.checkHit reports. sprite2 is reset after each failed test, so an
     * exhausted loop returns null.
     */
    static Actor getSpriter( Actor sprite ) {
    	Actor sprite2 = null;
	for (int i=s_iLevel-1; i>=0; i--) {
            sprite2 = act[i];
            if (sprite2 != null&&sprite2.Virtue[3]==true&&sprite2 != sprite&&sprite.checkHit(sprite2)) {
                break;
            }
            sprite2=null;
	}
	return sprite2;
    }

    //删除所有精灵（除英雄外）
    static void resetSprite() {
        // Index 0 and any actor whose Exceptive is not 0 are kept; all other slots are dropped and
        // marked dead.
        for( int i=0 ; i<s_iLevel ; i++ )
        {
            if( act[i] != null && !act[i].equals(act)) {
                if(i>=1) {
                    if(act[i].Exceptive==0) {
                        act[i] = null;
                        actorLife[i] = false;
                    }
                }
            }
        }
	if( actorTemp != null ) {
            actorTemp.setDie();
	}

    }

    /**
     * Frees animation data for every loaded anim, drops the same actors that resetSprite drops,
     * then resets id and life for every slot.
     */
    public void releaseResource() {
         if(ActorData.anim!=null)
        {
            for(int i=0;i<ActorData.anim.length;i++)
            {
                 if(ActorData.anim[i]!=null)
                 {
                    ActorData.anim[i].RemoveAnimData();
                 }
            }
        }
        {
            if(act!=null)
            for( int i=0 ; i<s_iLevel ; i++ )
            {
                if( act[i] != null && i>=1)
                    if(act[i].Exceptive==0)
                    {
                        act[i] = null;
                    }
            }
            for( int i=0 ; i<s_iLevel ; i++ )
            {
                actorID[i] = -1;
                actorLife[i] = false;
            }
        }
    }
    public void initGameSource() {
        // Order matters here: the camera has to be snapped before the loop below, because
        // intoRange compares each actor's range point with CameraX and CameraY.
        actorTemp.initData();
        for(int i=0;i<1;i++)
            act[i].initData();
        for( int i=0 ; i<s_iLevel ; i++ )
        {
            Actor temp = act[i];
            if(temp!=null)
            {
                temp.initProperty(s_byScript,s_iPropertyPointer[i],i);
            }
        }
        // Map loading runs after every existing actor has re-read its script properties, and
        // before the hero is given control.
        ScriptControl.GoMap(gate);
        act[HeroPoint].moveControl(true);
        // Passing true jumps the camera straight onto the target instead of stepping it toward the
        // target.
        cameraScroll(true,act[CameraPoint]);
        for( int i=0 ; i<s_iLevel ; i++ ) {
            if(intoRange(CameraX,CameraY,i))
                if(act[i]==null) {
                    createNewSprite(i);
                }
        }
    }

    public static int initActor(int length) {
        // One script record per actor: with a 600-byte script and records of 20 bytes, s_iLevel
        // would be 30 and record i would start at byte 20*i.
        s_iLevel = length / ScriptDateLen;
        s_iPropertyPointer = new int[s_iLevel];
        Actor_Layer = new int[s_iLevel];
        Actor_Ypos = new int[s_iLevel];
        Actor_ID = new int[2][s_iLevel];
        s_iRange = new int[s_iLevel][];
        act = new Actor[ s_iLevel ];
        // InitActorDate assigns a new array to act, filling every slot with a plain Actor; the
        // loop below then replaces slot 0 and the flagged records.
        InitActorDate(s_iLevel );
        for( int i=0, l_iOffset=0 ; i<s_iLevel ; i++ )
        {
            //创建精灵
            s_iPropertyPointer[i] = l_iOffset;
            // Slot 0 is the hero. For the others, (b & 0x10) can only be 0 or 16, so the whole
            // test is decided by bit 0x10 of record byte 2; a set bit makes a persistent actor
            // (Exceptive 1) that resetSprite and the unload paths skip.
            if(i<1)
            {
               act[i] = new ActorHero();
            }
            else if(
                    ((s_byScript[ScriptDateLen*i+2]&0x10)!=0)&&
                    ((s_byScript[ScriptDateLen*i+2]&0x10)!=1)&&
                     ((s_byScript[ScriptDateLen*i+2]&0x10)!=2))
            {
                act[i]=new Actor();
                act[i].Exceptive=1;
            }
            s_iRange[i] = new int[2];
            // Bytes 7 and 8 of the record become the actor's range point for intoRange; Java bytes
            // are signed, so each lies between -128 and 127.
            s_iRange[i][0] = s_byScript[ScriptDateLen*i+7];
            s_iRange[i][1] = s_byScript[ScriptDateLen*i+8];
            l_iOffset += ScriptDateLen;
        }
        return 0;
    }

    //按类型隐藏角色
    private void HelpActor(){
	// Each index listed in heroEquipActor_Type is shown only while the hero's ActorType is 0. A
	// shown one copies the hero's facing, state and position, shifted by columns 2 to 4 of its
	// heroEquipActor_Pop row, takes its layer from column 1 and recomputes its frame from the
	// copied state.
	Actor play = act[HeroPoint];
	if (wlbHeroPop.heroEquipActor_Type!=null){
            for(int i=0;i<wlbHeroPop.heroEquipActor_Type.length;i++){
                Game.act[wlbHeroPop.heroEquipActor_Type[i]].Virtue[3]=(play.ActorType==0);
                if(Game.act[wlbHeroPop.heroEquipActor_Type[i]].Virtue[3]){
                    Actor sprite=Game.act[wlbHeroPop.heroEquipActor_Type[i]];
                    sprite.Virtue[0]=play.Virtue[0];
                    sprite.Virtue[3]=play.Virtue[3];
                    sprite.Xpos=play.Xpos+wlbHeroPop.heroEquipActor_Pop[i][2];
                    sprite.Ypos=play.Ypos+wlbHeroPop.heroEquipActor_Pop[i][3];
                    sprite.Zpos=play.Zpos+wlbHeroPop.heroEquipActor_Pop[i][4];
                    sprite.ActorState=play.ActorState;
                    sprite.ActorStateCode=play.ActorStateCode;
                    sprite.m_iFrame =sprite.anim.getAnimFrame( sprite.ActorState, sprite.ActorStateCode );
                    sprite.ActorLayer=wlbHeroPop.heroEquipActor_Pop[i][1];
                }
            }
	}
    }


    public void showDaoActor()
    {
        // The extra actor actDao is drawn only while it is enabled and the hero's ActorType is 0,
        // 48 or 49.
        Actor play = act[HeroPoint];
        if(((wlbMessBuy.IsDao && wlbMessBuy.DaoIndex>0)||wlbMessBuy.IsDaotemp)&&
            (((play.ActorType==0))||(play.ActorType==48)||
             (play.ActorType==49)))
        {
            {
                if(wlbMessBuy.IsDao || wlbMessBuy.IsDaotemp){
                    wlbMessBuy.actDao.ActorState       =play.ActorState;
                    wlbMessBuy.actDao.Xpos = play.getXpos();
                    wlbMessBuy.actDao.Ypos = play.getYpos();
                    wlbMessBuy.actDao.Zpos = play.getZpos();
                    wlbMessBuy.actDao.Virtue[0]=play.Virtue[0];
                }
                // Positions are fixed point with 8 fraction bits, so >>8 gives pixels; for example
                // Xpos 25600 gives 100, drawn at 100 - CameraX on screen.
                int l_iPosX = CameraX,l_iPosY = CameraY,l_iPosZ = CameraY;
                l_iPosX = ( wlbMessBuy.actDao.Xpos>>8)-l_iPosX;
                l_iPosY = ( wlbMessBuy.actDao.getYpos() >>8)-l_iPosY;
                l_iPosZ = ( wlbMessBuy.actDao.getYZpos() >>8)-l_iPosZ;
                wlbMessBuy.actDao.renderActor1( l_iPosX, l_iPosZ );
            }
        }
    }

    public void showHeroActor()
    {
        int l_iPosX,l_iPosY;
        // Walks from Door_End down to 0. Animation clocks and frames advance only in main states
        // 31, 4 and 19, or in state 7 with none of the help, resource or key-help overlays open;
        // frozen actors and those with IsTing set keep their current frame.
        for( int i=ScriptControl.Door_End; i>=0 ; i--) {
            Actor sprite = act[i];
            if( sprite!=null&&sprite.Virtue[3]) {
                l_iPosX = CameraX;
                l_iPosY = CameraY;
                sprite.renderActor(l_iPosX,l_iPosY);
                if(Game.MainState==31||
                  (Game.MainState==7&&!Game.HelpMessge&&!Game.GaveResAbout&&!Game.KeyHelp1)||
                  Game.MainState==4||Game.MainState==19)
                {
                    sprite.drawClock(2);
                    if(!IsStatic(sprite.myID)&&!sprite.IsTing)
                    {
                        sprite.nextFrame(false);
                    }
                }
            }
        }
    }
    public void showFruitActor()
    {
        // Turns the camera's vertical span into tile rows, starting two rows above the view. For
        // example, with CameraY 100, Space_W 16 and height 320, Y_ST is 6 - 2 = 4 and Y_End is
        // 420/16 + 1 = 27, then both are clamped to the rows in Othor_date.
        int Y_End=(CameraY+Game.height)/MAP.Space_W+1;
        int Y_ST=CameraY/MAP.Space_W;
        Y_ST-=2;
        if(Y_ST<0)Y_ST=0;
        if(Y_End>ScriptControl.Othor_date.length-1) Y_End=ScriptControl.Othor_date.length-1;
        else if(Y_End<0)Y_End=0;
        if(Y_ST<0)Y_ST = 0;
        // Othor_date[row][0] and [row][1] are offsets from Othor_Start, so the drawn indices run
        // from the first row's start up to, but not including, the last row's end.
        for(int i=ScriptControl.Othor_Start+ScriptControl.Othor_date[Y_ST][0];
            i<ScriptControl.Othor_Start+ScriptControl.Othor_date[Y_End][1];i++)
        {
            Actor sprite = act[i];
            if( sprite!=null&&sprite.Virtue[3]) {
                int l_iPosX = CameraX;
                int l_iPosY = CameraY;
                sprite.renderActor(l_iPosX,l_iPosY);
                if(Game.MainState==31||
                  (Game.MainState==7&&!Game.HelpMessge&&!Game.GaveResAbout&&!Game.KeyHelp1)||
                  Game.MainState==4||Game.MainState==19)
                {
                    sprite.drawClock(2);
                    if(!IsStatic(sprite.myID)&&!sprite.IsTing)
                    {
                        sprite.nextFrame(false);
                    }
                }
            }
        }
    }
    public void showActor()
    {
        // Nothing is drawn during a black screen. HelpActor runs first so equipment actors already
        // match the hero when drawn, and actDao is drawn last; the clip is reset to the full
        // screen afterward.
        if((!MAP.BlackScreen)) {

            HelpActor();
            showFruitActor();
            showHeroActor();
            showDaoActor();
            g2.setClip(0,0,Game.width,Game.height);
        }
    }

    public void Arc(String str,int X,int Y,int WH){
        // The second fill is inset by one pixel with WH-2, so only a one-pixel ring of the first
        // colour is left; the text is centred over the circle at X + WH/2.
        wlbPaint.fillArc(Game.g2, X, Y, WH, WH, 0, 360, 0x37eda);
        wlbPaint.fillArc(Game.g2, X+1, Y+1, WH-2, WH-2, 0, 360, 0);
        Game.g2.setColor(16777215);
        Graphics_B.drawString(Game.g2, str, WH/2+X, Y+1, 17);
    }

    /**
     * Clamp range for CameraX and CameraY, set by setCameraBound and ResetCameraBound.
     */
    static int MinCameraX=0;
    static int MaxCameraX=0;
    static int MinCameraY=0;
    static int MaxCameraY=0;

    static int wlbMinCameraX=0;
    static int wlbMaxCameraX=0;
    static int wlbMinCameraY=0;
    static int wlbMaxCameraY=0;

/**图层排序*******************************************************************************/
    static int[][] Actor_ID;
    static int[] Actor_Layer;
    static int[] Actor_Ypos;
    static boolean EditImageLayer=true;
    public void EditImageLayer()
    {
        // Only visible actors inside into_ShowRange are marked as taking part; the others keep
        // their index but are skipped by both passes.
        if(EditImageLayer)
        {
            int i,j;
            int temp;
            for( i=s_iLevel-1 ; i>=0 ; i-- )
            {
                Actor sprite = act[i];
               if( sprite!=null&&sprite.Virtue[3]&&into_ShowRange(sprite))
                {
                    Actor_Layer[i]=sprite.ActorLayer;
                    Actor_Ypos[i]=sprite.Ypos;
                    Actor_ID[1][i]=i;
                    Actor_ID[0][i]=0;
                }
                else
                {
                    Actor_ID[1][i]=i;
                    Actor_ID[0][i]=-1;
                }
            }
            // Exchange sort: after pass i, position i holds the lowest layer among the marked
            // positions 0..i, so position 0 ends with the highest layer. Layers 5, 100, 3 at
            // positions 0 to 2 end as 100, 5, 3. Row 0 is never swapped, and swaps only pair
            // marked positions, so the marks stay valid.
            for( i=s_iLevel-1 ; i>=1 ; i-- )
            {
                if(Actor_ID[0][i]>=0)
                {
                    for( j=i-1 ; j>=0 ; j-- )
                    {
                        if(Actor_ID[0][j]>=0)
                        {
                            if(Actor_Layer[i]>Actor_Layer[j])
                            {
                                temp=Actor_Layer[i];Actor_Layer[i]=Actor_Layer[j];Actor_Layer[j]=temp;
                                temp=Actor_Ypos[i];Actor_Ypos[i]=Actor_Ypos[j];Actor_Ypos[j]=temp;
                                temp=Actor_ID[1][i];Actor_ID[1][i]=Actor_ID[1][j];Actor_ID[1][j]=temp;
                            }
                        }
                    }
                }
            }
            // Second pass on Y inside layer 100 only, in the same way: among those actors, lower
            // positions end with larger Ypos. Since layer 100 is never swapped here, only Ypos and
            // the index move.
            for( i=s_iLevel-1 ; i>=1 ; i-- )
            {
                if(Actor_ID[0][i]>=0)
                if(Actor_Layer[i]==100)
                {
                    for( j=i-1 ; j>=0 ; j-- )
                    {
                        if(Actor_ID[0][j]>=0)
                        if(Actor_Layer[j]==100)
                        if(Actor_Ypos[i]>Actor_Ypos[j])
                        {
                            temp=Actor_Ypos[i];Actor_Ypos[i]=Actor_Ypos[j];Actor_Ypos[j]=temp;
                            temp=Actor_ID[1][i];Actor_ID[1][i]=Actor_ID[1][j];Actor_ID[1][j]=temp;
                        }
                    }
                }
            }
        }
    }

/**是否进入范围****************************************************************************/
    public static boolean intoRange(int gamex,int gamey,int i)
    {
        // False once the range point lies more than 150 beyond any screen edge. For example, with
        // gamex 400 and a range X of 100, 400 > 250 makes the actor out of range.
        if((gamex>s_iRange[i][0]+150)||(gamey>s_iRange[i][1]+150)||(Game.width+gamex<s_iRange[i][0]-150)||(Game.height+gamey<s_iRange[i][1]-150))return false;
        return true;
    }

    public static boolean into_ShowRange(Actor sprite)
    {
        if(sprite==null) return false;
        // Uses the animation's left, right, top and bottom extents against the camera view;
        // vertically it allows 50 extra pixels.
        if((sprite.Xpos>>8)+sprite.anim.L_W<CameraX+Game.width&&
           (sprite.Xpos>>8)+sprite.anim.R_W>CameraX&&
           (sprite.getYpos()>>8)+sprite.anim.T_H-50<CameraY+Game.height&&
           (sprite.getYpos()>>8)+sprite.anim.D_H+50>CameraY) return true;
        return false;
    }

    public static boolean intoShowRange(Actor sprite)
    {
        {
            // The hero and persistent actors count as on screen whatever their position.
            if(sprite.myID<1||sprite.Exceptive==1) return true;
            if(sprite.isStaticActor)
            {
                // Static actors need their BlueBox to touch the view itself, bounds included.
                if((sprite.Xpos>>8)+sprite.BlueBox[0]<=CameraX+Game.width&&
                   (sprite.Xpos>>8)+sprite.BlueBox[2]>=CameraX&&
                   (sprite.getYpos()>>8)+sprite.BlueBox[1]<=CameraY+Game.height&&
                   (sprite.getYpos()>>8)+sprite.BlueBox[3]>=CameraY) return true;
            }
            else
            {
                // Moving actors get half a screen of margin on every side. With a width of 240, a
                // box counts from CameraX - 120 to CameraX + 360.
                if((sprite.Xpos>>8)+sprite.BlueBox[0]<=CameraX+Game.width+(Game.width>>1)&&
                   (sprite.Xpos>>8)+sprite.BlueBox[2]>=CameraX-(Game.width>>1)&&
                   (sprite.getYpos()>>8)+sprite.BlueBox[1]<=CameraY+Game.height+(Game.height>>1)&&
                   (sprite.getYpos()>>8)+sprite.BlueBox[3]>=CameraY-(Game.height>>1)) return true;
            }
        }
        return false;
    }

    public boolean intoCountrlRange(Actor sprite)
    {
        // Same box test as intoShowRange, but with wider margins: half a screen for static actors
        // and a full screen for moving ones, and no exception for the hero.
        if(sprite.isStaticActor)
        {
            if((sprite.Xpos>>8)+sprite.BlueBox[0]<=CameraX+Game.width+(Game.width>>1)&&
            (sprite.Xpos>>8)+sprite.BlueBox[2]>=CameraX-(Game.width>>1)&&
            (sprite.getYpos()>>8)+sprite.BlueBox[1]<=CameraY+Game.height+(Game.height>>1)&&
            (sprite.getYpos()>>8)+sprite.BlueBox[3]>=CameraY-(Game.height>>1)) return true;
        }
        else
        {
            if((sprite.Xpos>>8)+sprite.BlueBox[0]<=CameraX+Game.width+Game.width&&
            (sprite.Xpos>>8)+sprite.BlueBox[2]>=CameraX-Game.width&&
            (sprite.getYpos()>>8)+sprite.BlueBox[1]<=CameraY+Game.height+Game.height&&
            (sprite.getYpos()>>8)+sprite.BlueBox[3]>=CameraY-Game.height) return true;
        }
	return false;
    }


/**静态精灵*******************************************************************************/

    public class Static{
        /**
         * One frozen actor: its id and the ticks left; a negative time never runs out in
         * StaticTime.
         */
        int Static_ID=0;
        int Time=0;
        public Static(int ID,int time)
        {
            Static_ID=ID;
            Time=time;
        }
    }

    public static int[] IsStatic_ID;
    public static int StaticTime=-1;
    static Vector V_Static=new Vector(1,1);

    public static  void removeAllStatic()
    {
        V_Static.removeAllElements();
    }

    /**
     * ID is the position in V_Static, not an actor id; DeleteStaticID does the id lookup.
     */
    public static  void removeStatic(int ID)
    {
        V_Static.removeElementAt(ID);
    }

    public static  void addStatic(int ID,int Time)
    {
        // Static is an inner class, so it needs an enclosing GameScreen; a temporary one serves
        // here.
        GameScreen GS=new GameScreen();
        Static temp=GS.new Static(ID,Time);
	V_Static.addElement(temp);
    }

    public static int getStaticMax(){return V_Static.size();}
    public static int getStatic_ID(int V_Static_ID){return ((Static)V_Static.elementAt(V_Static_ID)).Static_ID;}
    public static int getStatic_Time(int V_Static_ID){return ((Static)V_Static.elementAt(V_Static_ID)).Time;}
    public static void setStatic_Time(int V_Static_ID,int Time){((Static)V_Static.elementAt(V_Static_ID)).Time=Time;}

    public static boolean IsStatic(int ID){return IsStatic(ID,false);}
    public static boolean IsStatic(int ID,boolean Iswlb)
    {
	// Linear search by actor id; the Iswlb flag takes no part in the result.
	if(getStaticMax()>0){
            for(int i=0;i<getStaticMax();i++)
            {
                if(getStatic_ID(i)==ID) return true;
            }
	}
	return false;
    }

    public static void StaticTime(){
	// Positive times count down by one; an entry at exactly 0 is removed, and i-- keeps the
	// element that moves into its position from being skipped. Times 2, 0, -1 become 1, -1 after
	// one call.
	for(int i=0;i<getStaticMax();i++)
	{
            if(getStatic_Time(i)>0)setStatic_Time(i,getStatic_Time(i)-1);
            else if (getStatic_Time(i)==0) removeStatic(i--);
	}
    }

    public static void DeleteAllStatic()
    {
	removeAllStatic();
    }

    public static void addAllStaticID()
    {
	addAllStaticID(-1);
    }

    public static void addAllStaticID(int Time)
    {
	// Adds one entry per script index from s_iLevel-1 down to 0. Nothing checks for an existing
	// entry, so repeated calls stack duplicates.
	for(int i=s_iLevel-1;i>=0;i--) addStaticID(i,Time);
    }

    public static void addStaticID(int ID)
    {
	addStaticID(ID,-1);
    }

    public static void addStaticID(int ID,int Time)
    {
	addStatic(ID,Time);
    }

    public static void DeleteStaticID(int ID)
    {
	for(int i=0;i<getStaticMax();i++)
	{
            if(getStatic_ID(i)==ID)
            {
                removeStatic(i);
                return;
            }
	}
    }

/**英雄精灵角色依次使用技能*****************************************************************/

    public class heroAP{
        /**
         * Index of an actor from the hero skill range, collected in V_heroAP.
         */
        int JiNeng_ID=0;

        public heroAP(int ID)
        {
            JiNeng_ID=ID;
        }
    }

    static Vector V_heroAP=new Vector(1,1);

    public static  void removeAllHeroAP()
    {
        V_heroAP.removeAllElements();
    }

    public static  void removeHeroAP(int ID)
    {
        V_heroAP.removeElementAt(ID);
    }

    public static  void addHeroAP(int ID)
    {
        // Uses the game's GameScreen instance Game.gs as the enclosing object the inner class
        // needs.
        heroAP temp=Game.gs.new heroAP(ID);
        V_heroAP.addElement(temp);
    }

    /**
     * ID is a position in V_heroAP; the stored value is an actor index.
     */
    public static int getWord_heroAP(int ID){return ((heroAP)V_heroAP.elementAt(ID)).JiNeng_ID;}

    static boolean CameraContrl=false;
    static boolean wlbCameraContrl=false;
    static int oldCx;
    static int oldCy;
    int Radar=0;
    public void actionActor(boolean action) {
	// The list is rebuilt every frame from the skill range heroAP_Start up to heroAP_End, keeping
	// only visible actors in index order.
	removeAllHeroAP();
        for(int i=ScriptControl.heroAP_Start;i<ScriptControl.heroAP_End;i++){
            Actor act_temp=act[i];
            if(act_temp.Virtue[3]) addHeroAP(i);
        }
        // Same row span as showFruitActor but without the two-row lead above the view.
        int Y_End=(CameraY+Game.height)/MAP.Space_W+1;
        int Y_ST=CameraY/MAP.Space_W;
        if(Y_End>ScriptControl.Othor_date.length-1) Y_End=ScriptControl.Othor_date.length-1;
        else if(Y_End<0)Y_End=0;
        if(Y_ST<0)Y_ST = 0;
        for(int i=ScriptControl.Othor_Start+ScriptControl.Othor_date[Y_ST][0];
            i<ScriptControl.Othor_Start+ScriptControl.Othor_date[Y_End][1];i++)
        {
            Actor actor = act[i];
            if( intoRange(CameraX,CameraY,i) )
            {
                if( actor == null )
                    actor = createNewSprite(i);
            }
            else if( actor != null && actor.Exceptive==0 && i>=1 && !actor.Virtue[2] && !actor.IsKeFuHuo && !actor.equals(actorTemp))
            {
                unloadTmpSprite( i );
                continue;
            }
            if( actor!=null && action ) {
                // key_ActorID names the actor whose gameCore is running and goes back to -1 after
                // it; frozen actors are kept but not updated.
                ScriptControl.key_ActorID=i;
                if(!IsStatic(actor.myID))
                    actor.gameCore();
                ScriptControl.key_ActorID=-1;
            }
        }
	// Second range from Door_End down to 0, handled exactly like the rows above.
	for(int i=ScriptControl.Door_End;i>=0;i--) {
            Actor actor = act[i];
            if( intoRange(CameraX,CameraY,i) )
            {
                if( actor == null )
                    actor = createNewSprite(i);
            }
            else if( actor != null && actor.Exceptive==0 && i>=1 && !actor.Virtue[2] && !actor.IsKeFuHuo && !actor.equals(actorTemp))
            {
                unloadTmpSprite( i );
                continue;
            }
            if( actor!=null && action ) {
                ScriptControl.key_ActorID=i;
                if(!IsStatic(actor.myID))
                    actor.gameCore();
                ScriptControl.key_ActorID=-1;
            }
        }
	// A scripted target set by setCamera takes over from following the CameraPoint actor.
	if (AutoCamera) cameraScroll();
	else cameraScroll(false,act[CameraPoint]);
    }

    // step the camera toward the target in power-of-two increments
    private static int cameraTrack(int distance,int shift) {
        // Returns one frame's step. If the gap is no larger than shift, the whole gap is returned
        // at once. Otherwise shift is taken off when both share a sign, the rest is mapped to a
        // power-of-two step from 1 to 32 by size, and shift is added back in its own direction.
        // With shift 0, 50 gives 8; with shift 3, 50 becomes 47, gives 8, and returns 11.
        if( Math.abs( distance ) > Math.abs( shift ) ) {
            if (shift!=0&&distance / shift > 0) distance -= shift;
            if(distance>0) {
                if(distance<8) distance=1;
                else if(distance<16) distance=2;
                else if(distance<32) distance=4;
                else if(distance<64) distance=8;
                else if(distance<128) distance=16;
                else distance=32;
                if(shift>0) return distance+shift;
            } else {
                if(distance>-8) distance=-1;
                else if(distance>-16) distance=-2;
                else if(distance>-32) distance=-4;
                else if(distance>-64) distance=-8;
                else if(distance>-128) distance=-16;
                else distance=-32;
                if(shift<0) return distance+shift;
            }
        }
        return distance;
    }

    static void cameraScroll(boolean flag,Actor hero) {
	int deltaX=-1,deltaY=-1;

        if(deltaX==-1){
            // The target puts the actor at the horizontal centre and two thirds of the way down
            // the screen; for the hero the gap is taken from s_iSnailX and s_iSnailY instead of
            // the camera.
            deltaX=(hero.Xpos>>8)-(Game.width>>1);
            deltaY=(hero.getYpos()>>8)-Game.height*2/3;
            if (hero.myID<1) {
                deltaX +=(hero.s_iSnailX-CameraX);
                deltaY+=(hero.s_iSnailY-CameraY);
            } else {
                deltaX -= CameraX;
                deltaY -= CameraY;
            }
        }

        if ( flag ) {
            // Jump mode: the camera lands on the target in one step and the map buffer is flagged
            // for repainting.
            MAP.s_bPaintBuffer=true;
            CameraX += deltaX;
            CameraY += deltaY;
        } else {
            // The actor's offsets, converted to pixels, act as the shift that cameraTrack adds to
            // each step.
            int Cx = cameraTrack(deltaX,hero.Xoffset>>8);
            int Cy = cameraTrack(deltaY,hero.Yoffset>>8);
            CameraX += Cx;
            CameraY += Cy;
            if(s_iShakeY>0){
                // Shake alternates direction with the remaining count: odd gives +L, even gives
                // -L. With a count of 3 and L of 4 the camera moves +4, -4, +4 over three frames.
                CameraY+=(s_iShakeY%2!=1?-s_iShakeL:s_iShakeL);
                s_iShakeY--;
            }
            if(s_iShakeX>0){
                CameraX+=(s_iShakeX%2!=1?-s_iShakeL:s_iShakeL);
                s_iShakeX--;
            }
        }
	if (CameraX<MinCameraX)CameraX=MinCameraX;
        if (CameraX>MaxCameraX)CameraX=MaxCameraX;
        // While bounds are set, actors 0 and 1 are held at least 12 pixels inside the allowed
        // span.
        if (CameraContrl){
                for(int i=0;i<2;i++)
                {
                    if(act[i]!=null)
                    {
                        if(act[i].Xpos>>8<MinCameraX+12) act[i].Xpos=(MinCameraX+12)<<8;
                        else if(act[i].Xpos>>8>=MaxCameraX+Game.width-12) act[i].Xpos=(MaxCameraX+Game.width-12)<<8;
                    }
                }
	}
	// CameraAction tells whether the camera moved since the previous scroll; comeCamera and
	// goCamera poll it to learn when the camera has stopped.
	if ( oldCx==CameraX && oldCy==CameraY ) CameraAction = false;
	else {
            oldCx=CameraX;
            oldCy=CameraY;
            CameraAction = true;
	}
        CameraX= 0;
    }


    private static boolean CMoveL;
    private static int CMoveX;
    private static int CMoveY;

    static void cameraScroll() {
	int deltaX=-1,deltaY=-1;
        if(deltaX==-1){
            // The scripted point is centred on screen; CMoveL chooses between a jump and
            // cameraTrack steps with no shift, and afterward both axes are clamped.
            deltaX=CMoveX-(Game.width>>1);
            deltaY=CMoveY-(Game.height>>1);
            deltaX -= CameraX;
            deltaY -= CameraY;
        }
        if (!CMoveL) {
            MAP.s_bPaintBuffer=true;
            CameraX += deltaX;
            CameraY += deltaY;
        } else{
            int Cx = cameraTrack(deltaX,0);
            int Cy = cameraTrack(deltaY,0);
            CameraX += Cx;
            CameraY += Cy;
            if(s_iShakeY>0){
                CameraY+=(s_iShakeY%2!=1?-s_iShakeL:s_iShakeL);
                s_iShakeY--;
            }
            if(s_iShakeX>0){
                CameraX+=(s_iShakeX%2!=1?-s_iShakeL:s_iShakeL);
                s_iShakeX--;
            }
        }
	if (CameraX<MinCameraX)CameraX=MinCameraX;
	if (CameraX>MaxCameraX)CameraX=MaxCameraX;
	if (CameraY<MinCameraY)CameraY=MinCameraY;
	if (CameraY>MaxCameraY)CameraY=MaxCameraY;
	if ( oldCx==CameraX && oldCy==CameraY ) CameraAction = false;
	else {
            oldCx=CameraX;
            oldCy=CameraY;
            CameraAction = true;
	}
    }



    public static void setCameraBound(int MinX,int MaxX){
	// Passing -1 for both locks X at the current camera position. Otherwise MinX is raised to 0,
	// and MaxX is given as a right edge and turned into a camera position. With a map 1600 pixels
	// wide and a width of 240, a MaxX of 2000 gives 1760, which is capped to 1360.
	if (MinX==-1&&MaxX==-1){
            MinCameraX=CameraX;
            MaxCameraX=CameraX;
        } else {
            MinCameraX = MinX;
            if(MinCameraX<0) MinCameraX=0;
            MaxCameraX = (MaxX)-Game.width;
            if(MaxCameraX>MAP.s_iTileBorderX*MAP.s_iTileWidth-Game.width) MaxCameraX=MAP.s_iTileBorderX*MAP.s_iTileWidth-Game.width;
        }
        CameraContrl=true;
    }

    public static void ResetCameraBound()
    {
        // The limits become the whole map, in pixels, minus one screen, and the actor clamping in
        // cameraScroll is turned off.
        MinCameraX=0;MaxCameraX=MAP.s_iTileBorderX*MAP.s_iTileWidth-Game.width;
	MinCameraY=0;MaxCameraY=MAP.s_iTileBorderY*MAP.s_iTileHeight-Game.height;
        CameraContrl=false;
    }


    static boolean comeCamera(int ID) {
	// Polled each frame: the first call switches the target and returns false, and later calls
	// with the same ID return true once CameraAction reports the camera at rest.
	AutoCamera = false;
	if (CameraPoint!=ID) {
            CameraPoint=ID;
        } else {
            if (!CameraAction) return true;
	}
	return false;
    }

    static boolean goCamera() {
	if (CameraPoint!=HeroPoint) {
            CameraPoint=HeroPoint;
        } else {
            if (!CameraAction) return true;
	}
	return false;
    }

    static void setCamera(int x,int y,boolean move) {
	// Ignored while a scripted target is already active. CameraAction is set at once so that
	// pollers do not see a stale stopped state before the next scroll.
	if (!AutoCamera) {
            AutoCamera = true;
            CameraAction = true;
            CMoveX = x;
            CMoveY = y;
            CMoveL = move;
	}
    }

    static void resetsCamera() {
	if (AutoCamera) {
            AutoCamera = false;
            CameraAction = true;
	}
    }
}
