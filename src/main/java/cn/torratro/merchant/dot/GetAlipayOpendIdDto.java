/*
 * Wraps one user id string that can only be read through its getter.
 */
package cn.torratro.merchant.dot;

public class GetAlipayOpendIdDto {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
