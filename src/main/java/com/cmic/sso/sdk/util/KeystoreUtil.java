/*
 * Keeps a random 16-byte AES key for the app and uses it, through AesCipher, to encrypt and
 * decrypt strings. The AES key is never stored in plain form: it is wrapped with the public half
 * of an RSA key pair held in the Android Keystore, and the Base64 result is saved in preferences
 * under "AES_KEY". On first use, loadAesKey finds no saved value, so it calls ensureKeyPair,
 * creates the key, wraps it and saves it. Later calls unwrap the saved value with the private key.
 * Failures come back as null or false instead of exceptions.
 */
package com.cmic.sso.sdk.util;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Calendar;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

/**
 * keystoreUtils
 */
public class KeystoreUtil {
    /**
     * This is a fair lock, so threads calling ensureKeyPair take turns in arrival order. The
     * certificate check and the key generation run under one lock hold, so two threads cannot both
     * see no certificate and both generate a pair.
     */
    private static ReentrantLock keyLock = new ReentrantLock(true);

    /**
     * encrypt the data
     */
     static String encrypt(Context context, String encryptedData) {
        // The AES key is recovered, or created on first use, on every call. A null key means the
        // keystore or preference step failed, and then no encryption is attempted.
        byte[] aesKey = loadAesKey(context);
         if (aesKey != null) {
             return AesCipher.encrypt(aesKey, encryptedData);
         } else {
             return null;
         }
    }

    /**
     * 确保keystore中已有密钥对，没有则生成
     * ensure the key pair exists in the keystore, generating it if needed
     */
    public static boolean ensureKeyPair(Context context) {
        // Returns true when a certificate already exists under the alias or a new pair was just
        // generated. Returns false on any keystore or generator error, and on API levels below 18.
        try {
            keyLock.lock();
            KeyStore keyStore = null;
            Certificate certificate;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore must be loaded with a null parameter before it can be
                // queried.
                keyStore.load(null);
                certificate = keyStore.getCertificate("CMCC_SDK");
            } catch (Exception e) {
                SdkLog.error("KeystoreUtil", e.getMessage());
                return false;
            }

            // An existing certificate means an earlier call already generated the pair, so it is
            // reused as is.
            if (certificate != null) {
                return true;
            }

            // create new key if necessary
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // On API 23 and later, the spec asks for a 2048-bit RSA pair with PKCS#1 v1.5
                    // encryption padding. This matches the "RSA/ECB/PKCS1Padding" cipher that
                    // loadAesKey uses with these keys.
                    KeyGenParameterSpec.Builder specBuilder = new KeyGenParameterSpec.Builder("CMCC_SDK",
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512);
                    specBuilder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1).setKeySize(2048);
                    KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA,
                            "AndroidKeyStore");
                    generator.initialize(specBuilder.build());
                    // The calling thread blocks for one second here while still holding keyLock.
                    Thread.sleep(1000);
                    generator.generateKeyPair();
                } catch (Exception e) {
                    SdkLog.error("KeystoreUtil", e.getMessage());
                    return false;
                }

            } else {
                // Before API 23, KeyPairGeneratorSpec is used. It needs a self-signed certificate
                // subject, a serial number and a validity window, here running from now to 30
                // years ahead.
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // 设置数字证书的生命周期
                end.add(Calendar.YEAR, 30);
                KeyPairGeneratorSpec.Builder spec;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        spec = new KeyPairGeneratorSpec.Builder(context).setAlias("CMCC_SDK").setSubject(new X500Principal("CN=CMCC_SDK")).setSerialNumber(BigInteger.TEN).setStartDate(start.getTime()).setEndDate(end.getTime());
                        KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                        kpGenerator.initialize(spec.build());
                        Thread.sleep(1000);
                        kpGenerator.generateKeyPair();
                    } else {
                        // KeyPairGeneratorSpec needs API 18, so older devices report failure and
                        // loadAesKey then returns null.
                        return false;
                    }
                } catch (Exception e) {
                    SdkLog.error("KeystoreUtil", e.getMessage());
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Unlocking in finally makes sure every return path above, including the early
            // returns, releases the lock.
            keyLock.unlock();
        }
    }


    /**
     * Sixteen random bytes make a 128-bit AES key.
     */
    private static byte[] generateRandomKey() {
        final byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
    /**
     * 将加密的数据存储后解密出来
     */
    static String decrypt(Context context, String encryptedData) {
        // Null or empty input returns null without touching the keystore or preferences.
        if (!TextUtils.isEmpty(encryptedData)) {
            byte[] aesKey = loadAesKey(context);
            if (aesKey != null) {
                return AesCipher.decrypt(aesKey, encryptedData);
            }
        }
        return null;
    }

    private static String loadEncryptedKey(Context context) {
        // The default is an empty string, which loadAesKey treats as first use.
        return SsoPreferences.getString2(context, "AES_KEY", "");
    }

    /**
     * Synchronized on the class, so two threads cannot both see an empty preference and each
     * create and save a different AES key.
     */
    private static synchronized byte[] loadAesKey(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            byte[] aesKey = null;
            // This is the first-use branch: a new key is made, wrapped and saved, and the plain
            // key is returned to the caller.
            if (TextUtils.isEmpty(loadEncryptedKey(context))) {
                boolean ensure = ensureKeyPair(context);
                if (!ensure) {
                    return null;
                }
                aesKey = generateRandomKey();  // 随机生成一个16字节的密钥
                // ensureKeyPair has just returned true, so a certificate is expected under the
                // alias.
                PublicKey publicKey = keyStore.getCertificate("CMCC_SDK").getPublicKey();
                Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);
                // 对16字节的密钥进行加密，然后存储
                byte[] encryptedKeyBytes = rsaCipher.doFinal(aesKey);
                // With a 2048-bit key, the 16-byte input becomes 256 bytes of ciphertext. That
                // encodes to 344 Base64 characters, and Base64.DEFAULT also inserts line breaks.
                String encryptedKeyBase64 = Base64.encodeToString(encryptedKeyBytes, Base64.DEFAULT);
                saveEncryptedKey(context, encryptedKeyBase64);
            } else {
                String encryptedKeyBase64 = loadEncryptedKey(context);
                if (!TextUtils.isEmpty(encryptedKeyBase64)) {
                    byte[] encryptedKey = Base64.decode(encryptedKeyBase64, Base64.DEFAULT);
                    // Keystore entries are read with a null password.
                    PrivateKey privateKey = (PrivateKey) keyStore.getKey("CMCC_SDK", null);
                    // If no private key is found under the alias, the saved value cannot be
                    // unwrapped, so null is returned.
                    if (privateKey == null) {
                        return null;
                    }
                    Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    rsaCipher.init(Cipher.DECRYPT_MODE, privateKey);
                    // 对存储的密钥解密
                    aesKey = rsaCipher.doFinal(encryptedKey);
                }
            }
            return aesKey;
        } catch (Exception e) {
            // Any exception, including a saved value that fails to decrypt, turns into a null key.
            e.printStackTrace();
        return null;
        }
    }
    private static void saveEncryptedKey(Context context, String base64) {
        // The saved Base64 text is what loadEncryptedKey reads back on later calls.
        SsoPreferences.putString2(context, "AES_KEY", base64);
    }

}
