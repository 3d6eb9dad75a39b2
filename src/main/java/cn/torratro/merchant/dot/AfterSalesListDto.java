/*
 * Holds a read-only list of refunded goods, each with an image, a name, a refund amount and a
 * count.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class AfterSalesListDto {
    private List<RefundGoodsBean> refundGoods;

    public List<RefundGoodsBean> getRefundGoods() {
        return refundGoods;
    }

    public static class RefundGoodsBean {
        private String goodsImage;
        private String goodsName;
        /**
         * The amount is text while refundNum is an int, so the amount must be parsed before any
         * sum.
         */
        private String refundAmount;
        private int refundNum;

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public int getRefundNum() {
            return refundNum;
        }
    }
}
