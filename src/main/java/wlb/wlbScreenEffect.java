/*
 * Draws full-screen transition effects (bands, grid lines, squares, an alpha wash, sectors,
 * rotating arcs and closing bars) over a region, one frame per call. A caller starts an effect
 * with initEffect, setScreenOpen or setScreenClose, which fill the shared static parameters, then
 * calls drawEffect once per frame. drawEffect dispatches on the type to one drawing routine, which
 * advances the shared EffectConut frame counter and returns 0 while running, 1 on its finishing
 * frame and -1 when no effect is on. Because EffectConut, upshift and the arc arrays are static
 * and shared, only one effect can run at a time, and each routine resets its own state when it
 * finishes.
 */
package wlb;

import android.api.lcdui.Graphics;

import king86.Common;
import king86.PAINT;

import main.Game;

public class wlbScreenEffect {

	/**
	 * Set by initEffect and cleared by drawEffect after a finishing frame; while false every
	 * routine returns -1 and draws nothing.
	 */
	private static boolean isFadeOn = false; // 是否渐变
	/**
	 * True opens the screen (the covering shrinks away each frame); false closes it (the covering
	 * grows until it fills each cell).
	 */
	private static boolean isFadeIn = true;

	// 参数顺序:0,Type 1,x 2,y 3,width 4,heigth 5,Color 6,Speed 7,UnitSize 8,Temp 9.null
	private static int[] effectParams = { 0, 0, 0, 240, 320, 0, 1, 20, 120, 180 };

	public static boolean getisFade() {
		return isFadeOn;
	}

	/*!
		每行一款特效:0,Type 1,Color 2,Speed 3,UnitSize [4,Temp]
	 */
	private static int[][] effectTable = {

			new int[] { 7, 0, 3, 0 },

	};


	/**
	 * Passes temp 0, which only type 9 reads, as the arc sweep angle.
	 */
	public static void initEffect(boolean isIn, int type, int color, int speed, int unitSize) {
		initEffect(isIn, type, color, speed, unitSize, 0);
	}

	/**
	 * The region is always the full Game size at the origin. EffectConut is not reset here, so a
	 * new effect relies on the previous one having finished and zeroed it; starting mid-run
	 * continues from the old count.
	 */
	public static void initEffect(boolean isIn, int type, int color, int speed, int unitSize, int temp) {
		isFadeOn = true;
		isFadeIn = isIn;
		effectParams[0] = type;
		effectParams[1] = 0;
		effectParams[2] = 0;
		effectParams[3] = Game.width;
		effectParams[4] = Game.height;
		effectParams[5] = color;
		effectParams[6] = speed;
		effectParams[7] = unitSize;
		effectParams[8] = temp;
	}

	/**
	 * Row of effectTable in use; setScreenClose picks it and setScreenOpen reuses it, so an
	 * opening replays the type of the last closing. With the single row, that is always type 7,
	 * colour 0, speed 3.
	 */
	private static int effectIndex = 0;

	/**
	 * Frame counter shared by every routine and by initPentagram; zero at rest, since each routine
	 * resets it on its finishing frame.
	 */
	static int EffectConut = 0; // 渐变特效计数器

	public static void setScreenOpen() {
		// Rows of four entries carry no temp and go to the overload that supplies 0; longer rows
		// pass their fifth entry as temp.
		if (effectTable[effectIndex].length == 4)
			initEffect(true, effectTable[effectIndex][0], effectTable[effectIndex][1], effectTable[effectIndex][2],
					effectTable[effectIndex][3]);
		else
			initEffect(true, effectTable[effectIndex][0], effectTable[effectIndex][1], effectTable[effectIndex][2],
					effectTable[effectIndex][3], effectTable[effectIndex][4]);
	}

	public static void setScreenClose() {
		// Chooses a row through Common.getRandom with the table length before starting a closing
		// effect.
		effectIndex = Common.getRandom(effectTable.length);
		if (effectTable[effectIndex].length == 4)
			initEffect(false, effectTable[effectIndex][0], effectTable[effectIndex][1], effectTable[effectIndex][2],
					effectTable[effectIndex][3]);
		else
			initEffect(false, effectTable[effectIndex][0], effectTable[effectIndex][1], effectTable[effectIndex][2],
					effectTable[effectIndex][3], effectTable[effectIndex][4]);
	}

	/**
	 * Last value returned by drawEffect; it is 0 before the first frame is drawn.
	 */
	private static byte ScreenType;// 特效进行标识

	/**
	 * 获取特效进行标识
	 * 
	 * @return 0 特效进行中 1 特效结束 -1 没有渐变效果
	 */
	public static byte getScreenType() {
		return ScreenType;
	}

	public static boolean getScreenType(int Type) {
		return ScreenType == Type;
	}

	/**
	 * 获取渐变效果是否播放完
	 * 
	 * @return 渐变效果播放完毕后返回true
	 */
	public static boolean getIsScreenEffectOver() {
		// True only between a closing effect's finishing frame and the next drawEffect call, which
		// returns -1 because isFadeOn has been cleared.
		return !isFadeIn && getScreenType(1);
	}

	// 渐入渐出特效是否在播放中
	public static boolean IsScreenEffect() {
		return getisFade();
	}

	/**
	 * Call once per frame after one of the start methods; it reads the parameters in the order
	 * initEffect wrote them.
	 */
	public static byte drawEffect(Graphics g) {
		return drawEffect(g, isFadeOn, isFadeIn, effectParams[0], effectParams[1], effectParams[2], effectParams[3],
				effectParams[4], effectParams[5], effectParams[6], effectParams[7], effectParams[8]);
	}

	private static byte drawEffect(Graphics g, boolean isOn, boolean isIn, int type, int x, int y, int w, int h,
			int color, int speed, int unitSize, int temp) {
		// An unknown type leaves -1, the same as "no effect".
		byte result = -1;
		switch (type) {
			case 0:
				result = drawEffectFade1(g, x, y, w, h, unitSize, speed, color, isIn, isOn);
				break;// 小矩形沿Y轴渐开
			case 1:
				result = drawEffectFade2(g, x, y, w, h, unitSize, speed, color, isIn, isOn);
				break;// 小矩形沿X轴渐开
			case 2:
				result = drawEffectFade3(g, x, y, w, h, unitSize, speed, color, isIn, isOn);
				break;// 小矩形沿X轴由小变大渐开
			case 3:
				result = drawEffectFade4(g, x, y, w, h, unitSize, speed, color, isIn, isOn);
				break;// 小矩形沿Y轴由小变大渐开
			case 4:
				result = drawEffectFade5(g, x, y, w, h, unitSize, speed, color, isIn, isOn);
				break;// 矩形框渐开
			case 5:
				result = drawEffectFade6(g, x, y, w, h, 0, unitSize, speed, color, isIn, isOn);
				break;// 小矩形框沿X轴依次渐变
			case 6:
				result = drawEffectFade6(g, x, y, w, h, 1, unitSize, speed, color, isIn, isOn);
				break;// 小矩形框沿Y轴依次渐变
			case 7:
				result = drawEffectFade7(g, x, y, w, h, speed, color, isIn, isOn);
				break;// 整块颜色透明度渐变
			case 8:
				result = drawEffectFade8(g, x, y, w, h, unitSize, speed, color, isIn, isOn);
				break;// 圆周向中心集中
			case 9:
				result = drawEffectFade9(g, x, y, w, h, unitSize, speed, temp, color, isIn, isOn);
				break;// 五角星放大
			case 10:
				result = drawEffectFade10(g, x, y, w, h, unitSize, speed, color, isIn, isOn);
				break;// 电影条
		}
		// Clearing isFadeOn on result 1 makes later calls return -1 until a new effect is started.
		ScreenType = result;
		if (getScreenType(1))
			isFadeOn = false;

		return result;
	}

	// 1矩形沿Y渐开 以UnitSize为小矩形高
	private static byte drawEffectFade1(Graphics g, int X, int Y, int WIDTH_GAME, int HEIGHT_GAME, int unitSize,
			int speed, int color, boolean isIn, boolean isOn) {
		byte result = -1;
		if (isOn) {
			result = 0;
			// Full-width bands unitSize high; the count truncates, so 320 high with unitSize 20
			// gives 16 bands. The cover height H moves by speed each frame.
			int row = HEIGHT_GAME / unitSize;
			int H;
			if (isIn)
				H = unitSize - EffectConut * speed;
			else
				H = EffectConut * speed;
			g.setClip(X, Y, WIDTH_GAME, HEIGHT_GAME);
			for (int i = 0; i < row; i++)
				fillRect(g, X, Y + i * unitSize, WIDTH_GAME, H, color);
			// Ends on the first frame where EffectConut*speed reaches unitSize. Opening with
			// unitSize 20 and speed 1 takes 21 frames, the last drawing H = 0.
			if (EffectConut * speed < unitSize)
				EffectConut++;
			else {
				EffectConut = 0;
				result = 1;
			}
		}
		return result;
	}

	// 2矩形沿X渐开 以UnitSize为小矩形宽
	private static byte drawEffectFade2(Graphics g, int X, int Y, int WIDTH_GAME, int HEIGHT_GAME, int unitSize,
			int speed, int color, boolean isIn, boolean isOn) {
		byte result = -1;
		if (isOn) {
			result = 0;
			// Same as the Y version but with vertical strips, so H here is each strip's width.
			int row = WIDTH_GAME / unitSize;
			int H;
			if (isIn)
				H = unitSize - EffectConut * speed;
			else
				H = EffectConut * speed;
			g.setClip(X, Y, WIDTH_GAME, HEIGHT_GAME);
			for (int i = 0; i < row; i++)
				fillRect(g, X + i * unitSize, Y, H, HEIGHT_GAME, color);

			if (EffectConut * speed < unitSize)
				EffectConut++;
			else {
				EffectConut = 0;
				result = 1;
			}
		}
		return result;
	}

	// 3矩形沿X由小变大渐开
	private static byte drawEffectFade3(Graphics g, int X, int Y, int WIDTH_GAME, int HEIGHT_GAME, int unitSize,
			int speed, int color, boolean isIn, boolean isOn) {
		byte result = -1;
		if (isOn) {
			result = 0;
			// Each band i lags i frames behind band 0, so the bands open one after another;
			// subtracting h/2 keeps each band centred on its slot.
			int row = HEIGHT_GAME / unitSize;
			int y, h;
			g.setClip(X, Y, WIDTH_GAME, HEIGHT_GAME);
			if (isIn) {
				y = unitSize / 2;
				for (int i = 0; i < row; i++) {
					h = unitSize - (EffectConut - i) * speed;
					fillRect(g, 0, i * unitSize + y - h / 2, WIDTH_GAME, h, color);
				}
			} else {
				// Closing anchors at the centre of the bottom band and steps upward, so the
				// stagger runs bottom to top.
				y = HEIGHT_GAME - unitSize / 2;
				for (int i = 0; i < row; i++) {
					h = (EffectConut - i) * speed;
					fillRect(g, 0, y - i * unitSize - h / 2, WIDTH_GAME, h, color);
				}
			}
			// Runs until the last band, which starts row frames late, has finished. With unitSize
			// 20, speed 2 and 16 bands, it ends at count 26.
			if ((EffectConut - row) * speed < unitSize)
				EffectConut++;
			else {
				EffectConut = 0;
				result = 1;
			}
		}
		return result;
	}

	// 4矩形沿Y由小变大渐开 以UnitSize为小矩形高
	private static byte drawEffectFade4(Graphics g, int X, int Y, int WIDTH_GAME, int HEIGHT_GAME, int unitSize,
			int speed, int color, boolean isIn, boolean isOn) {
		byte result = -1;
		if (isOn) {
			result = 0;
			// Vertical version of the staggered bands; closing starts from the rightmost column
			// and moves left.
			int row = WIDTH_GAME / unitSize;
			int y, h;
			g.setClip(X, Y, WIDTH_GAME, HEIGHT_GAME);
			if (isIn) {
				y = unitSize / 2;
				for (int i = 0; i < row; i++) {
					h = unitSize - (EffectConut - i) * speed;
					fillRect(g, X + y + i * unitSize - h / 2, Y, h, HEIGHT_GAME, color);
				}
			} else {
				y = WIDTH_GAME - unitSize / 2;
				for (int i = 0; i < row; i++) {
					h = (EffectConut - i) * speed;
					fillRect(g, X + y - i * unitSize - h / 2, Y, h, HEIGHT_GAME, color);
				}
			}
			if ((EffectConut - row) * speed < unitSize)
				EffectConut++;
			else {
				EffectConut = 0;
				result = 1;
			}
		}
		return result;
	}

	// 5矩形框渐开
	private static byte drawEffectFade5(Graphics g, int X, int Y, int WIDTH_GAME, int HEIGHT_GAME, int unitSize,
			int speed, int color, boolean isIn, boolean isOn) {
		byte result = -1;
		if (isOn) {
			result = 0;
			int col = WIDTH_GAME / unitSize;// 矩形个数
			int row = HEIGHT_GAME / unitSize;
			int x, y, w;
			// Centres the grid when the size is not a multiple of unitSize; width 240 with
			// unitSize 50 gives 4 cells and an offset of 20, with lines at 20, 70, and so on.
			// col+1 and row+1 lines cover both edges.
			x = -(col * unitSize - WIDTH_GAME) / 2;
			y = -(row * unitSize - HEIGHT_GAME) / 2;
			if (isIn) {
				w = unitSize - EffectConut * speed;
				// Line thickness is kept even so that w/2 centres it exactly on the grid position:
				// opening rounds an odd width up, and closing rounds down through /2*2.
				if (w % 2 == 1)
					w++;
			} else
				w = EffectConut * speed / 2 * 2;
			g.setClip(X, Y, WIDTH_GAME, HEIGHT_GAME);
			for (int i = 0; i < col + 1; i++)
				fillRect(g, X + x + i * unitSize - w / 2, Y, w, HEIGHT_GAME, color);
			for (int i = 0; i < row + 1; i++)
				fillRect(g, X, Y + y + i * unitSize - w / 2, WIDTH_GAME, w, color);
			// The end test subtracts col, so the effect keeps running col frames after the
			// thickness has moved by unitSize.
			if ((EffectConut - col) * speed < unitSize)
				EffectConut++;
			else {
				EffectConut = 0;
				result = 1;
			}
		}
		return result;
	}

	// 6小矩形框渐变 0沿X轴依次渐变 1沿Y轴依次渐变 以UnitSize为小矩形高
	private static byte drawEffectFade6(Graphics g, int X, int Y, int WIDTH_GAME, int HEIGHT_GAME, int teyp,
			int unitSize, int speed, int color, boolean isIn, boolean isOn) {
		byte result = -1;
		if (isOn) {
			result = 0;
			// One extra cell in each direction covers the partial cell at the edge. teyp 0 makes i
			// step along X and teyp 1 along Y; any other teyp draws nothing.
			int row = WIDTH_GAME / unitSize + 1;
			int col = HEIGHT_GAME / unitSize + 1;
			if (teyp == 0) {
				row = WIDTH_GAME / unitSize + 1;
				col = HEIGHT_GAME / unitSize + 1;
			} else if (teyp == 1) {
				col = WIDTH_GAME / unitSize + 1;
				row = HEIGHT_GAME / unitSize + 1;
			}
			g.setClip(X, Y, WIDTH_GAME, HEIGHT_GAME);
			int y, h;
			if (isIn) {
				y = unitSize / 2;
				for (int i = 0; i < row; i++)
					for (int j = 0; j < col; j++) {
						// Squares in group i lag i frames, so the squares sweep across group by
						// group while shrinking about their cell centres.
						h = unitSize - (EffectConut - i) * speed;
						if (teyp == 0)
							fillRect(g, X + y + i * unitSize - h / 2, Y + y + j * unitSize - h / 2, h, h, color);
						else if (teyp == 1)
							fillRect(g, X + y + j * unitSize - h / 2, Y + y + i * unitSize - h / 2, h, h, color);
					}
			} else {
				// Closing centres are measured back from the right and bottom edges, so the sweep
				// starts from the far corner.
				y = WIDTH_GAME - unitSize / 2;
				int x = HEIGHT_GAME - unitSize / 2;
				for (int i = 0; i < row; i++) {
					h = (EffectConut - i) * speed;
					for (int j = 0; j < col; j++)
						if (teyp == 0)
							fillRect(g, X + y - i * unitSize - h / 2, Y + x - j * unitSize - h / 2, h, h, color);
						else if (teyp == 1)
							fillRect(g, X + y - j * unitSize - h / 2, Y + x - i * unitSize - h / 2, h, h, color);
				}
			}
			// Keeps going while either count test is unfinished, so the larger of row and col sets
			// the length.
			if ((EffectConut - row) * speed < unitSize || (EffectConut - col) * speed < unitSize)
				EffectConut++;
			else {
				EffectConut = 0;
				result = 1;
			}
		}
		return result;
	}

	// 7整块颜色透明度渐变
	private static byte drawEffectFade7(Graphics g, int X, int Y, int WIDTH_GAME, int HEIGHT_GAME, int speed,
			int color, boolean isIn, boolean isOn) {
		byte result = -1;
		if (isOn) {
			result = 0;
			int step;
			// Alpha moves by 255 / speed per frame, and the effect ends on the first frame whose
			// alpha reaches 0 when opening or 255 when closing. Opening with speed 4 draws 252, 189,
			// 126 and 63, then 0 and ends.
			// speed must be nonzero.
			if (isIn)
				step = (speed - EffectConut) * (255 / speed);
			else
				step = 255 - (speed - EffectConut) * (255 / speed);
			// Clamping keeps step within one byte, so shifting it into the alpha byte cannot spill
			// into other bits.
			if (step < 0)
				step = 0;
			if (step > 255)
				step = 255;
			g.setClip(X, Y, WIDTH_GAME, HEIGHT_GAME);
			// Alpha goes in the top byte and is ORed with color, so color is taken as a plain RGB
			// value in the low 24 bits.
			PAINT.ARGBfillRect(g, X, Y, WIDTH_GAME, HEIGHT_GAME, (step << 24) | color);

			if (isIn ? step > 0 : step < 255)
				EffectConut++;
			else {
				EffectConut = 0;
				result = 1;
			}
		}
		return result;
	}

	// 8圆周向中心集中
	private static byte drawEffectFade8(Graphics g, int X, int Y, int WIDTH_GAME, int HEIGHT_GAME, int unitSize,
			int speed, int color, boolean isIn, boolean isOn) {
		byte result = -1;
		if (isOn) {
			result = 0;
			g.setClip(X, Y, WIDTH_GAME, HEIGHT_GAME);
			g.setColor(color);
			// w/2 + h/2 is at least half the diagonal, so the circle reaches every corner of the
			// region.
			int r = WIDTH_GAME / 2 + HEIGHT_GAME / 2;
			int A = EffectConut * speed;
			// unitSize sectors of 360/unitSize degrees each, starting from 90. Opening shrinks
			// each sector's sweep by A; closing grows a sweep of A backward from each sector's
			// start. unitSize must be nonzero.
			for (int i = 0; i < unitSize; i++)
				if (isIn)
					g.fillArc(X + (WIDTH_GAME / 2 - r), Y + (HEIGHT_GAME / 2 - r), r * 2, r * 2, 360 / unitSize * i + 90,
							360 / unitSize - A);
				else
					g.fillArc(X + (WIDTH_GAME / 2 - r), Y + (HEIGHT_GAME / 2 - r), r * 2, r * 2,
							360 / unitSize * i + 90 - A, A);

			// The limit adds 360 % unitSize; unitSize 7 gives 51 + 3 = 54 degrees before the
			// effect ends.
			if (EffectConut * speed < 360 / unitSize + 360 % unitSize)
				EffectConut++;
			else {
				EffectConut = 0;
				result = 1;
			}
		}
		return result;
	}

	// 9五角星放大
	private static byte drawEffectFade9(Graphics g, int X, int Y, int WIDTH_GAME, int HEIGHT_GAME, int unitSize,
			int speed, int degree, int color, boolean isIn, boolean isOn) {
		byte result = -1;
		if (isOn) {
			result = 0;
			final int SCREEN_WIDTH = WIDTH_GAME;
			final int SCREEN_HEIGHT = HEIGHT_GAME;
			// The larger side serves both as the arc radius and as the distance the arc centres
			// travel.
			int W = SCREEN_WIDTH > SCREEN_HEIGHT ? SCREEN_WIDTH : SCREEN_HEIGHT;// 取屏幕宽高中较大者
			final int RPG = color;// 颜色
			final int INIT_DEGREE = degree;// 每个扇形的角度
			final int POINT_COUNTS = unitSize;// 点的总数
			final int PENTAGRAM_STEP = speed;// 计算分量的步长->也即是控制五角星聚拢发散速度的
			// The number of steps to cover half the larger side, plus one. A height of 320 and a
			// step of 8 gives 21.
			final int PentagramMulTimes_MAX = (W / 2) / PENTAGRAM_STEP + 1;
			// The arrays are allocated on the first frame, sized by unitSize, and freed when the
			// effect finishes, so unitSize must stay the same for the whole run.
			if (pentagramSmallPoints_Component == null) {
				pentagramSmallPoints_Component = new int[POINT_COUNTS][2];
			}
			if (pentagramSmallPoints == null) {
				pentagramSmallPoints = new int[POINT_COUNTS][2];
			}
			if (pentagramBigPointsDegrees == null) {
				pentagramBigPointsDegrees = new int[POINT_COUNTS];
			}
			int PentagramMulTimes;
			// Opening pushes the arc centres outward from the middle as the count grows; closing
			// starts far out and pulls them back in.
			if (isIn)
				PentagramMulTimes = EffectConut;
			else
				PentagramMulTimes = PentagramMulTimes_MAX - EffectConut;
			drawPentagram(g, SCREEN_WIDTH, SCREEN_HEIGHT, RPG, INIT_DEGREE, POINT_COUNTS, PentagramMulTimes,
					PENTAGRAM_STEP, W);
			if (EffectConut < PentagramMulTimes_MAX)
				EffectConut++;
			else {
				// 结束时释放分配的数组
				EffectConut = 0;
				pentagramSmallPoints_Component = null;
				pentagramSmallPoints = null;
				pentagramBigPointsDegrees = null;
				result = 1;
			}
		}
		return result;
	}

	/**
	 * @param RPG                画笔颜色
	 * @param INIT_DEGREE        每个扇形的角度
	 * @param POINT_COUNTS       点的总数
	 * @param TEST_STEPS         当前第几步
	 * @param PENTAGRAM_STEP     步长，影响五角星聚拢的效果
	 * @param INIT_POINTS_RADIUS 扇形半径
	 */
	static void drawPentagram(Graphics g, int SCREEN_WIDTH, int SCREEN_HEIGHT, final int RPG,
			final int INIT_DEGREE, final int POINT_COUNTS, int TEST_STEPS, final int PENTAGRAM_STEP,
			int INIT_POINTS_RADIUS) {
		final int circleWidth = INIT_POINTS_RADIUS;
		// The points are reset to the centre each frame, so the positions below are recomputed
		// from scratch rather than built up across frames.
		initPentagram(SCREEN_WIDTH, SCREEN_HEIGHT, INIT_DEGREE, POINT_COUNTS, PENTAGRAM_STEP);// 第4个参数代表密度系数-小的更稀-越大越密

		g.setColor(RPG);
		g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

		for (int i = 0; i < POINT_COUNTS; i++) {
			// Adding the step vector TEST_STEPS times places each point at centre + TEST_STEPS *
			// step.
			for (int j = 0; j < TEST_STEPS; j++) {
				pentagramSmallPoints[i][0] += pentagramSmallPoints_Component[i][0];
				pentagramSmallPoints[i][1] += pentagramSmallPoints_Component[i][1];
			}
		}

		for (int i = 0; i < POINT_COUNTS; i++) {

			// Positions carry 8 fraction bits, so >>8 gives pixels. Each arc's bounding box is
			// centred on its point, with the radius taken from the larger side.
			g.fillArc((pentagramSmallPoints[i][0] >> 8) - circleWidth, (pentagramSmallPoints[i][1] >> 8) - circleWidth,
					circleWidth * 2, circleWidth * 2, pentagramBigPointsDegrees[i], INIT_DEGREE);

		}
	}

	static int[][] pentagramSmallPoints;
	static int[] pentagramBigPointsDegrees;
	static int[][] pentagramSmallPoints_Component;

	/**
	 * @param PENTAGRAM_STEP 计算分量的步长——》也即是控制五角星聚拢发散速度的
	 */
	static void initPentagram(int SCREEN_WIDTH, int SCREEN_HEIGHT, final int INIT_DEGREE, final int POINT_COUNTS,
			final int PENTAGRAM_STEP) {
		for (int i = 0; i < POINT_COUNTS; i++) {
			// Stores the centre in the same 8-bit fixed point that calComponent uses for the step
			// vectors.
			pentagramSmallPoints[i][0] = SCREEN_WIDTH / 2 << 8;
			pentagramSmallPoints[i][1] = SCREEN_HEIGHT / 2 << 8;
		}
		final int degree = 360 / POINT_COUNTS;

		// Rotates the whole pattern by 30 degrees per frame of EffectConut.
		final int degree_offset = EffectConut * 30 % 360;

		int smallPointTemp;
		for (int i = 0; i < POINT_COUNTS; i++) {

			// Adding 360 before % keeps the direction in 0..359, because the offset is always
			// below 360. With 5 points at count 1, point 0 gets 72 - 30 = 42.
			smallPointTemp = (((i + 1) * degree) - degree_offset + 360) % 360;
			pentagramSmallPoints_Component[i] = calComponent(smallPointTemp, PENTAGRAM_STEP);// 五角星角度+偏移，偏移是控制五角星旋转速度

			smallPointTemp = ((i + 1) * degree) - degree_offset + 360;
			// Starts the arc half its sweep before the direction, so the arc is centred on the
			// line along which its point moves.
			pentagramBigPointsDegrees[i] = (smallPointTemp - INIT_DEGREE / 2) % 360;// 大圆周角度，与五角星的角度设成一致就可以
		}
	}

	/**
	 * @param speed  移动速度
	 */
	public static int[] calComponent(int degree, int speed) {
		// Turns a direction in degrees into a per-step x,y vector in 8-bit fixed point, with y
		// negated because screen y grows downward. A negative input matches no case and returns
		// zeros.
		degree = degree % 360;
		int[] componets = new int[2];
		// The axis directions are set exactly; the other quadrants are folded into 1..89 and take
		// their signs from the quadrant.
		if (degree == 0) {
			componets[0] = speed << 8;
			componets[1] = 0;
		} else if (degree == 90) {
			componets[0] = 0;
			componets[1] = -speed << 8;
		} else if (degree == 180) {
			componets[0] = -speed << 8;
			componets[1] = 0;
		} else if (degree == 270) {
			componets[0] = 0;
			componets[1] = speed << 8;
		} else if (degree > 0 && degree < 90) {

			componets[0] = SinOrCos(90 - degree, true) * speed;
			componets[1] = -(SinOrCos(degree, true) * speed);

		} else if (degree > 90 && degree < 180) {
			degree = 180 - degree;

			componets[0] = -(SinOrCos(90 - degree, true) * speed);
			componets[1] = -(SinOrCos(degree, true) * speed);

		} else if (degree > 180 && degree < 270) {
			degree = degree - 180;

			componets[0] = -(SinOrCos(90 - degree, true) * speed);
			componets[1] = SinOrCos(degree, true) * speed;

		} else if (degree > 270 && degree < 360) {
			degree = 360 - degree;

			componets[0] = SinOrCos(90 - degree, true) * speed;
			componets[1] = SinOrCos(degree, true) * speed;

		}

		return componets;
	}

	public static short SinOrCos(int i, boolean isSin) {
		short[] sinValuetemp = { 0, 4, 8, 13, 17, 22, 26, 31, 35, 40, 44, 48, 53, 57, 61, 66, 70, 74, 79, 83, 87, 91,
				95, 100, 104, 108, 112, 116, 120, 124, 127, 131, 135, 139, 143, 146, 150, 154, 157, 161, 164, 167, 171, 174,
				177, 181, 184, 187, 190, 193, 196, 198, 201, 204, 207, 209, 212, 214, 217, 219, 221, 223, 226, 228,
				230, 232, 233, 235, 237, 238, 240, 242, 243, 244, 246, 247, 248, 249, 250, 251, 252, 252, 253, 254,
				254, 255, 255, 255, 255, 255, };
		byte index;
		// In this class, calComponent only passes angles from 1 to 89. isSin false looks up 90 - i
		// instead.
		if (isSin)
			index = (byte) i;
		else
			index = (byte) (90 - i);
		return sinValuetemp[index];
	}

	// 10电影条特效 UnitSize==0上下 ==1左右
	static boolean IsOver = false;
	/**
	 * Per-frame acceleration for the bar effect. It is shared static state and is reset only on
	 * the finishing frame.
	 */
	static int upshift = 0;

	private static byte drawEffectFade10(Graphics g, int X, int Y, int WIDTH_GAME, int HEIGHT_GAME,
			int unitSize, int speed, int color, boolean isIn, boolean isOn) {
		byte result = -1;
		if (isOn) {
			result = 0;
			g.setClip(X, Y, WIDTH_GAME, HEIGHT_GAME);
			g.setColor(color);
			// Growing upshift by 2 before each advance makes the steps speed+2, speed+4 and so on.
			// With speed 0 and height 320, the count runs 0, 2, 6, 12, 20 until it passes 160.
			upshift += 2;
			// 0 gives top and bottom bars and 1 gives left and right bars. Other values draw
			// nothing and keep returning 0.
			switch (unitSize) {
				case 0:
					if (isIn) {
						// Opening bars start at half the side and shrink by the count; closing
						// bars grow from the edges.
						fillRect(g, 0, 0, WIDTH_GAME, HEIGHT_GAME / 2 - EffectConut, color);
						fillRect(g, 0, HEIGHT_GAME - (HEIGHT_GAME / 2 - EffectConut), WIDTH_GAME,
								HEIGHT_GAME / 2 - EffectConut, color);
					} else {
						fillRect(g, 0, 0, WIDTH_GAME, EffectConut, color);
						fillRect(g, 0, HEIGHT_GAME - EffectConut, WIDTH_GAME, EffectConut, color);
					}
					if (EffectConut < HEIGHT_GAME / 2) {
						EffectConut = EffectConut + upshift + speed;
					} else {
						EffectConut = 0;
						upshift = 0;
						result = 1;
					}
					break;
				case 1:
					if (isIn) {
						fillRect(g, 0, 0, WIDTH_GAME / 2 - EffectConut, HEIGHT_GAME, color);
						fillRect(g, WIDTH_GAME - (WIDTH_GAME / 2 - EffectConut), 0, WIDTH_GAME / 2 - EffectConut,
								HEIGHT_GAME, color);
					} else {
						fillRect(g, 0, 0, EffectConut, HEIGHT_GAME, color);
						fillRect(g, WIDTH_GAME - EffectConut, 0, EffectConut, HEIGHT_GAME, color);
					}
					if (EffectConut < WIDTH_GAME / 2) {
						EffectConut = EffectConut + upshift + speed;
					} else {
						IsOver = false;
						EffectConut = 0;
						upshift = 0;
						result = 1;
					}
					break;
			}
		}
		return result;
	}

	/**
	 * Sets the colour on every call, because the routines share one Graphics object and also set
	 * colours directly.
	 */
	public static void fillRect(Graphics g, int x, int y, int w, int h, int color) {
		g.setColor(color);
		g.fillRect(x, y, w, h);
	}
}
