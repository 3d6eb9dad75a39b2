/*
 * Read-only store review with an image, the reviewer's avatar and name, a time and the content,
 * all as strings.
 */
package cn.torratro.merchant.dot;

public class ShopEvaluateDto {
    private String gevalImage;
    private String memberAvatar;
    private String memberName;
    private String createTime;
    /**
     * gevalScores is a float, so a fractional score such as 4.5 is kept exactly.
     */
    private float gevalScores;
    private String content;

    public String getGevalImage() {
        return gevalImage;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public float getGevalScores() {
        return gevalScores;
    }

    public String getContent() {
        return content;
    }
}
