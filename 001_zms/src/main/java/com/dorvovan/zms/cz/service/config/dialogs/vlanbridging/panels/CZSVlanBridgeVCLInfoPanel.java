/*
 * Swing panel for the ATM VCL and GPON traffic settings of a bridge interface. The constructor
 * builds every control through addAttrs, and the device subtype and software version decide which
 * optional rows exist. setVCLValue loads an existing VCL and locks its fields, while
 * enableGtpFields switches between the GTP rows and the traffic descriptor and encapsulation rows.
 * validateAttrs checks the descriptor selectors against the ports chosen in the companion
 * interface panel, and setSpecialAttributeValues copies the control values into a
 * CSBridgeInterfaceData. dispose releases the controls and drops the references.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSGtpTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSIpMCastListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.EmptyBorder;

/**
 * 
 * This panel is for bridge traffic information.
 * 
 * 
 */
public class CZSVlanBridgeVCLInfoPanel extends CZConfigPanel
{

	private CZFWRadioButtonGroup  TDgroup;
	private CZFWLabel             receiveTDLabel;
	private CZFWLabel             transmitTDLabel;
	private CZSTrafficDescriptorTemplateTreeSelector  tdTxSelection;
	private CZSTrafficDescriptorTemplateTreeSelector  tdRxSelection;
	private CZSVlanBridgeInterfacePanel vlanBridgeInterfacePanel;
	private CZFWRadioButtonGroup  gtpGroup;
	private CZFWLabel             gtpLabel;
	private CZSGtpTemplateTreeSelector  gtpSelection;
	private CZFWComboBox          encapsType;
	private CZFWLabel             encapsLabel;

	/**
	 * Standard Constructor.
	 *
	 * @param applicability A Hashtable whose keys map the data objects to their applicable operations.
	 * @param op  Indicates wizard operation, ex: Add, Modify, View
	 */
	public CZSVlanBridgeVCLInfoPanel(Map applicability, int op, CZFWPanelContainer container, CZFWBaseDevice aDevice)
	{
		super("TrafficInfo", "properties.bridgeLogical", applicability, op, container);
		
		// The device must be stored before addAttrs runs, because addAttrs passes this.device to
		// each selector and reads its subtype and software version.
		device = aDevice;
		

		addAttrs();
	}

	/**
	 * Must be called before validateAttrs, which dereferences this panel without a null check to
	 * learn which port types are selected.
	 */
	protected void setVlanBridgeInterfacePanel(CZSVlanBridgeInterfacePanel aPanel)
	{
		vlanBridgeInterfacePanel = aPanel;
	}
	
	protected ArrayList getAdditionalResBundles()
	{
		ArrayList list = new ArrayList(1);
		// Adds the properties.ipHosts bundle under this panel's resource path alongside the
		// panel's own bundle.
		list.add(new CZFWPair(getResBundlePath(), "properties.ipHosts"));
		return list;
	}

	protected String getPanelTitle()
	{
		return getString("TrafficInfo");
	}

	/**
	 * Contributes no framework attributes because addAttrs lays out the controls by hand, so
	 * displayIfNoAttributes returns true to keep the panel shown.
	 */
	protected void addAttributes()
	{
	}

	/**
	 * Used by a Panel Container to determine whether to display a Configuration
	 * Panel based on the number of attributes displayed on the panel.
	 *
	 * @return True if the panel must be displayed regardless of attributes,
	 */
	public boolean displayIfNoAttributes()
	{
		return true;
	}

	/**
	 * Used by a Panel Container to determine whether the size of dialog needs to be
	 * initialized to display the panel or not.
	 *
	 * @return False if the size of the dialog needs to be initialized to display
	 *         the panel.
	 */
	protected boolean initializeSize()
	{
		return false;
	}

	protected void addAttrs()
	{
		// Labels go in column 0 and their controls in column 1, and each new row is reached by
		// incrementing c.gridy.
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);

		GridBagConstraints	c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridwidth = 1;
		c.gridy = 0;

		// Traffic Descriptor
		CZFWHashtable map = new CZFWHashtable();
		map.put("1", getString("UseTDTemplates"));
		map.put("2", getString("UseExistTD"));
		TDgroup = new CZFWRadioButtonGroup(map,
							CZFWRadioButtonGroup.Y_AXIS);
		TDgroup.setBorder(new EmptyBorder(0,0,0,0));

		c.gridx = 0;
		c.gridwidth = 2;

		Insets old = c.insets;
		c.insets = old;
		c.gridwidth = 1;

		c.gridy++;
		tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog(), this.device );
		
		transmitTDLabel = new CZFWLabel(getString("TransmitTD"), false);
		add(transmitTDLabel, c);
		c.gridx = 1;
		add(tdTxSelection, c);

		c.gridx = 0;
		c.gridy++;
		tdRxSelection =new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog(), this.device );

		receiveTDLabel = new CZFWLabel(getString("ReceiveTD"), false);
		add(receiveTDLabel, c);
		c.gridx = 1;
		add(tdRxSelection, c);
		// Keys "1" and "2" stand for template and existing descriptors, and "1" is preselected
		// here.
		TDgroup.setValueAsSelected("1");


		c.gridy++;
		c.gridx = 0;
		c.gridwidth = 2;
		old = c.insets;

		///add GTP Radio button
		map = new CZFWHashtable();
		map.put("2", getString("UseExistingGtp"));
		map.put("1", getString("UseGtpTemplate"));
		gtpGroup = new CZFWRadioButtonGroup(map,CZFWRadioButtonGroup.X_AXIS);
		gtpGroup.setValueAsSelected("2");
		gtpGroup.setBorder(new EmptyBorder(0,0,0,0));
		add(gtpGroup, c);
		c.insets = old;
		c.gridwidth = 1;


		c.gridy++;
		gtpSelection = new CZSGtpTemplateTreeSelector(getContainer().getParentDialog(),this.device);
		gtpSelection.useTemplates(false);
		gtpLabel=new CZFWLabel(getString("GtpIndex"), false);
		add(gtpLabel, c);
		c.gridx = 1;
		add(gtpSelection, c);

		map = new CZFWHashtable();
		// The combo's selected value is this key string, which setSpecialAttributeValues parses to
		// an int, for example "7" for LLC.
		map.put("9", getString("EncapsTypeOther"));
		map.put("7", getString("EncapsTypeLLC"));
		encapsType = new CZFWComboBox(map);

		c.gridx = 0;
		c.gridy++;
		encapsLabel = new CZFWLabel("Encapsulation Type", false);
		add(encapsLabel, c);
		c.gridx = 1;
		add(encapsType, c);

		String devSubType = ((CSDeviceData) this.device.getData()).getDeviceSubType().getCurrentValue();
		// mcl and max multicast streams are only offered on non-RaptorXP170 devices
		// running 1.13 or later
		if (!TypeUtils.isRaptorXP170(devSubType)
				&& !CZFWVersion.isCardSwVersion_LessThan_1_13(CZFWVersion.getDeviceVersion(this.device) ))
		{
			// for MCL
			c.gridx = 0;
			c.gridy ++;
			CZFWLabel mclLabel = new CZFWLabel("Multicast Control List", false);
			
			// mclField, videoStreamsLabel and videoStreams are created only in this branch and
			// stay null otherwise, so later code tests them for null.
			mclField = new CZSIpMCastListField(getContainer().getParentDialog(), 
					getContainer(), 
					this.device, 
					"Bridge Logical",
					5, 
					10);
			
			add(mclLabel, c);
			c.gridx = 1;
			add(mclField, c);
			
			// max number of multicast streams
			c.gridx = 0;
			c.gridy ++;
			videoStreamsLabel = new CZFWLabel("Max Number of Multicast Streams", false);
			videoStreams = new CZFWNumericTextField(5, 10);
			add(videoStreamsLabel, c);
			c.gridx = 1;
			add(videoStreams, c);
			
		}
		//For release 1.13.2
		if(!CZFWVersion.isCardSwVersion_LessThan_1_13_2( CZFWVersion.getDeviceVersion(this.device) ) ) 
		{
			c.gridx = 0;
			c.gridy ++;
			// Integer key 1 is True and 2 is False; setIsPPPoA and isPPPoA() both rely on this
			// numbering, and "2" is preselected.
			Hashtable ht=new Hashtable();
			ht.put(new Integer(1),getString("True"));
			ht.put(new Integer(2),getString("False"));
			isPPPoALabel=new CZFWLabel("Is PPPoA", false);
			isPPPoA=new CZFWRadioButtonGroup(ht);
			isPPPoA.setValueAsSelected("2");	
			add(isPPPoALabel,c);
			c.gridx=1;
			add(isPPPoA, c);
			
		}
		
		// Clears both descriptor selectors and puts them in existing-index mode before any value
		// is loaded.
		useRealTDs();

		// add listeners
		tdTxSelection.addNotifyListener(new tdTxNotifyListener());

		// Starts with the GTP rows hidden and the descriptor and encapsulation rows shown; the GTP
		// listener is attached after this call.
		enableGtpFields(false);
		gtpGroup.addAttributeChangeListener(new UseGtpTemplateListener());
	}

	public boolean validateAttrs()
	{
		boolean valid = true;
		// Clearing first drops errors from an earlier validation, so only the current problems are
		// reported.
		clearErrorList();
		valid = super.validateAttrs();
		boolean hasOnlyEtherPortSelected = vlanBridgeInterfacePanel.hasOnlyEtherOrBondGroupPortSelected();
		boolean hasVlanPortsBeenSelected = vlanBridgeInterfacePanel.anyAdslFallbackPortsSelected();
		boolean hasGpon1UPortsBeenSelected = vlanBridgeInterfacePanel.anyGpon1UPortsSelected();
		// Only validate if we have ADSL & dynamic ports selected
		if( !(hasOnlyEtherPortSelected || hasVlanPortsBeenSelected || hasGpon1UPortsBeenSelected) )
		{
			// Descriptors are required only when none of the three port conditions holds. Each
			// selector counts only if it is enabled and left clear, and it adds its own message.
			if (tdTxSelection.isEnabled() && tdTxSelection.isClear() )
			{
				valid = false;
				addErrorToList(getPanelTitle() + " : " + getString("SelectTxTDError"));
			}
			if (tdRxSelection.isEnabled() && tdRxSelection.isClear() )
			{
				valid = false;
				addErrorToList(getPanelTitle() + " : " + getString("SelectRxTDError"));
			}
		}

		return valid;
	}

	public void setSpecialAttributeValues(BaseData dataObject)
	{
		CSBridgeInterfaceData data = (CSBridgeInterfaceData) dataObject;
		CSVclAtmEndPointData vcl = data.getAtmVcl();
		// The encapsulation value is written only for AAL5 or other-type endpoints; for other
		// endpoint classes the selection is ignored.
		if (encapsType.isEnabled())
		{
			if (vcl instanceof CSAal5VclAtmEndPointData)
				((CSAal5VclAtmEndPointData)vcl).setEncapsType(Integer.parseInt(encapsType.getSelectedValue()));
			else
				if (vcl instanceof CSOtherVclAtmEndPointData)
					((CSOtherVclAtmEndPointData)vcl).setEncapsType(Integer.parseInt(encapsType.getSelectedValue()));
		}

		if (tdTxSelection.isEnabled())
		{
			int index = 0;
			// If the selector text is not an integer, for example empty or "???", the parse
			// throws, and the empty catch leaves the VCL's stored index unchanged.
			try
			{
				index = Integer.parseInt(tdRxSelection.getText());
				vcl.setRxTrafficDescrIndex(index);
			}
			catch (Exception e) {}
		}
		if (tdRxSelection.isEnabled())
		{
			int index = 0;
			try
			{
				index = Integer.parseInt(tdTxSelection.getText());
				vcl.setTxTrafficDescrIndex(index);
			}
			catch (Exception e) {}
		}
		
		// These three controls exist only on qualifying device versions, so a null control leaves
		// its data field untouched.
		if (mclField != null)
			data.setMcastControlLists(mclField.getText()); 
		

		if(videoStreams != null)
		{
			String maxVideoStreams = videoStreams.getText();
			
			// An empty field means no limit was entered, so setMaxVideoStreams is skipped instead
			// of parsing "".
			if(!maxVideoStreams.equals("")){
				data.setMaxVideoStreams(Integer.parseInt(videoStreams.getText()));
			}
		}
		
		if(isPPPoA != null)
		{
			data.setIsPPPoA(Integer.parseInt(isPPPoA.getSelectedValue()));
		}	

		// set the traffic profile template or index for GPON port
		if (gtpSelection != null && gtpSelection.isEnabled())
		{
			CSPhysicalData phy = data.getPhysical();
			// Only a physical port whose handle type is GponPort_Physical gets a traffic profile,
			// which makes the cast below valid.
			if (phy.getHandle().getTypeAsString().equals("GponPort_Physical") )
			{
				CSGponPortPhysicalData gponPort =(CSGponPortPhysicalData)phy;
				// Selection "1" stores the template name shown in the display field. Otherwise the
				// text is stored as a numeric index, unless it is the "???" placeholder.
				if (gtpGroup.getSelectedValue().equals("1")){
					gponPort.setTrafficProfileTemplate(gtpSelection.getDisplayTextField().getText());
				}//if use GTP template
				else{					
					if(!gtpSelection.getText().equals("???"))
						gponPort.setTrafficProfileIdx(Integer.parseInt(gtpSelection.getText()));
				}//use GTP index
			}//if physical type is GponPort
		}//if gtpSelection is enabled
	}//setSpecialAttributeValues

	private void useRealTDs()
	{
		// Clearing before switching to index mode keeps leftover template text from being read as
		// an index.
		tdTxSelection.clear();
		tdRxSelection.clear();
		tdTxSelection.useTemplates(false);
		tdRxSelection.useTemplates(false);
	}

	/**
	 * Forwards every notification from the transmit selector to the receive selector, so changes
	 * to the transmit choice also reach the receive side.
	 */
	private class tdTxNotifyListener implements CZFWNotifyListener
	{
		public void notify(Object o)
		{
			tdRxSelection.notify(o);
		}
	}

	protected void enableVCLFields(boolean enabled)
	{
			// Both selectors are cleared on every call, so setVCLValue must load its values after
			// this method and never before it.
			tdTxSelection.clear();
			tdRxSelection.clear();
			tdTxSelection.setReadOnly(!enabled);
			tdRxSelection.setReadOnly(!enabled);
			encapsType.setReadOnly(!enabled);
			// The PPPoA row exists only on 1.13.2 or later software, hence the null checks. It is
			// hidden as well as disabled when an existing VCL is loaded.
			if (isPPPoALabel!=null)
			isPPPoALabel.setVisible(enabled);
			if (isPPPoA!=null){
			isPPPoA.setVisible(enabled);
			isPPPoA.setEnabled(enabled);}
	}
	
	protected void enableGtpFields(boolean enabled)
	{
		// Clearing on disable drops any GTP value so a hidden selector contributes nothing when
		// the data is saved.
		if (!enabled)
		{
			gtpSelection.clear();
		}
		gtpLabel.setEnabled(enabled);
		gtpLabel.setVisible(enabled);
		gtpGroup.setEnabled(enabled);
		gtpGroup.setVisible(enabled);
		gtpSelection.setEnabled(enabled);
		gtpSelection.setVisible(enabled);

		// The descriptor and encapsulation rows always take the opposite visibility, so only one
		// of the two groups is visible at a time.
		transmitTDLabel.setVisible(!enabled);
		tdTxSelection.setVisible(!enabled);
		receiveTDLabel.setVisible(!enabled);
		tdRxSelection.setVisible(!enabled);

		encapsLabel.setVisible(!enabled);
		encapsType.setVisible(!enabled);
	}//enableGTPFields

	protected void setVCLValue(CSVclAtmEndPointData vcl)
	{
		if (vcl == null)
		{
			// With no VCL the fields stay editable and empty, ready for a new endpoint.
			enableVCLFields(true);
		}
		else
		{
			// Locking (and clearing) comes first so the values set below are not wiped by the
			// clear inside enableVCLFields.
			enableVCLFields(false);
			if (vcl instanceof CSAal5VclAtmEndPointData)
				encapsType.setValueAsSelected(((CSAal5VclAtmEndPointData) vcl).getEncapsType().getCurrentValueAsString());
			else
				if (vcl instanceof CSOtherVclAtmEndPointData)
					encapsType.setValueAsSelected(((CSOtherVclAtmEndPointData) vcl).getEncapsType().getCurrentValueAsString());

			// Sets both the visible index text and the selector's looked-up object for that index.
			tdTxSelection.setText(vcl.getTxTrafficDescrIndex().getCurrentValueAsString());
			tdTxSelection.retrieveObject(vcl.getTxTrafficDescrIndex().getCurrentValueAsString());

			tdRxSelection.setText(vcl.getRxTrafficDescrIndex().getCurrentValueAsString());
			tdRxSelection.retrieveObject(vcl.getRxTrafficDescrIndex().getCurrentValueAsString());
		}
	}//set VCL value

        /**
         * Checks whether an enabled GTP selector holds a usable traffic profile.
         *
         * @return false if the GTP selector is enabled and its text is "0", empty or "???",
         *         true otherwise.
         */
        private boolean checkGponTrafficProfileExist()
        {
            
            // "0", empty and "???" all count as no profile, but only while the selector exists and
            // is enabled; in every other case the method returns true.
            if (gtpSelection != null &&
                gtpSelection.isEnabled() &&
                (gtpSelection.getText().equals("0") || gtpSelection.getText().equals("") ||
                 gtpSelection.getText().equals("???")))
            {
                return false;
            }
            else
            {
                return true;
            }
        } //checkGponTrafficProfileExist

	public void dispose()
	{
		// Each disposable control is disposed and then nulled, with null checks because the
		// optional controls may never have been created; super.dispose runs last.
		if (tdTxSelection != null)
		{
			tdTxSelection.dispose();
			tdTxSelection = null;
		}
		if (tdRxSelection != null)
		{
			tdRxSelection.dispose();
			tdRxSelection = null;
		}
		if (gtpGroup !=null)
		{
			gtpGroup.dispose();
			gtpGroup = null;
		}
		if (gtpSelection !=null)
		{
			gtpSelection.dispose();
			gtpSelection = null;
		}
		if (encapsType !=null)
		{
			encapsType.dispose();
			encapsType = null;
		}
		if (mclField != null)
		{
			mclField.dispose();
			mclField = null;
		}
		if (videoStreams != null)
		{
			videoStreams.dispose();
			videoStreams = null;
		}
		if (isPPPoA !=null)
		{
			isPPPoA.dispose();
			isPPPoA = null;
		}
		
		vlanBridgeInterfacePanel = null;
		receiveTDLabel = null;
		transmitTDLabel = null;
		gtpLabel = null;
		encapsLabel = null;
		videoStreamsLabel=null;
		isPPPoALabel=null;
		device = null;

		super.dispose();
	}

	private class UseGtpTemplateListener implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent e)
		{

			// Each switch clears the selector, so a value picked in one mode is never read in the
			// other. Value "1" selects template mode and the label text follows the mode.
			if (gtpGroup.getSelectedValue().equals("1"))
			{
				gtpLabel.setText(CZSVlanBridgeVCLInfoPanel.super.getString("GtpTemplate")+": ");
				gtpSelection.clear();
				gtpSelection.useTemplates(true);
			}
			else
			{
				gtpLabel.setText(CZSVlanBridgeVCLInfoPanel.super.getString("GtpIndex")+": ");
				gtpSelection.clear();
				gtpSelection.useTemplates(false);
			}
		}//propertyChange
	}//UseGTPTemplateListeners
	
	
	public 
	boolean isPPPoA()
	{
		// Returns false when the PPPoA row was not built; otherwise key 1 (True) gives true and
		// key 2 gives false.
		if(isPPPoA==null){
			return false;
		}
		return Integer.parseInt(isPPPoA.getSelectedValue())==1;
	}

	// for MCL
	private CZSIpMCastListField mclField = null;
	protected CZFWLabel videoStreamsLabel;
	protected CZFWNumericTextField videoStreams;
	protected CZFWLabel isPPPoALabel;
	/**
	 * Null unless the device runs 1.13.2 or later; isPPPoA() reports false in that case.
	 */
	protected CZFWRadioButtonGroup  isPPPoA;
	private CZFWBaseDevice device;
	
}
