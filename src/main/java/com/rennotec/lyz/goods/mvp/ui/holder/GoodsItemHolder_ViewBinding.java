/*
 * Fills the holder's two view fields by id from the row view and clears them again on unbind;
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.rennotec.lyz.goods.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;

public class GoodsItemHolder_ViewBinding implements Unbinder {
  private GoodsItemHolder target;

  public GoodsItemHolder_ViewBinding(GoodsItemHolder target, View source) {
    this.target = target;

    target.mIVIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'mIVIcon'", ImageView.class);
    target.mTVScore = Utils.findRequiredViewAsType(source, R.id.tv_goods_score, "field 'mTVScore'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsItemHolder target = this.target;
    // A second unbind throws, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVIcon = null;
    target.mTVScore = null;
  }
}
