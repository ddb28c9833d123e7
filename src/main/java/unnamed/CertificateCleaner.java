/*
 * Declares a contract for cleaning certificate chains, plus a factory that gets OkHttp's
 * platform-specific chain cleaner for a trust manager.
 */
package unnamed;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateCleaner {
    public abstract List<java.security.cert.Certificate> clean(List<java.security.cert.Certificate> list, String str) throws SSLPeerUnverifiedException;

    public static CertificateChainCleaner forTrustManager(X509TrustManager x509TrustManager) {
        // This returns OkHttp's own cleaner type, chosen by the running platform, not a
        // CertificateCleaner.
        return Platform.get().buildCertificateChainCleaner(x509TrustManager);
    }
}
