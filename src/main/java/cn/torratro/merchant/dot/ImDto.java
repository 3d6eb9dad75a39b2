/*
 * Serializable record that only its constructor fills, setting all eleven fields in one step. Only
 * gcName, image, price and id have getters, yet every field still takes part in serialization
 * because none is transient.
 */
package cn.torratro.merchant.dot;

import java.io.Serializable;

/**
 * A goods card sent in a chat, as JSON in the text of the message.
 */
public class ImDto implements Serializable {
    private String gcName;
    private String goodsStorePrice;
    private String goodsImage;
    private String id;
    private String startSale;
    private String currencySign;
    private String storeName;
    private String storeLogo;
    private String stars;
    private int state;
    private String refuseReason;

    /**
     * Ten of the eleven parameters are Strings in a fixed order. Swapping two of them, such as
     * price and image, still compiles and silently mislabels the data.
     */
    public ImDto(String gcName, String goodsStorePrice, String goodsImage, String id, String startSale, String currencySign,
                 String storeName, String storeLogo, String stars, int state, String refuseReason) {
        this.gcName = gcName;
        this.goodsStorePrice = goodsStorePrice;
        this.goodsImage = goodsImage;
        this.id = id;
        this.startSale = startSale;
        this.currencySign = currencySign;
        this.storeName = storeName;
        this.storeLogo = storeLogo;
        this.stars = stars;
        this.state = state;
        this.refuseReason = refuseReason;
    }

    public String getGcName() {
        return gcName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsStorePrice() {
        return goodsStorePrice;
    }

    public String getId() {
        return id;
    }
}
