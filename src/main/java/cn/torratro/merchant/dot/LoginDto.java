/*
 * Public, writable fields for a session, IM account, contact and store; storeStatus alone is an
 * int.
 */
package cn.torratro.merchant.dot;

public class LoginDto {
    public String sessionId;
    public String hxAccount;
    public String email;
    public String mobile;
    public String memberAvatar;
    public String name;
    public String storeId;
    public int storeStatus;
}
