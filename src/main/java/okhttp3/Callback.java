package okhttp3;

import java.io.IOException;

/**
 * Receives the outcome of a call: either [onResponse] with the HTTP response
 * or [onFailure] with the exception that stopped the call.
 */
public interface Callback {
	/**
	 * Receives the Call itself, so one callback can serve several calls.
	 */
	void onFailure(Call call, IOException e);

	void onResponse(Call call, Response response);
}
