package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import king86.MAP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Levels 1-3 to 1-6 (full game bought in the test), one power-up each on the hero's wall. */
@RunWith(RobolectricTestRunner.class)
public class PowerUpTest {

	/** Wins 1-1 and 1-2, buys the full game from the win screen, goes on to 1-3. */
	static Player levelThree() {
		Player p = PlayTest.levelTwo();
		PlayTest.win(p);
		cn.cmgame.billing.api.GameInterface.paid = true;
		p.tapWhile(31, 120, 560, 3);
		assertTrue(GameData.OpenGate);
		assertEquals(103, Game.gate);
		assertTrue(p.until(7, 40));
		return p;
	}

	boolean shield, twice, slow, rocket;

	/** Climbs to the win screen, noting what the hero went through, then goes to the next level. */
	void climb(Player p) {
		shield = twice = slow = rocket = false;
		Actor h = PlayTest.hero();
		int y = h.getYpos(), points = Game.Points, step = MAP.Y_SP << 8;
		for (int i = 0; i < 300 && Game.MainState == 7; i++) {
			p.frame();
			int dy = y - h.getYpos();
			shield |= h.HeroBaoHu_ID != -1;
			twice |= Game.Points - points == 2 && h.ShuangBeiTime > 0;
			slow |= h.IsMan && dy > 0 && dy < step;
			rocket |= h.ActorType == 39 && dy > step;
			y = h.getYpos();
			points = Game.Points;
		}
		assertEquals(31, Game.MainState);
		PlayTest.win(p);
		p.tap(120, 560);
		assertTrue(p.until(7, 40));
	}

	@Test
	public void shieldSlowClimbDoubleScoreAndLauncher() {
		Player p = levelThree();
		int spikes = Game.Achieve_TJ[11];
		climb(p);
		assertTrue(shield);
		assertEquals(spikes + 1, Game.Achieve_TJ[11]);
		assertFalse(twice);
		climb(p);
		assertTrue(twice);
		climb(p);
		assertTrue(slow);
		climb(p);
		assertTrue(rocket);
	}
}
