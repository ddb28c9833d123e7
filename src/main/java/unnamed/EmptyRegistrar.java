/*
 * Provider that always reports no request managers, answering with the shared immutable empty set.
 */
package unnamed;

import com.bumptech.glide.RequestManager;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class EmptyRegistrar implements ItemSetProvider {
    @Override
    @NonNull
    public Set<RequestManager> getItems() {
        return Collections.emptySet();
    }
}
