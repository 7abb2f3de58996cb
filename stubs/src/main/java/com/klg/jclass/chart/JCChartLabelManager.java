// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

import java.util.ArrayList;
import java.util.List;

public class JCChartLabelManager {
    private final List labels = new ArrayList();

    public void addChartLabel(JCChartLabel label) { labels.add(label); }
    public void removeAllChartLabels() { labels.clear(); }
    public List getChartLabels() { return labels; }
}
