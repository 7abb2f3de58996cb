// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

import java.util.EventObject;

/** Tells chart data listeners that the data of a source changed. */
public class ChartDataEvent extends EventObject {
    private final int type;
    private final int seriesIndex;
    private final int pointIndex;

    public ChartDataEvent(Object source, int type, int seriesIndex, int pointIndex) {
        super(source);
        this.type = type;
        this.seriesIndex = seriesIndex;
        this.pointIndex = pointIndex;
    }

    public int getType() { return type; }
    public int getSeriesIndex() { return seriesIndex; }
    public int getPointIndex() { return pointIndex; }
}
