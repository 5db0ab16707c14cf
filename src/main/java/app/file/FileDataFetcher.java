/*
 * Wraps a File, first passed to l_2.b, and get() returns that same object. a() reports the
 * object's runtime class, getSize() is fixed at 1, and recycle() has nothing to release.
 */
package app.file;

import e0.w_2;

import java.io.File;

import x0.l_2;

public final class FileDataFetcher implements w_2 {
    public final Object resourceId;

    public FileDataFetcher(File file) {
        l_2.b(file);
        this.resourceId = file;
    }

    @Override
    public void recycle() {
    }

    @Override
    public final Class<File> a() {
        return (Class<File>) this.resourceId.getClass();
    }

    @Override
    public final Object get() {
        return this.resourceId;
    }

    @Override
    public final int getSize() {
        return 1;
    }
}
