/*
 * Read-only pair of a document's title and its content text.
 */
package cn.torratro.merchant.dot;

public class HelpDocDto {
    private String docTitle;
    private String docContent;

    public String getDocTitle() {
        return docTitle;
    }

    public String getDocContent() {
        return docContent;
    }
}
