/*
 * Recycles resources either at once or by posting them to the main thread's looper, where
 * RecycleCallback recycles them later.
 */
package app.androidx;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResourceRecycler {
   public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());
   public boolean isRecycling;

   synchronized public void recycle(Resource<?> resource, boolean isRequestSync) {
      // synchronized is reentrant, so isRecycling is only seen as true when a recycle is nested
      // inside another on the same thread; that call, and any sync request, is posted instead.
      if (!isRecycling && !isRequestSync) {
         isRecycling = true;
         resource.recycle();
         isRecycling = false;
      } else {
         handler.obtainMessage(RecycleCallback.WHAT_RECYCLE, resource).sendToTarget();
      }
   }

   public static final class RecycleCallback implements Handler.Callback {
      public static final int WHAT_RECYCLE = 1;

      @Override
      public boolean handleMessage(Message message) {
         if (message.what == WHAT_RECYCLE) {
            Resource<?> resource = (Resource<?>) message.obj;
            resource.recycle();
            return true;
         }
         return false;
      }
   }
}
