/*
 * Plays levels 1-1 and 1-2 from the title through Player taps and frames, checking Game's static
 * state. The tests cover grid locking, tutorial page counts, wall jumps, scoring, win rewards and
 * saving, the win-screen buttons, and deaths. The helpers chain together: startLevelOne reaches
 * gate 101, tutorial taps through the pages and waits for play (7), win waits for the win screen
 * (31), and levelTwo links them into gate 102.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.TYRZQSG.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wlb.Bag.wlbBAG;
import wlb.wlbScreenEffect;

/** Jobs of level 1-1 and 1-2, played from the title by taps. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/** Title, chapter menu, chapter 1 (its intro or the grid's cell 1-1). */
	static Player startLevelOne() {
		Player p = Player.title();
		p.tap(240, 400);
		assertTrue(p.until(29, 30));
		p.tap(240, 90);
		// Chapter 1 opens either the intro (39) or the grid (30); tapWhile keeps tapping cell 1-1
		// or the intro page until the state changes.
		for (int i = 0; i < 40 && Game.MainState == 29; i++) {
			p.frame();
		}
		assertTrue(Game.MainState == 30 ? p.tapWhile(30, 90, 230, 30) : p.tapWhile(39, 240, 400, 5));
		assertEquals(101, Game.gate);
		return p;
	}

	/** Taps through the tutorial to the countdown; gives the number of pages shown. */
	static int pages(Player p) {
		assertTrue(p.until(38, 30));
		int pages = 0;
		for (int i = 0; i < 60 && Game.MainState == 38; i++) {
			// TeachingState counts pages from 0, so the highest value plus one is the number of
			// pages shown.
			pages = Math.max(pages, Demo.game.TeachingState + 1);
			p.tap(240, 400);
		}
		assertEquals(35, Game.MainState);
		return pages;
	}

	/** Through the tutorial pages and the countdown into play. */
	static void tutorial(Player p) {
		pages(p);
		assertTrue(p.until(7, 30));
	}

	/** Climbs to the top and waits for the win screen's count-up and stars. */
	static void win(Player p) {
		assertTrue(p.until(31, 300));
		p.frames(60);
	}

	static Actor hero() {
		return Game.act[Game.HeroPoint];
	}

	/** Wins 1-1 and goes on to 1-2 by the win screen's "next". */
	static Player levelTwo() {
		Player p = startLevelOne();
		tutorial(p);
		win(p);
		p.tap(120, 560);
		assertEquals(102, Game.gate);
		tutorial(p);
		return p;
	}

	@Test
	public void gridStartsOpenLevelsOnlyAndClosesToChapters() {
		Player p = Player.title();
		Game.Isinset[0] = true;
		p.tap(240, 400);
		p.until(29, 30);
		p.tap(240, 90);
		assertTrue(p.until(30, 40));
		p.frames(20);
		// Cell 1-2 stays locked until 1-1 is won, so the tap leaves the grid open.
		p.tap(240, 230); // 1-2, locked
		p.frames(5);
		assertEquals(30, Game.MainState);
		p.tap(430, 730);
		assertTrue(p.until(29, 30));
		p.tap(240, 90);
		assertTrue(p.until(30, 40));
		assertTrue(p.tapWhile(30, 90, 230, 30));
		assertEquals(101, Game.gate);
	}

	@Test
	public void tutorialPagesThenCountdownThenPlay() {
		Player p = startLevelOne();
		boolean fadingIn = false;
		for (int i = 0; i < 30 && Game.MainState != 38; i++) {
			p.frame();
			fadingIn |= Demo.game.pass == 10 && wlbScreenEffect.getScreenType() == 0;
		}
		assertTrue("the level shows through a fade", fadingIn);
		// Level 1-1 shows two tutorial pages, and 1-2, reached by "next", shows one.
		assertEquals(2, pages(p));
		assertTrue(p.until(7, 30));
		win(p);
		p.tap(120, 560);
		assertEquals(1, pages(p));
		assertTrue(p.until(7, 30));
	}

	/** Jumps from 1-2's left wall after the given frames: 8 meets its spike, 23 its bomb. */
	static void jumpAfter(Player p, int frames) {
		p.frames(frames);
		p.tap(240, 400);
	}

	static boolean landed(Player p) {
		for (int i = 0; i < 20 && hero().ActorState != 0; i++) {
			p.frame();
		}
		return hero().ActorState == 0;
	}

	@Test
	public void tapJumpsToTheOtherWallAndAnAirTapJumpsBackOnce() {
		Player p = startLevelOne();
		tutorial(p);
		Actor h = hero();
		int left = h.getXpos();
		p.tap(240, 400);
		assertTrue(h.getXpos() > left);
		assertTrue(landed(p));
		int right = h.getXpos();
		assertTrue(right > left);
		// Both walls stay in view: the camera does not follow the hero sideways.
		assertTrue((left >> 8) - GameScreen.CameraX >= 0 && (right >> 8) - GameScreen.CameraX < Game.width);
		// From the right wall a tap leaves it and a tap in the air turns back (Hero_MOVE_Down1). A
		// third tap in the air does nothing, so the hero lands on the right wall again.
		p.tap(240, 400);
		p.tap(240, 400);
		assertEquals(ActorHero.Hero_MOVE_Down1, h.ActorState);
		p.tap(240, 400);
		assertTrue(landed(p));
		assertEquals(right, h.getXpos());
	}

	@Test
	public void flyingThroughFruitScores() {
		Player p = startLevelOne();
		tutorial(p);
		assertEquals(0, Game.Points);
		assertTrue(p.until(31, 300));
		// The fruit on the way to the top of 1-1 is worth 8 points in total.
		assertEquals(8, Game.Points);
	}

	@Test
	public void reachingTheTopWinsStarsGoldUnlockAndSaves() {
		Player p = startLevelOne();
		tutorial(p);
		int gold = wlbBAG.Money;
		win(p);
		// The 8 points become 8 gold. Row [0][0][1] holds 1-1's 3 stars and [0][1][0] opens 1-2.
		// Clearing these in memory and reloading the title brings them back, which shows they were
		// saved.
		assertEquals(8, Demo.game.WinPoints);
		assertEquals(gold + 8, wlbBAG.Money);
		assertEquals(3, Game.LittleGate_Data[0][0][1]);
		assertEquals(1, Game.LittleGate_Data[0][1][0]);
		Game.LittleGate_Data[0][0][1] = 0;
		Game.LittleGate_Data[0][1][0] = 0;
		wlbBAG.Money = 0;
		Player.title();
		assertEquals(3, Game.LittleGate_Data[0][0][1]);
		assertEquals(1, Game.LittleGate_Data[0][1][0]);
		assertEquals(gold + 8, wlbBAG.Money);
	}

	@Test
	public void afterAWinNextAchievementsAndBack() {
		Player p = levelTwo();
		win(p);
		p.tap(240, 560);
		assertEquals(37, Game.MainState);
		p.tap(430, 750);
		assertEquals(31, Game.MainState);
		p.tap(120, 560); // past 1-2: the trial lock, billing answers unpaid
		p.frames(5);
		assertEquals(31, Game.MainState);
		assertEquals(102, Game.gate);
		assertFalse(GameData.OpenGate);
		// (360, 560) on the win screen returns to the grid.
		p.tap(360, 560);
		assertTrue(p.until(30, 30));
	}

	@Test
	public void deathRetryReloadsTheLevelAndBackReturnsToTheGrid() {
		Player p = levelTwo();
		// Jumping after 23 frames meets the bomb and leads to the death screen (32). (360, 560)
		// reloads 1-2 through state 2, and (120, 560) returns to the grid.
		jumpAfter(p, 23);
		assertTrue(p.until(32, 30));
		p.frames(40);
		p.tap(360, 560);
		assertEquals(2, Game.MainState);
		assertEquals(102, Game.gate);
		tutorial(p);
		jumpAfter(p, 23);
		assertTrue(p.until(32, 30));
		p.frames(40);
		p.tap(120, 560);
		assertTrue(p.until(30, 30));
	}

	@Test
	public void spikesKill() {
		Player p = levelTwo();
		// Counter 11 counts spike deaths; one death adds 1.
		int spikes = Game.Achieve_TJ[11];
		jumpAfter(p, 8);
		assertTrue(p.until(32, 30));
		assertEquals(spikes + 1, Game.Achieve_TJ[11]);
	}
}
