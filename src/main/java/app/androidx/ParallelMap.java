/*
 * Wraps each rail's subscriber in a mapping subscriber and subscribes those wrappers to the source
 * rails in the same order, so rail i of the result maps rail i of the source. Each wrapper applies
 * the mapper to every item and passes requests and cancellation straight upstream. A mapper
 * failure or a null result becomes cancellation plus a single onError. Subscribers that support
 * tryOnNext get the conditional wrapper, so that path is kept.
 */
package app.androidx;

/**
 * Maps the values of every rail through the mapper.
 */
public final class ParallelMap<T, R> extends ParallelFlowable<R> {

  public final ParallelFlowable<T> source;

  public final Function<? super T, ? extends R> mapper;

  public ParallelMap(ParallelFlowable<T> source, Function<? super T, ? extends R> mapper) {
      this.source = source;
      this.mapper = mapper;
  }

  @Override
  public int parallelism() {
      return source.parallelism();
  }

  @Override
  public void subscribe(Subscriber<? super R>[] subscribers) {
      // If the array fails validation, the method returns without subscribing to the source.
      if (!validate(subscribers)) {
          return;
      }

      int n = subscribers.length;
      @SuppressWarnings("unchecked")
      Subscriber<? super T>[] parents = new Subscriber[n];

      for (int i = 0; i < n; i++) {
          Subscriber<? super R> a = subscribers[i];
          // Keeping the conditional form lets a filtering downstream report rejected items back
          // upstream through tryOnNext.
          if (a instanceof ConditionalSubscriber) {
              parents[i] = new MapConditionalSubscriber<T, R>((ConditionalSubscriber<? super R>)a, mapper);
          } else {
              parents[i] = new MapSubscriber<T, R>(a, mapper);
          }
      }

      source.subscribe(parents);
  }

  public static final class MapSubscriber<T, R> implements FlowableSubscriber<T>, Subscription {
      public final Subscriber<? super R> downstream;

      public final Function<? super T, ? extends R> mapper;

      public Subscription upstream;

      public boolean done;

      public MapSubscriber(Subscriber<? super R> actual, Function<? super T, ? extends R> mapper) {
          this.downstream = actual;
          this.mapper = mapper;
      }

      @Override
      public void onSubscribe(Subscription s) {
          if (SubscriptionHelper.validate(this.upstream, s)) {
              this.upstream = s;
              downstream.onSubscribe(this);
          }
      }

      @Override
      public void request(long n) {
          // Mapping emits exactly one value per item, so requests pass through unchanged.
          upstream.request(n);
      }

      @Override
      public void cancel() {
          upstream.cancel();
      }

      @Override
      public void onNext(T t) {
          if (done) {
              return;
          }
          R v;

          try {
              // A null mapper result is treated as a failure and raises a NullPointerException
              // carrying this message.
              v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null value");
          } catch (Throwable ex) {
              Exceptions.throwIfFatal(ex);
              // Cancelling first stops the upstream. onError then sets done, so any later onNext
              // or onComplete from the upstream is ignored and any later error goes to the global
              // handler.
              cancel();
              onError(ex);
              return;
          }

          downstream.onNext(v);
      }

      @Override
      public void onError(Throwable t) {
          if (done) {
              // A second error after termination cannot reach the downstream, so it goes to the
              // global error handler instead of being lost.
              RxJavaPlugins.onError(t);
              return;
          }
          done = true;
          downstream.onError(t);
      }

      @Override
      public void onComplete() {
          if (done) {
              return;
          }
          done = true;
          downstream.onComplete();
      }
  }

  public static final class MapConditionalSubscriber<T, R> implements ConditionalSubscriber<T>, Subscription {
      public final ConditionalSubscriber<? super R> downstream;

      public final Function<? super T, ? extends R> mapper;

      public Subscription upstream;

      public boolean done;

      public MapConditionalSubscriber(ConditionalSubscriber<? super R> actual, Function<? super T, ? extends R> mapper) {
          this.downstream = actual;
          this.mapper = mapper;
      }

      @Override
      public void onSubscribe(Subscription s) {
          if (SubscriptionHelper.validate(this.upstream, s)) {
              this.upstream = s;
              downstream.onSubscribe(this);
          }
      }

      @Override
      public void request(long n) {
          upstream.request(n);
      }

      @Override
      public void cancel() {
          upstream.cancel();
      }

      @Override
      public void onNext(T t) {
          if (done) {
              return;
          }
          R v;

          try {
              v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null value");
          } catch (Throwable ex) {
              Exceptions.throwIfFatal(ex);
              cancel();
              onError(ex);
              return;
          }

          downstream.onNext(v);
      }

      @Override
      public boolean tryOnNext(T t) {
          if (done) {
              return false;
          }
          R v;

          try {
              v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null value");
          } catch (Throwable ex) {
              Exceptions.throwIfFatal(ex);
              cancel();
              onError(ex);
              return false;
          }

          // The downstream's accept-or-reject answer passes straight back to the upstream.
          return downstream.tryOnNext(v);
      }

      @Override
      public void onError(Throwable t) {
          if (done) {
              RxJavaPlugins.onError(t);
              return;
          }
          done = true;
          downstream.onError(t);
      }

      @Override
      public void onComplete() {
          if (done) {
              return;
          }
          done = true;
          downstream.onComplete();
      }
  }
}
