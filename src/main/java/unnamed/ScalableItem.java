/*
 * Holds a public, mutable scale factor, 0.85 by default, returned by getScaleFactor.
 */
package unnamed;

public class ScalableItem extends ScalableBase<BarDataSetContract> {

	/**
	 * 比例因子
	 */
	public float scaleFactor = 0.85f;

	/**
	 * 得到缩放因子
	 */
	public float getScaleFactor() {
		return scaleFactor;
	}

}
