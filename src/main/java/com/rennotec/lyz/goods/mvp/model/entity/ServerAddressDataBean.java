/*
 * Read-only holder for the server-address response: an error code and message, plus a nested
 * record with the backend address and the MQTT address and credentials. There are no setters, so
 * the fields are populated from outside and read only through getters.
 */
package com.rennotec.lyz.goods.mvp.model.entity;

/**
 * 服务器地址接口返回：err_code 为 0 时 data 有效
 */
public class ServerAddressDataBean {

    private int err_code;
    private String err_msg;
    private ServerAddressBean data;

    public int getErr_code() {
        return err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public ServerAddressBean getData() {
        return data;
    }

    /**
     * Static nested so it can exist without an outer instance. Any field that was never set reads
     * back as null.
     */
    public static class ServerAddressBean {
        // 后台地址
        private String androidUrl;
        // MQTT 地址和账号
        private String mqttUrl;
        private String userName;
        private String passWord;

        public String getAndroidUrl() {
            return androidUrl;
        }

        public String getMqttUrl() {
            return mqttUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassWord() {
            return passWord;
        }
    }
}
