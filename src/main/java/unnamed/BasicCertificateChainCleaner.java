/*
 * Rebuilds a peer's certificate list into a signing path that ends at a trusted certificate, for
 * okhttp's CertificateChainCleaner contract. clean starts from the first supplied certificate and
 * repeatedly looks for the signer of the newest path entry, first in the TrustRootIndex and then
 * among the remaining supplied certificates, testing candidates with isSignedBy. The walk stops at
 * a self-signed trusted certificate, or at a dead end once a trusted certificate has been reached;
 * otherwise, or after nine steps, it throws SSLPeerUnverifiedException. Equality and hashing
 * depend only on the trust index.
 */
package unnamed;

import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // Supplied certificates not yet used; a signer taken from here is removed so it cannot be
        // appended twice.
        Deque arrayDeque = new ArrayDeque(chain);
        List arrayList = new ArrayList();
        // The path starts from the first supplied certificate; an empty chain makes removeFirst
        // throw NoSuchElementException.
        arrayList.add(arrayDeque.removeFirst());
        boolean trustedCert = false;
        // Nine lookup steps at most; a chain that needs more falls through to the 'too long'
        // exception below.
        for (int i = 0; i < 9; i++) {
            X509Certificate x509Certificate = (X509Certificate) arrayList.get(arrayList.size() - 1);
            X509Certificate trustedCertificate = trustRootIndex.findByIssuerAndSignature(x509Certificate);
            if (trustedCertificate != null) {
                // The result of findByIssuerAndSignature is not added when it equals the lone first
                // certificate.
                if (arrayList.size() > 1 || !x509Certificate.equals(trustedCertificate)) {
                    arrayList.add(trustedCertificate);
                }
                // A self-signed trusted certificate ends the chain
                if (isSignedBy(trustedCertificate, trustedCertificate)) {
                    return arrayList;
                }
                trustedCert = true;
            } else {
                Iterator it = arrayDeque.iterator();
                X509Certificate signingCertificate = null;
                while (it.hasNext()) {
                    X509Certificate candidate = (X509Certificate) it.next();
                    if (isSignedBy(x509Certificate, candidate)) {
                        signingCertificate = candidate;
                        break;
                    }
                }
                if (signingCertificate == null) {
                    if (trustedCert) {
                        return arrayList;
                    }
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
                }
                it.remove();
                arrayList.add(signingCertificate);
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof BasicCertificateChainCleaner) && ((BasicCertificateChainCleaner) obj).trustRootIndex.equals(this.trustRootIndex));
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }

    /**
     * Names are compared first, the certificate's issuer against the signer's subject; only on a
     * match is the signature checked, and any GeneralSecurityException from verify counts as not
     * signed.
     */
    public final boolean isSignedBy(X509Certificate certificate, X509Certificate signer) {
        if (!certificate.getIssuerDN().equals(signer.getSubjectDN())) {
            return false;
        }
        try {
            certificate.verify(signer.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
