/*
 * Adapts the gz1 upstream into a qz1 source. Each subscriber gets its own SourceObserver, which is
 * subscribed to upstream, forwards completion and errors, and hands itself to the downstream as
 * its disposable. source() exposes the wrapped upstream.
 */
package app.androidx;

import app.androidx.a32;
import app.androidx.dz1;
import app.androidx.f12;
import app.androidx.gz1;
import app.androidx.p22;
import app.androidx.qz1;
import app.androidx.tz1;

public final class SingleUpstream<T> extends qz1<T> implements a32 {
   public final gz1 upstream;

   public SingleUpstream(gz1 upstream) {
      this.upstream = upstream;
   }

   @Override
   public void q1(tz1<? super T> downstream) {
      this.upstream.a(new SingleUpstream.SourceObserver<>(downstream));
   }

   @Override
   public gz1 source() {
      return this.upstream;
   }

   public static final class SourceObserver<T> implements dz1, f12 {
      public final tz1<? super T> downstream;
      public f12 disposable;

      public SourceObserver(tz1<? super T> downstream) {
         this.downstream = downstream;
      }

      /**
       * dispose and isDisposed need onSubscribe to have stored a handle first, since disposable
       * starts as null.
       */
      @Override
      public void dispose() {
         this.disposable.dispose();
         this.disposable = p22.DISPOSED;
      }

      @Override
      public boolean isDisposed() {
         return this.disposable.isDisposed();
      }

      @Override
      public void onComplete() {
         // The handle is replaced with p22.DISPOSED before the signal goes downstream, which drops
         // the reference to the upstream's disposable.
         this.disposable = p22.DISPOSED;
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable e) {
         this.disposable = p22.DISPOSED;
         this.downstream.onError(e);
      }

      @Override
      public void onSubscribe(f12 d) {
         // Only a handle that p22.k accepts against the current one is stored, and only then is
         // this observer passed to the downstream as its handle.
         if (p22.k(this.disposable, d)) {
            this.disposable = d;
            this.downstream.onSubscribe(this);
         }

      }
   }
}
