/*
 * Sends an uncaught coroutine exception to each CoroutineExceptionHandler found through
 * ServiceLoader, then also to the current thread's uncaught-exception handler. Handlers are
 * discovered once, when the class initializes, and kept in a static list, so handlers registered
 * later are not seen.
 */
package app.androidx;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GlobalExceptionDispatcher {
    @NotNull
    public static final List<CoroutineExceptionHandler> exceptionHandlers = SequencesKt___SequencesKt.toList(SequencesKt__SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static final void dispatchException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        Iterator iterator = exceptionHandlers.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                CoroutineExceptionHandler handler = (CoroutineExceptionHandler) next;
                try {
                    handler.handleException(context, exception);
                } catch (Throwable t) {
                    Thread currentThread = Thread.currentThread();
                    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, CoroutineExceptionHandlerKt.handlerException(exception, t));
                }
            } else {
                // After every handler has run, or when there are none, the original exception
                // still reaches the thread's handler, and only then does the method return.
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
                return;
            }
        }
    }
}
