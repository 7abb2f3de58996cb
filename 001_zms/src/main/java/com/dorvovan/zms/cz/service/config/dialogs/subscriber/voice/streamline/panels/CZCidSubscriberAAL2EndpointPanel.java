/*
 * Builds the panel that chooses the AAL2 VCL and the CID range for a bulk AAL2 V5.2 subscriber
 * voice connection, and copies the choices into a CSBulkAal2V52SubVoiceConnData. The constructor
 * stores the port, device and PSTN flag, then calls nowAddAttrs, which lays out the widgets and
 * builds the query filter used to look up VCLs. On non-MALC devices a radio group switches between
 * auto-creating the VCL from template values and picking an existing one. The two listener classes
 * keep the foundVCL, autoCreate and stored VPI/VCI fields current, and setSpecialAttributeValues
 * reads them when the data object is filled.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.streamline.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIntegerRangeTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWMultiLineLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConnectionsListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.CZSSubscriberVoiceListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components.CZVCLsOnDeviceSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZAal2V52VoiceWizardDialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

public class CZCidSubscriberAAL2EndpointPanel extends CZAAL2EndpointPanel
{
	/**
	 *
	 * CONSTRUCTOR
	 */
	public CZCidSubscriberAAL2EndpointPanel(Map applicability,
											int op,
											CZFWPanelContainer container,
											CZFWBaseDevice device, CSSubscriberPortData subPort)
	{
		// The base constructor runs before device, subPort and pstn are assigned here, so building
		// the widgets waits for nowAddAttrs below.
		super(applicability, op, container, device);
		
		this.subPort = subPort;
		this.device = device;

		// PSTN is the starting mode, so the filter built in nowAddAttrs first asks for application
		// id "10".
		pstn = true;

		// Must follow the assignments above, because nowAddAttrs reads device, subPort and pstn.
		nowAddAttrs();
	} // constructor

	protected ArrayList getAdditionalResBundles()
	{
		ArrayList list = new ArrayList(1);
		list.add(new CZFWPair(getResBundlePath(), "properties.streamlineVoice"));
		list.add(new CZFWPair(getResBundlePath(), "properties.ipHosts"));
		return list;
	}

	/**
	 * The template's PVC is cloned and kept; in auto-create mode setSpecialAttributeValues writes
	 * the entered VPI, VCI and TD indices into this copy, so this must run before that method.
	 */
	public void processTemplateDataObject(BaseData d)
	{
		CSBulkAal2V52SubVoiceConnData data = (CSBulkAal2V52SubVoiceConnData)d;
		pvcFromTemplate = (CSAal2VclAtmEndPointData) data.getAal2Pvc().clone();
	}
	
	public void setPstnMode(boolean pstn)
	{
		// A VCL picked under the other mode would not match the new filter, so the choice and the
		// picker's dialog are dropped only when the mode really changes.
		if (this.pstn != pstn)
		{
			foundVCL = null;
			pvc.clear();
			pvc.disposeDialog();
		}
		
		this.pstn = pstn;
		// The filter is the same BaseFilter instance handed to the VCL picker in nowAddAttrs, so
		// the new application id applies to that picker's filter.
		if (pstn)
			filter.setQueryElement("atmVccAal2AppId", "10"); 
		else
			filter.setQueryElement("atmVccAal2AppId", "13");
	}
	
	public Vector getUserSelectedIds()
	{
		Vector vec = new Vector();
		
		// Returns an empty Vector when the range field has not been built yet.
		if (itf != null)
		  vec = itf.getNumbersInRange();
		
		return vec;
	}

	protected String getPanelTitle()
	{
		return getString("VCLInfo");
	}

	/**
	 * Accepts every input; no checks are done in this panel.
	 */
	public boolean validateAttrs()
	{
		return true;
	}

	protected void addTheAttributes()
	{
	}

	/**
	 * Order matters: setVpiVci must fill existingVpiValue and existingVciValue before the MALC
	 * branch puts them into the filter, and the filter must be complete before it is handed to the
	 * VCL picker.
	 */
	protected void nowAddAttrs()
	{
		CSAal2VclAtmEndPointData aal2 = new CSAal2VclAtmEndPointData();
		String aal2Type = aal2.getHandle().getTypeAsString();
		
		
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		
		c.gridx = 0;
		
		CZFWHashtable map = new CZFWHashtable();
		// The auto-create/existing choice is offered only on non-MALC devices; "1" (auto create)
		// is selected first.
		if( !TypeUtils.isMALC(device.getHandle())){
			map = new CZFWHashtable();
			map.put("1", "Auto Create the VCL");
			map.put("2", "Use an Existing VCL");
			autoCreateGroup = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);
			autoCreateGroup.setBorder(new EmptyBorder(0,0,0,0));
			autoCreateGroup.setValueAsSelected(Integer.toString(1));
			autoCreateGroup.addAttributeChangeListener(new AutoCreateGroupRadioButtonListener());
			
			c.gridwidth = 2;
			c.gridy++;
			add(autoCreateGroup, c);
			
			
			c.insets = new Insets(14, 4, 0, 4);
			// At this point the auto create settings are initialized and the
			// subsequently added options should default to auto create not
			// editable
		}
		setVpiVci();
		
		c.gridwidth = 1;
		// Query for AAL2 VCL endpoints, narrowed below by application id, line group and either
		// VPI/VCI or AAL type.
		filter = new BaseFilter("Aal2Vcl_AtmEndPoint");

		if (pstn)
			filter.setQueryElement("atmVccAal2AppId", "10");
		else
			filter.setQueryElement("atmVccAal2AppId", "13");

		// On MALC one lineGroupId element is added per AAL2 proxy physical, each with a tab as the
		// third argument, and the VPI/VCI parsed from the existing connection narrows the match.
		if(TypeUtils.isMALC(device.getHandle())) {
			ArrayList aal2phys = device.getAal2ProxyPhysicalsList();
			Iterator iter = aal2phys.iterator();
			while (iter.hasNext())
			{
				CSAal2ProxyPhysicalData aal2Data = (CSAal2ProxyPhysicalData) iter.next();
				filter.setQueryElement("lineGroupId", aal2Data.getLineGroupId().getCurrentValueAsString(), "\t");
			}
			filter.setQueryElement("vpi", existingVpiValue);
			filter.setQueryElement("vci", existingVciValue);
		} else {
			// Non-MALC devices search only the subscriber port's own line group.
			filter.setQueryElement("lineGroupId",
								   subPort.getLgId().getCurrentValueAsString());
			filter.setQueryElement("vccAalType", "6");
		}
		pvc = new CZVCLsOnDeviceSelectionField(
				getContainer().getParentDialog(),
				device,
				filter, new vclListener());

		vclLabel = new JLabel("AAL2 VCL:");
		c.gridy++;
		add(vclLabel, c);
		c.gridx++;
		add(pvc, c);

		c.insets = new Insets(4, 4, 0, 4);

		// VPI selection/textfield
		c.gridx = 0;
		c.gridy++;
		// The VPI combo box is registered as a panel attribute for the AAL2 VCL object type.
		CZFWComboBoxAttribute ta = new CZFWComboBoxAttribute(new ZInteger("vpi"),
										getVpiComboBox(), getPanelTitle(),
										getString("VPI"));
		ta.setZMSObjectType(aal2Type);
		addAttributeToAttrList(ta);

		add(new CZFWLabel(getString("Aal2VPI"), false), c);
		c.gridx = 1;

		// The VPI text field starts at "0" and is never editable; processFoundVCL overwrites it
		// with the chosen VCL's VPI.
		vpiTextField = getVpiTextField();
		add(vpiTextField, c);
		vpiTextField.setText("0");
		vpiTextField.setReadOnly(true);

		// VCI textfield
		c.gridx = 0;
		c.gridy++;
		add(new CZFWLabel(getString("Aal2VCI"), false), c);
		c.gridx = 1;
		CZFWNumericTextField vci = getVciTextField();
		add(vci, c);
		vci.setReadOnly(true);

		c.gridx = 0;
		c.gridy++;
		c.gridwidth = 2;
		vciRangeLabel = getVciRangeLabel();
		
		JScrollPane scrollPane = new JScrollPane(vciRangeLabel,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setPreferredSize(new Dimension(325, 50));
		scrollPane.setMinimumSize(new Dimension(325, 50));

		
 		// The traffic descriptor selectors exist only on non-MALC devices, so on MALC
 		// tdTxSelection, tdRxSelection and both TD labels stay null and every later use is
 		// guarded.
 		if( !TypeUtils.isMALC(device.getHandle())){
  			c.gridx = 0;
   			c.gridy++;
  			c.gridwidth = 1;
  			map = new CZFWHashtable();
 			map.put("1", getString("UseTDTemplates"));
 			map.put("2", getString("UseExistTD"));
  			TDgroup = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.Y_AXIS);
  			TDgroup.setBorder(new EmptyBorder(0, 0, 0, 0));

 			c.gridx = 0;
  			c.gridwidth = 2;
 			Insets old = c.insets;
 			c.insets = old;
  			c.gridwidth = 1;
 			c.gridy++;
			tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(
					getContainer().getParentDialog(), device);
			tdTxSelection.useTemplates(false);
			transmitTDLabel = new CZFWLabel(getString("TransmitTD"), false);
			add(transmitTDLabel, c);
			c.gridx = 1;
			add(tdTxSelection, c);
	
			c.gridx = 0;
			c.gridy++;
			tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector(
					getContainer().getParentDialog(), device);
			tdRxSelection.useTemplates(false);
			receiveTDLabel = new CZFWLabel(getString("ReceiveTD"), false);
			add(receiveTDLabel, c);
			c.gridx = 1;
			add(tdRxSelection, c);
		}

		c.gridx = 0;
		c.gridwidth = 1;
		c.gridy++;

		itfLabel = new CZFWLabel(getIntegerRangeTextFieldString(), false);
		// The CID range field; its numbers become the CID id list in setSpecialAttributeValues.
		itf = new CZFWIntegerRangeTextField(15, 50);

		add(itfLabel, c);

		c.gridx = 1;
		add(itf, c);
		 
		// Non-MALC starts in auto-create mode to match the preselected radio button; MALC has no
		// such choice and always uses an existing VCL.
		if( !TypeUtils.isMALC(device.getHandle())){
			autoCreateMode();
		}else{
			useExistingVCL = true;
			autoCreate = false;
		}
		
	}
	
	protected void addAttributes()
	{
		/*
		 * Intentionally empty; the panel is built by nowAddAttrs().
		 */
	}

	public void setSpecialAttributeValues(BaseData dataObject)
	{
		CSBulkAal2V52SubVoiceConnData data =
				(CSBulkAal2V52SubVoiceConnData)dataObject;
		// The CID list is set in every case, including when neither auto-create nor a found VCL
		// applies.
		data.setCidIdList(itf.getNumbersInRange());
		
 		// Auto-create: each field that does not parse as an integer is skipped, so the template's
 		// own value stays. For example, VPI "0" and an empty VCI give the template VPI 0 and its
 		// original VCI.
 		if(autoCreate){
 			data.setAutoCreation(1);
 			data.useExistingVCLs(false);
			data.useExistingTDs(false);
 			int vpiInt = 0;
 			try {
 				vpiInt = Integer.parseInt(vpi.getText());
 				pvcFromTemplate.setVpi(vpiInt);
 			} catch(Exception e) {
 	
 			}
 			int vciInt = 0;
 			try {
 				vciInt = Integer.parseInt(vci.getText());
 				pvcFromTemplate.setVci(vciInt);
 			} catch(Exception e) {
 	
 			}
 			int index = 0;
 			try {
 				index = Integer.parseInt(tdRxSelection.getText());
 				pvcFromTemplate.setRxTrafficDescrIndex(index);
 			} catch(Exception e) {
 	
 			}
			index = 0;
 			try {
 				index = Integer.parseInt(tdTxSelection.getText());
 				pvcFromTemplate.setTxTrafficDescrIndex(index);
 			} catch(Exception e) {
 			}
 			data.setAal2Pvc((CSAal2VclAtmEndPointData) pvcFromTemplate.clone());
 		}else if(foundVCL != null){
 			data.setAutoCreation(2);
 			data.useExistingVCLs(true);
 			data.setAal2Pvc((CSAal2VclAtmEndPointData) foundVCL.clone());
			data.useExistingTDs(true);
 			
 		}
	}

	protected void addPanelObjectTypes()
	{
		addToPanelObjectTypes("Aal2Vcl_AtmEndPoint");
		addToPanelObjectTypes("ATMCid");
	}

	public void processServerResponse(Hashtable requestData, String objType)
	{
		// VPI and VCI are removed before the base class handles the response, so it does not
		// receive them; the caller's table loses them too.
		requestData.remove("vpi");
		requestData.remove("vci");
		super.processServerResponse(requestData, objType);
		// A returned index is shown as the CID value.
		Object obj = requestData.get("index");
		if (obj != null)
		{
			itf.setText(((ZInteger)requestData.get("index")).getCurrentValueAsString());
		}
	}

	protected String getIntegerRangeTextFieldString()
	{
		return getString("CIDRange");
	}
	
	public void allowEndpointRange(boolean range)
	{
		itf.setAllowRange(range);
		if(range)
			itfLabel.setText(getString("CIDRange") + ":");
		else
			itfLabel.setText(getString("CIDIndex") + ":");
	}
	
	
	/**
	 * Restores the VPI and VCI saved when the user switched to an existing VCL, turns the TD
	 * selectors to template mode and disables the VCL picker. It does not set autoCreate; the
	 * radio listener sets it after this call.
	 */
	private void autoCreateMode(){
		 vpi.setReadOnly(false);
		vci.setReadOnly(false);
		
		vpi.setTextAsSelected(storedVpi);
		vci.setText(storedVci);
		
		tdTxSelection.useTemplates(true);
		tdRxSelection.useTemplates(true);		
		 tdTxSelection.clear();
		 tdRxSelection.clear();
		tdTxSelection.setReadOnly(false);
		tdRxSelection.setReadOnly(false);
		
		useExistingVCL = false;
		pvc.setEnabled(false);
		vclLabel.setEnabled(false);
		
		
		transmitTDLabel.setText("Transmit TD Template:       ");
		receiveTDLabel.setText("Receive TD Template:       ");
		
		
		
	}
	
	/**
	 * Locks VPI/VCI, puts the TD selectors (non-MALC only) into plain index mode and enables the
	 * VCL picker; a VCL picked earlier is shown again at once.
	 */
	private void useExistingVCL(){
		vpi.setReadOnly(true);
		vci.setReadOnly(true);

		if(!TypeUtils.isMALC(device.getHandle())){
			tdTxSelection.setReadOnly(true);
			tdRxSelection.setReadOnly(true);
			
			tdTxSelection.useTemplates(false);
			tdRxSelection.useTemplates(false);
	
			tdTxSelection.clear();
			tdRxSelection.clear();
	
			transmitTDLabel.setText(getString("TransmitTD") + ":");
			receiveTDLabel.setText(getString("ReceiveTD") + ":");
		}

		useExistingVCL = true;
		pvc.setEnabled(true);
		vclLabel.setEnabled(true);
		
		if(foundVCL != null)
			processFoundVCL();

	}
	
	private class AutoCreateGroupRadioButtonListener implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent e)
		{
			// "2" is the existing-VCL choice. The current VPI and VCI are kept only when they
			// parse as integers, otherwise "" is stored, so switching back to auto-create restores
			// a blank field.
			if(autoCreateGroup.getSelectedValue().equals("2")){
				autoCreate = false;
				storedVpi = "";
				
				try{
					int temp = Integer.parseInt(vpi.getSelectedText());
					storedVpi = vpi.getSelectedText();
				}catch(NumberFormatException exeption){
					
				}
				storedVci = "";
				
				try{
					int temp = Integer.parseInt(vci.getText());
					storedVci = vci.getText();
				}catch(NumberFormatException exeption){
					
				}
				
				useExistingVCL(); 
			}else{
				autoCreateMode(); 
				autoCreate = true;
			}
		}
	}
	
	private class vclListener implements CZFWNotifyListener{
		
		public void notify(Object o){
			
			// The notified object must be a CZFWBaseObject holding the VCL; if its data is null,
			// foundVCL becomes null and the fields keep their old values.
			foundVCL = (CSAal2VclAtmEndPointData) ((CZFWBaseObject)o).getData();
			if(foundVCL != null){
				processFoundVCL();
			}
		}
		
	}
	
	/**
	 * Copies the chosen VCL into the VPI/VCI fields, the TD selectors (non-MALC only) and the
	 * picker's name and logical ifIndex fields; foundVCL must not be null.
	 */
	private void processFoundVCL(){
		vci.setText(foundVCL.getVci().getCurrentValueAsString());
		vpi.setTextAsSelected(foundVCL.getVpi().getCurrentValueAsString());
		vpiTextField.setText(foundVCL.getVpi().getCurrentValueAsString());
		if(!TypeUtils.isMALC(device.getHandle())){
			tdTxSelection.setText(foundVCL.getTxTrafficDescrIndex().getCurrentValueAsString());
			tdTxSelection.retrieveObject(foundVCL.getTxTrafficDescrIndex().getCurrentValueAsString());
		 
			tdRxSelection.setText(foundVCL.getRxTrafficDescrIndex().getCurrentValueAsString());
			tdRxSelection.retrieveObject(foundVCL.getRxTrafficDescrIndex().getCurrentValueAsString());
		}
		pvc.getDisplayTextField().setText(foundVCL.getName().getCurrentValueAsString());
		pvc.getTextField().setText(foundVCL.getLogicalIfIndex().getCurrentValueAsString());
	}
	
	
	private void setVpiVci(){
		// Requires the container to be a CZAal2V52VoiceWizardDialog whose parent is the
		// connections list dialog, and the current list table to have at least one row.
		CZSSubscriberVoiceConnectionsListDialog dialog = (CZSSubscriberVoiceConnectionsListDialog) (((CZAal2V52VoiceWizardDialog)this.getContainer()).getParent());
		CZSSubscriberVoiceListPanel listPanel = dialog.getCurrentListPanel();
 
		// Column 3 of the first row holds the VPI/VCI text of an existing connection
		Vector firstRowDataVector = (Vector) listPanel.getTable().getDataVector().get(0);
		// Column 3 of the first row must contain ", " at least twice, or indexOf returns -1 and
		// substring throws.
		String vpiVci = (String) firstRowDataVector.get(3);
		int index1 = vpiVci.indexOf(", ");
		// VPI is the text from the fifth character up to the first ", ". VCI starts six characters
		// after that separator (two for ", " plus four more) and runs to the next ", ". For
		// example, "abcd7, wxyz40, r" gives "7" and "40".
		existingVpiValue = vpiVci.substring(4, index1);
		int index2 = vpiVci.indexOf(", ", index1 + 2);
		existingVciValue = vpiVci.substring(index1+6, index2);
	}

  protected CZFWIntegerRangeTextField itf;
  protected CZFWLabel itfLabel = null;
  private CZFWRadioButtonGroup TDgroup;
  private CZFWRadioButtonGroup autoCreateGroup;

  protected boolean isTemplate = false;
  protected boolean useExistingVCL = false;
  private CZFWLabel receiveTDLabel;
  private CZFWLabel transmitTDLabel;
  protected CZSTrafficDescriptorTemplateTreeSelector tdTxSelection;
  protected CZSTrafficDescriptorTemplateTreeSelector tdRxSelection;
	protected boolean useTDTemplates = true;
  /**
   * The VCL last picked in the picker; it stays set across the auto-create/existing switch and is
   * cleared only by setPstnMode or a null notification.
   */
  protected CSAal2VclAtmEndPointData foundVCL;
  private String storedVpi = "";
  private String storedVci = "";
  /**
   * True while the auto-create radio choice is active; false on MALC from construction on.
   */
  private boolean autoCreate = true;
  private CZVCLsOnDeviceSelectionField pvc;
  private JLabel vclLabel;
  private CZFWBaseDevice device;
  private CSSubscriberPortData subPort;
  private CSAal2VclAtmEndPointData pvcFromTemplate;
  private CZFWMultiLineLabel vciRangeLabel;
  private boolean pstn;
  private BaseFilter filter;
  private CZFWNumericTextField vpiTextField;  
  
  /**
   * Filled by setVpiVci and used only in the MALC filter.
   */
  private String existingVpiValue;
  private String existingVciValue;

} // CZCidSubscriberAAL2EndpointPanel
