package app.androidx;

import android.database.Cursor;
import android.net.Uri;

/**
 * Single abstract method, so it can be supplied as a lambda.
 */
public interface UriQueryProvider {
   /**
    * Queries the given Uri.
    *
    * @param uri the Uri to query
    * @return a cursor over the result
    */
   Cursor query(Uri uri);
}
