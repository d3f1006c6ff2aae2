/*
 * Connects an AdminLoginActivity to its layout by looking up nine views by id and casting them
 * into the activity's fields. Clicks on the back image and the submit button are routed to
 * onSubClick with the clicked view. Those two views are kept here so unbind can remove their
 * listeners after clearing the activity's fields. unbind can run once; a second call throws
 * IllegalStateException.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;

public class AdminLoginActivity_ViewBinding implements Unbinder {
  private AdminLoginActivity target;

  private View mIBackView;
  private View mCommintView;

  public AdminLoginActivity_ViewBinding(AdminLoginActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AdminLoginActivity_ViewBinding(final AdminLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks this id, and the cast throws if the view is
    // not the named type; the same holds for each lookup below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIBack' and method 'onSubClick'");
    target.mIBack = Utils.castView(view, R.id.iv_back, "field 'mIBack'", ImageView.class);
    mIBackView = view;
    // A click that arrives before the debounce has been re-enabled on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commint, "field 'mCommint' and method 'onSubClick'");
    target.mCommint = Utils.castView(view, R.id.commint, "field 'mCommint'", Button.class);
    mCommintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubClick(p0);
      }
    });
    target.mTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'mTimes'", TextView.class);
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mWeek'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'mWifi'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mIBack = null;
    target.mPhone = null;
    target.mCode = null;
    target.mCommint = null;
    target.mTimes = null;
    target.mWeek = null;
    target.mDate = null;
    target.mWifi = null;
    target.mVersion = null;

    mIBackView.setOnClickListener(null);
    mIBackView = null;
    mCommintView.setOnClickListener(null);
    mCommintView = null;
  }
}
