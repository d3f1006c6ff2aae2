/*
 * Plain holder of string paths, a customer id and a base64 image; unlike the reply types, it
 * extends nothing.
 */
package com.rennotec.lyz.goods.mvp.model.data;

public class FaceBitmapData {
    public String codePath;
    public String photoPath;
    public String mainPathPhoto;
    public String mainPathCode;
    public String customerId;
    public String base64_image;
}
