/*
 * Read-only styling contract for candlestick data sets: candle bars and shadows, colors and paint
 * styles for rising, falling and neutral entries, and bar spacing.
 */
package unnamed;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface CandleDataStyle extends LineStyleDataSet<CandleEntry> {

	boolean isShowCandleBar();

	float getShadowWidth();

	boolean isShadowColorSameAsCandle();

	int getShadowColor();

	int getIncreasingColor();

	int getDecreasingColor();

	Paint.Style getIncreasingPaintStyle();

	Paint.Style getDecreasingPaintStyle();

	int getNeutralColor();

	float getBarSpace();
}
