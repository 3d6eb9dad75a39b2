/*
 * Read-only mobile number plus two flags, alipayOpenidFlag and wechatOpenidFlag, kept as strings
 * rather than booleans.
 */
package cn.torratro.merchant.dot;

public class StoreOpendIdInfoDto {
    private String mobile;
    private String alipayOpenidFlag;
    private String wechatOpenidFlag;

    public String getMobile() {
        return mobile;
    }

    public String getAlipayOpenidFlag() {
        return alipayOpenidFlag;
    }

    public String getWechatOpenidFlag() {
        return wechatOpenidFlag;
    }
}
