/*
 * Read-only message row: the id, title and push time as strings, and isRead as an int rather than
 * a boolean.
 */
package cn.torratro.merchant.dot;

public class SystemMessageDto {
    private String id;
    private String title;
    private String msgPushTime;
    private int isRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsgPushTime() {
        return msgPushTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
