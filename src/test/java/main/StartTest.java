package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsThroughLogoAndLoadingToTitle() {
		Player player = new Player();
		assertEquals(1, Game.MainState);
		player.frame();
		assertEquals(6, Game.MainState);
		assertTrue(player.until(5, 20));
		player.frames(10);
		assertEquals(5, Game.MainState);
	}
}
