/*
 * Receives the purchase SDK callbacks and records each billing outcome in shared preferences for
 * the game to read. onBillingFinish writes buyResult into the Cocos2dxPrefsFile store. For the two
 * one-time items it also sets a flag in the ifbuygood store, which MMBilling.pay checks before
 * ordering again. It relies on MMBilling.pay having set currentBuyID before the callback arrives.
 */
package sellerel.xh.com.billing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

/**
 * 计费回调侦听
 */
public class IAPListener implements OnPurchaseListener {
	private Context context;
	private Purchase purchase;

	public static IAPListener Listener = null;
	private SharedPreferences sp;
	private SharedPreferences ifBuyGood;
	public IAPListener(Context context, Purchase purchase) {

		this.context = context;

		// 取得sharedPreferences
		this.sp = context.getSharedPreferences("Cocos2dxPrefsFile",
				Context.MODE_PRIVATE);
		this.ifBuyGood = context.getSharedPreferences("ifbuygood",
				Context.MODE_PRIVATE);
		this.purchase = purchase;
		// The constructor publishes itself through the static Listener, so the most recently built
		// instance replaces any earlier one.
		Listener = this;
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap info) {
		// Only ORDER_OK and AUTH_OK count as success. Any other code stores BUY_FAILED (2) and
		// skips the one-time flags.
		if (code != PurchaseCode.ORDER_OK && code != PurchaseCode.AUTH_OK) {
			sp.edit().putInt("buyResult", MMBilling.BUY_FAILED).commit();
			return;
		}
		sp.edit().putInt("buyResult", MMBilling.BUY_OK).commit();
		// 一次性商品：记录已购买
		if (PayConstants.PAYID_001.equals(MMBilling.currentBuyID)) {
			// The keys "one" and "five" are the ones MMBilling.pay reads from the same store to
			// refuse a second order of that item.
			this.ifBuyGood.edit().putBoolean("one", true).commit();
		}
		if (PayConstants.PAYID_01.equals(MMBilling.currentBuyID)) {
			this.ifBuyGood.edit().putBoolean("five", true).commit();
		}
	}

	@Override
	public void onInitFinish(int code) {
		System.out.println("初始化结果:" + Purchase.getReason(code));
	}

	@Override
	public void onQueryFinish(int code, HashMap info) {

	}

	@Override
	public void onUnsubscribeFinish(int code) {

	}

}
