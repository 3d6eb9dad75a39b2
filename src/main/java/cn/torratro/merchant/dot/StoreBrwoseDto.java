/*
 * Read-only browse statistics: a total browseCount, a moth string and a list of daily entries.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class StoreBrwoseDto {
    /**
     * The total arrives with the data; nothing here checks it against the sum of the daily
     * browseNum values.
     */
    private int browseCount;
    private String moth;
    private List<DetailResultsBean> detailResults;

    public int getBrowseCount() {
        return browseCount;
    }

    public String getMoth() {
        return moth;
    }

    public List<DetailResultsBean> getDetailResults() {
        return detailResults;
    }

    /**
     * One day's entry, with the day as text and its browseNum as an int.
     */
    public static class DetailResultsBean {
        private String day;
        private int browseNum;

        public String getDay() {
            return day;
        }

        public int getBrowseNum() {
            return browseNum;
        }
    }
}
