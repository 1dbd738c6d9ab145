package main;
import android.api.lcdui.Image;
import java.io.InputStream;
import king86.Control;
import king86.DAET;
import king86.MAP;
import king86.PAINT;
import king86.SOUND;
import king86.TextUtil;
import wlb.wlbFlutterEffect;
import wlb.wlbHeroPop;
import wlb.wlbPaint;
import wlb.wlbScreenEffect;
import wlb.wlbScript;
import wlb.wlbShop;
import wlb.wlbSoulDrain;
import wlb.wlbTask;
import wlb.wlbproperty;

/**
 * Game runs a level in steps driven by pass, routes phone-call interrupts, and turns device key
 * codes into the bit masks that the key tests below check.
 */
public class Game extends Variable implements Control {

    static headActor Act_ShuangBei_L;
    static headActor Act_ShuangBei_R;
    static headActor HitActor1;
    static headActor HitActor2;
    static headActor HitNumActor1;
    static headActor HitNumActor2;
    static headActor HitNumActor3;
    static Image ImgLoadBack;
    static Image Imgload;
    static public other Other;
    boolean StartGame;
    Image imgLoading;
    Image imgLoading1;
    int pass;
    public static GameScreen gs;
    public static boolean s_bGameOver;
    public static SOUND sound;//音乐类
    public static int width;
    public static int height;//屏幕的宽高
    private static boolean KeyHelp;
    public static int DieCount;
    public static boolean IsDieCount;
    public static boolean IsShowGogo;

    @Override
    public void InitNewGate() {
        // The loading screen is drawn only on steps 1 to 9. Steps -1, 0, 10 and 11 draw the fade
        // or the level itself instead.
        if (pass > 0 && pass < 10) {
        	wlbMessBuy.IsDaotemp=false;

            PAINT.clearRect(g2, 0);
            if (imgLoading == null) {
                imgLoading = DAET.LoadImage("/UI/Loading.png");
            }
            if (imgLoading1 == null) {
                imgLoading1 = DAET.LoadImage("/UI/Loading1.png");
            }
            wlbPaint.drawImageFull(g2, imgLoading, width / 2, height / 2, 33);
            // loading bar width grows with the current step
            int texct = imgLoading1.getWidth() * pass * 10 / 100;
            wlbPaint.drawClipImage(g2, imgLoading1, width / 2 - imgLoading1.getWidth() / 2,
                    height / 2 - 3,
                    0, 0, texct, imgLoading1.getHeight(), 36);
        }
        // The screen starts closing here. pass 0 then waits for wlbScreenEffect.getScreenType(1)
        // before any state is torn down.
        if (pass == -1) {
        	wlbMessBuy.DaoIndex = 8;
            System.out.println("场景ID:"+gate);
            System.out.println("地图ID:"+wlbScript.getSceneData(gate)[0]);
            System.out.println("精灵ID:"+wlbScript.getSceneData(gate)[1]);
        	wlbScreenEffect.setScreenClose();
            removeRain();
            MAP.setHei(false);
            pass = 0;
        } else if (pass == 0) {
            // This step repeats on every call until the close effect reports done.
            if (wlbScreenEffect.getScreenType(1)) {
                pass = 1;
            }
        } else if (pass == 1) {
            pass = 2;
        } else if (pass == 2) {
        	// Everything from the previous level is cleared in this step. It runs before step 4
        	// creates new actors and loads images, so nothing old survives into the new level.
        	wlbTask.removeAllTaskpProperty();
            initTakeMedicine();//清除药品数据
            removeAllEnemy();
            wlbSoulDrain.SoulOver();
            GameData.DoorTime = 0;
            wlbFlutterEffect.imgFeather = null;//清除羽毛资源
            ActorHero.isResrelive = true;
            wlbMessBuy.IsInvincible = false;//玩家恢复可受伤害状态
            // Only the first column of each row is cleared, and Taskhelp_Date must already be
            // allocated.
            for (int i = 0; i < Taskhelp_Date.length; i++) {
                Taskhelp_Date[i][0] = 0;
            }
            ResetWorldMap();//重置世界地图
            GameScreen.resetsCamera();
            GameScreen.goCamera();//重置镜头
            LoadRenderSuper();
            restoreHeadP();//恢复主角头像
            Other.cleanSubHP();//清除头顶减血数据

            setGate();
            sound.Stop();
            Daloging = -1;
            StartGame = true;
            s_bGameOver = false;
            MAP.BlackScreen = false;
            enemy_AI = true;

            KeyHelp = false;
           setKeyHelpNumber(-1,-1);
            TextUtil.releasePrintText(false);//释放人物对话资源
            UsedMethods.setScreenAction(0, 0);
            DieCount = 0;
            GameScreen.DeleteAllStatic();//清除所有物品
            IsDieCount = false;
            HitActor1 = null;
            HitActor2 = null;
            HitNumActor1 = null;
            HitNumActor2 = null;
            HitNumActor3 = null;
            IsShowGogo=false;
            pass = 3;
        } else if (pass == 3) {
            if (!ScriptAction) {
                // The hint text moves on only while no script is running, and it wraps with a
                // modulo. With 4 hints, index 3 goes back to 0.
                loadingTextSel++;
                loadingTextSel %= Text.loadinghelp().length;
            }
            pass = 4;
        } else if (pass == 4) {
            ResetImage(true);
            wlbMessBuy.actDao = new headActor();
            wlbMessBuy.actDao.initProperty(50, 0, false, width+100, height+100);
            wlbMessBuy.actDao.gotoState(0, true);//动作索引
            Act_ShuangBei_L=new headActor();
            Act_ShuangBei_L.initProperty(47, 0, false, width/2, height/2);//双倍标志索引
            Act_ShuangBei_L.gotoState(0, true);//动作索引
            Act_ShuangBei_R=new headActor();
            Act_ShuangBei_R.initProperty(47, 0, false, width/2, height/2);//双倍标志索引
            Act_ShuangBei_R.gotoState(0, true);//动作索引
            Act_ShuangBei_R.changeLorR(true);
            // The file name uses the hundreds part of the scene's map ID. Map 305 gives
            // "/m_image/m3_1.png", "m3_2.png" and "m3_bk.png".
            MAP.CreatMapImage("/m_image/m" + wlbScript.getSceneData(gate)[0] / 100 + "_1.png",
                    "/m_image/m" + wlbScript.getSceneData(gate)[0] / 100 + "_2.png",
                    "/m_image/m" + wlbScript.getSceneData(gate)[0] / 100 + "_bk.png", false);
            ScriptControl.initActorScript(gate);
            ScriptControl.initMap(gate);
            initImage(gate);//图像资源调用
            gs.initGameSource();//敌人图像资源调用
            initTanHao(gate);//引导
            H_Index = 0;
            Is_SpreadOver = true;
            JuQing_switch = true;
            // A saved game is restored only once. The camera limits saved by loadActorGame are
            // copied into the live fields, then IsloadGame is set back to -1 so later loads start
            // fresh.
            if (GameData.IsloadGame != -1) {
            	GameData.loadActorGame(GameData.IsloadGame);
                GameScreen.MinCameraX = GameScreen.wlbMinCameraX;
                GameScreen.MaxCameraX = GameScreen.wlbMaxCameraX;
                GameScreen.MinCameraY = GameScreen.wlbMinCameraY;
                GameScreen.MaxCameraY = GameScreen.wlbMaxCameraY;
                GameScreen.CameraContrl = GameScreen.wlbCameraContrl;
                GameData.IsloadGame = -1;
            }
            // Actor slots with a negative ID or no equipment are skipped. The others switch to the
            // actor resource of their equipped item while keeping their current state.
            for (int ii = 0; ii < wlbHeroPop.heroEquipActor_ID.length; ii++) {
                if (wlbHeroPop.heroEquipActor_ID[ii] >= 0) {
                    if (wlbHeroPop.heroEquip[ii] != null) {
                    	GameScreen.act[wlbHeroPop.heroEquipActor_ID[ii]].Virtue[0]=true;//人物装备变化触发
                    	GameScreen.act[wlbHeroPop.heroEquipActor_ID[ii]].ChangeToActor(
                    	wlbproperty.getResActor_ID(wlbHeroPop.heroEquip[ii][0]),GameScreen.act[wlbHeroPop.heroEquipActor_ID[ii]].ActorState, true);
                    }
                }
            }
            pass = 5;
        } else if (pass == 5) {
            // Trigger scripts start only when no script is already running.
            if (!ScriptAction) {
                ScriptControl.inittriggerScript(gate);
                ScriptControl.setInitScript(gate, false);
                ScriptControl.TempScript = null;
                ScriptControl.ScriptAtion();//开始执行剧本
            }
            
            RemoveBroadcast();
        
            pass = 6;
        } else if (pass == 6) {
            // This step holds for as long as HelpMessge stays set, drawing the dialog each call.
            if (HelpMessge) {
                renderDalog();
            } else {
                pass = 7;
            }
        } else if (pass == 7) {
            // Steps 7 and 8 each use up one call, which lets the loading bar advance before the
            // screen opens.
            pass = 8;
        } else if (pass == 8) {
            pass = 9;
        } else if (pass == 9) {
            wlbScreenEffect.setScreenOpen();
            pass = 10;
        } else if (pass == 10) {
            // While the open effect runs, the level is drawn under it. renderSuper is drawn only
            // for gates above 100.
            MAP.SHOW_MAP(GameScreen.CameraX, GameScreen.CameraY, g2);
            gs.showActor();//角色
            if (gate > 100) {
                renderSuper();
            }
            if (wlbScreenEffect.getScreenType(1)) {
                pass = 11;
            }
        } else if (pass == 11) {
            // pass is reset first so the next level load starts from -1, including on the early
            // return below.
            pass = -1;
        	wlbShop.initV_Actor();//初始化商店读取
            wlbTask.addAllRestrict();//初始化任务前置条件
            wlbTask.initTask();
           wlbTask.initTaskPay();
            // Map-linked tasks whose finish target is this gate are marked with progress 1.
            for (int i = 0; i < wlbTask.V_wlb_Map.size(); i++) {
	            if (gate==wlbTask.getTaskFinish_1(
		            wlbTask.getTask_ID(wlbTask.getwlb_Map_ID(i)),wlbTask.getwlb_Map_ID1(i))) {
		            wlbTask.setTask_progress(wlbTask.getwlb_Map_ID(i),wlbTask.getwlb_Map_ID1(i), 1);
	            }
            }
            for (int i = 0; i < wlbTask.V_A_Map.size(); i++) {
	            if (wlbTask.getActivate_1(wlbTask.getRestrict_ID(wlbTask.getA_Map_ID(i)))==gate) {
		            wlbTask.GotoTASK((byte)wlbTask.getRestrict_ID(wlbTask.getA_Map_ID(i)),3,i);
	            }
            }

            Imgload = null;
            ImgLoadBack = null;
            imgLoading1 = null;
            imgLoading = null;
            // Gates below 100 go back to the world map, which skips the start sequence and the
            // level music.
            if (gate < 100) {
            	ReturnWorldMap(gate);
            	return;
            }
            gotoGo321(true);
            PlaySound(1);//播放音乐
        }
    }

    static int[][] Taskhelp_Date;
    public static boolean IsSound() {
        return s_bIsSound;
    }

    public static void PlaySound(int data) {
        // When sound is off, or for data 2 or any other unlisted value, the only effect is to stop
        // the current music.
        if (s_bIsSound) {
            sound.Stop();
            switch (data) {
                case 0:
                    sound.playMIDI(Text.MusicName()[0], true, 1);
                    break;
                case 1:
                    // The track is chosen by the hundreds part of the gate: gate 205 plays
                    // MusicName()[2]. Gates outside 100 to 499 play nothing after the stop.
                    if (gate / 100 == 1) {
                        sound.playMIDI(Text.MusicName()[1], true, 1);
                    } else if (gate / 100 == 2) {
                        sound.playMIDI(Text.MusicName()[2], true, 1);
                    } else if (gate / 100 == 3) {
                        sound.playMIDI(Text.MusicName()[3], true, 1);
                    } else if (gate / 100 == 4) {
                        sound.playMIDI(Text.MusicName()[4], true, 1);
                    }
                    break;
                // Cases 3 and 4 play once, without looping.
                case 3:
                    sound.playMIDI(Text.MusicName()[5], false, 1);
                    break;
                case 4:
                    sound.playMIDI(Text.MusicName()[6], false, 1);
            }
        } else {
            sound.Stop();
        }
    }
    int loadingTextSel=0;
    public void call() {
        // A phone call pauses the game only when MainState is above 0 and is not 1 or 6, and only
        // when isQQCommunity is not set.
        if (MainState > 0 && MainState != 6 && MainState != 1) {
            if (!isQQCommunity) {
                s_bGAME_PAUSED = true;
                s_bPHONE = true;
                sound.Stop();
            }
        }

    }

    public void callEnd() {
        // Only the phone flag is cleared here. s_bGAME_PAUSED stays set.
        s_bPHONE = false;
    }

    public static void resetKey(int data) {
        // Clearing the buffered, used and current key stops a key press from carrying over. data
        // sets the delay before input is read again.
        s_iKeyDelay = data;
        s_iKeyBuffer = 0;
        s_iKeyUsed = 0;
        s_iKeyCode = 0;
    }
    static int keyPoint;
    public static void setKeyPoint(int data) {
        keyPoint = data;
    }

    @Override
    public int getKeyCoder(int key) {
        // Each direction code combines a soft key bit with the matching keypad bit. 1028 = 0x400|4
        // (key 2), 2304 = 0x800|256 (key 8), 4112 = 0x1000|16 (key 4), 8256 = 0x2000|64 (key 6),
        // and 16416 = 0x4000|32 (key 5). This lets keyUp and the others match either input.
        int keycoder = 1028;
        // key layout selector; only layout 1 is in use
        switch (1) {
            case 1:
                switch (key) {
                    case -22:
                    case -7:
                        return 65536;
                    case -21:
                    case -6:
                        return 32768;
                    case -5:
                        return 16416;
                    case -4:
                        return 8256;
                    case -3:
                        return 4112;
                    case -2:
                        return 2304;
                    case -1:
                        return keycoder;
                    default:
                        break;
                }
                break;
            case 2:
                switch (Math.abs(key)) {
                    case 1:
                        return keycoder;
                    case 2:
                        return 4112;
                    case 5:
                        return 8256;
                    case 6:
                        return 2304;
                    case 20:
                        return 16416;
                    case 21:
                        return 32768;
                    case 22:
                        return 65536;
                    default:
                        break;
                }
                break;
            case 3:
                switch (key) {
                    case -22:
                        return 65536;
                    case -21:
                        return 32768;
                    case -5:
                        return 16416;
                    case -4:
                        return 8256;
                    case -3:
                        return 4112;
                    case -2:
                        return 2304;
                    case -1:
                        return keycoder;
                    default:
                        break;
                }
                break;
            case 4:
                switch (key) {
                    case -7:
                        return 65536;
                    case -6:
                        return 32768;
                    case -5:
                        return 16416;
                    case -4:
                        return keycoder;
                    case -3:
                        return 2304;
                    case -2:
                        return 8256;
                    case -1:
                        return 4112;
                    case 98:
                        return 256;
                    case 102:
                        return 16;
                    case 103:
                        return 32;
                    case 104:
                        return 64;
                    case 106:
                        return 524288;
                    case 109:
                        return 1;
                    case 110:
                        return 512;
                    case 114:
                        return 2;
                    case 116:
                        return 4;
                    case 117:
                        return 262144;
                    case 118:
                        return 128;
                    case 121:
                        return 8;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Codes not handled above go to the keypad table. Any code not listed there maps to 0.
        switch (key) {
            case 35://井号
                keycoder = 524288;
                break;
            case 42://*
                keycoder = 262144;
                break;
            case 48://0
                keycoder = 1;
                break;
            case 49://1
                keycoder = 2;
                break;
            case 50://2
                keycoder = 4;
                break;
            case 51://3
                keycoder = 8;
                break;
            case 52://4
                keycoder = 16;
                break;
            case 53://5
                keycoder = 32;
                break;
            case 54://6
                keycoder = 64;
                break;
            case 55://7
                keycoder = 128;
                break;
            case 56://8
                keycoder = 256;
                break;
            case 57://9
                keycoder = 512;
                break;
            default:
                keycoder = 0;
                break;
        }
        return keycoder;
    }

    public static boolean DO_KEY(int k) {
        // This is a one-shot test on s_iKeyUsed. It is false during a screen effect or while
        // OnKey() blocks input.
        return !wlbScreenEffect.IsScreenEffect() && (((!OnKey()) && ((s_iKeyUsed & k) != 0)));
    }

    /**
     * When Down is true the key test is returned as is. When it is false the result is inverted,
     * so a code not listed here gives false for Down and true otherwise.
     */
    public static boolean DO_KEY(boolean Down, int k) {
        boolean data = false;
        if (wlbScreenEffect.IsScreenEffect()) {
            return false;
        }
        boolean srpit = false;
        switch (k) {
            case 1028:
                srpit = keyUp(Down);
                break;
            case 2304:
                srpit = keyDown(Down);
                break;
            case 4112:
                srpit = keyLeft(Down);
                break;
            case 8256:
                srpit = keyRight(Down);
                break;
            case 16416:
                srpit = keyFire(Down);
                break;
            case 32768:
                srpit =DO_KEY(32768);
                break;
            case 65536:
                srpit =DO_KEY(65536);
                break;
            case 1:
                srpit =  key_0(Down);
                break;
            case 2:
                srpit =  key_1(Down);
                break;
            case 8:
                srpit = key_3(Down);
                break;
            case 128:
                srpit = key_7(Down);
                break;
            case 512:
                srpit = key_9(Down);
                break;
            case 262144://*
                srpit = key_star(Down);
                break;
            case 524288://#
                srpit = key_well(Down);
                break;
        }
        data = Down ? srpit : ((srpit) ? false : true);
        return data;
    }

    public static boolean keyFire(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        // vk picks s_iKeyUsed for a press and s_iKeyBuffer for a held key. The same pattern
        // repeats in each key method below.
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        // 0x4020 matches either the soft fire bit or keypad 5.
        return (!nullkey(keyendnd)) && ((keyendnd & 0x4020) != 0);
    }

    public static boolean keyDown(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x900) != 0);

    }

    public static boolean keyUp(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x404) != 0);
    }

    public static boolean keyLeft(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x1010) != 0);
    }

    public static boolean keyRight(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return !nullkey(keyendnd) && ((keyendnd & 0x2040) != 0);
    }

    public static boolean key_1(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 2) != 0);
    }

    public static boolean key_3(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 8) != 0);
    }

    public static boolean key_7(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x80) != 0);
    }

    public static boolean key_9(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x200) != 0);
    }

    public static boolean key_0(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 1) != 0);
    }


    public static boolean key_star(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x40000) != 0);
    }

    public static boolean key_well(boolean vk) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey() || HelpMessge||AutoCamera) {
            return false;
        }
        int keyendnd = 0;
        if (vk) {
            keyendnd = s_iKeyUsed;
        } else {
            keyendnd = s_iKeyBuffer;
        }
        return (!nullkey(keyendnd)) && ((keyendnd & 0x80000) != 0);
    }

    /**
     * When keyPoint is positive, only keys in that mask get through, and any other key counts as
     * null. A keyPoint of 0 or less turns this filter off.
     */
    public static boolean nullkey(int keyendnd) {
        if (wlbScreenEffect.IsScreenEffect() || OnKey()) {
            return false;
        }
        return keyPoint > 0 && (keyPoint & keyendnd) == 0;
    }

    public static boolean OnKey() {
        // Input is blocked while a script has a key actor set that is not yet in its key-action
        // state. key_ActorID must be a valid index into act whenever it is not -1.
        return ScriptControl.key_ActorID != -1 && !act[ScriptControl.key_ActorID].OnScriptAction_key;
    }

    public void initLOGO() {
    }

    /**
     * Only a single byte is read. The result is -1 at end of stream or when the read throws.
     */
    static int getDataLength(InputStream input) {
        int i = -1;
        try {
            i = input.read();
        } catch (Exception e) {
        }
        return i;
    }

    public void removeRain() {
        rain = null;
    }

    int rain[] = null;

    public void setRain() {
        // The buffer holds 7 * 30 = 210 ints. removeRain sets it back to null at the start of
        // every level load.
        int line_Temp[] = new int[7 * 30];
        rain = line_Temp;
    }

    static int H_Index;
    static boolean JuQing_switch;
    static boolean Is_SpreadOver;
    static int Daloging;
}
