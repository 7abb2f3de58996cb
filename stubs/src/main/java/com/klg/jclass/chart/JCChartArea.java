// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

/** The plot area: the axes and the 3D look of a pie. */
public class JCChartArea {
    private final JCAxis xAxis = new JCAxis();
    private final JCAxis yAxis = new JCAxis();
    private int elevation;
    private int depth;

    public JCAxis getXAxis(int index) { return xAxis; }
    public JCAxis getYAxis(int index) { return yAxis; }
    public int getElevation() { return elevation; }
    public void setElevation(int e) { elevation = e; }
    public int getDepth() { return depth; }
    public void setDepth(int d) { depth = d; }
}
