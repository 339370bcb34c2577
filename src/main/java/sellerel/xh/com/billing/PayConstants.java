/*
 * Holds the app credentials that MMBilling.MMBillingInit passes to setAppInfo, and the pay IDs
 * that MMBilling.pay maps tool numbers onto. IAPListener compares PAYID_001 and PAYID_01 against
 * the current buy ID to flag one-time items.
 */
package sellerel.xh.com.billing;

public class PayConstants {
    /**
     * 基本信息
     */
    public static final String APPKEY = "YOUR_MM_APP_KEY";
    public static final String APPID = "YOUR_MM_APP_ID";

    /**
     * 计费信息
     */
    public static final String PAYID_JS = "30000891849502";// 解锁全部关卡
    /**
     * PAYID_001 and PAYID_01 are the one-time items. The name suffixes don't follow tool numbers;
     * e.g. tool 9 uses PAYID_8.
     */
    public static final String PAYID_001 = "30000891849501";// 1金币
    public static final String PAYID_01 = "30000891849503";// 20金币
    public static final String PAYID_1 = "30000891849504";// 400金币
    public static final String PAYID_2 = "30000891849505";// 1000金币
    public static final String PAYID_3 = "30000891849506";// 1600金币
    public static final String PAYID_4 = "30000891849507";// 2500金币
    public static final String PAYID_5 = "30000891849508";// 3500金币
    public static final String PAYID_6 = "30000891849509";// 5000金币
    public static final String PAYID_8 = "30000891849510";// 8000金币
    public static final String PAYID_10 = "30000891849511";// 12000金币
    public static final String PAYID_12 = "30000891849512";// 15000金币
    public static final String PAYID_15 = "30000891849513";// 20000金币
    public static final String PAYID_20 = "30000891849514";// 30000金币
    public static final String PAYID_30 = "30000891849515";// 999999金币

}
