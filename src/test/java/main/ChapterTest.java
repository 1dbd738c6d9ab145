/*
 * Drives the title, chapter menu and chapter intros by taps, checking Game.MainState after each
 * one. Game.Isinset[0] marks chapter 1's intro as seen, and it decides whether the intro (39) or
 * the level grid (30) opens.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Title to chapter menu and back; the chapter intros of a first run. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

	static Player chapters() {
		Player p = Player.title();
		p.tap(240, 400);
		assertTrue(p.until(29, 30));
		return p;
	}

	@Test
	public void titleTapOpensChaptersAndBackReturnsToTitle() {
		Player p = chapters();
		p.tap(430, 750);
		assertTrue(p.until(5, 30));
	}

	@Test
	public void introPlaysOnceThenLevelOneOrMorePage() {
		Player p = chapters();
		p.tap(240, 90);
		assertTrue(p.until(39, 40));
		p.tap(240, 400);
		assertEquals(2, Game.MainState);
		assertEquals(101, Game.gate);
		// Cleared only in memory; reopening the title makes it true again, and chapter 1 then
		// opens the grid (30) instead of the intro.
		Game.Isinset[0] = false;
		p = chapters();
		assertTrue(Game.Isinset[0]);
		p.tap(240, 90);
		assertTrue(p.until(30, 40));
		Game.OpenGate(1, 0); // chapter 2 reached
		p.frames(20);
		p.tap(430, 730);
		assertTrue(p.until(29, 30));
		p.tap(240, 195);
		assertTrue(p.until(39, 40));
		p.tap(240, 400);
		assertTrue(p.until(41, 5));
	}
}
