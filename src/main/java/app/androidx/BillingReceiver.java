/*
 * Receives billing broadcasts, turns each intent into a BillingResult and a purchase list through
 * zzb, and hands both to the AcknowledgeCallback. register and unregister track registration in
 * the registered flag, so a repeated register does nothing and an unregister without a prior
 * register only logs. Both act on the receiver obtained from BroadcastManager.getReceiver(manager)
 * rather than on this object.
 */
package app.androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.List;

public final class BillingReceiver extends BroadcastReceiver {

  public final AcknowledgeCallback listener;

  public final GuideStorage handler;

  public final BroadcastManager manager;

  public boolean registered;

  // The handler argument is not kept; both callbacks stay null.
  public BillingReceiver(
      BroadcastManager manager, GuideStorage handler, AccessMarker marker) {
    this.manager = manager;
    this.listener = null;
    this.handler = null;
  }

  public BillingReceiver(
      BroadcastManager manager, AcknowledgeCallback listener, AccessMarker marker) {
    this.manager = manager;
    this.listener = listener;
    this.handler = null;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Needs a non-null listener, which only the second constructor sets.
    BillingResult result = zzb.zzh(intent, "BillingBroadcastManager");
    List purchases = zzb.zzl(intent.getExtras());
    listener.onPurchasesUpdated(result, purchases);
  }

  public final void register(Context context, IntentFilter filter) {
    if (!registered) {
      context.registerReceiver(BroadcastManager.getReceiver(manager), filter);
      registered = true;
    }
  }

  public final void unregister(Context context) {
    if (registered) {
      // Skipping unregisterReceiver when nothing is registered avoids the IllegalArgumentException
      // Android throws for an unknown receiver.
      context.unregisterReceiver(BroadcastManager.getReceiver(manager));
      registered = false;
    } else {
      zzb.zzn("BillingBroadcastManager", "Receiver is not registered.");
    }
  }

  // Reads the handler but always returns null.
  public static GuideStorage getHandler(BillingReceiver receiver) {
    GuideStorage handler = receiver.handler;
    return null;
  }

  public static AcknowledgeCallback getListener(BillingReceiver receiver) {
    return receiver.listener;
  }
}
