/*
 * Callback that receives three integer values together whenever they change.
 */
package unnamed;

public interface OnValuesChangedListener {
  void onValuesChanged(int first, int second, int third);
}
