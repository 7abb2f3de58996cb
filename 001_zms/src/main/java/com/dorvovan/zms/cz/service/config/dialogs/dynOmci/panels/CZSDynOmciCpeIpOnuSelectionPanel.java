/*
 * Provides the ONU picking step of the CPE IP add wizard. It shows a checkbox tree of the given
 * device's physicals, checks that at least one GPON ONU is ticked, and turns the ticked ONUs into
 * one CSDynOmciCpeIpData each. The constructor stores the device, sets the titled border and calls
 * addAttrs, which builds the tree. Every method that reads cbtree therefore relies on construction
 * having finished and dispose not having run. addAttributes is empty, so the content comes from
 * the Swing layout rather than framework attributes, and displayIfNoAttributes answers true.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeIpAddWizardDialog;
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

/**
 * <code>CZSDynOmciCpeIpOnuSelectionPanel</code> class generates Onu selection panel containing a physical tree selector.
 *
 */
public class CZSDynOmciCpeIpOnuSelectionPanel  extends CZConfigPanel{

	/**
	 * Assigned once in the constructor and installed as this panel's border.
	 */
	private final TitledBorder titleBorder;
	
	/**
	 * Device whose physicals the tree lists; cleared by dispose.
	 */
	private CZFWBaseDevice device;
	/**
	 * Created in createSelectPhysicalPanel and set to null by dispose.
	 */
	private CZSOnuPhysicalSelectionCheckBoxTree cbtree;

	private CZSTrafficContainerTemplateTreeSelector tcSelection;
	
	public CZSDynOmciCpeIpOnuSelectionPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice aDevice) {
		
		super("OnuSelectionPanel", "properties.dynOmci", applicability, op, container);
		
		// Must be set before addAttrs runs, because createSelectPhysicalPanel hands this device to
		// the tree.
		device = aDevice;
		
		titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), "ONU Selection Panel");
		setBorder(titleBorder);
		// Builds the Swing content directly, since addAttributes contributes nothing.
		addAttrs();
	}
	
	protected String getPanelTitle() {
		return "ONU Selection Panel";
	}

	protected void addAttributes() {
	}
	
	public boolean displayIfNoAttributes() {
		
		return true;
	}
	
	/**
	 * Returns false; addAttrs sets both the minimum and preferred size to 375 by 300 itself.
	 */
	protected boolean initializeSize() {
		
		return false;
	}
	
	private JPanel createSelectPhysicalPanel() {
		
		JPanel panel = new JPanel(new BorderLayout());
		cbtree = new CZSOnuPhysicalSelectionCheckBoxTree(getContainer(), device);
		// The tree is initialized before it is placed in the layout or queried.
		cbtree.initialize();
		
		JPanel attrPanel = new JPanel();
		new CZFWAttributeLayout(attrPanel);
		
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
		topPanel.add(Box.createHorizontalStrut(4));
		
		// BoxLayout stretches a child only up to its maximum size, so capping it at the preferred
		// size keeps attrPanel from widening.
		attrPanel.setMaximumSize(attrPanel.getPreferredSize());
		topPanel.add(attrPanel);
		topPanel.setBorder(new EmptyBorder(4, 0, 8, 4));

		JPanel treePanel = new JPanel();
		treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
		
		JLabel treeLabel = new JLabel("Select Physicals");
		treeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		treePanel.add(treeLabel);
		
	    treePanel.add(Box.createVerticalStrut(4));
	    cbtree.setAlignmentX(Component.LEFT_ALIGNMENT);
	    treePanel.add(cbtree);
	    
		// The tree panel in CENTER takes the remaining space, and the top strip sits above it in
		// NORTH.
		panel.add(treePanel, BorderLayout.CENTER);
		panel.add(topPanel, BorderLayout.NORTH);
		
		return panel;
	}

	protected void addAttrs(){
		
		setLayout(new BorderLayout(5, 5));
		
		JPanel selectPhy = createSelectPhysicalPanel();
		add(selectPhy, BorderLayout.CENTER);
		setMinimumSize(new Dimension(375, 300));
		setPreferredSize(new Dimension(375, 300));
	}
	
	public boolean validateAttrs() {
		
		// Cleared first so messages from an earlier validation attempt are not reported again.
		clearErrorList();
				
		if (!super.validateAttrs()) {
			return false;
		}
	
		// Only CZFWPhysical objects whose type is "GponOnu_Physical" are counted, and other ticked
		// nodes are ignored. For example, ticking one port and two ONUs gives onuCount 2 and
		// passes.
		Vector selectedObjects = cbtree.getSelectedObjects();
		
		int onuCount = 0;
		Iterator it = selectedObjects.iterator();
		while (it.hasNext()){
			
			Object obj = it.next();
			
			if ( obj instanceof CZFWPhysical ){
				String objType = ((CZFWPhysical)obj).getType();
				
				if ( objType.equals("GponOnu_Physical")){
					onuCount++;
				}
			}
		}

		if (onuCount == 0){
			addErrorToList("ONU must be selected for addition of IP profile.");
			return false;
		}
		
		return true;
	}
	
	protected boolean checkTraffContainerExist() {
		
		if (cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null) {
			if (tcSelection.isClear()) {
				return false;
			}
		}

		return true;
	}
	
	/**
	 * <code>anyOltPortsSelected</code> checks if any of the Olt ports are selected
	 * from this panel
	 * 
	 * @return boolean Returns true if any of the Olt ports are selected. Otherwise
	 * false is returned. 
	 */
	protected boolean anyOltPortsSelected() {
		// A null selection list yields false. The loop compares getObjectType, not getType as
		// validateAttrs does, and stops at the first match.
		boolean anyOltPorts = false;
		
		Vector list = cbtree.getSelectedObjects();
		if (list != null) {
			CZFWBaseObject obj;
			Enumeration enumer = list.elements();
			while (enumer.hasMoreElements()) {
				obj  = (CZFWBaseObject)enumer.nextElement();
				if (obj.getObjectType().equals("OltOnu_Physical")) {
					anyOltPorts = true;
					break;
				}
			}
		}
		return anyOltPorts;
	}
	
	/**
	 * <code>isMultiplePortsSelected</code> checks if multiple ports are selected
	 * from this panel.
	 * 
	 * @return boolean Returns true if multiple ports are selected. Otherwise false is
	 * returned. 
	 */
	protected boolean isMultiplePortsSelected() {
		// Counts selected CZFWBasePhysical objects other than "GponOlt_Physical" and returns true
		// as soon as the count reaches 2. For example, an OLT plus one ONU gives 1 and returns
		// false, while two ONUs return true at the second one.
		boolean okToAdd = false;
        
		Vector list = cbtree.getSelectedObjects();
		
		int portsSelectionCount = 0;
        if (list != null) {
            CZFWBaseObject obj;
            Enumeration enumer = list.elements();
            while (enumer.hasMoreElements()) {
                obj = (CZFWBaseObject)enumer.nextElement();
                if (obj instanceof CZFWBasePhysical && 
                	!((CZFWBasePhysical)obj).getType().equals("GponOlt_Physical")) {
                	
                	++portsSelectionCount;
                	if (portsSelectionCount > 1) {
                		okToAdd = true;
                		break;
                	}
                }
            }
        }
        return okToAdd;
	}
	
	/**
	 * Releases the tree and the selector, drops the device reference and calls super.dispose last.
	 * Afterwards any method that reads cbtree would fail.
	 */
	public void dispose(){
		
		if(cbtree != null){
			cbtree.dispose();
			cbtree = null;
		}
		
		if(tcSelection != null){
			tcSelection.dispose();
			tcSelection = null;
		}

		device = null;
		super.dispose();
	}
	
	public Vector getVectorOfSelectedOnus(){
		
		Vector onuDataVector = new Vector();
		Vector list = cbtree.getSelectedObjects();
		// The cast requires this panel to be hosted by the CPE IP add wizard dialog.
		CZSDynOmciCpeIpAddWizardDialog dialog = (CZSDynOmciCpeIpAddWizardDialog)getContainer().getParentDialog();
		
		if (list != null) {
			CZFWBaseObject obj;
			Enumeration enumer = list.elements();

			while (enumer.hasMoreElements()) {
				obj = (CZFWBaseObject)enumer.nextElement();

				if (obj instanceof CZFWBasePhysical) {

					// Only physicals whose data is CSGponOnuPhysicalData produce an entry. Entries
					// follow the order of getSelectedObjects, and a null or empty selection
					// returns an empty vector.
					if ( obj.getData() instanceof CSGponOnuPhysicalData) {

						// Each ONU gets a new data object from the dialog's createFakeData, and
						// its phy port is then set to that ONU's physical data.
						CSDynOmciCpeIpData ipData = (CSDynOmciCpeIpData) dialog.createFakeData();
						CSGponOnuPhysicalData phyData = (CSGponOnuPhysicalData) obj.getData();
						
						ipData.setPhyPort( phyData );
						onuDataVector.add(ipData);
					}
				}
			}
			return onuDataVector;
		}
		return onuDataVector;
	}
}
