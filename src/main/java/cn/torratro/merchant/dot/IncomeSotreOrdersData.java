/*
 * Read-only summary with a wallet figure and a month as strings, plus a list of orders. Each
 * OrdersBean holds an order's oderSn, time and amount, all as text.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class IncomeSotreOrdersData {
    private String wallet;
    private String month;
    private List<OrdersBean> orders;

    public String getWallet() {
        return wallet;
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
        private String orderAmt;

        public String getOderSn() {
            return oderSn;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderAmt() {
            return orderAmt;
        }
    }
}
