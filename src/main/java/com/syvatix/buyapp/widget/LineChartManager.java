/*
 * Plots two monthly price lines, one from the summary's building list and one from its district
 * list, on an MPAndroidChart LineChart, and reports the selected month. The two-argument
 * constructor runs a fixed order. initMonthRange turns the chart's start and end dates into
 * monthCount, month labels and a date-to-x map. configureChart sizes both axes from monthCount and
 * the summary's price range. fillEntries maps list items to entries through that map, and
 * buildLineData colours the lines, bridges zero points with dashed sets and selects the latest
 * non-zero point.
 */
package com.syvatix.buyapp.widget;

import android.content.Context;
import android.os.Handler;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.syvatix.buyapp.MainApplication;
import com.syvatix.buyapp.R;
import com.syvatix.buyapp.model.gson.community.CommunityTrendSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LineChartManager extends LineChart implements OnChartValueSelectedListener {

    public Context context;
    public CommunityTrendSummary summary;
    /**
     * Entries keep their source-list order and take x from dateIndexMap; a zero y is treated as a
     * gap when the lines are coloured.
     */
    public List<Entry> buildingEntries = new ArrayList<>();
    public List<Entry> districtEntries = new ArrayList<>();
    //每一個x位置都有一個對應的月份字串
    public List<String> monthLabels = new ArrayList<>();
    //用於紀錄yyyMM和index
    public HashMap<String, Integer> dateIndexMap = new HashMap<>();
    /**
     * Number of x positions, which run from 1 to monthCount; it stays 0 when either chart date is
     * blank.
     */
    public int monthCount;
    /**
     * True when the latest non-zero point found by buildLineData lies on the building line. It
     * decides which list becomes data set 0 and which colours and icons each set gets.
     */
    public boolean isBuildingLineFirst;
    public SelectedListener selectedListener;
    public int districtCount;
    public ArrowPositionListener arrowPositionListener;
    /**
     * Raised only while buildLineData selects the latest point, so that selection sends no tap
     * event.
     */
    private boolean isProgrammaticSelection;

    /**
     * Receives the marker's draw x, or 0 when nothing is selected.
     */
    public interface ArrowPositionListener {
        void onArrowPositionChanged(float dx);
    }

    /**
     * Receives the building value, the district value and a formatted date; after
     * onNothingSelected both values are 0 and the date is null.
     */
    public interface SelectedListener {
        void onLineChartSelected(double building, double district, String data);
    }

    /**
     * Does no setup, so context, summary and the chart data stay unset.
     */
    public LineChartManager(Context _context) {
        super(_context);
    }

    public LineChartManager(Context _context, CommunityTrendSummary _summary) {
        super(_context);
        context = _context;
        summary = _summary;

        // Order matters: configureChart reads monthCount and fillEntries reads dateIndexMap, and
        // both are filled by initMonthRange.
        initMonthRange();
        configureChart();
        fillEntries();
        buildLineData();

        ChartMarkerView markerView = new ChartMarkerView(context);
        setMarker(markerView);
    }

    public final void configureChart() {
        setDrawGridBackground(false);
        setDrawBorders(false);
        setDragEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setTouchEnabled(true);
        //設置是否可以通過雙指觸摸屏幕放大縮小:關閉
        setScaleEnabled(false);
        getDescription().setEnabled(false);
        setExtraBottomOffset(10);
        setMinimumHeight((int) getResources().getDimension(R.dimen.community_line_chart_height));
        //設置高亮事件
        setOnChartValueSelectedListener(this);

        //設定X軸
        XAxis xAxis = getXAxis();
        //在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否繪製軸線
        xAxis.setDrawAxisLine(false);
        // Points sit at 1 to monthCount, so half a unit of margin keeps the end points off the
        // edges; with monthCount 24 the axis spans 0.5 to 24.5.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum((float) 0.5 + monthCount);
        xAxis.setLabelCount(12);
        xAxis.setGranularity(1f);
        //軸標簽距離圖形的距離
        xAxis.setYOffset(context.getResources().getDimension(R.dimen.community_trend_x_axis_label_to_graph_space));
        //軸標簽字型大小
        xAxis.setTextSize(12);
        //軸標簽字型顏色
        xAxis.setTextColor(context.getResources().getColor(R.color.community_trend_axis));
        //軸標簽格式：只在奇數位置顯示月份
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Positions are 1-based and monthLabels is 0-based, hence value - 1. Even
                // positions get an empty label, so if the labels start at month 3, positions 1, 3
                // and 5 show months 3, 5 and 7.
                return ((int) value % 2 == 0) ?
                        "" : String.format(context.getString(R.string.community_trend_month), monthLabels.get((int) value - 1));
            }
        });

        //設置y軸
        YAxis leftAxis = getAxisLeft();
        YAxis rightAxis = getAxisRight();
        //軸標簽字型顏色
        leftAxis.setTextColor(context.getResources().getColor(R.color.community_trend_axis));
        leftAxis.setCenterAxisLabels(false);
        // With force set, five labels are spread evenly from the floored minimum to the ceiled
        // maximum. Example: prices from 31.4 to 58.2 give an axis from 31 to 59 with labels at 31,
        // 38, 45, 52 and 59.
        leftAxis.setLabelCount(5, true);
        leftAxis.setTextSize(12);
        leftAxis.setAxisMinimum((float) Math.floor(summary.getChart().getMinUnitPrice()));
        leftAxis.setAxisMaximum((float) Math.ceil(summary.getChart().getMaxUnitPrice()));
        leftAxis.setXOffset(context.getResources().getDimension(R.dimen.community_trend_y_axis_label_to_graph_space));
        rightAxis.setEnabled(false);
        //軸標簽格式：單價
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format(context.getString(R.string.community_detail_actual_price_price_unit), (int) value);
            }
        });
        //隱藏下方legend
        Legend l = getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    public final void fillEntries() {
        //將有資料的月份紀錄進來
        for (int i = 0; i < summary.getBuildingList().size(); i++)
            for (String key : dateIndexMap.keySet()) {
                //企量
                if (key.equals(summary.getBuildingList().get(i).getDate())) {
                    // A linear search over the map's keys finds the item's month. Items dated
                    // outside the range get no entry, so an entry list can be shorter than its
                    // source list.
                    buildingEntries.add(
                            new Entry(
                                    dateIndexMap.get(key),
                                    summary.getBuildingList().get(i).getPinPrice()
                            )
                    );
                    break;
                }
            }
        // The district list is matched the same way.
        for (int i = 0; i < summary.getDistrictList().size(); i++)
            for (String key : dateIndexMap.keySet()) {
                //區域
                if (key.equals(summary.getDistrictList().get(i).getDate())) {
                    districtEntries.add(
                            new Entry(
                                    dateIndexMap.get(key),
                                    summary.getDistrictList().get(i).getPinPrice()
                            )
                    );
                    break;
                }
            }
        // districtCount bounds the loops in buildLineData and onValueSelected, which index
        // buildingEntries with it too, so the building list must have at least this many entries.
        districtCount = districtEntries.size();
    }

    public final void buildLineData() {
        Highlight xyVal = null;//x是點的x，y是value
        int lastDot = 0;
        // Walks back from the last index the two lists share, checking the building point before
        // the district point at each index. The first non-zero value sets lastDot, the line order
        // and the highlight. Example: building 0 and district 45 at the last index put the
        // district line first. If every value is zero, xyVal stays null and the district line goes
        // first.
        for (int i = (districtCount - 1); i >= 0; i--) {
            if (buildingEntries.get(i).getY() != 0) {
                lastDot = i;
                isBuildingLineFirst = true;
                // Data set index 0 is used because the chosen line becomes the first data set
                // below.
                xyVal = new Highlight(buildingEntries.get(i).getX(), buildingEntries.get(i).getY(), 0);
                break;
            } else if (districtEntries.get(i).getY() != 0) {
                lastDot = i;
                isBuildingLineFirst = false;
                xyVal = new Highlight(districtEntries.get(i).getX(), districtEntries.get(i).getY(), 0);
                break;
            }
        }

        //第一條線
        //每個座標的線色
        List<Integer> entryColors = new ArrayList<>();
        //是不是有0的點，有的話要畫兩條線
        boolean isHasZero = false, isHasColored = false;
        LineDataSet lineDataSet = new LineDataSet(isBuildingLineFirst ? buildingEntries : districtEntries, "");
        for (int i = 0; i < lineDataSet.getValues().size(); i++) {
            // A zero point and the point before it both turn transparent; each point's colour also
            // colours the segment leaving it, so both segments touching the zero vanish.
            if (lineDataSet.getValues().get(i).getY() == 0) {
                int color = context.getResources().getColor(R.color.community_trend_line_transparent);
                entryColors.add(color);//part of line
                isHasZero = true;
                if (i != 0) {
                    // remove(int) drops the colour at i - 1, which shifts the colour just added
                    // into that slot, and the add restores one at i. Example: [Y, Y] with a zero
                    // at i = 2 becomes [Y, Y, T], then [Y, T], then [Y, T, T].
                    entryColors.remove(i - 1);
                    entryColors.add(color);
                }
            } else {
                entryColors.add(isBuildingLineFirst ? context.getResources().getColor(R.color.community_trend_line_yellow) : context.getResources().getColor(R.color.community_trend_line_green));
                isHasColored = true;
            }
        }
        lineDataSet.setColors(entryColors);//每點的顏色
        lineDataSet.setLineWidth(3f);//線寬
        lineDataSet.setHighLightColor(context.getResources().getColor(R.color.community_trend_high_light_line_color));
        lineDataSet.enableDashedHighlightLine(10f, 10f, 0f);
        //無陰影
        lineDataSet.setDrawFilled(false);
        //設置點圓形
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setCircleHoleColor(context.getResources().getColor(R.color.house_detail_area_background));
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleRadius(4f);//點寬

        //第二條線
        //每個座標的線色
        List<Integer> entryColors2 = new ArrayList<>();
        //是不是有0的點，有的話要畫兩條線
        boolean isHasZero2 = false, isHasColored2 = false;
        // The second set holds the other list with the swapped colour and gets the same zero
        // handling.
        LineDataSet lineDataSet2 = new LineDataSet(isBuildingLineFirst ? districtEntries : buildingEntries, "");
        for (int i = 0; i < lineDataSet2.getValues().size(); i++) {
            if (lineDataSet2.getValues().get(i).getY() == 0) {
                int color = context.getResources().getColor(R.color.community_trend_line_transparent);
                entryColors2.add(color);
                isHasZero2 = true;
                if (i != 0) {
                    entryColors2.remove(i - 1);
                    entryColors2.add(color);
                }
            } else {
                entryColors2.add(isBuildingLineFirst ? context.getResources().getColor(R.color.community_trend_line_green) : context.getResources().getColor(R.color.community_trend_line_yellow));
                isHasColored2 = true;
            }
        }
        lineDataSet2.setColors(entryColors2);//每點的顏色
        lineDataSet2.setLineWidth(3f);//線寬
        lineDataSet2.setHighLightColor(context.getResources().getColor(R.color.community_trend_high_light_line_color));
        lineDataSet2.enableDashedHighlightLine(10f, 10f, 0f);
        //無陰影
        lineDataSet2.setDrawFilled(false);
        //設置點圓形
        lineDataSet2.setDrawCircleHole(true);
        lineDataSet2.setCircleHoleColor(context.getResources().getColor(R.color.house_detail_area_background));
        lineDataSet2.setDrawValues(false);
        lineDataSet2.setCircleRadius(4f);//點寬

        // Index 0 is the first line and index 1 the second; dashed bridge sets are appended after
        // them, and onValueSelected reads only indices 0 and 1.
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        dataSets.add(lineDataSet2);
        LineData lineData = new LineData(dataSets);
        //add data
        setData(lineData);

        //在hasColored的基礎上，再判斷有0的點，是否兩者都存在
        if (isHasZero && isHasColored)
            addHighlightLine(lineDataSet.getValues(), isBuildingLineFirst ? context.getResources().getColor(R.color.community_trend_line_yellow) : context.getResources().getColor(R.color.community_trend_line_green));
        // A line gets a dashed bridge only when it has both zero and non-zero points; a line with
        // no zeros, or one that is all zeros, gets none. addHighlightLine appends to
        // getLineData(), so setData must come first.
        if (isHasZero2 && isHasColored2) {
            addHighlightLine(lineDataSet2.getValues(), isBuildingLineFirst ? context.getResources().getColor(R.color.community_trend_line_green) : context.getResources().getColor(R.color.community_trend_line_yellow));
        }

        //自動高亮最後一個值
        isProgrammaticSelection = true;
        // With true the chart also calls onValueSelected, or onNothingSelected when xyVal is null,
        // which is why the flag is raised first.
        this.highlightValue(xyVal, true);
        // Passing the latest point to onValueSelected sends its values and date to the listener as
        // if it had been tapped.
        if (districtCount > 0)
            onValueSelected((isBuildingLineFirst ? buildingEntries : districtEntries).get(lastDot), xyVal);
        // Lowered again so that later user taps are tracked.
        isProgrammaticSelection = false;
    }

    /**
     * Builds a dashed set without circles from only the non-zero points, joining priced months
     * across the hidden gaps. Each kept point's x is its list position plus one. Example: y values
     * 40, 0 and 42 give points (1, 40) and (3, 42), one dash from 1 to 3.
     */
    public final void addHighlightLine(List<Entry> entries, int color) {
        List<Entry> newEntries = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getY() != 0) {
                newEntries.add(new Entry(i + 1, entries.get(i).getY()));
            }
        }

        LineDataSet lineDataSet = new LineDataSet(newEntries, "");
        lineDataSet.setColor(color);
        lineDataSet.enableDashedLine(6f, 10f, 0f);
        //關閉高亮色指標線
        lineDataSet.setDrawCircles(false);

        //無陰影
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.enableDashedHighlightLine(10f, 10f, 0f);
        //上面指標顏色
        lineDataSet.setHighLightColor(context.getResources().getColor(R.color.community_trend_high_light_line_color));
        //線寬
        lineDataSet.setLineWidth(3f);
        getLineData().addDataSet(lineDataSet);
        invalidate();
    }

    public final void initMonthRange() {
        if (!StringUtils.isBlank(summary.getChart().getStartDate()) && !StringUtils.isBlank(summary.getChart().getEndDate())) {
            // Dates are read as three year digits followed by two month digits, so "11003" is year
            // 110, month 3.
            int startYear = Integer.parseInt(String.valueOf(summary.getChart().getStartDate().subSequence(0, 3)));
            int startMonth = Integer.parseInt(String.valueOf(summary.getChart().getStartDate().subSequence(3, 5)));
            int endYear = Integer.parseInt(String.valueOf(summary.getChart().getEndDate().subSequence(0, 3)));
            int endMonth = Integer.parseInt(String.valueOf(summary.getChart().getEndDate().subSequence(3, 5)));
            // Example: start 11003 and end 11202 give yearBetween 1, betweenMonth 12 and
            // monthCount 9 + 12 + 2 + 1 = 24. Within one year yearBetween is -1, and the -12
            // cancels the extra months: 11103 to 11108 gives 9 - 12 + 8 + 1 = 6.
            int yearBetween = (endYear - startYear) - 1;
            int betweenMonth = (yearBetween == 0) ? 0 : (12 * yearBetween);
            monthCount = (12 - startMonth) + betweenMonth + endMonth + 1;
            for (int i = 0; i < monthCount; i++) {
                // The first pass keeps the start month itself.
                if (i != 0)
                    startMonth++;
                monthLabels.add(String.valueOf(startMonth));
                // The key is the year followed by the month formatted with unit_in_two_digit; the
                // value i + 1 is the 1-based x position.
                dateIndexMap.put(String.format("%s%s", String.valueOf(startYear), String.format(getResources().getString(R.string.unit_in_two_digit), startMonth)), i + 1);
                // After December the month resets to 0 and the year advances, so the next
                // increment yields month 1 of the new year.
                if (startMonth == 12) {
                    startYear++;
                    startMonth = 0;
                }
            }
        }
    }

    //回報事件
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        MainApplication application = (MainApplication) getContext().getApplicationContext();
        Tracker tracker = application.getTracker(MainApplication.TrackerType.APP_TRACKER);
        // A tap event is sent only for user selections and never for the automatic one in
        // buildLineData.
        if (!isProgrammaticSelection)
            tracker.send(new HitBuilders.EventBuilder()
                .setCategory("community_detail")
                .setAction("tap")
                .setLabel("community_detail_photo_trends")
                .build());
        // Index 0 holds the first data set's icons and index 1 the second's, swapped by
        // isBuildingLineFirst the same way the line colours are.
        int[] circleId = {isBuildingLineFirst ? R.drawable.ic_graph_dot_y : R.drawable.ic_graph_dot_g, isBuildingLineFirst ? R.drawable.ic_graph_dot_g : R.drawable.ic_graph_dot_y};
        int[] circleHighLiteId = {isBuildingLineFirst ? R.drawable.ic_graph_dot_y_on : R.drawable.ic_graph_dot_g_on, isBuildingLineFirst ? R.drawable.ic_graph_dot_g_on : R.drawable.ic_graph_dot_y_on};
        List<ILineDataSet> sets = this.getLineData().getDataSets();
        String currentSelected = "";
        double building = 0, district = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < districtCount; j++) {
                //重置兩條線的圖示為一般點
                sets.get(i).getEntryForIndex(j).setIcon(getResources().getDrawable(circleId[i]));
                if (sets.get(i).getEntryForIndex(j).getX() == e.getX()) {
                    sets.get(i).getEntryForIndex(j).setIcon(getResources().getDrawable(circleHighLiteId[i]));
                    if (i == 0) {
                        //代表第一條是buildline
                        if (isBuildingLineFirst)
                            building = sets.get(i).getEntryForIndex(j).getY();
                            //其他狀況值都是districtLine
                        else
                            district = sets.get(i).getEntryForIndex(j).getY();
                    } else {
                        if (isBuildingLineFirst)
                            district = sets.get(i).getEntryForIndex(j).getY();
                        else
                            building = sets.get(i).getEntryForIndex(j).getY();

                        // The date comes from the second set's matching point, via the key whose
                        // index equals its x; the Integer unboxes and compares numerically with
                        // the float. The key's year and month parts fill community_detail_date.
                        for (Object key : dateIndexMap.keySet()) {
                            if (dateIndexMap.get(key) == sets.get(i).getEntryForIndex(j).getX()) {
                                currentSelected = String.format(getResources().getString(R.string.community_detail_date), Integer.parseInt(key.toString().substring(0, 3)), Integer.parseInt(key.toString().substring(3, 5)));
                            }
                        }
                    }

                }
            }
        }
        invalidate();

        // The Handler posts to the looper of the calling thread.
        Handler handler = new Handler();
        // The automatic selection runs inside the constructor, before any listener can be set.
        // With no listener, the same values are offered once more a second later, so a listener
        // set right after construction still gets them.
        if (selectedListener != null)
            selectedListener.onLineChartSelected(building, district, currentSelected);
        else {
            String finalCurrentSelected = currentSelected;
            double finalBuilding = building;
            double finalDistrict = district;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //延遲一秒後再嘗試通知監聽者
                    if (selectedListener != null)
                        selectedListener.onLineChartSelected(finalBuilding, finalDistrict, finalCurrentSelected);
                }
            }, 1000);
        }
    }

    @Override
    public void onNothingSelected() {
        // Clearing the selection resets the marker arrow to 0 and reports zero values with a null
        // date.
        if (arrowPositionListener != null) {
            //設定marker中的箭頭
            arrowPositionListener.onArrowPositionChanged(0);
        }

        if (selectedListener != null) {
            selectedListener.onLineChartSelected(0, 0, null);
        }
    }

    public void setArrowPositionListener(ArrowPositionListener listener) {
        this.arrowPositionListener = listener;
    }

    public void setOnLineChartSelectedListener(SelectedListener listener) {
        this.selectedListener = listener;
    }

    public class ChartMarkerView extends MarkerView {
        public ChartMarkerView(Context context) {
            super(context, R.layout.view_line_chart_marker);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            super.refreshContent(e, highlight);
            // refreshContent runs each time the marker is drawn for a highlight, and getDrawX
            // gives the selected point's drawing x on the chart.
            if (arrowPositionListener != null) {
                //設定marker中的箭頭
                arrowPositionListener.onArrowPositionChanged(highlight.getDrawX());
            }
        }
    }
}
