/*
 * Contract for a file cache addressed by Glide keys, with a builder that may yield no cache, a
 * callback that accepts or rejects a file, and a lookup that may return null.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface DiskCache {

    interface Builder {
        @Nullable
        DiskCache build();
    }

    interface FileValidator {
        boolean accept(@NonNull File file);
    }

    void write(Key cacheKey, FileValidator encoder);

    @Nullable
    File getFile(Key key);
}
