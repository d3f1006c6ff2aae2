/*
 * Event record of three int codes whose meanings the field comments list; a field left unset reads
 * as 0.
 */
package com.rennotec.lyz.goods.mvp.model.entity;

public class UpdateData {

    //触发程序：0正常关门，1正常开门，2异常开门（非正常取货开门），3主板故障，4机械故障
    public int chengxu;
    //数量：本次交易出货/取货序列号,0,1,2,3,4......
    public int num;
    //触发状态：0停电，1来电（开柜门/关柜门）,2语音播放异常：1本地声音播放异常,3清空本地交易记录
    public int zhuangtai;
}
