/*
 * Glide model loader that accepts http and https Uris, turns each into a HeaderUrl built from its
 * string form, and delegates all loading to a HeaderUrl loader. The nested Factory takes that
 * delegate from Glide's registry for HeaderUrl to InputStream, so registering it yields a
 * Uri-to-InputStream loader.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    "http", "https"
            )));

    public final ModelLoader<HeaderUrl, Data> urlLoader;

    public UriLoader(ModelLoader<HeaderUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        HeaderUrl haedUrl = new HeaderUrl(uri.toString());
        // Width, height and options go to the delegate unchanged, and it decides the load's key
        // and fetcher.
        return urlLoader.buildLoadData(haedUrl, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // The match is case-sensitive, and a Uri without a scheme gives null, which the set does
        // not contain, so such Uris are left to other loaders.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(
                multiFactory.build(HeaderUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
