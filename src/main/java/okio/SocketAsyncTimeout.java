/*
 * newTimeoutException wraps any cause in a SocketTimeoutException with the message "timeout".
 * timedOut closes the socket, logging failures from close instead of throwing them.
 */
package okio;

import com.google.protobuf.p0_2;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/** Async timeout that closes its socket when it times out. */
public final class SocketAsyncTimeout extends AsyncTimeout {

	private final Socket socket;

	public SocketAsyncTimeout(Socket socket) {
		this.socket = socket;
	}

	@Override
	public final IOException newTimeoutException(IOException e) {
		SocketTimeoutException interruptedIOException = new SocketTimeoutException("timeout");
		// A null cause leaves the new exception without a cause, since initCause is called only
		// with a non-null e.
		if (e != null) {
			interruptedIOException.initCause(e);
		}

		return interruptedIOException;
	}

	@Override
	public final void timedOut() {
		try {
			socket.close();
		} catch (Exception e2) {
			A_2.a().log(
				Level.WARNING,
				"Failed to close timed out socket " + socket, e2);
		} catch (AssertionError e2) {
			// An AssertionError is logged and swallowed only when p0_2.R accepts it; otherwise it
			// is rethrown unchanged.
			if (p0_2.R(e2)) {
				A_2.a().log(
					Level.WARNING,
					"Failed to close timed out socket " + socket, e2);
				return;
			}

			throw e2;
		}
	}
}
