/*
 * Looks up the holder's six bound views by id in the row view and assigns them to its fields;
 * unbind sets all six back to null, once. findRequiredViewAsType throws an exception naming the
 * field if a view is missing or has another type, so the row layout must contain every id used
 * here.
 */
package com.rennotec.lyz.goods.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;

public class GoodsListItemHolder_ViewBinding implements Unbinder {
  private GoodsListItemHolder target;

  public GoodsListItemHolder_ViewBinding(GoodsListItemHolder target, View source) {
    this.target = target;

    target.mIVIcon = Utils.findRequiredViewAsType(source, R.id.iv_good_icon, "field 'mIVIcon'", ImageView.class);
    target.mTVName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'mTVName'", TextView.class);
    target.mTVScore = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTVScore'", TextView.class);
    target.mTVMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTVMoney'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mType'", ImageView.class);
    target.mOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'mOpen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListItemHolder target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVIcon = null;
    target.mTVName = null;
    target.mTVScore = null;
    target.mTVMoney = null;
    target.mType = null;
    target.mOpen = null;
  }
}
