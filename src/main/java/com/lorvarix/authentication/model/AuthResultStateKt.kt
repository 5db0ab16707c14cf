/*
 * Extension callbacks on AuthResultState. onError runs its action only for Error, and onSuccess
 * runs only for Success and returns the receiver for chaining.
 */
package com.lorvarix.authentication.model

public fun <T> AuthResultState<T>.onError(action: (error: String) -> Unit) {
    if (this is Error) {
        action(error)
    }
}

public fun <T> AuthResultState<T>.onSuccess(action: (value: T) -> Unit): AuthResultState<T> {
    if (this is Success) {
        action(data as T)
    }
    return this
}
