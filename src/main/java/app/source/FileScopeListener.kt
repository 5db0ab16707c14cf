/*
 * Callback for reporting scopes found in a file, each with its path, Position, optional name,
 * ScopeKind and optional context, plus an onFinished signal; NoOpFileScopeListener ignores both
 * calls.
 */
package app.source

import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

interface FileScopeListener {
    fun onScopeFound(
        filePath: String,
        position: Position,
        scopeName: String?,
        scopeKind: ScopeKind,
        context: String?
    )

    fun onFinished()

    object NoOpFileScopeListener : FileScopeListener {
        override fun onScopeFound(
            filePath: String,
            position: Position,
            scopeName: String?,
            scopeKind: ScopeKind,
            context: String?
        ) {}

        override fun onFinished() {}
    }
}
