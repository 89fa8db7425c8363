/*
 * Builds an SSLContext whose trust managers trust the one X.509 certificate decoded from a Base64
 * string that is set statically beforehand. The constructor loads that certificate, puts it in a
 * new in-memory key store, builds a TrustManagerFactory from that store, and initialises the
 * context with the resulting trust managers. Callers then read the context through getSslContext.
 * Setup exceptions are printed and swallowed, so getSslContext returns null if setup fails.
 */
package com.cmic.sso.sdk.cert;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class CertSslContext {

    private SSLContext sslContext;
    private X509Certificate certificate;
    /**
     * Shared by all instances and read only when an instance loads its certificate.
     */
    private static String certData = "";

    public CertSslContext() {
        loadCertificate();

        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and password creates an empty store, which must happen
            // before any entry can be added.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("cert", certificate);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            sslContext = SSLContext.getInstance("SSL");
            // Passing null key managers and a null random source means no client certificate is
            // offered and the default SecureRandom is used.
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (KeyStoreException | KeyManagementException | IOException | NoSuchAlgorithmException | CertificateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it affects only instances constructed after the call.
     */
    public static void setCertData(String data) {
        certData = data;
    }

    private void loadCertificate() {
        if (certificate == null) {
            InputStream certInPutStream = null;
            try {
                // The certificate data is Base64 text and must be decoded to raw bytes before the
                // certificate factory can parse it.
                certInPutStream = new ByteArrayInputStream(Base64.decode(certData.getBytes(), Base64.DEFAULT));

                CertificateFactory certificateFactory = CertificateFactory.getInstance("");
                certificate = (X509Certificate) certificateFactory.generateCertificate(certInPutStream);
            } catch (CertificateException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (certInPutStream != null) {
                        certInPutStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public SSLContext getSslContext() {
        return sslContext;
    }
}
