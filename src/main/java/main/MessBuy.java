/*
 * Runs an in-game purchase dialog: setMessageBuy loads the dialog artwork and sets MessShoping,
 * and while that flag holds, Buying calls MessageMoney on each call, except for logo 3.
 * MessageMoney is a state machine over MessState: 0/1 prompt, 2 waiting for the A5Pay callback, 3
 * success, 4 failure and 5 teardown. QQKeyBuyMenu touches or the KeyMessMenu callback advance it.
 * A granted purchase goes through Send_OK, which lowers the remaining count in wlbMessBuy.buylike
 * and persists it with saveBuyDate, which loadBuyDate reads back in the same field order. The
 * class also draws a non-paying story hint and a two-game promotion screen.
 */
package main;

import android.TYRZQSG.Demo;
import android.api.lcdui.Image;
import android.api.rms.RecordStore;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.pay.A5PayCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import king86.Common;
import king86.DAET;
import king86.PAINT;
import king86.TextUtil;

import wlb.Bag.wlbBAG;
import wlb.wlbPaint;
import wlb.wlbTouch;

import cyvedor.Graphics_B;

public class MessBuy {

	static String BuyMessage;
	/**
	 * Read by getBuyMoney only when Game.wlbLogo is 2, where 0 splits even prices into two-yuan
	 * messages and 1 forces a single message.
	 */
	private static int mode;
	/**
	 * Index used for price, text and A5Pay calls in this class; it is separate from
	 * wlbMessBuy.MessDalogID, which picks artwork, layout and the buylike slot.
	 */
	private static int MessDalogID = 0;
	/**
	 * Dialog state read by MessageMoney: 0 and 1 prompt, 2 waiting for payment, 3 success, 4
	 * failure, 5 release and exit.
	 */
	static int MessState = 0;
	/**
	 * When true, confirming grants the item through Send_OK without asking A5Pay, and the prompt
	 * text changes to a free-offer question.
	 */
	public static boolean IsOk = false;
	private static int[] SMSID = { 1, 2, 3, 4, 5 };
	/**
	 * Set after the first success timeout in MessageMoney, so later success timeouts go to state 5
	 * instead of staying in 3.
	 */
	private static boolean stendEnd = false;
	public static Image imgMess_back;
	public static Image imgMess_Kuang;
	public static Image imgMess_IconKuang;
	public static Image imgMess_Icon;
	public static Image imgMess_Quan;
	public static Image imgMess_DuiHao;
	public static Image imgMess_ChaHao;
	public static Image imgMess_Icon1;
	public static Image imgMess_Icon2;
	public static Image imgMess_Icon3;
	public static Image imgWord1;
	public static Image imgWord2;
	public static Image imgWord3;
	static headActor MessMenu_Tiao;// 确定按钮
	static headActor MessMenu_QUXIAO;// 取消按钮
	/**
	 * For dialog 0, pages 0 to 2 are intro pages and 3 is the confirm/cancel page.
	 */
	static int wlbst = 0;// 窗口种类
	/**
	 * Frame counter for how long the success or failure text stays up before leaving; reset to 0
	 * each time it reaches 20.
	 */
	static int wlbindex = 0;// 计数器
	/**
	 * Advances once per GameUp frame, slides the highlight image and swaps the promoted game after
	 * passing 100.
	 */
	int selCount = 0;// 图片切换
	static int selGame = 0;// 选择的游戏
	int changeMg = 0;// 推广游戏按钮图片变换
	Image img86[] = new Image[7];
	static boolean MessShoping = false;
	public static Image imgWord;
	boolean isPrintOver = false;

	/**
	 * Price in yuan per purchase ID; every price lookup in this class indexes this array, so IDs
	 * outside 0..4 throw.
	 */
	private static int[] buyRMB() {
		int[] money = { 4, 2, 2, 2, 2 };
		return money;
	}

	private static String[][] messBype() {
		String[][] s = { { "01", "02", "03", "06", "03" },
				{ "01", "02", "03", "04", "03" } };
		return s;
	}

	/**
	 * Appends the price digit for the ID to a base number, so ID 0 appends 4.
	 */
	private static String Egame_Tel(int ID) {
		String tel = "1065981100";
		tel += buyRMB()[ID];
		return tel;
	}

	private static String[] Egame_Text() {
		String[] text = { "000", "001", "002", "003", "004" };
		return text;
	}

	/**
	 * Builds the price prompt. With buyRMB()[0] = 4 and logo 2 in mode 0, getBuyMoney gives 2
	 * messages and the per-message price is 4 / 2 = 2. With the default logo it is 1 message at 4.
	 * Logo 3 returns its own text early. Logo 4 replaces the default wording. Otherwise IsOk swaps
	 * in the free-offer question.
	 */
	private static String getMessageDalog(int ID) { // 主提醒信息
		int BuyMoney = getBuyMoney(ID);
		// Integer division, so prices that do not divide evenly by the message count are
		// truncated.
		String wlbMess = "只需" + buyRMB()[ID] + "元，" + getMessage(ID) + "需发送"
				+ BuyMoney + "条短信，" + (buyRMB()[ID] / BuyMoney) + "元/条（不含通信费）。是否支付？";
		if (Game.wlbLogo == 3)// UC
			return wlbMessBuy.getUCMessage() + "只需支付" + buyRMB()[ID] + "元"
					+ wlbMessBuy.getUCMessage1();
		if (Game.wlbLogo == 4)// 电信
			wlbMess = wlbMessBuy.getMessage()
					+ "\n\n"
					+ getEgameMessage(ID)
					+ "只需要支付信息费"
					+ buyRMB()[ID]
					+ "元，"
					+ "需要发送"
					+ BuyMoney
					+ "条短信，"
					+ (buyRMB()[ID] / BuyMoney)
					+ "元/条（不含通信费）。确定后将自动发送计费短信，是否支付？";
		else if (IsOk)
			wlbMess = wlbMessBuy.getMessage() + "\n\n是否免费获得？";
		return wlbMess;
	}

	private static String getEgameMessage(int ID) { // 计费点提示
		String[] MessageDalog = { "立刻开启所有关卡，", "购买特殊技能。", "购买特殊道具。",
				"购买金币，", "购买金币，" };
		return MessageDalog[ID];
	}

	private static String getMessage(int ID) {// 辅助提示
		String[] s = { "即可开启全部关卡。", "即可使用特殊技能。", "即可获得特殊道具。", "即可获得金币。",
				"即可获得金币。", };
		return s[ID];
	}

	private static String[] FalseMessageDalog() {// 假支付
		String[] MessageDalog = { "屠魔旅程即将展开，百张地图，数以千种装备，分支剧情一波三折，故事的结局是喜是悲，一切由你决定。", };
		return MessageDalog;
	}

	public MessBuy() {
		byte wlbLogo = Game.wlbLogo;
	}

	static void setFalseMessageBuy(int ID) {
		TextUtil.releasePrintText(false);
		MessDalogID = ID;
	}

	/**
	 * Draws a fixed story text in a centred box. For Game.height 320 the box is 200 high at offset
	 * 60. For height 200 it is 160 high at offset 20.
	 */
	static void FalseMessageMoney() {
		PAINT.clearRect(Game.g2, 536648);
		int height = Game.height > 220 ? 200 : Game.height - 40;
		renderHint(FalseMessageDalog()[MessDalogID], Game.width, height,
				(Game.height - height) >> 1);
		// The continue prompt only appears once the last page has finished printing.
		if (TextUtil.isPrintOver() && !TextUtil.isNext()) {
			TextUtil.renderSelection(Game.g2, "", "继续");
			if (Game.DO_KEY(65536)) {
				TextUtil.releasePrintText(false);
				// Every key field is zeroed so the press that dismissed the hint is not processed
				// again.
				Game.s_iKeyCode = 0;
				Game.s_iKeyUsed = 0;
				Game.s_iKeyBuffer = 0;
				Game.s_iKeyReleased = 0;
				Game.s_iKeyDelay = 0;
			}
		}
	}

	/**
	 * Artwork is chosen by wlbMessBuy.MessDalogID, not by ID, so that field must already be set;
	 * the price and A5Pay index come from ID.
	 */
	static void setMessageBuy(int ID) { // 设置支付代码
		LoadMessImage(wlbMessBuy.MessDalogID);
		TextUtil.releasePrintText(false);
		MessDalogID = ID;
		MessState = 0;
		MessShoping = true;
		// When the game draws the payment UI itself, the provider's text for this purchase is
		// cached in BuyMessage for MessageMoney to show.
		if (A5Lib.A5Pay.isNeedsDrawPayUi()) {
			BuyMessage = A5Lib.A5Pay.getA5PayInfo(MessDalogID).getInfo();
		}
	}

	public static int GetMessState() {
		return MessState;
	}

	public static boolean IsBuy() {
		return MessShoping ? true : false;
	}

	/**
	 * Logo 3 only reports the flag and draws nothing. Other logos run one MessageMoney step per
	 * call while a purchase is open.
	 */
	static boolean Buying() {
		switch (Game.wlbLogo) {
		case 3:// UC
			return MessShoping;
		default:
			if (MessShoping) {
				MessageMoney();
				return true;
			}
		}
		return MessShoping;
	}

	static void FromURL(int Type) {
		switch (Type) {
		case 1: {
		}
			break;
		case 2: {
		}
			break;
		}
	}

	/**
	 * Type 1 and 2 each open a fixed download address through the platform; any exception from the
	 * request is ignored.
	 */
	static void GotoURL(int Type) {
		switch (Type) {
		case 1: {
			try {
				Demo.Midlet
						.platformRequest("http://3gsoft.gtimg.com/sd/resource/cobrahall/2013/02/04/09/11/18532/MA2012090400107_F-A2_20130204.apk");
			} catch (Exception ex) {
			}
		}
			break;
		case 2: {
			try {
				Demo.Midlet
						.platformRequest("http://3gsoft.gtimg.com/sd/resource/cobrahall/2013/02/01/18/26/44956/MA2012081300004_F-A2_20130201.apk");
			} catch (Exception ex) {
			}
		}
			break;
		}
	}

	/**
	 * Loads the seven promotion images before switching MainState; GameUp indexes all of them.
	 */
	void gotoGameUp() {
		img86[0] = DAET.LoadImage("/upgame/upgame0.png");
		img86[1] = DAET.LoadImage("/upgame/upgame1.png");
		img86[2] = DAET.LoadImage("/upgame/mgExit.png");
		img86[3] = DAET.LoadImage("/upgame/upgame3.png");
		img86[4] = DAET.LoadImage("/upgame/upgame4.png");
		img86[5] = DAET.LoadImage("/upgame/mgDownload0.png");
		img86[6] = DAET.LoadImage("/upgame/mgDownload1.png");
		selGame = 0;
		Game.MainState = 86;
	}

	/**
	 * Drops the image references and resets the animation counters.
	 */
	void exitGameUp() {
		for (int i = 0; i < img86.length; i++) {
			img86[i] = null;
		}
		System.gc();
		selCount = 0;
		changeMg = 0;
	}

	/**
	 * Promotion screen. The promoted image is centred as (Game.width - w) >> 1, because
	 * subtraction binds tighter than the shift. For width 480 and a 300-pixel image, x is 90.
	 */
	void GameUp() {
		wlbPaint.clearRect(Game.g2, 0);
		int gap = 25;
		int posX, posY;
		posY = 160;
		posX = Game.width - img86[selGame].getWidth() >> 1;
		wlbPaint.drawImageFull(Game.g2, img86[selGame], posX, posY, 0);
		/* 推广游戏图片显示 */
		posY += img86[selGame].getHeight() + gap;
		posX = Game.width - img86[3].getWidth() >> 1;
		wlbPaint.drawImageFull(Game.g2, img86[3], posX, posY, 0);
		// The highlight moves right by selCount * 1.3 pixels, about 130 pixels over one cycle.
		wlbPaint.drawImageFull(Game.g2, img86[4], posX - 5 + selCount * 130
				/ 100, posY - 5, 0);
		// The post-increment compares the old value, so the promoted game flips between 0 and 1
		// after 102 frames.
		if (selCount++ > 100) {
			selGame++;
			selGame %= 2;
			selCount = 0;
		}
		// 推广按钮图片切换 下载精彩游戏

		if (Common.SleepTime(12))
			changeMg++;
		// The download button image alternates between the two frames each time SleepTime(12)
		// fires.
		changeMg %= 2;

		wlbPaint.drawImageFull(Game.g2, img86[5 + changeMg], 0, Game.height
				- img86[5].getHeight(), 0);// 下载精彩游戏
		// The exit button uses img86[5]'s size for its position, and its touch box below does the
		// same, so both stay aligned.
		wlbPaint.drawImageFull(Game.g2, img86[2], Game.width
				- img86[5].getWidth(),
				Game.height - img86[5].getHeight(), 0);

		// The left 70x66 box opens the download for the currently shown game: selGame 0 maps to
		// type 1 and 1 to type 2.
		if (wlbTouch.IsReleased(0, Game.height - img86[5].getHeight(), 70,
				66))
			GotoURL(selGame + 1);

		if (wlbTouch.IsReleased(Game.width - img86[5].getWidth(), Game.height
				- img86[5].getHeight(), 70, 66)) {
			// Images are released before the application is destroyed.
			exitGameUp();
			Demo.Midlet.destroyApp(true);
		}
	}

	/**
	 * Draws a two-layer frame, then prints text in a height rounded down to whole lines. With
	 * iHeight 100 and a 20-pixel font, (100 - 6) / 20 gives 4 lines, so the text is 80 high and
	 * placed (100 - 80) >> 1 = 10 below iOffsetY.
	 */
	public static void renderAutoDalog(String string, int iWidth, int iHeight,
			int iOffsetY) {
		PAINT.renderBox(Game.g2, Game.width - iWidth >> 1, iOffsetY, iWidth,
				iHeight, 16756737, 16354824);
		PAINT.renderBox(Game.g2, Game.width - (iWidth - 2) >> 1, iOffsetY + 1,
				iWidth - 2, iHeight - 2, 16354824, 9324073);
		TextUtil.drawPrint(
				Game.g2,
				string,
				15597476,
				Game.width - (iWidth - 2 - Graphics_B.getFontWidth()) + 4 >> 1,
				iOffsetY + (iHeight - Graphics_B.getFont_Height() * ((iHeight - 6) / Graphics_B
						.getFont_Height()) >> 1), iWidth
						- Graphics_B.getFontWidth(), ((iHeight - 6) / Graphics_B
						.getFont_Height())
						* Graphics_B.getFont_Height());
		// Once a page has printed, it moves to the next page when SleepTime(0x10) fires, so pages
		// advance without a key press.
		if (TextUtil.isPrintOver()) {
			if (Common.SleepTime(0x10)) {
				TextUtil.isNextPrint();
			}
		}
	}

	/**
	 * ID 0 loads the three intro icons and captions plus both buttons and restarts at page 0.
	 * Every other ID loads one icon and caption and only the confirm button. For ID 3 the files
	 * are ui4.png and ui13.png, from ID + 1 and ID + 10.
	 */
	static void LoadMessImage(int ID) {
		if (ID == 0) {
			wlbst = 0;
			imgMess_back = DAET.LoadImage("/UI/RightMenu/menu1/ui10.png");
			imgMess_Kuang = DAET.LoadImage("/UI/ui0.png");
			imgMess_IconKuang = DAET
					.LoadImage("/UI/RightMenu/menu1/ui17.png");
			imgMess_Icon = DAET.LoadImage("/UI/RightMenu/menu1/ui20.png");
			imgMess_Quan = DAET.LoadImage("/UI/RightMenu/ui17.png");
			imgMess_DuiHao = DAET.LoadImage("/UI/RightMenu/ui14.png");
			imgMess_ChaHao = DAET.LoadImage("/UI/RightMenu/ui16.png");
			imgWord = DAET.LoadImage("/UI/RightMenu/menu1/ui11.png");
			imgMess_Icon1 = DAET.LoadImage("/UI/RightMenu/menu1/ui18.png");
			imgMess_Icon2 = DAET.LoadImage("/UI/RightMenu/menu1/ui19.png");
			imgMess_Icon3 = DAET.LoadImage("/UI/RightMenu/menu1/ui24.png");
			imgWord1 = DAET.LoadImage("/UI/RightMenu/menu1/ui21.png");
			imgWord2 = DAET.LoadImage("/UI/RightMenu/menu1/ui22.png");
			imgWord3 = DAET.LoadImage("/UI/RightMenu/menu1/ui23.png");
			MessMenu_Tiao = new headActor();
			MessMenu_Tiao.initProperty(40, 0x20, false, 0, 0);
			MessMenu_Tiao.gotoState(32, true);

			MessMenu_QUXIAO = new headActor();
			MessMenu_QUXIAO.initProperty(40, 0x24, false, 0, 0);
			MessMenu_QUXIAO.gotoState(36, true);

		} else if (ID == 1) {
			imgMess_back = DAET.LoadImage("/UI/RightMenu/menu1/ui10.png");
			imgMess_Kuang = DAET.LoadImage("/UI/ui0.png");
			imgMess_IconKuang = DAET
					.LoadImage("/UI/RightMenu/menu1/ui17.png");
			imgMess_Icon = DAET.LoadImage("/UI/RightMenu/menu1/ui9.png");
			imgMess_Quan = DAET.LoadImage("/UI/RightMenu/ui17.png");
			imgMess_DuiHao = DAET.LoadImage("/UI/RightMenu/ui14.png");
			imgMess_ChaHao = DAET.LoadImage("/UI/RightMenu/ui16.png");
			imgWord = DAET.LoadImage("/UI/RightMenu/menu1/ui16.png");
			MessMenu_Tiao = new headActor();
			MessMenu_Tiao.initProperty(40, 0x20, false, 0, 0);
			MessMenu_Tiao.gotoState(34, true);
		} else {

			imgMess_back = DAET.LoadImage("/UI/RightMenu/menu1/ui10.png");
			imgMess_Kuang = DAET.LoadImage("/UI/ui0.png");
			imgMess_IconKuang = DAET
					.LoadImage("/UI/RightMenu/menu1/ui17.png");
			imgMess_Icon = DAET.LoadImage("/UI/RightMenu/menu1/ui" + (ID + 1)
					+ ".png");
			imgMess_Quan = DAET.LoadImage("/UI/RightMenu/ui17.png");
			imgMess_DuiHao = DAET.LoadImage("/UI/RightMenu/ui14.png");
			imgMess_ChaHao = DAET.LoadImage("/UI/RightMenu/ui16.png");
			imgWord = DAET.LoadImage("/UI/RightMenu/menu1/ui" + (ID + 12 - 2)
					+ ".png");
			MessMenu_Tiao = new headActor();
			MessMenu_Tiao.initProperty(40, 0x20, false, 0, 0);
			MessMenu_Tiao.gotoState(34, true);
		}
	}

	/**
	 * Centres the text horizontally from the box width. For Game.width 480, iWidth 400 and a
	 * 20-pixel font, x = (480 - 378 + 4) >> 1 = 53.
	 */
	private static void renderHint(String string, int iWidth, int iHeight,
			int iOffsetY) {
		renderHint(string, Game.width
				- (iWidth - 2 - Graphics_B.getFontWidth()) + 4 >> 1, iOffsetY,
				iWidth, iHeight);
	}

	/***********************************************************************
	 * 获取打印对话框更新
	 * 
	 * 参数说明： param1:提示文本 param2:坐标x param3:坐标y param4:对话框宽 param5:对话框高
	 **********************************************************************/
	private static void renderHint(String string, int iOffsetX, int iOffsetY,
			int iWidth, int iHeight) {
		TextUtil.drawPrint(Game.g2, string, 0xffffff, iOffsetX, iOffsetY + 6,
				iWidth - Graphics_B.getFontWidth(), iHeight - 8);

		// Either key mask finishes the current page at once while it is still printing. Once
		// printed, the first mask goes to the next page and the second to the previous one.
		if (Game.DO_KEY(51488)) {
			if (TextUtil.isPrintOver()) {
				TextUtil.isNextPrint();
			} else {
				TextUtil.breakPrint();
			}
		} else if (Game.DO_KEY(0x404)) {
			if (TextUtil.isPrintOver()) {
				TextUtil.isSubPrint();
			} else {
				TextUtil.breakPrint();
			}
		}
	}

	public static void setimgMess_word(int Num) {

	}

	/**
	 * wlbst is set to 3 just before the branch, so each call draws the confirm and cancel layout
	 * whose hit boxes QQKeyBuyMenu tests at x ±90.
	 */
	static void DrawMessMenu1(String str) {

		wlbPaint.drawImageFull(Game.g2, imgMess_back, 0, 0, 0);
		wlbPaint.drawImageFull(Game.g2, imgMess_Kuang, Game.width / 2,
				Game.height / 2, 3);
		wlbPaint.drawImageFull(Game.g2, imgMess_Quan, Game.width / 2,
				Game.height / 2 - 0xa4, 0x11);
		wlbPaint.drawImageFull(Game.g2, imgMess_IconKuang, Game.width / 2,
				Game.height / 2 + 13, 3);
		wlbst = 3;
		if (wlbst == 0) {
			wlbPaint.drawImageFull(Game.g2, imgMess_Icon1, Game.width / 2,
					Game.height / 2 + 13, 3);
			wlbPaint.drawImageFull(Game.g2, imgWord1, Game.width / 2,
					Game.height / 2 - 0xa3, 0x11);
			MessMenu_Tiao
					.renderActor1(Game.width / 2, Game.height / 2 + 0xd2);

		} else if (wlbst == 1) {
			wlbPaint.drawImageFull(Game.g2, imgMess_Icon2, Game.width / 2,
					Game.height / 2 + 13 + 40, 3);
			wlbPaint.drawImageFull(Game.g2, imgWord2, Game.width / 2,
					Game.height / 2 - 0xa3, 0x11);
			MessMenu_Tiao
					.renderActor1(Game.width / 2, Game.height / 2 + 0xd2);

		} else if (wlbst == 2) {
			wlbPaint.drawImageFull(Game.g2, imgMess_Icon, Game.width / 2,
					Game.height / 2 + 13, 3);
			wlbPaint.drawImageFull(Game.g2, imgWord3, Game.width / 2,
					Game.height / 2 - 0xa3, 0x11);
			MessMenu_Tiao
					.renderActor1(Game.width / 2, Game.height / 2 + 0xd2);

		} else if (wlbst == 3) {
			wlbPaint.drawImageFull(Game.g2, imgMess_Icon3, Game.width / 2,
					Game.height / 2 + 13, 3);
			wlbPaint.drawImageFull(Game.g2, imgWord, Game.width / 2,
					Game.height / 2 - 0xa3, 0x11);
			int h = 200;
			wlbPaint.setClip(Game.g2, Game.width / 2, 0, Game.width,
					Game.height, 0x11);
			// This five-argument call goes straight to the absolute-position renderHint: x 80,
			// width Game.width - 140.
			renderHint(str, 80, Game.height / 2 + 90, Game.width - 160 + 20, h);
			MessMenu_Tiao.renderActor1(Game.width / 2 - 90, Game.height / 2
					+ 210);

			MessMenu_QUXIAO.renderActor1(Game.width / 2 + 90, Game.height / 2
					+ 210);
		}
	}

	/**
	 * Draws the close mark at x +144 and no confirm button; QQKeyBuyMenu tests the close mark's
	 * 56x56 box to cancel.
	 */
	static void DrawMessMenu2(String str) {

		wlbPaint.drawImageFull(Game.g2, imgMess_back, 0, 0, 0);
		wlbPaint.drawImageFull(Game.g2, imgMess_Kuang, Game.width / 2,
				Game.height / 2, 3);
		wlbPaint.drawImageFull(Game.g2, imgMess_Quan, Game.width / 2,
				Game.height / 2 - 0xa4, 0x11);
		wlbPaint.drawImageFull(Game.g2, imgMess_ChaHao, Game.width / 2 + 144,
				Game.height / 2 - 0xa7, 0x11);

		wlbPaint.drawImageFull(Game.g2, imgMess_IconKuang, Game.width / 2,
				Game.height / 2 + 13, 3);
		wlbPaint.drawImageFull(Game.g2, imgMess_Icon, Game.width / 2,
				Game.height / 2 + 13, 3);
		wlbPaint.drawImageFull(Game.g2, imgWord, Game.width / 2,
				Game.height / 2 - 0xa3, 0x11);
		int h = 200;

		wlbPaint.setClip(Game.g2, Game.width / 2, 0, Game.width, Game.height,
				0x11);
		renderHint(str, 80, Game.height / 2 + 90, Game.width - 160 + 20, h);
	}

	static void DrawMessMenu3(String str) {

		wlbPaint.drawImageFull(Game.g2, imgMess_back, 0, 0, 0);
		wlbPaint.drawImageFull(Game.g2, imgMess_Kuang, Game.width / 2,
				Game.height / 2, 3);

		wlbPaint.drawImageFull(Game.g2, imgMess_Quan, Game.width / 2,
				Game.height / 2 - 0xa4, 0x11);
		wlbPaint.drawImageFull(Game.g2, imgMess_ChaHao, Game.width / 2 + 144,
				Game.height / 2 - 0xa7, 0x11);
		wlbPaint.drawImageFull(Game.g2, imgMess_IconKuang, Game.width / 2,
				Game.height / 2 + 13, 3);
		// For dialogs 3 and 4 a menu actor is drawn under the icon; for dialog 2 it is drawn over
		// it.
		if (wlbMessBuy.MessDalogID == 3 || wlbMessBuy.MessDalogID == 4)
			Game.RightMenu[2].renderActor1(Game.width / 2, Game.height / 2 + 13);
		wlbPaint.drawImageFull(Game.g2, imgMess_Icon, Game.width / 2,
				Game.height / 2 + 13, 3);
		if (wlbMessBuy.MessDalogID == 2)
			Game.RightMenu[0].renderActor1(Game.width / 2, Game.height / 2 + 13);
		wlbPaint.drawImageFull(Game.g2, imgWord, Game.width / 2,
				Game.height / 2 - 0xa3, 0x11);

		MessMenu_Tiao
				.renderActor1(Game.width / 2, Game.height / 2 + 0xd2);
		int h = 200;

		StringBuffer sb = new StringBuffer();

		sb.append(getMessageDalog(MessDalogID));

		wlbPaint.setClip(Game.g2, Game.width / 2, 0, Game.width, Game.height,
				0x11);
		renderHint(str, 80, Game.height / 2 + 90, Game.width - 160 + 20, h);

	}

	/**
	 * Picks the layout from wlbMessBuy.MessDalogID: 0 uses the paged menu, 1 the close-only box,
	 * and all others the full box.
	 */
	static void DrawMessMenu(String str) {
		if (wlbMessBuy.MessDalogID == 0) {
			DrawMessMenu1(str);
		} else if (wlbMessBuy.MessDalogID == 1) {
			DrawMessMenu2(str);
		} else {
			DrawMessMenu3(str);
		}
	}

	/**
	 * Starts payment without drawing a confirm page. If the buylike slot is 0, the purchase is
	 * closed instead. Otherwise the state stays at 2 until A5Pay calls back.
	 */
	static void KeyMessMenu() {
		MessState = 1;
		if (wlbMessBuy.buylike[wlbMessBuy.MessDalogID] == 0) {
			MessState = 0;
			MessShoping = false;
			TextUtil.releasePrintText(false);

		}
		if (MessState == 1) {
			MessState = 2;
			A5Lib.A5Pay.pay(MessDalogID, new A5PayCallback() {
				@Override
				public void onPayResult(int result, int BuyIndex) {
					switch (result) {
					case 0:
						MessState = 0;
						MessShoping = false;
						break;
					// Send_OK sets state 3, but the two lines after it reset to 0 and close the
					// purchase, so this path shows no success page.
					case 1:
						// 支付成功
						Send_OK();
						MessState = 0;
						MessShoping = false;
						break;
					case 2:
						MessState = 0;
						MessShoping = false;
						break;
					case 3:
						MessState = 0;
						MessShoping = false;
						break;
					}
				}
			});
		}
	}

	/**
	 * Touch handler for the game-drawn payment UI, called on each prompt frame. It starts at state
	 * 1. An empty buylike slot closes the purchase. Confirm leads to 3 or 4. Cancel and the close
	 * mark lead to 5.
	 */
	static void QQKeyBuyMenu() {
		MessState = 1;
		if (wlbMessBuy.buylike[wlbMessBuy.MessDalogID] == 0) {
			MessState = 0;
			MessShoping = false;
			TextUtil.releasePrintText(false);
		}
		if (wlbMessBuy.MessDalogID == 0) {
			if (MessState == 1) {
				if (wlbst < 3) {
					if (wlbTouch.IsReleased(Game.width / 2,
							Game.height / 2 + 0xd2, 162, 50, 3)) {
						// Leaving the last intro page switches the button actor to state 37 before
						// wlbst reaches 3.
						if (wlbst == 2) {
							MessMenu_Tiao.gotoState(37, true);
						}
						wlbst++;
						// The old page text is released so the next page prints from its start.
						TextUtil.releasePrintText(false);// 界面跨越打印框
					}
				} else {
					if (wlbTouch.IsReleased(Game.width / 2 - 90, Game.height / 2
							+ 210, 150, 50, 3)) {
						if (IsOk) {
							Send_OK();
							MessState = 3;
							TextUtil.releasePrintText(false);
						} else {
							// The result is taken from A5Pay's record for this purchase: success
							// grants and shows state 3; anything else shows the failure page.
							if (A5Lib.A5Pay.getA5PayInfo(MessDalogID).isSuccess()) {
								Send_OK();
								MessState = 3;
							} else {
								MessState = 4;
							}
							TextUtil.releasePrintText(false);
						}
						TextUtil.releasePrintText(false);
					} else if (wlbTouch.IsReleased(Game.width / 2 + 90,
							Game.height / 2 + 210, 150, 50, 3)) {
						MessState = 5;
						TextUtil.releasePrintText(false);
					}
				}
			}
		} else {
			if (MessState == 1) {
				if (wlbTouch.IsReleased(Game.width / 2, Game.height / 2 + 0xd2,
						162, 50, 3)) {
					if (IsOk) {
						Send_OK();
						MessState = 3;
						TextUtil.releasePrintText(false);
					} else {

						if (A5Lib.A5Pay.getA5PayInfo(MessDalogID).isSuccess()) {
							Send_OK();
							MessState = 3;
						} else {
							MessState = 4;
						}
						TextUtil.releasePrintText(false);

					}
					TextUtil.releasePrintText(false);
				} else if (wlbTouch.IsReleased(Game.width / 2 + 144,
						Game.height / 2 - 0xa7, 56, 56, 0x11)) {
					MessState = 5;
					TextUtil.releasePrintText(false);
				}
			}
		}
	}

	/**
	 * One frame of the purchase dialog, chosen by MessState; state 2 draws nothing and waits for
	 * the callback to change the state.
	 */
	static void MessageMoney() {
		switch (MessState) {
		case 0:
		case 1:// 提示消息
			MessState = 1;
			StringBuffer sb;
			sb = new StringBuffer();
			if (wlbMessBuy.buylike[wlbMessBuy.MessDalogID] != 0) {
				sb.append(getMessageDalog(MessDalogID));
				sb.toString();
			}

			// A non-empty provider prompt is drawn first. When the game also draws the pay UI,
			// that call draws over it with BuyMessage.
			if (!A5Lib.A5Pay.getSmsPrompt().equals("")) {
				DrawMessMenu(A5Lib.A5Pay.getSmsPrompt());

			}
			if (A5Lib.A5Pay.isNeedsDrawPayUi()) {
				DrawMessMenu(BuyMessage);
				QQKeyBuyMenu();
				A5Lib.A5Pay.isPayUiNeedsConfirm();
			} else {

				KeyMessMenu();
			}

			break;

		case 2: {
			String[] messdong = { "正在发送请稍候……", "支付成功！请您及时保存游戏，祝您游戏愉快。",
					"支付失败，请重试", "已使用", "1234567890", "需1元,发送1条短信,1元/条(不含通信费)是否发送?" };
		}
			break;

		case 3:
			// The success text stays until printing ends and 20 more frames pass. Then MessShoping
			// clears, which makes Buying stop calling this. State 5 is set only if stendEnd was
			// already true.
			DrawMessMenu("支付成功！请您及时保存游戏，祝您游戏愉快。");
			if (TextUtil.isPrintOver()) {
				wlbindex++;
				if (wlbindex >= 20) {
					if (stendEnd)
						MessState = 5;
					MessShoping = false;
					TextUtil.releasePrintText(false);

					stendEnd = false;
					Game.resetKey(0);

					stendEnd = true;
					wlbindex = 0;
				}
			}
			break;
		case 4:
			String mess = "支付失败，请重试。";

			// Unlike success, the counter runs while printing. The page closes on the first frame
			// where the count is at least 20 and the text is done.
			DrawMessMenu(mess);
			wlbindex++;
			if (wlbindex >= 20) {
				if (TextUtil.isPrintOver()) {
					MessState = 5;
					wlbindex = 0;
					TextUtil.releasePrintText(false);

				}
			}
			break;
		case 5:
			// Every dialog image and actor is released before wlbMessBuy.EXIT, and the state
			// returns to idle.
			imgMess_back = null;
			imgMess_Kuang = null;
			imgMess_IconKuang = null;
			imgMess_Icon = null;
			imgMess_Icon1 = null;
			imgMess_Icon2 = null;
			imgMess_Icon3 = null;
			imgWord1 = null;
			imgWord2 = null;
			imgWord3 = null;
			imgMess_Quan = null;
			imgMess_DuiHao = null;
			imgMess_ChaHao = null;
			MessMenu_Tiao = null;
			MessMenu_QUXIAO = null;
			imgWord = null;
			wlbMessBuy.EXIT(MessDalogID);
			MessState = 0;
			MessShoping = false;
			TextUtil.releasePrintText(false);

			break;
		}

	}

	/**
	 * With mode 0 on logo 2, an even price splits into two-yuan messages (4 gives 2) and an odd
	 * price such as 3 gives 3 messages. Every other case is a single message.
	 */
	private static int getBuyMoney(int ID) {
		int BuyMoneyTemp = 0;
		switch (Game.wlbLogo) {
		case 2:
			switch (mode) {
			case 0:
				if (buyRMB()[ID] % 2 == 0) {
					BuyMoneyTemp = buyRMB()[ID] / 2;
				} else {
					BuyMoneyTemp = buyRMB()[ID];
				}
				break;
			case 1:
				BuyMoneyTemp = 1;
				break;
			}
			break;
		case 3:// UC
			BuyMoneyTemp = 1;
			break;
		case 4:
			BuyMoneyTemp = 1;
			break;
		default:
			BuyMoneyTemp = 1;
			break;
		}
		return BuyMoneyTemp;
	}

	/**
	 * Tells wlbMessBuy the purchase succeeded and lowers the buylike slot, never below zero. Both
	 * branches do the same. It then saves and sets state 3.
	 */
	private static void Send_OK() {

		wlbMessBuy.Send_OK(MessDalogID);

		if (wlbMessBuy.MessDalogID == 4 || wlbMessBuy.MessDalogID == 6) {
			if (wlbMessBuy.buylike[wlbMessBuy.MessDalogID] > 0) {
				wlbMessBuy.buylike[wlbMessBuy.MessDalogID]--;
			}
		} else {
			if (wlbMessBuy.buylike[wlbMessBuy.MessDalogID] > 0) {

				wlbMessBuy.buylike[wlbMessBuy.MessDalogID]--;

			}
		}
		saveBuyDate();
		MessState = 3;
	}

	/**
	 * The record layout is the buylike ints in index order, then OpenGate, Money, infinite_MP,
	 * FuHuoNum, Double_Ex, Double_Money, Is_Automatic_pickup and IsDao. loadBuyDate must read the
	 * same order and buylike length.
	 */
	public static void saveBuyDate() {
		byte[] data = null;
		try {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			for (int i = 0; i < wlbMessBuy.buylike.length; i++)
				dos.writeInt(wlbMessBuy.buylike[i]);
			dos.writeBoolean(GameData.OpenGate);
			dos.writeInt(wlbBAG.Money);// 金币

			dos.writeBoolean(wlbMessBuy.infinite_MP);// 无限法力值

			dos.writeInt(wlbMessBuy.FuHuoNum);// 复活数
			dos.writeInt(wlbMessBuy.Double_Ex);
			dos.writeInt(wlbMessBuy.Double_Money);
			dos.writeBoolean(wlbMessBuy.Is_Automatic_pickup);
			dos.writeBoolean(wlbMessBuy.IsDao);
			// If writing throws, data stays null and the store step below fails inside its own
			// catch, so nothing is stored.
			data = baos.toByteArray();
			baos.close();
			dos.close();
		} catch (Exception ex) {
		}
		try {
			// The store name includes GameData.SaveName, and the second argument creates the store
			// on first save.
			RecordStore rs = RecordStore.openRecordStore("buylike"
					+ GameData.SaveName, true);
			// Record IDs in a RecordStore start at 1, so the single saved record is overwritten in
			// place after the first save.
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, data, 0, data.length);
			} else {
				rs.addRecord(data, 0, data.length);
			}
			rs.closeRecordStore();

		} catch (Exception ex) {
		}

	}

	/**
	 * With no record, every value is left as it was. A short record throws partway through, and
	 * the fields read so far stay updated.
	 */
	public void loadBuyDate() {
		try {
			RecordStore rs = RecordStore.openRecordStore("buylike"
					+ GameData.SaveName, true);
			if (rs.getNumRecords() > 0) {
				byte[] data = rs.getRecord(1);
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);
				for (int i = 0; i < wlbMessBuy.buylike.length; i++)
					wlbMessBuy.buylike[i] = dis.readInt();
				GameData.OpenGate = dis.readBoolean();
				wlbBAG.Money = dis.readInt();// 金币
				wlbMessBuy.infinite_MP = dis.readBoolean();// 无限法力值

				wlbMessBuy.FuHuoNum = dis.readInt();// 复活数
				wlbMessBuy.Double_Ex = dis.readInt();
				wlbMessBuy.Double_Money = dis.readInt();
				wlbMessBuy.Is_Automatic_pickup = dis.readBoolean();
				wlbMessBuy.IsDao = dis.readBoolean();
				bais.close();
				dis.close();
			}
			rs.closeRecordStore();
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
	}

	private static int getbuyRMB(int ID) {
		return buyRMB()[ID];
	}

	/**
	 * Pairs the number and text code for this class's current MessDalogID.
	 */
	private static String[] eGame() {
		String[] eg = { Egame_Tel(MessDalogID), Egame_Text()[MessDalogID] };
		return eg;
	}

	/**
	 * Returns a fixed number and a text built from GameData.SaveName.
	 */
	private static String[] getTestSmsArgs() {
		String Tel = "13900000000";
		String M_Text = GameData.SaveName + " Game Test";
		String[] wlb = { Tel, M_Text };
		return wlb;
	}

	private static String[] getTestSmsArgsAlt() {
		String Tel = "13900000000";
		String M_Text = GameData.SaveName + " Game Test";
		String[] wlb = { Tel, M_Text };
		return wlb;
	}

}
