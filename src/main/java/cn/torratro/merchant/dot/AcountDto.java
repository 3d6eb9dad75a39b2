/*
 * Plain data holder for one stored account; isCurrent starts false.
 */
package cn.torratro.merchant.dot;

public class AcountDto {
    public String image;
    public Long lastTime;
    public String mobile;
    public String password;
    public Boolean isCurrent = false;
}
