/*
 * Keeps one actor's position, facing flags and animation playback over an Anim shared through
 * ActorData.anim, indexed by actor type. The initProperty methods pick the Anim, set a start
 * position and call gotoState. gotoState rewinds the frame counters and loads that state's
 * movement offsets, mirrored by Virtue[0] and Virtue[1]. Each render call draws the current frame
 * and then calls nextFrame, which counts delay ticks and steps through the state's frames.
 * getGreenBox turns the current frame's entry in deterRange into a box that follows the same
 * mirroring.
 */
package main;

public class headActor
{
	//actor狀態
	public int ActorState;
	int ActorStateCode;

	public int ActorType;

	int Xoffset;

	int Xpos;

	int Yoffset;

	int Ypos;

	int Zpos;

	//繪圖用
	Anim anim;

	int initActorState;

	int initType;

	boolean m_bAnim;

	boolean m_bAnimEndFlaG;

	byte m_byDelay;

	int m_iFrame;

	public boolean Virtue[] =
	{
		false, false, false, false, false, false, false, false
	};

	//綠色方框用
	int[] GreenBox =
	{
		0, 0, 0, 0
	};

	boolean NextAtt = false;

	//初始化
	void initData()
	{
		anim = null;
		Xpos = Ypos = Zpos = Xoffset = Yoffset = 0;
		int i;
		for(i = 0; i < Virtue.length; i++)
			Virtue[i] = false;
		for(i = 0; i < 4; i++)
		{
			Virtue[i] = false;
			GreenBox[i] = 0;
		}

		m_iFrame = 0;
		m_byDelay = 0;
		// -1 marks that no state is chosen yet; every initProperty overload replaces it through
		// gotoState.
		ActorState = -1;
		ActorStateCode = 0;
		ActorType = 0;
		m_bAnim = false;
		m_bAnimEndFlaG = false;
	}

	boolean getVirtue(int i)
	{
		return Virtue[i];
	}

	public int getXpos()
	{
		return Xpos;
	}

	public int getYpos()
	{
		return Ypos;
	}

	public int getZpos()
	{
		return Zpos;
	}

	public int getYZpos()
	{
		// Sum of ground and height positions, e.g. Ypos 100 and Zpos 20 give 120.
		return Ypos + Zpos;
	}

	void initProperty(int type, int state)
	{
		// initData sets anim to null, so it must run before anim is assigned, and gotoState needs
		// anim to be set.
		initData();
		ActorType = type;
		ActorData.initAnim(type);
		ActorData.anim[ActorType].initPic();
		anim = ActorData.anim[ActorType];
		ActorState = state;
		Virtue[0] = false;
		Ypos = Game.height;
		gotoState(ActorState, true);
	}

	void initProperty(int type, int state, boolean right, int xPos, int yPos)
	{
		// The three-argument overload places Xpos at a screen edge; the given coordinates then
		// replace it.
		initProperty(type, state, right);
		Xpos = xPos;
		Ypos = yPos;
	}

	void initProperty(int type, int state, boolean right)
	{
		initData();
		ActorData.initAnim(type);
		anim = ActorData.anim[type];
		ActorType = type;
		ActorState = state;
		Virtue[0] = right ? true : false;
		Xpos = right ? Game.width : 0;
		Ypos = Game.height;
		gotoState(ActorState, true);
	}

	//將Virtue[0]~Virtue[3]壓成位元旗標寫入
	void reBorn(short SendData[], int i)
	{
		// Packs Virtue[0..3] as bits 1, 2, 4 and 8. For example, Virtue[0] and Virtue[2] true give
		// 5, stored at index i + 2.
		SendData[i + 2] = (byte)((Virtue[0] ? 1 : 0) + (Virtue[1] ? 2 : 0) + (Virtue[2] ? 4 : 0) + (Virtue[3] ? 8 : 0));
	}

	void renderActor(int x, int y)
	{
		anim.renderSprite(Xpos + x, Ypos - y, Virtue[0], Virtue[1], m_iFrame);
		nextFrame(false);
	}

	void renderActor1(int xPos, int yPos)
	{
		anim.renderSprite(xPos, yPos, Virtue[0], Virtue[1], m_iFrame);
		nextFrame(false);
	}

	/**
	 * Returns -1 without advancing when there is no frame or the delay was set negative by
	 * resetAnim(true). Otherwise, unless reset is true, it holds the frame until m_byDelay reaches
	 * the frame's delay; with a delay of 3, two calls return the same frame and the third
	 * advances.
	 */
	int nextFrame(boolean reset)
	{
		int i = -1;
		if(m_iFrame == -1)
			return -1;
		if(m_byDelay < 0)
			return -1;
		if(!reset)
		{
			m_byDelay++;
			if(m_byDelay < anim.getAnimDelay(ActorState, ActorStateCode))
			{
				i = m_iFrame;
				return i;
			}
		}
		// inspectInfo holds each state's frame count. Past the last frame the index stays on the
		// last frame if resetAnim(false) was called, or else wraps to 0; the end flag is raised in
		// both cases.
		if(++ActorStateCode >= anim.inspectInfo[ActorState])
		{
			if(m_bAnim)
				ActorStateCode--;
			else
				ActorStateCode = 0;
			m_bAnimEndFlaG = true;
		}
		m_iFrame = anim.getAnimFrame(ActorState, ActorStateCode);
		m_byDelay = 0;
		i = m_iFrame;
		return i;
	}

	/**
	 * Total ticks for state i, the sum of its per-frame delays.
	 */
	public int getActorStateFrame(int i)
	{
		int result = 0;
		for(int j = 0; j < anim.inspectInfo[i]; j++)
			result += anim.getAnimDelay(i, j);
		return result;
	}

	boolean checkAnimEnd()
	{
		return m_bAnimEndFlaG;
	}

	boolean checkAnimEnd(int j)
	{
		// True only on frame count minus j; with 5 frames and j = 1, that is index 4, the last
		// frame. checkAnimindex below also accepts later indices.
		return ActorStateCode == anim.inspectInfo[ActorState] - j;
	}

	boolean checkAnimindex(int j)
	{
		return ActorStateCode >= anim.inspectInfo[ActorState] - j;
	}

	//依按鍵方向設定朝向
	void turnAround(int state, int type)
	{
		int dir = Game.s_iKeyBuffer;
		// If neither key mask matches, the facing is left unchanged.
		if((dir & 0x1010) != 0)
			Virtue[0] = true;
		else
		if((dir & 0x2040) != 0)
			Virtue[0] = false;
		gotoState(state, true);
	}

	/**
	 * Flipping the facing also negates Xoffset so movement follows the new direction; returns
	 * whether a flip happened.
	 */
	boolean changeLorR(boolean bR)
	{
		boolean flag = false;
		if(Virtue[0] != bR)
		{
			Virtue[0] = bR;
			Xoffset = -Xoffset;
			flag = true;
		}
		return flag;
	}

	void ChangeToActor(int type, int state)
	{
		if(ActorType == type)
		{
			gotoState(state, true);
		}
		else
		{
			ActorType = type;
			// Pictures are loaded only when IsOpen is false. An unchanged type skips this and only
			// restarts the state.
			if(!ActorData.anim[ActorType].IsOpen)
				ActorData.anim[ActorType].initPic();
			anim = ActorData.anim[ActorType];
			gotoState(state, true);
		}
	}

	void gotoState(int whichState, boolean resetAnim)
	{
		m_bAnimEndFlaG = false;
		ActorState = whichState;
		ActorStateCode = 0;
		m_byDelay = 0;
		m_iFrame = anim.getAnimFrame(ActorState, ActorStateCode);
		m_bAnim = false;
		if(resetAnim)
		{
			// moveInfo stores four entries per state; the first two are the X and Y offsets,
			// negated when the matching facing flag is set.
			Xoffset = anim.moveInfo[ActorState * 4 + 0];
			if(Virtue[0])
				Xoffset = -Xoffset;
			Yoffset = anim.moveInfo[ActorState * 4 + 1];
			if(Virtue[1])
				Yoffset = -Yoffset;
		}
	}

	int[] getGreenBox(boolean bExtended)
	{
		for(byte bGB_Index = 0; bGB_Index < 4; bGB_Index++)
			GreenBox[bGB_Index] = 0;
		// deterRange holds 8 shorts per frame, and the first four are read. Facing swaps and
		// negates the left and right edges, so left stays at or below right, e.g. edges -10 and 30
		// become -30 and 10. The returned array is shared and is overwritten by the next call.
		short attRange[] = anim.deterRange;
		if(m_iFrame != -1 && attRange != null)
		{
			if(Virtue[1])
			{
				GreenBox[1] = -attRange[m_iFrame * 8 + 1];
				GreenBox[3] = -attRange[m_iFrame * 8 + 3];
			}
			else
			{
				GreenBox[1] = attRange[m_iFrame * 8 + 1];
				GreenBox[3] = attRange[m_iFrame * 8 + 3];
			}
			if(Virtue[0])
			{
				GreenBox[0] = -attRange[m_iFrame * 8 + 2];
				GreenBox[2] = -attRange[m_iFrame * 8];
			}
			else
			{
				GreenBox[0] = attRange[m_iFrame * 8];
				GreenBox[2] = attRange[m_iFrame * 8 + 2];
			}
		}
		return GreenBox;
	}

	void resetAnim(boolean stop)
	{
		// A negative delay freezes nextFrame until gotoState resets it. false instead makes the
		// animation hold on its last frame.
		if(stop)
			m_byDelay = -1;
		else
			m_bAnim = true;
	}

}
