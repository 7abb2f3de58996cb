/*
 * Lets the user pick a primary and a secondary physical on one device to form a line redundancy
 * pair. Two selection fields are rooted at the same Device. `getSecondaryPhysical` then marks the
 * chosen secondary for line redundancy provisioning and copies the primary's line group onto it,
 * while `getPrimaryPhysical` returns the primary selection unchanged.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JOptionPane;

public class CZSAddLineRedundancyPairPanel extends CZConfigPanel{

    protected CZSLineRedundancySelectionField primaryTree;
    protected CZSLineRedundancySelectionField secondaryTree;
    
    public CZSAddLineRedundancyPairPanel(Map attrList, 
                                      CZFWPanelContainer container,
                                      CZFWContext context) {
        // Hard-codes the op as 1 and takes the context from the caller.
        super("ManageLineRed", "properties.physical",  attrList, 1, container, context);                                            
    } 
    
    public boolean displayPanel() {
        return true;
    }
    
    /**
     * Replaces the framework layout with a two-row `GridBagLayout`, each row holding a label and a
     * selection field. `gridy` starts at `GridBagConstraints.RELATIVE` (-1), so the first
     * increment puts the primary row at 0 and the second puts the secondary row at 1.
     */
    protected void addAttributes() {
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(5, 5, 0, 5);
        c.gridx = 0;
        c.gridy++;
        
		// If the first selected object is not itself a Device, its parent Device is used, so both
		// trees browse the whole device whatever was selected.
		CZFWBaseObject devObj = context.getFirst();		
		if (!devObj.getSuperType().equals("Device")) {
			devObj = context.getFirst().getParentInstance("Device");
		}
        
        
        primaryTree = new CZSLineRedundancySelectionField( getContainer().getParentDialog(), 5, 10, 13,100, devObj, "Select Primary Physical");
        add( new CZFWLabel("Select Primary Physical",false), c);
        c.gridx++;
        add( primaryTree, c);

        c.gridx = 0;
        c.gridy++;
        secondaryTree = new CZSLineRedundancySelectionField( getContainer().getParentDialog(), 5, 10, 13,100, devObj, "Select Secondary Physical" );
        add( new CZFWLabel("Select Secondary Physical",false), c);
        c.gridx++;
        add( secondaryTree, c);
    }


    /**
     * Fills in the secondary as a side effect: it sets the provisioning and secondary flags and
     * copies the primary's line group id and key. It needs both selections. If either is null it
     * shows a message box over this panel and returns null without changing anything.
     */
    public CSPhysicalData getSecondaryPhysical(){
        CSPhysicalData secondaryPhy = (CSPhysicalData)secondaryTree.getSelectedData();
        CSPhysicalData primaryPhy = (CSPhysicalData)primaryTree.getSelectedData();

        if( primaryPhy != null && secondaryPhy != null ){
            secondaryPhy.setActionProvisionLineRedundancy( true );
            secondaryPhy.setLineRedIsSecondaryFlag( true );

            //copy the primary physical's line group to the secondary
            secondaryPhy.setLineGroupId(primaryPhy.getLineGroupId().getCurrentValue());
            secondaryPhy.setLineGroupKey(primaryPhy.getLineGroupKey().getCurrentValue());

            return secondaryPhy;
        }
        else{
            JOptionPane.showMessageDialog(this, "Both primary and secondary physicals must be selected.");
            return null;
        }
    }
    
    public CSPhysicalData getPrimaryPhysical(){
        return (CSPhysicalData)primaryTree.getSelectedData();
    }
}
