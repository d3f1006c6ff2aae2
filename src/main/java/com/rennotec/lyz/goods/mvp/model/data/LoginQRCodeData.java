/*
 * Code-scan lookup reply with a LoginQRCodeBean payload, the same shape as LoginFaceData.
 */
package com.rennotec.lyz.goods.mvp.model.data;

import com.rennotec.lyz.goods.mvp.model.base.BaseBean;
import com.rennotec.lyz.goods.mvp.model.entity.LoginQRCodeBean;

public class LoginQRCodeData extends BaseBean {
    public LoginQRCodeBean data;
}
