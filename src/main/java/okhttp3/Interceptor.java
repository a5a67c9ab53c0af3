/*
 * Declares intercept, mapping a g_2 argument to a Response, plus an empty Companion singleton.
 */
package okhttp3;

public interface Interceptor {
	Response intercept(okhttp3.internal.http.g_2 chain);

	final class Companion {
		static final Companion $$INSTANCE = new Companion();
	}

	Companion Companion = Interceptor.Companion.$$INSTANCE;
}
