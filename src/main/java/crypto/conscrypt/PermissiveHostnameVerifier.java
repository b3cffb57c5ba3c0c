/*
 * Conscrypt hostname verifier that accepts every certificate chain, hostname and session by
 * returning true, shared through one static instance.
 */
package crypto.conscrypt;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();

    @Override
    public final boolean verify(java.security.cert.X509Certificate[] certs, String hostname, javax.net.ssl.SSLSession session) {
        return true;
    }
}
