// Stand-in for the scanner SDK (net.syvodor.snap.util.bitmap.BitmapLruCache): in-memory cache of page previews).
package net.syvodor.snap.util.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

import javax.inject.Inject;

public class BitmapLruCache extends LruCache<String, Bitmap> {
    @Inject
    public BitmapLruCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
