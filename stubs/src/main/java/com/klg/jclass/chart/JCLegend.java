// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

import javax.swing.JComponent;

/** The legend; the chart paints it, this holds its visibility and placement. */
public class JCLegend extends JComponent {
    private int orientation;
    private int anchor;

    public int getOrientation() { return orientation; }
    public void setOrientation(int o) { orientation = o; }
    public int getAnchor() { return anchor; }
    public void setAnchor(int a) { anchor = a; }
}
