/*
 * Runs the portrait face-capture screen. After injection, initData hands the layout's texture
 * preview and rect overlay to a FaceHelper and starts it. The helper reports back through the
 * FaceListener callbacks: a face goes to the presenter's faceData together with its flag, and an
 * error ends in a toast and finish. The helper is released in onDestroy, so it lives as long as
 * the activity. The back icon also finishes the activity.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.di.component.DaggerFaceVerticalComponent;
import com.rennotec.lyz.goods.face.FaceHelper;
import com.rennotec.lyz.goods.face.FaceRectView;
import com.rennotec.lyz.goods.mvp.contract.FaceVerticalContract;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;
import com.rennotec.lyz.goods.mvp.presenter.FaceVerticalPresenter;

/**
 * 人脸登录（竖屏）：引擎初始化失败时提示并关闭；人脸结果交给 presenter 登录。
 */
public class FaceVerticalActivity extends BaseActivity<FaceVerticalPresenter> implements FaceVerticalContract.View, FaceHelper.FaceListener {

    @BindView(R.id.iv_back)
    ImageView mIVBack;
    @BindView(R.id.texture_preview)
    View previewView;
    @BindView(R.id.face_rect_view)
    FaceRectView faceRectView;

    private Context mContext;
    private FaceHelper faceHelper;
    /**
     * Created on the thread that constructs the activity, normally the main thread, so runnables
     * posted to it run on the UI thread.
     */
    Handler mHandler = new Handler();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFaceVerticalComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_vertical;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        // The cast requires the preview view in the layout to be a TextureView; any other view
        // type throws ClassCastException here.
        faceHelper = new FaceHelper(this, (TextureView) previewView, faceRectView, this);
        faceHelper.start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    //提示后关闭页面
    @Override
    public void setMessage(String message) {
        // Posting lets the error callback arrive from any thread while the toast and finish run on
        // the handler's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                // Finishing leads to onDestroy, which releases the face helper.
                finish();
            }
        });
    }

    @Override
    public void onFaceError(String msg) {
        setMessage(msg);
    }

    @Override
    public void onFace(int flag, FaceBitmapData faceBitmapData) {
        // mPresenter is set by the injection in setupActivityComponent, so this relies on that
        // injection having run before the helper reports a face.
        mPresenter.faceData(flag, faceBitmapData);
    }

    @Override
    protected void onDestroy() {
        // Covers the case where initData never ran and faceHelper stayed null.
        if (faceHelper != null) {
            faceHelper.release();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
