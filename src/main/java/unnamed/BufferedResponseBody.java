/*
 * A ResponseBody over a source that is already open, reporting a fixed content length and a media
 * type parsed from a raw header string.
 */
package unnamed;

import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okio.BufferedSource;

public final class BufferedResponseBody extends ResponseBody {
    public final String contentTypeValue;
    public final BufferedSource source;
    public final long length;

    public BufferedResponseBody(String str, long j, BufferedSource bufferedSource) {
        this.contentTypeValue = str;
        this.length = j;
        this.source = bufferedSource;
    }

    @Override
    public MediaType contentType() {
        String str = this.contentTypeValue;
        if (str != null) {
            // This is parsed again on every call; a null string gives a null media type, and
            // OkHttp's parse also returns null for a malformed one.
            return MediaType.parse(str);
        }
        return null;
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    public BufferedSource source() {
        return this.source;
    }
}
