/*
 * Holds the server base address and the relative POST paths that the Retrofit interfaces in the
 * service package use in their @POST annotations, so these values must stay compile-time
 * constants.
 */
package com.rennotec.lyz.goods.mvp.model.api;

public interface Api {
    /**
     * Every path below starts with a slash, so Retrofit resolves it against the host root of the
     * configured base URL.
     */
    String BASE_URL = "http://vending.example";

    /**
     * 初始化设备信息，获取广告图标信息，激活支付功能
     */
    String BROADID = "/sales/saleGoods/initializeDevice/";

    /**
     * 人脸识别查询
     */
    String FACE = "/sales/faceSearch/";
    /**
     * 获取货道列表信息
     */
    String GOODS = "/sales/saleGoods/getGoodsList/";
    /**
     * 管理员登录
     */
    String LOGINADMIN = "/sales/organizationUserLogin/";
    /**
     * 货道金额
     */
    String MONEYCODE = "/sales/saleGoods/salePayGoods/";

    /**
     * 扫码
     */
    String RQCODE = "/sales/scanCodeVending/";
    /**
     * 积分兑换领取
     */
    String moneyScore = "/sales/saleGoods/exchangeToReceive/";
    //服务器地址
    String SERVERADDRESS = "/sales/saleGoods/getOtherUrl";
    /**
     * 购买商品成功查询
     */
    String SUCCESS = "/sales/saleGoods/checkExchangeInSuccess/";

    //上传数据
    String UPDATA="/sales/saleGoods/deviceShake/";
}
