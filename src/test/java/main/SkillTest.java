/*
 * Checks the two skill buttons in level 1-3. Slot 1 raises the shield and slot 0 puts the hero in
 * Hero_STAND_2. Each works only with a charge and spends it.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wlb.wlbHeroPop;

@RunWith(RobolectricTestRunner.class)
public class SkillTest {

	@Test
	public void skillButtonsSpendAChargeOrDoNothingWithoutOne() {
		Player p = PowerUpTest.levelThree();
		Actor h = PlayTest.hero();
		// Both slots start at zero charges, so the first tap on each button must change nothing.
		wlbHeroPop.setSkillNum(0, 0);
		wlbHeroPop.setSkillNum(1, 0);
		p.tap(295, 730);
		assertEquals(-1, h.HeroBaoHu_ID);
		wlbHeroPop.setSkillNum(1, 1);
		p.tap(295, 730);
		assertNotEquals(-1, h.HeroBaoHu_ID);
		assertEquals(0, wlbHeroPop.getSkillNum(1));
		p.tap(185, 730);
		assertEquals(ActorHero.Hero_STAND, h.ActorState);
		wlbHeroPop.setSkillNum(0, 1);
		p.tap(185, 730);
		assertEquals(ActorHero.Hero_STAND_2, h.ActorState);
		assertEquals(0, wlbHeroPop.getSkillNum(0));
	}
}
