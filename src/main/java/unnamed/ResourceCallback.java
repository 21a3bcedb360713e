/*
 * Callback that receives an InputCursor for each resource event.
 */
package unnamed;

public interface ResourceCallback {

  void onResourceEvent(InputCursor cursor);
}
