/*
 * Timeout bound to a socket: timedOut closes the socket so that blocked reads and writes fail, and
 * newTimeoutException reports the failure as a SocketTimeoutException.
 */
package app.io

import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        // The optional cause is attached, so the underlying I/O failure stays visible.
        val ioe: InterruptedIOException = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: java.lang.Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: java.lang.AssertionError) {
            // Only AssertionErrors accepted by isAndroidGetsocknameError are logged; any other is
            // rethrown.
            if (isAndroidGetsocknameError(e)) {
                logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
