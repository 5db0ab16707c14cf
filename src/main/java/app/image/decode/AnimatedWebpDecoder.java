/*
 * Decodes animated WebP images through the platform ImageDecoder, which is why the class needs API
 * 28. The outer instance only holds the header parsers and the array pool. Its two nested decoders
 * use them to decide whether a ByteBuffer or an InputStream is an animated WebP, then hand a
 * platform Source to the shared static decode. Decoding yields an AnimatedDrawableResource, and
 * recycle later stops it.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import load.Options;
import load.ResourceDecoder;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import engine.Resource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import pool.ArrayPool;

import resource.HeaderDecodedListener;

import util.ByteBufferUtil;
import util.ImageUtil;

@RequiresApi(api = 28)
public final class AnimatedWebpDecoder {
    /**
     * Only the stream header check uses this pool; the buffer path reads the header directly.
     */
    public final ArrayPool arrayPool;
    public final List<ImageHeaderParser> parsers;

    public static final class ByteBufferDecoder implements ResourceDecoder {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
            return AnimatedWebpDecoder.decode(ImageDecoder.createSource((ByteBuffer) source), width, height, options);
        }

        @Override
        public boolean matches(@NonNull Object source, @NonNull Options options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) source;
            // Only an ANIMATED_WEBP header type matches; every other type the parsers report gives
            // false.
            return ImageHeaderParserUtils.getType(((AnimatedWebpDecoder) this.decoder).parsers, byteBuffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }

    public static final class StreamDecoder implements ResourceDecoder {
        public final AnimatedWebpDecoder decoder;

        public StreamDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
            // The whole stream is copied into a ByteBuffer before decoding, so memory use grows
            // with the encoded file size.
            return AnimatedWebpDecoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) source)), width, height, options);
        }

        @Override
        public boolean matches(@NonNull Object source, @NonNull Options options) throws IOException {
            InputStream inputStream = (InputStream) source;
            // Same test as the buffer path, but the header is read from the stream through
            // ImageHeaderParserUtils.b with the shared array pool.
            return ImageHeaderParserUtils.b(((AnimatedWebpDecoder) this.decoder).arrayPool, inputStream, ((AnimatedWebpDecoder) this.decoder).parsers) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }

    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        public void recycle() {
            // Stopping first and then clearing callbacks leaves a recycled drawable neither
            // animating nor notifying anything registered on it.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }

        @Override
        @NonNull
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        @NonNull
        public Drawable get() {
            return this.drawable;
        }

        /**
         * Reports an estimate in bytes, not the encoded size; for example, a 100 by 50 drawable
         * counts as 10,000 times the bytes of one ARGB_8888 pixel.
         */
        @Override
        public int getSize() {
            // Two ARGB_8888 buffers of the drawable's intrinsic size
            return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 2 * ImageUtil.bytesPerPixel(Bitmap.Config.ARGB_8888);
        }
    }

    public AnimatedWebpDecoder(ArrayList parserList, ArrayPool pool) {
        this.parsers = parserList;
        this.arrayPool = pool;
    }

    /**
     * The platform hands the requested width, height and options to the listener once the header
     * is read. Any drawable that is not an AnimatedImageDrawable raises an IOException, so callers
     * only ever get a resource that wraps an animated drawable.
     */
    public static AnimatedDrawableResource decode(@NonNull ImageDecoder.Source source, int width, int height, @NonNull Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
    }
}
