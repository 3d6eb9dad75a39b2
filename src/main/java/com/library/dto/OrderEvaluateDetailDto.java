/*
 * Holds an order's evaluation as read from JSON: text, score, time, image and the evaluated goods.
 */
package com.library.dto;

import java.util.List;

public class OrderEvaluateDetailDto {
    /**
     * Gson fills these by name. There are no setters, and a member missing from the JSON leaves
     * its field null or 0.
     */
    private String orderSn;
    private String content;
    private String createTime;
    private float gevalScores;
    private String gevalImage;
    private List<OrderGoodsBean> orderGoods;

    public String getOrderSn() {
        return orderSn;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public float getGevalScores() {
        return gevalScores;
    }

    public String getGevalImage() {
        return gevalImage;
    }

    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    /**
     * One evaluated goods item, holding only its image and name.
     */
    public static class OrderGoodsBean {
        private String goodsImage;
        private String goodsName;

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
