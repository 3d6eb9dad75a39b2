/*
 * Holds one shared service proxy per API interface, each built from the single Http.http instance
 * when the interface is first initialised, so callers use these constants instead of creating
 * their own.
 */
package cn.torratro.merchant.api;

import com.library.http.Http;

public interface Api {
    TranslateApi TRANSLATE_API = Http.http.createApi(TranslateApi.class);
    AuthApi AUTH_API = Http.http.createApi(AuthApi.class);
    ShopStoreApi SHOP_STORE_API = Http.http.createApi(ShopStoreApi.class);
    NeedGoodsApi NEED_GOODS_API = Http.http.createApi(NeedGoodsApi.class);
    GoodsApi GOODS_API = Http.http.createApi(GoodsApi.class);
    ClassApi CLASS_API = Http.http.createApi(ClassApi.class);
    /**
     * Only the upload service is built with createApiImage instead of createApi.
     */
    FileApi FILE_API = Http.http.createApiImage(FileApi.class);
    OrderApi ORDER_API = Http.http.createApi(OrderApi.class);
    ShopDocumentApi SHOP_DOCUMENT_API = Http.http.createApi(ShopDocumentApi.class);
}
