package com.dorvovan.zms.cz.service.config.dialogs.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Provides a textbox area that can be updated with status messages
 */
public class CZSProgressPanel extends CZFWBasePanel {
    /**
     * Construct the CZSProgressPanel from the given context.
     * @param context the context for this panel
     */
    public CZSProgressPanel(CZFWContext context) {
        super("");
        setup();
    }
    
    /**
     * Does nothing
     */
    public void processServerResponse(BaseData data) {
    }
    
    /**
     * Tests to see if the panel is valid for the current object
     * @param objectType the object type to test for
     * @return true if panel is valid for the given object type.  False 
     * otherwise
     */
    public boolean isAValidPanelType(String objectType) {
        // Valid for every object type.
        return true;
    }
    
    /**
     * Appends the given progress message to the panel text box.  If the line
     * is too long to display within the text area, the line will continue on
     * a fresh line.
     * @param progress the message to append to the panel
     */
    public void updateProgress(String progress) {
        // Each message is surrounded by newlines, so consecutive messages are separated by a blank
        // line.
        text.append("\n");
        text.append(progress);
        text.append("\n");
    }
    
    /**
     * Does nothing
     */
    protected void addAttributes() {
    }
   
    private void setup() {
        setLayout(new BorderLayout());
        // The viewport initially holds the text field as it was before setup, and is then given
        // the new area.
        JScrollPane sp = new JScrollPane(20, 30);
        sp.getViewport().add(text);
        // Word wrap with line wrap makes long messages continue on a fresh line instead of
        // scrolling sideways.
        text = new JTextArea();
        text.setWrapStyleWord(true);
        sp.getViewport().add(text);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setAutoscrolls(true);
        add(sp, BorderLayout.CENTER);
        setPreferredSize(new Dimension(200, 200));
        setSize(new Dimension(200, 200));
    }
 
    private JTextArea text;
}
