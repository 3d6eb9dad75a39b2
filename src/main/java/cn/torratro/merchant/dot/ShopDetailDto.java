/*
 * Read-only store profile: the id, logo, name, province, city and description as strings, stars as
 * a float and two int counts, followNum and giveNum.
 */
package cn.torratro.merchant.dot;

public class ShopDetailDto {
    private String id;
    private String logo;
    private String name;
    private String province;
    private String city;
    /**
     * stars is a float here, while StoreGoodsListDto and ImDto keep stars as a string.
     */
    private float stars;
    private int followNum;
    private int giveNum;
    private String description;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public float getStars() {
        return stars;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public String getDescription() {
        return description;
    }
}
