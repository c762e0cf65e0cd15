package app.network;

import android.text.TextUtils;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class CertHostVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String host, SSLSession session) {
        if (TextUtils.isEmpty(host) || session == null) {
            return false;
        }
        try {
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            return HostMatcher.matches(host, certificate.getSubjectDN().getName());
        } catch (SSLPeerUnverifiedException e) {
            SdkLog.logError(e);
            return false;
        }
    }
}
