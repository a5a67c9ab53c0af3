/*
 * Accepts sockets by class-name prefix. For an accepted socket, it builds an AndroidSocketAdapter
 * from the nearest class named OpenSSLSocketImpl, found by walking up the socket's class
 * hierarchy.
 */
package okhttp3.internal.platform.android;

import javax.net.ssl.SSLSocket;

/**
 * Socket adapter factory for sockets whose class lies in the
 * com.google.android.gms.org.conscrypt package.
 */
public final class e_2 implements DeferredSocketAdapter.Factory {

    final String packageName;

    public e_2() {
        this.packageName = "com.google.android.gms.org.conscrypt";
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // Appending the dot requires a class inside that package or a subpackage, so a package
        // whose name merely begins with the same letters does not match.
        return kotlin.text.StringsKt.startsWith(sslSocket.getClass().getName(), this.packageName + ".", false);
    }

    @Override
    public final SocketAdapter create(SSLSocket sslSocket) {
        AndroidSocketAdapter.Companion.getClass();
        Class cls = sslSocket.getClass();
        // Starts at the socket's own class and climbs superclasses; once getSuperclass returns
        // null without a match, an AssertionError is thrown.
        while (true) {
            if (cls.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new AndroidSocketAdapter(cls);
            }
            cls = cls.getSuperclass();
            if (cls == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
            }
        }
    }
}
