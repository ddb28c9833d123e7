/*
 * Typed Navigation arguments for one nullable string, gamePackageName, kept in a map under that
 * key. Builder puts the value into its map and build copies it. toBundle writes the value out, and
 * fromBundle reads it back and requires the key to be present.
 */
package com.velvora.goat.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedBackHalfDailogFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  public static class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * The key is stored even for null, so the result still passes fromBundle after toBundle.
     */
    public Builder(@Nullable String gamePackageName) {
      this.arguments.put("gamePackageName", gamePackageName);
    }

    @NonNull
    public FeedBackHalfDailogFragmentArgs build() {
      FeedBackHalfDailogFragmentArgs result = new FeedBackHalfDailogFragmentArgs(arguments);
      return result;
    }
  }

  public final HashMap arguments = new HashMap();

  private FeedBackHalfDailogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public FeedBackHalfDailogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FeedBackHalfDailogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedBackHalfDailogFragmentArgs __result = new FeedBackHalfDailogFragmentArgs();
    bundle.setClassLoader(FeedBackHalfDailogFragmentArgs.class.getClassLoader());
    // Only presence is required: a key holding null is accepted and yields a null name, while a
    // missing key throws IllegalArgumentException.
    if (bundle.containsKey("gamePackageName")) {
      String gamePackageName;
      gamePackageName = bundle.getString("gamePackageName");
      __result.arguments.put("gamePackageName", gamePackageName);
    } else {
      throw new IllegalArgumentException("Required argument \"gamePackageName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getGamePackageName() {
    return (String) arguments.get("gamePackageName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is absent only for args built from a map without it; the bundle then stays empty,
    // and fromBundle on it throws.
    if (arguments.containsKey("gamePackageName")) {
      String gamePackageName = (String) arguments.get("gamePackageName");
      __result.putString("gamePackageName", gamePackageName);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FeedBackHalfDailogFragmentArgs that = (FeedBackHalfDailogFragmentArgs) object;
    // An absent key and a present null compare unequal here, yet hashCode gives both 31 * 1 + 0 =
    // 31, which stays consistent.
    if (arguments.containsKey("gamePackageName") != that.arguments.containsKey("gamePackageName")) {
      return false;
    }
    if (getGamePackageName() != null ? !getGamePackageName().equals(that.getGamePackageName()) : that.getGamePackageName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getGamePackageName() != null ? getGamePackageName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FeedBackHalfDailogFragmentArgs{"
        + "gamePackageName=" + getGamePackageName()
        + "}";
  }
}
