/*
 * A reusable pair of float coordinates backed by a shared pool of 256 instances. obtain takes an
 * instance from the pool and overwrites both coordinates, recycle returns it, and newInstance
 * supplies the zeroed points the pool creates.
 */
package unnamed;

public final class MutablePoint extends ObjectPool.Poolable {
  public static ObjectPool<MutablePoint> POOL;

  static {
    POOL = ObjectPool.create(256, new MutablePoint(0, 0));
    POOL.setReplenishPercentage(0.5f);
  }

  public float xCoord;
  public float yCoord;

  public MutablePoint() {
  }

  /**
   * Hands out a pooled instance, so a point must not be used after recycle has returned it to the
   * pool.
   */
  public static MutablePoint obtain(float xCoord, float yCoord) {
    MutablePoint instance = POOL.get();
    instance.xCoord = xCoord;
    instance.yCoord = yCoord;
    return instance;
  }

  public static void recycle(MutablePoint instance) { POOL.recycle(instance); }

  @Override
  public ObjectPool.Poolable newInstance() {
    return new MutablePoint(0, 0);
  }

  public MutablePoint(float x, float y) {
    this.xCoord = x;
    this.yCoord = y;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;
    if (this == o)
      return true;
    if (o instanceof MutablePoint) {
      MutablePoint other = (MutablePoint) o;
      if (xCoord == other.xCoord && yCoord == other.yCoord)
        return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XORs the raw float bits, so swapped coordinates such as 1x2 and 2x1 hash alike but still
    // compare unequal in equals.
    return Float.floatToIntBits(xCoord) ^ Float.floatToIntBits(yCoord);
  }

  @Override
  public String toString() {
    return xCoord + "x" + yCoord;
  }
}
