/*
 * Glide transformation that leaves a resource unchanged, with one shared raw instance serving
 * every type T.
 */
package app.transform;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideContext;

import glideengine.Resource;
import glideload.Transformation;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {

    /**
     * The raw type lets this single stateless instance be cast to any Transformation<T>.
     */
    @SuppressWarnings("rawtypes")
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    @NonNull
    public Resource<T> transform(@NonNull GlideContext glideContext,
                                @NonNull Resource<T> resource,
                                int outWidth,
                                int outHeight) {
        // Returns the input object as is; outWidth and outHeight are ignored.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // no impl
    }
}
