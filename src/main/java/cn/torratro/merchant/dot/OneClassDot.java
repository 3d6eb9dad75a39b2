/*
 * Selectable category row whose title defaults to the first-level category label.
 */
package cn.torratro.merchant.dot;

public class OneClassDot {
    public String title = "一级分类";
    public boolean isSelect;


}
