/*
 * Static helpers that query platform system services for the current Wi-Fi network name and for
 * whether a network is connected.
 */
package app.androidx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkUtils {

   @SuppressLint("MissingPermission")
   public static String getWifiSsid(Context context) {
      // Uses the application context and returns an empty string when the Wi-Fi service is missing
      // or the lookup throws.
      WifiManager manager = (WifiManager) context.getApplicationContext()
              .getSystemService(Context.WIFI_SERVICE);
      if (manager != null) {
         try {
            return manager.getConnectionInfo().getSSID();
         } catch (Exception e) {
            return "";
         }
      } else {
         return "";
      }
   }

   /**
    * Returns false for a null context, a missing connectivity service, or no active network;
    * returns true only when the active network reports connected.
    */
   public static boolean isNetworkConnected(Context context) {
      if (context != null) {
         ConnectivityManager connectivityManager = (ConnectivityManager) context
                 .getSystemService(Context.CONNECTIVITY_SERVICE);
         if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
         } else {
            return false;
         }
      } else {
         return false;
      }
   }
}
