/*
 * Recycles resources either at once on the calling thread or later on the main thread through a
 * Handler. release decides which path to take. MessageCallback does the posted recycling, reading
 * the resource from a RECYCLE message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

/**
 * Recycles resources, posting to the main thread if necessary.
 */
public class RecycleHandler {
  private static final int RECYCLE = 1;

  public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
  public boolean recycling;

  public synchronized void release(Resource<?> resource, boolean isLoadComplete) {
    // recycling is true only while recycle runs below, so a release reached from inside that call
    // is posted instead of nesting. The synchronized method keeps the flag consistent across
    // threads.
    if (isLoadComplete || recycling) {
      // Post to the main thread instead of recycling re-entrantly.
      handler.obtainMessage(RECYCLE, resource).sendToTarget();
    } else {
      recycling = true;
      resource.recycle();
      recycling = false;
    }
  }

  @SuppressWarnings("rawtypes")
  public static final class MessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
      // Only RECYCLE messages are handled here; returning false for any other message lets the
      // Handler process it as usual.
      switch (message.what) {
        case RECYCLE:
          Resource<?> resource = (Resource) message.obj;
          resource.recycle();
          return true;
        default:
          // Do nothing.
      }
      return false;
    }
  }
}
