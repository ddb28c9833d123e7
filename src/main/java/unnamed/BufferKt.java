/*
 * Static helpers built on Okio. One returns a sink that discards all bytes; the other two wrap a
 * raw sink or source in a new buffered wrapper. Both wrap helpers reject a null argument with the
 * Kotlin null-parameter check before wrapping.
 */
package unnamed;

import okio.Sink;
import okio.Source;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Okio;
import kotlin.jvm.internal.Intrinsics;

public final class BufferKt {
  public static final Sink blackholeSink() {
    return Okio.blackhole();
  }

  /**
   * Wraps this sink in a buffered sink.
   */
  public static final BufferedSink bufferedSink(Sink sink) {
    Intrinsics.checkParameterIsNotNull(sink, "$this$buffer");
    return new RealBufferedSink(sink);
  }

  /**
   * Wraps this source in a buffered source.
   */
  public static final BufferedSource bufferedSource(Source source) {
    Intrinsics.checkParameterIsNotNull(source, "$this$buffer");
    return new RealBufferedSource(source);
  }
}
