/*
 * Read-only shipping view of an order: one delivery address object and a list of logistics
 * entries.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class OrderLogisticsDto {
    private OrderAddressBean orderAddress;
    /**
     * Entries stay in the order they were received; nothing here sorts them by deliverTime.
     */
    private List<OrderLogisticsBean> orderLogistics;

    public OrderAddressBean getOrderAddress() {
        return orderAddress;
    }

    public List<OrderLogisticsBean> getOrderLogistics() {
        return orderLogistics;
    }

    /**
     * Holds the recipient's name and phone, the country, the address text and countryCode, all as
     * strings with getters only.
     */
    public static class OrderAddressBean {
        private String trueName;
        private String mobPhone;
        private String country;
        private String address;
        private String countryCode;

        public String getTrueName() {
            return trueName;
        }

        public String getMobPhone() {
            return mobPhone;
        }

        public String getCountry() {
            return country;
        }

        public String getAddress() {
            return address;
        }

        public String getCountryCode() {
            return countryCode;
        }
    }

    /**
     * One logistics step with remarks, an image and a deliver time, all kept as text.
     */
    public static class OrderLogisticsBean {
        private String logisticsRemarks;
        private String logisticsImage;
        private String deliverTime;

        public String getLogisticsRemarks() {
            return logisticsRemarks;
        }

        public String getLogisticsImage() {
            return logisticsImage;
        }

        public String getDeliverTime() {
            return deliverTime;
        }
    }
}
