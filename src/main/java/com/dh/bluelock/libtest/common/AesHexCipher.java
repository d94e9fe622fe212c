/*
 * Encrypts and decrypts hex strings with AES under a hex-encoded key, and returns upper-case hex.
 * One static Cipher is built when the class loads, from the three name parts in Utils. Both
 * encrypt and decrypt re-init that Cipher with the key before use. Each call hex-decodes the key
 * and swaps every adjacent byte pair before building the key spec, so the same arg gives the same
 * key in both directions. encrypt pads the plaintext with zero bytes to a 16-byte boundary, and
 * decrypt returns those bytes as they come out.
 */
package com.dh.bluelock.libtest.common;

import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密类
 */
public final class AesHexCipher {
    /**
     * Shared by every call. If getInstance fails it stays null, and later calls fail inside their
     * try blocks.
     */
    private static Cipher cipher = null;
    private static byte[] key = null;

    static {
        try {
            // 初始化AES AES类型 ECB模式 NoPadding填充
            cipher = Cipher.getInstance(new StringBuilder(String.valueOf(Utils.getEDPart01())).append("/").
                    append(Utils.getEDPart02()).append("/").append(Utils.getEDPart03()).toString());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    /**
     * AES加密
     * @param src 明文
     * @param arg 密钥
     * @return
     */
    public static String encrypt(String src, String arg) {
        byte tmp[] = hexToBytes(arg);
        byte key[] = new byte[tmp.length];
        // Swaps each pair of bytes, so a decoded key 01 02 03 04 becomes 02 01 04 03. The loop
        // reads tmp[i + 1], so the decoded key needs an even byte count. AES itself accepts only
        // 16, 24 or 32 bytes, which is 32, 48 or 64 hex chars.
        for (int i = 0; i < tmp.length; i += 2) {
            key[i] = tmp[i + 1];
            key[i + 1] = tmp[i];
        }
        byte data[] = null;
        // Counts the plaintext bytes past the last full block. For example, 20 hex chars are 10
        // bytes, and 10 % 16 = 10, so six "00" pairs are appended to reach 16 bytes. A length that
        // is already a multiple of 16 is left as is.
        int blockSize = ((src.length() / 2) % 16);
        // NoPadding填充前面一定要补足16字节的整数倍
        if (blockSize != 0) {// 补足16字节的整数倍
            for (int j = 0; j < 16 - blockSize; j++) {// 明文
                src += "00";
            }
        }
        try {
            Key secretKey = new SecretKeySpec(key, "AES");// 通过密钥生成key
            // The re-init sets the shared cipher to this key and mode, because decrypt uses the
            // same object.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            data = cipher.doFinal(hexToBytes(src));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytesToHex(data);
    }

    /**
     * 将byte[]转成16进制String
     *
     * @param byteArray
     * @return
     */
    private static String bytesToHex(byte[] byteArray) {
        String ret = "";
        for (int i = 0; i < byteArray.length; i++) {
            String hex = Integer.toHexString(byteArray[i] & 0xFF);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * Turns each pair of hex characters into one byte. For "A5", 'A' parses to 10 and is shifted
     * to 0xA0, '5' parses to 5, and the XOR of the two gives 0xA5. A trailing odd character is
     * dropped. A non-hex character makes Byte.parseByte throw NumberFormatException.
     */
    private static byte[] hexToBytes(String src) {
        byte[] retVal = new byte[src.length() / 2];

        byte[] data = src.getBytes();
        for (int i = 0; i < data.length / 2; i++) {
            byte item1 = data[i * 2];
            byte item2 = data[i * 2 + 1];

            String vStr = "";
            vStr = new StringBuilder(String.valueOf(vStr)).append(
                    new String(new byte[] { item1 })).toString();
            byte b1 = (byte) (Byte.parseByte(vStr, 16) << 4);
            vStr = "";
            vStr = new StringBuilder(String.valueOf(vStr)).append(
                    new String(new byte[] { item2 })).toString();
            byte b2 = Byte.parseByte(vStr, 16);

            retVal[i] = (byte) (b1 ^ b2);
        }

        return retVal;
    }

    /**
     * Reverses encrypt when given the same arg. The returned hex still holds any 00 bytes that
     * encrypt appended, so a 10-byte plaintext comes back as 32 hex chars.
     */
    public static String decrypt(String rec,String arg) {
        byte tmp[] = hexToBytes(arg);
        byte key[] = new byte[tmp.length];
        for (int i = 0; i < tmp.length; i += 2) {
            key[i] = tmp[i + 1];
            key[i + 1] = tmp[i];
        }

        // The ciphertext must be a whole number of 16-byte blocks, because NoPadding adds none.
        // Otherwise doFinal throws, the error is printed and the empty string is returned.
        byte posParam[] =hexToBytes(rec);
        String data = "";
        try {
            // 密钥
            Key secretKey = new SecretKeySpec(key, "AES");// 通过密钥生成key
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte diurnalParam[] = cipher.doFinal(posParam);
            data = bytesToHex(diurnalParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
