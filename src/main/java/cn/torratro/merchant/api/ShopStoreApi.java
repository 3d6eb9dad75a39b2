package cn.torratro.merchant.api;

import cn.torratro.merchant.dot.ApplyStoreDetailDto;
import cn.torratro.merchant.dot.BalanceDto;
import cn.torratro.merchant.dot.GoodsListDto;
import cn.torratro.merchant.dot.IncomeSotreOrdersData;
import cn.torratro.merchant.dot.OrderLogisticsDto;
import cn.torratro.merchant.dot.ShipmentDetailDto;
import cn.torratro.merchant.dot.ShopDetailDto;
import cn.torratro.merchant.dot.ShopEvaluateDto;
import cn.torratro.merchant.dot.StoreBaseDetailDto;
import cn.torratro.merchant.dot.StoreBrwoseDto;
import cn.torratro.merchant.dot.StoreIndexDto;
import cn.torratro.merchant.dot.SysPhoneDto;
import cn.torratro.merchant.dot.TodayOrderStoreDto;
import cn.torratro.merchant.dot.WalletListBalanceDto;

import com.library.dto.EmptyDto;
import com.library.dto.JsonResult;
import com.library.dto.OrderEvaluateDetailDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 商家信息
 */
public interface ShopStoreApi {

    /**
     * 商家申请详情
     *
     * @return
     */
    @POST("api/shopStore/applyStoreDetail")
    Call<JsonResult<ApplyStoreDetailDto>> applyStoreDetail();

    /**
     * 商家信息详情
     *
     * @return
     */
    @POST("api/shopStore/storeBaseDetail")
    Call<JsonResult<StoreBaseDetailDto>> storeBaseDetail();

    /**
     * 商家申请
     *
     * @param businessCategory
     * @param description
     * @param id
     * @param identityCardImages
     * @param licenceImages
     * @param name
     * @param storeAddress
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/applyStore")
    Call<JsonResult<EmptyDto>> applyStore(
            @Field("businessCategory") String businessCategory,
            @Field("description") String description,
            @Field("id") String id,
            @Field("identityCardImages") String identityCardImages,
            @Field("licenceImages") String licenceImages,
            @Field("name") String name,
            @Field("storeAddress") String storeAddress
    );

    /**
     * 商家保存店铺描述
     *
     * @param id
     * @param description
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/saveStoreDescription")
    Call<JsonResult<EmptyDto>> saveStoreDescription(
            @Field("id") String id,
            @Field("description") String description
    );

    /**
     * 商家保存店铺logo
     *
     * @param id
     * @param logo
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/saveStoreLogo")
    Call<JsonResult<EmptyDto>> saveStoreLogo(
            @Field("id") String id,
            @Field("logo") String logo
    );

    /**
     * 商家保存店铺名称
     *
     * @param id
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/saveStoreName")
    Call<JsonResult<EmptyDto>> saveStoreName(
            @Field("id") String id,
            @Field("name") String name
    );

    /**
     * 商家首页
     *
     * @return
     */
    @POST("api/shopStore/api/storeIndex")
    Call<JsonResult<StoreIndexDto>> storeIndex();

    /**
     * 商家保存地区
     *
     * @param id
     * @param city
     * @param province
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/saveStoreArea")
    Call<JsonResult<EmptyDto>> saveStoreArea(
            @Field("id") String id,
            @Field("province") String province,
            @Field("city") String city
    );

    /**
     * 商家首页获取系统电话
     *
     * @return
     */
    @POST("api/sysPhone")
    Call<JsonResult<SysPhoneDto>> sysPhone();

    /**
     * 商家获取今日订单
     *
     * @return
     */
    @POST("api/todayOrderStore")
    Call<JsonResult<TodayOrderStoreDto>> todayOrderStore();

    /**
     * 商家获取浏览信息
     *
     * @param mothDay
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/api/storeBrwose")
    Call<JsonResult<StoreBrwoseDto>> storeBrwose(
            @Field("mothDay") String mothDay
    );

    /**
     * 商家获取时间段订单信息
     *
     * @param mothDay
     * @return
     */
    @FormUrlEncoded
    @POST("api/incomeSotreOrders")
    Call<JsonResult<IncomeSotreOrdersData>> incomeSotreOrders(
            @Field("mothDay") String mothDay
    );

    /**
     * 商家确认发货
     *
     * @param deliveGoodsImage
     * @param deliverExplain
     * @param expressCode
     * @param orderId
     * @param shippingCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/api/storeDeliveryOrder")
    Call<JsonResult<EmptyDto>> storeDeliveryOrder(
            @Field("deliveGoodsImage") String deliveGoodsImage,
            @Field("deliverExplain") String deliverExplain,
            @Field("expressCode") String expressCode,
            @Field("orderId") String orderId,
            @Field("shippingCode") String shippingCode
    );

    /**
     * 商家评价
     *
     * @param isImg
     * @param storeId
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/api/storeEvals")
    Call<JsonResult<List<ShopEvaluateDto>>> storeEvals(
            @Field("isImg") String isImg,
            @Field("storeId") String storeId,
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 商家查询自己发布的商品列表
     *
     * @param pageNumber 当前页码
     * @param queryType  (-1:已删除;0:仓库中;1:出售中;2:已售罄;)
     * @return
     */
    @FormUrlEncoded
    @POST("api/storeGoodsList")
    Call<JsonResult<List<GoodsListDto>>> storeGoodsList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("queryType") int queryType
    );

    /**
     * 商家查询物流
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/good_logistics/orderLogistics")
    Call<JsonResult<OrderLogisticsDto>> orderLogistics(
            @Field("orderId") String orderId
    );

    /**
     * 商家查询物流信息
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/api/shipmentDetail")
    Call<JsonResult<ShipmentDetailDto>> shipmentDetail(
            @Field("orderId") String orderId
    );

    /**
     * 订单评价详情
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/evaluate/orderEvaluateDetail")
    Call<JsonResult<OrderEvaluateDetailDto>> orderEvaluateDetail(
            @Field("orderId") String orderId
    );

    /**
     * 我的资产
     *
     * @return
     */
    @POST("api/user/store/balance")
    Call<JsonResult<BalanceDto>> balance();

    /**
     * 余额与保证金列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/wallet/myBalanceList.json")
    Call<JsonResult<List<WalletListBalanceDto>>> myBalanceList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 提现
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/wallet/storeWithdraws")
    Call<JsonResult<EmptyDto>> storeWithdraws(
            @Field("pdcAmount") String pdcAmount,
            @Field("pdcType") int pdcType
    );

    /**
     * A store's public page: logo, name, area, stars, followers and description.
     */
    @FormUrlEncoded
    @POST("api/shopStore/storeDetailsById")
    Call<JsonResult<ShopDetailDto>> storeDetailsById(@Field("storeId") String storeId);
}
