/*
 * Stand-in for the LotusCard IC-card reader SDK's callback (cc.lotuscard.ILotusCallBack): the app
 * does the reader's USB transfers for the driver (see LotusCardDriver for the packets).
 */
package cc.lotuscard;

public interface ILotusCallBack {
    /** bInOrOut false: send bData[0..63]; true: read a packet into bData[1..64], its length in bData[0]. */
    boolean callBackReadWriteProcess(long pDevice, boolean bInOrOut, byte[] bData);

    boolean callBackExtendIdDeviceProcess(Object pBatDevice, byte[] bData);
}
