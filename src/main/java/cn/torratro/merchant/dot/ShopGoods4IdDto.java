/*
 * Read-only bundle for one goods item: the goods itself, the store that sells it, and the goods'
 * evaluations. Each part is its own nested class, and an evaluation may carry a nested store
 * reply. Callers reach every value through getters only, and no setter or constructor assigns
 * them.
 */
package cn.torratro.merchant.dot;

import java.util.List;

public class ShopGoods4IdDto {
    private ShopGoodsBean shopGoods;
    private ShopStoreBean shopStore;
    private List<ShopGoodsEvaluatesBean> shopGoodsEvaluates;

    public ShopGoodsBean getShopGoods() {
        return shopGoods;
    }

    public ShopStoreBean getShopStore() {
        return shopStore;
    }

    public List<ShopGoodsEvaluatesBean> getShopGoodsEvaluates() {
        return shopGoodsEvaluates;
    }

    /**
     * Goods data: the id, video, image, banner, name, price with its currencySign, startSale,
     * store logo and name, mobileBody text, the isFavorites and isPraise flags, and weight and
     * volume, all as strings.
     */
    public static class ShopGoodsBean {
        private String id;
        private String goodsVedio;
        private String goodsImage;
        private String goodsName;
        /**
         * The price and its sign are kept apart, and the price must be parsed before any
         * arithmetic.
         */
        private String goodsStorePrice;
        private String currencySign;
        private String startSale;
        private String storeLogo;
        private String storeName;
        private String mobileBody;
        /**
         * isFavorites and isPraise are strings, not booleans, so any check on them compares text.
         */
        private String isFavorites;
        private String isPraise;
        private String weight;
        private String volume;
        private String goodsBanner;

        public String getId() {
            return id;
        }

        public String getGoodsVedio() {
            return goodsVedio;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsStorePrice() {
            return goodsStorePrice;
        }

        public String getCurrencySign() {
            return currencySign;
        }

        public String getStartSale() {
            return startSale;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getMobileBody() {
            return mobileBody;
        }

        public String getIsFavorites() {
            return isFavorites;
        }

        public String getIsPraise() {
            return isPraise;
        }

        public String getWeight() {
            return weight;
        }

        public String getVolume() {
            return volume;
        }

        public String getGoodsBanner() {
            return goodsBanner;
        }
    }

    /**
     * Store summary: the id, stars as a float, join dates as text and goodsCount as an int.
     */
    public static class ShopStoreBean {
        private String storeId;
        private float stars;
        private String joinDates;
        private int goodsCount;

        public String getStoreId() {
            return storeId;
        }

        public float getStars() {
            return stars;
        }

        public String getJoinDates() {
            return joinDates;
        }

        public int getGoodsCount() {
            return goodsCount;
        }
    }

    /**
     * One evaluation: an id, an int praiseFlag, the reviewer's avatar and name, a time, the
     * content and at most one store reply.
     */
    public static class ShopGoodsEvaluatesBean {
        private String id;
        private int praiseFlag;
        private String memberAvatar;
        private String memberName;
        private String createTime;
        private String content;
        /**
         * This is a single object, so one evaluation holds at most one store reply.
         */
        private StoreReplyEvalsBean storeReplyEvals;

        public String getId() {
            return id;
        }

        public int getPraiseFlag() {
            return praiseFlag;
        }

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

        public StoreReplyEvalsBean getStoreReplyEvals() {
            return storeReplyEvals;
        }

        /**
         * The store's reply, with the replier's name and the content.
         */
        public static class StoreReplyEvalsBean {
            private String memberName;
            private String content;

            public String getMemberName() {
                return memberName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
