/*
 * Common reply envelope holding an error code and message, extended by the service reply types.
 */
package com.rennotec.lyz.goods.mvp.model.base;

public class BaseBean {

   public String err_code;
   public String err_msg;

}
