/*
 * ResponseBody whose media type, length and source are fixed at construction; each override
 * returns the stored value as-is, so every caller of source() gets the same BufferedSource.
 */
package okhttp3;

import okio.BufferedSource;

public final class I_2 extends ResponseBody {

    final MediaType contentType;
    final long contentLength;
    final BufferedSource source;

    public I_2(MediaType contentType, long contentLength, BufferedSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final MediaType contentType() {
        return contentType;
    }

    @Override
    public final BufferedSource source() {
        return source;
    }
}
