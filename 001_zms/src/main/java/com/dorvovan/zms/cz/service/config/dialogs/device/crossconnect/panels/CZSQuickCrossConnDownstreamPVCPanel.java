/*
 * Builds the line-side step of a quick cross-connect dialog as a card panel. Outside template
 * mode, one card lets the user tick physical ports in a tree and enter a VPI/VCI. The other card
 * embeds a CZSQuickCrossConnSelectPVCPanel for choosing one existing PVC, and autoGeneratePVCs
 * switches between the cards while setting pickPhysical. validateAttrs reads pickPhysical to pick
 * its checks, and setSpecialAttributeValues copies the chosen PVC, the selected ports' line group
 * ids and, for service value 1, a DS0 bundle into the CSBulkVcCrossConnData. In template mode only
 * VPI/VCI and the transmit/receive traffic descriptor templates are shown. A traffic container
 * selector stays disabled until an OLT card node is ticked; that hook is attached once the port
 * tree finishes loading.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWAtmPhysicalCheckBoxTreePanel;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNodeListener;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel for selecting the line side physical ports or PVC of a quick cross connect.
 */
public class CZSQuickCrossConnDownstreamPVCPanel extends CZConfigPanel {
	/**
	 * Starts enabled and is re-enabled by any VPI or VCI change; clicking it runs
	 * checkPortAvailablity with error display on.
	 */
	private JButton             checkAvailButton;
	private PropertyChangeListener availableButtonListener;


	/**
	 * Its title switches between the physical and PVC prompts in autoGeneratePVCs; setBorder()
	 * re-applies it.
	 */
	private TitledBorder        titleBorder;
	/**
	 * CardLayout of cardPanel; "Physical" is added before "PVC", so first shows the port tree and
	 * last shows the PVC card.
	 */
	private CardLayout          layout;
	private JPanel              cardPanel;
	/**
	 * Created only outside template mode, so it is null for templates.
	 */
	private CZSQuickCrossConnSelectPVCPanel selectPVCPanel;


/**
 CZSQuickCrossConnDownstreamPVCPanel constructor

 @param panelNameKey String specified in the properties file
 @param resources String
 @param applicability Map
 @param op int defined in CZConfigPanel
 @param container CZFWPanelContainer where panel is being used
 @param context CZFWContext
 **/
public CZSQuickCrossConnDownstreamPVCPanel(String panelNameKey, String resources,
	Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {

	super(panelNameKey, resources, applicability, op, container, context);

	titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), getString("SelectSecondaryPhysical"));
	setBorder(titleBorder);

	// Must exist before addAttrs, which adds it as the "PVC" card.
	if (!isTemplate()) {
		selectPVCPanel = new  CZSQuickCrossConnSelectPVCPanel(
				panelNameKey, resources, applicability, op, container, context);
	}

  	// createSelectPhysicalPanel hands device to the traffic container selector, so it is set
  	// before addAttrs; a parent that is not a device leaves it null.
  	if (device == null) {
		if (context.getParentObject() instanceof CZFWBaseDevice) {
		    device = (CZFWBaseDevice)context.getParentObject();
		}
  	}

	addAttrs();
}

/**
 * Update TX TD erased when changing a panel.
 * @param RxTD CZSTrafficDescriptorTemplateTreeSelector
 */
public void updateTXTD(CZSTrafficDescriptorTemplateTreeSelector RxTD) {
	// txtdSelection is created only by the template panel, so outside template mode this does
	// nothing; both the shown text and the underlying value are copied.
	if (txtdSelection != null) {
		txtdSelection.setDisplayText(RxTD.getDisplayTextField().getText());
		txtdSelection.setText(RxTD.getText());
	}
}


/**
 * Update RX TD erased when changing a panel.
 * @param TxTD CZSTrafficDescriptorTemplateTreeSelector
 */
public void updateRXTD(CZSTrafficDescriptorTemplateTreeSelector TxTD) {
	// Same as updateTXTD, for the receive selector; a no-op outside template mode.
	if (rxtdSelection != null) {
		rxtdSelection.setDisplayText(TxTD.getDisplayTextField().getText());
		rxtdSelection.setText(TxTD.getText());
	}
}

/**
	Add components to panel.
 **/
protected void addAttributes()
{
}

/**
 * Creates the panel for selecting physical links
 */
protected JPanel createSelectPhysicalPanel(int atmPhysicalCheckBoxTreePanelMode)
{
   	// Lays out the VPI/VCI row and check button NORTH, the port tree CENTER and the traffic
   	// container selector SOUTH.
   	JPanel panel = new JPanel(new BorderLayout());
	panel.setPreferredSize(new Dimension(300, 300));
	// One listener instance is shared by the VPI and VCI attributes.
	availableButtonListener = new AvailableButtonListener();

	cbtree = new CZFWAtmPhysicalCheckBoxTreePanel(getContainer(), (CZFWBaseDevice)context.getParentObject(),
											 	 atmPhysicalCheckBoxTreePanelMode);
	// The completion listener is set before initialize so it is in place when loading ends; it
	// wires OLT card nodes to the traffic container selector.
	cbtree.setInitCompleteListener(new portTreeCompleteListener());
	cbtree.initialize();

	JPanel attrPanel = new JPanel();
	CZFWAttributeLayout layout = new CZFWAttributeLayout(attrPanel);
	CZFWNumericTextField ntf = new CZFWNumericTextField(5, 10);
	// Kept in vpiAttr so checkPortAvailablity and processPostAdd can parse it; each change
	// re-enables the check button.
	vpiAttr = new CZFWTextAttribute(new ZInteger("lineVpi"), ntf,
										 getPanelName(), getString("vpi"));
	layout.addAttribute(getString("vpi"), ntf);
	addToAttributeList(vpiAttr);
	vpiAttr.addPropertyChangeListener(availableButtonListener);

	layout.nextColumn();
	ntf = new CZFWNumericTextField(5, 10);
	// Kept in vciAttr for the same availability checks as the VPI.
	vciAttr = new CZFWTextAttribute(new ZInteger("lineVci"), ntf,
										 getPanelName(), getString("vci"));
	layout.addAttribute(getString("vci"), ntf);
	addToAttributeList(vciAttr);
	vciAttr.addPropertyChangeListener(availableButtonListener);

	layout.nextColumn();
	checkAvailButton = new JButton(getString("Check_Port_Availability"));
	checkAvailButton.addActionListener(new AvailabilityListener());
	layout.addComponent(checkAvailButton, 1);

   	JPanel topPanel	= new JPanel();
   	topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
   	topPanel.add(Box.createHorizontalStrut(4));
   	// Caps the attribute row at its preferred size so the horizontal box does not stretch the
   	// fields.
   	attrPanel.setMaximumSize(attrPanel.getPreferredSize());
   	topPanel.add(attrPanel);
    topPanel.setBorder(new EmptyBorder(4, 0, 8, 4));

    JPanel treePanel = new JPanel();
    treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
    JLabel treeLabel = new JLabel(getString("SelectLineSidePhysicalPorts"));
    treeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    treePanel.add(treeLabel);
    treePanel.add(Box.createVerticalStrut(4));
    cbtree.setAlignmentX(Component.LEFT_ALIGNMENT);
    treePanel.add(cbtree);

	JPanel tcPanel = new JPanel();
	tcPanel.setLayout(new BoxLayout(tcPanel, BoxLayout.X_AXIS));
	CZFWAttributeLayout tcLayout = new CZFWAttributeLayout(tcPanel);
	String panelName = getPanelName();
	JDialog pdlg = getContainer().getParentDialog();
	// Depends on device, which the constructor sets before addAttrs.
	tcSelection = new CZSTrafficContainerTemplateTreeSelector(pdlg,device);
  	tcSelection.useTemplates(false);
	// The selector, its label and the attribute all start disabled; portTreeListener enables the
	// selector and label when an OLT card node is selected.
	tcSelection.setEnabled(false);

	tcStr = getString("TC");
	tree = new CZFWTreeSelectionTextAttribute(new ZInteger("oltTrafficContainer"), tcSelection,
							panelName , tcStr);
	tree.setEnabled(false);

	tcLabel = new CZFWLabel(tcStr, true);
	tcLabel.setEnabled(false);
	tcLayout.addAttribute(tcLabel, tcSelection);
	addToAttributeList(tree);

	panel.add(treePanel, BorderLayout.CENTER);
	panel.add(topPanel, BorderLayout.NORTH);
	panel.add(tcPanel, BorderLayout.SOUTH);
	return panel;
}


/**
 * Creates the template panel with VPI/VCI and traffic descriptor templates
 */
private JPanel createSelectTemplatePhysicalPanel()
{
	// The VPI/VCI attributes here are locals registered only through addToAttributeList, so
	// vpiAttr, vciAttr and cbtree stay null in template mode.
	JPanel panel = new JPanel();
	CZFWAttributeLayout layout = new CZFWAttributeLayout(panel);
	CZFWNumericTextField ntf = new CZFWNumericTextField(5, 10);
	CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("lineVpi"), ntf,
										 		 getPanelName(), getString("vpi"));
	layout.addAttribute(getString("vpi"), ntf);
	addToAttributeList(ta);

	ntf = new CZFWNumericTextField(5, 10);
	ta = new CZFWTextAttribute(new ZInteger("lineVci"), ntf,
							   getPanelName(), getString("vci"));
	layout.addAttribute(getString("vci"), ntf);
	addToAttributeList(ta);

	// updateTXTD and updateRXTD later copy values into this selector and rxtdSelection.
	txtdSelection = new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog());
	transmit = new CZFWTreeSelectionTextAttribute(new ZInteger("lineTXTD"), txtdSelection,
						getPanelName(), getString("TransmitTDTemplate"));
	layout.addAttribute(
		getString("TransmitTDTemplate"), transmit.getPanelComponent());
	computeSize(transmit);
	transmit.setReadOnly(true);

	rxtdSelection = new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog());
	receive = new CZFWTreeSelectionTextAttribute(new ZInteger("lineRXTD"), rxtdSelection,
						getPanelName(), getString("ReceiveTDTemplate"));
	layout.addAttribute(getString("ReceiveTDTemplate"), receive.getPanelComponent());
	computeSize(receive);
	receive.setReadOnly(true);

	return panel;
}


/**
 * Add attributes/components to the panel
 */
protected void addAttrs()
{
	setLayout(new BorderLayout());

	cardPanel = new JPanel();
	add(cardPanel, BorderLayout.CENTER);
	// The same layout field is the CardLayout that autoGeneratePVCs later flips.
	cardPanel.setLayout(layout = new CardLayout());

	JPanel selectPhy = null;
	if (!isTemplate()) {
		// Mode 0 is passed straight through to the port tree panel.
		selectPhy = createSelectPhysicalPanel(0);
		cardPanel.add(selectPhy, "Physical");
		// Added second, so layout.last in autoGeneratePVCs shows it.
		cardPanel.add(selectPVCPanel, "PVC");
		// The card panel takes the physical card's size, 300 by 300 as set in
		// createSelectPhysicalPanel.
		cardPanel.setPreferredSize(selectPhy.getPreferredSize());
		// Starts on the physical card, matching the default pickPhysical of true.
		layout.first(cardPanel);

		add(cardPanel, BorderLayout.CENTER);

		setMinimumSize(new Dimension(275, 250));
		setPreferredSize(new Dimension(300, 300));
	}
	else {
		// Template mode has a single card, so first and last both show it.
		selectPhy = createSelectTemplatePhysicalPanel();
		cardPanel.add(selectPhy, "Physical");

		cardPanel.setPreferredSize(selectPhy.getPreferredSize());
		layout.first(cardPanel);

		add(cardPanel, BorderLayout.CENTER);
	}
}


/**
 * Method to validate fields on this panel
 */
public boolean validateAttrs()
{
	// valid collects attribute-level results and valid2 panel-level checks; both must hold for the
	// panel to pass.
	boolean valid = true;
	boolean valid2 = true;  // provisonally note no errors

	if (isTemplate()) {
		valid = super.validateAttrs();
	}
	else {
		// PVC mode validates attributes by hand instead of through super. It skips attributes with
		// access 1 or 2, the trunk TD attributes, oltTrafficContainerIndex and any disabled
		// attribute, then requires a PVC to be chosen.
		if (!pickPhysical) {
			clearErrorList();
			CZFWBaseAttribute attr = null;

			for (int i = 0; i < attributes.size(); i++) {
				attr = (CZFWBaseAttribute)attributes.elementAt(i);
				if (attr.getAccess() != 2 &&
						attr.getAccess() != 1 &&
						!attr.getAttributeName().equals("trunkRXTD") &&
						!attr.getAttributeName().equals("trunkTXTD") &&
						!attr.getAttributeName().equals("oltTrafficContainerIndex")) {
					if (attr.isEnabled() && !attr.validate())
						valid = false;
				}
			}
			// getPVCData returns the selection field's data, so null here means no PVC was picked.
			if (selectPVCPanel.getPVCData() == null) {
				valid2 = false;
				addErrorToList(getString("SelectLineVCLError"));
			}
		}
		else {
		// Physical mode runs its checks in order and stops at the first failure: ports selected,
		// VPI/VCI free on them, traffic container chosen for OLT ports, then the trunk VCI range.
		valid = super.validateAttrs();

		Vector list = getSelectedPhysicalLgIds();
		if (list != null && list.size()!=0) {
			// showError false keeps the tree quiet, and one error line is added here instead; a
			// missing port map or non-numeric VPI/VCI also fails.
			if (!(checkPortAvailablity(false))) {
				valid2 = false;
				addErrorToList(getString("Vpi_Vci_Invalid_Port_Selection"));
			}
			else {
				if (!checkTraffContainerExist()) {
					valid2 = false;
					addErrorToList(getString("TC_Not_Selected"));
				}
				else {
					CSBulkVcCrossConnData ccData = (CSBulkVcCrossConnData)getDataObject();
					ZBoolean autoVpi = ccData.getAutoIncrementVpi();
					boolean validateRange = true;

					// The range is checked only when auto-increment VPI is off or unset.
					if (autoVpi != null)
						validateRange = !autoVpi.getCurrentValue();

					if (validateRange) {
						Integer startVci = new Integer(ccData.getTrunkStartVci().getCurrentValue());
						String vciRange = (String)getContainer().getDataForKey("VciRange");
						// With no VciRange stored in the container the range check is skipped.
						if (vciRange != null) {
							Vector vciList = StringRangeParser.parseRange(vciRange);

							// Counts the VCIs from the trunk start to the end of the list. For
							// example, with 10 entries and the start at index 6, 4 remain, so 6
							// selected ports fail and the message asks to unselect 2. If the start
							// VCI is not in the list, indexOf gives -1 and the count becomes size
							// + 1.
							int pos = vciList.indexOf(startVci);
							int totalAvailableVci = vciList.size() - pos;

							if ((list.size()) > totalAvailableVci) {
								valid2 = false;
								StringBuffer buf = new StringBuffer(320);
								buf.append(getString("Number_of_LineSide"));
								buf.append(" (").append(list.size()).append(") ");
								buf.append(getString("Number_of_Trunk_Vci"));
								buf.append(" (").append(totalAvailableVci);
								buf.append(") ").append(getString("UnSelect_Port"));
								buf.append(" ");
								buf.append(Math.abs(list.size() - totalAvailableVci));
								buf.append(" ").append(getString("Choose_Trunk_Vci"));

								addErrorToList(buf.toString());
							}
						}
					}
				}
			}
		} //if list check
		else {
			// An empty or null port list fails without running the availability or range checks.
			valid2 = false;
			addErrorToList(getString("SelectLinePhysicalError"));
		}
		}
	}

	return (valid && valid2);
}


/**
 * This panel should not set its current size.
 *
 * @return boolean false
 */
protected boolean initializeSize()
{
	return false;
}


/**
 * Override for panel-specific attributes
 * @param dataObject BaseData
 */
public void setSpecialAttributeValues(BaseData dataObject)
{
	CSBulkVcCrossConnData data = (CSBulkVcCrossConnData)dataObject;

	// Template mode leaves the data unchanged here.
	if (!isTemplate()) {
		//First for a data that has been built from the info in this dialog
		data.setDownstreamPvc(selectPVCPanel.getPVCData());

		// An empty selection leaves any line port list already in the data as it was.
		Vector list = getSelectedPhysicalLgIds();
		if (list != null && list.size() > 0)
			data.setLinePortList(list);

		String unstructuredBundleT1 = "1-24";
		String unstructuredBundleE1 = "0-31";

		// Only service value 1 gets a DS0 bundle; T1 is looked up before E1, so a T1 port wins
		// when both kinds are selected.
		if (data.getService().getCurrentValue() == 1) {
			CZFWBasePhysical physical = cbtree.getSelectedPhysicalOfType("T1ATM_Physical");

			if (physical == null) {
				physical = cbtree.getSelectedPhysicalOfType("E1ATM_Physical");
			}

			if (physical != null) {

				// A CES-capable parent gets the whole bundle, 1-24 for T1 or 0-31 for E1, and any
				// other parent clears it; with no T1 or E1 port selected the bundle is left
				// untouched.
				boolean isCES = TypeUtils.isCESCapable(physical.getParentHandle());
				if (isCES) {
					CSPhysicalData phyData = (CSPhysicalData) physical.getData();

					if (phyData.getHandle().getTypeAsString().equals("T1ATM_Physical"))
						data.setLineDs0Bundle(unstructuredBundleT1);
					else
						data.setLineDs0Bundle(unstructuredBundleE1);
				}
				else
					data.setLineDs0Bundle(null);
			}
		}
	}
}

/**
 * Get the line group ids of the physical ports selected in the tree.
 */
protected Vector getSelectedPhysicalLgIds()
{
	// Returns null in template mode (no tree) or when the tree gives null. Otherwise it returns a
	// possibly empty list with one line group id per selected object whose handle name contains
	// "Physical"; other selected objects are skipped.
	Vector list = null;
	if (cbtree != null) {
		list = cbtree.getSelectedObjects();
		if (list != null) {
			int count = list.size();
			Vector lgidList = new Vector(count);

			Integer lgid = null;
			for (int i = 0; i < count; i++) {
				CZFWBaseObject obj = (CZFWBaseObject)list.elementAt(i);
				BaseData bdata = obj.getData();
				String objType = bdata.getHandle().getObjectName();
				if (objType.indexOf("Physical") >= 0) {
					CSPhysicalData physical = (CSPhysicalData)bdata;
					lgid = (Integer)physical.getLineGroupId().getCurrentVal();
					lgidList.addElement(lgid);
				}
			}//for
			list = lgidList;
		}
	}
	return list;
}

/**
 * Set which card layout element to view.
 * @param valid true to show the physical selection, false to show the PVC selection
 */
public void autoGeneratePVCs(boolean valid)
{
	// pickPhysical decides which branch validateAttrs takes.
	if (valid) {
		pickPhysical = true;
		titleBorder.setTitle(getString("SelectSecondaryPhysical"));
		layout.first(cardPanel);
	}
	else {
		pickPhysical = false;
		titleBorder.setTitle(getString("SelectSecondaryPvc"));
		layout.last(cardPanel);
	}
	repaint();
}

/**
 * After an add, refreshes the port tree against the container's AtmPortMap: ports no longer free
 * for the entered VPI/VCI are unchecked first, then the remaining selection is validated without
 * showing errors. A missing map or non-numeric VPI/VCI skips the refresh silently.
 */
public void processPostAdd()
{
	//update availability in tree
	CSAtmPortMapData portMap = (CSAtmPortMapData)getContainer().getDataForKey("AtmPortMap");
		if (portMap != null) {
		try {
			int vpi = Integer.parseInt(vpiAttr.getValue());
			int vci = Integer.parseInt(vciAttr.getValue());
			cbtree.uncheckUnavailable(portMap, vpi, vci);
			cbtree.validate(portMap, vpi, vci, false);
		}
		catch (NumberFormatException exc) {}
	}

}


/**
 * Checks availability of selected ports
 */
protected boolean checkPortAvailablity(boolean showError)
{
	// Returns false without asking the tree when there is no AtmPortMap or either field is not an
	// integer, an empty field included; showError is true from the button and false from
	// validateAttrs.
	CSAtmPortMapData portMap = (CSAtmPortMapData)getContainer().getDataForKey("AtmPortMap");
	if (portMap != null) {
		try {
			int vpi = Integer.parseInt(vpiAttr.getValue());
			int vci = Integer.parseInt(vciAttr.getValue());
			return cbtree.validate(portMap, vpi, vci, showError);
		}
		catch (NumberFormatException exc) {}
	}
	return false;
}

/**
 * Checks that a traffic container is chosen when an OLT ONU physical is selected
 */
protected boolean checkTraffContainerExist()
{
	// Only matters when an OltOnu_Physical port is selected; selector text of "???" counts as no
	// container chosen.
	if (cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null) {
		if (tcSelection.getText().equals("???")) {
			return false;
		}
	}
	return true;
}

/**
 * Re-applies the title border, whose title autoGeneratePVCs may have changed.
 */
public void setBorder() {
	setBorder(titleBorder);
}

/**
 	 * Inner class for catching the check availability button click event
 	 */
	private class AvailabilityListener implements ActionListener
	{
	    /**
	     * Performed when user clicks the check availability button
	     *
		 * @param e ActionEvent
	     */
		public void actionPerformed(ActionEvent e)
		{
			// The result is ignored; showError true leaves the reporting to the tree.
			checkPortAvailablity(true);
		}
	}

	/**
	 * Any property change on the VPI or VCI attribute re-enables the availability button.
	 */
	private class AvailableButtonListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) {
			checkAvailButton.setEnabled(true);
		}
	}//AvailableButtonListener

	  /**
     * Controls when the physical port tree is completely loaded
     */
	private class portTreeCompleteListener implements CZFWNotifyListener{

	    /**
	     * Called when the physical port tree is completely loaded
	     *
	     * @param obj Object
	     */
	    public void notify(Object obj) {
	        // Hooks every MALCOlt_Card node so that ticking or unticking it toggles the traffic
	        // container selector; with no such card the label is blanked and the selector emptied.
	        if (oltCardExist()) {
	        	Vector cardList = cbtree.getCardList();
				if (cardList != null) {
					for (int i = 0; i < cardList.size(); i++) {
						CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardList.elementAt(i);
						CZFWCard card = (CZFWCard) cardNode.getData();
						if (card.getObjectType().equals("MALCOlt_Card")) {
							cardNode.setCheckboxNodeListener(new portTreeListener());
						}
					}
					return;
				}
	        } else {
            	tcLabel.setText("");
            	tcSelection.removeAll();
            }
	    }
	}
	/**
	 * Attached only to OLT card nodes; it toggles the traffic container label and selector, while
	 * the tree attribute itself stays disabled.
	 */
	private class portTreeListener implements CZFWCheckBoxNodeListener{

	    /**
	     * Command issued when a node is selected
	     *
	     * @param name String
	     * @param data Object
	     */
	    public void nodeSelected(String name, Object data) {
			tcLabel.setEnabled(true);
			tcSelection.setEnabled(true);
	    }

	    /**
	     * Command issued when a node is unselected
	     *
	     * @param name String
	     * @param data Object
	     */
	    public void nodeUnselected(String name, Object data) {
			tcLabel.setEnabled(false);
			tcSelection.setEnabled(false);
	    }
	}

	/**
	 * True as soon as a card node of type MALCOlt_Card is found; false when the card list is null
	 * or holds none.
	 */
	private boolean oltCardExist() {
		boolean oltcardExist = false;
        Vector cardList = cbtree.getCardList();
		if (cardList != null) {
			for (int i = 0; i < cardList.size(); i++) {
				CZFWCheckBoxNode cardNode = (CZFWCheckBoxNode) cardList.elementAt(i);
				CZFWCard card = (CZFWCard) cardNode.getData();
				if (card.getObjectType().equals("MALCOlt_Card")) {
					oltcardExist = true;
					return oltcardExist;
				}
			}
			return oltcardExist;
		}
		return oltcardExist;
	}
	/**
	 * Null in template mode.
	 */
	protected CZSQuickCrossConnSelectPVCPanel getSelectPVCPanel()
	{
		return selectPVCPanel;
	}

	/**
	 * Null in template mode, where the VPI attribute is not stored in a field.
	 */
	protected CZFWTextAttribute getVpiAttr()
	{
		return vpiAttr;
	}

	protected CZFWTextAttribute getVciAttr()
	{
		return vciAttr;
	}


    /**
     * Starts true to match the physical card shown first; only autoGeneratePVCs changes it.
     */
    private boolean pickPhysical = true;

	private CZFWTreeSelectionTextAttribute transmit;
	private CZFWTreeSelectionTextAttribute receive;
	private CZSTrafficDescriptorTemplateTreeSelector txtdSelection;
	private CZSTrafficDescriptorTemplateTreeSelector rxtdSelection;
	/**
	 * Created only by createSelectPhysicalPanel, so it is null in template mode.
	 */
	private CZFWAtmPhysicalCheckBoxTreePanel cbtree;
	private CZFWTextAttribute    vpiAttr;
	private CZFWTextAttribute    vciAttr;

	/**
	 * Disabled until portTreeListener sees an OLT card selected; checkTraffContainerExist reads
	 * its text.
	 */
	private CZSTrafficContainerTemplateTreeSelector tcSelection;
	private CZFWBaseDevice device;
	private String tcStr;
	private CZFWLabel tcLabel;
	private CZFWTreeSelectionTextAttribute tree;

}
