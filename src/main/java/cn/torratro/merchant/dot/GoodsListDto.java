/*
 * Read-only row of a goods list holding the id, image, gcName, store price and startSale, all as
 * strings, with no setter or constructor to assign them.
 */
package cn.torratro.merchant.dot;

public class GoodsListDto {
    private String id;
    private String goodsImage;
    private String gcName;
    private String goodsStorePrice;
    private String startSale;

    public String getId() {
        return id;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGcName() {
        return gcName;
    }

    public String getGoodsStorePrice() {
        return goodsStorePrice;
    }

    public String getStartSale() {
        return startSale;
    }
}
