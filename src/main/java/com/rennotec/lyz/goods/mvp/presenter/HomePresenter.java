/*
 * Drives the start screen: on creation it starts the serial-port service and, three seconds later,
 * posts an ISOPEN event to the default EventBus, which handleEvent acts on. handleEvent requests
 * runtime permissions, may initialise model data, lists the photo and feature directories and
 * resolves the main-board id, either from Hawk or by asking the board over the serial port, whose
 * reply comes back as a BROADID event. With an id, getIotDetail fetches IoT credentials over HTTP
 * and stores them in Hawk, and getDeviceInfo then asks the model for the device record. flagNext
 * turns the err_code of either reply into opening ChoseActivity, showing the board id or the
 * reboot prompt, and a failed device lookup also opens ChoseActivity.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.AppLifecyclesImpl;
import com.rennotec.lyz.goods.app.service.SerialPortService;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.app.utils.FileOpt;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.mvp.contract.HomeContract;
import com.rennotec.lyz.goods.mvp.model.data.BroadIDData;
import com.rennotec.lyz.goods.mvp.ui.activity.ChoseActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.HomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
  @Inject  RxErrorHandler mErrorHandler;
 @Inject AppManager mAppManager;
 @Inject ImageLoader mImageLoader;
  @Inject  Application mApplication;

  public final String SAVE_IMG_DIR = "register" + File.separator + "imgs";//人像存图路径
  private final String SAVE_FEATURE_DIR = "register" + File.separator + "features";//存特征路径
  /**
   * Both directories sit under the external storage root, for example <root>/register/imgs and
   * <root>/register/features, and are listed by handleEvent once permissions are granted.
   */
  private String mainPathPhoto = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + SAVE_IMG_DIR;//人像存图路径
  private String mainPathCode = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + SAVE_FEATURE_DIR;//存特征路径
  /**
   * Set by getBoardId or the BROADID branch of handleEvent and read by flagNext; getIotDetail's
   * parameter of the same name shadows it.
   */
  private String boardId;  //主板唯一id;

  @Inject
  public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
    super(model, rootView);
  }

  /**
   * Runs when the view's lifecycle reaches ON_CREATE; the delayed empty message makes mHandler
   * post ISOPEN 3000 ms after the service start is requested.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  void onCreate() {
    //串口操作--启动服务
    Intent intent = new Intent(mApplication.getApplicationContext(), SerialPortService.class);
    mApplication.getApplicationContext().startService(intent);
    mHandler.sendMessageDelayed(mHandler.obtainMessage(), 3000);
  }

  /**
   * "1" is the default Hawk returns when mainBoardId was never stored. In that case the id is
   * requested from the board and arrives later as a BROADID event; otherwise the stored id goes
   * straight to getIotDetail.
   */
  private void getBoardId() {
    boardId = Hawk.get("mainBoardId", "1");
    if ("1".equals(boardId)) {
        //--获取主板唯一codeID
        AppLifecyclesImpl.serialPortUtils.sendData(0x0a,0x01,0x08,0x01);
    } else {
      getIotDetail(boardId);

    }
  }

  /**
   * Every outcome except a body with a non-"0" err_code continues with getDeviceInfo. That
   * includes connection failure and non-2xx responses.
   */
  private void getIotDetail(final String boardId) {
    // Started before the request, so it runs whatever this lookup returns.
    MainPresenter.startMqttService(mApplication);
    FormBody.Builder builder = new FormBody.Builder();
    builder.add("mainBoardId", boardId);
    // A new client is built on each call, with a 7 s connect timeout and 5 s read and write
    // timeouts; retryOnConnectionFailure lets OkHttp retry a failed connection attempt itself.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(7000, TimeUnit.MILLISECONDS)//设置连接超时时间
            .readTimeout(5000, TimeUnit.MILLISECONDS)//设置读取超时时间
            .writeTimeout(5000,TimeUnit.MILLISECONDS)
            .connectionPool(new ConnectionPool(10000, 10000, TimeUnit.SECONDS))
            .retryOnConnectionFailure(true)
            .build();
    // The base address comes from Hawk key iot_detail_address, with a default when unset; the
    // board id is posted as the form field mainBoardId.
    Request request = new Request.Builder()
            .url(Hawk.get("iot_detail_address", "https://sales.example") + "/sales/saleGoods/initializeIotDetail")
            .post(builder.build())
            .build();
    // enqueue runs these callbacks on an OkHttp worker thread, so UI work below is posted to the
    // main looper.
    okHttpClient.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        Log.i(TAG, "--- get IOT info  onFailure ---");
        getDeviceInfo(boardId);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        Log.i(TAG, "--- get IOT info onResponse ---");
        if (response.isSuccessful()) {
          String res = response.body().string();
          BroadIDData mBroadIDData = new Gson().fromJson(res, BroadIDData.class);
          // "0" means credentials came back; the topic is built as
          // /productKey/deviceName/user/cmd, so product key k1 and device name d1 give
          // /k1/d1/user/cmd.
          if (mBroadIDData.err_code.equals("0")) {
            Hawk.put("ali_iot_topic", String.format("/%s/%s/user/cmd",mBroadIDData.data.productKey,mBroadIDData.data.deviceName));
            Hawk.put("ali_iot_productkey", mBroadIDData.data.productKey);
            Hawk.put("ali_iot_devicename", mBroadIDData.data.deviceName);
            Hawk.put("ali_iot_devicesecret", mBroadIDData.data.deviceSecret);
            Hawk.put("ali_iot_productSecret", mBroadIDData.data.productSecret);
            getDeviceInfo(boardId);
          } else {
            // Any other code skips getDeviceInfo and goes to flagNext on the main thread, where
            // "1" shows the board id, "2" counts toward a reboot and other codes leave the screen
            // as it is.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                flagNext(mBroadIDData);
              }
            });
          }
        } else {
          // The unread body is closed to release the connection.
          response.close();
          // 回调在子线程，Toast 需切到主线程显示
          new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
              Toast.makeText(mApplication.getApplicationContext(), "获取IOT参数失败", Toast.LENGTH_SHORT).show();
            }
          });
          getDeviceInfo(boardId);
        }
      }
    });
  }


  /**
   * Fetches the device record on an io thread, retrying up to 3 times 2 seconds apart, and
   * delivers it on the main thread; the lifecycle binding drops it once the view is gone. A reply
   * goes to flagNext, and an error, after the error handler has seen it, still moves on through
   * notNetWorkNext.
   */
  public void getDeviceInfo(String boardId) {
    mModel.getDeviceInfo(boardId)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(3, 2))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//注册生命周期；
            .subscribe(new ErrorHandleSubscriber<BroadIDData>(mErrorHandler) {
              @Override
              public void onNext(BroadIDData mBroadIDData) {
                flagNext(mBroadIDData);
              }

              @Override
              public void onError(Throwable t) {
                super.onError(t);
                notNetWorkNext();
              }
            });
  }

  /**
   * Runs on the main thread for each EventBusCarrier on the bus; only ISOPEN and BROADID are acted
   * on.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleEvent(EventBusCarrier carrier) {
    String eventType = carrier.getEventType();
    Log.i(TAG, "--- handleEvent ISOPEN ---");
    if (eventType.equals(NetWorkLoadKey.ISOPEN)) {
      // The success path runs only when all five permissions are granted; both failure paths just
      // show a message and hide loading, so the board-id chain never starts.
      PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
              // Model data is initialised unless Hawk key hr_2022 holds 1; -1 is returned when the
              // key is absent.
              int hrId = Hawk.get("hr_2022", -1);
              if (hrId != 1) {
                mModel.initData();
              }
              FileOpt.getFilesAllName(mainPathPhoto);
              FileOpt.getFilesAllName(mainPathCode);
              getBoardId();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
              mRootView.showMessage("Request permissions failure");
              mRootView.hideLoading();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
              mRootView.showMessage("Need to go to the settings");
              mRootView.hideLoading();
            }
          }, mRootView.getRxPermissions(), mErrorHandler, Manifest.permission.READ_PHONE_STATE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.INTERNET,
              Manifest.permission.CAMERA);
    } else if (eventType.equals(NetWorkLoadKey.BROADID)) {
      // The board's answer to the serial request from getBoardId; caching it under mainBoardId
      // lets the next start skip the serial round trip.
      boardId = (String) carrier.getObject();
      Hawk.put("mainBoardId", boardId);
      getIotDetail(boardId);
    }
  }

  /**
   * "0" stores the deviceId and moves on, "1" shows the current boardId field, "2" goes to
   * errorDialog; any other value does nothing.
   */
  private void flagNext(BroadIDData mBroadIDData) {
    if (mBroadIDData.err_code.equals("0")) {
      successNext(mBroadIDData.data.deviceId);
    } else if (mBroadIDData.err_code.equals("1")) {
      notBroadId(boardId);
    } else if (mBroadIDData.err_code.equals("2")) {
      errorDialog();
    }
  }

  /**
   * The deviceId saved here is what IcPresenter later sends with each card lookup; HomeActivity is
   * then replaced by ChoseActivity.
   */
  private void successNext(String deviceId) {
    Hawk.put("deviceId", deviceId);
    ArmsUtils.startActivity(ChoseActivity.class);
    mAppManager.killActivity(HomeActivity.class);
  }

  /**
   * Counts code-2 replies in Hawk key zhubanid, which persists across runs. The first one (0
   * stored, becomes 1) shows a toast; from the second on (for example 1 becomes 2) the view is
   * asked to reboot.
   */
  private void errorDialog() {
    int zhubanid = Hawk.get("zhubanid", 0);
    Hawk.put("zhubanid", zhubanid + 1);
    if (zhubanid + 1 == 1) {
      mRootView.toastShow();
    } else {
      mRootView.getReboot();
    }
  }

  private void notBroadId(String msg) {
    mRootView.notRebootInfo(msg);
  }


  /**
   * Reached when the device lookup still fails after its retries; startup continues to
   * ChoseActivity anyway.
   */
  private void notNetWorkNext() {
    ArmsUtils.startActivity(ChoseActivity.class);
    mAppManager.killActivity(HomeActivity.class);
  }

  /**
   * Built without a Looper argument, so it binds to the looper of the thread constructing the
   * presenter; it only turns the delayed message from onCreate into an ISOPEN post.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      EventBusCarrier carrier = new EventBusCarrier();
      carrier.setEventType(NetWorkLoadKey.ISOPEN);
      EventBus.getDefault().post(carrier);
    }
  };

  /**
   * Injected references are cleared after the base teardown so the presenter no longer holds the
   * Application, AppManager or other injected objects.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }
}
