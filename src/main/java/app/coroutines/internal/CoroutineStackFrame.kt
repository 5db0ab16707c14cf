package app.coroutines.internal

/**
 * A frame in a chain of suspended calls, linked to the frame that called it.
 */
interface CoroutineStackFrame {
    /**
     * Null when this frame has no caller, which ends the chain.
     */
    public val callerFrame: CoroutineStackFrame?
}
