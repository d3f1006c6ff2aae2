/*
 * Owns the serial link to the main board. init opens the port through the shared SerialPortUtils,
 * registers a receive listener, and may send a startup command. Each received buffer is posted to
 * the Handler, stored in receivedData and parsed by runnable. runnable checks the 0x0B marker and
 * the CRC, then dispatches on the command byte at index 1. Most commands are decoded into text,
 * maps or AdminData/UpdateData objects and broadcast as EventBusCarrier events, and a few also
 * reply over the port or store values in Hawk.
 */
package com.rennotec.lyz.goods.app.service;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import android_serialport_api.SerialPort;

import com.jess.arms.base.BaseService;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.AppLifecyclesImpl;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.mvp.model.entity.AdminData;
import com.rennotec.lyz.goods.mvp.model.entity.UpdateData;
import com.rennotec.lyz.goods.serialportpara.SerialPortUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 功能描述：串口服务
 */
public class SerialPortService extends BaseService {

    private static final String TAG = SerialPortService.class.getSimpleName();

    /**
     * Null when opening failed; assigned only in openSerialPortUtils.
     */
    public SerialPort serialPort;

    private Handler handler;
    /**
     * Written and read inside the same Handler task, so runnable always parses the buffer that
     * task was posted for.
     */
    private byte[] receivedData;

    @Override
    public void init() {
        // The Handler must exist before setListener runs, because every received buffer is posted
        // to it; it binds to the looper of the thread running init.
        this.handler = new Handler();
        openSerialPortUtils();
        setListener();

        // Command 0x31 is sent at startup only when the stored neight setting is "1"; with no
        // stored value the default "0" skips it.
        if ("1".equals(Hawk.get("neight", "0"))) {
            AppLifecyclesImpl.serialPortUtils.sendData(0x0A, 0x31, 0x08, 0x01);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Delegates to BaseService, so the restart mode is whatever it returns.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 打开串口
     */
    private void openSerialPortUtils() {
        serialPort = AppLifecyclesImpl.serialPortUtils.openSerialPort();
        // On failure only an error is logged; init still goes on to register the listener.
        if (null == serialPort){
            Log.e(TAG,"串口打开失败");
            return;
        }
        Log.e(TAG,"串口已打开");
    }

    /**
     * 拿到数据长度
     */
    public static int getLength(byte[] ver) {
        // Reads a two-byte little-endian value with ver[0] as the low byte and ver[1] as the high
        // byte, both masked to unsigned, so {0x10, 0x01} gives 0x0110 = 272; ver needs at least
        // two entries.
        byte LSB = ver[0];
        byte HSB = ver[1];
        return (HSB & 0xFF) << 8 | (LSB & 0xFF);
    }

    /**
     * 设置串口接收监听
     */
    public void setListener() {
        AppLifecyclesImpl.serialPortUtils.setReceiveListener(new SerialPortUtils.ReceiveListener() {
            @Override
            public void dataReceive(byte[] buffer, int size) {
                // Parsing moves onto the Handler's looper thread, so frames are handled one at a
                // time in arrival order.
                handler.post(() -> {
                    receivedData = buffer;
                    runnable.run();
                });
            }
        });
    }

    /**
     * 获取返回数据
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Frames from the board start with 0x0B, byte 1 is the command and bytes 2-3 hold the
            // little-endian frame length; any other first byte is ignored.
            if (0x0B == receivedData[0]) { // 解析来自主板的串口数据
                byte[] data_l = Arrays.copyOfRange(receivedData, 2, 4);
                int length = getLength(data_l);
                // With length 16, realData is bytes 4..12 and excludes the two CRC bytes and the
                // final byte.
                byte[] realData = Arrays.copyOfRange(receivedData, 4, length - 3);

                // The CRC covers bytes 0..length-4 and is compared with bytes length-3 (low) and
                // length-2 (high); with length 16 that is bytes 0..12 against 13 and 14, and byte
                // 15 takes part in neither.
                Boolean crcResult = crcDeviceData(toIntArray(Arrays.copyOfRange(receivedData, 0, length - 1)));

                if (crcResult) {
                    if (0x01 == receivedData[1]) {

                        // The board id is the payload as uppercase hex; it is saved as
                        // mainBoardId, which OptMQqttMessage sends with every report.
                        String boardId = bytes2HexString(realData);
                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType(NetWorkLoadKey.BROADID);
                        Hawk.put("mainBoardId", boardId);
                        carrier.setObject(boardId);
                        EventBus.getDefault().post(carrier);
                    } else if (0x02 == receivedData[1]) {
                        // Only the second payload byte is used, read as unsigned and posted as
                        // text.
                        byte[] cs = Arrays.copyOfRange(realData, 1, 2);

                        int kongDiao = toIntArray(cs)[0];

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType(NetWorkLoadKey.DIAOHUO);
                        carrier.setObject(kongDiao+"");
                        EventBus.getDefault().post(carrier);
                    } else if (0x03 == receivedData[1]) {
                        // 门锁状态：0锁未打开，1锁已打开
                        byte[] cs = Arrays.copyOfRange(realData, 1, 2);

                        int kongDiao = toIntArray(cs)[0];

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType(NetWorkLoadKey.JIANCE);
                        carrier.setObject(kongDiao+"");
                        EventBus.getDefault().post(carrier);
                    } else if (0x04 == receivedData[1]) {

                        // Status layout: single bytes at 0-3, a 4-byte value at 4-7, single bytes
                        // at 8, 9 and 10, and a 2-byte value at 11-12.
                        byte[] vmVersion_b = Arrays.copyOfRange(realData, 0, 1);
                        byte[] softwareVersion_b = Arrays.copyOfRange(realData, 1, 2);
                        byte[] doorState_b = Arrays.copyOfRange(realData, 2, 3);
                        byte[] temperature_b = Arrays.copyOfRange(realData, 3, 4);
                        byte[] kw_b = Arrays.copyOfRange(realData, 4, 8);
                        byte[] neight_b = Arrays.copyOfRange(realData, 8, 9);
                        byte[] yinliang_b = Arrays.copyOfRange(realData, 9, 10);
                        byte[] diaohuoshineng_b = Arrays.copyOfRange(realData, 10, 11);
                        byte[] zhouqi_b = Arrays.copyOfRange(realData, 11, 13);


                        int vmVersion = toIntArray(vmVersion_b)[0];
                        int softwareVersion = toIntArray(softwareVersion_b)[0];
                        int doorState = toIntArray(doorState_b)[0];
                        int temperature = toIntArray(temperature_b)[0];
                        // Temperature is a signed byte: 0xF6 (246) becomes -10, while values up to
                        // 128 are kept unchanged.
                        temperature = temperature > 128 ? temperature - 256 : temperature;
                        // Four bytes, little-endian, then multiplied by 10: {0x10, 0x27, 0, 0}
                        // gives 10000, stored as 100000.
                        int kw = (getUnsignedByte(kw_b[3]) * 16777216 + getUnsignedByte(kw_b[2]) * 65536
                                + getUnsignedByte(kw_b[1]) * 256 + getUnsignedByte(kw_b[0])) * 10;
                        int neight = toIntArray(neight_b)[0];
                        int yinliang = toIntArray(yinliang_b)[0];
                        // Little-endian pair: {0x2C, 0x01} gives 300.
                        int zhouqi = getUnsignedByte(zhouqi_b[1]) * 256 + getUnsignedByte(zhouqi_b[0]);
                        int diaohuoshineng = toIntArray(diaohuoshineng_b)[0];

                        AdminData adminData = new AdminData();
                        adminData.vmVersion = vmVersion + "";
                        adminData.softwareVersion = softwareVersion + "";
                        adminData.doorState = doorState + "";
                        adminData.temperature = temperature + "";
                        adminData.kw = kw + "";
                        adminData.neight = neight + "";
                        adminData.yinLiang = yinliang + "";
                        adminData.zhouQi = zhouqi + "";
                        adminData.diaoHuoShiNeng = diaohuoshineng + "";

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType(NetWorkLoadKey.GUANLIYUAN);
                        carrier.setObject(adminData);
                        EventBus.getDefault().post(carrier);

                    }else if (0x05 == receivedData[1]) {
                        Log.i(TAG, "--- 0x05 ---");
                        // Reads the same first five fields as 0x04, but the 4-byte value is not
                        // multiplied by 10; the results go into a map with the stored location and
                        // deviceId for an UPDATA event.
                        byte[] vmVersion_b = Arrays.copyOfRange(realData, 0, 1);
                        byte[] softwareVersion_b = Arrays.copyOfRange(realData, 1, 2);
                        byte[] doorState_b = Arrays.copyOfRange(realData, 2, 3);
                        byte[] temperature_b = Arrays.copyOfRange(realData, 3, 4);
                        byte[] kw_b = Arrays.copyOfRange(realData, 4, 8);

                        int vmVersion = toIntArray(vmVersion_b)[0];
                        int softwareVersion = toIntArray(softwareVersion_b)[0];
                        int doorState = toIntArray(doorState_b)[0];
                        int temperature = toIntArray(temperature_b)[0];
                        temperature = temperature > 128 ? temperature - 256 : temperature;
                        int kw = getUnsignedByte(kw_b[3]) * 16777216 + getUnsignedByte(kw_b[2]) * 65536
                                + getUnsignedByte(kw_b[1]) * 256 + getUnsignedByte(kw_b[0]);

                        Map<String, Object> param = new HashMap<>();
                        param.put("vmVersion", vmVersion + "");
                        param.put("softwareVersion", softwareVersion + "");
                        param.put("doorState", doorState + "");
                        param.put("temperature", temperature + "");
                        param.put("kw", kw + "");
                        // String.valueOf on an Object turns a missing Hawk value into the text
                        // "null".
                        param.put("gaode", String.valueOf((Object) Hawk.get("latitude")) + "," + String.valueOf((Object) Hawk.get("longitude")));
                        param.put("deviceId", Hawk.get("deviceId"));

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType(NetWorkLoadKey.UPDATA);
                        carrier.setObject(param);
                        EventBus.getDefault().post(carrier);

                    }
                    else if (0x33 == receivedData[1]) {
                        // 返回code 5：http请求成功此条消息 6：http请求失败此条消息
                        byte[] d = Arrays.copyOfRange(realData, 0, 1);
                        int[] httpSuccess = toIntArray(d);

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("2");
                        carrier.setObject(httpSuccess[0]+"");
                        EventBus.getDefault().post(carrier);
                    } else if (0x31 == receivedData[1]) {
                        // 开门结果
                        byte[] i = Arrays.copyOfRange(realData, 0, 1);
                        int[] doorResult = toIntArray(i);
                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("3");
                        carrier.setObject(doorResult[0]+"");
                        EventBus.getDefault().post(carrier);
                    } else if (0x32 == receivedData[1]) {
                        //  人
                        byte[] d = Arrays.copyOfRange(realData, 0, 1);
                        int[] i = toIntArray(d);

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("4");
                        carrier.setObject(i[0]+"");
                        EventBus.getDefault().post(carrier);
                    } else if (0x34 == receivedData[1]) {
                        //  商品被拿走

                        byte[] data = Arrays.copyOfRange(realData, 0, 1);
                        int[] i = toIntArray(data);

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("5");
                        carrier.setObject(i[0]+"");
                        EventBus.getDefault().post(carrier);
                    } else if (0x50 == receivedData[1]) {

                        // 应用程序状态：“0”：系统启动，“1”：系统正在关闭， “2”：系统已关闭
                        // 是否可以灰度升级 ：“1”：可以，“2”：不可以，“3”：异常
                        // 灰度升级状态 “1”：新程序命令传输开始，“2”：传输过程中，， “3”：完成传输

                        AppLifecyclesImpl.serialPortUtils.sendData(0x0A, 0x50, 0x08, 0x50);

                        // The reply echoing command 0x50 has already been sent; the three single
                        // payload bytes fill UpdateData, and the event type is the command number
                        // as text.
                        byte[] state_b = Arrays.copyOfRange(realData, 0, 1);
                        byte[] gray_b = Arrays.copyOfRange(realData, 1, 2);
                        byte[] transition_b = Arrays.copyOfRange(realData, 2, 3);

                        int state = toIntArray(state_b)[0];
                        int gray = toIntArray(gray_b)[0];
                        int transition = toIntArray(transition_b)[0];


                        UpdateData updateData = new UpdateData();
                        updateData.chengxu = state;
                        updateData.num = gray;
                        updateData.zhuangtai = transition;

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("50");
                        carrier.setObject(updateData);
                        EventBus.getDefault().post(carrier);

                    } else if (0x51 == receivedData[1]) {

                        // 应用程序状态：“0”：系统启动，“1”：系统正在关闭， “2”：系统已关闭
                        // 是否可以灰度升级 ：“1”：可以，“2”：不可以，“3”：异常
                        // 灰度升级状态 “1”：新程序命令传输开始，“2”：传输过程中，， “3”：完成传输

                        AppLifecyclesImpl.serialPortUtils.sendData(0x0A, 0x51, 0x08, 0x51);

                        // Same handling as 0x50, with the reply and event type for 0x51.
                        byte[] state_b = Arrays.copyOfRange(realData, 0, 1);
                        byte[] gray_b = Arrays.copyOfRange(realData, 1, 2);
                        byte[] transition_b = Arrays.copyOfRange(realData, 2, 3);

                        int state = toIntArray(state_b)[0];
                        int gray = toIntArray(gray_b)[0];
                        int transition = toIntArray(transition_b)[0];


                        UpdateData updateData = new UpdateData();
                        updateData.chengxu = state;
                        updateData.num = gray;
                        updateData.zhuangtai = transition;

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("51");
                        carrier.setObject(updateData);
                        EventBus.getDefault().post(carrier);

                    } else if (0x52 == receivedData[1]) {

                        // 应用程序状态：“0”：系统启动，“1”：系统正在关闭， “2”：系统已关闭
                        // 是否可以灰度升级 ：“1”：可以，“2”：不可以，“3”：异常
                        // 灰度升级状态 “1”：新程序命令传输开始，“2”：传输过程中，， “3”：完成传输

                        AppLifecyclesImpl.serialPortUtils.sendData(0x0A, 0x52, 0x08, 0x52);

                        // Same handling as 0x50, with the reply and event type for 0x52.
                        byte[] state_b = Arrays.copyOfRange(realData, 0, 1);
                        byte[] gray_b = Arrays.copyOfRange(realData, 1, 2);
                        byte[] transition_b = Arrays.copyOfRange(realData, 2, 3);

                        int state = toIntArray(state_b)[0];
                        int gray = toIntArray(gray_b)[0];
                        int transition = toIntArray(transition_b)[0];


                        UpdateData updateData = new UpdateData();
                        updateData.chengxu = state;
                        updateData.num = gray;
                        updateData.zhuangtai = transition;

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("52");
                        carrier.setObject(updateData);
                        EventBus.getDefault().post(carrier);

                    } else if (0x53 == receivedData[1]) {

                        // boot ver  -      一个字节
                        // app ver   -      一个字节
                        // app state ver -  一个字节

                        byte[] boot_b = Arrays.copyOfRange(realData, 0, 1);
                        byte[] app_b = Arrays.copyOfRange(realData, 1, 2);
                        byte[] state_b = Arrays.copyOfRange(realData, 2, 3);


                        int boot = toIntArray(boot_b)[0];
                        int app = toIntArray(app_b)[0];
                        int code = toIntArray(state_b)[0];

                        // All three values are kept in Hawk for later reads, but only the state
                        // code is posted.
                        Hawk.put("boot", boot);
                        Hawk.put("app", app);
                        Hawk.put("code", code);

                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType(NetWorkLoadKey.UPSTATE);
                        carrier.setObject(toIntArray(state_b)[0]);
                        EventBus.getDefault().post(carrier);
                    }
                    else if (0x54 == receivedData[1]) {
                        // 更新串口程序文件命令-发送文件

                        byte[] bytes = readFileToByteArray(Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/USART.bin");
                        // A missing, empty or unreadable update file ends handling with no reply
                        // to the board.
                        if (bytes == null) {
                            return;
                        }
                        Timber.e(bytes2HexString(bytes));
                        Timber.e("=================================");
                        Timber.e(bytes.length + "");
                        // After a 2-second delay the whole file is sent as command 0x55; the
                        // board's 0x55 answer is only logged below.
                        handler.postDelayed(() -> AppLifecyclesImpl.serialPortUtils.sendDataUpHand(0x0A, 0x55, bytes.length, bytes), 2000);
                    }
                    else if (0x55 == receivedData[1]) {
                        // 更新串口程序文件命令成功应答

                        Timber.e("升级成功");
                    }
                }
            }
        }
    };

    /**
     * 数组转成16进制字符串
     */
    public static String bytes2HexString(byte[] bytes) {
        // Each byte becomes two hex digits, zero-padded and uppercased, so {0x0A, 0xFF} gives
        // "0AFF".
        StringBuilder builder = new StringBuilder();
        for (byte buffer : bytes) {
            String hex = Integer.toHexString(buffer & 0xff);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            builder.append(hex);
        }
        return builder.toString().toUpperCase();
    }

    /**
     * CRC16 校验
     */
    public static boolean crcDeviceData(int[] buffer) {
        // CRC-16 as used by Modbus: it starts at 0xFFFF and uses the reflected polynomial 0xA001
        // over every entry except the last two, which hold the expected CRC. Entries must be
        // 0..255, as toIntArray gives, and fewer than two entries throws.
        boolean ret = false;
        int result = 0xffff;
        for (int i = 0; i < buffer.length - 2; i++) {
            result ^= buffer[i];
            for (int j = 0; j < 8; j++) {
                int r = result >> 1;
                if ((result & 1) == 1) {
                    result = 0xa001 ^ r;
                } else {
                    result = r;
                }
            }
        }
        // The expected value is little-endian, so trailing entries {0x34, 0x12} give 0x1234.
        int sum = (buffer[buffer.length - 1] << 8 | buffer[buffer.length - 2]);
        if (sum == result) {
            ret = true;
        }
        return ret;
    }

    /**
     * 转成int类型的数组
     */
    public static int[] toIntArray(byte[] bytes) {
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masking makes each byte unsigned, so (byte) 0xF6 becomes 246 rather than -10.
            ints[i] = bytes[i] & 0xFF;
        }
        return ints;
    }

    /**
     * 读取文件内容
     * @return byte[]
     */
    private byte[] readFileToByteArray(String filePath) {
        File f = new File(filePath);
        if (!f.exists()) {
            Log.e(TAG,"File doesn't exist!");
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);
            // An empty file gives null, the same as a missing one.
            if (fis.getChannel().size() == 0) {
                Log.d(TAG,"The FileInputStream has no content!");
                return null;
            }
            // The buffer is sized from available() and filled by a single read call.
            byte[] b = new byte[fis.available()];
            fis.read(b);
            return b;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // A failure while closing returns null from finally, which replaces an array
                    // that was already read.
                    return null;
                }
            }
        }
        return null;
    }
    /**
     * Applies the same unsigned mask as toIntArray to one byte.
     */
    public int getUnsignedByte(byte data) {
        return data & 0xFF;
    }

}
