package crypto.conscrypt;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * Single shared instance. The class has no other fields.
     */
    public static final PermissiveHostnameVerifier INSTANCE = new PermissiveHostnameVerifier();
}
