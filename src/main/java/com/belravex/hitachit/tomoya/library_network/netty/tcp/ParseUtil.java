package com.belravex.hitachit.tomoya.library_network.netty.tcp;

public class ParseUtil {
    /**
     * byte[] to int
     *
     * @param bytes byte[]
     *
     * @return int
     */

    public static int byteToInt2(byte[] bytes) {

        int value = 0;
        for (int i = 0; i < bytes.length; i++) {
            //每读取一个字节的数据循环一次，
            //因为读取的是高位数据，之前读取的数据要左移8位
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /**
     *  copy len bytes of src starting at beginIndex
     * @param src src
     * @param len len
     * @param beginIndex beginIndex
     * @return target
     */
    public static byte[] byteTobyte(byte[] src, int beginIndex, int len) {
        // Throws ArrayIndexOutOfBoundsException if beginIndex+len exceeds src.length.
        byte[] target = new byte[len];
        for (int i = 0; i < len; i++) {
            target[i] = src[beginIndex];
            beginIndex++;
        }
        return target;
    }

    /**
     * little-endian byte[] to int
     *
     * @param bytes bytes
     *
     * @return int
     */
    public static int bytes2Int_LE(byte[] bytes) {
        int value = 0;
        // Shorter arrays return -1, which is also a valid decoded value, so a caller cannot tell
        // them apart. Only the first four bytes are read.
        if (bytes.length < 4) {
            return -1;
        }
        value = value | (bytes[0] & 0xff);
        value = value | ((bytes[1] & 0xff) << 8);
        value = value | ((bytes[2] & 0xff) << 16);
        value = value | ((bytes[3] & 0xff) << 24);
        return value;
    }

    public static byte charToByte(char c) {
        // Works on uppercase hex digits only; any other char gives -1, which corrupts the high
        // nibble when shifted.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Get the bit status
     *
     * @param byte1 byte1
     * @param i i
     *
     * @return int
     */
    public static int getBitStatu(int byte1,int i){
        // i outside 0..31 wraps because Java masks the shift count.
        if((byte1&(1<<i))!=0){
            return 1;
        }
        return 0;
    }
    /**
     * hexadecimal string to byte coder
     *
     * @param hexString hexString
     *
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Null and empty input both return null, not an empty array.
        if (hexString == null || "".equals(hexString)) {
            return null;
        }
        hexString = hexString.trim().toUpperCase();
        // An odd-length string drops its last character: "ABC" gives one byte 0xAB.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            int h = (charToByte(hexChars[pos])<<4);
            int l = (charToByte(hexChars[pos + 1]));
            d[i] = (byte)(h|l);
        }
        return d;
    }

    /**
     * int to byte[]
     *
     * @param num num
     *
     * @return byte[]
     */
    public static byte[] int2Byte(int num) {
        byte[] src = new byte[4];
        for (int i = 0; i < src.length; i++) {
            //右移 8 * (3 - i) 位确保倒数第 i 个字节在最低位
            // 高位字节在前(大端)
            src[i] = (byte) ((num >> 8 * (src.length - 1 - i)) & 0xFF);
        }
        return src;
    }

    /**
     * int to byte[]  Just two byte
     *
     * @param num num
     *
     * @return src
     */
    public static byte[] int2byte(int num) {
        byte[] src = new byte[2];
        for (int i = 0; i < src.length; i++) {
            //右移 8 * (1 - i) 位, 取低2个字节, 高位字节在前(大端)
            src[i] = (byte) ((num >> 8 * (2 - (i + 1))) & 0xFF);
        }
        return src;
    }

    /**
     * Instance method, unlike the static helpers, so it needs a ParseUtil object to call.
     */
    public int Bytes2Int_BE(byte[] bytes) {
        int value = 0;
        if (bytes.length < 4) {
            return -1;
        }
        value = value | ((bytes[0] & 0xff) << 24);
        value = value | ((bytes[1] & 0xff) << 16);
        value = value | ((bytes[2] & 0xff) << 8);
        value = value | (bytes[3] & 0xff);
        return value;
    }
    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param byteArray byte[]
     *
     * @return strBuf.toString()
     */
    public static String parseByte2HexStr(byte byteArray[]) {
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // 整数转成十六进制表示
            String hex = Integer.toHexString(byteArray[i] & 0xFF);
            if (hex.length() == 1) {
                // Pads to two digits so that each byte is always two characters: 0x0A gives "0A".
                hex = '0' + hex;
            }
            strBuf.append(hex.toUpperCase());
        }
        return strBuf.toString();
    }

    /**
     * 字节顺序反转
     *
     * @param bys byte[]
     *
     * @return reversed bytes
     */
    public static byte[] sortToByte(byte[] bys) {
        byte[] res = new byte[bys.length];
        for (int i = bys.length - 1, j = 0; i >= 0; i--, j++) {
            res[j] = bys[i];
        }
        return res;
    }

}
