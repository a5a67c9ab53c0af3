package okio;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Also a ReadableByteChannel, so it can be passed to NIO code that reads into a ByteBuffer.
 */
public interface BufferedSource
	extends
	Source, ReadableByteChannel {

	/** Returns this source's internal buffer. */
	Buffer z();

	/** Reads `byteCount` bytes as a byte string. */
	ByteString readByteString(long byteCount) throws EOFException;

	/** Reads all remaining bytes as a byte string. */
	ByteString readByteString();

	long F(ByteString bytes);

	long J(ByteString bytes);

	/** Returns true if there are no more bytes in this source. */
	boolean exhausted();

	/**
	 * Declares EOFException, so callers must handle the source running out before byteCount bytes.
	 */
	void b(long byteCount) throws EOFException;

	/**
	 * Returns true when the buffer contains at least `byteCount` bytes.
	 */
	boolean request(long byteCount);

	/** Removes a byte from this source and returns it. */
	byte readByte() throws EOFException;

	/** Reads four bytes and returns an int. */
	int readInt() throws EOFException;

	/** Reads two bytes and returns a short. */
	short readShort() throws EOFException;

	/**
	 * Declares EOFException, like the other fixed-size reads here.
	 */
	int d0() throws EOFException;

	long k0() throws EOFException;

	long u0() throws EOFException;

	void q0(long byteCount) throws EOFException;

	/** Reads all remaining bytes as a byte array. */
	byte[] readByteArray();

	/** Returns an input stream that reads from this source. */
	InputStream inputStream();

	/**
	 * Consumes the first option that prefixes the buffered bytes and returns its index. If none
	 * match, it returns -1 and consumes nothing.
	 */
	int select(Options options);

	String a0();

	String L(long byteCount);

	/**
	 * Reads the remaining bytes as a string decoded with `charset`.
	 */
	String readString(Charset charset);

	/** Reads all remaining bytes into `sink` and returns their count. */
	long readAll(BufferedSink sink);

	/**
	 * Declared to return G_2 rather than BufferedSource.
	 */
	G_2 peek();
}
