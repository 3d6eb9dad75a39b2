/*
 * Holds a home-page response: one banner list plus five lists that share the InfoBean element
 * type. InfoBean gathers fields from topic items and goods items alike, so each element fills only
 * what applies. BannerAdvBean describes one banner image with its link, title, continuedTimes and
 * advType.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class IndexDto {
    /**
     * subjectActivtyList : [{"point":0,"id":"50133648021668181472","name":"专题活动"}]
     * bannerAdv : [{"imageUrl":"http://203.0.113.10:28181/group1/M00/07/D2/rBBzWlzcUY6AO7RrAAHbqc6Tba4715.jpg","advUrl":"","advTitle":"","continuedTimes":6,"advType":1}]
     * goodsListResults : [{"pic":"49158995480195118018","showGoods":0,"inventoryNum":1,"id":"52537302431709620226","specInfo":"绿色,S  ","goodsType":0,"storePrice":3,"singlePrice":35.12,"saleNum":0,"goodsName":"测试商品3","isJdGoods":0,"name":"BOSS测试商店","goodsSellDesc":"我是副标题"}]
     * roomInfo : []
     * meiChaoInfo : []
     * hotSearchInfo : []
     */

    public List<InfoBean> subjectActivtyList;
    public List<BannerAdvBean> bannerAdv;
    public List<InfoBean> goodsListResults;
    public List<InfoBean> roomInfo;
    public List<InfoBean> meiChaoInfo;
    public List<InfoBean> hotSearchInfo;

    /**
     * Element type for all five lists; the sample above mixes a topic item (id, name) with a goods
     * item, so fields an item lacks stay null after Gson parsing.
     */
    public static class InfoBean {
        /**
         * tagList  :tag。
         * id : 50133648021668181472
         * name : 专题活动
         * pic : 49158995480195118018
         * showGoods : 0
         * inventoryNum : 1
         * id : 52537302431709620226
         * specInfo : 绿色,S
         * goodsType : 0
         * storePrice : 3
         * singlePrice : 35.12
         * saleNum : 0
         * goodsName : 测试商品3
         * isJdGoods : 0
         * name : BOSS测试商店
         * goodsSellDesc : 我是副标题
         */
        /*消息主题*/
        public String id;
        public String name;
        /*商品*/
        public String goodsImage;
        public String activityId;
        public List<String> tagList;
        /**
         * Prices and counts use Double, Integer and Boolean wrappers, so a value missing from the
         * JSON stays null instead of reading as 0 or false.
         */
        public Double activityPrice;
        public Integer activityType;
        public Boolean isGroup;
        public String goodsId;
        public Integer groupPartner;
        public Integer showGoods;
        public Integer inventoryNum;
        public String specInfo;
        public Integer goodsType;
        public Double storePrice;
        public Double singlePrice;
        public Integer saleNum;
        public String goodsName;
        public Integer isJdGoods;
        public String pic;
        public String goodsSellDesc;
        public Double marketPrice;
        public Integer points;

    }
    /**
     * One banner entry; in the sample, advUrl and advTitle are empty strings while continuedTimes
     * and advType are numbers.
     */
    public static class BannerAdvBean {
        /**
         * imageUrl : http://203.0.113.10:28181/group1/M00/07/D2/rBBzWlzcUY6AO7RrAAHbqc6Tba4715.jpg
         * advUrl :
         * advTitle :
         * continuedTimes : 6
         * advType : 1
         */

        public String imageUrl;
        public String advUrl;
        public String advTitle;
        public Integer continuedTimes;
        public Integer advType;
    }
}
