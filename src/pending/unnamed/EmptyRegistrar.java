package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class EmptyRegistrar implements ItemSetProvider {
    @Override
    @NonNull
    public Set<Component> getItems() {
        return Collections.emptySet();
    }
}
