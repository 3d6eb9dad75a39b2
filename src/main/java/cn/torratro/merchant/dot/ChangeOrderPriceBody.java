/*
 * Carries a new price for one order: the goods amount, the shipping fee, the order total and
 * goodsIdAmts, all as strings with getters and setters. Nothing here checks that the total equals
 * goods plus shipping, so callers must set each field consistently.
 */
package cn.torratro.merchant.dot;

public class ChangeOrderPriceBody {
    private String goodsAmount;
    private String orderAmount;
    private String orderId;
    private String shippingFee;
    private String goodsIdAmts;

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getGoodsIdAmts() {
        return goodsIdAmts;
    }

    public void setGoodsIdAmts(String goodsIdAmts) {
        this.goodsIdAmts = goodsIdAmts;
    }
}
