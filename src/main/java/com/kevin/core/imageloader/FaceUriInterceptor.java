package com.kevin.core.imageloader;

/**
 * 图片路径拦截：将图片地址转换为可正常访问的地址
 */
public interface FaceUriInterceptor {

    /**
     * 拦截后返回该图片正常的访问路径，如果不需要拦截直接返回原图片地址
     * @param imageView 显示图片的对象
     * @param originalUri 原始的访问路径
     * @return 处理后的图片访问地址
     */
    String intercept(FaceImageView imageView, String originalUri);

}
