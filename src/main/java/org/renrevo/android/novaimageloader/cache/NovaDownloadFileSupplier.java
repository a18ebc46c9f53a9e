/*
 * Declares one lookup from an image URI to a File, carried by each cache key.
 */
package org.renrevo.android.novaimageloader.cache;

import android.net.Uri;

import java.io.File;

public interface NovaDownloadFileSupplier {
    File getDownloadFile(Uri uri);
}
