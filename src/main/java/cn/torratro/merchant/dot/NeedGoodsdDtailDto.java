/*
 * Detail form of a wanted-goods post. It has the same fields as NeedGoodsDto plus a list of
 * evaluations, each held in the nested EvaluatesBean.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class NeedGoodsdDtailDto {

    public long id;
    public String imgs;
    /**
     * browseNum is a String here, while NeedGoodsDto holds it as an int.
     */
    public String browseNum;
    public String explains;
    public String praiseNum;
    public String pcName;
    public String gcName;
    public String evalNum;
    public String memberName;
    public String memberPortrait;

    /**
     * One entry per evaluation; the field stays null when the JSON has no evaluates key.
     */
    public List<EvaluatesBean> evaluates;

    /**
     * One evaluation: the commenter's name and avatar, the text, and gevalImage.
     */
    public static class EvaluatesBean {
        /**
         * id : 56696790418161225728
         * memberName :
         * memberAvatar :
         * content : 啊啊啊啊啊啊啊
         * gevalImage : [{"key":"97573d62-7e1d-4b26-9506-17730ee8f15c.png","url":"http://203.0.113.10:28181/group1/M00/07/53/rBBzWlzfuc2ABDJQAALk08A2uDA911.png"},{"key":"caf3724e-692f-474d-95fa-023f141a7ca7.png","url":"http://203.0.113.10:28181/group1/M00/07/53/rBBzWlzfuc-AEmHrAALlklZUCOQ837.png"},{"key":"e378399c-473c-4850-9644-9ecefaad7f04.png","url":"http://203.0.113.10:28181/group1/M00/07/53/rBBzWlzfudCAa71kAAMlGjE5lGw581.png"}]
         */

        public String id;
        public String memberName;
        public String memberAvatar;
        public String content;
        public String gevalImage;
    }
}
