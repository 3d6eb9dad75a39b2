/*
 * Read-only detail of a document. Its title, author, time, content, images and isPraise flag are
 * text, its comment and praise counts are ints, and it carries a list of comments. No setter or
 * constructor assigns any of these fields.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class NewsViewDto {
    private String docTitle;
    private String author;
    private String createTime;
    private String docContent;
    private String images;
    /**
     * evalCount arrives with the data, and nothing here ties it to the size of evals.
     */
    private int evalCount;
    private int praiseTatol;
    private String isPraise;
    /**
     * Each EvalsBean is one comment with the commenter's avatar and name, a time and the content.
     */
    private List<EvalsBean> evals;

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

    public int getEvalCount() {
        return evalCount;
    }

    public int getPraiseTatol() {
        return praiseTatol;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public List<EvalsBean> getEvals() {
        return evals;
    }

    public static class EvalsBean {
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
