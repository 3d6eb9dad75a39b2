/*
 * Public-field holder for one wanted-goods post: images, text, counts, brand and category names,
 * and the poster's name and portrait.
 */
package cn.torratro.merchant.dot;

public class NeedGoodsDto {

    public long id;
    public String imgs;
    public int browseNum;
    public String explains;
    public String praiseNum;
    public String pcName;//"'商品品牌名称-gc_pcname",'
    public String gcName;//"'商品分类名称-gc_name",'
    public String evalNum;
    public String memberName;
    public String memberPortrait;
}
