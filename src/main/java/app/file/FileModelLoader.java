/*
 * Accepts every object, since a() returns true without looking at it. b() casts the object to File
 * and wraps it in a FileDataFetcher, ignoring width, height and options.
 */
package app.file;

import androidx.annotation.NonNull;

import c0.g;
import c0.i_2;

import e0.w_2;

import java.io.File;
import java.io.IOException;

public final class FileModelLoader implements i_2 {

    @Override
    public final boolean a(@NonNull Object obj, @NonNull g options) throws IOException {
        return true;
    }

    @Override
    public final w_2 b(@NonNull Object obj, int width, int height, @NonNull g options) throws IOException {
        return new FileDataFetcher((File) obj);
    }
}
