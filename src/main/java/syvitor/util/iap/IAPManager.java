/*
 * Wraps one IAPController built from the activity given to the constructor. It forwards init,
 * purchase and in-app order queries to that controller. The product-detail, subscription and
 * consume calls do nothing.
 */
package syvitor.util.iap;

import android.app.Activity;

public class IAPManager {

    public static IAPManager Instance;
    private IAPController myIAPController = null;


    public void initIAP()
    {
        myIAPController.initIAP();
    }

    public void queryProductDetailsAsync(String strProducts) {
    }

    /*
     * 发起购买
     * 参数：productID产品编码、OrderNo订单编码
     */
    public void purchase(String productID, int productType, String signature, String purchaseToken, String OrderNo, String productName, String productPrice) {
        // productName and productPrice stop here; only the first five arguments reach the
        // controller.
        myIAPController.Purchase(productID, productType,  signature,purchaseToken, OrderNo);
    }

    /*
     * 查询订单信息
     */
    public void queryInAppAsync() {
        myIAPController.queryOrderInfo();

    }

    public void querySubsAsync() {
    }

    public void consumeProductAsync(String Sku , String PurchaseToken) {
    }

    public IAPManager(Activity activity)
    {
        myIAPController = new IAPController(activity);
    }

}
