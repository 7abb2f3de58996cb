/*
 * Builds the link properties step: a name text field and a description text area, each set as a
 * label and control pair in a grid. Each control is bound to a data attribute key, "name" or
 * "linkDescription", through an attribute object registered with addToAttributeList. Both inputs
 * reject the characters % and '. The name field becomes read-only when the panel's operation type
 * is 0. attrHasChanged passes changes on to the wizard listener when one is set.
 */
package com.dorvovan.zms.cz.service.config.dialogs.maplink.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAreaAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextArea;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.border.BevelBorder;

public class CZSMapLinkWizardConfigPanel extends CZConfigPanel {
    
    /**
     * Gives 4 pixels of space above and to the right of each component, and none on the left or
     * bottom.
     */
    private static final Insets INSETS =  new Insets(4, 0, 0, 4);
    
    private static final String PANEL_NAME_KEY = "PropertiesPanel";
    
    public CZSMapLinkWizardConfigPanel(Map applicability,int op,CZFWContext context, CZFWPanelContainer container){
        super(PANEL_NAME_KEY, "properties.mapLink", applicability, op, container, context);
    }

    protected void addAttributes() {


        final GridBagLayout layout = new GridBagLayout();
        setLayout(layout);

        final GridBagConstraints c = new GridBagConstraints();
        c.insets = INSETS;
        c.anchor = GridBagConstraints.WEST;
        
        int gridy = 0;

        final String nameStr = getString("Name");
        final CZFWTextField ntf = new CZFWTextField(30, 50);
        ntf.setInvalidCharString("%'");
        final CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), ntf, "", nameStr);
        
        // An operation type of 0 makes the name read-only; other values, such as the 1 passed by
        // the wizard, leave it editable.
        if (panelOperType == 0) {
        	ntf.setEditable(false);
        }

        add(new CZFWLabel(nameStr, false), c);
        // Labels go in column 0 and controls in column 1.
        c.gridx = 1;
        add(ntf, c);

        addToAttributeList(ta);
        gridy++;
        
        
        
        
        //Description label
        final String descStr = getString("Description");
        
        //Create the control
        final CZFWTextArea textArea = new CZFWTextArea(35, 5, 127);
        

        textArea.setInvalidCharString("%'");
        // The text area wraps long lines and gets a fixed lowered bevel border, with explicit
        // highlight and shadow colours.
        textArea.setLineWrap(true);
        final BevelBorder bevel = new BevelBorder(BevelBorder.LOWERED, new Color(239,239,239), new Color(115,109,99));
        textArea.setBorder(bevel);
        final CZFWTextAreaAttribute descAttr = new CZFWTextAreaAttribute(new ZString("linkDescription"), textArea, "", descStr);
        
        
      
        // Column 0 is set back here because the name control left gridx at 1.
        c.gridx = 0;
       
        add(new CZFWLabel(descStr, false), c);
        
        c.gridx = 1;
        
        add(textArea, c);

        addToAttributeList(descAttr);
        gridy++;

    }
    
    public void attrHasChanged(){
        // With no wizard listener set, a change is ignored.
        if (wizardListener != null) {
            //Notify the wizard that the data has changed
            wizardListener.dataHasChanged(this);
        }
    }

  
   
   
}
