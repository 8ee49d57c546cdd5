/*
 * Checks purchases made through AndSms against GameInterface's billing, which answers unpaid
 * unless setTestPaid(true) was called. An unpaid buy leaves the gold and the bought flag alone and
 * can be asked for again. A paid buy adds the goods, refuses a second buy and is still there after
 * a restart. The @After clears the paid flag, which is static and would otherwise carry into the
 * next test.
 */
package com.renraro.jiangsijinghun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Test;

public class PurchaseTest extends GameHost {
	@After
	public void unpaid() {
		GameInterface.setTestPaid(false);
	}

	@Test
	public void anUnpaidPurchaseGrantsNothingAndCanBeAskedAgain() {
		startToMenu();
		int gold = AndSms.jinbi;
		assertTrue(AndSms.into_Message(AndSms.TYPE_BUY_JIN1, true));
		pause(50);
		assertEquals(gold, AndSms.jinbi);
		assertFalse(AndSms.isHavaBuy[AndSms.TYPE_BUY_JIN1]);
		assertTrue(AndSms.into_Message(AndSms.TYPE_BUY_JIN1, true));
	}

	@Test
	public void aPaidPurchaseIsGrantedAndOutlivesARestart() {
		startToMenu();
		int gems = AndSms.baoshi;
		GameInterface.setTestPaid(true);
		assertTrue(AndSms.into_Message(AndSms.TYPE_BUY_bao1, true));
		pause(50);
		assertEquals(gems + 10, AndSms.baoshi);
		assertTrue(AndSms.isHavaBuy[AndSms.TYPE_BUY_bao1]);
		assertFalse("bought for good", AndSms.into_Message(AndSms.TYPE_BUY_bao1, true));

		// Zeroing the static values first means the values seen after the restart must come from
		// what the game stored, not from what was left in memory.
		AndSms.baoshi = 0;
		AndSms.isHavaBuy[AndSms.TYPE_BUY_bao1] = false;
		controller.pause().stop();
		startToMenu();
		assertEquals(gems + 10, AndSms.baoshi);
		assertTrue(AndSms.isHavaBuy[AndSms.TYPE_BUY_bao1]);
	}
}
