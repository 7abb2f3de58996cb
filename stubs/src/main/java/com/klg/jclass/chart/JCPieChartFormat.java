// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

/** Pie settings: the angle of the first slice. */
public class JCPieChartFormat {
    private int startAngle;
    public int getStartAngle() { return startAngle; }
    public void setStartAngle(int angle) { startAngle = angle; }
}
