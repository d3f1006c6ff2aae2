/*
 * Purchase-check reply carrying only the inherited error code and message.
 */
package com.rennotec.lyz.goods.mvp.model.data;

import com.rennotec.lyz.goods.mvp.model.base.BaseBean;

public class SuccessData extends BaseBean {
}
