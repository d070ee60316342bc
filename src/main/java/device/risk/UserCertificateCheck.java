/*
 * Scans a key store for a certificate whose issuer name contains either of two decoded substrings
 * and returns 1010 on the first such certificate, otherwise 0.
 */
package device.risk;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import codec.StringDecoder;

public class UserCertificateCheck {

    public static int checkUserCertificates() {
        try {
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.getCipher(new byte[]{},new byte[]{}));
            if (keyStore == null) {
                return 0;
            }
            // Loading with null parameters initializes the store without an input stream or
            // password, which must happen before its aliases can be listed.
            keyStore.load(null, null);
            Enumeration<String> enumeration = keyStore.aliases();
            X509Certificate cert = null;
            Principal princ = null;
            while(enumeration.hasMoreElements()){
                String caAlias = enumeration.nextElement();
                cert = (X509Certificate) keyStore.getCertificate(caAlias);
                princ = cert.getIssuerDN();
                // The issuer distinguished name is lowercased before the substring tests, and the
                // first match stops the scan.
                String s = princ.getName().toLowerCase();
                if (s.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))
                        || s.contains(StringDecoder.getCipher(new byte[]{},new byte[]{}))) {
                    return 1010;
                }
            }
        } catch (IOException | KeyStoreException | NoSuchAlgorithmException | CertificateException e) {
            // Failures to create or load the store are printed and end in 0, the same result as
            // finding no match.
            e.printStackTrace();
        }
        return 0;
    }
}
