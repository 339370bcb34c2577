/*
 * Sets up MM billing when the activity is created: the shared Purchase instance gets an
 * IAPListener, and MMBilling's init runs against this activity.
 */
package sellerel.xh.com;

import android.app.Activity;
import android.os.Bundle;

import mm.purchasesdk.Purchase;

import sellerel.xh.com.billing.IAPListener;
import sellerel.xh.com.billing.MMBilling;

/**
 * 游戏入口：启动计费（游戏画面属于引擎，不在此重建）
 */
public class DuckHuntSuper extends Activity {
	private static DuckHuntSuper act = null;

	public static DuckHuntSuper getAct() {
		return act;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// act is set before billing is built, so getAct already returns this activity while init
		// runs.
		act = this;
		Purchase purchase = Purchase.getInstance();
		IAPListener listener = new IAPListener(this, purchase);
		new MMBilling(this, purchase, listener).MMBillingInit();
	}
}
