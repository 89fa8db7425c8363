/*
 * AES/CBC/PKCS5Padding helpers with a random-key generator. encrypt uses an IV of zero bytes and
 * returns Base64 from the local encoder. decrypt takes hex text and uses IV_BYTES. Both return
 * null on any failure, such as a key whose byte length AES rejects.
 */
package com.unicom.xiaowo.login.crypto;

import android.text.TextUtils;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    /**
     * Standard Base64 alphabet; index 0 to 63 picks one character.
     */
    private static final char[] BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Bytes of sixteen '0' characters in the default charset, which is one AES block.
     */
    private static byte[] IV_BYTES = "0000000000000000".getBytes();

    public static String generateRandomKey() {
        String randomKey = "";
        try {
            String uuid = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(uuid)) {
                // Dropping dashes leaves 32 hex characters; the first 16 are kept, for example
                // "123e4567-e89b-12d3-a456-426614174000" gives "123e4567e89b12d3".
                randomKey = uuid.replace("-", "");
                if (randomKey.length() >= 16) {
                    randomKey = randomKey.substring(0, 16);
                }
            }
        } catch (Exception e) {

        }
        return randomKey;
    }

    public static String encrypt(String input, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            return base64Encode(cipher.doFinal(input.getBytes("UTF-8")));
        } catch (Exception e) {

            return null;
        }
    }

    private static String base64Encode(byte[] bytes) {
        int value;
        int length = bytes.length;
        StringBuffer stringBuffer = new StringBuffer((bytes.length * 3) / 2);
        // Full three-byte groups are read while currentInt is at most length - 3.
        int lastGroupStart = length - 3;
        int currentInt = 0;
        int groupsInLine = 0;
        while (true) {
            int currentByte;
            int currentByte2;
            int currentByte3;
            // Packs three bytes into a 24-bit value whose four 6-bit slices become four
            // characters.
            if (currentInt <= lastGroupStart) {
                currentByte = (bytes[currentInt] & 255) << 16;
                currentByte2 = (bytes[currentInt + 1] & 255) << 8;
                currentByte3 = (bytes[currentInt + 2] & 255) << 0;
            } else if (currentInt == length - 2) {
                value = (bytes[currentInt] & 255) << 16;
                int secondByte = (bytes[currentInt + 1] & 255) << 8;
                int twoBytes = value | secondByte;
                stringBuffer.append(BASE64_ALPHABET[(twoBytes >> 18) & 63]);
                stringBuffer.append(BASE64_ALPHABET[(twoBytes >> 12) & 63]);
                stringBuffer.append(BASE64_ALPHABET[(twoBytes >> 6) & 63]);
                stringBuffer.append("=");
                return stringBuffer.toString();
            } else if (currentInt != length - 1) {
                return stringBuffer.toString();
            } else {
                // One leftover byte gives two characters and "==".
                value = (bytes[currentInt] & 255) << 16;
                stringBuffer.append(BASE64_ALPHABET[(value >> 18) & 63]);
                stringBuffer.append(BASE64_ALPHABET[(value >> 12) & 63]);
                stringBuffer.append("==");
                return stringBuffer.toString();
            }
            value = currentByte | currentByte2 | currentByte3;
            stringBuffer.append(BASE64_ALPHABET[(value >> 18) & 63]);
            stringBuffer.append(BASE64_ALPHABET[(value >> 12) & 63]);
            stringBuffer.append(BASE64_ALPHABET[(value >> 6) & 63]);
            stringBuffer.append(BASE64_ALPHABET[value & 63]);
            currentInt += 3;
            // A space follows every 15 encoded groups
            if (groupsInLine >= 14) {
                stringBuffer.append(" ");
                groupsInLine = 0;
            } else {
                groupsInLine++;
            }
        }
    }

    private static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        }
        char[] charArray = str.toCharArray();
        // Two hex characters make one byte; a trailing odd character is ignored.
        byte[] result = new byte[charArray.length / 2];
        for (int index = 0; index < result.length; index++) {
            int charIndex = index << 1;
            int highNibble = Character.digit(charArray[charIndex], 16);
            int lowNibble = Character.digit(charArray[charIndex + 1], 16);
            int byteValue = (highNibble << 4) | lowNibble;
            // Maps 128..255 to the signed byte range, so "ff" gives -1 and "7f" gives 127.
            if (byteValue > 127) {
                byteValue -= 256;
            }
            result[index] = (byte) byteValue;
        }
        return result;
    }

    public static String decrypt(String data, String key) {
        String decrypted;
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV_BYTES);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            // Plaintext bytes are turned into text with the platform default charset.
            decrypted = new String(cipher.doFinal(hexToBytes(data)));
        } catch (Exception e) {
            decrypted = null;
        }
        return decrypted;
    }
}
