/*
 * Goods row held in public, writable fields, with getters for four of them. isSelect and isMore
 * are plain booleans that start false.
 */
package cn.torratro.merchant.dot;

public class StoreGoodsListDto {
    public String id;
    public String gcName;
    public String goodsStorePrice;
    public String goodsImage;
    public String startSale;
    public String currencySign;
    public String storeName;
    public String storeLogo;
    public String stars;
    public String refuseReason;
    /**
     * state is an int stored beside refuseReason, the same pair that ImDto's constructor takes.
     */
    public int state;
    public boolean isSelect;
    public boolean isMore;

    public String getGcName() {
        return gcName;
    }

    public String getGoodsStorePrice() {
        return goodsStorePrice;
    }

    public String getStartSale() {
        return startSale;
    }

    public String getCurrencySign() {
        return currencySign;
    }
}
