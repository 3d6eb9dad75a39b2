/*
 * Read-only price breakdown of an order. The goods amount and the shipping fee each come paired
 * with a Bak value, and the record also holds an order total and the goods lines. Every amount is
 * a string, so comparing a value with its Bak copy, or adding goods and shipping, means parsing
 * first.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class GetOrderPriceDetailDto {
    private String goodsAmount;
    private String goodsAmountBak;
    private String shippingFee;
    private String shippingFeeBak;
    private String orderAmount;
    private List<OrderGoodsBean> orderGoods;

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsAmountBak() {
        return goodsAmountBak;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public String getShippingFeeBak() {
        return shippingFeeBak;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    /**
     * One goods line: the store price as text, an image, a name, the quantity as an int and the
     * goods id.
     */
    public static class OrderGoodsBean {
        private String goodsStorePrice;
        private String goodsImage;
        private String goodsName;
        private int goodsNum;
        private String goodsId;

        public String getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }
}
