package cn.torratro.merchant.api;

import cn.torratro.merchant.dot.GetAlipayOpendIdDto;
import cn.torratro.merchant.dot.HelpDocDto;
import cn.torratro.merchant.dot.LoginDto;
import cn.torratro.merchant.dot.MessageDto;
import cn.torratro.merchant.dot.StoreOpendIdInfoDto;
import cn.torratro.merchant.dot.SysDocDto;
import cn.torratro.merchant.dot.SystemMessageDetailDto;
import cn.torratro.merchant.dot.SystemMessageDto;

import com.library.dto.EmptyDto;
import com.library.dto.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 认证
 */
public interface AuthApi {

    /**
     * 获取验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/msgStore")
    Call<JsonResult<EmptyDto>> getCode(@Field("mobile") String mobile, @Field("msgType") int msgType);

    /**
     * 获取验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/msgStore")
    Call<JsonResult> getForgeCode(@Field("mobile") String mobile, @Field("msgType") int msgType);

    /**
     * 注册
     *
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("api/auths/registerStoreUser")
    Call<JsonResult<LoginDto>> register(@Field("code") String code, @Field("mobile") String mobile, @Field("password") String password);

    /**
     * 登录
     *
     * @param loginType 登录类型 :密码登录：1 -- 验证码登录：2
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("api/auths/loginStoreUser")
    Call<JsonResult<LoginDto>> login(@Field("code") String code, @Field("loginType") String loginType, @Field("mobile") String mobile, @Field("password") String password);

    /**
     * 验证码验证
     *
     * @param mobile
     * @param code
     * @param msgType
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/msgCodeCheck")
    Call<JsonResult<EmptyDto>> msgCheck(@Field("code") String code, @Field("mobile") String mobile, @Field("msgType") String msgType);


    /**
     * 重置密码
     *
     * @param mobile
     * @param code
     * @param password
     * @param repassword
     * @return
     */
    @FormUrlEncoded
    @POST("api/auths/resetStoreUserPassword.json")
    Call<JsonResult<EmptyDto>> resetStoreUserPassword(@Field("code") String code, @Field("mobile") String mobile, @Field("password") String password, @Field("repassword") String repassword);

    /**
     * 重置手机号
     *
     * @param account
     * @param code
     * @param currentCode
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/resetStoreMobile.json")
    Call<JsonResult<EmptyDto>> resetStoreMobile(@Field("account") String account, @Field("code") String code, @Field("currentCode") String currentCode);


    /**
     * 登录信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_hxaccount_goods/userMsg")
    Call<JsonResult<List<MessageDto>>> storeMsg(@Field("memberHxaccount") String mobile);

    /**
     * 文档中心
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_document/sysDoc")
    Call<JsonResult<SysDocDto>> sysDoc(@Field("sysDocType") String sysDocType);

    /**
     * 帮助文档
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_document/helpDoc")
    Call<JsonResult<List<HelpDocDto>>> helpDoc(@Field("sysType") String sysType);


    /**
     * 第三方登录
     *
     * @param openType
     * @param sysType
     * @return
     */
    @FormUrlEncoded
    @POST("api/auths/loginByOpendId")
    Call<JsonResult<LoginDto>> loginByOpendId(@Field("openId") String openId, @Field("openType") String openType, @Field("sysType") String sysType);

    /**
     * 绑定第三方登录
     *
     * @param code
     * @param loginMemberMobile
     * @param openId
     * @param openType
     * @param sysType
     * @return
     */
    @FormUrlEncoded
    @POST("api/auths/bindOpendId")
    Call<JsonResult<LoginDto>> bindOpendId(@Field("code") String code, @Field("loginMemberMobile") String loginMemberMobile, @Field("openId") String openId,
                                           @Field("openType") String openType, @Field("sysType") String sysType);


    /**
     * 反馈
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/helpCentre/feedback.json ")
    Call<JsonResult<EmptyDto>> feedback(@Field("content") String content);


    /**
     * 判断是否绑定支付宝
     *
     * @return
     */
    @POST("api/user/storeOpendIdInfo")
    Call<JsonResult<StoreOpendIdInfoDto>> storeOpendIdInfo();


    /**
     * 商家获取userId、openid、openid_type
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/auths/getAlipayOpendId")
    Call<JsonResult<GetAlipayOpendIdDto>> getAlipayOpendId(@Field("authCde") String authCde);

    /**
     * 商家绑定银行卡
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/storeUser/bindingBank")
    Call<JsonResult<EmptyDto>> bindingBank(@Field("bankCardNumber") String bankCardNumber, @Field("cardholder") String cardholder);

    /**
     * 系统通知
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/userSysMessageCentre")
    Call<JsonResult<List<SystemMessageDto>>> userSysMessageCentre(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    /**
     * 系统通知详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/userSysMessageDeatil")
    Call<JsonResult<SystemMessageDetailDto>> userSysMessageDeatil(@Field("msgId") String msgId);

    /**
     * 删除系统信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopStore/deleteUserSysMessage")
    Call<JsonResult<EmptyDto>> deleteUserSysMessage(@Field("msgId") String msgId);

}
