/*
 * Read-only title and content text of a message.
 */
package cn.torratro.merchant.dot;

public class SystemMessageDetailDto {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
