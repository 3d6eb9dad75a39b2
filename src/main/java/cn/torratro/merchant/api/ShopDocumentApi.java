package cn.torratro.merchant.api;

import cn.torratro.merchant.dot.DocSearchDto;
import cn.torratro.merchant.dot.MyDocsDto;
import cn.torratro.merchant.dot.NewsViewDto;
import cn.torratro.merchant.dot.QuestionViewDto;

import com.library.dto.EmptyDto;
import com.library.dto.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 文档管理
 */
public interface ShopDocumentApi {

    /**
     * 我的新闻、帮助列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_document/myDocs")
    Call<JsonResult<List<MyDocsDto>>> myDocs(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);


    /**
     * 保存文档回复
     *
     * @param content
     * @param newIds
     * @param evalType CN表示回复新闻评论RN表示回复帮助评论 4：同时回复
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_document/saveEval")
    Call<JsonResult<EmptyDto>> saveEval(@Field("content") String content, @Field("evalType") String evalType, @Field("newIds") String newIds);

    /**
     * 新闻、帮助详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_document/newsView")
    Call<JsonResult<NewsViewDto>> newsView(@Field("id") String id);

    /**
     * 文档搜索
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_document/docSearch")
    Call<JsonResult<List<DocSearchDto>>> docSearch(@Field("docKey") String docKey, @Field("type") String type, @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);


    /**
     * 更新问题帖
     *
     * @param docTitle
     * @param docContent
     * @param images
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_document/updateQuestion")
    Call<JsonResult<EmptyDto>> updateQuestion(@Field("docTitle") String docTitle, @Field("docContent") String docContent, @Field("images") String images);


    /**
     * 收藏
     *
     * @param praiseType
     * @param targetId
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopGoods/praise/save")
    Call<JsonResult<String>> praiseSzve(@Field("praiseType") String praiseType, @Field("targetId") String targetId);

    /**
     * 取消收藏
     *
     * @param praiseType
     * @param targetId
     * @return
     */
    @FormUrlEncoded
    @POST("api/shopGoods/praise/deletePraiseGoods")
    Call<JsonResult<String>> deletePraiseGoods(@Field("praiseType") String praiseType, @Field("targetId") String targetId);

    /**
     * 问题贴详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_document/questionView")
    Call<JsonResult<QuestionViewDto>> questionView(@Field("id") String id);

    /**
     * 删除
     *
     * @param ids
     * @return
     */
    @FormUrlEncoded
    @POST("api/shop_document/delete")
    Call<JsonResult<EmptyDto>> delete(@Field("ids") String ids);
}
