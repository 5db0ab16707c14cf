/*
 * Base resource holding one non-null drawable: get hands out copies of it, and initialize prepares
 * its bitmap for drawing.
 */
package app.image.decode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import engine.Initializable;
import engine.Resource;

import gif.GifDrawable;

import util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    @NonNull
    public final T get() {
        // Each copy built from the constant state can change its bounds or alpha without affecting
        // other callers. A drawable without constant state is returned as the same instance.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        // Only bitmap and GIF drawables are prepared; other types are left untouched.
        T t = this.drawable;
        if (t instanceof BitmapDrawable) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof GifDrawable) {
            ((GifDrawable) t).state.loader.bitmap.prepareToDraw();
        }
    }
}
