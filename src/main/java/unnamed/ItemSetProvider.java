/*
 * Supplies a non-null set of Glide RequestManagers.
 */
package unnamed;

import com.bumptech.glide.RequestManager;

import androidx.annotation.NonNull;

import java.util.Set;

public interface ItemSetProvider {
    @NonNull
    Set<RequestManager> getItems();

}
