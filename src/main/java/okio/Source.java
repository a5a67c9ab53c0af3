package okio;

import java.io.Closeable;

/**
 * Supplies a stream of bytes.
 */
public interface Source extends Closeable {

	/**
	 * Reads up to `byteCount` bytes from this source into `sink` and returns
	 * the number of bytes read.
	 */
	long read(Buffer sink, long byteCount);

	/**
	 * Returns the timeout for this source.
	 */
	Timeout timeout();
}
