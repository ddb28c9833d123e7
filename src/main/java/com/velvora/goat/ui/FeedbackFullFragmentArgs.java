/*
 * Navigation argument holder for one nullable gamePackageName string kept in a map.
 * FeedbackFullActivity fills it through Builder and toBundle, and fromBundle rebuilds it,
 * insisting that the key be present.
 */
package com.velvora.goat.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedbackFullFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  public static class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Stores the key even for null, so a missing PKG_NAME extra still gives a bundle that
     * fromBundle accepts.
     */
    public Builder(@Nullable String gamePackageName) {
      this.arguments.put("gamePackageName", gamePackageName);
    }

    @NonNull
    public FeedbackFullFragmentArgs build() {
      FeedbackFullFragmentArgs result = new FeedbackFullFragmentArgs(arguments);
      return result;
    }
  }

  public final HashMap arguments = new HashMap();

  private FeedbackFullFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public FeedbackFullFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FeedbackFullFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedbackFullFragmentArgs __result = new FeedbackFullFragmentArgs();
    bundle.setClassLoader(FeedbackFullFragmentArgs.class.getClassLoader());
    // The key's presence is checked, not its value: a null string is accepted, and a missing key
    // throws IllegalArgumentException.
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
    // Skipped only when the map lacks the key, which neither Builder nor fromBundle produces.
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
    FeedbackFullFragmentArgs that = (FeedbackFullFragmentArgs) object;
    // Absent and present-null differ for equals but both hash to 31; that is allowed, since
    // unequal objects may share a hash.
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
    return "FeedbackFullFragmentArgs{"
        + "gamePackageName=" + getGamePackageName()
        + "}";
  }
}
