/*
 * Extends AndroidSocketAdapter by passing the socket class to the superclass and keeping the
 * factory class and the extra class in private final fields; Companion is an empty singleton.
 */
package okhttp3.internal.platform.android;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket adapter that also keeps the socket factory class and a parameter class.
 */
public final class l_2 extends AndroidSocketAdapter {

    public static final Companion Companion = new Companion();

    private final Class<? super SSLSocketFactory> sslSocketFactoryClass;
    private final Class<?> paramClass;

    public l_2(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> cls) {
        super(sslSocketClass);
        this.sslSocketFactoryClass = sslSocketFactoryClass;
        this.paramClass = cls;
    }

    public static final class Companion {

    }
}
