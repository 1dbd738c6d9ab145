/*
 * Checks that progress survives a restart. The test plays a level to the win screen, records the
 * level data, gold and skill charges, and wipes those and other saved fields in memory. It then
 * boots a new Player and checks that every value comes back once the title is reached.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import wlb.wlbHeroPop;
import wlb.Bag.wlbBAG;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestartTest {

	@Test
	public void progressIsReadBackByTheNextStart() throws Exception {
		Player player = MenusTest.level();
		wlbBAG.Money = 10300;
		// This run of taps, made with the gold set above, is what leaves the outfit, hero id 48
		// and achievement flag that are checked after the restart.
		player.tap(30, 770);
		player.tap(165, 120);
		player.tap(240, 610);
		player.tap(255, 120);
		player.tap(400, 380);
		player.tap(240, 610);
		player.tap(430, 750);
		player.until(31, 300);
		// With max 1 this only confirms that the game is in state 31, and plays no frame if it
		// already is.
		assertTrue(player.until(31, 1));
		player.frames(40);
		// Keeps the reference to the old array; the null assignment below points Game at nothing,
		// so this copy still holds the values to compare against.
		short[][][] levels = Game.LittleGate_Data;
		int gold = wlbBAG.Money;
		int charges = wlbHeroPop.getSkillNum(0);
		assertEquals(1, levels[0][1][0]);
		assertTrue(gold > 0 && charges > 0 && levels[0][0][1] > 0);

		// What the restore has to bring back.
		Game.LittleGate_Data = null;
		wlbBAG.Money = 0;
		wlbHeroPop.setSkillNum(0, 0);
		wlbHeroPop.hero_ID = 0;
		Game.Hero_Clothes[1] = false;
		Game.Isinset = new boolean[4];
		Game.Achieve_Date[0][3] = 0;
		// Starts again from the logo, which is where the game has to read its progress back.
		player = new Player();
		assertTrue(player.until(5, 30));

		// Compares deeply, level by level, including the unlock flags and the star counts.
		assertArrayEquals(levels, Game.LittleGate_Data);
		assertEquals(gold, wlbBAG.Money);
		assertEquals(charges, wlbHeroPop.getSkillNum(0));
		assertTrue(Game.Hero_Clothes[1]);
		assertEquals(48, wlbHeroPop.hero_ID);
		assertEquals(1, Game.Achieve_Date[0][3]);
		player.frames(10);
		player.tap(240, 400);
		player.until(29, 30);
		player.tap(240, 90);
		assertTrue(player.until(30, 30));
		player.frames(5);
		player.shot("grid_after_restart");
	}
}
