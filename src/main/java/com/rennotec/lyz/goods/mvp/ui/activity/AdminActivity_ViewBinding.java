/*
 * Connects an AdminActivity to the views of its layout: each view field of the activity is looked
 * up by resource id and cast to its widget type. Twelve clickable views are wired so that a click
 * calls the activity's onSetClick with the clicked view. Those twelve are also kept in fields here
 * so unbind can detach their listeners. The binding is made once, in the constructor, and unbind
 * may run once afterwards; it clears all 27 activity fields the constructor set and every listener
 * it attached.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.lyz.goods.R;

public class AdminActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private AdminActivity target;

    /**
     * Clickable views are kept only so unbind can remove the click listeners attached to them; the
     * activity's own fields are cleared separately.
     */
    private View llBackView;
    private View btLopenView;
    private View btLcloseView;
    private View btWsView;
    private View btWeightocView;
    private View btHdView;
    private View btObjectView;
    private View layoutUpdateView;
    private View ivBackView;
    private View btExitView;
    private View btJianView;
    private View btJiaView;

    /**
     * Binds against the activity's whole window by using its decor view as the root for every id
     * lookup, so the content view must already be set when this runs.
     */
    public AdminActivity_ViewBinding(AdminActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is absent from source, naming
     * the field through the description string. Each cast throws if the view is of another type,
     * so the layout must contain every id below with a matching widget class.
     */
    public AdminActivity_ViewBinding(final AdminActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: looked up once, cast into the activity field, saved for
        // unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mBack' and method 'onSetClick'");
        target.mBack = Utils.castView(view, R.id.ll_back, "field 'mBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier click from any
        // such listener has been re-enabled on the main thread, so a quick double tap reaches
        // onSetClick once. p0 is the clicked view, which lets onSetClick tell the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.iv_id = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'iv_id'", ImageView.class);
        target.et_lclose = Utils.findRequiredViewAsType(source, R.id.et_lclose, "field 'et_lclose'", EditText.class);
        // The field name differs from the id here: et_woshou is bound to R.id.et_ws, as bt_woshou
        // is to R.id.bt_ws below.
        target.et_woshou = Utils.findRequiredViewAsType(source, R.id.et_ws, "field 'et_woshou'", EditText.class);
        target.et_ehd = Utils.findRequiredViewAsType(source, R.id.et_ehd, "field 'et_ehd'", EditText.class);
        target.et_shd = Utils.findRequiredViewAsType(source, R.id.et_shd, "field 'et_shd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_lopen, "field 'bt_lopen' and method 'onSetClick'");
        target.bt_lopen = Utils.castView(view, R.id.bt_lopen, "field 'bt_lopen'", Button.class);
        btLopenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_lclose, "field 'bt_lclose' and method 'onSetClick'");
        target.bt_lclose = Utils.castView(view, R.id.bt_lclose, "field 'bt_lclose'", Button.class);
        btLcloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ws, "field 'bt_woshou' and method 'onSetClick'");
        target.bt_woshou = Utils.castView(view, R.id.bt_ws, "field 'bt_woshou'", Button.class);
        btWsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_weightoc, "field 'bt_weightoc' and method 'onSetClick'");
        target.bt_weightoc = Utils.castView(view, R.id.bt_weightoc, "field 'bt_weightoc'", Button.class);
        btWeightocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_hd, "field 'bt_hd' and method 'onSetClick'");
        target.bt_hd = Utils.castView(view, R.id.bt_hd, "field 'bt_hd'", Button.class);
        btHdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_object, "field 'bt_object' and method 'onSetClick'");
        target.bt_object = Utils.castView(view, R.id.bt_object, "field 'bt_object'", Button.class);
        btObjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        target.tv_ying = Utils.findRequiredViewAsType(source, R.id.tv_ying, "field 'tv_ying'", TextView.class);
        target.tv_ruan = Utils.findRequiredViewAsType(source, R.id.tv_ruan, "field 'tv_ruan'", TextView.class);
        target.tv_cong = Utils.findRequiredViewAsType(source, R.id.tv_cong, "field 'tv_cong'", TextView.class);
        target.tv_dian = Utils.findRequiredViewAsType(source, R.id.tv_dian, "field 'tv_dian'", TextView.class);
        target.tv_zhu = Utils.findRequiredViewAsType(source, R.id.tv_zhu, "field 'tv_zhu'", TextView.class);
        target.tv_wen = Utils.findRequiredViewAsType(source, R.id.tv_wen, "field 'tv_wen'", TextView.class);
        // A LinearLayout container rather than a button receives the click here, so a tap anywhere
        // inside it reaches onSetClick.
        view = Utils.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate' and method 'onSetClick'");
        target.layoutUpdate = Utils.castView(view, R.id.layout_update, "field 'layoutUpdate'", LinearLayout.class);
        layoutUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.tv_server_address = Utils.findRequiredViewAsType(source, R.id.tv_server_address, "field 'tv_server_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIBack' and method 'onSetClick'");
        target.mIBack = Utils.castView(view, R.id.iv_back, "field 'mIBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        // Bound as a RelativeLayout, with no listener.
        target.layoutServerAddress = Utils.findRequiredViewAsType(source, R.id.layout_server_address, "field 'layoutServerAddress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_exit, "field 'mExit' and method 'onSetClick'");
        target.mExit = Utils.castView(view, R.id.bt_exit, "field 'mExit'", Button.class);
        btExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        // mAudio is bound to R.id.tv_audio, whose id and field name differ.
        target.mAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'mAudio'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_jian, "field 'mJian' and method 'onSetClick'");
        target.mJian = Utils.castView(view, R.id.bt_jian, "field 'mJian'", Button.class);
        btJianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_jia, "field 'mJia' and method 'onSetClick'");
        target.mJia = Utils.castView(view, R.id.bt_jia, "field 'mJia'", Button.class);
        btJiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local first lets this.target be cleared before the fields are nulled; a
        // second call then finds null and throws.
        AdminActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view references keeps it from holding views after unbinding.
        target.mBack = null;
        target.iv_id = null;
        target.et_lclose = null;
        target.et_woshou = null;
        target.et_ehd = null;
        target.et_shd = null;
        target.bt_lopen = null;
        target.bt_lclose = null;
        target.bt_woshou = null;
        target.bt_weightoc = null;
        target.bt_hd = null;
        target.bt_object = null;
        target.tv_ying = null;
        target.tv_ruan = null;
        target.tv_cong = null;
        target.tv_dian = null;
        target.tv_zhu = null;
        target.tv_wen = null;
        target.layoutUpdate = null;
        target.tvUpdate = null;
        target.tv_server_address = null;
        target.mIBack = null;
        target.layoutServerAddress = null;
        target.mExit = null;
        target.mAudio = null;
        target.mJian = null;
        target.mJia = null;

        // Removing each listener drops the anonymous listener's reference to the activity, and
        // then the saved view is released. Every saved view is dereferenced without a null check,
        // so the constructor must have completed.
        llBackView.setOnClickListener(null);
        llBackView = null;
        btLopenView.setOnClickListener(null);
        btLopenView = null;
        btLcloseView.setOnClickListener(null);
        btLcloseView = null;
        btWsView.setOnClickListener(null);
        btWsView = null;
        btWeightocView.setOnClickListener(null);
        btWeightocView = null;
        btHdView.setOnClickListener(null);
        btHdView = null;
        btObjectView.setOnClickListener(null);
        btObjectView = null;
        layoutUpdateView.setOnClickListener(null);
        layoutUpdateView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btExitView.setOnClickListener(null);
        btExitView = null;
        btJianView.setOnClickListener(null);
        btJianView = null;
        btJiaView.setOnClickListener(null);
        btJiaView = null;
    }
}
