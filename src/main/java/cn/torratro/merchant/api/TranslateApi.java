/*
 * Sends text with source and target language codes to the iflytek/webOTS path, relative to the
 * client's base URL, and receives a TranslateDto inside JsonResult.
 */
package cn.torratro.merchant.api;

import cn.torratro.merchant.dot.TranslateDto;

import com.library.dto.JsonResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TranslateApi {
    /**
     * @param content 被翻译文字
     * @param from    源语言
     * @param to      目标语言
     * @return
     */
    @FormUrlEncoded
    @POST("iflytek/webOTS")
    Call<JsonResult<TranslateDto>> translate(@Field("content") String content, @Field("from") String from, @Field("to") String to);
}
