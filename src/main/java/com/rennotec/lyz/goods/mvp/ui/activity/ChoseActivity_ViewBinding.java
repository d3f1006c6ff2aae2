/*
 * Wires ChoseActivity's layout to its fields and handlers. The constructor finds the four payment
 * buttons and the admin text, casts them into the activity's fields and adds listeners. The
 * buttons get debounced click listeners that forward to onClick, and the admin text gets a
 * long-click listener that forwards to onLongAdminClick. unbind reverses all of this and can run
 * only once.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.view.ScaleButton;

public class ChoseActivity_ViewBinding implements Unbinder {
  private ChoseActivity target;

  private View viewFace;

  private View viewCode;

  private View viewMoney;

  private View viewIc;

  private View viewAdmin;

  public ChoseActivity_ViewBinding(ChoseActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseActivity_ViewBinding(final ChoseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and this text names the field and method in
    // the message; castView throws likewise when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'mFace' and method 'onClick'");
    target.mFace = Utils.castView(view, R.id.iv_face, "field 'mFace'", ScaleButton.class);
    viewFace = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mCode' and method 'onClick'");
    target.mCode = Utils.castView(view, R.id.iv_code, "field 'mCode'", ScaleButton.class);
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_money, "field 'mMoney' and method 'onClick'");
    target.mMoney = Utils.castView(view, R.id.iv_money, "field 'mMoney'", ScaleButton.class);
    viewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ic, "field 'mIc' and method 'onClick'");
    target.mIc = Utils.castView(view, R.id.iv_ic, "field 'mIc'", ScaleButton.class);
    viewIc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin, "field 'mAdmin' and method 'onLongAdminClick'");
    target.mAdmin = Utils.castView(view, R.id.tv_admin, "field 'mAdmin'", TextView.class);
    viewAdmin = view;
    // A plain listener is used here, and the boolean from onLongAdminClick is passed straight back
    // to the view.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongAdminClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFace = null;
    target.mCode = null;
    target.mMoney = null;
    target.mIc = null;
    target.mAdmin = null;

    // Removing the listeners stops the views from holding on to the activity after unbinding.
    viewFace.setOnClickListener(null);
    viewFace = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    viewIc.setOnClickListener(null);
    viewIc = null;
    viewAdmin.setOnLongClickListener(null);
    viewAdmin = null;
  }
}
