/*
 * Wraps a Drawable source in a WrappedDrawableResource without decoding it, and claims every
 * source because matches always returns true.
 */
package app.image.decode;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import load.Options;
import load.ResourceDecoder;

import engine.Resource;

import java.io.IOException;

public final class DrawableDecoder implements ResourceDecoder {
    public DrawableDecoder() {
    }

    @Override
    @Nullable
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        Drawable drawable = (Drawable) source;
        // A null source gives a null resource instead of an exception; a non-Drawable source
        // already fails at the cast above.
        return drawable != null ? new WrappedDrawableResource(drawable) : null;
    }

    @Override
    public boolean matches(@NonNull Object source, @NonNull Options options) throws IOException {
        return true;
    }
}
