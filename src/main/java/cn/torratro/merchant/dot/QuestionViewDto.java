/*
 * Read-only detail of a document: text fields for title, author, time, content and images, a
 * single reply, int counts, a praise flag and a list of comments.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class QuestionViewDto {
    private String docTitle;
    private String author;
    private String createTime;
    private String docContent;
    private String images;
    /**
     * The reply is one object with its own content and images, not a list.
     */
    private ReplyBean reply;
    private int evalCount;
    /**
     * praiseFlagCount and praiseFlag are both ints, unlike the string isPraise in NewsViewDto.
     */
    private int praiseFlagCount;
    private int praiseFlag;
    /**
     * Each EvlsBean is one comment with an avatar, name, time and content, the same shape as
     * NewsViewDto.EvalsBean.
     */
    private List<EvlsBean> evls;

    public String getDocTitle() {
        return docTitle;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDocContent() {
        return docContent;
    }

    public String getImages() {
        return images;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public int getEvalCount() {
        return evalCount;
    }

    public int getPraiseFlagCount() {
        return praiseFlagCount;
    }

    public int getPraiseFlag() {
        return praiseFlag;
    }

    public List<EvlsBean> getEvls() {
        return evls;
    }

    /**
     * Holds the reply's content and images, both as strings.
     */
    public static class ReplyBean {
        private String docContent;
        private String images;

        public String getDocContent() {
            return docContent;
        }

        public String getImages() {
            return images;
        }
    }

    public static class EvlsBean {
        private String memberAvatar;
        private String memberName;
        private String createTime;
        private String content;

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
