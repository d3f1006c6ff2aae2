/*
 * Stand-in for the LotusCard IC-card reader SDK's driver (cc.lotuscard.LotusCardDriver). It talks
 * to the reader only through m_lotusCallBack.callBackReadWriteProcess, 64-byte packets:
 *
 * Request (app to reader, OUT endpoint), byte:
 *   0      command: 0x01 read card number, 0x02 beep
 *   1      argument: request mode for 0x01 (0x26 idle cards, 0x52 all), beep time in 10 ms for 0x02
 *   2..63  0
 * Reply (reader to app, IN endpoint), only to 0x01:
 *   0      command | 0x80 (0x81; never 0, the read callback skips packets starting with 0)
 *   1      status: 0 a card was read, anything else no card
 *   2..5   card number (UID), least significant byte first
 *   6..63  0
 */
package cc.lotuscard;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.util.Arrays;

public class LotusCardDriver {

    public static ILotusCallBack m_lotusCallBack = null;
    public static UsbDeviceConnection m_UsbDeviceConnection = null;
    public static UsbEndpoint m_InEndpoint = null;
    public static UsbEndpoint m_OutEndpoint = null;

    private static final int PACKET = 64;
    private static final int CMD_CARD_NO = 0x01;
    private static final int CMD_BEEP = 0x02;

    private static long nextHandle = 1;

    /** A handle for the reader reached through the callback, or -1 when there is no callback. */
    public long OpenDevice(String strDeviceName, int nVID, int nPID, int nUsbDeviceIndex,
                           int nUlongBaudRate, boolean bUseExendReadWrite) {
        if (m_lotusCallBack == null) {
            return -1;
        }
        synchronized (LotusCardDriver.class) {
            return nextHandle++;
        }
    }

    /** Releases the handle; the reader reached through the callback holds nothing for it. */
    public void CloseDevice(long nDeviceHandle) {
    }

    /** Reads the card in the field; false when there is none or the reader does not answer. */
    public boolean GetCardNo(long nDeviceHandle, int nRequestType, LotusCardParam tLotusCardParam) {
        ILotusCallBack callBack = m_lotusCallBack;
        byte[] buf = new byte[PACKET + 1];
        if (!send(callBack, nDeviceHandle, CMD_CARD_NO, nRequestType, buf)) {
            return false;
        }
        Arrays.fill(buf, (byte) 0);
        if (!callBack.callBackReadWriteProcess(nDeviceHandle, true, buf)) {
            return false;
        }
        // buf[0] is the packet length, the packet starts at buf[1]
        if ((buf[1] & 0xFF) != (CMD_CARD_NO | 0x80) || buf[2] != 0) {
            return false;
        }
        System.arraycopy(buf, 3, tLotusCardParam.arrCardNo, 0, 4);
        return true;
    }

    public boolean Beep(long nDeviceHandle, int nBeepLen) {
        return send(m_lotusCallBack, nDeviceHandle, CMD_BEEP, nBeepLen, new byte[PACKET + 1]);
    }

    private static boolean send(ILotusCallBack callBack, long handle, int command, int argument, byte[] buf) {
        if (handle < 0 || callBack == null) {
            return false;
        }
        buf[0] = (byte) command;
        buf[1] = (byte) argument;
        return callBack.callBackReadWriteProcess(handle, false, buf);
    }
}
