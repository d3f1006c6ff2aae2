/*
 * Owns one serial port connection. openSerialPort opens the device at 9600 baud, keeps its streams
 * and starts a daemon thread that hands each chunk read to the listener. Each send helper turns
 * its arguments into a data payload and passes it through frame, which adds head, command, length,
 * CRC and end byte before writing. Sends made before a successful open are only logged. The
 * listener field is read on every chunk, so it can be set before or after opening.
 */
package com.rennotec.lyz.goods.serialportpara;

import android.util.Log;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * 功能描述：串口工具（打开串口、接收线程、按协议组帧发送）
 * Frame: head, command, whole frame length (2 bytes little-endian), data, CRC16 low, CRC16 high,
 * closing byte. The CRC (init 0xFFFF, poly 0xA001) covers every byte before it.
 */
public class SerialPortUtils {

    private static final String TAG = SerialPortUtils.class.getSimpleName();
    private static final String PATH = "/dev/ttyS3";
    private static final int BAUDRATE = 9600;
    /** 帧结束字节（主板不校验） */
    public static final int END = 0x0D;

    public SerialPort serialPort = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    private ReadThread readThread = null;
    private ReceiveListener receiveListener = null;

    public SerialPortUtils() {
    }

    /**
     * 打开串口，失败返回null
     */
    public SerialPort openSerialPort() {
        // Repeated calls return the port already open without starting a second read thread.
        if (serialPort != null) {
            return serialPort;
        }
        try {
            serialPort = new SerialPort(new File(PATH), BAUDRATE, 0);
            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();
            readThread = new ReadThread();
            readThread.setDaemon(true);
            readThread.start();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "打开串口失败", e);
            // Returning null signals failure; exceptions from opening the device are logged here
            // rather than thrown to the caller.
            serialPort = null;
        }
        return serialPort;
    }

    public void setReceiveListener(ReceiveListener receiveListener) {
        this.receiveListener = receiveListener;
    }

    /** 一个数据字节，length 为整帧长度（8） */
    public void sendData(int head, int command, int length, int data) {
        // Frame length 8 is the 7 overhead bytes plus one data byte; the int is cut to its low
        // byte, so 300 is sent as 44.
        send(head, command, length, new byte[]{(byte) data});
    }

    /** 调货：货道号两字节（低位在前），length 为整帧长度（9） */
    public void sendDataDiaoHuo(int head, int command, int length, int code) {
        // Code 258 is sent as 0x02 then 0x01, low byte first.
        send(head, command, length, twoBytes(code));
    }

    /** 周期：两字节（低位在前），length 为整帧长度（9） */
    public void sendDataWoshou(int head, int command, int length, int value) {
        send(head, command, length, twoBytes(value));
    }

    /** 货道检测：起始货道、结束货道各一字节，length 为整帧长度（9） */
    public void sendDataHuoDao(int head, int command, int length, int start, int end) {
        send(head, command, length, new byte[]{(byte) start, (byte) end});
    }

    /** 升级文件：dataLength 为数据长度，整帧长度为 dataLength + 7 */
    public void sendDataUpHand(int head, int command, int dataLength, byte[] data) {
        // Copies exactly the first dataLength bytes, padding with zeros if data is shorter, so the
        // header length and the payload size agree.
        send(head, command, dataLength + 7, Arrays.copyOf(data, dataLength));
    }

    private static byte[] twoBytes(int value) {
        // Only the low 16 bits survive; for example, 70000 (0x11170) is sent as 0x70, 0x11.
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /**
     * 组帧：帧头、命令、帧长（低位在前）、数据、CRC低、CRC高、结束字节
     */
    public static byte[] frame(int head, int command, int length, byte[] data) {
        // The array is sized from data.length plus 7, while the length argument only fills header
        // bytes 2 and 3, so callers must keep the two consistent; one data byte gives an 8-byte
        // array and length 8.
        byte[] frame = new byte[data.length + 7];
        frame[0] = (byte) head;
        frame[1] = (byte) command;
        frame[2] = (byte) length;
        frame[3] = (byte) (length >> 8);
        System.arraycopy(data, 0, frame, 4, data.length);
        // The CRC covers the head through the last data byte; with one data byte, 5 bytes are
        // covered, the CRC sits at indices 5 and 6, and the end byte at 7.
        int crc = crc16(frame, frame.length - 3);
        frame[frame.length - 3] = (byte) crc;
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) END;
        return frame;
    }

    /** CRC16（初值0xFFFF，多项式0xA001），计算前 count 个字节 */
    public static int crc16(byte[] bytes, int count) {
        int result = 0xffff;
        for (int i = 0; i < count; i++) {
            // Masking with 0xff stops negative bytes from sign-extending into the high bits of the
            // 16-bit register.
            result ^= bytes[i] & 0xff;
            // Each byte is shifted out right eight times, XORing 0xA001 whenever a 1 bit falls
            // off; starting from 0xFFFF, the result never exceeds 16 bits.
            for (int j = 0; j < 8; j++) {
                if ((result & 1) == 1) {
                    result = (result >> 1) ^ 0xa001;
                } else {
                    result = result >> 1;
                }
            }
        }
        return result;
    }

    private void send(int head, int command, int length, byte[] data) {
        // Sending before a successful open is logged and dropped rather than thrown.
        if (outputStream == null) {
            Log.e(TAG, "串口未打开");
            return;
        }
        try {
            outputStream.write(frame(head, command, length, data));
            // Write and flush failures are only logged, so callers cannot tell whether the frame
            // went out.
            outputStream.flush();
        } catch (IOException e) {
            Log.e(TAG, "发送失败", e);
        }
    }

    /**
     * 接收线程：每次读到的数据交给监听
     */
    private class ReadThread extends Thread {
        @Override
        public void run() {
            byte[] buffer = new byte[1024];
            // Loops until interrupted, a read error, or end of stream; nothing in this class
            // interrupts it, and as a daemon it does not keep the process alive.
            while (!isInterrupted()) {
                int size;
                try {
                    size = inputStream.read(buffer);
                } catch (IOException e) {
                    Log.e(TAG, "读取失败", e);
                    return;
                }
                if (size < 0) {
                    return;
                }
                if (size > 0 && receiveListener != null) {
                    // A copy of exactly size bytes is passed, so the listener may keep it while
                    // the buffer is reused; one read may hold part of a frame or several frames.
                    receiveListener.dataReceive(Arrays.copyOf(buffer, size), size);
                }
            }
        }
    }

    public interface ReceiveListener {
        /**
         * Called on the read thread, not the UI thread; size always equals buffer.length.
         */
        void dataReceive(byte[] buffer, int size);
    }
}
