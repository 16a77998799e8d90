/*
 * Wraps a single-value source so that a signal from the other source, when it comes first, cuts it
 * off. Subscribing builds a TimeoutMainObserver, gives it to the downstream, subscribes its
 * OtherSubscriber to other, and only then subscribes the main observer. The first terminal call to
 * swap p22.DISPOSED into the main observer's reference reaches the downstream. A timeout that wins
 * the p22.a gate either emits TimeoutException or subscribes the fallback, which then feeds the
 * downstream directly.
 */
package app.androidx;

import app.androidx.f12;
import app.androidx.fc2;
import app.androidx.oh4;
import app.androidx.oz1;
import app.androidx.p22;
import app.androidx.qh4;
import app.androidx.sr2;
import app.androidx.tz1;
import app.androidx.wz1;
import app.androidx.yp2;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleTimeout<T, U> extends fc2<T, T> {
   public final oh4<U> other;
   public final wz1<? extends T> fallback;

   public SingleTimeout(wz1<T> source, oh4<U> other, wz1<? extends T> fallback) {
      super(source);
      this.other = other;
      this.fallback = fallback;
   }

   @Override
   public void q1(tz1<? super T> observer) {
      // The downstream gets its handle before either source is subscribed, and the timeout source
      // other is subscribed before this.s.a(parent).
      SingleTimeout.TimeoutMainObserver<T, U> parent = new SingleTimeout.TimeoutMainObserver<>(observer, this.fallback);
      observer.onSubscribe(parent);
      this.other.c(parent.otherSubscriber);
      this.s.a(parent);
   }

   public static final class TimeoutMainObserver<T, U> extends AtomicReference<f12> implements tz1<T>, f12 {
      public static final long serialVersionUID = -5955289211445418871L;
      public final tz1<? super T> downstream;
      public final OtherSubscriber<T, U> otherSubscriber;
      public final wz1<? extends T> fallback;
      public final ForwardingObserver<T> fallbackObserver;

      public TimeoutMainObserver(tz1<? super T> downstream, wz1<? extends T> fallback) {
         this.downstream = downstream;
         this.otherSubscriber = new OtherSubscriber<>(this);
         this.fallback = fallback;
         // The fallback observer exists only when a fallback is given, and it forwards to the same
         // downstream.
         this.fallbackObserver = fallback != null ? new ForwardingObserver<>(downstream) : null;
      }

      @Override
      public void dispose() {
         // Applies p22.a to this observer and to the fallback observer, and yp2.a to the timeout
         // subscriber, so dispose reaches all three upstream links.
         p22.a(this);
         yp2.a(this.otherSubscriber);
         ForwardingObserver<T> f = this.fallbackObserver;
         if (f != null) {
            p22.a(f);
         }

      }

      @Override
      public boolean isDisposed() {
         return p22.b(this.get());
      }

      @Override
      public void onComplete() {
         yp2.a(this.otherSubscriber);
         // getAndSet makes the terminal signal fire at most once: only the call that replaces a
         // value other than DISPOSED reaches the downstream.
         if (this.getAndSet(p22.DISPOSED) != p22.DISPOSED) {
            this.downstream.onComplete();
         }

      }

      @Override
      public void onError(Throwable e) {
         yp2.a(this.otherSubscriber);
         if (this.getAndSet(p22.DISPOSED) != p22.DISPOSED) {
            this.downstream.onError(e);
         } else {
            // An error that arrives after another terminal signal cannot go downstream, so it is
            // handed to sr2.Y instead.
            sr2.Y(e);
         }

      }

      @Override
      public void onSubscribe(f12 d) {
         p22.i(this, d);
      }

      @Override
      public void onSuccess(T t) {
         yp2.a(this.otherSubscriber);
         if (this.getAndSet(p22.DISPOSED) != p22.DISPOSED) {
            this.downstream.onSuccess(t);
         }

      }

      public void onTimeout() {
         // Acts only when p22.a(this) returns true, the same gate that onTimeoutError uses. With
         // no fallback, the downstream gets a new TimeoutException; otherwise the fallback is
         // subscribed with fallbackObserver.
         if (p22.a(this)) {
            wz1<? extends T> f = this.fallback;
            if (f == null) {
               this.downstream.onError(new TimeoutException());
            } else {
               f.a(this.fallbackObserver);
            }
         }

      }

      /**
       * An error from other ends the downstream with that error when it passes the p22.a gate;
       * otherwise it goes to sr2.Y.
       */
      public void onTimeoutError(Throwable ex) {
         if (p22.a(this)) {
            this.downstream.onError(ex);
         } else {
            sr2.Y(ex);
         }

      }
   }

   /**
    * Passes each signal from the fallback unchanged to the downstream.
    */
   public static final class ForwardingObserver<T> extends AtomicReference<f12> implements tz1<T> {
      public static final long serialVersionUID = 8663801314800248617L;
      public final tz1<? super T> downstream;

      public ForwardingObserver(tz1<? super T> downstream) {
         this.downstream = downstream;
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable e) {
         this.downstream.onError(e);
      }

      @Override
      public void onSubscribe(f12 d) {
         p22.i(this, d);
      }

      @Override
      public void onSuccess(T t) {
         this.downstream.onSuccess(t);
      }
   }

   /**
    * Turns any signal from other into a timeout: an item or completion calls onTimeout, and an
    * error calls onTimeoutError.
    */
   public static final class OtherSubscriber<T, U> extends AtomicReference<qh4> implements oz1<Object> {
      public static final long serialVersionUID = 8663801314800248617L;
      public final SingleTimeout.TimeoutMainObserver<T, U> parent;

      public OtherSubscriber(SingleTimeout.TimeoutMainObserver<T, U> parent) {
         this.parent = parent;
      }

      @Override
      public void onComplete() {
         this.parent.onTimeout();
      }

      @Override
      public void onError(Throwable e) {
         this.parent.onTimeoutError(e);
      }

      @Override
      public void onNext(Object t) {
         // get() holds the subscription stored in b, so b must run before the first item; the
         // subscription is cancelled because one item is enough to time out.
         this.get().cancel();
         this.parent.onTimeout();
      }

      @Override
      public void b(qh4 s) {
         // Requests Long.MAX_VALUE items from other, so its first item is not held back.
         yp2.j(this, s, Long.MAX_VALUE);
      }
   }
}
