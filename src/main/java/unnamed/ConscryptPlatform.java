/*
 * Supplies OkHttp's Platform hooks using Conscrypt for TLS when that library is on the classpath
 * and reports itself available; otherwise createIfAvailable returns null so the caller can fall
 * back. Each socket hook first checks whether the socket or factory belongs to Conscrypt and
 * defers to the base Platform when it does not. SSL contexts are built on a fresh Conscrypt
 * provider that supplies its own trust manager.
 */
package unnamed;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;
import org.conscrypt.Conscrypt;

public class ConscryptPlatform extends Platform {

  public static ConscryptPlatform createIfAvailable() {
    try {
      // The class probe makes a missing library end in the caught ClassNotFoundException, giving
      // null rather than failing in the Conscrypt call below.
      Class.forName("org.conscrypt.Conscrypt");
      if (Conscrypt.isAvailable()) {
        return new ConscryptPlatform();
      }
      return null;
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  @Override
  public void configureSslSocketFactory(SSLSocketFactory socketFactory) {
    if (Conscrypt.isConscrypt(socketFactory)) {
      // Engine-socket mode is switched on only for Conscrypt factories; others are left untouched.
      Conscrypt.setUseEngineSocket(socketFactory, true);
    }
  }

  @Override
  public void configureTlsExtensions(
      SSLSocket sslSocket, String sniHostname, List<Protocol> alpnProtocols) throws IOException {
    if (Conscrypt.isConscrypt(sslSocket)) {
      // Session tickets and the host name are set only when an SNI host name is given; the ALPN
      // protocol names are set in every case.
      if (sniHostname != null ) {
        Conscrypt.setUseSessionTickets(sslSocket, true);
        Conscrypt.setHostname(sslSocket, sniHostname);
      }
      Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(alpnProtocols)
              .toArray(new String[] {}));
    } else {
      super.configureTlsExtensions(sslSocket, sniHostname, alpnProtocols);
    }
  }

  @Override
  public SSLContext getSSLContext() {
    try {
      // TLSv1.3 is requested first and plain "TLS" is the fallback, each call building a new
      // provider. If both fail, the IllegalStateException carries the first failure.
      return SSLContext.getInstance("TLSv1.3", createProvider());
    } catch (NoSuchAlgorithmException e) {
      try {
        return SSLContext.getInstance("TLS", createProvider());
      } catch (NoSuchAlgorithmException e1) {
        throw new IllegalStateException("No TLS provider", e);
      }
    }
  }

  @Nullable
  @Override
  public String getSelectedProtocol(SSLSocket socket) {
    if (Conscrypt.isConscrypt(socket)) {
        // Returns the protocol name that ALPN negotiated on this socket.
        return Conscrypt.getApplicationProtocol(socket);
      }
    return super.getSelectedProtocol(socket);
  }

  public final Provider createProvider() {
    return Conscrypt.newProviderBuilder().provideTrustManager().build();
  }
}
