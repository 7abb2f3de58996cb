// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

/** Annotation (ticks and labels) of an axis: start, increment and label settings. */
public class JCAnno {
    private boolean drawLabels = true;
    private int precision;
    private double startValue;
    private double incrementValue;
    private int innerExtent;
    private int outerExtent;
    private int labelExtent;

    public boolean getDrawLabels() { return drawLabels; }
    public void setDrawLabels(boolean b) { drawLabels = b; }
    public int getPrecision() { return precision; }
    public void setPrecision(int p) { precision = p; }
    public double getStartValue() { return startValue; }
    public void setStartValue(double v) { startValue = v; }
    public double getIncrementValue() { return incrementValue; }
    public void setIncrementValue(double v) { incrementValue = v; }
    public int getInnerExtent() { return innerExtent; }
    public void setInnerExtent(int v) { innerExtent = v; }
    public int getOuterExtent() { return outerExtent; }
    public void setOuterExtent(int v) { outerExtent = v; }
    public int getLabelExtent() { return labelExtent; }
    public void setLabelExtent(int v) { labelExtent = v; }
}
