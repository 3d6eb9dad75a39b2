/*
 * Uploads media to the common upload endpoint. The two static helpers turn comma-separated local
 * paths into a multipart form body, and uploadImage sends that body and returns an Observable
 * instead of a Call.
 */
package cn.torratro.merchant.api;

import cn.torratro.merchant.dot.UpLoadImageDto;
import cn.torratro.merchant.utils.BitmapUtil;

import com.library.dto.JsonResult;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FileApi {
    /**
     * 上传文件
     *
     * @param image
     * @return
     */
    @POST("api/common/upload")
    Observable<JsonResult<UpLoadImageDto>> uploadImage(@Body RequestBody image);


    /**
     * Type part "1" marks images. Each path is swapped for whatever path BitmapUtil.compressImage
     * returns before the file is read, so "a.jpg,b.jpg" gives one type part and two "file" parts.
     */
    static RequestBody getImageRequestBody(String pathStr) {
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String[] paths = pathStr.split(",");
        multipartBody.addFormDataPart("type", "1");
        for (String path : paths) {
            path = BitmapUtil.compressImage(path);
            File file = new File(path);
            multipartBody.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        return multipartBody.build();
    }


    static RequestBody getVideoRequestBody(String pathStr) {
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String[] paths = pathStr.split(",");
        multipartBody.addFormDataPart("type", "2");
        for (String path : paths) {
            File file = new File(path);
            multipartBody.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/*"), file));
        }

        return multipartBody.build();
    }
}
