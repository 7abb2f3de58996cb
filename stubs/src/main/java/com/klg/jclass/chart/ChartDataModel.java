// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

/** Series of x and y values. */
public interface ChartDataModel {
    int getNumSeries();
    double[] getXSeries(int index);
    double[] getYSeries(int index);
}
