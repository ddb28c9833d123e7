package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public interface ItemSetProvider {
    @NonNull
    Set<Component> getItems();

}
