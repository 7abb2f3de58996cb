/*
 * Lets the user tick objects in a check-box tree built for one device and turns each ticked GPON
 * ONU physical into a fresh ETH subscriber data object for the add wizard. The constructor stores
 * the device and then builds the layout through addAttrs, which creates the tree; every later
 * method reads cbtree, so they all depend on that construction order. validateAttrs only passes
 * when at least one GponOnu_Physical is ticked. getVectorOfSelectedOnus asks the parent wizard
 * dialog for one data template per ONU and binds it to that ONU's physical data. dispose releases
 * the tree and the traffic-container selector and drops the device.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeEthSubscriberAddWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSOnuPhysicalSelectionCheckBoxTree;

import java.awt.BorderLayout;
import java.awt.Component;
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

public class CZSDynOmciCpeEthSubscriberOnuSelectionPanel extends CZConfigPanel {
	
	private final TitledBorder titleBorder;
	private CZFWBaseDevice device;
	private CZSOnuPhysicalSelectionCheckBoxTree cbtree;
	private CZSTrafficContainerTemplateTreeSelector tcSelection;
	
	public CZSDynOmciCpeEthSubscriberOnuSelectionPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice aDevice) {
		super("OnuSelectionPanel", "properties.dynOmci", applicability, op, container);
		device = aDevice;
		// device is assigned before addAttrs runs because createSelectPhysicalPanel passes it to
		// the tree.
		titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), "ONU Selection Panel");
		setBorder(titleBorder);
		addAttrs();
	}
	
	protected String getPanelTitle() {
		return "ONU Selection Panel";
	}

	@Override
	protected void addAttributes() {
		// no Attributes
	}

	@Override
	public boolean displayIfNoAttributes() {
		return true;
	}
	
	@Override
	protected boolean initializeSize() {
		return false;
	}
	
	private JPanel createSelectPhysicalPanel() {
		
    	// The tree is created and initialized here, so cbtree stays null until addAttrs has been
    	// called.
    	JPanel panel = new JPanel(new BorderLayout());
    	cbtree = new CZSOnuPhysicalSelectionCheckBoxTree(getContainer(), device);
    	cbtree.initialize();
		JPanel attrPanel = new JPanel();
		CZFWAttributeLayout layout = new CZFWAttributeLayout(attrPanel);
		JPanel topPanel = new JPanel();
		topPanel.setLayout( new BoxLayout( topPanel, BoxLayout.X_AXIS ) );
		topPanel.add(Box.createHorizontalStrut(4));
		// Capping the maximum size at the preferred size keeps the X-axis BoxLayout from
		// stretching attrPanel across the whole row.
		attrPanel.setMaximumSize(attrPanel.getPreferredSize());
		topPanel.add(attrPanel);
		topPanel.setBorder(new EmptyBorder(4,0,8,4));       
    	JPanel treePanel = new JPanel();
    	treePanel.setLayout( new BoxLayout( treePanel, BoxLayout.Y_AXIS ) );
    	JLabel treeLabel = new JLabel("Select Physicals");
    	treeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    	treePanel.add(treeLabel);
    	treePanel.add(Box.createVerticalStrut(4));
    	cbtree.setAlignmentX(Component.LEFT_ALIGNMENT);
    	treePanel.add(cbtree);    	
    	panel.add(treePanel, BorderLayout.CENTER);
		panel.add(topPanel,BorderLayout.NORTH);

    	return panel;
	}

	protected void addAttrs() {
		// Fixing both minimum and preferred size at 375x300 gives the panel its size here, while
		// initializeSize returns false.
		setLayout(new BorderLayout(5, 5));
		JPanel selectPhy = createSelectPhysicalPanel();
		add(selectPhy, BorderLayout.CENTER);
		
		setMinimumSize(new Dimension(375, 300));
		setPreferredSize(new Dimension(375, 300));
	}
	
	public boolean validateAttrs(){
		// The error list is cleared before the base checks so messages from an earlier run do not
		// remain.
		clearErrorList();
		if (!super.validateAttrs())
			return false;
		// Only CZFWPhysical entries whose type is GponOnu_Physical are counted; for example, a
		// selection holding just an OLT counts 0 and fails with the error below.
		Vector selectedObjects = cbtree.getSelectedObjects();
		int onuCount = 0;
		for (Iterator it = selectedObjects.iterator(); it.hasNext();) {
			Object obj = it.next();
			if(obj instanceof CZFWPhysical) {
				String objType = ((CZFWPhysical)obj).getType();
				if(objType.equals("GponOnu_Physical")) {
					onuCount++;
				}
			}
		}
		if(onuCount == 0) {
			addErrorToList("ONU must be selected for addition of ETH subscriber profile.");
			return false;
		}
		return true;
	}
	
	
	protected boolean checkTraffContainerExist() {
		// Returns false only when an OltOnu_Physical is selected and the traffic-container
		// selector is clear; in every other case it returns true.
		if (cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null) {
			if (tcSelection.isClear() == true){				
				return false;
			}else {				
				return true;
			}
		}
		return true;	
	}

	/**
	 *  Returns true if any selected object is an OLT ONU physical
	 */
	protected boolean anyOltPortsSelected(){
		Vector list = cbtree.getSelectedObjects();
		if(list != null){
			Enumeration enumer = list.elements();
			while(enumer.hasMoreElements()){
				// Each selected element is cast to CZFWBaseObject, so the tree must return only
				// such objects.
				CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
				if (obj.getObjectType().equals("OltOnu_Physical"))
				 	return true;
			}
		}
		return false;
	}
	
	protected boolean isMultiplePortsSelected(){
		Vector list = cbtree.getSelectedObjects();
		int portsSelectionCount = 0;
		if(list != null){
			Enumeration enumer = list.elements();
			while(enumer.hasMoreElements()){
				CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
				// Counts CZFWBasePhysical entries other than GponOlt_Physical and stops at the
				// second one; for example, an OLT plus one ONU counts 1 and gives false, while two
				// ONUs give true.
				if (obj instanceof CZFWBasePhysical && !obj.getType().equals("GponOlt_Physical")){
					portsSelectionCount++;
					if (portsSelectionCount > 1)
						return true;
				}
				
			}
		}
		return false;
	}
	
	public void dispose(){
		// Each child is disposed and its field nulled before super.dispose, so a second call skips
		// them.
		if (cbtree != null){
			cbtree.dispose();
			cbtree = null;
		}
		if (tcSelection != null){
			tcSelection.dispose();
			tcSelection = null;
		}		
		device = null;
		super.dispose();
	}

	/**
	 * returns a Vector of ETH subscriber data, one per selected ONU
	 */
	public Vector getVectorOfSelectedOnus() {
		Vector onuDataVector = new Vector();
		Vector list = cbtree.getSelectedObjects();
		// The cast needs the container's parent dialog to be the ETH subscriber add wizard.
		CZSDynOmciCpeEthSubscriberAddWizardDialog dialog = ((CZSDynOmciCpeEthSubscriberAddWizardDialog)getContainer().getParentDialog());
		if(list != null){
			Enumeration enumer = list.elements();
			while(enumer.hasMoreElements()){
				CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
				if (obj instanceof CZFWBasePhysical){
					// The filter uses the type of the object's data rather than a type string, so
					// any physical whose data is CSGponOnuPhysicalData is included.
					if (obj.getData() instanceof CSGponOnuPhysicalData) {
						// A new data object comes from the dialog for each ONU, so no two entries
						// share an instance; an empty or null selection yields an empty vector.
						CSDynOmciCpeEthSubscriberData ethSubData = (CSDynOmciCpeEthSubscriberData) dialog.createFakeData();
						CSGponOnuPhysicalData phyData = (CSGponOnuPhysicalData) obj.getData();
						ethSubData.setPhyPort(phyData);				
						onuDataVector.add(ethSubData);
					}
				}
			}
		}
		return onuDataVector;
	}
}
