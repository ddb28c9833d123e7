package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    @CheckResult
    @NonNull
    public static RequestOptions ofResourceClass(@NonNull Class<?> resourceClass) {
        return new RequestOptions().decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static RequestOptions ofDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return new RequestOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static RequestOptions ofKey(@NonNull Key key) {
        return new RequestOptions().signature(key);
    }
}
