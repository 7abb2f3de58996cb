// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

import java.awt.Color;

/** Colour of a series. */
public class JCChartStyle {
    private Color fillColor;
    private Color lineColor;

    public JCChartStyle(Color color) {
        fillColor = color;
        lineColor = color;
    }

    public Color getFillColor() { return fillColor; }
    public void setFillColor(Color c) { fillColor = c; }
    public Color getLineColor() { return lineColor; }
    public void setLineColor(Color c) { lineColor = c; }
}
