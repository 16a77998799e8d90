/*
 * Declares two callbacks: one receiving an Activity, one attaching an ActivityResultListener.
 */
package app.androidx;

import android.app.Activity;

public interface ActivityHook {

    void onActivity(Activity act);


    void attach(ActivityResultListener listener);

}
