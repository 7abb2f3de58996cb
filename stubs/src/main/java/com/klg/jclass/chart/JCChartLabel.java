// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

/** A text label attached to a data point; dwell labels show as tool tips. */
public class JCChartLabel {
    private String text;
    private int attachMethod;
    private JCDataIndex dataIndex;
    private boolean dwellLabel;

    public JCChartLabel(String text) { this.text = text; }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public int getAttachMethod() { return attachMethod; }
    public void setAttachMethod(int m) { attachMethod = m; }
    public JCDataIndex getDataIndex() { return dataIndex; }
    public void setDataIndex(JCDataIndex i) { dataIndex = i; }
    public boolean isDwellLabel() { return dwellLabel; }
    public void setDwellLabel(boolean b) { dwellLabel = b; }
}
