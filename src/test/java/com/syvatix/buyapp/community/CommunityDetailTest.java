package com.syvatix.buyapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.TestServer;
import com.syvatix.buyapp.model.gson.HistoryDatabase;
import com.syvatix.buyapp.model.gson.community.CommunityDetailResult;
import com.syvatix.buyapp.mvvm.view.activity.BuyCommunityDetailActivity;
import com.syvatix.buyapp.widget.LineChartManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A community's detail and price trend, and the visit kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class CommunityDetailTest {

    @Before
    public void setUp() throws Exception {
        CommunitySupport.start();
        HistoryDatabase db = HistoryDatabase.getInstance(RuntimeEnvironment.getApplication());
        Executors.newSingleThreadExecutor().submit(() ->
                db.getCommunityDao().deleteAllCommunity(db.getCommunityDao().getAll())).get();
    }

    @Test
    public void detailShowsCommunityTrendTradesOnSaleAndKeepsTheVisit() throws Exception {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);

        assertEquals("森林綠意", a.binding.titleText.getText().toString());
        assertEquals("台北市大安區新生南路二段80巷", a.binding.addressText.getText().toString());
        assertEquals("85.12萬/坪", a.binding.priceText.getText().toString());
        assertEquals(1, a.binding.trendLayout.getChildCount());
        List<String> trades = CommunitySupport.rows(a.binding.photoList);
        assertEquals(4, trades.size());
        assertTrue(trades.get(0), trades.get(0).startsWith("113/03|"));
        assertTrue(CommunitySupport.rows(a.binding.featureList).get(0).contains("大安森林三房"));

        HistoryDatabase db = HistoryDatabase.getInstance(RuntimeEnvironment.getApplication());
        TestServer.await(() -> {
            try {
                return Executors.newSingleThreadExecutor().submit(() -> db.getCommunityDao().getAll()).get().size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        CommunityDetailResult visit = Executors.newSingleThreadExecutor().submit(() -> db.getCommunityDao().getAll()).get().get(0);
        assertEquals(CommunitySupport.FOREST, visit.getID());
        assertEquals("森林綠意", visit.getCaption());
    }

    /**
     * The chart runs one point per month of the price summary (2023-06 to 2024-03: 10 months, with
     * deals in three of them), its price axis spans the lowest and highest month, and the latest
     * month with deals is selected; selecting another month shows that month's prices. The chart
     * draws the lines: the district's (green) runs over the building's here, as the community is
     * its district's only one, and the selected month's building price is a yellow dot. The price
     * labels read 萬/坪, and the month labels, at most 12, stay inside the chart.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void trendChartComesFromThePriceSummary() {
        BuyCommunityDetailActivity a = CommunitySupport.openDetail(CommunitySupport.FOREST);
        LineChartManager chart = (LineChartManager) a.binding.trendLayout.getChildAt(0);
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        List<String> texts = draw(chart, drawn);
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        int green = a.getColor(R.color.community_trend_line_green);
        int yellow = a.getColor(R.color.community_trend_line_yellow);
        assertTrue(Arrays.stream(pixels).filter(p -> p == green).count() > chart.getWidth() / 4);
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == yellow));
        assertTrue(texts.toString(), texts.contains("81萬/坪") && texts.contains("89萬/坪"));

        assertEquals(10, chart.monthCount);
        assertEquals(10.5f, chart.getXAxis().getAxisMaximum(), 0.001f);
        assertEquals(81f, chart.getAxisLeft().getAxisMinimum(), 0.001f);
        assertEquals(89f, chart.getAxisLeft().getAxisMaximum(), 0.001f);
        List<Entry> building = ((LineDataSet) chart.getLineData().getDataSets().get(0)).getValues();
        assertEquals(10, building.size());
        assertEquals(88.57f, building.get(5).getY(), 0.001f);
        assertEquals(0f, building.get(1).getY(), 0.001f);
        assertEquals("113/03", a.binding.valueLabel2.getText().toString());
        assertEquals("85.67萬/坪", a.binding.valueLabel3.getText().toString());

        chart.highlightValue(new Highlight(6, 88.57f, 0), true);
        TestServer.await(() -> "112/11".equals(a.binding.valueLabel2.getText().toString()));
        assertEquals("88.57萬/坪", a.binding.valueLabel3.getText().toString());
        assertEquals("88.57萬/坪", a.binding.valueLabel4.getText().toString());

        // 七期水岸's chart runs 17 months.
        LineChartManager longer = (LineChartManager) CommunitySupport.openDetail(5003L).binding.trendLayout.getChildAt(0);
        texts = draw(longer, Bitmap.createBitmap(longer.getWidth(), longer.getHeight(), Bitmap.Config.ARGB_8888));
        assertEquals(17, longer.monthCount);
        assertTrue(texts.toString(), texts.stream().filter(t -> !t.endsWith("萬/坪")).count() <= 12);
    }

    /** Draws the chart into the bitmap and returns the texts it draws, each of them wholly inside the chart. */
    private static List<String> draw(LineChartManager chart, Bitmap into) {
        List<String> texts = new ArrayList<>();
        chart.draw(new Canvas(into) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                float width = paint.measureText(text);
                float left = x - (paint.getTextAlign() == Paint.Align.CENTER ? width / 2 : 0);
                assertTrue(text + " at " + left, left >= 0 && left + width <= chart.getWidth());
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }
}
