/*
 * Polls an IC card reader once a second after the view is created and, on the first card read,
 * looks the card up on the server and opens the goods list for that customer. A TimerTask opens
 * the reader through ChoseActivity's shared driver, reads the card number, beeps and stops the
 * timer, while carIndex lets only the first read start a lookup. icInfo pads the number to ten
 * digits and isCode sends it with the stored deviceId; err_code "0" opens GoodsListActivity with
 * the customer's details and closes IcActivity, and any other code is shown in the view. onDestroy
 * stops polling and closes the reader.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import cc.lotuscard.LotusCardParam;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.mvp.contract.IcContract;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;
import com.rennotec.lyz.goods.mvp.ui.activity.ChoseActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.GoodsListActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.IcActivity;

import es.dmoral.toasty.Toasty;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

@ActivityScope
public class IcPresenter extends BasePresenter<IcContract.Model, IcContract.View> {
 @Inject RxErrorHandler mErrorHandler;
 @Inject AppManager mAppManager;
  @Inject ImageLoader mImageLoader;

  @Inject Application mApplication;

  @Inject
  public IcPresenter(IcContract.Model model, IcContract.View rootView) {
    super(model, rootView);
  }

  /**
   * 将int转换为大端顺序的4字节数组
   */
  public byte[] intToBytes2(int n) {
    // Byte i takes bits 31-24, 23-16, 15-8 and 7-0 in turn, so 0x01020304 gives {1, 2, 3, 4}.
    byte[] b = new byte[4];
    for (int i = 0; i < 4; i++) {
      b[i] = (byte) (n >> (24 - i * 8));
    }
    return b;
  }

  /**
   * First poll after 1 s, then every second until a card is read, the driver is missing or
   * onDestroy cancels the timer; polls run on the Timer's own thread.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  void onCreate() {
    timer.schedule(new RequestTimerTask(), 1000, 1000);
  }

  /**
   * Bound to the thread that constructs the presenter; lets the timer thread show its toast there.
   */
  Handler mHandler = new Handler();

  /**
   * -1 means the reader is not open; the first handle OpenDevice returns is reused by every later
   * poll and closed in onDestroy.
   */
  public long m_nDeviceHandle = -1;

  /**
   * 0 until the first card number is passed to icInfo, then 1, so later reads by this presenter
   * start no further lookup.
   */
  private int carIndex = 0;


  class RequestTimerTask extends TimerTask {
    @Override
    public void run() {
      // 读卡驱动不可用时提示并关闭当前页面
      if (ChoseActivity.mLotusCardDriver == null) {
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            Toasty.warning(mAppManager.getTopActivity(),"IC读取失败，请再重试一次", Toast.LENGTH_LONG).show();
          }
        });
        mAppManager.getTopActivity().finish();
        cancel();
        return;
      }

      //打开设备
      if (m_nDeviceHandle == -1) {
        // Tried again on every tick until it returns a handle other than -1; reading starts only
        // after that.
        m_nDeviceHandle = ChoseActivity.mLotusCardDriver.OpenDevice("", 0, 0, 0, 0, true);
      }

      if (m_nDeviceHandle != -1){
        testIcCardReaderNew(m_nDeviceHandle);
      }
    }
  }

  long lCardNo = 0L;

  /**
   * GetCardNo fills cardparam when a card is present; with no card it returns false and this poll
   * ends until the next tick. On a read the number becomes a decimal string, the reader beeps,
   * polling stops and, the first time only, icInfo runs.
   */
  private void testIcCardReaderNew(long nDeviceHandle) {
    LotusCardParam cardparam = new LotusCardParam();
    if (ChoseActivity.mLotusCardDriver.GetCardNo(nDeviceHandle, 38, cardparam)) {
      Timber.e("========================");
      lCardNo = bytes2long(cardparam.arrCardNo);//获取这个IC的唯一标识
      infoShow = lCardNo + "";
      ChoseActivity.mLotusCardDriver.Beep(nDeviceHandle, 10);

      // Both this path and onDestroy cancel and clear the timer, so each checks for null first.
      Timer t = timer;
      if (t!=null){
        t.cancel();
        timer = null;
      }
      if (carIndex == 0){
        carIndex = 1;
        icInfo(infoShow);
      }
    } else {
      Timber.e("---------------------");
      return;
    }
  }

  String infoShow;

  /**
   * Reads the first four bytes as an unsigned little-endian number, with bb[3] ending in the top
   * byte and bb[0] in the lowest. {1, 0, 0, 0} gives 1, and {0xFF, 0, 0, 0} gives 255 because &
   * 0xff stops the sign bit spreading. Needs at least four bytes.
   */
  public long bytes2long(byte[] bb) {
    long r = 0;
    for (int i = 3; i >= 0; i--) {
      r <<= 8;
      r |= (bb[i] >= 0 ? bb[i] : bb[i] + 256) & 0xff;
    }
    return r;
  }

  /**
   * 左补0
   * length 长度
   * password
   */
  public String leftString(String sPassword, int length) {
    // A single character first gets one 0 prepended; the result is returned whole if it fits in
    // length, else only its last length characters. "7" with length 4 gives "07", and "123456"
    // with length 4 gives "3456".
    if (1 == sPassword.length()) {
      sPassword = "0" + sPassword;
    }
    if (sPassword.length() <= length) {
      return sPassword;
    }
    return sPassword.substring(sPassword.length() - length, sPassword.length());
  }

  //十六进制转字符串
  public static String hexToString(String hex) {
    // The loop stops before a lone last character, so an odd-length input drops its final digit.
    StringBuilder sb = new StringBuilder();

    //49204c6f7665204a617661 split into two characters 49, 20, 4c...
    for (int i = 0; i < hex.length() - 1; i += 2) {
      //grab the hex in pairs
      String output = hex.substring(i, (i + 2));
      //convert hex to decimal
      int decimal = Integer.parseInt(output, 16);
      //convert the decimal to character
      sb.append((char) decimal);
    }
    return sb.toString();
  }


  public void icInfo(String cardnum) {
       // Shorter numbers are left-padded with zeros to exactly ten digits, so 12345 becomes
       // 0000012345; ten or more digits are sent unchanged.
       if (cardnum.length()<10){
         String cardNumber = "0000000000"+cardnum;
         isCode(cardNumber.substring(cardNumber.length() - 10));

       }else {
         isCode(cardnum);
       }
  }

  public void isCode(String cardNumber) {
    // The lookup carries the card number and the deviceId that HomePresenter stored in Hawk.
    Map<String, String> params = new HashMap<>();
    params.put("cardNumber", cardNumber);
    params.put("deviceId", Hawk.get("deviceId"));
    // Retries 3 times, 2 s apart. onNext runs on the main thread, and not once the page is
    // destroyed; the chain is subscribed on the main thread too, as this runs on the timer's.
    mModel.getCodeData(params)
            .subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(3, 2))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorHandleSubscriber<LoginQRCodeData>(mErrorHandler) {
              @Override
              public void onNext(LoginQRCodeData codeData) {
                // On any other code the server's message is shown; polling does not resume, since
                // the timer is already cancelled and carIndex stays 1.
                if (codeData.err_code.equals("0")){
                  nextActivity(codeData.data.customerId,codeData.data.score,codeData.data.customerName,codeData.data.imageUrl);
                }else {
                  Timber.e(codeData.err_msg);
                  mRootView.setMessage(codeData.err_msg);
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
   * The customer's id, score, name and image travel as Intent extras under customerId, userScore,
   * customerName and image, and IcActivity is then finished.
   */
  private void nextActivity(String customerId, String score,String customerName,String image) {
    Intent intent = new Intent(mAppManager.getTopActivity(),GoodsListActivity.class);
    intent.putExtra("customerId",customerId);
    intent.putExtra("userScore",score);
    intent.putExtra("customerName",customerName);
    intent.putExtra("image",image);
    ArmsUtils.startActivity(intent);
    mAppManager.killActivity(IcActivity.class);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
    // Stops polling if the page closes before any card was read. timer is null when a read already
    // cancelled it. The reader, once opened, is closed.
    Timer t = timer;
    if (t!=null){
      t.cancel();
      timer = null;
    }
    // Only a handle that OpenDevice actually returned is closed.
    if (m_nDeviceHandle != -1) {
      ChoseActivity.mLotusCardDriver.CloseDevice(m_nDeviceHandle);
    }

  }

  /**
   * Created with the presenter and set to null once cancelled; a cancelled Timer cannot be reused,
   * so this screen polls only until its first card read.
   */
  private Timer timer = new Timer();
}
