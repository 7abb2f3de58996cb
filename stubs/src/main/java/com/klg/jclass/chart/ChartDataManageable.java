// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

public interface ChartDataManageable {
    ChartDataManager getChartDataManager();
}
