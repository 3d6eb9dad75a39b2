/*
 * Declares a form-encoded POST whose full address is given on each call and whose answer carries a
 * WebDto.
 */
package com.library.api;

import com.library.dto.JsonResult;
import com.library.dto.WebDto;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface WebApi {

    @FormUrlEncoded
    @POST
    Call<JsonResult<WebDto>> loadUrlContent(@Url String url, @FieldMap Map<String, String> params);
}
