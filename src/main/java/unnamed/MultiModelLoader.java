package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> loaders;
    public final Pools.Pool<List<Throwable>> listPool;

    public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> loaders, @NonNull Pools.Pool<List<Throwable>> listPool) {
        this.loaders = loaders;
        this.listPool = listPool;
    }

    @Override
    public boolean handles(@NonNull Model model) {
        for (ModelLoader<Model, Data> loader : this.loaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        int size = this.loaders.size();
        List<DataFetcher<Data>> fetchers = new ArrayList(size);
        ModelLoader.LoadData<Data> result = null;
        Key key = null;

        for(int i = 0; i < size; ++i) {
            ModelLoader<Model, Data> current = this.loaders.get(i);
            if (current.handles(model)) {
                ModelLoader.LoadData<Data> data = current.buildLoadData(model, width, height, options);
                if (data != null) {
                    key = data.sourceKey;
                    fetchers.add(data.fetcher);
                }
            }
        }

        if (!fetchers.isEmpty() && key != null) {
            result = new ModelLoader.LoadData(key, new MultiModelLoader.MultiFetcher(fetchers, listPool));
        }

        return result;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.loaders.toArray()) + '}';
    }

    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pools.Pool<List<Throwable>> pool;
        public int index;
        public Priority priority;
        public DataFetcher.DataCallback<? super Data> callback;
        @Nullable
        public List<Throwable> exceptions;
        public boolean cancelled;

        public MultiFetcher(@NonNull List<DataFetcher<Data>> fetchers, @NonNull Pools.Pool<List<Throwable>> pool) {
            this.pool = pool;
            Preconditions.checkNotEmpty(fetchers);
            this.fetchers = fetchers;
            this.index = 0;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            this.exceptions = this.pool.acquire();
            this.fetchers.get(this.index).loadData(priority, this);
            if (this.cancelled) {
                this.cancel();
            }

        }

        @Override
        public void cleanup() {
            if (this.exceptions != null) {
                this.pool.release(this.exceptions);
            }

            this.exceptions = null;
            for (DataFetcher<Data> fetcher : this.fetchers) {
                fetcher.cleanup();
            }

        }

        @Override
        public void cancel() {
            this.cancelled = true;
            for (DataFetcher<Data> fetcher : this.fetchers) {
                fetcher.cancel();
            }

        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.fetchers.get(0).getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            return this.fetchers.get(0).getDataSource();
        }

        @Override
        public void onDataReady(@Nullable Data data) {
            if (data != null) {
                this.callback.onDataReady(data);
            } else {
                this.startNextOrFail();
            }

        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            Preconditions.checkNotNull(this.exceptions);
            ((List) this.exceptions).add(e);
            this.startNextOrFail();
        }

        public final void startNextOrFail() {
            if (!this.cancelled) {
                if (this.index < this.fetchers.size() - 1) {
                    ++this.index;
                    this.loadData(this.priority, this.callback);
                } else {
                    Preconditions.checkNotNull(this.exceptions);
                    this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
                }

            }
        }
    }

}
