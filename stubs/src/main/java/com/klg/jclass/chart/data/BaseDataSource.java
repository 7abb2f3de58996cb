// Stand-in for the JClass Chart data sources (com.klg.jclass.chart.data), which are not served:
// only the members the client calls.
package com.klg.jclass.chart.data;

import com.klg.jclass.chart.ChartDataManageable;
import com.klg.jclass.chart.ChartDataManager;
import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.ChartDataSupport;
import com.klg.jclass.chart.LabelledChartDataModel;

/** A data source held in arrays, with labels and change events. */
public class BaseDataSource implements ChartDataModel, LabelledChartDataModel, ChartDataManageable {
    protected double[][] xvals;
    protected double[][] yvals;
    protected String[] pointLabels;
    protected String[] seriesLabels;
    protected String name;
    private final ChartDataSupport support = new ChartDataSupport(this);

    public int getNumSeries() { return yvals == null ? 0 : yvals.length; }

    /** Series share the first x row when the source holds only one. */
    public double[] getXSeries(int index) {
        if (xvals == null || xvals.length == 0) return new double[0];
        return xvals[Math.min(index, xvals.length - 1)];
    }

    public double[] getYSeries(int index) { return yvals[index]; }
    public String[] getPointLabels() { return pointLabels; }
    public String[] getSeriesLabels() { return seriesLabels; }
    public String getDataSourceName() { return name; }
    public void setName(String name) { this.name = name; }
    public ChartDataManager getChartDataManager() { return support; }

    public void fireChartDataEvent(int type, int seriesIndex, int pointIndex) {
        support.fireChartDataEvent(type, seriesIndex, pointIndex);
    }
}
