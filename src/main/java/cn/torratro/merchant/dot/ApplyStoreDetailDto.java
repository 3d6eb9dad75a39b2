/*
 * Public-field holder for a store application: name, logo, category, location, review state with
 * refusal reason, and identity and licence image strings.
 */
package cn.torratro.merchant.dot;

public class ApplyStoreDetailDto {

    public String id;
    public String name;
    public String description;
    public String logo;
    public String businessCategory;
    public String province;
    public String city;
    public String storeAddress;
    public int state;//store_state': '商家状态（0默认;1审核中;2开启中;3关闭中',
    public String refusalReasons;
    public String identityCardImages;//证件照图片多张
    public String licenceImages;//商家营业执照
}
