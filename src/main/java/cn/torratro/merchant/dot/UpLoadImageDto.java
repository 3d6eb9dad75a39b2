/*
 * Image upload result: a success flag plus result, which holds the uploaded image's URL.
 */
package cn.torratro.merchant.dot;

public class UpLoadImageDto {
    /**
     * result : http://203.0.113.20:28181/group1/M00/00/07/rB4iIkl_u82ASZKNAACOtkRfwYI426.jpg
     * success : true
     */

    public String result;
    public boolean success;
}
