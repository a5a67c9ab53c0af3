package okio;

import java.nio.channels.WritableByteChannel;

/**
 * A sink that keeps a buffer internally.
 */
public interface BufferedSink extends Sink, WritableByteChannel {

	/** This sink's internal buffer. */
	Buffer z();

	/** Writes a byte string. */
	BufferedSink write(ByteString byteString);

	/**
	 * Encodes `string` in UTF-8 and writes it to this sink.
	 */
	BufferedSink writeUtf8(String string);

	/** Writes a byte array. */
	BufferedSink write(byte[] source);

	/**
	 * Argument order is offset, then byteCount, then the array.
	 */
	BufferedSink m0(int offset, int byteCount, byte[] source);

	/**
	 * Writes everything from `source` and returns the number of bytes written.
	 */
	long writeAll(Source source);

	/**
	 * Writes a single byte.
	 *
	 * @param b the byte to write.
	 */
	BufferedSink writeByte(int b);

	/**
	 * Writes a short.
	 *
	 * @param s the short to write.
	 */
	BufferedSink writeShort(int s);

	/**
	 * Writes an int.
	 * @param i the int to write.
	 */
	BufferedSink writeInt(int i);

	BufferedSink U(long v);

	BufferedSink r0(long v);

	BufferedSink K();

	/**
	 * Redeclared without a throws clause, so callers through this interface need not catch
	 * IOException.
	 */
	@Override
	void flush();
}
