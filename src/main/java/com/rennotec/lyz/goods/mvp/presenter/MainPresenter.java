/*
 * Drives the main kiosk screen. On ON_CREATE it registers a network-state observer once and starts
 * the serial-port, MQTT and location services. It also starts a clock thread, fills the view's
 * date, week, version and video, hooks up the scan gun and connects to the IoT platform. On
 * ON_RESUME it reloads the goods list into the injected list and notifies the injected adapter.
 * Customers are identified from scan-gun codes or MainActivity face callbacks through
 * nextCodeFragment and nextFaceFragment, which ask the model and switch the view's fragment.
 * EventBus events drive uploads, door-state toasts, video settings and downloads, and `index`
 * tells checkDownloadStatus what to do when a download finishes.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.app.DownloadManager;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.chice.scangun.ScanGun;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.AppLifecyclesImpl;
import com.rennotec.lyz.goods.app.IDemoCallback;
import com.rennotec.lyz.goods.app.service.APPReService;
import com.rennotec.lyz.goods.app.service.LMQMqttService;
import com.rennotec.lyz.goods.app.service.LocationService;
import com.rennotec.lyz.goods.app.service.OptMQqttMessage;
import com.rennotec.lyz.goods.app.service.SerialPortService;
import com.rennotec.lyz.goods.app.utils.Config;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.app.utils.FileOpt;
import com.rennotec.lyz.goods.app.utils.InitManager;
import com.rennotec.lyz.goods.app.utils.NetworkType;
import com.rennotec.lyz.goods.constant.MqttType;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.mvp.contract.MainContract;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;
import com.rennotec.lyz.goods.mvp.model.data.GoodsListData;
import com.rennotec.lyz.goods.mvp.model.data.LoginFaceData;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;
import com.rennotec.lyz.goods.mvp.model.entity.AdminData;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity;
import com.rennotec.lyz.goods.receiver.NetStateChangeReceiver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> implements NetStateChangeReceiver.NetStateChangeObserver, MainActivity.FaceData {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    List<GoodsListBean> mGoodsListBean;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * Bound to the looper of the thread that constructs the presenter; the clock thread posts
     * through it so mRootView.times runs on that thread, not the background one.
     */
    Handler handler = new Handler();
    private ConnectivityManager connectivityManager;  // 网络管理者
    private String netWork;
    /**
     * Latest time string written by the clock thread and read by the runnable it posts to handler.
     */
    String times;
    private Thread thread;
    DownloadManager downloadManager;
    /**
     * Id of the most recently enqueued download; checkDownloadStatus queries only this id, so
     * starting a second download replaces the one being tracked.
     */
    long mTaskId;
    private ScanGun mScanGun = null;
    /**
     * Last barcode reported by the scan gun.
     */
    private String codeData = "null";
    /**
     * Set from mRootView.codeData on each scan; only a true value sends the scanned code to
     * nextCodeFragment.
     */
    private boolean codeFlag = true;
    public final String IMG_SUFFIX = ".jpg";
    /**
     * Guards the network receiver registration in onCreate so it happens at most once per
     * presenter instance.
     */
    private boolean flag = true;
    /**
     * Loop condition of the clock thread; onDestroy sets it false, and the loop exits after its
     * current 10 second sleep.
     */
    private boolean close = true;
    /**
     * "0" until a download starts; set to MqttType.VERSIONUP or MqttType.UP so the
     * download-complete handler knows whether to start APPReService or send the serial command.
     */
    private String index = "0";
    /**
     * The external-storage "download" directory, the same one downloadAPK writes into; it is
     * passed to FileOpt.deleteApkAllName before each new download.
     */
    private String deleteApk = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download";
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
        MainActivity.setFaceDataListener(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(){
        // Receiver registration is skipped on repeat ON_CREATE events; any exception it throws is
        // printed and the rest of startup still runs.
        if (flag) {
            flag = false;
            try {
                NetStateChangeReceiver.registerReceiver(mApplication.getApplicationContext());
                NetStateChangeReceiver.setNetStateChangeObserver(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //串口操作--启动服务
        mApplication.startService(new Intent(mApplication, SerialPortService.class));
        // The MQTT and location services both get the current top activity as their context.
        startMqttService(mAppManager.getTopActivity());
        LocationService.startService(mAppManager.getTopActivity());

        getTimes();
        getWeek();
        getDate();
        getVersion();
        mRootView.startVdieo(mModel.getLocalVideoPath());
        getCodeData();
        // IoT credentials and topic come from Hawk storage; the topic is subscribed only after
        // InitManager reports completion in connectIOT.
        connectIOT(mApplication.getApplicationContext(), Hawk.get("ali_iot_productkey"),
                Hawk.get("ali_iot_devicename"),
                Hawk.get("ali_iot_devicesecret"),
                Hawk.get("ali_iot_productSecret"),
                Hawk.get("ali_iot_topic"));
    }

    /** MQTT 服务：按存储的主板ID设置 clientId、topic 后启动（竖屏流程由 HomePresenter 调用） */
    public static void startMqttService(Context context) {
        // Example: with mainBoardId "B1", Config.clientId becomes "GID_kky_android@@@B1" and
        // Config.topic becomes "etopicvent/B1". Both are static, so they are shared with any other
        // code that reads Config.
        String boardId = Hawk.get("mainBoardId");
        Config.clientId = "GID_kky_android@@@"+ boardId;
        Config.topic = "etopicvent/"+ boardId;

        // The client is built with the clientId set just above; the broker URI is fixed in code.
        MqttAndroidClient mqttAndroidClient = new MqttAndroidClient(context, "tcp://post-cn-INSTANCE_ID.mqtt.aliyuncs.com:1883",Config.clientId);
        LMQMqttService.startService(context, mqttAndroidClient);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        // Runs on every resume, so the goods list is refreshed each time the screen comes back.
        getGoods();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier){
        // Only the first matching branch runs. Types are compared with equals on the carrier's
        // type, so a null event type throws.
        String type = carrier.getEventType();
        Log.i(TAG,"--- type ---"+type);
        if (type.equals(NetWorkLoadKey.UPDATA)){ // 升级
            Log.i(TAG,"--- NetWorkLoadKey.UPDATA ---");
            // Unchecked cast: the payload for UPDATA must be a Map<String,String>.
            Map<String,String> stringHashMap  = (Map<String, String>) carrier.getObject();
            // Retried up to 3 times with delay 0. The result is ignored; errors go to
            // mErrorHandler.
            mModel.upData(stringHashMap).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean baseBean) {

                        }

                    });

        }else if (type.equals(NetWorkLoadKey.GUANLIYUAN)){ // 门状态
            AdminData adminData = (AdminData) carrier.getObject();
            // "1" shows an open-door toast and "0" a closed-door toast; any other value shows
            // nothing.
            if (adminData.doorState.equals("1")){
                mRootView.codeToast("门已打开");
            }else if (adminData.doorState.equals("0")){
                mRootView.codeToast("门已关闭");
            }
        }else if (type.equals(MqttType.VIDEO)){
            // The payload is parsed by getInfo into key:value pairs, and only the value under the
            // MqttType.VIDEO key is stored as "video".
            Map<String,String> videoData = getInfo((String) carrier.getObject());
            String data = videoData.get(MqttType.VIDEO);
            Hawk.put("video",data);
        }
        else if (type.equals(MqttType.VERSIONUP)){   // 软件升级
            // Set before the download starts so that, when it completes, checkDownloadStatus
            // starts APPReService.
            index = MqttType.VERSIONUP;
            String data = (String) carrier.getObject();
            // The payload has the form "C100:<url>"; dropping the 5-character prefix leaves the
            // URL.
            String url = data.substring("C100:".length());
            FileOpt.deleteApkAllName(deleteApk);
            downloadAPK(url,"action.apk");
        }

        else if (carrier.getEventType().equals(MqttType.UP)){
            AppLifecyclesImpl.serialPortUtils.sendData(10,83,8,83);
        }else if (carrier.getEventType().equals(NetWorkLoadKey.UPSTATE)){
            // Missing keys default to 0, so state is reported only after both "boot" and "app" are
            // positive. Example: code 7 publishes "C102:7;".
            int boot = Hawk.get("boot",0);
            int app = Hawk.get("app",0);
            int code = Hawk.get("code",0);
            if (boot > 0 && app > 0 ){
                OptMQqttMessage.upState("C102:"+code+";");
            }
        }
        else if (carrier.getEventType().equals(MqttType.UPHAND)){
            // Echoes UPHAND back over MQTT, then marks the pending download as a hardware program
            // so completion sends the serial command.
            OptMQqttMessage.upState(MqttType.UPHAND);
            index = MqttType.UP;
            String data = (String) carrier.getObject();
            // A bare "C102:" is exactly 5 characters, so only a payload carrying a URL after the
            // prefix starts the download of USART.bin.
            if (data.length()>5){
                String url = data.substring("C102:".length());
                FileOpt.deleteApkAllName(deleteApk);
                downloadAPK(url,"USART.bin");
            }else {
                Log.i(TAG,"--- 无硬件程序下载地址 ---");
            }
        }
    }

    // 扫码枪
    public void getCodeData() {
        // Sets ScanGun's maximum key interval to 100 before creating the scanner.
        ScanGun.setMaxKeysInterval(100);
        mScanGun = new ScanGun(new ScanGun.ScanGunCallBack() {
            @Override
            public void onScanFinish(String barcode) {
                codeData = barcode;
                // The view is asked again on every scan whether scanning is currently accepted;
                // scans it rejects are only logged.
                codeFlag = mRootView.codeData(mScanGun);
                Timber.e(codeData);
                if (codeFlag){
                    nextCodeFragment(codeData,0);
                }

            }
        });
        // Initial call that hands the new scanner to the view.
        codeFlag = mRootView.codeData(mScanGun);
    }

    // 校验卡号，成功跳转到下个页面；失败时按来源（0 扫码，1 人脸）提示
    private void nextCodeFragment(String code, int flag) {
        Map<String,String> loginMember = new HashMap<>();
        loginMember.put("cardNumber",code);
        loginMember.put("deviceId", Hawk.get("deviceId"));
        mModel.getCodeData(loginMember).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginQRCodeData>(mErrorHandler) {
                    @Override
                    public void onNext(LoginQRCodeData loginQRCodeData) {
                        if (loginQRCodeData.err_code.equals("0")){
                            mRootView.nextFragment(3,loginQRCodeData.data.customerId,loginQRCodeData.data.score,loginQRCodeData.data.customerName,loginQRCodeData.data.imageUrl);
                        }else {
                            Timber.e(loginQRCodeData.err_msg);
                            if (flag == 0){
                                mRootView.codeToast(loginQRCodeData.err_msg);
                            }else if(flag == 1){
                                mRootView.nextFragment(0,null,null,null,null);
                                mRootView.codeToast(loginQRCodeData.err_msg);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.e("失败");
                    }
                });
    }

    @Override
    public void faceData(int flag, FaceBitmapData faceBitmapData) {
        if (flag == 1){
            nextCodeFragment(faceBitmapData.customerId,1);
        }else if (flag == 0){
            nextFaceFragment(faceBitmapData);
        }
    }

    private void nextFaceFragment(FaceBitmapData faceBitmapData) {
        // On err_code "0", the captured files are renamed to the customer id before fragment 3
        // opens. Otherwise deleteFace runs, the view returns to fragment 0 and shows the server
        // message.
        mModel.getFaceData(faceBitmapData).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginFaceData>(mErrorHandler) {
                    @Override
                    public void onNext(LoginFaceData loginFaceData) {
                        if (loginFaceData.err_code.equals("0")){
                            createFace(faceBitmapData,loginFaceData.data.customerId);
                            mRootView.nextFragment(3,loginFaceData.data.customerId,loginFaceData.data.score,
                            loginFaceData.data.customerName,loginFaceData.data.imageUrl);
                        }else {
                            Timber.e(loginFaceData.err_msg);
                            deleteFace(faceBitmapData);
                            mRootView.nextFragment(0,null,null,null,null);
                            mRootView.codeToast(loginFaceData.err_msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.e("失败");
                    }
                });
    }

    private void createFace(FaceBitmapData faceBitmapData,String customerId){
        // Example: customerId "42" gives mainPathPhoto + "42.jpg" for the photo and mainPathCode +
        // "42" for the code file, with no suffix.
        renameFile(faceBitmapData.photoPath, faceBitmapData.mainPathPhoto+customerId+ IMG_SUFFIX);
        renameFile(faceBitmapData.codePath, faceBitmapData.mainPathCode+customerId);
        FileOpt.getFilesAllName(faceBitmapData.mainPathPhoto);
        FileOpt.getFilesAllName(faceBitmapData.mainPathCode);
    }

    private void deleteFace(FaceBitmapData faceBitmapData){
        FileOpt.getFilesAllName(faceBitmapData.mainPathPhoto);
        FileOpt.getFilesAllName(faceBitmapData.mainPathCode);
    }

    /**
     * Moves oldPath to newPath with File.renameTo, then deletes whatever remains at oldPath.
     */
    public void renameFile(String oldPath,String newPath){

        File oldFile = new File(oldPath);

        File newFile = new File(newPath);

        oldFile.renameTo(newFile);

        oldFile.delete();

    }

    private void getGoods() {
        Map<String,String> params = new HashMap<>();
        // Requests the list with a fixed customerId and the stored deviceId.
        params.put("customerId","-2");
        params.put("deviceId",Hawk.get("deviceId"));
        mModel.getGoodsList(params).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GoodsListData>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsListData goodsListData) {
                        if (goodsListData.err_code.equals("0")){
                            // Only when err_code is "0": the injected list is emptied and refilled
                            // in place, then the injected adapter is notified. On any other code
                            // the current list stays on screen.
                            mGoodsListBean.clear();
                            mGoodsListBean.addAll(goodsListData.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.e("失败");
                    }
                });

    }

    /**
     * Queues the download into the public "download" directory under fileName and registers the
     * completion receiver. The receiver is registered again on every call.
     */
    protected void downloadAPK(String url,String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //漫游时不允许下载
        request.setAllowedOverRoaming(false);
        //设置文件类型
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        // The MIME type is guessed from the URL's extension; it is null if the extension is
        // unknown.
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        //在通知栏中显示，默认就是显示的
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        //设置下载路径和文件名
        request.setDestinationInExternalPublicDir("/download/", fileName);
        //获取DownloadManager
        downloadManager = (DownloadManager) mApplication.getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载请求放入队列
        mTaskId = downloadManager.enqueue(request);
        //注册广播接收者，监听下载状态
        mApplication.registerReceiver(receiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Receives completion broadcasts for any download; checkDownloadStatus narrows them to
     * mTaskId.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();
        }
    };

    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(mTaskId);
        // Looks up only the row for mTaskId; if there is no row, nothing happens apart from
        // closing the cursor.
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c
                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.i("BaseActivity", ">>>下载暂停");
                case DownloadManager.STATUS_PENDING:
                    Log.i("BaseActivity", ">>>下载延迟");
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    Log.i("BaseActivity", ">>>正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    Log.i("BaseActivity", ">>>下载完成");
                    // A successful download is handled according to index: VERSIONUP starts
                    // APPReService, UP sends the serial command, and "0" does nothing.
                    if (index.equals(MqttType.VERSIONUP)){
                        Intent service = new Intent(mApplication, APPReService.class);
                        mApplication.startService(service);
                    }else if (index.equals(MqttType.UP)){
                        AppLifecyclesImpl.serialPortUtils.sendData(10,84,8,84);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    // A failed download is only logged, and index keeps its value.
                    Log.i("BaseActivity", ">>>下载失败");
                    break;
            }
        }
        c.close();
    }



    @Override
    public void onDestroy() {
        // Later steps still use mApplication, so it is nulled last. Setting close to false ends
        // the clock loop after its current sleep.
        super.onDestroy();
        LocationService.stopService();
        close = false;
        thread = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        // Unsubscribes the same stored topic that connectIOT subscribed to.
        unSubscribeTopic(Hawk.get("ali_iot_topic"));
        try {
            NetStateChangeReceiver.unRegisterReceiver(mApplication.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // downloadManager is set only in downloadAPK, so the download receiver is unregistered
        // only if a download was started.
        if (downloadManager != null) {
            mApplication.unregisterReceiver(receiver);
        }
        this.mApplication = null;
    }

    private void getDate(){
        mRootView.date(mModel.getDate());
    }
    private void getWeek(){
        mRootView.week(mModel.getWeek());
    }

   private void getTimes(){
        // Every 10 seconds it reads the time from the model and posts it to the view. It stops
        // when close becomes false or the thread is interrupted.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (close) {
                        // 循环刷新时间显示
                        times = mModel.getTimes();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mRootView.times(times);
                            }
                        });
                        Thread.sleep(10000);//线程暂停10秒，单位毫秒
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    private void getVersion(){
        // Reads the version using the top activity, before onDestroy nulls mAppManager.
        mRootView.version("版本："+mModel.getVersion(mAppManager.getTopActivity()));
    }

    @Override
    public void onNetWork(NetworkType networkType, String wifiName) {
        try {
            // An "Unknown" type is checked against ConnectivityManager. Ethernet shows as wired,
            // and anything else falls back to the type plus the wifi name. getActiveNetworkInfo
            // returns null with no network; the resulting exception is caught, and the label is
            // then left unchanged.
            if (networkType.toString().equals("Unknown")){
                connectivityManager  = (ConnectivityManager) mAppManager.getTopActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // 获取代表联网状态的NetWorkInfo对象
                NetworkInfo  networkInfo = connectivityManager.getActiveNetworkInfo();
                //判断是否是有线网
                if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET){
                    netWork = "Network   "+"有线网络";
                }else {
                    netWork = networkType.toString()+"   "+wifiName;
                }
            }else {
                netWork = networkType.toString()+"   "+wifiName;
            }
            mRootView.wifi("信号："+netWork);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns the SIM serial from TelephonyManager, or the placeholder text if the lookup throws.
     */
    public String getSIMID(Context context) {
        String SIMID;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            SIMID = tm.getSimSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
            SIMID = "无SIM卡";
        }
        return SIMID;
    }

    /**
     * Splits on ";" and then each part on ":". Example: "a:1;b:2;c" gives {a=1, b=2, c=""}, and
     * "u:x:y" keeps only "x". An empty string returns null.
     */
    public static Map<String, String> getInfo(String cmd) {
        String[] allInfo = cmd.split(";");
        Map<String, String> map = new HashMap<String, String>(allInfo.length);
        if (cmd != null && cmd.length()<1) {
            return null;
        }
        for (String info : allInfo) {
            String[] handle = info.split(":");
            map.put(handle[0], handle.length > 1 ? handle[1] : "");
        }
        return map;
    }

    private void connectIOT(Context context, String productkey,String deviceName,String deviceSecret,String productSecret,String topic) {
        // Initialisation errors are only logged. The topic subscription runs only after
        // initialisation completes.
        InitManager.init(context, productkey, deviceName, deviceSecret, productSecret, new IDemoCallback() {
            @Override
            public void onError(AError aError) {
                Log.d(TAG, "onError() called with: aError = [" + aError + "]");
                Log.d(TAG, Log.getStackTraceString(new Throwable()));
            }

            @Override
            public void onInitDone(Object data) {
                Log.d(TAG, "onInitDone() called with: data = [" + data + "]");
                subscribeTopic(topic);
            }
        });
    }

    private void subscribeTopic(String topic) {

        MqttSubscribeRequest request = new MqttSubscribeRequest();
        request.topic = topic;
        request.isSubscribe = true;
        // Subscribes at QoS 0. Success and failure are only logged.
        request.qos = 0;
        LinkKit.getInstance().subscribe(request, new IConnectSubscribeListener() {
            @Override
            public void onSuccess() {
                Log.i(TAG,"--- MqttSubscribe onSuccess ---");
            }
            @Override
            public void onFailure(AError aError) {
                Log.i(TAG,"--- onFailure ---" + aError.getMsg());
            }
        });
    }

    private void unSubscribeTopic(String topic) {
        MqttSubscribeRequest request = new MqttSubscribeRequest();
        request.topic = topic;
        request.isSubscribe = false;
        // The outcome is ignored; both callbacks are empty.
        LinkKit.getInstance().unsubscribe(request, new IConnectUnscribeListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(AError aError) {
            }
        });
    }
}
