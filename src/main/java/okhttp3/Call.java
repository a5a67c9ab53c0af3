package okhttp3;

import com.google.firebase.perf.network.InstrumentOkHttpEnqueueCallback;

import okhttp3.internal.connection.e_2;

/**
 * A request prepared for execution.
 */
public interface Call extends Cloneable {
	/** Returns the request of this call. */
	Request request();

	/**
	 * Executes the request and returns its response.
	 */
	Response execute();

	/**
	 * Schedules the request; the result is reported to `responseCallback`.
	 */
	void enqueue(InstrumentOkHttpEnqueueCallback responseCallback);

	/**
	 * Cancels the request.
	 */
	void cancel();

	/**
	 * Reports whether cancel has been applied to this call.
	 */
	boolean isCanceled();

	e_2.c timeout();

	interface Factory {
		/**
		 * Declared to return e_2 rather than Call, so callers get that type without a cast.
		 */
		e_2 newCall(Request request);
	}
}
