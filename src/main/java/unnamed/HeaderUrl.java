/*
 * Identifies a remote resource by its URL text plus request headers, for use as a Glide cache key.
 * Each constructor sets exactly one of url or urlString and rejects a null URL, an empty string or
 * null headers. getUrlString turns whichever is set into text, and that text drives equality,
 * hashing, toString and the disk-cache key bytes. getEncodedUrl and getParsedUrl build an escaped
 * string and a URL from it on first use, then keep them in public fields that later calls reuse.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.util.Preconditions;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class HeaderUrl implements Key {
    @Nullable
    public final String urlString;
    @Nullable
    public final URL url;
    @Nullable
    public URL parsedUrl;
    @Nullable
    public String encodedUrl;
    /**
     * Holds the URL text encoded with Key.CHARSET, filled on the first getCacheKeyBytes call and
     * returned as the same array afterwards.
     */
    @Nullable
    public volatile byte[] cachedBytes;
    public int hashValue;
    public final Headers headers;

    public HeaderUrl(URL url) {
        this(url, Headers.DEFAULT);
    }

    public HeaderUrl(String urlString) {
        this(urlString, Headers.DEFAULT);
    }

    public HeaderUrl(URL url, Headers headers) {
        Preconditions.checkNotNull(url);
        this.url = url;
        this.urlString = null;
        Preconditions.checkNotNull(headers);
        this.headers = headers;
    }

    public HeaderUrl(String string, Headers headers) {
        this.url = null;
        Preconditions.checkNotEmpty(string);
        this.urlString = string;
        Preconditions.checkNotNull(headers);
        this.headers = headers;
    }

    public URL toUrl() throws MalformedURLException {
        return this.getParsedUrl();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the URL text goes into the digest, so two keys that differ only in their headers
        // are unequal in memory but write the same disk-cache key.
        messageDigest.update(this.getCacheKeyBytes());
    }

    public String getUrlString() {
        String result = this.urlString;
        if (result == null) {
            URL source = this.url;
            Preconditions.checkNotNull(source);
            result = source.toString();
        }
        return result;
    }

    public final byte[] getCacheKeyBytes() {
        if (this.cachedBytes == null) {
            this.cachedBytes = this.getUrlString().getBytes(Key.CHARSET);
        }

        return this.cachedBytes;
    }

    public Map<String, String> getHeaders() {
        return this.headers.getHeaders();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HeaderUrl)) {
            return false;
        } else {
            HeaderUrl that = (HeaderUrl) o;
            return this.getUrlString().equals(that.getUrlString()) &&
                    this.headers.equals(that.headers);
        }
    }

    public final String getEncodedUrl() {
        // A null or empty cached value means the encoding has not been done yet.
        if (TextUtils.isEmpty(this.encodedUrl)) {
            String unencodedUrl = this.urlString;
            if (TextUtils.isEmpty(unencodedUrl)) {
                URL source = this.url;
                Preconditions.checkNotNull(source);
                unencodedUrl = source.toString();
            }

            // Uri.encode escapes every character that is neither alphanumeric nor in this list, so
            // a space becomes %20. Because '%' is in the list, sequences that are already escaped
            // pass through unchanged.
            this.encodedUrl = Uri.encode(unencodedUrl, "@#&=*+-_.,:!?()/~'%;$");
        }

        return this.encodedUrl;
    }

    public final URL getParsedUrl() throws MalformedURLException {
        if (this.parsedUrl == null) {
            this.parsedUrl = new URL(this.getEncodedUrl());
        }

        return this.parsedUrl;
    }

    @Override
    public int hashCode() {
        // A zero means the hash has not been computed yet, so a hash that is truly zero is simply
        // recomputed on each call with the same result.
        if (this.hashValue == 0) {
            this.hashValue = this.getUrlString().hashCode();
            // Combines the two parts as 31 * urlHash + headersHash; for example, 2 and 5 give 67.
            this.hashValue = 31 * this.hashValue + this.headers.hashCode();
        }

        return this.hashValue;
    }

    @Override
    public String toString() {
        return this.getUrlString();
    }
}
