// Stand-in for the MM billing SDK's result codes (the SDK is not rebuilt).
package mm.purchasesdk;

public class PurchaseCode {
	public static final int INIT_OK = 0;
	public static final int INIT_FAILED = 1;
	public static final int ORDER_OK = 2;
	public static final int AUTH_OK = 3;
	public static final int NOT_PAID = 4;
}
