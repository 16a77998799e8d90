/*
 * Splits an upstream stream into a stream of windows, each a UnicastSubject that receives a run of
 * items and is then completed. subscribeActual picks one of three observers. Equal span and skip
 * with no size cap gives back-to-back timed windows. Equal span and skip with a size cap gives
 * windows that close on a timer tick or when full. Unequal span and skip gives windows that open
 * every timeSkip and each last timeSpan. All three use the same queue-drain pattern from
 * QueueDrainObserver: a thread that wins enter or fastEnter emits, while the others enqueue. Timer
 * ticks go into the same queue as items, so window boundaries stay ordered with the data.
 */
package app.androidx;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimedWindow<T> extends AbstractObservableWithUpstream<T, Observable<T>> {
    /**
     * Length of each window, in unit.
     */
    public final long timeSpan;
    /**
     * Time between the starts of successive windows; equal to timeSpan when windows run back to
     * back.
     */
    public final long timeSkip;
    public final TimeUnit unit;
    public final Scheduler2 scheduler;
    /**
     * Most items per window; Long.MAX_VALUE is treated as no cap when choosing the observer.
     */
    public final long maxSize;
    public final int bufferSize;
    /**
     * Only used by the count-capped variant, where it decides whether closing a full window
     * restarts the timer.
     */
    public final boolean restart;

    public ObservableTimedWindow(ObservableSource<T> source,
                                 long timeSpan, long timeSkip, TimeUnit unit, Scheduler2 scheduler, long maxSize,
                                 int bufferSize, boolean restart) {
        super(source);
        this.timeSpan = timeSpan;
        this.timeSkip = timeSkip;
        this.unit = unit;
        this.scheduler = scheduler;
        this.maxSize = maxSize;
        this.bufferSize = bufferSize;
        this.restart = restart;
    }

    @Override
    public void subscribeActual(Observer2<? super Observable<T>> t) {
        // Every observer below emits windows and terminal signals to this wrapper, never to t
        // directly.
        SerializedObserver<Observable<T>> serial = new SerializedObserver<Observable<T>>(t);

        // Example: span 5 and skip 5 with maxSize Long.MAX_VALUE gives RestartWindowObserver, span
        // 5, skip 5 and maxSize 100 gives CountWindowObserver, and span 5 with skip 3 gives
        // SkipWindowObserver.
        if (timeSpan == timeSkip) {
            if (maxSize == Long.MAX_VALUE) {
                source.subscribe(new RestartWindowObserver<T>(serial, timeSpan, unit, scheduler, bufferSize));
                return;
            }
            source.subscribe(new CountWindowObserver<T>(serial, timeSpan, unit, scheduler, bufferSize, maxSize, restart));
            return;
        }
        // The skip variant schedules both its open and close tasks on one worker from the
        // scheduler.
        source.subscribe(new SkipWindowObserver<T>(serial, timeSpan, timeSkip, unit, scheduler.createWorker(), bufferSize));
    }

    public static final class RestartWindowObserver<T> extends QueueDrainObserver<T, Object, Observable<T>>
            implements Observer2<T>, Disposable, Runnable {
        /**
         * Holds the periodic tick so disposeTimer can cancel it from any of the terminal paths.
         */
        public final AtomicReference<Disposable> timer = new AtomicReference<>();

        public final long timeSpan;
        public final TimeUnit unit;
        public final Scheduler2 scheduler;
        public final int bufferSize;

        public Disposable upstream;

        public UnicastSubject<T> window;

        /**
         * A marker queued by every timer tick; drainLoop detects it by identity to end the current
         * window.
         */
        public static final Object CLOSE_SIGNAL = new Object();

        /**
         * Set by a tick that finds the observer disposed. Afterwards onNext drops items, and the
         * next close marker disposes upstream instead of opening a new window.
         */
        public volatile boolean terminated;

        public RestartWindowObserver(Observer2<? super Observable<T>> actual,
                                     long timeSpan, TimeUnit unit, Scheduler2 scheduler, int bufferSize) {
            super(actual, new LinkedQueue<Object>());
            this.timeSpan = timeSpan;
            this.unit = unit;
            this.scheduler = scheduler;
            this.bufferSize = bufferSize;
        }

        /**
         * Only raises the flag; the timer, upstream and current window are torn down when the next
         * tick runs.
         */
        @Override
        public void dispose() {
            cancelled = true;
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // signal the creation of the first window
                window = UnicastSubject.create(bufferSize);

                // The first window is emitted before the timer starts, so the first tick always
                // finds a window to close.
                Observer2<? super Observable<T>> a = downstream;

                a.onSubscribe(this);

                a.onNext(window);

                // Skips the timer if downstream disposed during onSubscribe or while taking the
                // first window. The first tick comes one timeSpan after subscription, then every
                // timeSpan.
                if (!cancelled) {
                    Disposable task = scheduler.schedulePeriodicallyDirect(this, timeSpan, timeSpan, unit);

                    DisposableHelper.replace(timer, task);
                }
            }
        }

        public void disposeTimer() {
            DisposableHelper.dispose(timer);
        }

        @Override
        public void onNext(T t) {
            if (terminated) {
                return;
            }
            // On the uncontended path the item goes straight into the current window with no
            // queueing. leave(-1) then returns how many signals were queued meanwhile, and a
            // nonzero count means they still need draining.
            if (fastEnter()) {
                window.onNext(t);

                if (leave(-1) == 0) {
                    return;
                }
            } else {
                // Queued items are stored through NotificationLite.next and read back with
                // getValue in drainLoop. enter returns true only to the thread that takes over
                // draining.
                queue.offer(NotificationLite.next(t));
                if (!enter()) {
                    return;
                }
            }

            drainLoop();
        }

        @Override
        public void onError(Throwable t) {
            // error and done are set before draining, so whichever thread holds the drain sees
            // them and ends the current window with this error.
            error = t;
            done = true;
            if (enter()) {
                drainLoop();
            }

            disposeTimer();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            done = true;
            if (enter()) {
                drainLoop();
            }

            disposeTimer();
            downstream.onComplete();
        }

        @Override
        public void run() {
            // A tick after dispose marks the observer terminated and stops the timer. It still
            // queues the marker so the drain can complete the open window and dispose upstream.
            if (cancelled) {
                terminated = true;
                disposeTimer();
            }
            queue.offer(CLOSE_SIGNAL);
            if (enter()) {
                drainLoop();
            }
        }

        public void drainLoop() {
            final LinkedQueue<Object> q = (LinkedQueue<Object>) queue;
            final Observer2<? super Observable<T>> a = downstream;
            UnicastSubject<T> w = window;

            // Counts drain requests this pass has not yet handled. leave(-missed) subtracts them
            // and returns any that arrived meanwhile, and the loop exits only when that reaches 0.
            int missed = 1;

            for (; ; ) {

                // terminated is read before polling, so a close marker is judged against the state
                // at the time it was taken.
                boolean d = terminated;
                boolean empty = done;
                Object o = q.poll();

                // empty here holds done. Once upstream has finished and nothing but an optional
                // close marker is left, the current window gets the stored error or completion and
                // the drain ends for good.
                if (empty && (o == null || o == CLOSE_SIGNAL)) {
                    window = null;
                    q.clear();
                    disposeTimer();
                    Throwable ex = error;
                    if (ex != null) {
                        w.onError(ex);
                    } else {
                        w.onComplete();
                    }
                    return;
                }

                if (o == null) {
                    missed = leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else if (o == CLOSE_SIGNAL) {
                    // A close marker ends the window; unless terminated, a fresh window replaces
                    // it and is emitted downstream.
                    w.onComplete();
                    if (!d) {
                        w = UnicastSubject.create(bufferSize);
                        window = w;
                        a.onNext(w);
                    } else {
                        upstream.dispose();
                    }
                } else {
                    // An ordinary item goes to the window that is current at this point in the
                    // queue.
                    w.onNext(NotificationLite.getValue(o));
                }
            }
        }
    }

    /**
     * Windows of equal length that also close early once they hold maxSize items. currentIndex
     * counts the windows closed because they were full. Each timer task carries the index it was
     * scheduled under. With restart, the timer runs on a dedicated worker and is rescheduled
     * whenever a full window closes. Without restart, one direct periodic task keeps its fixed
     * period.
     */
    public static final class CountWindowObserver<T> extends QueueDrainObserver<T, Object, Observable<T>> implements Disposable {
        public final long timeSpan;
        public final TimeUnit unit;
        public final Scheduler2 scheduler;
        public final int bufferSize;
        public final long maxSize;
        public final boolean restart;
        /**
         * Non-null only when restart is set; disposeTimer disposes it along with the timer.
         */
        public final Scheduler2.Worker2 worker;

        /**
         * Increases only on a size-triggered close; a tick-triggered close leaves it unchanged.
         */
        public long currentIndex;
        /**
         * Number of items already sent to the current window; reset to 0 whenever a window closes
         * for either reason.
         */
        public long currentCount;

        public Disposable upstream;

        public UnicastSubject<T> window;

        public final AtomicReference<Disposable> timer = new AtomicReference<>();

        public volatile boolean terminated;

        public CountWindowObserver(Observer2<? super Observable<T>> actual,
                                   long timeSpan, TimeUnit unit, Scheduler2 scheduler, int bufferSize, long maxSize,
                                   boolean restart) {
            super(actual, new LinkedQueue<Object>());
            this.timeSpan = timeSpan;
            this.unit = unit;
            this.scheduler = scheduler;
            this.bufferSize = bufferSize;
            this.maxSize = maxSize;
            this.restart = restart;
            if (restart) {
                worker = scheduler.createWorker();
            } else {
                worker = null;
            }
        }

        @Override
        public void dispose() {
            cancelled = true;
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                Observer2<? super Observable<T>> a = downstream;

                a.onSubscribe(this);

                // Stops before creating any window if downstream disposed inside onSubscribe.
                if (cancelled) {
                    return;
                }

                // signal the creation of the first window
                window = UnicastSubject.create(bufferSize);

                a.onNext(window);

                // The first task is tagged with index 0, because currentIndex is still 0 at
                // subscription.
                WindowRestartTask task = new WindowRestartTask(currentIndex, this);

                Disposable t;

                if (restart) {
                    t = worker.schedulePeriodically(task, timeSpan, timeSpan, unit);
                } else {
                    t = scheduler.schedulePeriodicallyDirect(task, timeSpan, timeSpan, unit);
                }

                DisposableHelper.replace(timer, t);

            }
        }

        public void disposeTimer() {
            DisposableHelper.dispose(timer);
            Disposable w = worker;
            if (w != null) {
                w.dispose();
            }
        }

        @Override
        public void onNext(T t) {
            if (terminated) {
                return;
            }

            if (fastEnter()) {
                UnicastSubject<T> w = window;
                w.onNext(t);
                // Example with maxSize 3: the third item makes c 3, so the index goes up, the
                // count resets and the window is replaced. The first two items only store c.
                long c = currentCount + 1;

                if (c >= maxSize) {
                    currentIndex++;
                    currentCount = 0;

                    w.onComplete();

                    w = UnicastSubject.create(bufferSize);
                    window = w;
                    downstream.onNext(w);

                    // Example with timeSpan 10 and restart: a window that fills at time 2 cancels
                    // the old tick and schedules a new one. The next tick then comes at 12 instead
                    // of 10, under the new index.
                    if (restart) {
                        Disposable tm = timer.get();
                        tm.dispose();

                        Scheduler2.Worker2 wk = worker;
                        WindowRestartTask task = new WindowRestartTask(currentIndex, this);
                        Disposable d = wk.schedulePeriodically(task, timeSpan, timeSpan, unit);
                        DisposableHelper.replace(timer, d);
                    }
                } else {
                    currentCount = c;
                }

                // As in the restart variant, a nonzero result means other signals were queued
                // while this thread was emitting.
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                // Queued items are processed in drainLoop, which repeats the same count check.
                queue.offer(NotificationLite.next(t));
                if (!enter()) {
                    return;
                }
            }

            drainLoop();
        }

        /**
         * The window is finished inside the drain before downstream is told of the error; the
         * timer is disposed last.
         */
        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            if (enter()) {
                drainLoop();
            }

            downstream.onError(t);
            disposeTimer();
        }

        @Override
        public void onComplete() {
            done = true;
            if (enter()) {
                drainLoop();
            }

            downstream.onComplete();
            disposeTimer();
        }

        /**
         * Unlike the restart variant, this loop checks terminated on every pass. Once it is set,
         * the loop exits and the code after it disposes upstream, clears the queue and stops the
         * timer.
         */
        public void drainLoop() {
            final LinkedQueue<Object> q = (LinkedQueue<Object>) queue;
            final Observer2<? super Observable<T>> a = downstream;
            UnicastSubject<T> w = window;

            int missed = 1;

            while (!terminated) {

                boolean empty = done;
                Object o = q.poll();

                // Timer ticks arrive as WindowRestartTask objects in the queue; anything else is a
                // queued item.
                boolean isHolder = o instanceof WindowRestartTask;

                // empty holds done. Once upstream has finished, an empty queue or a pending tick
                // ends the current window with the stored error or completion.
                if (empty && (o == null || isHolder)) {
                    window = null;
                    q.clear();
                    disposeTimer();
                    Throwable ex = error;
                    if (ex != null) {
                        w.onError(ex);
                    } else {
                        w.onComplete();
                    }
                    return;
                }

                if (o == null) {
                    missed = leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else if (isHolder) {
                    WindowRestartTask restartTask = (WindowRestartTask) o;
                    // With restart, a tick scheduled for index 0 that arrives after a size
                    // closure moved currentIndex to 1 is ignored. Without restart, every tick
                    // closes the current window.
                    if (!restart || currentIndex == restartTask.index) {

                        w.onComplete();
                        currentCount = 0;
                        w = UnicastSubject.create(bufferSize);
                        window = w;
                        a.onNext(w);
                    }
                    continue;
                } else {
                    // Items leaving the queue get the same size check as on the fast path in
                    // onNext.
                    w.onNext(NotificationLite.getValue(o));
                    long c = currentCount + 1;

                    if (c >= maxSize) {
                        currentIndex++;
                        currentCount = 0;

                        w.onComplete();

                        w = UnicastSubject.create(bufferSize);
                        window = w;
                        a.onNext(w);

                        if (restart) {
                            Disposable tm = timer.get();
                            tm.dispose();

                            Scheduler2.Worker2 whk = worker;
                            WindowRestartTask task = new WindowRestartTask(currentIndex, this);
                            Disposable t = whk.schedulePeriodically(task, timeSpan, timeSpan, unit);
                            // The new task is stored only if the slot still holds the timer that
                            // was just cancelled; otherwise the new task is disposed instead of
                            // being installed.
                            if (!timer.compareAndSet(tm, t)) {
                                t.dispose();
                            }
                        }
                        continue;
                    } else {
                        currentCount = c;
                    }
                }
            }

            upstream.dispose();
            q.clear();
            disposeTimer();
        }

        /**
         * The periodic tick, tagged with the currentIndex that held when it was scheduled, so
         * drainLoop can spot ticks left over from a replaced timer.
         */
        public static final class WindowRestartTask implements Runnable {
            public final long index;
            public final CountWindowObserver<?> parent;

            public WindowRestartTask(long index, CountWindowObserver<?> parent) {
                this.index = index;
                this.parent = parent;
            }

            @Override
            public void run() {
                CountWindowObserver<?> p = parent;
                // While the parent is live, the tick queues itself as the close marker. After
                // dispose it marks the parent terminated and stops the timer instead.
                if (!p.cancelled) {
                    p.queue.offer(this);
                } else {
                    p.terminated = true;
                    p.disposeTimer();
                }
                // The drain is attempted in both cases, so a terminated parent reaches the cleanup
                // after drainLoop's loop.
                if (p.enter()) {
                    p.drainLoop();
                }
            }
        }
    }

    /**
     * Windows that open every timeSkip and each close timeSpan after opening, so several can be
     * open at once and every item goes to all of them. Example: with span 10 and skip 4, windows
     * open at 0, 4 and 8. An item at 9 reaches all three, and the first one closes at 10. When
     * skip is longer than span, items that arrive while no window is open reach no window. Window
     * openings and closings travel through the queue as WindowToken objects and are applied only
     * inside the drain.
     */
    public static final class SkipWindowObserver<T> extends QueueDrainObserver<T, Object, Observable<T>>
            implements Disposable, Runnable {
        public final long timeSpan;
        public final long timeSkip;
        public final TimeUnit unit;
        public final Scheduler2.Worker2 worker;
        public final int bufferSize;

        /**
         * The windows currently open, in opening order. It is changed only by the thread holding
         * the drain or the fast path.
         */
        public final List<UnicastSubject<T>> windows;

        public Disposable upstream;

        /**
         * Set once the observer is disposed and its last open window has closed; drainLoop then
         * exits and cleans up.
         */
        public volatile boolean terminated;

        public SkipWindowObserver(Observer2<? super Observable<T>> actual,
                                  long timeSpan, long timeSkip, TimeUnit unit, Scheduler2.Worker2 worker, int bufferSize) {
            super(actual, new LinkedQueue<Object>());
            this.timeSpan = timeSpan;
            this.timeSkip = timeSkip;
            this.unit = unit;
            this.worker = worker;
            this.bufferSize = bufferSize;
            this.windows = new LinkedList<>();
        }

        @Override
        public void dispose() {
            cancelled = true;
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);

                if (cancelled) {
                    return;
                }

                // The first window opens at subscription and closes timeSpan later. The periodic
                // task then asks for a new window every timeSkip, starting one timeSkip after
                // subscription.
                UnicastSubject<T> w = UnicastSubject.create(bufferSize);
                windows.add(w);

                downstream.onNext(w);

                worker.schedule(new WindowCloseTask(w), timeSpan, unit);
                worker.schedulePeriodically(this, timeSkip, timeSkip, unit);
            }
        }

        @Override
        public void onNext(T t) {
            // On the fast path the item is sent straight to every open window.
            if (fastEnter()) {
                for (UnicastSubject<T> w : windows) {
                    w.onNext(t);
                }

                if (leave(-1) == 0) {
                    return;
                }
            } else {
                // Items are queued as they are, not wrapped; drainLoop tells them apart from
                // WindowToken objects by type.
                queue.offer(t);
                if (!enter()) {
                    return;
                }
            }

            drainLoop();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            if (enter()) {
                drainLoop();
            }

            downstream.onError(t);
            disposeWorker();
        }

        @Override
        public void onComplete() {
            done = true;
            if (enter()) {
                drainLoop();
            }

            downstream.onComplete();
            disposeWorker();
        }

        /**
         * Queues a token with open set to false for the given window, so the drain removes and
         * completes it.
         */
        public void addWindow(UnicastSubject<T> w) {
            queue.offer(new WindowToken<T>(w, false));
            if (enter()) {
                drainLoop();
            }
        }

        public void disposeWorker() {
            worker.dispose();
        }

        /**
         * The periodic tick; it queues a token with open set to true, and drainLoop creates and
         * emits the actual new window.
         */
        @Override
        public void run() {
            UnicastSubject<T> w = UnicastSubject.create(bufferSize);

            WindowToken<T> token = new WindowToken<T>(w, true);

            // After dispose nothing is queued, but the drain is still attempted below.
            if (!cancelled) {

                queue.offer(token);
            }
            if (enter()) {
                drainLoop();
            }
        }

        @SuppressWarnings("unchecked")
        public void drainLoop() {
            final LinkedQueue<Object> q = (LinkedQueue<Object>) queue;
            final Observer2<? super Observable<T>> a = downstream;
            final List<UnicastSubject<T>> ws = windows;

            int missed = 1;

            while (!terminated) {

                boolean d = done;
                Object o = q.poll();

                // Here empty really means the queue had nothing to hand out, unlike the field of
                // the same name in the other variants.
                boolean empty = o == null;
                boolean isHolder = o instanceof WindowToken;

                // After upstream finishes, a pending token or an empty queue ends every open
                // window with the stored error or completion. It also stops the worker and forgets
                // the windows.
                if (d && (empty || isHolder)) {
                    q.clear();
                    Throwable ex = error;
                    if (ex != null) {
                        for (UnicastSubject<T> w : ws) {
                            w.onError(ex);
                        }
                    } else {
                        for (UnicastSubject<T> w : ws) {
                            w.onComplete();
                        }
                    }
                    disposeWorker();
                    ws.clear();
                    return;
                }

                if (empty) {
                    missed = leave(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else if (isHolder) {
                    WindowToken<T> token = (WindowToken<T>) o;

                    // A new window is opened only while the observer is not disposed. Its close
                    // task is scheduled timeSpan after it is emitted.
                    if (token.open) {
                        if (!cancelled) {
                            UnicastSubject<T> w = UnicastSubject.create(bufferSize);
                            ws.add(w);

                            a.onNext(w);

                            worker.schedule(new WindowCloseTask(w), timeSpan, unit);
                        }
                    } else {
                        // A closing window leaves the list before it is completed, so later items
                        // skip it.
                        ws.remove(token.window);
                        token.window.onComplete();

                        // Disposal takes effect only once the last open window closes. Until then,
                        // already open windows keep getting items.
                        if (ws.isEmpty() && cancelled) {
                            terminated = true;
                        }
                    }
                } else {
                    // A plain item is cast back to T and fanned out to all open windows in opening
                    // order.
                    for (UnicastSubject<T> w : ws) {
                        w.onNext((T) o);
                    }
                }
            }

            // Reached only after terminated is set; the upstream, the worker, the queue and the
            // window list are all released.
            upstream.dispose();
            disposeWorker();
            q.clear();
            ws.clear();
        }

        /**
         * A queued request to change the window set: open asks for a new window, and a close token
         * names the window to end.
         */
        public static final class WindowToken<T> {
            public final UnicastSubject<T> window;

            /**
             * True for tokens queued by the periodic tick, false for the close token queued by
             * addWindow.
             */
            public final boolean open;

            public WindowToken(UnicastSubject<T> window, boolean open) {
                this.window = window;
                this.open = open;
            }
        }

        /**
         * An inner class, so it can call addWindow on the observer that scheduled it; it fires
         * timeSpan after its window opened.
         */
        public final class WindowCloseTask implements Runnable {
            public final UnicastSubject<T> window;

            public WindowCloseTask(UnicastSubject<T> window) {
                this.window = window;
            }

            @Override
            public void run() {
                addWindow(window);
            }
        }
    }
}
