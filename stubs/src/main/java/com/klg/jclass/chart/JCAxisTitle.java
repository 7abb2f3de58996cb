// Stand-in for the JClass Chart library (com.klg.jclass.chart), which is not served: a plain
// chart renderer with only the members the client calls.
package com.klg.jclass.chart;

public class JCAxisTitle {
    private String text;
    public JCAxisTitle(String text) { this.text = text; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
