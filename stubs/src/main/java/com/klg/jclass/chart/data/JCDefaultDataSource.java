// Stand-in for the JClass Chart data sources (com.klg.jclass.chart.data), which are not served:
// only the members the client calls.
package com.klg.jclass.chart.data;

/** Data source over x and y arrays. */
public class JCDefaultDataSource extends BaseDataSource {

    public JCDefaultDataSource() {
    }

    public JCDefaultDataSource(double[][] xvalues, double[][] yvalues, String[] pointLabels,
                               String[] seriesLabels, String name) {
        this.xvals = xvalues;
        this.yvals = yvalues;
        this.pointLabels = pointLabels;
        this.seriesLabels = seriesLabels;
        this.name = name;
    }

    /** Replaces the data and tells the listeners (event 13, reset). */
    public void setData(double[][] xvalues, double[][] yvalues) {
        this.xvals = xvalues;
        this.yvals = yvalues;
        fireChartDataEvent(13, 0, 0);
    }

    public void setSeriesLabels(String[] labels) { this.seriesLabels = labels; }
    public void setPointLabels(String[] labels) { this.pointLabels = labels; }
}
