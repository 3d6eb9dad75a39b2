package cn.torratro.merchant.dot;

/**
 * Same fields as ClassADto, but gcParentId is a long and gcMark an Object.
 */
public class ClassBDto {
    /**
     *
     * id : 37
     * gcName : 一级分类
     * gcParentId : 37
     * gcPic :
     * gcShow : 1
     * gcSort : 1
     * gcDescription :
     * deep : 1
     * isCommend : 0
     * listByChild : null
     * isJdClass : 0
     * jdClassId :
     * stingid : null
     * stringParentId : null
     * hasChild : 1
     * createTime : null
     * gcMark : null
     * classList : null
     * classIds : null
     * classParentIds : null
     * goodsNum : 0
     * classNameLike : null
     */

    public long id;
    public String gcName;
    /**
     * A long here, an int in ClassADto.
     */
    public long gcParentId;
    public String gcPic;
    public int gcShow;
    public int gcSort;
    public String gcDescription;
    public int deep;
    public int isCommend;
    public Object listByChild;
    public int isJdClass;
    public Object jdClassId;
    public Object stingid;
    public Object stringParentId;
    public int hasChild;
    public Object createTime;
    public Object gcMark;
    public Object classList;
    public Object classIds;
    public Object classParentIds;
    public int goodsNum;
    public Object classNameLike;
    public boolean isSelect;
}
