/*
 * Stand-in for the LotusCard IC-card reader SDK's LotusCardParam: what a call reads from the card.
 */
package cc.lotuscard;

public class LotusCardParam {
    /** Card number (UID) as the reader sends it: 4 bytes, least significant first. */
    public byte[] arrCardNo = new byte[4];
}
