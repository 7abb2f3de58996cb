/*
 * Asks whether to add an item with a wizard or in advanced mode, and offers a don't-ask-again box.
 * Callers read the answers through useWizard and dontAsk.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.operators.panels;

import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

public class CZUserWizardPreferencesPanel extends CZFWBasePanel {
    
    
    private CZFWRadioButtonGroup rb;
    private CZFWCheckBox cb;
    
    
    public CZUserWizardPreferencesPanel() {
        addAttributes();
        setSize(300, 300);
    }
    protected void addAttributes() {

        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();

        c.gridx = 0;
        c.gridy = 0;
        
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), "Add Using Wizard");
        ht.put(new Integer(2), "Add Using Advanced Mode");
        
        rb = new CZFWRadioButtonGroup(ht, CZFWRadioButtonGroup.Y_AXIS);
        rb.setBorder(null);
        // Advanced mode, key 2, is selected by default.
        rb.setValueAsSelected("2");
        add (rb, c);
        
        c.insets = new Insets(10, 0, 0, 0);
        cb = new CZFWCheckBox("1", "2", "Don't ask me this again", "Don't ask me this again");
        // Row 1 is left empty, and the 10-pixel top inset separates the check box from the choices
        // above it.
        c.gridy = 2;
        add (cb, c);
    }
    
    public boolean dontAsk() {
        return cb.isSelected();
    }
    
    public boolean useWizard() {
        // Key 1 is the wizard choice, so any other selection returns false.
        return (rb.getSelectedValue().equals("1"));
    }
    
    protected String getResBundlePath() {
        return "com.dorvovan.zms.cz.service.admin.";
    }
}
