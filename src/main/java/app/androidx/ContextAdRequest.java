/*
 * Ad request that carries an Android Context alongside the ad unit id handed to AdRequest2.
 */
package app.androidx;

import android.content.Context;

public class ContextAdRequest extends AdRequest2 {

  public Context context;

  public ContextAdRequest(Context context, String adUnitId) {
    super(adUnitId);
    this.context = context;
  }

  public Context getContext() {
    return context;
  }
}
