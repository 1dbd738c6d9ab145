/*
 * Exercises the menus around play (pause, settings, help and about, shop, outfits, achievements,
 * exit) by tapping a Robolectric activity with native graphics. Each test checks Game's static
 * state, the saved records and screenshots. Two shadow classes replace the community and
 * more-games calls by adding a name to sent, so a test can assert which commands ran and in what
 * order. instrumentedPackages makes Robolectric instrument those library packages so the shadows
 * take effect. Helpers reach the chapter menu, start level 1-1, read the first record of a store
 * and clear all achievement state.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.api.rms.RecordStore;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;
import cn.emagsoftware.gamecommunity.api.GameCommunity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import wlb.wlbHeroPop;
import wlb.Bag.wlbBAG;

/** Menus around play: pause, settings, help/about, shop, outfits, achievements, exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {MenusTest.Community.class, MenusTest.MoreGames.class},
		instrumentedPackages = {"cn.emagsoftware.gamecommunity.api", "cn.cmgame.billing.api"})
public class MenusTest {

	/** Records the community commands that the stand-ins receive. */
	static final List<String> sent = new ArrayList<>();

	// Each method records a name instead of opening the community; openAchievement records the id
	// it is given, and the win test compares that id.
	@Implements(GameCommunity.class)
	public static class Community {
		@Implementation
		protected static void launchGameCommunity(Activity activity) {
			sent.add("community");
		}

		@Implementation
		protected static void launchGameRecommend(Activity activity) {
			sent.add("recommend");
		}

		@Implementation
		protected static void openAchievement(String id) {
			sent.add(id);
		}
	}

	// Records "more" in place of the more-games screen.
	@Implements(GameInterface.class)
	public static class MoreGames {
		@Implementation
		protected static void viewMoreGames(Context context) {
			sent.add("more");
		}
	}

	// Taps the middle of the title and waits up to 30 frames for the chapter menu, state 29.
	static Player chapters() {
		Player player = Player.title();
		player.tap(240, 400);
		assertTrue(player.until(29, 30));
		return player;
	}

	/** Level 1-1 running: through the intro and tutorial the first time, else the level grid. */
	static Player level() {
		Player player = chapters();
		player.tap(240, 90);
		// State 30 is the level grid, where (90, 230) is cell 1-1; states 38 and 39 are advanced
		// by a tap in the middle; any other state just runs a frame. The 200-frame bound makes a
		// stuck state fail at the assertion below instead of hanging.
		for (int i = 0; i < 200 && Game.MainState != 7; i++) {
			if (Game.MainState == 30) {
				player.tap(90, 230);
			} else if (Game.MainState == 38 || Game.MainState == 39) {
				player.tap(240, 400);
			} else {
				player.frame();
			}
		}
		assertEquals(7, Game.MainState);
		// A few frames so the level has updated and drawn before the test taps.
		player.frames(3);
		return player;
	}

	/** Saves the next frame, which shows what the last tap changed. */
	static void look(Player player, String name) throws Exception {
		player.frame();
		player.shot(name);
	}

	static ByteBuffer record(String name) throws Exception {
		// false asks for no new store to be made; record 1 is the first record, and ByteBuffer
		// reads ints big-endian, the same order in which DataOutputStream writes them.
		return ByteBuffer.wrap(RecordStore.openRecordStore(name, false).getRecord(1));
	}

	static Actor hero() {
		return GameScreen.act[Game.HeroPoint];
	}

	// Column 3 of each achievement row is its status, as the tests below use it: 0 not earned, 1
	// earned, 2 seen once the list is left.
	static void noAchievements() {
		Arrays.fill(Game.Achieve_TJ, 0);
		Arrays.fill(Game.Achieve_YD, false);
		for (int[] row : Game.Achieve_Date) {
			row[3] = 0;
		}
	}

	@Test
	public void pauseAndResumeKeepsTheLevel() throws Exception {
		Player player = level();
		// (450, 770) is the pause button. The hero's y is kept to show that nothing moves while
		// paused.
		player.tap(450, 770);
		assertEquals(33, Game.MainState);
		int y = hero().getYpos();
		player.frames(5);
		look(player, "pause_menu");
		// Resuming goes through the countdown (35) with the hero still in place; once play (7) is
		// back, y has dropped, so the climb has gone on.
		player.tap(425, 750);
		assertEquals(35, Game.MainState);
		assertEquals(y, hero().getYpos());
		assertTrue(player.until(7, 40));
		player.frames(3);
		assertTrue(hero().getYpos() < y);
	}

	@Test
	public void quitFromThePauseMenuGoesToTheLevelGrid() throws Exception {
		Player player = level();
		player.tap(450, 770);
		player.tap(120, 467);
		player.frames(5);
		look(player, "grid");
		assertEquals(30, Game.MainState);
	}

	@Test
	public void settingsToggleSoundIconAndMusic() throws Exception {
		List<ShadowMediaPlayer> music = new ArrayList<>();
		// The media info provider lets each player accept its source, and the create listener
		// collects each player's shadow, so the last shadow in the list is the current music.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> music.add(shadow));
		Player player = Player.title();
		assertTrue(Game.s_bIsSound);
		// (50, 750) on the title opens settings (36). (240, 467) toggles the sound: icon state 10
		// with the music ended, then 6 with the music started.
		player.tap(50, 750);
		player.frame();
		assertEquals(36, Game.MainState);
		player.tap(240, 467);
		look(player, "sound_off");
		assertFalse(Game.s_bIsSound);
		assertEquals(10, Game.LeftMenuAct[2].ActorState);
		assertEquals(ShadowMediaPlayer.State.END, music.get(music.size() - 1).getState());
		player.tap(240, 467);
		assertTrue(Game.s_bIsSound);
		assertEquals(6, Game.LeftMenuAct[2].ActorState);
		assertEquals(ShadowMediaPlayer.State.STARTED, music.get(music.size() - 1).getState());
	}

	@Test
	public void helpAndAboutFromThePauseMenuReturnThere() throws Exception {
		Player player = level();
		player.tap(450, 770);
		player.tap(360, 467);
		player.tap(120, 467);
		player.frames(2);
		look(player, "help");
		assertEquals(11, Game.MainState);
		assertEquals(0, Game.s_byInfo);
		player.tap(430, 750);
		assertEquals(33, Game.MainState);
		player.tap(360, 467);
		player.frames(2);
		look(player, "about");
		assertEquals(1, Game.s_byInfo);
		player.tap(430, 750);
		player.frames(2);
		look(player, "back_to_pause");
		assertEquals(33, Game.MainState);
		// Back from about returns to the pause menu with MenuItem 1.
		assertEquals(1, Game.MenuItem);
	}

	@Test
	public void shopSellsASkillChargeForGold() throws Exception {
		Player player = chapters();
		// The price traced: 500 gold falls to 200, so the charge costs 300. The new count is saved
		// at once as the first int of the skill store.
		wlbBAG.Money = 500;
		int charges = wlbHeroPop.getSkillNum(0);
		player.tap(50, 750);
		assertEquals(34, Game.MainState);
		player.tap(165, 120);
		player.tap(240, 610);
		look(player, "bought");
		assertEquals(200, wlbBAG.Money);
		assertEquals(charges + 1, wlbHeroPop.getSkillNum(0));
		assertEquals(charges + 1, record("SGRZ_HEROSKILL0").getInt(0));
	}

	@Test
	public void outfitBoughtInALevelChangesTheHeroAtOnce() throws Exception {
		Player player = level();
		// The outfit costs exactly 10000. The hero's actor type becomes 48 while in the level, and
		// the last byte of the inset record stores that type.
		wlbBAG.Money = 10000;
		player.tap(30, 770);
		assertEquals(34, Game.MainState);
		player.tap(255, 120);
		player.tap(400, 380);
		player.tap(240, 610);
		look(player, "outfit");
		assertEquals(0, wlbBAG.Money);
		assertTrue(Game.Hero_Clothes[1]);
		assertEquals(48, hero().ActorType);
		ByteBuffer inset = record("SGRZ_inset");
		assertEquals(48, inset.get(inset.limit() - 1));
		player.tap(430, 750);
		assertTrue(player.until(7, 40));
		look(player, "hero_in_outfit");
	}

	@Test
	public void achievementListScrollsAndMarksNewOnesSeen() throws Exception {
		Player player = chapters();
		noAchievements();
		// With counter 0 at 1, opening the list (37) earns row 0 and shows one achievement. An
		// upward drag makes AchievementTouchY negative, and leaving to the chapter menu (29) marks
		// the row seen (2).
		Game.Achieve_TJ[0] = 1;
		player.tap(240, 750);
		assertEquals(37, Game.MainState);
		assertEquals(1, Game.Achieve_NUM);
		assertEquals(1, Game.Achieve_Date[0][3]);
		player.drag(240, 600, 240, 300);
		look(player, "achievements");
		assertTrue(Game.AchievementTouchY < 0);
		player.tap(430, 750);
		assertEquals(29, Game.MainState);
		assertEquals(2, Game.Achieve_Date[0][3]);
	}

	@Test
	public void winCrossingThresholdsEarnsAchievementsAndATier() throws Exception {
		sent.clear();
		Player player = level();
		noAchievements();
		// Counters 10 and 11 and the gold are set just below the thresholds, so the win's
		// additions cross them. The test expects rows 0, 20, 24 and 28 to be earned, row 21 not,
		// and only the id "3336" to be opened.
		Game.Achieve_TJ[10] = 10;
		Game.Achieve_TJ[11] = 10;
		wlbBAG.Money = 29999;
		assertTrue(player.until(31, 300));
		// WinState 8 is the state in which the achievement popup shows.
		for (int i = 0; i < 40 && Game.WinState != 8; i++) {
			player.frame();
		}
		assertTrue(Game.Win_achieve.Virtue[3]);
		look(player, "achievement_popup");
		for (int row : new int[] {0, 20, 24, 28}) {
			assertEquals(1, Game.Achieve_Date[row][3]);
		}
		assertEquals(0, Game.Achieve_Date[21][3]);
		assertEquals(Arrays.asList("3336"), sent);
		// Waits out the popup before the save is read; the status of row 0 is at byte 4 + 52 + 4 +
		// 4 + 12 = 76.
		for (int i = 0; i < 40 && Game.WinState == 8; i++) {
			player.frame();
		}
		// Statuses follow the 13 counters: row 0's status is the 4th int of its row.
		assertEquals(1, record("SGRZ_Achieve").getInt(4 + 13 * 4 + 4 + 4 + 3 * 4));
	}

	@Test
	public void hidingTheAppShowsThePauseOverlayUntilATap() throws Exception {
		Player player = level();
		// Pausing and resuming the activity stands for hiding the app. Play stays in state 7 under
		// the paused overlay until a tap, which goes through the countdown (35).
		player.controller.pause();
		player.controller.resume();
		player.frames(3);
		look(player, "paused_overlay");
		assertTrue(Game.s_bGAME_PAUSED);
		assertEquals(7, Game.MainState);
		player.tap(240, 400);
		assertFalse(Game.s_bGAME_PAUSED);
		assertEquals(35, Game.MainState);
		assertTrue(player.until(7, 40));
	}

	@Test
	public void titleIconsRunTheCommunityCommands() throws Exception {
		sent.clear();
		Player player = Player.title();
		look(player, "title");
		// The three icons on the right of the title, bottom to top, record "more", "community" and
		// "recommend", and the title (5) stays.
		player.tap(425, 745);
		player.tap(425, 645);
		player.tap(425, 545);
		player.frames(2);
		assertEquals(Arrays.asList("more", "community", "recommend"), sent);
		assertEquals(5, Game.MainState);
	}

	@Test
	public void backKeyOpensTheExitScreen() throws Exception {
		Player player = Player.title();
		// Back opens the exit screen (40). (330, 535) cancels to the title, and (147, 535)
		// confirms; the finish is posted, so the looper is idled before isFinishing is checked.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		player.controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
		player.frame();
		look(player, "exit");
		assertEquals(40, Game.MainState);
		player.tap(330, 535);
		assertEquals(5, Game.MainState);
		player.controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
		player.tap(147, 535);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(player.controller.get().isFinishing());
	}

	// Rules

	@Test
	public void priceCheckRefusesShortGoldAndTakesTheExactPrice() throws Exception {
		Player player = chapters();
		int charges = wlbHeroPop.getSkillNum(1);
		// The price traced: 199 gold is refused with isMoneyNot set and nothing changed. After 12
		// frames, exactly 200 buys the charge and leaves 0.
		wlbBAG.Money = 199;
		player.tap(50, 750);
		player.tap(165, 120);
		player.tap(400, 380);
		player.tap(240, 610);
		look(player, "rule_not_enough");
		assertTrue(Game.isMoneyNot);
		assertEquals(199, wlbBAG.Money);
		assertEquals(charges, wlbHeroPop.getSkillNum(1));
		player.frames(12);
		wlbBAG.Money = 200;
		player.tap(240, 610);
		assertEquals(0, wlbBAG.Money);
		assertEquals(charges + 1, wlbHeroPop.getSkillNum(1));
	}

	@Test
	public void anOwnedOutfitIsChosenForFree() throws Exception {
		Player player = chapters();
		// Clothes index 2 is already owned, so choosing it sets hero_ID to 49 with 0 gold and
		// without isMoneyNot.
		Game.Hero_Clothes[2] = true;
		wlbHeroPop.hero_ID = 0;
		wlbBAG.Money = 0;
		player.tap(50, 750);
		player.tap(255, 120);
		player.tap(110, 380);
		player.tap(240, 610);
		assertFalse(Game.isMoneyNot);
		assertEquals(49, wlbHeroPop.hero_ID);
		assertEquals(0, wlbBAG.Money);
	}

	@Test
	public void anAchievementUnlocksOnlyWhenItsCounterReachesTheThreshold() {
		// title() loads the state. Row 20 checks counter 10 against 10: 9 leaves status 0, and 10
		// sets status 1.
		Player.title();
		noAchievements();
		Game.Achieve_TJ[10] = 9;
		Game.AchieveActivate(20);
		assertEquals(0, Game.Achieve_Date[20][3]);
		Game.Achieve_TJ[10] = 10;
		Game.AchieveActivate(20);
		assertEquals(1, Game.Achieve_Date[20][3]);
	}
}
