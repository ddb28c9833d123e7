package unnamed;

import androidx.annotation.NonNull;

public interface ModelFactory<T, Y> {
    @NonNull
    ModelLoader<T, Y> build(@NonNull ModelSource multiFactory);
}
