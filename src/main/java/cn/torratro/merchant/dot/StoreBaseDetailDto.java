package cn.torratro.merchant.dot;

/**
 * Maps a subset of the sample; business_category, province and city have no field here.
 */
public class StoreBaseDetailDto {
    /**
     * id : 10001
     * name : 一个测试一下吧家
     * description : 后台吧家描述
     * logo : 图片地址
     * business_category : 跨境电子商务
     * province :
     * city :
     * store_address :
     */
    public String id;
    public String name;
    public String description;
    public String logo;
    public String storeAddress;
}
