package app.coroutines

object DebugNames {
    @JvmField
    val ZERO: Int = 0

    private const val BASE_CONTINUATION_IMPL_CLASS = "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
    private const val STACK_TRACE_RECOVERY_CLASS = "kotlinx.coroutines.internal.StackTraceRecoveryKt"

    // Resolved class names, falling back to the original names when the lookup fails
    private val BASE_CONTINUATION_IMPL_CLASS_NAME = runCatching { Class.forName("i7.a").canonicalName }
        .getOrElse { BASE_CONTINUATION_IMPL_CLASS }

    /**
     * Falls back to the literal class name if the lookup throws.
     */
    private val STACK_TRACE_RECOVERY_CLASS_NAME = runCatching { DebugNames::class.java.canonicalName }
        .getOrElse { STACK_TRACE_RECOVERY_CLASS }
}
