// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

/** A point of a series. */
public class JCDataIndex {
    private final int point;
    private final ChartDataViewSeries series;

    public JCDataIndex(int point, ChartDataViewSeries series) {
        this.point = point;
        this.series = series;
    }

    public int getPoint() { return point; }
    public ChartDataViewSeries getSeries() { return series; }
}
