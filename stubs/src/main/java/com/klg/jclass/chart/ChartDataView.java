// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a chart: a data source, the series shown from it, the chart type
 * (0 plot, 11 pie, other bar) and the x and y axes.
 */
public class ChartDataView implements ChartDataListener {
    private final JCChart chart;
    private ChartDataModel dataSource;
    private final List series = new ArrayList();
    private int chartType;
    private boolean autoLabel;
    private boolean fastUpdate;
    private Object pieFormat;

    public ChartDataView(JCChart chart, int chartType) {
        this.chart = chart;
        this.chartType = chartType;
    }

    public ChartDataModel getDataSource() { return dataSource; }

    /** Shows the source; one series is made for each series it holds. */
    public void setDataSource(ChartDataModel source) {
        if (dataSource instanceof ChartDataManageable)
            ((ChartDataManageable) dataSource).getChartDataManager().removeChartDataListener(this);
        dataSource = source;
        series.clear();
        if (source != null) {
            for (int i = 0; i < source.getNumSeries(); i++) series.add(new ChartDataViewSeries(this, i));
            if (source instanceof ChartDataManageable)
                ((ChartDataManageable) source).getChartDataManager().addChartDataListener(this);
        }
        changed();
    }

    public void chartDataChange(ChartDataEvent event) {
        changed();
    }

    String[] getSeriesLabels() {
        return (dataSource instanceof LabelledChartDataModel)
            ? ((LabelledChartDataModel) dataSource).getSeriesLabels() : null;
    }

    public List getSeries() { return series; }

    public int getNumSeries() { return series.size(); }

    public ChartDataViewSeries getSeries(int index) { return (ChartDataViewSeries) series.get(index); }

    public int getSeriesIndex(ChartDataViewSeries s) { return series.indexOf(s); }

    public void removeSeries(int index) {
        series.remove(index);
        changed();
    }

    public ChartDataViewSeries addSeries(int index) {
        ChartDataViewSeries s = new ChartDataViewSeries(this, index);
        series.add(s);
        changed();
        return s;
    }

    public int getChartType() { return chartType; }
    public void setChartType(int type) { chartType = type; changed(); }

    public Object getChartFormat(int type) {
        if (type == JCChart.PIE) {
            if (pieFormat == null) pieFormat = new JCPieChartFormat();
            return pieFormat;
        }
        return null;
    }

    public boolean getAutoLabel() { return autoLabel; }
    public void setAutoLabel(boolean autoLabel) { this.autoLabel = autoLabel; }
    public boolean getFastUpdate() { return fastUpdate; }
    public void setFastUpdate(boolean fastUpdate) { this.fastUpdate = fastUpdate; }

    public JCAxis getXAxis() { return chart.getChartArea().getXAxis(0); }
    public JCAxis getYAxis() { return chart.getChartArea().getYAxis(0); }

    void changed() {
        if (chart != null) chart.repaint();
    }
}
