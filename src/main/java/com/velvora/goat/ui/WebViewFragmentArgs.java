/*
 * Holds the navigation arguments of a web-view screen in a raw map keyed "url" and "type", and
 * converts them to and from a Bundle. fromBundle insists on "url" and fills "type" with "" when it
 * is absent. The Builder always stores "url" and stores "type" only when setType is called.
 * equals, hashCode and toString read the same two keys through the getters.
 */
package com.velvora.goat.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
    /**
     * Raw map shared by every method below; its keys are the strings "url" and "type", and its
     * values are Strings or null.
     */
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself.
     */
    @SuppressWarnings("unchecked")
    private WebViewFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public WebViewFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the passed map, such as further Builder calls,
        // do not reach this object.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WebViewFragmentArgs __result = new WebViewFragmentArgs();
        // Sets the class loader on the bundle before any key is read.
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        // A present key whose value is null is accepted, so getUrl can still return null.
        if (bundle.containsKey("url")) {
            String url;
            url = bundle.getString("url");
            __result.arguments.put("url", url);
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("type")) {
            String type;
            type = bundle.getString("type");
            __result.arguments.put("type", type);
        } else {
            // A missing type becomes "" rather than null, so args read from a bundle always hold
            // the "type" key.
            __result.arguments.put("type", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getType() {
        return (String) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
        return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // url is written only when the key exists; args made by the Builder always have it.
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __result.putString("url", url);
        }
        // Example: new Builder("u").build() has no "type" key, so getType returns null, yet this
        // branch writes "" for type.
        if (arguments.containsKey("type")) {
            String type = (String) arguments.get("type");
            __result.putString("type", type);
        } else {
            __result.putString("type", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewFragmentArgs that = (WebViewFragmentArgs) object;
        // Key presence and value are compared separately. An object with "type" mapped to null and
        // one without the key are therefore not equal, though both getters return null.
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the values, so any two objects that equals accepts produce the same hash.
        int result = 1;
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WebViewFragmentArgs{"
                + "url=" + getUrl()
                + ", type=" + getType()
                + "}";
    }

    public static class Builder {
        @SuppressWarnings("unchecked")
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@Nullable String url) {
            // The url key is stored even when url is null, so toBundle always writes it.
            this.arguments.put("url", url);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public WebViewFragmentArgs build() {
            WebViewFragmentArgs result = new WebViewFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setType(@Nullable String type) {
            // Returns this, so calls can be chained before build.
            this.arguments.put("type", type);
            return this;
        }
    }
}
