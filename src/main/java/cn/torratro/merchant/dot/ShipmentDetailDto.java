/*
 * Read-only buyer name, mobile phone and address, all strings, with getters only.
 */
package cn.torratro.merchant.dot;

public class ShipmentDetailDto {
    private String buyerName;
    private String mobPhone;
    private String address;

    public String getBuyerName() {
        return buyerName;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public String getAddress() {
        return address;
    }
}
