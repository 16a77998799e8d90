// Stand-in for the in-house start-up SDK's com.ub.startup.BaseStartActivity: a plain Activity.
package com.ub.startup;

import android.app.Activity;

public class BaseStartActivity extends Activity {
}
