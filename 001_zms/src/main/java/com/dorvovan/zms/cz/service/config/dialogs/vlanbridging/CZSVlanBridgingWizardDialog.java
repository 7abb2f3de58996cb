/*
 * Wizard dialog that creates bridge logicals on the device held in the context's first selection.
 * createSteps builds an interface panel and a VCL info panel, and createAdvancedCenterPanel lays
 * them out in one column beside a bridging-type column from createPanelForBridgeLogicalInfo, which
 * is left out for zEdge devices. In that column a checkbox swaps either the bridge type panel or
 * the bridge logical config panel into the panel hierarchy. When add is chosen, showAddWarnings
 * may ask the user to confirm and validateAttrs limits type 10 bridges per VLAN id.
 * getConfigServerRequest for index 90 then builds one request element per bridge interface data
 * object taken from the interface panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgeInterfaceHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.components.CZFWTemplateTreeSelectionDialog;
import com.dorvovan.zms.cz.service.config.dialogs.bridge.common.panels.CZSBridgeLogicalConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgeInterfacePanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgeTypePanel;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgeVCLInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSVlanBridgingWizardDialog extends CZBaseWizardDialog {
	/**
	 * Assigned in createSteps; getConfigServerRequest, showAddWarnings and getBridgeInterfacePanel
	 * read it, and dispose clears it.
	 */
	private CZSVlanBridgeInterfacePanel endPtPanel;
	/**
	 * Assigned only in createPanelForBridgeLogicalInfo, and left null there for zEdge devices, so
	 * every reader tests it for null first.
	 */
	private CZSVlanBridgeTypePanel bridgeTypePanel;
	/**
	 * Assigned only in createPanelForBridgeLogicalInfo; it joins the panel hierarchy only while
	 * the template checkbox is selected.
	 */
	private CZSBridgeLogicalConfigPanel bridgeLogicalPanel;

	/**
	 * Packs before processing a fresh data object with "NoTemplate"; unlike the JFrame constructor
	 * it issues no makeAtmPortMapRequest.
	 */
	public CZSVlanBridgingWizardDialog(CZFWContext context, JDialog parent,
			boolean isModal) {
		super(context, parent, "properties.bridgeLogical", isModal);
		this.pack();
		this.processTemplateObject(this.createDataObject(),
				"NoTemplate");

	}

	protected String getModelFactoryType() {
		return "BridgeLogical";
	}

	/**
	 * Enlarges every size request by 50 pixels each way, so 400 by 300 becomes 450 by 350.
	 */
	public void setSize(int width, int height) {
		super.setSize(width + 50, height + 50);
	}

	public CZSVlanBridgingWizardDialog(CZFWContext context, JFrame parent,
			boolean isModal) {
		super(context, parent, "properties.bridgeLogical", isModal);
		// Issued before pack and template processing, so it runs ahead of any panel data being
		// loaded.
		makeAtmPortMapRequest();
		this.pack();
		this.processTemplateObject(this.createDataObject(),
				"NoTemplate");

	}

	/**
	 * Uses a two-column grid: column 0 holds the first two hierarchy panels in rows 0 and 1, and
	 * column 1 spans both rows with the bridging-type panel. The hierarchy must hold at least two
	 * panels, or list.get(1) fails.
	 */
	protected JComponent createAdvancedCenterPanel() {
		JPanel pnl = new JPanel();
		JScrollPane scrollPane = new JScrollPane(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add(pnl);

		BaseData deviceData = getContext().getSelection(0).getInstance(
				"Device").getData();

		// Device data that is null counts as not zEdge, so the bridging-type column is still
		// shown.
		boolean zedge = deviceData != null && CZFWModelUtils.isZEdge(deviceData);

		pnl.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(5, 5, 0, 5);
		gbc.gridheight = 1;
		JPanel tmp;
		List list = getPanelHierarchy().getPanels();
		CZFWBasePanel p = (CZFWBasePanel) list.get(0);
		tmp = new JPanel();
		// Wrapping in a plain JPanel, which defaults to FlowLayout, keeps the step panel at its
		// preferred size inside the titled border.
		tmp.add(p);
		p.setBorder(new EmptyBorder(5, 5, 5, 5));
		tmp.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
				getDisplayString("SelectPhysical")));
		pnl.add(tmp, gbc);
		gbc.gridy++;

		gbc.gridheight = 1;
		p = (CZFWBasePanel) list.get(1);
		tmp = new JPanel();
		tmp.add(p);
		p.setBorder(new EmptyBorder(5, 5, 5, 5));
		tmp
				.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
						getDisplayString("TrafficInfo")));
		pnl.add(tmp, gbc);

		// The bridging-type column starts at row 0 and spans both rows, so it sits level with the
		// two stacked panels.
		gbc.gridheight = 2;
		gbc.gridx++;
		gbc.gridy = 0;
		// Bridge type and template selection, not shown for zEdge devices
		if (!zedge) {
			tmp = createPanelForBridgeLogicalInfo();
			tmp.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
					getDisplayString("BridgingType")));
			pnl.add(tmp, gbc);
		}
		return scrollPane;
	}

	protected String getTemplateTypeString() {
		return "Bridge_LogicalTemplate";

	}

	/**
	 * Builds "<prefix> <BridgeLogical> <onDevice> <device name>", taking the prefix from the
	 * framework bundle rather than this dialog's own strings.
	 */
	protected String getTitleString() {
		String device = getContext().getSelection(0).getInstance("Device")
				.getName();
		StringBuffer tmp = new StringBuffer();
		tmp.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
				"properties.framework", "Dialog_Title_Prefix"));
		tmp.append(" ");
		tmp.append(getDisplayString("BridgeLogical"));

		tmp.append(" ");
		tmp.append(getDisplayString("onDevice"));
		tmp.append(" ");
		tmp.append(device);

		return tmp.toString();
	}

	/**
	 * Same text as the window title but without the framework prefix.
	 */
	protected String getAdvancedModeStatusDlgTitle() {
		String device = getContext().getSelection(0).getInstance("Device")
				.getName();
		StringBuffer tmp = new StringBuffer();
		tmp.append(getDisplayString("BridgeLogical"));
		tmp.append(" ");
		tmp.append(getDisplayString("onDevice"));
		tmp.append(" ");
		tmp.append(device);

		return tmp.toString();
	}

	
	 /**
	  * The VCL info panel is built first because the interface panel takes it as a constructor
	  * argument. Both are added under the root, interface panel first, which fixes their order in
	  * the hierarchy.
	  */
	 protected CZFWHierarchy createSteps(Map attrList) { 
		 CZFWHierarchy h = new CZFWHierarchy();
		 CZSVlanBridgeVCLInfoPanel vclInfo = new  CZSVlanBridgeVCLInfoPanel(attrList,getDialogType(),this,(CZFWBaseDevice)getContext().getSelection(0).getInstance("Device"));
		 endPtPanel = new CZSVlanBridgeInterfacePanel(attrList, getDialogType(),
		 			this, (CZFWBaseDevice)getContext().getSelection(0).getInstance("Device"), vclInfo);
		 		 
		 h.addChild(CZFWHierarchy.root, endPtPanel);
		 h.addChild(CZFWHierarchy.root, vclInfo);
		 return h; }

	protected String getInitialProgressPanelString() {
		return getDisplayString("CreatingBridgeLogicals");
	}

	/**
	 * Accepts everything here; the add checks are in validateAttrs and showAddWarnings.
	 */
	protected boolean isDataValid(BaseData newData) {
		return true;
	}
	
	public BaseData createFakeData() {
        return new CSBridgeInterfaceData((BridgeInterfaceHandle)createHandle());
    }

	protected BaseData createDataObject() {
		return new CSBridgeInterfaceData((BridgeInterfaceHandle)createHandle());
	}

	/**
	 * Returns null outside add mode, or when the selected device's handle is not a DeviceHandle;
	 * createDataObject then wraps that null handle.
	 */
	protected BaseHandle createHandle() {
		DeviceHandle dev_handle = null;
		BridgeInterfaceHandle bridge_handle = null;

		if (isAdd()) {
			BaseHandle base_dev_handle = getContext().getSelection(0)
					.getInstance("Device").getHandle();

			if (base_dev_handle instanceof DeviceHandle) {
				dev_handle = (DeviceHandle) base_dev_handle;

				bridge_handle = new BridgeInterfaceHandle(dev_handle, dev_handle
						.getGroup());
			}
		}

		return bridge_handle;
	}

	protected String getHelpID() {
		return "ConfigAddBridgeLogical";
	}

	protected String getFormattedAddMessage(CSEntityData data) {
		CSBridgeLogicalData tmpData = (CSBridgeLogicalData) data;

		StringBuffer msg = new StringBuffer();
		msg.append(getDisplayString("BridgeLogical"));
		msg.append(" ");
		msg.append(tmpData.getName().getCurrentValue());
		msg.append(" ");
		msg.append(getDisplayString("AddSuccess"));

		return msg.toString();
	}

	protected String getFormattedDeleteMessage(CSEntityData data) {
		CSBridgeLogicalData tmpData = (CSBridgeLogicalData) data;

		StringBuffer msg = new StringBuffer();
		msg.append(getDisplayString("BridgeLogical"));
		msg.append(" ");
		msg.append(tmpData.getName().getCurrentValue());
		msg.append(" ");
		msg.append(getDisplayString("DeleteSuccess"));

		return msg.toString();
	}

	/**
	 * Only request index 90 is built here; every other index goes to the base class. An empty
	 * interface vector gives a request of type 90 with no elements.
	 */
	protected CZSServiceRequest getConfigServerRequest(byte index) {
		CZFWLog.level2Trace("CZSVlanBridgingWizardDialog - getConfigServerRequest(..)");
		// 90: create bridge logical request
		if (index != 90) {
			return super.getConfigServerRequest(index);
		} else {
			CZSServiceRequest request = new CZSServiceRequest();
			request.setRequestType(index);
			// one request element per bridge interface of the selected ports
			Vector bridgeInterfaceDataVector = endPtPanel
					.getBridgeInterfaceData();
			Enumeration enumer = bridgeInterfaceDataVector.elements();
			while (enumer.hasMoreElements()) {
				CSBridgeInterfaceData bridgeInterfaceData = (CSBridgeInterfaceData) enumer
						.nextElement();
				// Applied to each data object before it is wrapped, so the element is built from
				// the values the panels fill in.
				setSpecialForPanels(bridgeInterfaceData);
				CZSServiceRequestElement requestElement = new CZSServiceRequestElement(
						bridgeInterfaceData, this.getCompositeDataObjects());
				request.add(requestElement);
			}

			return request;
		}
	}

	/**
	 * Each panel is disposed and its field cleared before super.dispose; the null checks cover a
	 * zEdge device, where bridgeTypePanel is never created.
	 */
	public void dispose() {
		if (endPtPanel != null) {
			endPtPanel.dispose();
			endPtPanel = null;
		}
		
		 if (bridgeTypePanel != null) {
			 bridgeTypePanel.dispose();
	         bridgeTypePanel = null;
		 }

	        if (bridgeLogicalPanel != null) {
	        	bridgeLogicalPanel.dispose();
	        	bridgeLogicalPanel = null;
	        }
	   	super.dispose();
	}

	 /**
	  * Gives public access to the base postAddProcess.
	  */
	 public void superPostAddProcess() { 
		 super.postAddProcess(); 
	} 
	
	 /**
	  * Puts a template row (checkbox plus template selector) at the top and a CardLayout panel
	  * below it. Card "0" is the bridge type panel, added only for non-zEdge devices, and card "1"
	  * is the scrolled bridge logical config panel. The checkbox listener keeps exactly one of the
	  * two panels in the panel hierarchy.
	  */
	 protected JPanel createPanelForBridgeLogicalInfo() { JPanel
	 		logicalPanel =new JPanel(); JPanel tmplPanel = new JPanel();
			 tmplPanel.setLayout(new BorderLayout());
			 final CZFWCheckBox cBox = new CZFWCheckBox("1","0",getDisplayString("useTemplates"),getDisplayString("useTemplates")); logicalPanel.setLayout(new BorderLayout());
			 tmplPanel.add(cBox, BorderLayout.WEST); final CZFWBasePanel tmplSelPanel =	 getAdvancedTemplatePanel();
			
			 // Only the first template tree selector found has its text field narrowed to 15
			 // columns; the loop stops there.
			 for ( int i = 0; i < tmplSelPanel.getComponentCount(); i++ ){
					if ( tmplSelPanel.getComponent(i) instanceof CZFWTemplateTreeSelectionDialog ){
						CZFWTextField tf = ((CZFWTemplateTreeSelectionDialog)tmplSelPanel.getComponent(i)).getDisplayTextField();
						tf.setColumns(15);
						break;
					}
				}
	
			 tmplPanel.add(tmplSelPanel, BorderLayout.CENTER);
			 logicalPanel.add(tmplPanel,BorderLayout.NORTH); final CardLayout clayout = new
			 CardLayout(); final JPanel clPanel = new JPanel(clayout);
			BaseData deviceData = getContext().getSelection(0).getInstance("Device").getData();
			
			boolean zedge = deviceData != null && CZFWModelUtils.isZEdge(deviceData);
			
			// zEdge devices get no Bridging Type panel
			bridgeTypePanel = null;
			if ( !zedge )
         	{
				bridgeTypePanel = new  CZSVlanBridgeTypePanel(getAttrList(), getDialogType(), this);
				clPanel.add(bridgeTypePanel, "0"); }
			bridgeLogicalPanel = new CZSBridgeLogicalConfigPanel(getAttrList(),  getDialogType(), getContext(), this); 
			JScrollPane blsp = new JScrollPane(bridgeLogicalPanel);
			blsp.setAutoscrolls(true);
			
			 // The size matching happens only when a bridge type panel exists. The scroll pane
			 // takes that panel's height plus the config panel's width, widened by 25 pixels,
			 // presumably to leave room for a scrollbar.
			 if ( bridgeTypePanel != null )
			 {
				  // size the template side to match the bridge type panel
			   blsp.setPreferredSize(new Dimension(bridgeLogicalPanel.getPreferredSize().width + 25,bridgeTypePanel.getPreferredSize().height));
			   tmplPanel.setPreferredSize(new java.awt.Dimension(bridgeLogicalPanel.getPreferredSize().width, tmplPanel.getPreferredSize().height));
			 }
			 clPanel.add(blsp, "1");
			 // When selected: shows card "1", reveals the template selector, swaps the card "0"
			 // panel out of the hierarchy for the config panel and enables its RSTP field. When
			 // cleared: does the reverse, putting the card "0" panel back into the hierarchy.
			 cBox.addAttributeChangeListener( new PropertyChangeListener() { public void propertyChange(PropertyChangeEvent e) {
					if ( cBox.isSelected() ){ clayout.show(clPanel, "1");
					tmplSelPanel.setVisible(true);
					CZSVlanBridgingWizardDialog.super.getPanelHierarchy().remove( (CZFWBasePanel)clPanel.getComponent(0));
					CZSVlanBridgingWizardDialog.super.getPanelHierarchy().add(bridgeLogicalPanel);
					 // to enable RSTP option for RSTP bridging
					 bridgeLogicalPanel.enableRstpField(true); }
					else{ clayout.show(clPanel, "0"); tmplSelPanel.setVisible(false);
					CZSVlanBridgingWizardDialog.super.getPanelHierarchy().remove(bridgeLogicalPanel);
					CZSVlanBridgingWizardDialog.super.getPanelHierarchy().add((CZFWBasePanel)clPanel .getComponent(0)); } } } );
	
			 // Selecting and then clearing the box drives the listener through both branches. It
			 // ends with card "0" shown, the selector hidden and the bridge type panel, not the
			 // config panel, in the hierarchy.
			 cBox.setValueAsSelected("1"); cBox.setValueAsSelected("0"); 
			 clPanel.setBorder( LineBorder	.createGrayLineBorder()); logicalPanel.add(clPanel,	BorderLayout.CENTER); 
			 return logicalPanel; 
		}
	 
	public CZSVlanBridgeTypePanel getBridgeTypeNonTemplatePanel(){
		return bridgeTypePanel;
	}
	
	public CZSBridgeLogicalConfigPanel getBridgeTypeTemplatePanel(){
		return bridgeLogicalPanel;
	}
	
	// Asks the user to confirm when PPPoA is enabled while non-ATM ports are selected,
	// or RSTP is enabled while both GIGE and non-GIGE ports are selected.
	// Returns whether the user chose to continue.
	protected boolean showAddWarnings(boolean beforeProgressDialog)
	{
		// RSTP counts as on if either panel's RSTP control is set; a missing panel or control
		// leaves its flag false.
		boolean bridgeTypeRstp = false;
        boolean bridgeConfigRstp = false;
        if (bridgeTypePanel != null && bridgeTypePanel.getRstpCheckBox() != null)
        {
        	bridgeTypeRstp = bridgeTypePanel.getRstpCheckBox().isSelected();
        }
        if (bridgeLogicalPanel != null && bridgeLogicalPanel.getRstpRadioBox() != null)
        {
        	// A radio value of "1" means RSTP is chosen.
        	bridgeConfigRstp = bridgeLogicalPanel.getRstpRadioBox().getValue().equals("1");
        }
		CZSVlanBridgeVCLInfoPanel vclInfoPanel = endPtPanel.getVclInfoPanel();
		boolean pppoaProceed = true;
		boolean rstpProceed = true;
		
		// The PPPoA prompt appears only when the selection is not made up solely of Ethernet or
		// bond group ports.
		if (vclInfoPanel.isPPPoA() && !endPtPanel.hasOnlyEtherOrBondGroupPortSelected())
		{
			String warningStr = "Even though PPPoA is enabled on both ATM" + " and non-ATM interfaces, PPPoA will be only " + 
            "enabled on ATM interfaces.\nDo you want to continue?";
			pppoaProceed = CZFWOptionDialog.showYesNo(this, warningStr);
		}
		if ((bridgeTypeRstp || bridgeConfigRstp) && endPtPanel.hasBothGigeAndOthersPortSelected())
		{
			String selectedGigePorts = endPtPanel.selectedGigePorts();
			String warningStr = "Even though RSTP is enabled on both GIGE" + " and Non-GIGE ports, RSTP will be " +
		    "enabled only on GIGE ports. \nDo you want to continue?";
			// A non-empty list of selected GIGE ports replaces the generic text with a message
			// that names those ports.
			if (selectedGigePorts.length() != 0)
			{
				warningStr = "As RSTP is not applicable for Non-GIGE ports, " + "RSTP will be only enabled on ports " +
             selectedGigePorts + ". \nNon-RSTP bridges will be created on " + "the rest of the ports. \nDo you want to continue?";
			}
			rstpProceed = CZFWOptionDialog.showYesNo(this, warningStr);
		}

		// A prompt that was never shown counts as yes; a no to either prompt cancels the add.
		return pppoaProceed&&rstpProceed;
	}
	
	protected void addWasChosen()
	{
		// The warnings run before the base add, so declining either prompt stops the add before
		// any progress or request work starts.
		boolean proceedFurther = showAddWarnings(true);
		if (proceedFurther)
		{
			super.addWasChosen();
		}
	}
	
	/**
	 * The type 10 check runs only if the base validation passed, a bridge type panel exists, its
	 * group type is "10" and the parent is a CZSVlanBridgingMgmtDialog. Example: the saved list
	 * holds two type 10 bridges on VLAN 100 and a new one is requested for VLAN 100, so elemCount
	 * reaches 2 and the add is refused with a message. With only one such bridge it is accepted.
	 */
	protected boolean validateAttrs() {
		int elemCount = 0;
		boolean valid = super.validateAttrs();
		// A 3rd wire bridge (type 10) is refused once two already exist for the same vlan id.
		
		if (valid && bridgeTypePanel != null && bridgeTypePanel.getBridgeGroupType().getSelectedValue().equals(new Integer(10).toString()) && parent instanceof CZSVlanBridgingMgmtDialog)
		{
			CZSVlanBridgingMgmtDialog listDialog = (CZSVlanBridgingMgmtDialog)parent;
			Vector dataList = listDialog.getBridgesListPanel().getSavedDataList();
			int vlanId = bridgeTypePanel.getvlanId().getInteger();
			Enumeration e = dataList.elements();
			while(e.hasMoreElements())
			{
				CSBridgeLogicalData data = (CSBridgeLogicalData)e.nextElement();
				if (data.getBridgeType().getCurrentValue() == 10 && data.getVlanId().getCurrentValue() == vlanId)
				{
					elemCount++;
				}
			}
			if (elemCount >= 2)
			{
				valid = false;
				String msg = "3rd Wire bridge cannot be added for the vlan Id " + vlanId;
				addValidationErrorMsg(msg);
			}
			return valid;
		}
		return valid;
	}
	 
	 public CZSVlanBridgeInterfacePanel getBridgeInterfacePanel(){
		 return endPtPanel;
	 }
}
