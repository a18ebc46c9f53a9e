/*
 * Identifies a cached image to Fresco by its URI and carries a download-file supplier alongside;
 * equality, hash and string form come from the URI alone.
 */
package org.renrevo.android.novaimageloader.cache;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;

public class NovaCacheKey implements CacheKey {
    protected Uri mUri;
    protected NovaDownloadFileSupplier mNovaDownloadFileSupplier;

    public NovaCacheKey(Uri uri, NovaDownloadFileSupplier novaDownloadFileSupplier) {
        mUri = uri;
        mNovaDownloadFileSupplier = novaDownloadFileSupplier;
    }

    public Uri getUri() {
        return mUri;
    }

    public NovaDownloadFileSupplier getNovaDownloadFileSupplier() {
        return mNovaDownloadFileSupplier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a subclass key never equals a plain key with the same URI.
        if (o == null || getClass() != o.getClass()) return false;

        NovaCacheKey that = (NovaCacheKey) o;

        // The supplier is ignored, so keys for one URI with different suppliers match.
        return mUri.equals(that.mUri);
    }

    @Override
    public int hashCode() {
        return mUri.hashCode();
    }

    @Override
    public boolean containsUri(Uri uri) {
        return mUri.equals(uri);
    }

    @Override
    public String toString() {
        return mUri.toString();
    }
}
