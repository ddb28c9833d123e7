package unnamed;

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

    void write(CacheKey cacheKey, FileValidator encoder);

    @Nullable
    File getFile(CacheKey key);
}
