/*
 * Wraps three backend calls for meme GIFs, stickers and sticker categories. Each builds a
 * RestClient, sets a relative path and parses the response into a bean with buildSync. The two
 * paged calls run the caller's params through ParamsUtils.passThrough before attaching them, and
 * the catalog call sends no params.
 */
package vchat.faceme.message.model;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.Map;

import vchat.common.util.ParamsUtils;

public class MemeApi {
    public static MemeItemBean requestMeme(Map<String, Object> params) {
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/common/commonApi/GetMeGif");
        // The same Map object is passed through and then set on the builder, so whatever
        // passThrough leaves in it is what gets sent.
        ParamsUtils.passThrough(params);
        builder.setParams(params);
        // buildSync runs the request synchronously, so these methods belong on a worker thread.
        return builder.buildSync(MemeItemBean.class).getMethod();
    }

    public static MemeItemBean requestSticker(Map<String, Object> params) {
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/common/commonApi/GetMeSticker");
        ParamsUtils.passThrough(params);
        builder.setParams(params);
        return builder.buildSync(MemeItemBean.class).getMethod();
    }

    /**
     * The response carries both the category list and a sticker page, as MemeCatalogItemBean
     * shows.
     */
    public static MemeCatalogItemBean requestStickerCatalog() {
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/common/commonApi/GetMeStickerCate");
        return builder.buildSync(MemeCatalogItemBean.class).getMethod();
    }

}
