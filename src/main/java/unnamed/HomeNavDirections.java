package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sheep.wealth.ssab.R;

/** The global actions of the navigation graph. */
public final class HomeNavDirections {
    private HomeNavDirections() {
    }

    @NonNull
    public static NavDirections actionHomePagerFragmentToSearchFragment() {
        return new ActionOnlyNavDirections(R.id.action_homePagerFragment_to_searchFragment);
    }
}
