/*
 * Lazily creates a single instance that holds two RSA public keys, built from embedded
 * X.509-encoded key text. It encrypts byte arrays with either key using PKCS#1 v1.5 padding and
 * returns hex text. The constructor parses both keys; a parse failure is printed and leaves the
 * key null, and encryptByPrimary then returns null. encryptByPrimary hex-encodes through HexUtils,
 * and encryptBySecondary through HexEncoder.
 */
package com.cmic.sso.sdk.util;

import com.cmic.sso.sdk.util.codec.StringDecoder;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密工具
 */
public class RsaEncryptor {

    /**
     * Stays null until loadPrimaryKey succeeds.
     */
    private PublicKey primaryPublicKey = null;
    private PublicKey secondaryPublicKey = null;// 备用公钥

    private static final String TAG = "l";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static  RsaEncryptor instance=null;
    private RsaEncryptor() {
        try {
            // If loadPrimaryKey throws, the catch below also skips loadSecondaryKey, leaving both
            // keys null.
            if (primaryPublicKey == null)
                loadPrimaryKey();
            if (secondaryPublicKey == null)
                loadSecondaryKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static  RsaEncryptor getInstance(){
        if(instance==null){
            instance = new RsaEncryptor();
        }
        return  instance;
    }
    /**
     * 加载主要公钥
     */
    private void loadPrimaryKey() throws Exception {

        try {
            String mKey="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/YHP9utFGOhGk7Xf5L7jOgQz5\n"+
                    "v2JKxdrIE3yzYsHoZJwzKC7Ttx380UZmBFzr5I1k6FFMn/YGXd4ts6UHT/nzsCIc\n"+
                    "gZlTTem7Pjdm1V9bJgQ6iQvFHsvT+vNgJ3wAIRd+iCMXm8y96yZhD2+SH5odBYS2\n"+
                    "ZzwTYXBQDvB/rTfdjwIDAQAB";
            // StringDecoder turns the key text into the byte form that X509EncodedKeySpec parses.
            byte[] encodedKey = new StringDecoder().decode(mKey);
            primaryPublicKey = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(encodedKey));

        } catch (IOException e) {
            // Only IOException and NullPointerException are rewrapped here. Other exceptions, such
            // as a key-spec parse error, reach the constructor's catch unchanged.
            throw new Exception("公钥数据流读取错误");
        } catch (NullPointerException e) {
            throw new Exception("公钥输入流为空");
        }
    }

    /**
     * 加载备份的公钥
     */
    private void loadSecondaryKey() throws Exception {
        try {
            String mKey="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6YCzxZS0FaWDOdtwgcHJ\n"+
                    "4aw0AoExz4atTkUlZJIf9eNLj7ogTlQGANNzE2R/uskFse2GsCqJKFTk4UraBkzf\n"+
                    "aQu/yuFwKjURi0gEqyna1wQ3Anh3e6J/Pvhrp7vJyyRF3gZQCHElna1CWEN1zyT9\n"+
                    "+APJWeeIsUEJHi0FSf3EmwAtNgcJwLYed8Lrem+2+qvFY8RRjH3w4jT/wl2HKGEY\n"+
                    "Yal33Q/OxoAE80SAD+DuXjpeynY1slzFV/Pi2qYmsnuBsnlDPQgJzxQKfCHl8xLf\n"+
                    "sjV57o+phSlqM0B5aPiMScxWJmCzFRX4NKcjt6KGP+3GpzmTyrpavnYQtHasperH\n"+
                    "mQIDAQAB\n";
            byte[] encodedKey = new StringDecoder().decode(mKey);

            secondaryPublicKey = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(encodedKey));

        } catch (IOException e) {
            throw new Exception("公钥数据流读取错误");
        } catch (NullPointerException e) {
            throw new Exception("公钥输入流为空");
        }
    }
    /**
     * 使用主要公钥进行加密
     */
    public String encryptByPrimary(byte[] content) {

        if (primaryPublicKey == null) {
            SdkLog.error(TAG, "mServerPublicKey == null");
            return null;
        }

        Cipher cipher;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, primaryPublicKey);

            // With PKCS#1 v1.5 padding, the input can be at most the modulus length in bytes minus
            // 11. Longer content throws, and the catch returns null.
            byte[] output = cipher.doFinal(content);
            // The ciphertext is as long as the key modulus, and hex encoding doubles that in
            // characters.
            return HexUtils.toHex(output);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使用备份公钥进行加密
     */
    public String encryptBySecondary(byte[] content) {

        if (primaryPublicKey == null) {
            SdkLog.error(TAG, "mServerPublicKey == null");
            return null;
        }

        Cipher cipher;
        try {
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secondaryPublicKey);
            byte[] output = cipher.doFinal(content);
            // Hex-encoded through HexEncoder, while encryptByPrimary uses HexUtils.
            return HexEncoder.encode(output);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
