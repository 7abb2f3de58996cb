package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeRfSubscriberAddWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSOnuPhysicalSelectionCheckBoxTree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Lets the user tick ONU physicals of a device in a check-box tree. Each ticked GPON ONU becomes
 * one RF subscriber record in getVectorOfSelectedOnus.
 */
public class CZSDynOmciCpeRfSubscriberOnuSelectionPanel extends CZConfigPanel {
    private final TitledBorder titleBorder;
    private CZFWBaseDevice device;
    private CZSOnuPhysicalSelectionCheckBoxTree cbtree;
    private CZSTrafficContainerTemplateTreeSelector tcSelection;

    /**
     * Constructor
     * 
     * @param applicabilityMap applicability table
     * @param op operation type
     * @param aPanelContainer container this panel is part of.
     * @param aDevice device whose physicals are shown
     */
    public CZSDynOmciCpeRfSubscriberOnuSelectionPanel(Map applicabilityMap, int op, CZFWPanelContainer aPanelContainer, CZFWBaseDevice aDevice) {
        // The layout is built in the constructor through addAttrs, not by the framework;
        // addAttributes is empty.
        super("OnuSelectionPanel", "properties.dynOmci", applicabilityMap, op, aPanelContainer);
        device = aDevice;
        titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), "ONU Selection Panel");
        setBorder(titleBorder);
        addAttrs();

    }

    protected String getPanelTitle() {
        return "ONU Selection Panel";
    }

    protected void addAttributes() {
        // We will do nothing with this parent - not going through the
        // properties file.
    }

    public boolean displayIfNoAttributes() {
        return true;
    }
    
    protected boolean initializeSize() {
        // We will do custom resizing, thank you very much.
        return false;
    } 
    
    private JPanel createSelectPhysicalPanel() {
        JPanel panel = new JPanel(new BorderLayout());

        // The tree needs the device passed to the constructor, so this must run after device is
        // set.
        cbtree = new CZSOnuPhysicalSelectionCheckBoxTree(getContainer(), device);
        cbtree.initialize();

        JPanel attrPanel = new JPanel();
        new CZFWAttributeLayout(attrPanel);

        // Place the attributes in the top panel and the tree in the
        // center.

        // The top panel gets a small border around the attributes.
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.add(Box.createHorizontalStrut(4));
        // Caps the attribute panel at its preferred size so the X-axis BoxLayout does not stretch
        // it.
        attrPanel.setMaximumSize(attrPanel.getPreferredSize());
        topPanel.add(attrPanel);
        topPanel.setBorder(new EmptyBorder(4, 0, 8, 4));

        JPanel treePanel = new JPanel();
        treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
        JLabel treeLabel = new JLabel("Select Physicals");
        treeLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        treePanel.add(treeLabel);
        treePanel.add(Box.createVerticalStrut(4));
        cbtree.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        treePanel.add(cbtree);

        panel.add(treePanel, BorderLayout.CENTER);
        panel.add(topPanel, BorderLayout.NORTH);

        return panel;
    }

    /**
     * Adds the attributes
     * <P>
     * 
     * The addAttrs method adds attributes and any other items that belong on
     * the panel to the panel
     */
    protected void addAttrs() {

        setLayout(new BorderLayout(5, 5));

        // Create the select physical panel
        JPanel selectPhy = createSelectPhysicalPanel();

        add(selectPhy, BorderLayout.CENTER);

        // Fixed 375x300 size, because initializeSize returns false.
        this.setMinimumSize(new Dimension(375, 300));
        this.setPreferredSize(new Dimension(375, 300));
    }

    /**
     * Check for invalid or missing values before performing an OK command
     * 
     * @return - true if the values are valid and at least one ONU is selected,
     * otherwise false with the errors added to the error list
     */
    public boolean validateAttrs() {

        // Clears earlier errors so a failed check reports only the current problems.
        clearErrorList();

        if (!super.validateAttrs()) {
            return false;
        }
        else {
			// Only GponOnu_Physical objects count; other selected nodes such as OLTs or ports are
			// ignored.
			final Vector selectedObjects = cbtree.getSelectedObjects();
			int onuCount = 0;

			final Iterator it = selectedObjects.iterator();
			while (it.hasNext()) {
				final Object obj = it.next();
				if (obj instanceof CZFWPhysical) {
					final String objType = ((CZFWPhysical) obj).getType();
					if (objType.equals("GponOnu_Physical"))
						onuCount++;
				}
			}

			// At least one ONU is required, and the error text is shown to the user.
			if (onuCount == 0) {
				addErrorToList("ONU must be selected for addition of RF subscriber profile.");
				return false;
			}
			else {
	        	return true;
			}
        }
    }

    protected boolean checkTraffContainerExist() {
        if (cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null) {
            // tcSelection is only ever set to null here, so this throws NullPointerException
            // whenever an OltOnu_Physical is selected.
            if (tcSelection.isClear()) {
                
            	return false;
            }

        }
        
        return true;
    }

    /**
     * Method to check if there are any OLT ports selected.
     */
    protected boolean anyOltPortsSelected() {
        
        Vector list = cbtree.getSelectedObjects();
        CZFWBaseObject obj;
        if (list != null) {
            for (Enumeration enumer = list.elements(); enumer.hasMoreElements(); ) {
                obj = ((CZFWBaseObject) enumer.nextElement());
                // Every selected object must be a CZFWBaseObject or the cast throws. A null list
                // returns false.
                if (obj.getObjectType().equals("OltOnu_Physical"))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * Returns true if more than one physical other than a GPON OLT is selected.
     */
    protected boolean isMultiplePortsSelected() {
    	Vector list = cbtree.getSelectedObjects();
    	CZFWBaseObject obj;
    	int portsSelectionCount = 0;
    	
    	if (list != null) {
    		for (Enumeration enumer = list.elements(); enumer.hasMoreElements();)
    		{
    			obj = ((CZFWBaseObject) enumer.nextElement());
    			// GPON OLT physicals do not count. The loop returns as soon as a second qualifying
    			// physical is found.
    			if ((obj instanceof CZFWBasePhysical) && (!obj.getType().equals("GponOlt_Physical"))) {
    				portsSelectionCount++;
    				if (portsSelectionCount > 1) {
    					return true;
    				}
    			}
    		}
    	}
    	return false;
	}
	

    /**
     * Dispose method
     */
    public void dispose() {

        // Both children are nulled after dispose so a second call does nothing.
        if (cbtree != null) {
            cbtree.dispose();
            cbtree = null;
        }

        if (tcSelection != null) {
            tcSelection.dispose();
            tcSelection = null;
        }

        device = null;
        super.dispose();
    }

    /**
     * Builds RF subscriber data for each selected GPON ONU physical.
     */
    public Vector getVectorOfSelectedOnus() {
    	Vector onuDataVector = new Vector();
    	Vector list = cbtree.getSelectedObjects();
    	
    	final CZSDynOmciCpeRfSubscriberAddWizardDialog dialog = (CZSDynOmciCpeRfSubscriberAddWizardDialog) getContainer().getParentDialog();
    	
    	if (list != null) {
    		for (final Enumeration enumer = list.elements(); enumer.hasMoreElements();) {
    			final CZFWBaseObject obj = ((CZFWBaseObject) enumer.nextElement());
    			
    			if ((obj instanceof CZFWBasePhysical)
    					&& (obj.getData() instanceof CSGponOnuPhysicalData)) {
    				// A new data object is created for each ONU, so records never share state.
    				final CSDynOmciCpeRfSubscriberData rfSubData = (CSDynOmciCpeRfSubscriberData)dialog.createFakeData();
    				final CSGponOnuPhysicalData phyData = (CSGponOnuPhysicalData) obj.getData();
    				rfSubData.setPhyPort(phyData);
    				onuDataVector.add(rfSubData);
    			}
    		}
    	}
    	
        return onuDataVector;
    }
}
