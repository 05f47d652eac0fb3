/*
 * Keeps order id, product code and count for toString.
 */
package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the game-center SDK's purchase request. */
public class MiBuyInfo {
    private String cpOrderId;
    private String productCode;
    private int count;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "productCode=" + productCode + ", cpOrderId=" + cpOrderId + ", count=" + count;
    }
}
