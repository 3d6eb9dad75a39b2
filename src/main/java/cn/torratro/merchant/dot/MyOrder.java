/*
 * Serializable order record holding identifiers, the buyer, status and payment fields, several
 * amounts kept as text, refund data, the buyer's IM account and the ordered goods. Because it is
 * Serializable, the whole order, goods list included, can be written as one object. Callers read
 * every field through getters, and paymentState is the only field they can change.
 */
package cn.torratro.merchant.dot;

import java.io.Serializable;
import java.util.List;

public class MyOrder implements Serializable {
    private String orderId;
    private String orderSn;
    private String buyerName;
    private String createTime;
    private String deliverExplain;
    /**
     * orderStatus and refundFlag are ints while paymentState and the other flags are strings, so
     * compare each field with its own type.
     */
    private int orderStatus;
    private String orderAmtCollectStoreFlag;
    private String paymentState;
    private String shippingFeeDiffer;
    /**
     * Amounts such as orderStorePayAmt, orderAmount and shippingFee are strings and need parsing
     * before any arithmetic.
     */
    private String orderStorePayAmt;
    private String orderAmount;
    private String shippingFee;
    private String overstepWeight;
    private String overstepVolume;
    private int refundFlag;
    private String memberHxaccount;
    private String refundReturnId;
    private List<GoodsResultsBean> goodsResults;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliverExplain() {
        return deliverExplain;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderAmtCollectStoreFlag() {
        return orderAmtCollectStoreFlag;
    }

    public String getPaymentState() {
        return paymentState;
    }

    /**
     * This is the one setter; it lets a caller update the payment state of an order that is
     * already loaded.
     */
    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public String getShippingFeeDiffer() {
        return shippingFeeDiffer;
    }

    public String getOrderStorePayAmt() {
        return orderStorePayAmt;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public String getOverstepWeight() {
        return overstepWeight;
    }

    public String getOverstepVolume() {
        return overstepVolume;
    }

    public int getRefundFlag() {
        return refundFlag;
    }

    public String getMemberHxaccount() {
        return memberHxaccount;
    }

    public String getRefundReturnId() {
        return refundReturnId;
    }

    public List<GoodsResultsBean> getGoodsResults() {
        return goodsResults;
    }

    /**
     * This class must stay Serializable too; otherwise writing a MyOrder with a non-empty
     * goodsResults list would throw NotSerializableException.
     */
    public static class GoodsResultsBean implements Serializable {
        private String goodsId;
        private String goodsImage;
        private String goodsName;
        private String goodsStorePrice;
        private int goodsNum;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }
    }
}
