/*
 * Runs each purchase offer through the game's own screens. Each test boots to the title, sets a
 * trial state, taps an offer and checks that the billing dialog opens and then closes.
 * GameInterface.paid chooses the billing answer: unpaid tests check that nothing is unlocked or
 * granted, and paid tests check the grant and then restart with Player.title() to see it read
 * back. The game's statics outlive each test in the JVM, so start() overwrites the purchase state
 * and unpaid() clears paid after every test.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import wlb.wlbHeroPop;

/** Purchases through A5Lib and the China Mobile billing stand-in, unpaid unless a test pays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {

	/**
	 * Tests that restart replace this with a new Player, and the helpers always act on the current
	 * one.
	 */
	private Player player;

	/**
	 * paid is a static that would otherwise carry into the next test in the same JVM and make its
	 * billing answer succeed.
	 */
	@After
	public void unpaid() {
		GameInterface.paid = false;
	}

	/** Boots to the title and sets the trial state with the first levels of chapter 1 unlocked. */
	private void start(int unlocked) {
		player = Player.title();
		GameData.OpenGate = false;
		wlbMessBuy.IsDao = false;
		wlbMessBuy.buylike = new int[] { 1, -1, 1, -1, -1 };
		Game.Isinset[0] = true;
		// For example, start(3) marks levels 1-1 to 1-3 as open (flag 1) and levels 1-4 to 1-9 as
		// locked (flag 0).
		for (int i = 0; i < 9; i++) {
			Game.LittleGate_Data[0][i][0] = (short) (i < unlocked ? 1 : 0);
		}
	}

	/**
	 * Taps the middle of the title to reach state 29, then taps near the top to reach the level
	 * grid (state 30), and plays 10 frames so the grid is settled before any tap.
	 */
	private void grid() {
		player.tap(240, 400);
		assertTrue(player.until(29, 20));
		player.tap(240, 90);
		assertTrue(player.until(30, 30));
		player.frames(10);
	}

	/** Taps an offer: its dialog opens, and the billing answer closes it on the next frame. */
	private void buy(int x, int y, int dialog) {
		player.tap(x, y);
		assertTrue(MessBuy.IsBuy());
		assertEquals(dialog, wlbMessBuy.MessDalogID);
		// Player.frame idles the main looper, and that is where the queued billing answer is
		// delivered.
		player.frame();
		assertFalse(MessBuy.IsBuy());
	}

	@Test
	public void levelPastTrialAsksActivationAndUnpaidKeepsLock() throws Exception {
		start(3);
		grid();
		// Dialog 0 is the activation offer; with paid unset its failed answer must leave the game
		// on the grid.
		buy(390, 230, 0);
		assertEquals(30, Game.MainState);
		buy(90, 230, 0);
		player.frames(5);
		player.shot("purchase-grid-after-unpaid");
		assertEquals(30, Game.MainState);
		assertFalse(GameData.OpenGate);
	}

	@Test
	public void paidActivationStartsTappedLevelAndIsSaved() {
		start(3);
		grid();
		GameInterface.paid = true;
		buy(390, 230, 0);
		assertTrue(GameData.OpenGate);
		assertEquals(103, Game.gate);
		assertTrue(player.until(7, 100));
		// Clears the flag in memory only, so the check after the restart proves that the
		// activation was read back from the save.
		GameData.OpenGate = false;
		player = Player.title();
		assertTrue(GameData.OpenGate);
	}

	@Test
	public void winNextPastTrialAsksActivationAndLockSurvivesRestart() throws Exception {
		start(2);
		grid();
		player.tap(240, 230);
		assertFalse(MessBuy.IsBuy());
		assertTrue(player.until(38, 40));
		// Taps the middle of the screen at most 10 times, stopping as soon as the game leaves
		// state 38.
		for (int i = 0; i < 10 && Game.MainState == 38; i++) {
			player.tap(240, 400);
		}
		assertTrue(player.until(31, 200));
		player.frames(30);
		// Winning 1-2 opens 1-3 in the level data even without activation; only moving on to it is
		// gated.
		assertEquals(1, Game.LittleGate_Data[0][2][0]);
		buy(120, 560, 0);
		player.frames(5);
		player.shot("purchase-win-after-unpaid");
		assertEquals(31, Game.MainState);
		// A fresh start must keep the lock: the same grid tap now asks for activation again and
		// the game stays on the grid.
		player = Player.title();
		grid();
		buy(240, 230, 0);
		assertEquals(30, Game.MainState);
		assertFalse(GameData.OpenGate);
	}

	/** Plays level 1-7 after activation until the bomb kills the hero and the revive is offered. */
	private void dieWithActivation() {
		start(7);
		GameData.OpenGate = true;
		grid();
		player.tap(90, 610);
		assertTrue(player.until(7, 100));
		// Plays up to 100 frames until the bomb kills the hero and the revive dialog (id 1)
		// appears while the level is still running.
		for (int i = 0; i < 100 && !MessBuy.IsBuy(); i++) {
			player.frame();
		}
		assertTrue(MessBuy.IsBuy());
		assertEquals(1, wlbMessBuy.MessDalogID);
		assertEquals(7, Game.MainState);
		// Delivers the revive answer, so callers see the state after paid or unpaid billing.
		player.frame();
	}

	@Test
	public void unpaidReviveLeadsToDieScreen() throws Exception {
		dieWithActivation();
		assertTrue(player.until(32, 10));
		player.frames(10);
		player.shot("purchase-die-after-unpaid-revive");
	}

	@Test
	public void paidReviveLaunchesHeroWithShieldAndKeepsSwordOffer() throws Exception {
		GameInterface.paid = true;
		dieWithActivation();
		// ActorType 39 is the type PowerUpTest takes as the launched hero, and a HeroBaoHu_ID
		// other than -1 means a shield is on.
		Actor hero = Game.act[Game.HeroPoint];
		assertEquals(39, hero.ActorType);
		assertEquals(2, hero.ActorState);
		assertTrue(hero.HeroBaoHu_ID != -1);
		assertEquals(1, wlbMessBuy.buylike[2]);
		player.frames(3);
		player.shot("purchase-revived");
		assertTrue(player.until(31, 100));
	}

	private void shop() {
		grid();
		player.tap(70, 730);
		assertTrue(player.until(34, 10));
		player.tap(70, 120);
	}

	@Test
	public void shopOffersGrantNothingUnpaid() throws Exception {
		start(1);
		shop();
		int skill0 = wlbHeroPop.getSkillNum(0);
		int skill1 = wlbHeroPop.getSkillNum(1);
		buy(200, 273, 2);
		buy(280, 453, 3);
		buy(200, 633, 4);
		player.frames(5);
		player.shot("purchase-shop-after-unpaid");
		assertEquals(34, Game.MainState);
		assertFalse(wlbMessBuy.IsDao);
		assertEquals(skill0, wlbHeroPop.getSkillNum(0));
		assertEquals(skill1, wlbHeroPop.getSkillNum(1));
	}

	@Test
	public void paidShopItemsAreGrantedSavedAndSwordOnlyOnce() throws Exception {
		start(1);
		shop();
		GameInterface.paid = true;
		int skill0 = wlbHeroPop.getSkillNum(0);
		int skill1 = wlbHeroPop.getSkillNum(1);
		buy(200, 273, 2);
		buy(280, 453, 3);
		buy(200, 633, 4);
		player.frames(5);
		player.shot("purchase-shop-after-paid");
		// Once the blade is owned, the same offer opens no dialog, so it can be bought only once.
		player.tap(200, 273);
		assertFalse(MessBuy.IsBuy());
		// Undoes the grants in memory so the restart must restore IsDao and the extra 20 charges
		// per skill from the save.
		wlbMessBuy.IsDao = false;
		wlbHeroPop.setSkillNum(0, skill0);
		wlbHeroPop.setSkillNum(1, skill1);
		player = Player.title();
		assertTrue(wlbMessBuy.IsDao);
		assertEquals(skill0 + 20, wlbHeroPop.getSkillNum(0));
		assertEquals(skill1 + 20, wlbHeroPop.getSkillNum(1));
	}

	@Test
	public void whileAwaitingPayAnswerTapsAreDropped() {
		start(3);
		grid();
		player.tap(390, 230);
		// Painting without running the main looper keeps the billing answer queued.
		for (int i = 0; i < 4; i++) {
			// The press goes in on the second paint and the release on the third, both while the
			// dialog is waiting for its answer.
			if (i == 1) {
				player.press(430, 750);
			} else if (i == 2) {
				player.release(430, 750);
			}
			player.canvas.paint(Game.g2);
		}
		// Four paints without a looper idle must not close the dialog; the ten full frames that
		// follow do, and the dropped tap must not have moved the game off the grid.
		assertTrue(MessBuy.IsBuy());
		player.frames(10);
		assertFalse(MessBuy.IsBuy());
		assertEquals(30, Game.MainState);
	}
}
