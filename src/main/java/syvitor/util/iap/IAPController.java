/*
 * Implements the purchase flow for the Xiaomi game-center SDK. Purchase fills a MiBuyInfo with the
 * order number, the product code and a count of one. It then starts MiCommplatform.miUniPay
 * against the activity given to the constructor. The SDK reports back through finishPayProcess
 * with an integer code, which is logged in every case; only -18003 is also forwarded to Unity as
 * JSON. The init, query and consume hooks are empty.
 */
package syvitor.util.iap;

import android.app.Activity;

import syvitor.util.util.LogUtil;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONException;
import org.json.JSONObject;

public  class IAPController extends IAPControllerBase
{
    private Activity mActivity;
    private String TAG = "IAPController";
    public IAPController(Activity activity)
    {
        mActivity=activity;
    }

    @Override
    void initIAP() {
    }

    @Override
    void queryOrderInfo()
    {
    }

    @Override
    void consumeProduct() {
    }


    //参数：productID对应MiCommplatform平台中设置的产品编码、OrderNo订单编码
    @Override
    void Purchase(String productID, int productType, String signature, String purchaseToken, String OrderNo) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(OrderNo);//购买订单的CP订单号
        miBuyInfo.setProductCode(productID);//商品编码
        miBuyInfo.setCount(1);//购买道具的数量
        LogUtil.d(TAG,"miBuyInfo--"+"productId="+productID+"---orderId="+OrderNo+"---price="+productType);
        // 调用小米官方支付接口应用
        MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                // Codes 0, -18004, -18006 and any other code only reach the log; Unity hears
                // nothing from this listener for them.
                switch (code){
                    case 0://购买成功
                        LogUtil.d(TAG,"MiCommplatform---finishPayProcess---购买成功>code="+code);
                        break;
                    case -18003://购买失败
                        LogUtil.d(TAG,"MiCommplatform---finishPayProcess---购买失败>code="+code);
                        // Builds {"code":-18003} and hands it to IAPUACommunication.failCallBack,
                        // which sends it to Unity's IAPFailCallBack.
                        JSONObject errorResult = new JSONObject();
                        try {
                            errorResult.put("code", code);//-18003
                            IAPUACommunication.failCallBack(errorResult.toString());
                        } catch (JSONException e) {
                            // JSONException is checked, so it is rethrown unchecked from inside
                            // the callback.
                            throw new RuntimeException(e);
                        }
                        break;
                    case -18004://取消购买
                        LogUtil.d(TAG,"MiCommplatform---finishPayProcess---取消购买>code="+code);
                        break;
                    case -18006://操作正在进行中
                        LogUtil.d(TAG,"MiCommplatform---finishPayProcess---操作正在进行中>code="+code);
                        break;
                    default://购买失败
                        LogUtil.d(TAG,"MiCommplatform---finishPayProcess0---购买失败>code="+code);
                        break;
                }
            }
        });
    }

}
