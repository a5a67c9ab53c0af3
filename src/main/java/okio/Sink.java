package okio;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives a stream of bytes.
 */
public interface Sink extends Closeable, Flushable {

	/** Writes `byteCount` bytes from `source` to this sink. */
	void write(Buffer source, long byteCount);

	/** Flushes this sink. */
	@Override
	void flush();

	/**
	 * Returns the timeout of this sink.
	 */
	Timeout timeout();

	/**
	 * Closes this sink.
	 */
	@Override
	void close();
}
