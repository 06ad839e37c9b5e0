/*
 * Loads the launcher icon of an ApplicationInfo as a Drawable for Glide, using the PackageManager
 * of the stored Context. The resource it returns reports its memory size from the bitmap when the
 * icon is a BitmapDrawable. Recycling that resource does nothing.
 */
package com.valrario.tipsterpro.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.Util;

class ApplicationIconDecoder implements ResourceDecoder<ApplicationInfo, Drawable> {

    private final Context mContext;

    ApplicationIconDecoder(Context context) {
        mContext = context;
    }

    @Override
    public boolean handles(@NonNull ApplicationInfo source, @NonNull Options options) {
        // Accepts every ApplicationInfo whatever the options are, so this decoder never turns down
        // a source of that type.
        return true;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull ApplicationInfo source, int width, int height, @NonNull Options options) {
        // Width and height are ignored, so the icon comes back at whatever size loadIcon produces.
        final Drawable drawable = source.loadIcon(mContext.getPackageManager());

        return new DrawableResource<Drawable>(drawable) {
            @Override
            public Class<Drawable> getResourceClass() {
                return Drawable.class;
            }

            @Override
            public int getSize() {
                // Glide uses this size for memory cache accounting. A bitmap icon counts its real
                // byte size, and any other drawable counts as 1.
                if (drawable instanceof BitmapDrawable) {
                    return Util.getBitmapByteSize(((BitmapDrawable) drawable).getBitmap());
                }
                return 1;
            }

            // Nothing is handed back to a bitmap pool when Glide releases this resource.
            @Override
            public void recycle() {

            }
        };
    }
}
