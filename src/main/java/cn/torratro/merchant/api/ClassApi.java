package cn.torratro.merchant.api;

import cn.torratro.merchant.dot.ClassADto;
import cn.torratro.merchant.dot.ClassBDto;

import com.library.dto.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 分类
 */

public interface ClassApi {
    /**
     * 获取商品分类一
     *
     * @return
     */
    @POST("api/goodsClass/getClassA.json")
    Call<JsonResult<List<ClassADto>>> getClassA();

    /**
     * 通过分类一获取分类二
     *
     * @param classId
     * @return
     */
    @FormUrlEncoded
    @POST("api/goodsClass/getClassBFormA.json")
    Call<JsonResult<List<ClassBDto>>> getClassBFormA(@Field("classAId") String classId);
}
