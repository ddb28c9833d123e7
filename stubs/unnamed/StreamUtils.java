// Stand-in for Universal-Image-Loader's IoUtils copy listener (UIL is not served); only named as a type by ImageDiskCache.
package unnamed;

public final class StreamUtils {
    public interface StreamWriter {
    }
}
