/*
 * Read-only order summary: an int orderCount, a month string and a list of orders, each with
 * oderSn and orderTime as text.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class TodayOrderStoreDto {
    /**
     * orderCount arrives with the data; nothing here ties it to the size of orders.
     */
    private int orderCount;
    private String month;
    private List<OrdersBean> orders;

    public int getOrderCount() {
        return orderCount;
    }

    public String getMonth() {
        return month;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {
        private String oderSn;
        private String orderTime;

        public String getOderSn() {
            return oderSn;
        }

        public String getOrderTime() {
            return orderTime;
        }
    }
}
