package unnamed;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    @CheckResult
    @NonNull
    public static RequestOptions ofResourceClass(@NonNull Class<?> resourceClass) {
        return new RequestOptions().decodeTypeOf(resourceClass);
    }

    @CheckResult
    @NonNull
    public static RequestOptions ofDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new RequestOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static RequestOptions ofKey(@NonNull CacheKey key) {
        return new RequestOptions().signature(key);
    }
}
