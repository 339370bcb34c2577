package sellerel.xh.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import sellerel.xh.com.billing.IAPListener;
import sellerel.xh.com.billing.MMBilling;
import sellerel.xh.com.billing.PayConstants;

@RunWith(RobolectricTestRunner.class)
public class DuckHuntSuperTest {
	private DuckHuntSuper act;

	private void start() {
		act = Robolectric.setupActivity(DuckHuntSuper.class);
	}

	private SharedPreferences prefs(String name) {
		return act.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	private int buyResult() {
		return prefs("Cocos2dxPrefsFile").getInt("buyResult", 0);
	}

	/**
	 * Idles the main looper after pay so that work posted to the main thread, such as the toast,
	 * has run before the asserts.
	 */
	private void pay(int n) {
		MMBilling.pay(n);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startSetsUpBilling() {
		// System.out is captured because the init result is seen only as printed text; finally
		// restores it even if start throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			start();
		} finally {
			System.setOut(out);
		}
		assertEquals("pzwz.xh.com", act.getPackageName());
		assertSame(act, DuckHuntSuper.getAct());
		assertSame(act, MMBilling.context);
		assertSame(MMBilling.listener, IAPListener.Listener);
		assertSame(Purchase.getInstance(), MMBilling.purchase);
		assertTrue(printed.toString().contains(
				"初始化结果:" + Purchase.getReason(PurchaseCode.INIT_OK)));
		assertSame(prefs("ifbuygood"), MMBilling.sp);
		assertTrue(MMBilling.mmbilling.MMBillingInit());
	}

	@Test
	public void payOrdersAndUnpaidAnswerWritesBuyFailed() {
		start();
		pay(MMBilling.NUM3);
		assertEquals("400金币", MMBilling.toolName);
		assertEquals(PayConstants.PAYID_1, MMBilling.payId);
		assertEquals(PayConstants.PAYID_1, MMBilling.currentBuyID);
		assertEquals(MMBilling.BUY_FAILED, buyResult());
	}

	@Test
	public void paidAnswerWritesBuyOkAndMarksOneOfAKind() {
		start();
		// currentBuyID picks the item the listener marks: PAYID_001 sets "one", and PAYID_01 below
		// sets "five".
		MMBilling.currentBuyID = PayConstants.PAYID_001;
		IAPListener.Listener.onBillingFinish(PurchaseCode.ORDER_OK, null);
		assertEquals(MMBilling.BUY_OK, buyResult());
		assertTrue(prefs("ifbuygood").getBoolean("one", false));
		assertFalse(prefs("ifbuygood").getBoolean("five", false));

		MMBilling.currentBuyID = PayConstants.PAYID_01;
		// AUTH_OK is handled like ORDER_OK, so it also counts as a paid answer.
		IAPListener.Listener.onBillingFinish(PurchaseCode.AUTH_OK, null);
		assertTrue(prefs("ifbuygood").getBoolean("five", false));
	}

	@Test
	public void otherCodeWritesBuyFailedAndMarksNothing() {
		start();
		MMBilling.currentBuyID = PayConstants.PAYID_001;
		IAPListener.Listener.onBillingFinish(PurchaseCode.NOT_PAID, null);
		assertEquals(MMBilling.BUY_FAILED, buyResult());
		// An empty file shows that an unpaid answer writes no mark of any kind.
		assertTrue(prefs("ifbuygood").getAll().isEmpty());
	}

	@Test
	public void markedItemIsNotOrderedAgain() {
		start();
		// NUM1 is blocked by the "one" mark and NUM2 by "five"; the third argument is an item that
		// mark does not block.
		assertOneOfAKind(MMBilling.NUM1, "one", MMBilling.NUM2);
		assertOneOfAKind(MMBilling.NUM2, "five", MMBilling.NUM3);
	}

	private void assertOneOfAKind(int item, String mark, int other) {
		// Both files are cleared so that this mark is the only one and buyResult falls back to its
		// default 0, which tells "never ordered" apart from "failed".
		prefs("ifbuygood").edit().clear().putBoolean(mark, true).commit();
		prefs("Cocos2dxPrefsFile").edit().clear().commit();
		pay(item);
		assertEquals("抱歉，该商品只能购买一件", ShadowToast.getTextOfLatestToast());
		// Still 0: the blocked item is refused with the toast, so no result is written.
		assertEquals(0, buyResult());
		pay(other);
		assertEquals(MMBilling.BUY_FAILED, buyResult());
	}
}
