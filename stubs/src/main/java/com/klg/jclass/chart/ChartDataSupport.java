// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

import java.util.ArrayList;
import java.util.List;

/** Keeps the listeners of a data source and sends them its events. */
public class ChartDataSupport implements ChartDataManager {
    private final Object source;
    private final List listeners = new ArrayList();

    public ChartDataSupport(Object source) {
        this.source = source;
    }

    public synchronized void addChartDataListener(ChartDataListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeChartDataListener(ChartDataListener listener) {
        listeners.remove(listener);
    }

    public void fireChartDataEvent(int type, int seriesIndex, int pointIndex) {
        ChartDataEvent event = new ChartDataEvent(source, type, seriesIndex, pointIndex);
        Object[] ls;
        synchronized (this) { ls = listeners.toArray(); }
        for (int i = 0; i < ls.length; i++) ((ChartDataListener) ls[i]).chartDataChange(event);
    }
}
