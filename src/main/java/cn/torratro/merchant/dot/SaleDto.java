/*
 * Holds two UI flags, isSelect and isMore, both false by default.
 */
package cn.torratro.merchant.dot;

public class SaleDto {

    public boolean isSelect;
    public boolean isMore;
}
