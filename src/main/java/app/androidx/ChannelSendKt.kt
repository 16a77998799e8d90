/*
 * Bridges non-suspending callers to a SendChannel: each function first tries a non-blocking
 * trySend and, only if that fails, blocks the calling thread in runBlocking until send completes.
 * sendBlocking lets any exception from send propagate, while trySendBlocking returns the failure
 * as a closed ChannelResult.
 */
package app.androidx

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.runBlocking

@Deprecated(
    message = "Deprecated in the favour of 'trySendBlocking'. " +
            "Consider handling the result of 'trySendBlocking' explicitly and rethrow exception if necessary",
    replaceWith = ReplaceWith("trySendBlocking(element)"),
    level = DeprecationLevel.WARNING
)
@Suppress("EXPERIMENTAL_API_USAGE_ERROR")
public fun <E> SendChannel<E>.sendBlocking(element: E) {
    // fast path
    if (trySend(element).isSuccess)
        return
    // slow path
    runBlocking { send(element) }
}

@OptIn(InternalCoroutinesApi::class)
public fun <E> SendChannel<E>.trySendBlocking(element: E): ChannelResult<Unit> {
    // fast path
    trySend(element)
        .onSuccess { return ChannelResult.success(Unit) }
    // slow path
    return runBlocking {
        // runCatching catches any throwable from send, including the exception for a closed
        // channel, so trySendBlocking returns it instead of throwing.
        val r = runCatching { send(element) }
        if (r.isSuccess) ChannelResult.success(Unit)
        else ChannelResult.closed(r.exceptionOrNull())
    }
}
