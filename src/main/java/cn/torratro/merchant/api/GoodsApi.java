package cn.torratro.merchant.api;

import cn.torratro.merchant.dot.ShopGoods4IdDto;
import cn.torratro.merchant.dot.StoreGoodsDetailDto;
import cn.torratro.merchant.dot.StoreGoodsListDto;
import cn.torratro.merchant.dot.TemplateDetailDto;
import cn.torratro.merchant.dot.WarehouseListDto;

import com.library.dto.EmptyDto;
import com.library.dto.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 商品界面
 */
public interface GoodsApi {
    /**
     * 商品列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/storeGoodsList")
    Call<JsonResult<List<StoreGoodsListDto>>> storeGoodsList(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize, @Field("queryType") String queryType);

    /**
     * 商品详情
     *
     * @param goodsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/storeGoodsDetail")
    Call<JsonResult<StoreGoodsDetailDto>> storeGoodsDetail(@Field("goodsId") String goodsId);

    /**
     * 商品下架与上架
     *
     * @param goodIds   商品id
     * @param goodsShow (1-上架，0-下架)
     * @return
     */
    @FormUrlEncoded
    @POST("api/storeGoodsShowBatch")
    Call<JsonResult<EmptyDto>> storeGoodsShowBatch(@Field("goodsIds") String goodIds, @Field("goodsShow") String goodsShow);

    /**
     * 商品删除
     *
     * @param goodIds
     * @return
     */
    @FormUrlEncoded
    @POST("api/storeDelteGoodsBatch")
    Call<JsonResult<EmptyDto>> storeDelteGoodsBatch(@Field("goodIds") String goodIds);

    /**
     * 商品重新发布
     *
     * @param goodIds
     * @return
     */
    @FormUrlEncoded
    @POST("api/storeRepeatGoods")
    Call<JsonResult<EmptyDto>> storeRepeatGoods(@Field("goodIds") String goodIds);


    /**
     * 模板详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_store_warehouse_freight/detail")
    Call<JsonResult<TemplateDetailDto>> templateDetail(@Field("id") String id);


    /**
     * 模板列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_store_warehouse_freight/list")
    Call<JsonResult<List<TemplateDetailDto>>> templateList(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);


    /**
     * 保存或修改运费模板
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_store_warehouse_freight/saveOrUpdate")
    Call<JsonResult<EmptyDto>> saveOrUpdate(@Field("firstHeavy") String firstHeavy,
                                            @Field("firstHeavyFee") String firstHeavyFee, @Field("id") String id,
                                            @Field("name") String name, @Field("overstepHeavy") String overstepHeavy,
                                            @Field("overstepHeavyFee") String overstepHeavyFee, @Field("warehouseId") String warehouseId,
                                            @Field("warehouseName") String warehouseName);


    /**
     * 仓库列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_store_warehouse/list.json")
    Call<JsonResult<List<WarehouseListDto>>> warehouseList(@Field("pageNumber") String pageNumber,
                                                           @Field("pageSize") String pageSize);


    /**
     * 商品评论回复
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/api/storeReplyEvals")
    Call<JsonResult<EmptyDto>> storeReplyEvals(@Field("content") String content,
                                               @Field("evalId") String evalId);

    /**
     * 保存商品
     *
     * @param mobileBody
     * @param goodsBanner
     * @param goodsBannerVedio
     * @param pcId
     * @param pcName
     * @param gcId
     * @param gcName
     * @param startSale
     * @param sampleGoodsPrice
     * @param weight
     * @param volume
     * @param freightId
     * @param freightName
     * @param hairSamplesFlag
     * @param goodsName
     * @param goodsStorePrice
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/saveStoreGoods")
    Call<JsonResult<EmptyDto>> saveStoreGoods(@Field("mobileBody") String mobileBody,
                                              @Field("goodsBanner") String goodsBanner,
                                              @Field("goodsBannerVedio") String goodsBannerVedio,
                                              @Field("pcId") String pcId,
                                              @Field("pcName") String pcName,
                                              @Field("gcId") String gcId,
                                              @Field("gcName") String gcName,
                                              @Field("startSale") String startSale,
                                              @Field("sampleGoodsPrice") String sampleGoodsPrice,
                                              @Field("weight") String weight,
                                              @Field("volume") String volume,
                                              @Field("freightId") String freightId,
                                              @Field("freightName") String freightName,
                                              @Field("hairSamplesFlag") String hairSamplesFlag,
                                              @Field("goodsName") String goodsName,
                                              @Field("goodsStorePrice") String goodsStorePrice,
                                              @Field("id") String id);


    /**
     * 获取商品详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopGoods/getShopGoods4Id.json")
    Call<JsonResult<ShopGoods4IdDto>> getShopGoods4Id(@Field("id") long goodsId);


}
