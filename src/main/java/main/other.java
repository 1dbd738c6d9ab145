/*
 * Shows floating numbers for up to five popups at once, each kept in a 10-int row of SubHP.
 * setshowSubHP writes rows round robin in screen coordinates. Each showSubHP call draws every row
 * whose column 5 holds pattern 1, 2 or 3, advances it, and clears the pattern when it finishes.
 * When Game.Debug is set, the showDe* methods outline an actor's boxes.
 */
package main;

import king86.TextUtil;

import wlb.wlbPaint;

/**
 *   HP狀態顯示
 */
public class other
{
	int[][] SubHP;
	int SubCount;

	other()
	{
		SubHP = new int[5][10];
		SubCount = 0;

		cleanSubHP();
	}

	void showSpriteOther()
	{
		showSubHP();
	}

	void showStory(Actor play1)
	{}

	void showName()
	{}

	//{x, y, 存在與否, 數字, 正常或黑色, 形態, 幀, 微調x, y, ...}
	void setshowSubHP(int x, int y, int showNum, int pattern, int att, int x_Offset, int y_Offset, int x_Speed, boolean bGreen)
	{
		// After five rows the writer wraps to slot 0 and overwrites it even if it is still
		// showing.
		if(SubCount >= SubHP.length)
			SubCount = 0;
		// Subtracting the camera turns world coordinates into screen coordinates; y is raised 6
		// more.
		SubHP[SubCount][0] = x - GameScreen.CameraX;
		SubHP[SubCount][1] = y - GameScreen.CameraY - 6;
		SubHP[SubCount][2] = 1;
		SubHP[SubCount][3] = showNum;
		SubHP[SubCount][4] = bGreen ? 1 : 0;
		SubHP[SubCount][5] = pattern;
		SubHP[SubCount][6] = att;
		SubHP[SubCount][7] = x_Offset;
		SubHP[SubCount][8] = y_Offset;
		SubHP[SubCount][9] = x_Speed;
		SubCount++;
	}

	void setshowSubHP_1(int x, int y, int showNum, boolean bGreen)
	{
		setshowSubHP(x, y, showNum, 1, 0, 0, 0, 0, bGreen);
	}

	void setshowSubHP_2(int x, int y, int showNum, int index, int x_Speed, int y_Speed, int x_Accel, boolean bGreen)
	{
		// By position, index goes to column 6 (x step per draw) and x_Speed to column 7 (y step
		// per draw).
		setshowSubHP(x, y, showNum, 2, index, x_Speed, y_Speed, x_Accel, bGreen);
	}

	void setshowSubHP_3(int x, int y, int showNum, boolean bGreen)
	{
		setshowSubHP(x, y, showNum, 3, 0, 0, 0, 0, bGreen);
	}

	void cleanSubHP()
	{
		// Only the pattern column is cleared; that is enough, because showSubHP skips rows with
		// pattern 0.
		for(int i = 0; i < SubHP.length; i++)
		{
			SubHP[i][5] = 0;
			SubCount = 0;
		}
	}

	void showSubHP()
	{
		for(int i = 0; i < SubHP.length; i++)
			switch(SubHP[i][5])
			{
				case 1 :
					int Frame;
					int FrameOfest1[] =
					{
						0, 8, 12, 14, 16
					};
					// Column 6 counts draws 0 to 9, and halving it indexes FrameOfest1, so the
					// number rises; at draw 5, Frame is 2 and the text sits 12 pixels above its
					// base.
					Frame = SubHP[i][6] / 2;
					if(SubHP[i][4] == 1)
					{
						Game.g2.setClip(0, 0, Game.width, Game.height);
						TextUtil.subdrawString(Game.g2, "" + SubHP[i][3], SubHP[i][0], SubHP[i][1] - 21 - FrameOfest1[Frame], 0, 1, 0);
						TextUtil.drawString(Game.g2, "" + SubHP[i][3], SubHP[i][0], SubHP[i][1] - 21 - FrameOfest1[Frame], 16765184, 16716288, 3, 0);
					}
					else
					if(SubHP[i][4] == 0)
						TextUtil.renderText(Game.g2, "" + SubHP[i][3], SubHP[i][0], SubHP[i][1] - 21 - FrameOfest1[Frame], 16650240, 0, 0);
					SubHP[i][6]++;
					if(SubHP[i][6] >= 10)
					{
						SubHP[i][2] = 0;
						SubHP[i][5] = 0;
					}
					break;
				case 2 :
					if(SubHP[i][4] == 1)
						TextUtil.renderText(Game.g2, "" + SubHP[i][3], SubHP[i][0], SubHP[i][1], 16765184, 0, 0);
					else
					if(SubHP[i][4] == 0)
						TextUtil.renderText(Game.g2, "" + SubHP[i][3], SubHP[i][0], SubHP[i][1], 16650240, 0, 0);
					SubHP[i][0] += SubHP[i][6];
					SubHP[i][1] += SubHP[i][7];
					// The y step grows by 3 on each draw. Starting at 2, the steps are 2, 5, 8,
					// 11, 14 and 17, then the step reaches 20 and the row ends after six draws.
					SubHP[i][7] += 3;
					if(SubHP[i][7] >= 20)
					{
						SubHP[i][0] = 0;
						SubHP[i][2] = 0;
						SubHP[i][5] = 0;
						SubHP[i][6] = 0;
						SubHP[i][7] = 0;
					}
					break;
				case 3 :
					// Column 2 starts at 1 from setshowSubHP, so frames run 1 to 7 and the row
					// ends when the counter reaches 8.
					Frame = SubHP[i][2];
					if(SubHP[i][4] == 0)
					{
						int HitNumOffest[] =
						{
							0, 0, 21, 21, 22, 21, 21, 21
						};
						switch(Frame)
						{
							case 0 :
							case 2 :
							{
								wlbPaint.drawNum(Game.g2, Game.img_hitnum[0], SubHP[i][3], SubHP[i][0], SubHP[i][1] - 11 - HitNumOffest[Frame], 12, 11, 17);
							}
							break;

							case 1 :
							default :
								wlbPaint.drawNum(Game.g2, Game.img_hitnum[1], SubHP[i][3], SubHP[i][0], SubHP[i][1] - 11 - HitNumOffest[Frame], 12, 11, 17);
								break;
						}
					}
					else
					if(SubHP[i][4] == 1)
					{
						int HitNumOffest[] =
						{
							0, 0, 21, 21, 23, 20, 20, 20
						};
						switch(Frame)
						{
							case 0 :
							case 2 :
								wlbPaint.drawNum(Game.g2, Game.img_hitnum[0], SubHP[i][3], SubHP[i][0], SubHP[i][1] - 11 - HitNumOffest[Frame], 12, 11, 17);
								break;

							case 1 :
								wlbPaint.drawNum(Game.g2, Game.img_hitnum[1], SubHP[i][3], SubHP[i][0], SubHP[i][1] - 11 - HitNumOffest[Frame], 12, 11, 17);
								break;

							default :
								// Green rows from frame 3 on draw with the third image and a
								// 16-pixel lift instead of 11.
								wlbPaint.drawNum(Game.g2, Game.img_hitnum[2], SubHP[i][3], SubHP[i][0], SubHP[i][1] - 16 - HitNumOffest[Frame], 14, 16, 17);
								break;
						}
					}
					SubHP[i][2]++;
					if(SubHP[i][2] >= 8)
					{
						SubHP[i][2] = 0;
						SubHP[i][5] = 0;
					}
					break;

				default :
					// Rows with no known pattern are kept inactive.
					SubHP[i][2] = 0;
					SubHP[i][5] = 0;
					break;
			}

	}

	void showDebugBox(int npos, int mpos, Actor player)
	{
		if(Game.Debug)
		{
			int[] mode = player.getGreenBox(false);
			Game.g2.setClip(0, 0, Game.width, Game.height);
			Game.g2.setColor(0x00FF00);
			// The box corners give the rectangle; a box of -10, -40, 30, 0 draws at npos-10,
			// mpos-40 with size 40 by 40.
			Game.g2.drawRect(mode[0] + npos, mode[1] + mpos, -mode[0] + mode[2], -mode[1] + mode[3]);
		}
	}

	void showDeblueBox(int npos, int mpos, Actor player)
	{
		if(Game.Debug)
		{
			int[] mode = player.getBlueBox(false);
			Game.g2.setClip(0, 0, Game.width, Game.height);
			Game.g2.setColor(0xFF);
			Game.g2.drawRect(mode[0] + npos, mode[1] + mpos, -mode[0] + mode[2], -mode[1] + mode[3] );
		}
	}

	void showDeRedBox(int npos, int mpos, Actor player)
	{
		if(Game.Debug)
		{
			int[] mode = player.getRedBox();
			Game.g2.setClip(0, 0, Game.width, Game.height);
			Game.g2.setColor(0xFF0000);
			Game.g2.drawRect(mode[0] + npos, mode[1] + mpos, -mode[0] + mode[2], -mode[1] + mode[3]);
		}
	}

}
