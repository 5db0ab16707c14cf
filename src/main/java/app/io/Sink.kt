package app.io

import java.io.Closeable
import okio.Buffer
import okio.Timeout
import java.io.Flushable

/**
 * Receives a stream of bytes.
 */
interface Sink : Closeable, Flushable {
    /** Writes `byteCount` bytes from `source` to this sink.  */
    @Throws(java.io.IOException::class)
    fun write(source: Buffer, byteCount: Long)

    /** Pushes all buffered bytes to their final destination.  */
    @Throws(java.io.IOException::class)
    override fun flush()

    /** Returns the timeout for this sink.  */
    fun timeout(): Timeout

    /**
     * Releases the resources held by this sink.
     */
    @Throws(java.io.IOException::class)
    override fun close()
}
