package org.renrevo.android.novaimageloader.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.util.UriUtil;

public class NovaDimensionCacheKey extends NovaCacheKey {
    private String mBaseUrl;
    private int mWidth;
    private int mHeight;

    public NovaDimensionCacheKey(Uri uri, NovaDownloadFileSupplier novaDownloadFileSupplier, String dimensionParamKey, String dimensionSeparator) {
        super(uri, novaDownloadFileSupplier);

        String url = uri.toString();
        mBaseUrl = url;

        // For network URIs, remove the dimension parameter from the key and read width and height from it
        if (UriUtil.isNetworkUri(uri)) {
            final String dimensionParam = uri.getQueryParameter(dimensionParamKey);
            if (!TextUtils.isEmpty(dimensionParam) && dimensionParam.contains(dimensionSeparator)) {
                // For example, with key "size" and separator "x", ".../a.jpg?size=200x300&q=1"
                // becomes ".../a.jpg?&q=1". The "?" or "&" around the pair stays.
                mBaseUrl = url.replace(dimensionParamKey + "=" + dimensionParam, "");

                // The separator is a regex. Width and height are set only for exactly two parts,
                // otherwise, as for a part that is not an int, both stay 0.
                final String []size = dimensionParam.split(dimensionSeparator);
                if (size.length == 2) {
                    try {
                        mWidth = Integer.parseInt(size[0]);
                        mHeight = Integer.parseInt(size[1]);
                    } catch (NumberFormatException e) {
                        mWidth = 0;
                    }
                }
            }
        }
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Drops the dimension pair, while the inherited equals still compares the full URI.
     */
    @Override
    public String toString() {
        return mBaseUrl;
    }
}
