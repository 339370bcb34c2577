// Stand-in for the MM billing SDK (the SDK is not rebuilt): it answers every order unpaid,
// so no order here ever ends in ORDER_OK or AUTH_OK.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static Purchase instance;
	private String appId;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId == null ? PurchaseCode.INIT_FAILED
				: PurchaseCode.INIT_OK);
	}

	/** Places no trade: answers NOT_PAID and returns no trade id. */
	public String order(Context context, String payCode, int count,
			OnPurchaseListener listener) {
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("payCode", payCode);
		// The listener runs inside order, before it returns, whereas the MM SDK's order shows its
		// payment screens and reports the result later.
		listener.onBillingFinish(PurchaseCode.NOT_PAID, info);
		return null;
	}

	public static String getReason(int code) {
		switch (code) {
		case PurchaseCode.INIT_OK:
			return "初始化成功";
		case PurchaseCode.INIT_FAILED:
			return "初始化失败：未设置应用信息";
		case PurchaseCode.ORDER_OK:
			return "订购成功";
		case PurchaseCode.AUTH_OK:
			return "已订购";
		case PurchaseCode.NOT_PAID:
			return "未付费：计费替身不收款";
		default:
			return "未知结果:" + code;
		}
	}
}
