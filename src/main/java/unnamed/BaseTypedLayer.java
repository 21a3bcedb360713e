/*
 * Fixes the layer type that getType reports at 9 for every subclass.
 */
package unnamed;

public abstract class BaseTypedLayer extends BaseLayer2 {
  @Override public int getType() {
    return 9;
  }
}
