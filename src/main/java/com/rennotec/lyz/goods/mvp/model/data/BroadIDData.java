/*
 * Device-initialisation reply: the inherited error fields plus a BroadIDBean payload under data.
 */
package com.rennotec.lyz.goods.mvp.model.data;

import com.rennotec.lyz.goods.mvp.model.base.BaseBean;
import com.rennotec.lyz.goods.mvp.model.entity.BroadIDBean;

public class BroadIDData extends BaseBean {
    public BroadIDBean data;
}
