/*
 * Holds a withdrawable amount and a frozen amount as doubles behind getters and setters.
 */
package cn.torratro.merchant.dot;

public class BalanceDto {
    private double withdrawalAmt;
    private double frozenAmt;

    public double getWithdrawalAmt() {
        return withdrawalAmt;
    }

    /**
     * The int argument is widened to double, so for example 12 is stored as 12.0.
     */
    public void setWithdrawalAmt(int withdrawalAmt) {
        this.withdrawalAmt = withdrawalAmt;
    }

    public double getFrozenAmt() {
        return frozenAmt;
    }

    public void setFrozenAmt(double frozenAmt) {
        this.frozenAmt = frozenAmt;
    }
}
