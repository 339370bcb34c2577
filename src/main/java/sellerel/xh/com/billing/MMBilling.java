/*
 * Wraps the purchase SDK. The constructor stores the context, Purchase and IAPListener in static
 * fields, and MMBillingInit registers the app credentials and the listener. pay maps a tool number
 * to an item name and pay ID, then places the order on the game activity's UI thread. The outcome
 * arrives later in IAPListener.onBillingFinish, which reads currentBuyID to know which item was
 * bought. The constructor and MMBillingInit must run before pay.
 */
package sellerel.xh.com.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import mm.purchasesdk.Purchase;

import sellerel.xh.com.DuckHuntSuper;

/**
 * MM计费接口封装类
 */
public class MMBilling {

    // IAP功能接口
    public static Context context = null;
    public static Purchase purchase = null;
    public static IAPListener listener = null;
    // MMBilling操作对象
    public static MMBilling mmbilling = null;

    // 要计费的道具名称
    public static String toolName = null;
    // 当前计费请求ID
    public static String currentBuyID = null;

    // billing工具唯一id标识
    public static String payId = null;
    /**
     * Holds the ifbuygood store and stays null until MMBillingInit reaches its
     * getSharedPreferences step; pay's one-time check reads it.
     */
    public static SharedPreferences sp = null;

    /**
     * NUM1 to NUM15 are the tool numbers pay accepts, and each selects one case of its switch.
     */
    public static final int NUM1 = 1;
    public static final int NUM2 = 2;
    public static final int NUM3 = 3;
    public static final int NUM4 = 4;
    public static final int NUM5 = 5;
    public static final int NUM6 = 6;
    public static final int NUM7 = 7;
    public static final int NUM8 = 8;
    public static final int NUM9 = 9;
    public static final int NUM10 = 10;
    public static final int NUM11 = 11;
    public static final int NUM12 = 12;
    public static final int NUM13 = 13;
    public static final int NUM14 = 14;
    public static final int NUM15 = 15;

    // 构造器
    public MMBilling(Context context, Purchase purchase,
                     IAPListener listener) {
        // The constructor assigns static fields through this, so a new instance replaces the
        // context, purchase and listener that every caller shares.
        this.context = context;
        this.purchase = purchase;
        this.listener = listener;
        this.mmbilling = this;
    }

    // 初始化MMBilling计费接口
    public boolean MMBillingInit() {

        boolean flag = false;

        // If setAppInfo, init or getSharedPreferences throws, flag stays false, and sp stays unset
        // when the failure comes before its step.
        try {
            purchase.setAppInfo(PayConstants.APPID, PayConstants.APPKEY);
            purchase.init(context, listener);
            sp = context.getSharedPreferences("ifbuygood",
                    Context.MODE_PRIVATE);
            flag = true;
        } catch (Exception e) {
            System.out.println("初始化有异常");
        }
        return flag;
    }

    /**
     * These are the values IAPListener stores under buyResult.
     */
    public static final int BUY_OK = 1;
    public static final int BUY_FAILED = 2;

    public static boolean ONEMINUTECOIN = false;
    public static boolean TENMINUTECOIN = false;
    public static boolean isPay = false;

    public static boolean result = false;

    private static int type = 0;

    // 执行支付
    public static boolean pay(int toolType) {
        // type keeps the most recent tool number even when it matches no case.
        type = toolType;
        switch (toolType) {
        // BILLING_TOOL_TYPE
        case NUM1:
            toolName = "1金币";
            payId = PayConstants.PAYID_001;
            break;
        case NUM2:
            toolName = "20金币";
            payId = PayConstants.PAYID_01;
            break;
        case NUM3:
            toolName = "400金币";
            payId = PayConstants.PAYID_1;
            break;
        case NUM4:
            toolName = "1000金币";
            payId = PayConstants.PAYID_2;
            break;
        case NUM5:
            toolName = "1600金币";
            payId = PayConstants.PAYID_3;
            break;
        case NUM6:
            toolName = "2500金币";
            payId = PayConstants.PAYID_4;
            break;
        case NUM7:
            toolName = "3500金币";
            payId = PayConstants.PAYID_5;
            break;
        case NUM8:
            toolName = "5000金币";
            payId = PayConstants.PAYID_6;
            break;
        case NUM9:
            toolName = "8000金币";
            payId = PayConstants.PAYID_8;
            break;
        case NUM10:
            toolName = "12000金币";
            payId = PayConstants.PAYID_10;
            break;
        case NUM11:
            toolName = "15000金币";
            payId = PayConstants.PAYID_12;
            break;
        case NUM12:
            toolName = "20000金币";
            payId = PayConstants.PAYID_15;
            break;
        case NUM13:
            toolName = "30000金币";
            payId = PayConstants.PAYID_20;
            break;
        case NUM14:
            toolName = "999999金币";
            payId = PayConstants.PAYID_30;
            break;
        case NUM15:
            toolName = "解锁全部关卡";
            payId = PayConstants.PAYID_JS;
            break;
        // An unknown tool number leaves toolName and payId as the previous call set them, and
        // before any call payId is null.
        default:
            break;
        }
        // 记录当前计费请求ID
        currentBuyID = payId;
        // 执行计费
        DuckHuntSuper.getAct().runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // The body runs later on the UI thread and reads the static payId at that moment,
                // so a second pay call before it runs changes which item is ordered.
                try {

                    // An already-bought one-time item shows a toast instead of ordering; e.g.
                    // pay(1) after a successful PAYID_001 purchase finds "one" true.
                    if (PayConstants.PAYID_001.equals(payId)
                            && sp.getBoolean("one", false)) {
                        Toast.makeText(context, "抱歉，该商品只能购买一件", Toast.LENGTH_SHORT).show();
                    } else if (PayConstants.PAYID_01
                            .equals(payId) && sp.getBoolean("five", false)) {
                        Toast.makeText(context, "抱歉，该商品只能购买一件", Toast.LENGTH_SHORT).show();
                    } else {

                        // Orders quantity 1 of payId and returns a trade ID, while the billing
                        // outcome comes through listener.onBillingFinish.
                        String TradeID = purchase
                                .order(context, payId, 1, listener);
                        System.out.println("购买返回的订单号：" + TradeID);

                    }
                } catch (Exception e) {
                    System.out.println("购买异常");
                    MMBilling.result = false;
                    MMBilling.isPay = false;
                    e.printStackTrace();
                }

            }

        });

        // Returns result as it stands once the order has only been posted, not the outcome of this
        // order.
        return result;
    }

}
