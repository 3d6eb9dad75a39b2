/*
 * Declares the form-encoded POST calls for purchase requests (求购): a paged list filtered by
 * category one and two ids, a detail fetch by goods id, and posting a reply with text and an image
 * string. Each returns a Retrofit Call wrapped in JsonResult, and eval carries only an EmptyDto
 * payload.
 */
package cn.torratro.merchant.api;

import cn.torratro.merchant.dot.NeedGoodsDto;
import cn.torratro.merchant.dot.NeedGoodsdDtailDto;

import com.library.dto.EmptyDto;
import com.library.dto.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Callers get the instance through Api.NEED_GOODS_API. Page number and size are passed as strings,
 * so callers format them first. detail's goodId argument is sent under the field name goodsId.
 */
public interface NeedGoodsApi {

    /**
     * 求购商品列表
     *
     * @param gcId       分类二id
     * @param pageNumber 当前页号
     * @param pageSize   每页条数
     * @param pcId       分类一id
     * @return
     */
    @FormUrlEncoded
    @POST("api/needGoods/list")
    Call<JsonResult<List<NeedGoodsDto>>> needGoods(@Field("gcId") String gcId,
                                                   @Field("pageNumber") String pageNumber,
                                                   @Field("pageSize") String pageSize,
                                                   @Field("pcId") String pcId);

    /**
     * 求购商品详情
     *
     * @param goodId
     * @return
     */
    @FormUrlEncoded
    @POST("api/needGoods/detail")
    Call<JsonResult<NeedGoodsdDtailDto>> detail(@Field("goodsId") String goodId);

    /**
     * 求购商品回复
     *
     * @param content
     * @param gevalImage
     * @param goodsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/needGoods/eval")
    Call<JsonResult<EmptyDto>> eval(@Field("content") String content,
                                    @Field("gevalImage") String gevalImage,
                                    @Field("goodsId") String goodsId);


}
