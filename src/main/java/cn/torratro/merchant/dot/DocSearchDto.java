/*
 * Read-only record of a document with an id, title, author, creation time, int comment and praise
 * counts, an isPraise flag and images as text. No setter or constructor assigns any field.
 */
package cn.torratro.merchant.dot;

public class DocSearchDto {
    private String id;
    private String docTitle;
    private String author;
    private String createTime;
    private int evalCount;
    private int praiseTatol;
    private String isPraise;
    private String images;

    public String getId() {
        return id;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public String getAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getImages() {
        return images;
    }
}
