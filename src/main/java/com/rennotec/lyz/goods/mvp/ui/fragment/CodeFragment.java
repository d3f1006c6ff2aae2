/*
 * Hosts the fragment_code screen, whose only control is a back image, and returns MainActivity to
 * its main fragment either on that click or through a CountTimer. The timer built in initData is
 * started in onStart and cancelled in onStop. In between, a touch listener registered with
 * MainActivity cancels it on every touch event except ACTION_UP and starts it again on ACTION_UP,
 * so it runs only while the screen is left alone. The fragment must be hosted by MainActivity,
 * since initData, onDestroy and backMain cast getActivity() to it.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.app.utils.CountTimer;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.di.component.DaggerCodeComponent;
import com.rennotec.lyz.goods.mvp.contract.CodeContract;
import com.rennotec.lyz.goods.mvp.presenter.CodePresenter;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity;

public class CodeFragment extends BaseFragment<CodePresenter> implements CodeContract.View, CountTimer.BackMain {

    /**
     * Created in initData, so onStart and the touch listener rely on initData having run; the
     * fragment passes itself as the timer's BackMain listener.
     */
    protected CountTimer countTimerView;
    MainActivity.FragmentTouchListener fragmentTouchListener;
    @BindView(R.id.iv_back)
    ImageView mIVBack;

    public static CodeFragment newInstance() {
        return new CodeFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCodeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_code, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        countTimerView = new CountTimer(30000, 1000, getContext());
        countTimerView.setBackMainListener(this);
        fragmentTouchListener = new MainActivity.FragmentTouchListener() {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (ev.getAction() != MotionEvent.ACTION_UP) {
                    countTimerView.cancel();
                } else {
                    countTimerView.start();
                }
                return false;
            }
        };
        ((MainActivity) getActivity()).registerFragmentTouchListener(fragmentTouchListener);
    }


    @Override
    public void setData(Object data) {

    }

    /**
     * 显示错误信息
     */
    @Override
    public void showMessage(String message) {
        // A null message is rejected by checkNotNull before any snackbar is requested.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Starts the countdown each time the fragment is started; countTimerView must already exist
     * from initData.
     */
    @Override
    public void onStart() {
        super.onStart();
        countTimerView.start();
    }

    /**
     * Cancels the countdown so it is not left running while the fragment is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        countTimerView.cancel();
    }

    /**
     * Unregisters the listener from initData so MainActivity no longer holds a listener that
     * cancels and starts this fragment's timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) getActivity()).unRegisterFragmentTouchListener(fragmentTouchListener);
    }

    /**
     * Shares backMain with the timer path, so a back click and a timeout lead to the same main
     * fragment.
     */
    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                backMain();
                break;
        }
    }

    /**
     * Switches the hosting MainActivity to NetWorkLoadKey.MAINFRAGMENT; reached from the back
     * click and passed to CountTimer through setBackMainListener.
     */
    @Override
    public void backMain() {
        ((MainActivity)getActivity()).setFragment(NetWorkLoadKey.MAINFRAGMENT);
    }
}
