// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

import java.util.ArrayList;
import java.util.List;

/** An axis: range (NaN while automatic), spacing, title and annotations. */
public class JCAxis {
    private double min = Double.NaN;
    private double max = Double.NaN;
    private double numSpacing;
    private double tickSpacing;
    private int annotationRotation;
    private JCAxisTitle title;
    private final List annotations = new ArrayList();

    public double getMin() { return Double.isNaN(min) ? 0 : min; }
    public void setMin(double v) { min = v; }
    public double getMax() { return max; }
    public void setMax(double v) { max = v; }
    public boolean isMinSet() { return !Double.isNaN(min); }
    public boolean isMaxSet() { return !Double.isNaN(max); }
    public double getNumSpacing() { return numSpacing; }
    public void setNumSpacing(double v) { numSpacing = v; }
    public double getTickSpacing() { return tickSpacing; }
    public void setTickSpacing(double v) { tickSpacing = v; }
    public int getAnnotationRotation() { return annotationRotation; }
    public void setAnnotationRotation(int r) { annotationRotation = r; }
    public JCAxisTitle getTitle() { return title; }
    public void setTitle(JCAxisTitle t) { title = t; }
    public List getAnnotationList() { return annotations; }
    public void addAnnotation(JCAnno a) { annotations.add(a); }
    public void removeAllAnnotations() { annotations.clear(); }
}
