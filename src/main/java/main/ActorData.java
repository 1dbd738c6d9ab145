/*
 * Holds the shared table of loaded animations and the image slots they draw from, and sets up a
 * level's actors from the script. Animations are read from numbered "/anim/" resources, and a slot
 * stays null when reading fails. initGameSource applies script properties to actors whose
 * animation is loaded, places the map, moves the hero, scrolls the camera, and then creates any
 * sprites that fall inside the camera's range.
 */
package main;

import king86.DAET;

public class ActorData {
  static final int AnimImageMax = 55;
  static final int AnimMax=52;
  public static Anim[] anim=new Anim[AnimMax];
  public static ActorImage[] ActImg=new ActorImage[AnimImageMax];
  public static ActorImage ActImgTemp=new ActorImage(0, 0);
  			//动画信息
		static void initAnim(){
 
	
 	for(int i=0;i<AnimMax;i++){
			Anim animData=new Anim();
			Anim.loadAnimData(i, animData);
			// Only animations whose read set data are kept; a missing or unreadable file leaves
			// the slot null, so callers must check for null.
			anim[i]=(animData.data?animData:null);
		}
	}

		static void removeAnim(){


		}
		static void removeAnim(int ID){

		}
 
	static void initAnim(int ActorType) {
 
		// Loading is lazy: a type that is already loaded is left alone, and initPic runs only
		// after a successful read.
		if(anim[ActorType]==null){
			Anim aim = new Anim();
			loadAnimData(ActorType, aim);
			anim[ActorType]=(aim.data?aim:null);
			if(anim[ActorType]!=null) anim[ActorType].initPic();	
		}
				
}			
   	 public static void loadAnimData(int i,Anim aim) {
		try{
			aim.readAnimData(DAET.IS("/anim/"+i+".anim"));
		} catch (Exception e) {
				System.out.println("LoadAnim:err-ID="+i);
		}
	}
		
	/**
	 * 功能：根据游戏实际进行 各个敌人、场景动作的初始化与配置
	 */
	public static void initGameSource() {
		for (int k = 0; k < 1; k++) {			
			
			Game.act[k].initData();
			
		}
		for (int i = 0; i < Game.s_iLevel; i++) {
			Actor actor=Game.act[i];
			// The script byte at the actor's property pointer selects the animation type, and
			// actors whose animation isn't loaded are skipped.
			if(actor!=null && anim[Game.s_byScript[Game.s_iPropertyPointer[i]]]!=null)
			{
				actor.initProperty(Game.s_byScript,Game.s_iPropertyPointer[i],i);
			}
		}

		ScriptControl.GoMap(Game.gate); // 控制并场景布阵
		Game.act[Game.HeroPoint].moveControl(true);
		GameScreen.cameraScroll(true, Game.act[Game.CameraPoint]);
		for (int i = 0; i < Game.s_iLevel; i++) {
			// Only empty slots get a new sprite, so actors set up above are not replaced.
			if (GameScreen.intoRange(GameScreen.CameraX, GameScreen.CameraY, i)&& Game.act[i]==null) {			
					GameScreen.createNewSprite(i);				
			}
		}
	
	}


}
