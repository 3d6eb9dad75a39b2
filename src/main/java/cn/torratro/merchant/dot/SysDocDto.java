/*
 * Holds one system document as a title and its content text.
 */
package cn.torratro.merchant.dot;

public class SysDocDto {

    public String docTitle;
    public String docContent;
}
