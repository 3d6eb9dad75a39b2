/*
 * Declares the seller-side order calls: listing orders, cancelling, shipment detail, listing and
 * approving refunds, and price changes. getOrderListType and getOrderListAll post to the same
 * api/order/storeOrders path, and the "all" variant simply leaves out the orderStatus field. For
 * prices, storeUpdateOrderDeatil fetches a GetOrderPriceDetailDto for one order and
 * changeOrderPrice sends a ChangeOrderPriceBody. changeOrderPrice is the only call here sent as a
 * request body rather than as form fields. Refund lists reuse MyOrder as their item type.
 */
package cn.torratro.merchant.api;

import cn.torratro.merchant.dot.ChangeOrderPriceBody;
import cn.torratro.merchant.dot.GetOrderPriceDetailDto;
import cn.torratro.merchant.dot.MyOrder;

import com.library.dto.EmptyDto;
import com.library.dto.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paging values are strings, while orderStatus, the cancel call's orderId and storeReasonType are
 * numbers. Retrofit writes each as its string form in the form body, so orderStatus 40 is sent as
 * orderStatus=40.
 */
public interface OrderApi {


    /**
     * 用户订单列表
     *
     * @param orderStatus 订单状态（30表示待付款，40表示待发货，50表示待收货，60已收货，22申请退货,24同意退货)
     * @param pageSize    每页显示笔数
     * @param pageNumber  当前页码
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/storeOrders")
    Call<JsonResult<List<MyOrder>>> getOrderListType(@Field("orderStatus") int orderStatus, @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    /**
     * 全部订单
     *
     * @param pageSize   每页显示笔数
     * @param pageNumber 当前页码
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/storeOrders")
    Call<JsonResult<List<MyOrder>>> getOrderListAll(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);


    /**
     * 取消订单
     *
     * @param orderId 订单码
     * @return
     */
    @FormUrlEncoded
    @POST("api/order/storeCancelOrder")
    Call<JsonResult<EmptyDto>> getCancelOrder(@Field("orderId") long orderId, @Field("reason") String reason, @Field("storeReasonType") int storeReasonType);

    /**
     * 发货详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/api/shipmentDetail")
    Call<JsonResult<EmptyDto>> shipmentDetail(@Field("orderId") String orderId);

    /**
     * 卖家端退货列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/refund/storelist")
    Call<JsonResult<List<MyOrder>>> getrefundList(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    /**
     * 商家同意退货
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/refund/storeAgreeReturn")
    Call<JsonResult<EmptyDto>> storeAgreeReturn(@Field("refundId") String refundId);


    /**
     * 修改价格（表头）
     *
     * @return
     */
    @POST("api/storeSaveOrder")
    Call<JsonResult<String>> changeOrderPrice(@Body ChangeOrderPriceBody changeOrderPriceBody);

    /**
     * 修改价格（详情）
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("api/storeUpdateOrderDeatil")
    Call<JsonResult<GetOrderPriceDetailDto>> storeUpdateOrderDeatil(@Field("orderId") String orderId);
}
