/*
 * Decides whether two sources emit equal sequences: each EqualsObserver buffers its source's items
 * in its own queue, and EqualsCoordinator pairs them off in order through comparer. The result is
 * true when both complete with every pair matched, false at the first mismatch or when one ends
 * with an item left unpaired, and an error from either source or from comparer is passed on
 * instead. All drain work is serialised by the coordinator's AtomicInteger counter.
 */
package app.androidx;

import java.util.concurrent.atomic.AtomicInteger;

import app.androidx.e02;
import app.androidx.f12;
import app.androidx.g02;
import app.androidx.i02;
import app.androidx.l02;
import app.androidx.m22;
import app.androidx.n12;
import app.androidx.sr2;
import app.androidx.tj2;
import app.androidx.x12;
import app.androidx.z22;
import app.androidx.zn2;
import app.androidx.zz1;

public final class SingleEquals<T> extends i02<Boolean> implements z22<Boolean> {
	public final e02<? extends T> first;
	public final e02<? extends T> second;
	public final x12<? super T, ? super T> comparer;
	public final int bufferSize;
	
	public SingleEquals(e02<? extends T> first, e02<? extends T> second,
						x12<? super T, ? super T> comparer, int bufferSize) {
		this.first = first;
		this.second = second;
		this.comparer = comparer;
		this.bufferSize = bufferSize;
	}
	
	@Override
	public zz1<Boolean> b() {
		return sr2.R(new tj2<T>(first, second, comparer, bufferSize));
	}
	
	@Override
	public void b1(l02<? super Boolean> observer) {
		EqualsCoordinator<T> parent = new EqualsCoordinator<T>(observer, bufferSize, first, second, comparer);
		// Downstream gets the coordinator before either source is subscribed, so disposing it can
		// stop both.
		observer.onSubscribe(parent);
		parent.subscribe();
	}
	
	public static final class EqualsCoordinator<T> extends AtomicInteger implements f12 {
		
		public static final long serialVersionUID = -6178010334400373240L;
		public final l02<? super Boolean> downstream;
		public final x12<? super T, ? super T> comparer;
		public final EqualsObserver<T>[] subscribers;
		public volatile boolean cancelled;

		/**
		 * v1 and v2 hold the current item from each queue across drain passes until its partner
		 * arrives.
		 */
		public T v1;
		
		public T v2;
		public final e02<? extends T> first;
		public final e02<? extends T> second;

		public final m22 resources;

		public EqualsCoordinator(l02<? super Boolean> s,
								 int bufferSize,
								 e02<? extends T> first,
								 e02<? extends T> second,
								 x12<? super T, ? super T> comparer) {
			this.downstream = s;
			this.first = first;
			this.second = second;
			this.comparer = comparer;
			
			
			@SuppressWarnings("unchecked")
			EqualsObserver<T>[] as = new EqualsObserver[2];
			this.subscribers = as;
			
			as[0] = new EqualsObserver<T>(this, 0, bufferSize);
			as[1] = new EqualsObserver<T>(this, 1, bufferSize);

			// Holds the two sources' disposables at the observers' indices 0 and 1.
			this.resources = new m22(2);
		}
		
		public boolean setDisposable(f12 d, int pos) {
			return resources.b(pos, d);
		}
		
		public void subscribe() {
			EqualsObserver<T>[] as = subscribers;
			e02<? extends T> source1 = first;
			e02<? extends T> source2 = second;
			source1.subscribe(as[0]);
			source2.subscribe(as[1]);
		}

		@Override
		public void dispose() {
			if (!cancelled) {
				cancelled = true;
				resources.dispose();
				
				// Queues are cleared here only if no drain is running; a running drain sees
				// cancelled and clears them itself.
				if (getAndIncrement() == 0) {
					EqualsObserver<T>[] as = subscribers;
					as[0].queue.clear();
					as[1].queue.clear();
				}
			}
		}

		@Override
		public boolean isDisposed() {
			return cancelled;
		}
		
		public void cancel(zn2<T> s1, zn2<T> s2) {
			cancelled = true;
			s1.clear();
			s2.clear();
		}
		
		public void drain() {
			if (getAndIncrement() != 0) {
				return;
			}

			int missed = 1;
			EqualsObserver<T>[] as = subscribers;
			EqualsObserver<T> s1 = as[0];
			zn2<T> q1 = s1.queue;
			EqualsObserver<T> s2 = as[1];
			zn2<T> q2 = s2.queue;
			
			for (;;) {
				
				for (;;) {
					if (cancelled) {
						q1.clear();
						q2.clear();
						return;
					}
					
					boolean d1 = s1.done;
					
					// A finished source's error ends the comparison at once, even with items still
					// buffered; the first source is checked first.
					if (d1) {
						Throwable e = s1.error;
						if (e != null) {
							cancel(q1, q2);
							
							downstream.onError(e);
							return;
						}
					}
					
					boolean d2 = s2.done;
					if (d2) {
						Throwable e = s2.error;
						if (e != null) {
							cancel(q1, q2);
							
							downstream.onError(e);
							return;
						}
					}

					if (v1 == null) {
						v1 = q1.poll();
					}
					boolean e1 = v1 == null;

					if (v2 == null) {
						v2 = q2.poll();
					}
					boolean e2 = v2 == null;
					
					if (d1 && d2 && e1 && e2) {
						downstream.onSuccess(true);
						return;
					}
					// Example: first emits 1, 2 and second emits 1; after 1 matches 1, v1 holds 2
					// and v2 stays null once both are done, giving false.
					if ((d1 && d2) && (e1 != e2)) {
						cancel(q1, q2);
						
						downstream.onSuccess(false);
						return;
					}
					
					if (!e1 && !e2) {
						boolean c;
						
						try {
							c = comparer.a(v1, v2);
						} catch (Throwable ex) {
							n12.b(ex);
							cancel(q1, q2);
							
							downstream.onError(ex);
							return;
						}
						
						if (!c) {
							cancel(q1, q2);
							
							downstream.onSuccess(false);
							return;
						}
						
						// Both slots are cleared after a match so the next pass polls fresh items.
						v1 = null;
						v2 = null;
					}
					
					// With either side empty there is nothing to compare yet; the loop waits for
					// more signals.
					if (e1 || e2) {
						break;
					}
				}
				
				missed = addAndGet(-missed);
				if (missed == 0) {
					break;
				}
			}
		}
	}
	
	public static final class EqualsObserver<T> implements g02<T> {
		public final EqualsCoordinator<T> parent;
		public final int index;
		public final zn2<T> queue;

		public volatile boolean done;

		/**
		 * Written before the volatile done, so a drain that reads done as true also sees the
		 * error.
		 */
		public Throwable error;
		
		public EqualsObserver(EqualsCoordinator<T> parent, int index, int bufferSize) {
			this.parent = parent;
			this.index = index;
			this.queue = new zn2<T>(bufferSize);
		}

		@Override
		public void onSubscribe(f12 d) {
			parent.setDisposable(d, index);
		}
		
		@Override
		public void onNext(T t) {
			// Each signal enqueues and then tries to drain; only one thread runs the loop at a
			// time.
			queue.offer(t);
			parent.drain();
		}
		
		@Override
		public void onError(Throwable t) {
			error = t;
			done = true;
			parent.drain();
		}

		@Override
		public void onComplete() {
			done = true;
			parent.drain();
		}
	}
}
