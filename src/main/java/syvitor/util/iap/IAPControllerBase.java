/*
 * Abstract base for store controllers; the four hooks are package-private, so only classes in this
 * package, such as IAPManager through IAPController, can call them.
 */
package syvitor.util.iap;

public abstract class IAPControllerBase
{
    public interface SkuType
    {
        String InAPP = "inapp";
        String SUBS = "subs";
    }
    abstract void initIAP();

    abstract void queryOrderInfo();

    abstract void consumeProduct();

    abstract void Purchase(String productID, int productType, String signature, String purchaseToken, String OrderNo);

}
