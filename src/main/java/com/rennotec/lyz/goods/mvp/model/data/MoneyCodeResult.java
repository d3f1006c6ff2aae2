/*
 * Payment-code reply whose MoneyCodeBean payload holds a trade number and a url.
 */
package com.rennotec.lyz.goods.mvp.model.data;

import com.rennotec.lyz.goods.mvp.model.base.BaseBean;
import com.rennotec.lyz.goods.mvp.model.entity.MoneyCodeBean;

public class MoneyCodeResult extends BaseBean {
    public MoneyCodeBean data;
}
