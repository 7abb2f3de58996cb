// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

import java.awt.Color;

/** One series of a data view: its index in the data source, its label and style. */
public class ChartDataViewSeries {
    private static final Color[] PALETTE = { Color.blue, Color.red, Color.green.darker(), Color.orange,
        Color.magenta, Color.cyan.darker(), Color.pink, Color.gray, Color.yellow.darker(), Color.black };

    private final ChartDataView view;
    private int index;
    private String label;
    private final JCChartStyle style;
    private boolean visible = true;

    public ChartDataViewSeries(ChartDataView view, int index) {
        this.view = view;
        this.index = index;
        style = new JCChartStyle(PALETTE[index % PALETTE.length]);
        String[] labels = view.getSeriesLabels();
        label = (labels != null && index < labels.length) ? labels[index] : ("Series " + (index + 1));
    }

    public ChartDataView getParent() { return view; }
    public int getIndex() { return index; }
    void setIndex(int index) { this.index = index; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; view.changed(); }
    public JCChartStyle getStyle() { return style; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; view.changed(); }

    public double[] getX() {
        ChartDataModel m = view.getDataSource();
        return (m == null || index >= m.getNumSeries()) ? new double[0] : m.getXSeries(index);
    }

    public double[] getY() {
        ChartDataModel m = view.getDataSource();
        return (m == null || index >= m.getNumSeries()) ? new double[0] : m.getYSeries(index);
    }

    public double getY(int point) {
        double[] y = getY();
        return point < y.length ? y[point] : 0;
    }

    public double getX(int point) {
        double[] x = getX();
        return point < x.length ? x[point] : point;
    }
}
