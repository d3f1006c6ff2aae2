/*
 * Device status record of versions, climate readings, transfer switch, volume, reporting period
 * and door state, all held as strings, so codes such as 0 or 1 are kept as text rather than
 * numbers.
 */
package com.rennotec.lyz.goods.mvp.model.entity;

public class AdminData {
    //主板版本号
    public String vmVersion;
    //软件版本号
    public String softwareVersion;
    //柜内温度
    public String temperature;
    //湿度
    public String neight;
    //温度
    public String kw;
    //调货使能：0禁用启用:1启用使用
    public String diaoHuoShiNeng;
    //音量
    public String yinLiang;

    /**
     * 周期：每隔几小时的数，包括库存、温度、湿度、版本信息、门开关状态
     */
    public String zhouQi;
    /**
     * 开关门状态：0关门，1开门
     */
    public String doorState;
}
