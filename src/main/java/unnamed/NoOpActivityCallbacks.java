package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.O)
public final class NoOpActivityCallbacks implements ActivityCallback {
  @Override
  public void onActivity(Activity activity) {
    // Intentionally empty.
  }
}
