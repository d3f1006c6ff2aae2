/*
 * Channel list reply holding a list of GoodsListBean; Gson leaves data null when the reply omits
 * that field.
 */
package com.rennotec.lyz.goods.mvp.model.data;

import com.rennotec.lyz.goods.mvp.model.base.BaseBean;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

import java.util.List;

public class GoodsListData extends BaseBean {
    public List<GoodsListBean> data;
}
