/*
 * Runs the main screen. It shows the time, weekday, date, network and version text that the
 * presenter pushes, loops a video, and swaps one of four fragments (home, code, face, goods) into
 * ll_fragment. The presenter calls back through MainContract.View methods such as nextFragment,
 * startVdieo and codeData. codeFlag is reset whenever a fragment is shown, and it tells the
 * presenter whether scanner input should be used. Keys above code 6 go to the scan gun stored by
 * codeData, and touches go to registered fragment listeners. When Build.USER matches a fixed
 * value, a background thread keeps a hardware watchdog fed until onDestroy.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.chice.scangun.ScanGun;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lztek.toolkit.Lztek;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.di.component.DaggerMainComponent;
import com.rennotec.lyz.goods.mvp.contract.MainContract;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;
import com.rennotec.lyz.goods.mvp.presenter.MainPresenter;
import com.rennotec.lyz.goods.mvp.ui.fragment.CodeFragment;
import com.rennotec.lyz.goods.mvp.ui.fragment.FaceFragment;
import com.rennotec.lyz.goods.mvp.ui.fragment.GoodsFragment;
import com.rennotec.lyz.goods.mvp.ui.fragment.MainFragmentFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Static, so the watchdog thread and onDestroy share it. It stays null unless initData saw the
     * matching Build.USER.
     */
    public static Lztek lztek;
    @BindView(R.id.tv_times)
    TextView mTimes;//系统时间
    @BindView(R.id.tv_week)
    TextView mWeek;//周几
    @BindView(R.id.tv_date)
    TextView mDate;//时间
    @BindView(R.id.tv_wifi)
    TextView mWifi;//网络状态
    @BindView(R.id.tv_version)
    TextView mVersion;//软件版本号
    @BindView(R.id.videoView)
    VideoView mVideoView;//视频播放
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_admin)
    TextView mAdmin;
    /**
     * Fragment index shown at startup. The field is only assigned here (the methods below take a
     * parameter of the same name), so index 0 is always shown first.
     */
    private int flag=0;//0首页  1刷码 2刷脸 3商品
    /**
     * Filled once by addFragment in index order: 0 home, 1 code, 2 face, 3 goods. Every flag
     * passed to setFragment, setFragmentEnd or goodsFragment indexes this list, so a value outside
     * 0–3 throws IndexOutOfBoundsException.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    private String pathOne;//视频路径
    /**
     * Value that codeData returns: true while the home or code fragment was last shown, false for
     * face and goods.
     */
    private boolean codeFlag=true;//是否要去获取二维码 验证图片

    /**
     * Never reassigned, so dispatchKeyEvent always takes its key-routing branch.
     */
    private boolean isHandleKey = true;

    /**
     * Set by codeData. Until then, onKeyDown skips the scanner check.
     */
    private ScanGun mScanGun = null;

    /**
     * Created on the thread that builds the activity, so codeToast can post work to that thread
     * from anywhere.
     */
    Handler handler=new Handler();
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    @Inject
    ImageLoader mImageLoader;//用于加载图片的管理类

    /**
     * Index of the last fragment requested. onLongAdminClick opens the admin login only while this
     * is 0.
     */
    private int mAdminFlag=0;//判断是否要跳转商家登陆

    /**
     * Callback that receives a fragment index together with face data. Whoever registers through
     * setFaceDataListener gets it from faceFragment.
     */
    public static interface FaceData
    {
        public void faceData(int flag,FaceBitmapData faceBitmapData);
    }
    /**
     * Static, so one listener is shared by all MainActivity instances, and each
     * setFaceDataListener call replaces it.
     */
    public static FaceData faceDataListener;
    public static void setFaceDataListener(FaceData faceDataListener)
    {
        MainActivity.faceDataListener=faceDataListener;
    }
    /**
     * Every touch in dispatchTouchEvent goes to each entry. Fragments add and remove themselves
     * with the two methods below.
     */
    private ArrayList<FragmentTouchListener> mFragmentTouchListeners=new ArrayList<>();
    public void registerFragmentTouchListener(FragmentTouchListener listener) {
        mFragmentTouchListeners.add(listener);
    }

    public void unRegisterFragmentTouchListener(FragmentTouchListener listener) {
        mFragmentTouchListeners.remove(listener);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter,
        // mLayoutManager, mAdapter and mImageLoader through MainActivity_MembersInjector.
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main; //视图布局文件id
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // The list must be filled before setFragment indexes it.
        addFragment();
        setFragment(flag);
        // The layout manager and adapter come from injection, so setupActivityComponent must have
        // run before this point.
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter); //设置适配器
        Log.i(TAG, "--- Build.USER ---" + Build.USER);
        //开启看门狗的逻辑
        if ("liaokai".equals(Build.USER)) {
            // Only when Build.USER equals the fixed value above is the toolkit created and the
            // thread started. Otherwise lztek stays null and onDestroy skips the shutdown.
            lztek = Lztek.create(this);
            watchdogThread.start();
        }
    }

    /**
     * Feeds the hardware watchdog every 5 s (5 * 1000 ms). An interrupt (onDestroy) is printed and
     * ends the thread.
     */
    Thread watchdogThread = new Thread(() -> {
        // Enabled once before the first feed. The loop below ends only through the interrupt.
        lztek.watchDogEnable();
        while (true) {
            lztek.watchDogFeed();
            try {
                Thread.sleep(5 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking lztek too keeps a run that never started the watchdog from calling into a null
        // toolkit. The interrupt ends the feeding loop, and then the watchdog is disabled.
        if ("liaokai".equals(Build.USER) && null != lztek) {
            watchdogThread.interrupt();
            lztek.watchDogDisable();
        }
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 设置时间
     * @param times
     */
    @Override
    public void times(String times) {
        mTimes.setText(times);
    }

    /**
     * 设置周几
     * @param week
     */
    @Override
    public void week(String week) {
        mWeek.setText(week);
    }

    /**
     * 设置时间
     * @param date
     */
    @Override
    public void date(String date) {
        mDate.setText(date);
    }

    /**
     * 设置网络状态
     * @param wifi
     */
    @Override
    public void wifi(String wifi) {
        mWifi.setText(wifi);
    }

    /**
     * 设置版本号
     * @param version
     */
    @Override
    public void version(String version) {
        mVersion.setText(version);
    }

    //开始播放视频
    @Override
    public void startVdieo(String pathOne) {
        // Remembered so that onResume and the completion listener can restart the same video.
        this.pathOne = pathOne;
        setStartVideo(pathOne);
    }

    /**
     * 向list中添加四个fragment
     */
    private void addFragment()
    {
        fragmentList.add(MainFragmentFragment.newInstance());
        fragmentList.add(CodeFragment.newInstance());
        fragmentList.add(FaceFragment.newInstance());
        fragmentList.add(GoodsFragment.newInstance());
    }

    /**
     * 设置fragment
     * @param flag
     */
    public void setFragment(int flag)
    {
        // Records the requested index so the admin long-press gate knows whether the home fragment
        // (0) was asked for.
        mAdminFlag=flag;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Home and code fragments accept scanned codes. Any other type sets codeFlag false, so
        // codeData tells the presenter to ignore scans.
        if(fragmentList.get(flag) instanceof MainFragmentFragment)
        {
            codeFlag=true;
        }
        else if(fragmentList.get(flag) instanceof CodeFragment)
        {
            codeFlag=true;
        }
        else
        {
            codeFlag=false;
        }
        Timber.e(codeFlag+"");
        // For the face index, the list entry serves only the type check above; a new instance goes
        // into the container.
        if(flag==NetWorkLoadKey.FACEFRAGMENT)
        {
            transaction.replace(R.id.ll_fragment, FaceFragment.newInstance());//每次都重新实例化
        }
        else
        {
            transaction.replace(R.id.ll_fragment, fragmentList.get(flag));
        }
        transaction.commit();
    }

    /**
     * 设置fragment
     * @param flag
     */
    public void setFragmentEnd(int flag)
    {
        // Same as setFragment, except mAdminFlag is left unchanged, so the admin long-press gate
        // keeps the previous index.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(fragmentList.get(flag) instanceof MainFragmentFragment)
        {
            codeFlag=true;
        }
        else if(fragmentList.get(flag) instanceof CodeFragment)
        {
            codeFlag=true;
        }
        else
        {
            codeFlag=false;
        }
        Timber.e(codeFlag+"");
        if(flag==NetWorkLoadKey.FACEFRAGMENT)
        {
            transaction.replace(R.id.ll_fragment, FaceFragment.newInstance());//每次都重新实例化
        }
        else
        {
            transaction.replace(R.id.ll_fragment, fragmentList.get(flag));
        }
        transaction.commit();
    }

    public void faceFragment(int mAdminFlag, FaceBitmapData faceBitmapData)
    {
        // Also updates the admin gate. faceDataListener must have been set through
        // setFaceDataListener before this call.
        this.mAdminFlag=mAdminFlag;
        faceDataListener.faceData(mAdminFlag,faceBitmapData);
    }

    @Override
    public boolean codeData(ScanGun scanGun) {

        // Keeps the scanner so that onKeyDown can offer it key events. The returned flag says
        // whether the current fragment accepts codes.
        mScanGun=scanGun;
        return codeFlag;
    }

    @Override
    public void nextFragment(int flag,String customerId, String userScore, String customerName, String image) {
        mAdminFlag=flag;
        // Only the goods and main indices are handled. Any other flag just updates mAdminFlag and
        // leaves the shown fragment unchanged.
        if(flag==NetWorkLoadKey.GOODSFRAGMENT)
        {
            goodsFragment(flag,customerId, userScore, customerName, image);
        }
        else if(flag==NetWorkLoadKey.MAINFRAGMENT)
        {
            setFragment(flag);
        }
    }

    /**
     * 商品Fragment
     * @param codeFlag
     * @param cardId
     * @param score
     */
    public void goodsFragment(int codeFlag,String cardId,String score,String name,String image) {
        // The int parameter shadows the field, so this.codeFlag holds the scan flag while codeFlag
        // here is the fragment index.
        mAdminFlag=codeFlag;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(fragmentList.get(codeFlag) instanceof MainFragmentFragment)
        {
            this.codeFlag=true;
        }
        else if(fragmentList.get(codeFlag) instanceof CodeFragment)
        {
            this.codeFlag=true;
        }
        else
        {
            this.codeFlag=false;
        }
        Timber.e(this.codeFlag+"");
        Bundle bundle = new Bundle();
        bundle.putString("customerId", cardId);
        bundle.putString("userScore", score);
        bundle.putString("customerName", name);
        bundle.putString("image", image);
        // The customer data reaches the fragment as its arguments bundle, under the keys
        // customerId, userScore, customerName and image.
        fragmentList.get(codeFlag).setArguments(bundle);
        //跳转商品到第一个
        EventBusCarrier eventBusCarrier = new EventBusCarrier();
        // Posted on the default EventBus with the card id as payload, before the fragment is
        // swapped in.
        eventBusCarrier.setEventType("1");
        eventBusCarrier.setObject(cardId);
        EventBus.getDefault().post(eventBusCarrier);
        transaction.replace(R.id.ll_fragment, fragmentList.get(codeFlag));
        transaction.commit();
    }

    /**
     * 弹出验证码错误的吐司
     * @param msg
     */
    @Override
    public void codeToast(String msg)
    {
        // Posted to handler so the toast is built on that handler's thread even when this is
        // called from elsewhere. The message view is taken as the first child of the toast's
        // layout and enlarged to size 50.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG);
                LinearLayout toastView = (LinearLayout) toast.getView();
                TextView messageTextView = (TextView) toastView.getChildAt(0);
                messageTextView.setTextSize(50);
                toast.show();
            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Restarts playback every time the activity returns to the foreground, using the last path
        // the presenter sent.
        setStartVideo(pathOne);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Codes 0–6, which include HOME (3) and BACK (4), go straight to normal handling. Only
        // higher codes are offered to the scanner.
        if (keyCode <= 6) {
            return super.onKeyDown(keyCode, event);
        }

        // When the scanner treats the key as part of a scan, the key is consumed here.
        if (null != mScanGun && mScanGun.isMaybeScanning(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // For codes above 6, ACTION_DOWN (0) goes to onKeyDown and ACTION_UP (1) goes to onKeyUp.
        // The event is then reported as handled without normal dispatch, so focused views never
        // receive these keys, and any other action is dropped.
        if (isHandleKey) {
            if (event.getKeyCode() > 6) {
                if (event.getAction() == 0) {
                    onKeyDown(event.getKeyCode(), event);
                } else if (event.getAction() == 1) {
                    onKeyUp(event.getKeyCode(), event);
                }

                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //把触摸事件分发给已注册的fragment
        for (FragmentTouchListener listener : mFragmentTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface FragmentTouchListener {
        boolean onTouchEvent(MotionEvent ev);
    }
    /**
     *播放视频
     * @param path
     */
    private void setStartVideo(String path)
    {
        // A path of "0" means no video. Any other value starts playback.
        if(!"0".equals(path))
        {
            startVideo(pathOne);
        }
    }
    /**
     * The completion listener is set again on each start and calls back into this method, so the
     * video repeats with pathOne for as long as it completes.
     */
    private void startVideo(String pathOne) {

        //监听视频播放完的代码
        mVideoView.setOnCompletionListener(new MyPlayerOnCompletionListener());

        //设置视频路径
        mVideoView.setVideoPath(pathOne);

        //开始播放视频
        mVideoView.start();
    }

    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            //重新播放的逻辑
            startVideo(pathOne);
        }
    }
    @OnLongClick(R.id.tv_admin)
    public boolean onLongAdminClick(View view)
    {
        // A long press opens AdminLoginActivity only when the last requested fragment index is 0.
        if(mAdminFlag==0)
        {
            startActivity(new Intent(this,AdminLoginActivity.class));

        }
        // Returning false leaves the long press unconsumed.
        return false;
    }


    @Override
    public Context getThis() {
        return this;
    }
}
