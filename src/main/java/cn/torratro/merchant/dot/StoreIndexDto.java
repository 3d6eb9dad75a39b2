package cn.torratro.merchant.dot;

/**
 * @description： 店铺计算参数
 */

public class StoreIndexDto {
    /**
     * stayReceivingGoodsNum : 0
     * stayInwarehouseNum : 0
     * income : 3496.85
     * aftermarketOrdersNum : 0
     * nowOrderNum : 12
     * browserNum : 45
     * staySendGoodsNum : 15
     * stayPayOrderNum : 11
     */

    public String stayReceivingGoodsNum;//待收货
    public String stayInwarehouseNum;//待入库
    public String income; //收益
    public String aftermarketOrdersNum; //售后
    public String nowOrderNum;//当日订单
    public String browserNum;//浏览量
    public String staySendGoodsNum;//待发货
    public String stayPayOrderNum;//待付款
}
