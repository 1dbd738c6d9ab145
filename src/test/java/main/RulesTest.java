/*
 * Exercises game rules directly, not through screens. GotoWin is called with set scores to check
 * stars and unlocks, and levels 1-2 and 1-1 are played to check bombs against shields and blades
 * and to count double-scored fruit.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.TYRZQSG.Demo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules under the level jobs: stars, unlocks, bombs, double score. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Skips play: sets the chapter, level and score the win uses, then runs the game's win step
	 * directly.
	 */
	static void winWith(int chapter, int level, int points) {
		Game.GateMenu_Index = chapter;
		Game.LittleGate_index = level;
		Game.Points = points;
		Demo.game.GotoWin();
	}

	@Test
	public void starsNeedScoresStrictlyAboveTheLevelsThresholds() {
		Player.title();
		// For 1-3 the thresholds are 0, 90 and 110, and a score must be strictly above one to earn
		// it. So 0 gives 0 stars, 90 gives 1, 110 gives 2 and 111 gives 3.
		int[][] pointsStars = {{0, 0}, {1, 1}, {90, 1}, {110, 2}, {111, 3}}; // 1-3: 0, 90, 110
		for (int[] ps : pointsStars) {
			winWith(0, 2, ps[0]);
			assertEquals(ps[1], Game.LittleGate_Data[0][2][1]);
		}
	}

	@Test
	public void winningAChaptersLastLevelUnlocksTheNextChapter() {
		Player.title();
		winWith(0, 8, 1);
		assertEquals(1, Game.LittleGate_Data[1][0][0]);
		// Chapter 4's last level has no chapter after it; the win must still reach state 31
		// without unlocking anything.
		winWith(3, 8, 1); // the last level: nothing after it
		assertEquals(31, Game.MainState);
	}

	/** Meets 1-2's bomb; true if the hero survives it. */
	static boolean survivesBomb(Player p) {
		PlayTest.jumpAfter(p, 23);
		// The hero survives when the die screen (state 32) does not appear within 30 frames.
		return !p.until(32, 30);
	}

	/** Pauses, quits to the grid and starts 1-2 again. */
	static void replay(Player p) {
		p.tap(450, 770);
		p.frames(10);
		p.tap(120, 467);
		assertTrue(p.until(30, 30));
		assertTrue(p.tapWhile(30, 240, 230, 30));
		PlayTest.tutorial(p);
	}

	@Test
	public void bombKillsUnlessShieldOrBladeCharge() {
		Player p = PlayTest.levelTwo();
		PlayTest.hero().BaoHu();
		assertTrue(survivesBomb(p));
		// The shield is used up by the bomb, so the hero survives exactly one hit with it.
		assertEquals(-1, PlayTest.hero().HeroBaoHu_ID);
		replay(p);
		wlbMessBuy.IsDao = true; // the blade, bought
		assertTrue(survivesBomb(p));
		assertEquals(7, wlbMessBuy.DaoIndex);
		wlbMessBuy.IsDao = false;
		replay(p);
		assertFalse(survivesBomb(p));
	}

	@Test
	public void fruitScoresTwoWhileDoubleScoreLasts() {
		Player p = PlayTest.startLevelOne();
		PlayTest.tutorial(p);
		Actor h = PlayTest.hero();
		h.HeroShuangBei = true; // as the power-up does, for 30 frames
		h.ShuangBeiTime = 30;
		int twos = 0, ones = 0;
		for (int i = 0; i < 300 && Game.MainState == 7; i++) {
			int points = Game.Points;
			// Read before the frame, because that frame can end the double score.
			boolean twice = h.HeroShuangBei;
			p.frame();
			if (Game.Points - points == 2 && twice) {
				twos++;
			} else if (Game.Points - points == 1 && !twice) {
				ones++;
			}
		}
		assertTrue(twos > 0 && ones > 0);
		// This holds only if the score was 0 when the loop began and every change was a 2 under
		// double score or a 1 outside it. For example, 3 twos and 5 ones give 11.
		assertEquals(Game.Points, twos * 2 + ones);
	}
}
