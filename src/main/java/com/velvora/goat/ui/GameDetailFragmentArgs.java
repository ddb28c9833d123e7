/*
 * Navigation argument holder for three values kept in a map: a non-null string id, an int
 * playPosition and a nullable string under "video_url". fromBundle and toBundle both fill a
 * default for any absent key: "app1", -1000 and "". So an empty bundle reads back as those three
 * values. Builder sets each value on its own and has no required arguments.
 */
package com.velvora.goat.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GameDetailFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  public static class Builder {
    public final HashMap arguments = new HashMap();

    @NonNull
    public GameDetailFragmentArgs build() {
      GameDetailFragmentArgs result = new GameDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setId(@NonNull String id) {
      // Rejects null at runtime too, since the annotation alone doesn't stop a Java caller.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    public Builder setPlayPosition(int playPosition) {
      // Boxed to Integer in the map; getPlayPosition unboxes it.
      this.arguments.put("playPosition", playPosition);
      return this;
    }

    @NonNull
    public Builder setVideoUrl(@Nullable String videoUrl) {
      this.arguments.put("video_url", videoUrl);
      return this;
    }
  }

  public final HashMap arguments = new HashMap();

  private GameDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public GameDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GameDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GameDetailFragmentArgs __result = new GameDetailFragmentArgs();
    bundle.setClassLoader(GameDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      // A present "id" key holding null throws, unlike a missing key, which takes the default.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      __result.arguments.put("id", "app1");
    }
    if (bundle.containsKey("playPosition")) {
      int playPosition;
      playPosition = bundle.getInt("playPosition");
      __result.arguments.put("playPosition", playPosition);
    } else {
      __result.arguments.put("playPosition", -1000);
    }
    if (bundle.containsKey("video_url")) {
      String videoUrl;
      videoUrl = bundle.getString("video_url");
      // A null URL under a present key stays null; only a missing key becomes the empty string.
      __result.arguments.put("video_url", videoUrl);
    } else {
      __result.arguments.put("video_url", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  public int getPlayPosition() {
    // Unboxes the stored Integer, so the key must be present. A Builder result without
    // setPlayPosition throws NullPointerException here, including from equals, hashCode and
    // toString.
    return (int) arguments.get("playPosition");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getVideoUrl() {
    return (String) arguments.get("video_url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.putString("id", id);
    } else {
      __result.putString("id", "app1");
    }
    if (arguments.containsKey("playPosition")) {
      int playPosition = (int) arguments.get("playPosition");
      __result.putInt("playPosition", playPosition);
    } else {
      __result.putInt("playPosition", -1000);
    }
    if (arguments.containsKey("video_url")) {
      String videoUrl = (String) arguments.get("video_url");
      __result.putString("video_url", videoUrl);
    } else {
      __result.putString("video_url", "");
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
    GameDetailFragmentArgs that = (GameDetailFragmentArgs) object;
    // Presence is checked before value, so an absent key and one set to its default value compare
    // unequal.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (arguments.containsKey("playPosition") != that.arguments.containsKey("playPosition")) {
      return false;
    }
    if (getPlayPosition() != that.getPlayPosition()) {
      return false;
    }
    if (arguments.containsKey("video_url") != that.arguments.containsKey("video_url")) {
      return false;
    }
    if (getVideoUrl() != null ? !getVideoUrl().equals(that.getVideoUrl()) : that.getVideoUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    // With a null id and URL and playPosition -1000, the steps give 31, then 31 * 31 - 1000 = -39,
    // then 31 * -39 = -1209.
    result = 31 * result + getPlayPosition();
    result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GameDetailFragmentArgs{"
        + "id=" + getId()
        + ", playPosition=" + getPlayPosition()
        + ", videoUrl=" + getVideoUrl()
        + "}";
  }
}
