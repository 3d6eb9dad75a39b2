/*
 * Wraps one phone number string that can only be read through its getter.
 */
package cn.torratro.merchant.dot;

public class SysPhoneDto {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
