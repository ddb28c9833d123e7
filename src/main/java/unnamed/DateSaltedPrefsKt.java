/*
 * Stores strings and booleans in a KeyValueStore behind a prefix built from the current local
 * date, so a value reads back only on the day it was written. The put methods add the marker
 * ____yyyy-MM-dd____ before the value; getString strips today's marker and otherwise returns the
 * default, and getBoolean parses that result.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class DateSaltedPrefsKt {
  public static final boolean getBoolean(KeyValueStore $this$getBoolean, String key, boolean defaultValue) {
    Intrinsics.checkNotNullParameter($this$getBoolean, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    // A missing or stale entry yields the default as text, which parses back to the same boolean;
    // any stored text other than true parses as false.
    return Boolean.parseBoolean(getString($this$getBoolean, key, String.valueOf(defaultValue)));

  }

  public static final String getString(KeyValueStore $this$getString, String key, String defaultValue) {
    Intrinsics.checkNotNullParameter($this$getString, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    String existingValue = $this$getString.get(key, defaultValue);
    String salt = getDateSalt($this$getString);
    String saltedDateSalt = "____" + salt + "____";
    // Only values stored today carry today's prefix; anything else falls back to the default.
    if (existingValue != null && existingValue.startsWith(saltedDateSalt)) {
      // The marker is used as a regex, but its underscores, digits and hyphens have no special
      // meaning, so replaceFirst removes just the leading marker.
      Regex saltPattern = new Regex(saltedDateSalt);
      return saltPattern.replaceFirst(existingValue, "");
    }
    return defaultValue;
  }

  public static final String getDateSalt(KeyValueStore $this$getDateSalt) {
    Intrinsics.checkNotNullParameter($this$getDateSalt, "<this>");
    // Formats with the default locale and time zone, so the salt changes at local midnight.
    SimpleDateFormat sdfds = new SimpleDateFormat("yyyy-MM-dd");
    String salt = sdfds.format(new Date());
    Intrinsics.checkNotNullExpressionValue(salt, "SimpleDateFormat(\"yyyy-MM-dd\").format(Date())");
    return salt;
  }

  public static final void putBoolean(KeyValueStore $this$putBoolean, String key, boolean value) {
    Intrinsics.checkNotNullParameter($this$putBoolean, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    putString($this$putBoolean, key, String.valueOf(value));
  }

  public static final void putString(KeyValueStore $this$putString, String key, String value) {
    Intrinsics.checkNotNullParameter($this$putString, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    $this$putString.put(key, Intrinsics.stringPlus("____" + getDateSalt($this$putString) + "____", value));

  }

}
