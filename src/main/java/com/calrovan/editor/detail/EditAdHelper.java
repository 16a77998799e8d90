/*
 * Runs one ad request and reports to a callback whether a reward was earned. showAd shows a lazily
 * built loading dialog, resets the reward and finish flags, starts a 6300 ms timeout and loads an
 * ad under the shared request id. The EventBus handlers for success, reward, dismiss and failure
 * act only on events carrying that id. Every completion goes through onAdFinish, which marks the
 * request finished, passes the reward flag to the callback and clears it; once finished, the
 * success, dismiss and fail handlers ignore further events.
 */
package com.calrovan.editor.detail;

import app.androidx.AdDismissEvent;
import app.androidx.AdFailedEvent;
import app.androidx.AdObject;
import app.androidx.AdRequest;
import app.androidx.AdRequestManager;
import app.androidx.AdRewardEvent;
import app.androidx.AdSuccessEvent;
import app.androidx.AdUtils;
import app.androidx.LifecycleHelper;
import app.androidx.Logger;
import app.androidx.RxSchedulers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calrovan.editor.base.SimpleDialogFragment;
import com.calrovan.editor.eraseperson.dialog.EraseLoadingDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditAdHelper implements DefaultLifecycleObserver {
   @NotNull
   public final AppCompatActivity activity;
   @NotNull
   public final String TAG;
   /**
    * Kotlin lazy delegate: the dialog is built on first access, and the same instance is reused by
    * every later showAd and dismiss.
    */
   @NotNull
   public final Lazy loadingDialog$delegate;
   /**
    * showAd resets this to false and a matching reward event sets it; its value at completion is
    * what the callback receives.
    */
   public boolean isAdReward;
   @Nullable
   public Function1<? super Boolean, Unit> onAdComplete;
   @Nullable
   public Disposable mTimeOutDispose;
   /**
    * onAdFinish sets this and showAd clears it. It stops the success, dismiss and fail handlers
    * from acting twice for one request.
    */
   public boolean isAdFinish;

   /**
    * These lifecycle callbacks only forward to the interface defaults, which do nothing.
    */
   @Override
   public void onCreate(@NonNull LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onCreate(owner);
   }

   @Override
   public void onStart(@NonNull LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onStart(owner);
   }

   @Override
   public void onResume(@NonNull LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onResume(owner);
   }

   @Override
   public void onPause(@NonNull LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onPause(owner);
   }

   @Override
   public void onStop(@NonNull LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onStop(owner);
   }

   @Override
   public void onDestroy(@NonNull LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onDestroy(owner);
   }

   public EditAdHelper(@NotNull AppCompatActivity activity, @NotNull LifecycleOwner lifecycleOwner) {
      this.activity = activity;
      this.TAG = "EditAdHelper";
      this.loadingDialog$delegate = LazyKt.lazy(LoadingDialogCreator.INSTANCE);
      // The lifecycle owner may differ from the activity, whose fragment manager is the one that
      // shows the dialog.
      lifecycleOwner.getLifecycle().addObserver(this);
      LifecycleHelper.bind(this, lifecycleOwner);
   }

   // Default-argument form: when bit 2 of the mask is set, the activity is used as lifecycle owner.
   public EditAdHelper(AppCompatActivity activity, LifecycleOwner lifecycleOwner, int mask, DefaultConstructorMarker marker) {
      this(activity, (mask & 2) != 0 ? activity : lifecycleOwner);
   }

   private final EraseLoadingDialog getLoadingDialog() {
      return (EraseLoadingDialog) this.loadingDialog$delegate.getValue();
   }

   public final void showAd(@NotNull Context context, @NotNull Function1<? super Boolean, Unit> onAdComplete) {
      SimpleDialogFragment dialog = this.getLoadingDialog();
      FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
      // The dialog is shown first so that it covers the whole wait; the timeout, success and fail
      // paths dismiss it.
      dialog.show(supportFragmentManager, "ad_loading_dialog");
      this.isAdReward = false;
      this.isAdFinish = false;
      this.startTimeOut();
      this.onAdComplete = onAdComplete;
      Logger.info(this.TAG, "ad load , onAdComplete null : " + (onAdComplete == null));
      AdRequestManager.getInstance().load(context, AdRequest.INSTANCE.getRequestId());
   }

   @NotNull
   public final AppCompatActivity getActivity() {
      return this.activity;
   }

   // Runs when the ad has not finished within the timeout.
   public static final void onTimeOut(EditAdHelper helper, Long it) {
      helper.getLoadingDialog().dismiss();
      helper.onAdFinish();
   }

   private final void startTimeOut() {
      Disposable timeOutDispose = this.mTimeOutDispose;
      boolean isRunning = false;
      // Cancelling a still-running timer first keeps at most one timeout pending, so a second
      // showAd is not ended by the first request's timer.
      if (timeOutDispose != null && !timeOutDispose.isDisposed()) {
         isRunning = true;
      }

      if (isRunning) {
         timeOutDispose = this.mTimeOutDispose;
         if (timeOutDispose != null) {
            timeOutDispose.dispose();
         }
      }

      Disposable timer = Observable.timer(6300L, TimeUnit.MILLISECONDS).compose(RxSchedulers.async()).subscribe(value -> onTimeOut(this, (Long) value));
      this.mTimeOutDispose = LifecycleHelper.disposeWith(timer, this.activity);
   }

   private final void onAdFinish() {
      Logger.infoWithStack(this.TAG, "ad finish , onAdComplete null : " + (this.onAdComplete == null), new Exception());
      this.isAdFinish = true;
      Function1<? super Boolean, Unit> callback = this.onAdComplete;
      if (callback != null) {
         callback.invoke(this.isAdReward);
      }

      // Clearing the callback makes it fire at most once per showAd; a later finish, such as a
      // timeout after a failure, invokes nothing.
      this.onAdComplete = null;
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onAdSuc(@NotNull AdSuccessEvent event) {
      Logger.info(this.TAG, "ad success event.id = " + event.id + " , request id = " + AdRequest.INSTANCE.getRequestId() + ' ');
      // Events for other request ids are ignored, so unrelated ad loads do not end this wait.
      if (event.id == AdRequest.INSTANCE.getRequestId()) {
         if (this.isAdFinish) {
            return;
         }

         this.getLoadingDialog().dismiss();
         AdObject ad = AdRequestManager.getInstance().getAd(event.id);
         boolean isAdValid;
         // The ad counts as valid only if one is stored for this id and AdUtils.canShow accepts it
         // for the activity; otherwise the request completes at once with the current reward flag.
         if (ad != null && AdUtils.canShow(ad, this.activity)) {
            isAdValid = true;
         } else {
            isAdValid = false;
         }

         // For a valid ad only the timeout is cancelled, and completion is left to a later dismiss
         // or fail event.
         if (isAdValid) {
            Disposable timeOutDispose = this.mTimeOutDispose;
            boolean isRunning = false;
            if (timeOutDispose != null && !timeOutDispose.isDisposed()) {
               isRunning = true;
            }

            if (isRunning) {
               timeOutDispose = this.mTimeOutDispose;
               if (timeOutDispose != null) {
                  timeOutDispose.dispose();
               }
            }
         } else {
            this.onAdFinish();
         }
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onAdReward(@NotNull AdRewardEvent event) {
      if (event.id == AdRequest.INSTANCE.getRequestId()) {
         // This only records the reward; the flag reaches the callback at the next finish.
         this.isAdReward = true;
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onAdDismiss(@NotNull AdDismissEvent event) {
      Logger.info(this.TAG, "ad dismiss event.id = " + event.id + " , request id = " + AdRequest.INSTANCE.getRequestId() + ' ');
      if (event.id == AdRequest.INSTANCE.getRequestId()) {
         if (this.isAdFinish) {
            return;
         }

         // Unlike the fail handler, this path does not dismiss the loading dialog.
         this.onAdFinish();
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onAdFail(@NotNull AdFailedEvent event) {
      Logger.info(this.TAG, "ad fail event.id = " + event.id + " , request id = " + AdRequest.INSTANCE.getRequestId() + ' ');
      if (event.id == AdRequest.INSTANCE.getRequestId()) {
         if (this.isAdFinish) {
            return;
         }

         this.getLoadingDialog().dismiss();
         this.onAdFinish();
      }

   }
}
