/*
 * Read-only wallet entry: the id, amount, creation time and amtType, all strings, so the amount
 * needs parsing before any sum.
 */
package cn.torratro.merchant.dot;

public class WalletListBalanceDto {
    private String id;
    private String amount;
    private String createTime;
    private String amtType;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAmtType() {
        return amtType;
    }
}
