/*
 * Shared string keys and codes, plus a few int selectors, that name request fields, stored
 * settings and screen choices so every caller spells them identically.
 */
package com.rennotec.lyz.goods.constant;

public class NetWorkLoadKey {

    /**
     * The key text can differ from the constant's name, so reference the constant instead of
     * retyping the text.
     */
    public static final String cardNumber = "cardNumber";
    public static final String index = "index";

    /**
     * The stored key text is "userName" even though the constant is adminName.
     */
    public static final String adminName = "userName";
    public static final String adminPassword = "password";

    public static final String ISOPEN = "99999";

    public static final String outTradeNo = "outTradeNo";
    public static final String deviceId = "deviceId";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String userScore = "userScore";
    public static final String mainPathPhoto = "mainPathPhoto";

    public static final String mainPathCode = "mainPathCode";

    public static final String isSuccess = "isSuccess";

    public static final String type  = "type";
    public static final String doorState = "doorState";

    public static final String goodsId  = "goodsId";
    public static final String photoPath = "photoPath";
    public static final String kw = "kw";
    public static final String sum = "sum";
    public static final String status = "status";
    public static final String customerId = "customerId";
    public static final String customerName = "customerName";
    public static final String state = "state";

    /**
     * Holds the same text as CODE further down, so both constants address one field.
     */
    public static  final String code = "code";
    public static final String codePath  = "codePath";
    /**
     * These codes are Strings, not ints, so compare them with equals; == on Strings tests
     * identity.
     */
    public static final String WEIXIN = "101";
    public static final String ZHIFUBAO = "102";
    public static final String DIAOHUO = "103";
    public static final String JIANCE = "104";
    public static final String GUANLIYUAN = "105";
    public static final String UPDATA = "106";
    public static final String DIYAJIN = "110";
    public static final String UPSTATE = "C103";



    //推荐数据
    public static final String gaode = "gaode";
    /**
     * String twins of the int constants Zero to Three below; String.equals against a boxed Integer
     * is always false, so keep to one type.
     */
    public static final String ZERO = "0";
    public static final String ONE  = "1";
    public static final String TWO  = "2";
    public static final String THREE = "3";
    public static final String TOURIST = "-2";

    public static final String BOOT = "boot";
    public static final String REGISTER = "register";
    public static final String DOWNLOAD = "download";
    public static final String APP = "app";
    public static final String temperature = "temperature";
    public static final String image_data = "image_data";

    public static final String SERVERADDRESS = "server_address";
    public static final String NEIGHT = "neight";

    /**
     * The key text is spelled "mtqq", so stored values are found only through these constants.
     */
    public static final String MQTTURL = "mtqq_url";
    public static final String MQTTUSERNAME = "mtqq_username";
    public static final String MQTTPASSWORD = "mtqq_password";

    public static final String ALI_IOT_PRODUCTKEY = "ali_iot_productkey";
    public static final String ALI_IOT_DEVICENAME = "ali_iot_devicename";
    public static final String ALI_IOT_DEVICESECRET = "ali_iot_devicesecret";
    public static final String ALI_IOT_PRODUCTSECRET = "ali_iot_productSecret";
    public static final String ALI_IOT_TOPIC = "ali_iot_topic";

    //fmad恢复广播
    public static final String BROADID  = "10086";


    //MainActivity启动那个页面
    public static final int NegativeOne = -1;
    /**
     * Zero to Three carry the same values, 0 to 3, as MAINFRAGMENT to GOODSFRAGMENT below.
     */
    public static final int Zero = 0;
    public static final int One = 1;
    public static final int Two = 2;
    public static final int Three = 3;

    /**
     * Fragment indexes run 0 to 3; a new screen takes the next number, and any switch over these
     * values must be kept in step.
     */
    public static final int MAINFRAGMENT = 0;
    public static final int CODEFRAGMENT = 1;
    public static final int FACEFRAGMENT = 2;
    public static final int GOODSFRAGMENT = 3;

    //保存视频名称
    public static final String  VIDEOONE = "/one.mp4";
    /**
     * Both names begin with a slash, so they join straight onto a directory path that lacks a
     * trailing separator.
     */
    public static final String  VIDEOTWO = "/two.mp4";

    public static final String hR = "hr_2022";



    public static final String broadID = "mainBoardId";
    public static final String softwareVersion = "softwareVersion";
    public static final String vmVersion = "vmVersion";

    public static final  String CODE = "code";
    public static final  String image = "image";
    public static final  String FEATURES  = "features";
    public static final  String IMGS = "imgs";
    public static final  String ZHUBANID  = "zhubanid";

    /**
     * Holds "video", which is unrelated to MqttType.VIDEO and its message-type code.
     */
    public static final String VIDEO = "video";

}
