package novelserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Makes this JVM trust the stand-in server's self-signed "localhost" certificate (novelserver/
 * localhost.pem), and only it: a trust store holding that certificate becomes the default one
 * (javax.net.ssl.trustStore, which OkHttp's platform trust manager reads, and the default
 * SSLContext for HttpsURLConnection). The default hostname verifier becomes OkHttp's, the one that
 * Android's HttpsURLConnection has (the JDK's default refuses every host, and the app's ApiClient
 * asks it).
 */
public final class ServerTrust {

    static final char[] PASSWORD = "novelserver".toCharArray();
    private static boolean installed;

    private ServerTrust() {
    }

    public static synchronized void install() {
        if (installed) return;
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            try (InputStream in = ServerTrust.class.getResourceAsStream("localhost.pem")) {
                Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(in);
                trust.setCertificateEntry("novelserver-localhost", cert);
            }
            File file = File.createTempFile("novelserver-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                trust.store(out, PASSWORD);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(ctx);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
            installed = true;
        } catch (Exception e) {
            throw new IllegalStateException("could not trust the novel server's certificate", e);
        }
    }
}
