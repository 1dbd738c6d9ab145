package main;

import android.TYRZQSG.Demo;
import android.api.lcdui.Graphics;
import android.api.lcdui.Image;
import java.util.Vector;

import king86.Common;
import king86.Control;
import king86.DAET;
import king86.TextUtil;
import wlb.wlbScreenEffect;

public class Game extends Variable implements Control {
	public static int width, height;

	public class Guang {
		public Guang(int X, int Y, int Color) {
			Xw = X;
			Yw = Y;
			setGuang2(Color);
		}

		int Xw = 120;
		int Yw = 160;

		/**
		 * Each row is one particle: [0] alive flag, [1] and [2] position, [3] and [4] step
		 * subtracted each frame, [5] size, [6] colour.
		 */
		public int[][] wwwd = { new int[7], new int[7], new int[7], new int[7],
				new int[7], new int[7], new int[7], new int[7], new int[7],
				new int[7] };

		public void setGuang2(int Color) {
			for (int i = 0; i < wwwd.length; i++) {
				wwwd[i][0] = 1;
				wwwd[i][1] = Xw;
				wwwd[i][2] = Yw;
				int x_tmep = (int) (Common.getRandomZF(20) + 1);
				int y_tmep = (int) (Common.getRandomZF(20) + 1);
				int sp = Common.getRandom(7) + 4;
				wwwd[i][3] = x_tmep;
				wwwd[i][4] = y_tmep;
				wwwd[i][5] = sp;
				wwwd[i][6] = (int) Color;
			}
		}

	}

	public class Guang1 {
		public Guang1(int X, int Y, int Color) {
			Xw = X;
			Yw = Y;
			setGuang1(Color);
		}

		int Xw = 120;
		int Yw = 160;

		public int[][] wwwd = { new int[7], new int[7], new int[7], new int[7],
				new int[7], new int[7], new int[7], new int[7], new int[7],
				new int[7], new int[7], new int[7], new int[7], new int[7] };

		public void setGuang1(int Color) {
			for (int i = 0; i < wwwd.length; i++) {
				wwwd[i][0] = 1;
				wwwd[i][1] = Xw;
				wwwd[i][2] = Yw;
				int x_tmep = (int) (Common.getRandomZF(6) + 1);
				int y_tmep = (int) (Common.getRandom(20) + 1);
				int sp = Common.getRandom(4) + 4;
				wwwd[i][3] = x_tmep;
				wwwd[i][4] = y_tmep;
				wwwd[i][5] = sp;
				wwwd[i][6] = (int) Color;
			}
		}

	}

	public class Enemy {
		int Enemy_ID = 0;

		public Enemy(int ID) {
			Enemy_ID = ID;
		}
	}

	public class JiNengWord {
		int JiNeng_ID = 0;

		public JiNengWord(int ID) {
			JiNeng_ID = ID;
		}
	}

	public class Star {
		int Star_X = 0;
		int Star_Y = 0;
		int Star_W = 0;
		int Star_H = 0;
		int Star_SP = 0;
		public Star(int X, int Y, int W, int H, int SP) {
			Star_X = X;
			Star_Y = Y;
			Star_W = W;
			Star_H = H;
			Star_SP = SP;
		}

	}
	static byte LvUpIndex1;
	static byte LvUpIndex2;
	static int LvUpIndex3;

	static String[] Dalog;
	static int DalogCount;
	headActor Head_ACT;
	static headActor[] LeftMenuAct;
	String StrDalog;
	String StrName;
	boolean headID;
	boolean IsFlipH;
	byte Headsite;
	static Image[] img_LeftMenu;
	static int JiNengNUM;

	static Vector V_JiNeng;

	static Vector V_Enemy;

	static Vector V_Star;
	static Vector V_guang1;
	static Vector V_guang;

	static int Enemy_NUM;
	static int degree_offset = 0;

	public static boolean isLvUp = false;

	static int[][] ArcXY = null;

	public void getDaloghead() {
		String name = "";
		String State = "";
		StrName = "";
		int Head_State = 0;
		// name keeps everything up to and including the first full-width colon (65306), and
		// StrName keeps the same text without it. An empty line throws at charAt(0).
		for (int c = 0;; c++) {
			if (Dalog[DalogCount].charAt(c) != 65306) {
				StrName += Dalog[DalogCount].charAt(c);
			}
			name += Dalog[DalogCount].charAt(c);
			if (Dalog[DalogCount].charAt(c) == 65306
					|| c + 1 >= Dalog[DalogCount].length()) {
				break;
			}

		}
		// The head state is the number between the first '<' and '>'.
		for (int i = 0; i < Dalog[DalogCount].length(); i++) {
			if (Dalog[DalogCount].charAt(i) == 60) {
				for (int j = i + 1; j < Dalog[DalogCount].length(); j++) {
					if (Dalog[DalogCount].charAt(j) == 62) {
						break;
					}
					State += Dalog[DalogCount].charAt(j);
				}
				break;
			}
		}
		if (State != "") {
			Head_State = Integer.parseInt(State);
		}
		StrDalog = "";
		boolean ISDalog = false;
		boolean ISName = false;
		// StrDalog gets the text after the colon with the <...> tag left out.
		for (int i = 0; i < Dalog[DalogCount].length(); i++) {
			if (Dalog[DalogCount].charAt(i) == 65306) {
				ISDalog = true;
				ISName = true;
				i++;
			} else {
				if (!ISName) {
					State += Dalog[DalogCount].charAt(i);
				}
			}
			if (Dalog[DalogCount].charAt(i) == 60) {
				ISDalog = false;
			} else if (Dalog[DalogCount].charAt(i) == 62) {
				ISDalog = true;
				i++;
			}
			if (ISDalog) {
				StrDalog += Dalog[DalogCount].charAt(i);
			}
		}

		headID = true;
		IsFlipH = false;
		Headsite = 2;
		// Only the three listed speakers get a portrait; any other name clears headID.
		Head_ACT = new headActor();
		if (name.equals("尼奥：")) {
			Headsite = 0;
			Head_ACT.initProperty(1, Head_State, Headsite == 2);
		} else if (name.equals("乔安：")) {
			Headsite = 2;
			Head_ACT.initProperty(2, Head_State, Headsite == 2);
		} else if (name.equals("南希：")) {
			Headsite = 2;
			Head_ACT.initProperty(3, Head_State, Headsite == 2);
		} else {
			headID = false;
		}
	}

	/*
	 * 画圆圈刀光
	 */
	public static void DrawArc(Graphics g, int num, int X, int Y, int W,
			int Color) {
		ArcXY = new int[num][2];
		// num must be positive, since 0 throws ArithmeticException here.
		int degree = 360 / num;
		if (degree_offset >= 360) {
			degree_offset = 0;
		}
		for (int i = 0; i < ArcXY.length; i++) {
			// The offset is always below 360 here, so adding 360 keeps the angle positive; with
			// num 6, degree is 60 and point 0 sits at 60 minus the offset.
			int smallPointTemp = ((i + 1) * degree - degree_offset + 360) % 360;
			ArcXY[i] = wlbScreenEffect.calComponent(smallPointTemp, W);
			// calComponent results are divided by 256 before use as pixel offsets.
			ArcXY[i][0] = ArcXY[i][0] / 256;
			ArcXY[i][1] = ArcXY[i][1] / 256;
		}
		// H equals W, so the ellipse is twice as wide as it is tall.
		int H = (W * 2) / 2;
		g.setClip(0, 0, width, height);
		g.setColor(Color);
		g.drawArc(X - W, Y - H / 2, W * 2, H, 0, 360);
		g.setColor(0);
		for (int i = 0; i < ArcXY.length; i++) {
			// Each point is joined to the one about a third of the way round; with num 6 the step
			// is 5 / 3 + 1 = 2, so point i links to i + 2 and two triangles form.
			int j = ((ArcXY.length - 1) / 3 + 1 + i) % ArcXY.length;
			// Y offsets are halved to follow the flattened ellipse.
			int Y1 = (int) ((ArcXY[i][1] * 100) / 2 / 100);
			int Y2 = (int) ((ArcXY[j][1] * 100) / 2 / 100);
			g.drawLine(ArcXY[i][0] + X, Y + Y1, ArcXY[j][0] + X, Y + Y2);
		}

	}

	/* 升级效果 */

	static void showLvUp() {
		if (isLvUp) {
			Actor hero = act[HeroPoint];
			// LvUpIndex2 runs the stages in order: 0 skips a frame, 1 draws the beam once, 2 draws
			// beam and rising text, and any later value shows the text alone.
			if (LvUpIndex2 == 0) {
				LvUpIndex2++;
			} else if (LvUpIndex2 == 1) {
				g2.setClip(0, 0, width, height);
				g2.setColor(0xf8d058);
				// The gold bar is 4 px wider on each side than the white one, which gives it an
				// outline.
				g2.fillRect((hero.Xpos >> 8) - GameScreen.CameraX - LvUpIndex1
						/ 2 - 4, 0,
						LvUpIndex1 + 8, (hero.getYZpos() >> 8)
								- GameScreen.CameraY + 10);
				g2.setColor(0xf8f8f8);
				g2.fillRect((hero.Xpos >> 8) - GameScreen.CameraX - LvUpIndex1
						/ 2, 0, LvUpIndex1, (hero.getYZpos() >> 8)
						- GameScreen.CameraY + 10);
				LvUpIndex2++;
				// From the reset width of 50, stage 1 leaves 40 and stage 2 draws 40, 30, 20 and
				// 10 before moving on.
				LvUpIndex1 -= 10;
			} else if (LvUpIndex2 == 2) {
				g2.setClip(0, 0, width, height);
				g2.setColor(0xf8d058);
				g2.fillRect((hero.Xpos >> 8) - GameScreen.CameraX - LvUpIndex1
						/ 2 - 4, 0,
						LvUpIndex1 + 8, (hero.getYZpos() >> 8)
								- GameScreen.CameraY + 10);
				g2.setColor(0xf8f8f8);
				g2.fillRect((hero.Xpos >> 8) - GameScreen.CameraX - LvUpIndex1
						/ 2, 0, LvUpIndex1, (hero.getYZpos() >> 8)
						- GameScreen.CameraY + 10);
				TextUtil.renderText(g2, "升级", (hero.Xpos >> 8)
						- GameScreen.CameraX - 10, (hero.getYZpos() >> 8)
						- GameScreen.CameraY - 9 - 30 - 3 - LvUpIndex3,
						0xf1e911, 0xdf110c, 0);
				LvUpIndex3 += 10;
				LvUpIndex1 -= 10;
				if (LvUpIndex1 <= 0) {
					LvUpIndex2++;
					LvUpIndex1 = 50;
				}
			} else {
				TextUtil.renderText(g2, "升级", (hero.Xpos >> 8)
						- GameScreen.CameraX - 10, (hero.getYZpos() >> 8)
						- GameScreen.CameraY - 9 - 30 - 3 - LvUpIndex3,
						0xf1e911, 0xdf110c, 0);
				LvUpIndex3 += 10;
				// The text rises 10 px a frame, and all three counters are reset once it has risen
				// the screen height, so the next level-up starts fresh.
				if (LvUpIndex3 >= height) {
					isLvUp = false;
					LvUpIndex1 = 50;
					LvUpIndex2 = 0;
					LvUpIndex3 = 0;
				}
			}
		}
	}

	public static void removeAllJiNeng() {
		V_JiNeng.removeAllElements();
		JiNengNUM = 0;
	}

	public static void removeJiNeng(int ID) {
		V_JiNeng.removeElementAt(ID);
	}

	public static void addJiNeng(int ID) {
		// Inner classes need an outer instance, so Demo.game must be set before these static
		// helpers run.
		JiNengWord temp = Demo.game.new JiNengWord(ID);
		V_JiNeng.addElement(temp);
	}

	public static void removeAllEnemy() {
		V_Enemy.removeAllElements();
	}

	public static void removeEnemy(int V_Enemy_ID) {
		// The actor is looked up before the removal, while the index still points at it.
		GameScreen.act[getEnemy(V_Enemy_ID)].V_Enemy_ID = -1;
		V_Enemy.removeElementAt(V_Enemy_ID);

		// Renumbering keeps each actor's V_Enemy_ID equal to its vector index; removing index 1 of
		// 3 moves the old index 2 to 1.
		for (int i = 0; i < getEnemyMax(); i++) {
			GameScreen.act[getEnemy(i)].V_Enemy_ID = i;
		}
	}

	public static void addEnemy(int ID) {
		Enemy temp = Demo.game.new Enemy(ID);
		V_Enemy.addElement(temp);
	}

	public static int getEnemy(int V_Enemy_ID) {
		return ((Enemy) V_Enemy.elementAt(V_Enemy_ID)).Enemy_ID;
	}

	public static int getEnemyMax() {
		return V_Enemy.size();
	}

	public static boolean IsFullEnemy() {
		// Once Enemy_NUM is reached, add_Enemy ignores further actors.
		return getEnemyMax() >= Enemy_NUM ? true : false;
	}

	public static void add_Enemy(int Actor_ID) {
		if (!IsFullEnemy()) {
			Actor actor = GameScreen.act[Actor_ID];
			// The current size is the index the new entry will get.
			actor.V_Enemy_ID = getEnemyMax();
			addEnemy(Actor_ID);
		}
	}

	public static void removeAllStar() {
		V_Star.removeAllElements();
	}

	public static void removeStar(int V_Star_ID) {
		V_Star.removeElementAt(V_Star_ID);
	}

	public static void addStar(int X, int Y, int W, int H, int SP) {
		Star temp = Demo.game.new Star(X, Y, W, H, SP);
		V_Star.addElement(temp);
	}

	public static int getStar_X(int V_Star_ID) {
		return ((Star) V_Star.elementAt(V_Star_ID)).Star_X;
	}

	public static int getStar_Y(int V_Star_ID) {
		return ((Star) V_Star.elementAt(V_Star_ID)).Star_Y;
	}

	public static int getStar_W(int V_Star_ID) {
		return ((Star) V_Star.elementAt(V_Star_ID)).Star_W;
	}

	public static int getStar_H(int V_Star_ID) {
		return ((Star) V_Star.elementAt(V_Star_ID)).Star_H;
	}

	public static int getStar_SP(int V_Star_ID) {
		return ((Star) V_Star.elementAt(V_Star_ID)).Star_SP;
	}

	public static void SetStar_X(int V_Star_ID, int Star_X) {
		((Star) V_Star.elementAt(V_Star_ID)).Star_X += Star_X;
	}

	public static void SetStar_Y(int V_Star_ID, int Star_Y) {
		((Star) V_Star.elementAt(V_Star_ID)).Star_Y += Star_Y;
	}

	public static int getStarMax() {
		return V_Star.size();
	}

	/**
	 * Each call spawns one star on the bottom or right edge and moves every star up and left by
	 * its speed.
	 */
	public static void DarwStar(Graphics g) {
		int W = Common.getRandom(8);
		if (Common.getRandom(2) == 0) {
			addStar(Common.getRandom(width), height, W, W,
					Common.getRandom(6) + 2);
		} else {
			addStar(width, Common.getRandom(height), W, W,
					Common.getRandom(6) + 2);
		}
		g.setColor(0x000000);
		g.setClip(0, 0, 240, 320);
		g.fillRect(0, 0, 240, 320);
		g.setColor(0xffffff);
		// Going backwards lets removeStar shift only entries already visited.
		for (int i = getStarMax() - 1; i > 0; i--) {
			g.setClip(getStar_X(i), getStar_Y(i), getStar_W(i), getStar_H(i));
			g.fillArc(getStar_X(i), getStar_Y(i), getStar_W(i), getStar_H(i),
					0, 360);
			SetStar_X(i, -getStar_SP(i));
			SetStar_Y(i, -getStar_SP(i));
			if (getStar_X(i) < 0 || getStar_Y(i) < 0) {
				removeStar(i);
			}
		}

	}

	public static void removeAllGuang1() {
		V_guang1.removeAllElements();
	}

	public static void removeGuang1(int V_Star_ID) {
		V_guang1.removeElementAt(V_Star_ID);
	}

	public static void addGuang1(int X, int Y, int Color) {
		Guang1 temp = Demo.game.new Guang1(X, Y, Color);
		V_guang1.addElement(temp);
	}

	public static int[][] getGuang1_X(int V_Star_ID) {
		return ((Guang1) V_guang1.elementAt(V_Star_ID)).wwwd;
	}

	public static void setGuang1_X(int V_Star_ID, int X, int Y, int NUM) {
		((Guang1) V_guang1.elementAt(V_Star_ID)).wwwd[X][Y] = NUM;
	}

	/**
	 * Spent particles are respawned, so this effect loops for as long as the entry stays in
	 * V_guang1.
	 */
	public void guang1(Graphics g) {
		for (int j = V_guang1.size() - 1; j >= 0; j--) {
			for (int i = 0; i < getGuang1_X(j).length; i++) {
				if (getGuang1_X(j)[i][0] == 1) {
					g.setColor(getGuang1_X(j)[i][6]);
					g.setClip(
							getGuang1_X(j)[i][1] - CameraX,
							getGuang1_X(j)[i][2] - CameraY,
							getGuang1_X(j)[i][5],
							getGuang1_X(j)[i][5]);
					g.fillArc(
							getGuang1_X(j)[i][1] - CameraX,
							getGuang1_X(j)[i][2] - CameraY,
							getGuang1_X(j)[i][5],
							getGuang1_X(j)[i][5], 0, 360);
					setGuang1_X(j, i, 1, getGuang1_X(j)[i][1]
							- getGuang1_X(j)[i][3]);
					setGuang1_X(j, i, 2, getGuang1_X(j)[i][2]
							- getGuang1_X(j)[i][4]);
					// Size shrinks by 1 per drawn frame, so a particle lives as many frames as its
					// starting size, 4 to 7 when respawned.
					setGuang1_X(j, i, 5, getGuang1_X(j)[i][5] - 1);
					if (getGuang1_X(j)[i][5] <= 0) {
						setGuang1_X(j, i, 0, 0);
					}
				} else {
					// respawn the spent particle at the hero
					Actor hero = GameScreen.act[HeroPoint];
					getGuang1_X(j)[i][0] = 1;
					getGuang1_X(j)[i][1] = hero.getXpos() >> 8;
					getGuang1_X(j)[i][2] = (hero.getYZpos() >> 8) - 15;
					int x_tmep = (int) (Common.getRandomZF(10) + 1);
					int y_tmep = -(Common.getRandom(20) + 1);
					int sp = Common.getRandom(4) + 4;
					getGuang1_X(j)[i][3] = x_tmep;
					getGuang1_X(j)[i][4] = y_tmep;
					getGuang1_X(j)[i][5] = sp;
				}

			}
		}
	}

	public static void removeAllGuang() {
		V_guang.removeAllElements();
	}

	public static void removeGuang(int V_Star_ID) {
		V_guang.removeElementAt(V_Star_ID);
	}

	public static void addGuang(int X, int Y, int Color) {
		Guang temp = Demo.game.new Guang(X, Y, Color);
		V_guang.addElement(temp);
	}

	public static int[][] getGuang_X(int V_Star_ID) {
		return ((Guang) V_guang.elementAt(V_Star_ID)).wwwd;
	}

	public static void setGuang_X(int V_Star_ID, int X, int Y, int NUM) {
		((Guang) V_guang.elementAt(V_Star_ID)).wwwd[X][Y] = NUM;
	}

	/**
	 * This expects 0xRRGGBB with the top byte zero; 0xf8d058 gives 248, 208 and 88.
	 */
	public static int[] RGB(int RGB) {
		int[] rgb = new int[3];
		rgb[0] = RGB >> 16;
		rgb[1] = (RGB >> 8) % 256;
		rgb[2] = RGB % 256;
		return rgb;
	}

	/**
	 * Each component must be 0 to 255 or it spills into its neighbour.
	 */
	public static int RGB(int R, int G, int B) {
		return (R << 16) + (G << 8) + B;
	}

	/**
	 * Unlike guang1, a spent particle here stays dead.
	 */
	public void guang2(Graphics g) {
		for (int j = V_guang.size() - 1; j >= 0; j--) {
			for (int i = 0; i < getGuang_X(j).length; i++) {
				if (getGuang_X(j)[i][0] == 1) {
					g.setColor(getGuang_X(j)[i][6]);
					g.setClip(getGuang_X(j)[i][1] - CameraX,
							getGuang_X(j)[i][2] - CameraY,
							getGuang_X(j)[i][5], getGuang_X(j)[i][5]);
					g.fillArc(getGuang_X(j)[i][1] - CameraX,
							getGuang_X(j)[i][2] - CameraY,
							getGuang_X(j)[i][5], getGuang_X(j)[i][5], 0, 360);
					setGuang_X(j, i, 1,
							getGuang_X(j)[i][1] - getGuang_X(j)[i][3]);
					setGuang_X(j, i, 2,
							getGuang_X(j)[i][2] - getGuang_X(j)[i][4]);
					setGuang_X(j, i, 5, getGuang_X(j)[i][5] - 1);
					if (getGuang_X(j)[i][5] <= 0) {
						setGuang_X(j, i, 0, 0);
					}
				}
			}
		}
	}

	public void getFontHeight() {
	}

	public static void gotoLeftMenu() {
		// The state is set before loading, so the left menu is marked active while its images and
		// actors load.
		MainState = 33;
		LoadLeftMenu();
		PlaySound(0);
	}

	public static void LoadLeftMenu() {
		img_LeftMenu = new Image[1];
		for (int j = 0; j < img_LeftMenu.length; j++) {
			img_LeftMenu[j] = DAET.LoadImage("/UI/LeftMenu/ui" + j + ".png");
		}

		LeftMenuAct = new headActor[4];
		LeftMenuAct[0] = new headActor();
		LeftMenuAct[0].initProperty(42, (byte) 1, false, width / 2, height / 2);
		LeftMenuAct[0].gotoState(0, true);
		
		LeftMenuAct[1] = new headActor();
		LeftMenuAct[1].initProperty(40, (byte) 0, false, width / 2, height / 2);
		LeftMenuAct[1].gotoState(12, true);

		LeftMenuAct[2] = new headActor();
		LeftMenuAct[2].initProperty(2, (byte) 0, false, width / 2, height / 2);
		LeftMenuAct[2].gotoState(0, true);

		LeftMenuAct[3] = new headActor();
		LeftMenuAct[3].initProperty(40, (byte) 0, false, width / 2, height / 2);
		LeftMenuAct[3].gotoState(5, true);

	}
}
