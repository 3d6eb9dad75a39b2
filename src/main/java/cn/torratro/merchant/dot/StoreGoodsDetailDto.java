package cn.torratro.merchant.dot;

public class StoreGoodsDetailDto {
    /**
     * weight : 1e+7
     * goodsStorePrice : 2,2
     * goodsBanner : 49248955545533261825
     * mobileBody : [{"type":"image","url":"49182394686497951746"}]
     * goodsBannerVedio : 49248963175470379010
     * volume : 1e-6
     * startSale : 0
     * gcName : 户外装备|运动服
     * sampleGoodsPrice :
     * pcName : 无品牌
     * pcId : 1129675197221145000
     * id : 1138240090550940000
     * gcId : 42
     *
     *
     * gcId 分类id
     * gcName  分类名称
     * goodsBother 商品杂诶
     * goodsBppName 商品品牌
     * goodsName 商品杂诶
     * goodsStorePrice 售价
     * goodsBanner 轮播图
     * mobileBody 详情图片
     * goodsBrandId 品牌
     * goodsPrice 商品价格
     * id //id uuid
     * startSale 是否开售 0开售1停售
     * volume //体积m³
     * weight // 重量千克
     * goodsBannerVedio // 轮播视频
     *
     *
     */

    public String weight;
    /**
     * The sample value "2,2" is comma separated, so this cannot be read as one number.
     */
    public String goodsStorePrice;
    public String goodsBanner;
    public String goodsBannerVedio;
    public String volume;
    public int startSale;
    public String gcName;
    public String sampleGoodsPrice;
    public String pcName;
    public String goodsName;
    public long pcId;
    public long id;
    public long gcId;

    public long freightId;
    public String freightName;

    /**
     * Raw text; the sample holds a JSON array of type and url entries.
     */
    public String mobileBody;
    public int hairSamplesFlag; //是否免费包邮 2免邮
}
