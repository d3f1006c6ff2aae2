/*
 * Assigns a GoodsFItemHolder's five row views by id from the item view and adds no click handlers,
 * since the holder's setData sets the row click. unbind nulls the fields once and throws if called
 * again.
 */
package com.rennotec.lyz.goods.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;

public class GoodsFItemHolder_ViewBinding implements Unbinder {
  private GoodsFItemHolder target;

  public GoodsFItemHolder_ViewBinding(GoodsFItemHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view's type differs from the field's
    // declared class.
    target.mIVIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'mIVIcon'", ImageView.class);
    target.mTVName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTVName'", TextView.class);
    target.mTVScore = Utils.findRequiredViewAsType(source, R.id.tv_goods_score, "field 'mTVScore'", TextView.class);
    target.mBTScore = Utils.findRequiredViewAsType(source, R.id.bt_score, "field 'mBTScore'", TextView.class);
    target.mOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'mOpen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsFItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVIcon = null;
    target.mTVName = null;
    target.mTVScore = null;
    target.mBTScore = null;
    target.mOpen = null;
  }
}
