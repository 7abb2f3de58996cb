/*
 * Builds a form for adding an IP interface on a device and turns the user's entries into a
 * CSIpInterfaceData with its ATM VCL and IP logical parts. addAttrs lays out the rows once, and
 * the device's type and card or device software version decide which optional rows exist.
 * Listeners tie the widgets together: choosing a physical port enables, hides or shows the ATM,
 * traffic container, GPON and bridge-type rows, and editing the address or mask recomputes the
 * broadcast field. The state flags set by those listeners (isEtherPhy, isOltOnu, isIpOnBridge) are
 * read later by validateAttrs and setSpecialAttributeValues. The framework is expected to call
 * validateAttrs before setSpecialAttributeValues copies the values into the data object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.interfaceAdd;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpInterfaceData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWComponentIfc;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.components.ip.CZSAddressModeType;
import com.dorvovan.zms.cz.service.config.components.ip.CZSDhcpRB;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpFilterSpecListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.ip.CZSIpMgmtDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpInterfaceAddListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSGtpTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSIpMCastListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.border.EmptyBorder;

/**
 * Defines panel allowing user to create a new instance of ipInterface attribute.
 */
public class CZSIpInterfaceAddPanel extends CZConfigPanel 
{
	/**
	 * Set only to false in this class.
	 */
	protected boolean isTemplate = false;
	private CZFWLabel receiveTDLabel;
	private CZFWLabel transmitTDLabel;
	
	protected CZSTrafficDescriptorTemplateTreeSelector tdTxSelection;
	protected CZSTrafficDescriptorTemplateTreeSelector tdRxSelection;	
	protected CZFWNumericTextField vpi;
	protected CZFWNumericTextField vci;

	protected CZFWComboBox vlanIdCos;
	protected CZFWRadioButtonGroup tosOption;
	protected CZFWComboBox tosCos;
  /**
   * The STAG combos and stagId stay null unless the Raptor, MALC or MX1U version check in addAttrs
   * passes.
   */
  private CZFWComboBox stagIdCos;
  private CZFWComboBox stagTpId;
  /**
   * Created only when the card version is 1.15 or later, so it can be null; physicalListener shows
   * and enables it only for an IpOnBridgeProxy port.
   */
  private CZFWComboBox bridgeTypeCB;
  private CZFWRadioButtonGroup TDgroup;
	
	/**
	 * Starts true, but useRealTDs sets it to false during construction.
	 */
	protected boolean useTDTemplates = true;
	protected CZSIpInterfacePhysicalSelectionField portTree;
	private CZFWIPTextField bcast;
	private CZFWIPTextField ipAddress;
	private CZFWIPTextField netMask;
	protected CZFWComboBox encapsType;
	private CZFWLabel encapsLabel;  	
	private CZFWLabel vciLabel;  			
	private CZFWLabel vpiLabel;
	private CZFWLabel vlanIdCosLabel;
	private CZFWLabel tosOptionLabel;
	private CZFWLabel tosCosLabel;
  private CZFWLabel stagIdCosLabel;
  private CZFWLabel bridgeTypeLabel ;
	protected CZFWBaseDevice device;
	/**
	 * Set by etherPhysical from the selected port; when true, validateAttrs skips every
	 * ATM-specific check.
	 */
	private boolean isEtherPhy = false;
	/**
	 * Null unless the device version is 1.10 or later; physicalListener and validateAttrs read it.
	 */
	private CZFWNumericTextField vlanId = null;
	private CZSIpFilterSpecListSelector ingressFilterSpecListSelector;
	private CZSIpFilterSpecListSelector egressFilterSpecListSelector;
  private CZFWNumericTextField stagId = null;

	/**
	 * mclField and videoStreams are created only for devices that pass the multicast check in
	 * addAttrs; setSpecialAttributeValues skips them when null.
	 */
	private CZSIpMCastListField mclField = null;
	protected CZFWLabel videoStreamsLabel;
	protected CZFWNumericTextField videoStreams;

    private CZFWLabel tcLabel;
    private CZSTrafficContainerTemplateTreeSelector tcSelection;
    /**
     * True only while an OltOnu_Physical port is selected; it makes the traffic container
     * mandatory and copied into the VCL.
     */
    private boolean isOltOnu = false;
    
    private CZFWLabel gponPortIdLabel;
    private CZFWComboBox gponPortIdCB;
    private CZFWRadioButtonGroup gtpGroup;
    private CZFWLabel gtpLabel;
    private CZSGtpTemplateTreeSelector gtpSelection;

	private CZSAddressModeType addressModeCB;	
	private CZSDhcpRB dhcprb;
    /**
     * True only while an IpOnBridgeProxy_Physical port is selected; it turns on the extra VLAN and
     * single-proxy checks in validateAttrs.
     */
    private boolean isIpOnBridge = false;
    /**
     * True when the card version is 2.1.3 or later; it adds the 3xx entry to the GPON port id
     * list.
     */
    private boolean is3xxSupported = false;
	
	public CZSIpInterfaceAddPanel(Map asMap, int opCode, CZFWPanelContainer parent,
								  CZFWBaseDevice myDevice) 
	{
		super("AAL2Info", "properties.ipHosts", asMap, opCode, parent);
		// The device must be stored before addAttrs runs, because addAttrs reads its type, handle
		// and versions to decide which rows to build.
		this.device = myDevice;
		addAttrs();
	}
	
	/**
	 * Adds these three bundles to the panel's resources so that getString can find the keys used
	 * by the labels below.
	 */
	protected ArrayList getAdditionalResBundles()
	{
	    ArrayList bundles = new ArrayList(1);
	    
	    bundles.add(new CZFWPair(getResBundlePath(), "properties.streamlineVoice"));
	    bundles.add(new CZFWPair(getResBundlePath(), "properties.ipHosts"));
	    bundles.add(new CZFWPair(getResBundlePath(), "properties.ipLogical"));
	    
	    return bundles;
	}

	protected String getPanelTitle() {
		return getString("VCLInfo");
	}

	protected void addAttributes() {
		// Does nothing so no attributes are added
	}
	
	/**
	 * Returns true so the panel is shown even though addAttributes adds nothing; the fields come
	 * from addAttrs.
	 */
	public boolean displayIfNoAttributes()
	{
		return true;
	}

	protected boolean initializeSize()
	{
		return( false );
	}
	
	/**
	 * Each row puts a label at gridx 0 and its field at gridx 1, and gridy goes up by one per row,
	 * so the order of the blocks below is the order on screen. Rows that depend on version or
	 * device type are skipped outright, so their fields stay null.
	 */
	protected void addAttrs() 
	{
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(4,4,0,4);
		
		//create the portTree selection field with the defaults
		c.gridx = 0;
		// GridBagConstraints starts gridy at RELATIVE (-1), so this first increment puts the
		// Physical row at gridy 0.
		c.gridy++;
		portTree = new CZSIpInterfacePhysicalSelectionField(getContainer().getParentDialog(),
							5, 10, 13, 100 ,device, "Select Physical",
							new CZSIpInterfaceAddPanel.physicalListener());
		add(new CZFWLabel(getString("Physical"), false), c);
		c.gridx++;
		add(portTree, c);
		
		//get the card software version
        String swVersion = CZFWVersion.getCardVersion(device);
        boolean isVersionLessThan_1_15 = CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion);

        device.getData().getTypeAsString();
        // is3xxSupported must be set here, before the GPON port id map is filled, because that map
        // reads it.
        is3xxSupported = !CZFWVersion.isCardSwVersion_LessThan_2_1_3(swVersion);

        //add bridge type for ipOnBridge Proxy IP Physical  
        if(!isVersionLessThan_1_15)
        {
        c.gridx = 0;
        c.gridy++;
        Map sMap = new HashMap();
        // Values 6 and 2 are stored in the combo, with TLS as the default; the value is sent only
        // if the combo is enabled.
        sMap.put(String.valueOf(6), getString("tls")); //TLS;
        sMap.put(String.valueOf(2), getString("downlink"));//Downlink
        bridgeTypeCB = new CZFWComboBox(sMap);
        bridgeTypeCB.setValueAsSelected(String.valueOf(6));
        bridgeTypeLabel = new CZFWLabel(getString("bridgeType"), false);
        bridgeTypeLabel.setVisible(false);
        bridgeTypeCB.setVisible(false);
        bridgeTypeLabel.setEnabled(false);
        bridgeTypeCB.setEnabled(false);
        add(bridgeTypeLabel, c);
        c.gridx++;
        add(bridgeTypeCB, c);
        }
        
        c.gridx = 0;
        c.gridy++;
        vpiLabel = new CZFWLabel(getString("VPI"), false);
		vpi = new CZFWNumericTextField(5, 10);
		add(vpiLabel, c);
		c.gridx = 1;
		add(vpi, c);
		
		c.gridx = 0;
		c.gridy++;
        vciLabel = new CZFWLabel(getString("VCI"), false);
		vci = new CZFWNumericTextField(5, 10);
		add(vciLabel, c);
		c.gridx = 1;
		add(vci, c);
		
		c.gridx = 0;
		c.gridy++;
		c.gridwidth = 1;
		
		CZFWHashtable map = new CZFWHashtable();
		map.put("1",getString("UseTDTemplates"));
		map.put("2",getString("UseExistTD"));		

	    // The group is laid out on the Y axis with option "1" preselected.
	    TDgroup = new CZFWRadioButtonGroup(map,CZFWRadioButtonGroup.Y_AXIS);
		TDgroup.setBorder(new EmptyBorder (0, 0, 0, 0) );  
		Insets old = c.insets;
		c.insets = old;
    	c.gridwidth = 1;

		c.gridy++;
		tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(
									 getContainer().getParentDialog(), device);
        transmitTDLabel = new CZFWLabel(getString("TransmitTD"), false); 							 
        add(transmitTDLabel, c);
		c.gridx = 1;
		add(tdTxSelection, c);
		
		c.gridx = 0;
		c.gridy++;
		tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector(
									 getContainer().getParentDialog(), device);
        receiveTDLabel = new CZFWLabel(getString("ReceiveTD"), false);							 
        add(receiveTDLabel, c);
		c.gridx = 1;
		add(tdRxSelection, c);
		
		// Template use is switched off again at the end of addAttrs by autoCreateMode and
		// useRealTDs.
		TDgroup.setValueAsSelected("1");

		c.gridx = 0;
		c.gridy++;
		// Hidden until an OltOnu physical port is chosen; enableTCField toggles both it and its
		// label.
		tcSelection = new CZSTrafficContainerTemplateTreeSelector(
		        getContainer().getParentDialog(), device);
	    tcSelection.setVisible(false); 
	    tcSelection.useTemplates(false);
		tcLabel = new CZFWLabel(getString("TC"), false);	
		tcLabel.setVisible(false); 							 
		add(tcLabel, c);
		c.gridx = 1;
		add(tcSelection, c);
		
		c.gridx = 0;
		c.gridy++;
		
		// Each key is the base port id that setSpecialAttributeValues adds to the ONU handle id.
		// For example, "5xx" with ONU handle id 3 gives port id 503.
		map = new CZFWHashtable();
    if (is3xxSupported)
      map.put(new Integer(300), "3xx");
    
		map.put(new Integer(500), "5xx");
		map.put(new Integer(700), "7xx");
		map.put(new Integer(900), "9xx");
		map.put(new Integer(1100), "11xx");
		map.put(new Integer(1300), "13xx");
		map.put(new Integer(1500), "15xx");
		map.put(new Integer(1700), "17xx");
		map.put(new Integer(1900), "19xx");
		map.put(new Integer(2100), "21xx");
		map.put(new Integer(2300), "23xx");
		map.put(new Integer(2500), "25xx");
		map.put(new Integer(2700), "27xx");
		map.put(new Integer(2900), "29xx");
		map.put(new Integer(3100), "31xx");
		map.put(new Integer(3300), "33xx");
		map.put(new Integer(3500), "35xx");
		map.put(new Integer(3700), "37xx");
		gponPortIdLabel = new CZFWLabel(getString("gponPortId"), false);
		gponPortIdCB = new CZFWComboBox(map);																
		// Selected by its text, so the default works whether or not the 3xx entry was added.
		gponPortIdCB.setTextAsSelected("5xx");
		add(gponPortIdLabel, c);
		c.gridx = 1;
		add(gponPortIdCB, c);

		c.gridy++;
		c.gridx = 0;
		c.gridwidth = 2;
		map = new CZFWHashtable();
		// "2" (existing profile) is preselected below; UseGtpTemplateListener swaps the selector's
		// mode when the choice changes.
		map.put("2",getString("UseExistingGtp"));
		map.put("1",getString("UseGtpTemplate"));		

		gtpGroup = new CZFWRadioButtonGroup(map, CZFWRadioButtonGroup.X_AXIS);																				
	    gtpGroup.setValueAsSelected("2");
		gtpGroup.setBorder(new EmptyBorder (0, 0, 0, 0) );
		add(gtpGroup, c);
		c.gridwidth = 1;

		c.gridy++;
		gtpSelection = new CZSGtpTemplateTreeSelector(
			getContainer().getParentDialog(), device);
	    gtpSelection.useTemplates(false);
		gtpLabel = new CZFWLabel(getString("GtpIndex"), false);																				 
		add(gtpLabel, c);
		c.gridx = 1;
		add(gtpSelection, c);

		// add encapsulation type selection field
		map = new CZFWHashtable();
		map.put("9", getString("EncapsTypeOther"));
		map.put("7", getString("EncapsTypeLLC"));
		encapsType = new CZFWComboBox(map);
		c.gridx = 0;
		c.gridy++;
		encapsLabel = new CZFWLabel("Encapsulation Type", false);
		add(encapsLabel, c);
		c.gridx = 1;
		add(encapsType, c);
		// LLC ("7") is the default; the value is parsed as an int and set on whichever VCL class
		// setSpecialAttributeValues creates.
		encapsType.setValueAsSelected("7");

	       // This check uses the device version, while most other checks use the card version.
	       if (!CZFWVersion.isCardSwVersion_LessThan_1_10((CZFWVersion.getDeviceVersion(device)))) {
	        c.gridx = 0;
	        c.gridy++;

	        CZFWLabel vlanIdLabel = new CZFWLabel("VLAN ID", false);
	        vlanId = new CZFWNumericTextField(5, 10);
	        // set default value
	        vlanId.setText("0");
	        add(vlanIdLabel, c);
	        c.gridx++;
	        add(vlanId, c);
	         
	       }
	       
	       
	       // Reset the gridx back to 0 and increment gridy to position the Ip Address field again since
	       // the VlanId may have been added
	        c.gridx = 0;
	        c.gridy++;

		// The second increment leaves one gridy index with no components before the IP address
		// row.
		c.gridy++;
		
		ipAddress = new CZFWIPTextField();
		// Registering the field as the "addr" attribute lets NetMaskTextChangeListener read it
		// back by name through getAttribute.
		CZFWIPAddressAttribute ipTfaIpAddr = 
			new CZFWIPAddressAttribute(
				new ZIPAddress("addr"), 
				ipAddress, 
				getPanelName(), 
				getString("IpAddress"));
		add(new CZFWLabel(getString("IpAddress"), false), c);
		c.gridx = 1;
		add(ipAddress, c);
		addAttributeToAttrList( ipTfaIpAddr );
		ipAddress.setText("0.0.0.0");
		// The same listener is attached to both the address and the mask, so editing either one
		// rewrites the broadcast field.
		ipAddress.addClonedListener( new NetMaskTextChangeListener() );
        
		netMask = new CZFWIPTextField();
		ipTfaIpAddr = 
			new CZFWIPAddressAttribute(
				new ZIPAddress("netMask"), 
				netMask, 
				getPanelName(), 
				getString("NetMask"));
		c.gridx = 0;
		c.gridy++;
		add(new CZFWLabel(getString("NetMask"), false), c);
		c.gridx = 1;
		add(netMask, c);
		addAttributeToAttrList( ipTfaIpAddr );
		netMask.setText("255.255.255.0");
		netMask.addClonedListener( new NetMaskTextChangeListener() );
		
		bcast = new CZFWIPTextField();
		ipTfaIpAddr = 
			new CZFWIPAddressAttribute(
				new ZIPAddress("bcastAddr"), 
				bcast, 
				getPanelName(), 
				getString("BroadCast"));
 		c.gridx = 0;
		c.gridy++;
		add(new CZFWLabel(getString("BroadCast"), false), c);
		c.gridx = 1;
		add(bcast, c);
		addAttributeToAttrList( ipTfaIpAddr );
		// Set directly and with no listener of its own; any later edit to the address or mask
		// overwrites this value.
		bcast.setText("0.0.0.0");
		
		//add in the AddressMode
		c.gridx = 0;
		c.gridy++;
		addressModeCB = new CZSAddressModeType();
		// Items 2 and 4 are removed from the list, and "1" is the default.
		addressModeCB.remItemFromDisplay(2);
		addressModeCB.remItemFromDisplay(4);
		add(new CZFWLabel(getString("AddressMode"), false), c);
		c.gridx = 1;
		add(addressModeCB, c);
		addressModeCB.setValueAsSelected("1");
	
		//add in the DHCP_Server flag
		c.gridx = 0;
		c.gridy++;
		dhcprb = new CZSDhcpRB();
		add(new CZFWLabel(getString("DHCP_Server"), false), c);
		c.gridx = 1;
		add(dhcprb, c);
		dhcprb.setValueAsSelected("2");
	
		c.gridx = 0;
		c.gridy++;		
		
		
		boolean isVersionLessThan_1_8 = CZFWVersion.isCardSwVersion_LessThan_1_8(CZFWVersion.getCardVersion(device));
		boolean isVersionLessThan_1_9 = CZFWVersion.isCardSwVersion_LessThan_1_9(CZFWVersion.getCardVersion(device));
		boolean isVersionLessThan_1_11 = CZFWVersion.isCardSwVersion_LessThan_1_11(CZFWVersion.getCardVersion(device));
		// devTypeIsMalc excludes Raptor devices, so a Raptor 100 or 50 that also counts as MALC is
		// treated only as a Raptor in the checks below.
		boolean devTypeIsRaptor = TypeUtils.isRaptor100(device.getHandle()) || TypeUtils.isRaptor50(device.getHandle());
		boolean devTypeIsMalc = TypeUtils.isMALC(device.getHandle()) && (!devTypeIsRaptor);
		boolean devTypeIsAnyZEdge = TypeUtils.isZEdge(device.getHandle()) || TypeUtils.isZEdge6200(device.getHandle());
		boolean isVersionLessThan_1_12 = CZFWVersion.isCardSwVersion_LessThan_1_12(CZFWVersion.getCardVersion(device));
        String devSubType = ((CSDeviceData)device.getData()).getDeviceSubType().getCurrentValue();
		
        /* MCL and multicast streams are not shown for XP170 or any ZEdge device */
		if(!TypeUtils.isRaptorXP170(devSubType) && !CZFWVersion.isCardSwVersion_LessThan_1_10((CZFWVersion.getDeviceVersion(device))) && !devTypeIsAnyZEdge)
		{
			c.gridx = 0;
			c.gridy++;
			CZFWLabel mclLabel = new CZFWLabel("Multicast Control List", false);
			mclField = new CZSIpMCastListField(getContainer().getParentDialog(), getContainer(),
			        device, "Ip Logical", 20, 32);
			add(mclLabel, c);
			c.gridx = 1;
			add(mclField, c);
			c.gridx = 0;
			c.gridy++;
			videoStreamsLabel = new CZFWLabel("Max Number of Multicast Streams", false);
			videoStreams = new CZFWNumericTextField(5, 10);
			add(videoStreamsLabel, c);
			c.gridx = 1;
			add(videoStreams, c);
		}

        // StagTpId and StagId are only added for Raptor or MALC devices
        // at a sufficient version, or for MX1U
        boolean isMx1U = TypeUtils.isMx1U(device
                .getType());

        // The outer card-version 1.12 test applies to the MX1U case too, because the && binds all
        // three alternatives. The Raptor and MALC sub-version thresholds are read from the device
        // version.
        if (!isVersionLessThan_1_12 && ((devTypeIsRaptor && (!CZFWVersion
                .isCardSwVersion_LessThan_1_12_1_100((CZFWVersion
                        .getDeviceVersion(device)))))
                || ((devTypeIsMalc && (!CZFWVersion
                        .isCardSwVersion_LessThan_1_12_1_108((CZFWVersion
                                .getDeviceVersion(device))))))
                || isMx1U)) {

            c.gridx = 0;
            c.gridy++;
            Map sMap = new HashMap();
            // Each key is the decimal value of its hex label, for example 33024 for "0x8100". That
            // value is stored, and "33024" is the default.
            sMap.put(new Integer(33024), "0x8100");
            sMap.put(new Integer(34984), "0x88A8");
            sMap.put(new Integer(37120), "0x9100");
            sMap.put(new Integer(37376), "0x9200");
            stagTpId = new CZFWComboBox(sMap);
            stagTpId.setValueAsSelected("33024");
            CZFWLabel stagLabel = new CZFWLabel(
                    getString("StagTpId"), false);
            add(stagLabel, c);
            c.gridx++;
            add(stagTpId, c);

            c.gridx = 0;
            c.gridy++;
            stagLabel = new CZFWLabel(getString("StagId"),
                    false);
            stagId = new CZFWNumericTextField(5, 10);
            // set default value
            stagId.setText("0");
            add(stagLabel, c);
            c.gridx++;
            add(stagId, c);
        }
 
     	// The TOS option, TOS COS and VLAN COS rows need card version 1.11 or later; below that,
     	// the three fields stay null and are not sent.
     	if( !isVersionLessThan_1_11 )
		{
			// create cosVlanId options
			Map cosMap = new HashMap();
	
			// This map backs both COS combos, for priorities 0 to 7.
			cosMap.put(new Integer(0), "0");
			cosMap.put(new Integer(1), "1");
			cosMap.put(new Integer(2), "2");
			cosMap.put(new Integer(3), "3");
			cosMap.put(new Integer(4), "4");
			cosMap.put(new Integer(5), "5");
			cosMap.put(new Integer(6), "6");
			cosMap.put(new Integer(7), "7");

			c.gridx = 0;
			c.gridy++;
			Hashtable     ht = new Hashtable();
			// The keys 1, 2 and 3 become the stored tosOption value, and "1" (disable) is the
			// default.
			ht.put( new Integer(1), getString( "COSOptionDisable"  ) );
			ht.put( new Integer(2), getString( "COSOptionOriginate" ) );
			ht.put( new Integer(3), getString( "COSOptionAll"      ) );
			tosOptionLabel = new CZFWLabel( getString( "TOSOption" ), false );
			
			tosOption = new CZFWRadioButtonGroup(ht);
			tosOption.setValueAsSelected("1");

			add(tosOptionLabel, c);
			c.gridx = 1;
			add(tosOption, c);
			
			c.gridx = 0;
			c.gridy++;
			tosCosLabel = new CZFWLabel(getString("TosCos"), false);
			tosCos = new CZFWComboBox(cosMap ,true);
			tosCos.setValueAsSelected("0");
			tosCos.setEnabled(true);			
			add(tosCosLabel, c);
			
			c.gridx = 1;
			add(tosCos, c);
	
			c.gridx = 0;
			c.gridy++;
			vlanIdCosLabel = new CZFWLabel(getString("vlanIdCOS"), false);
			vlanIdCos = new CZFWComboBox(cosMap ,true);
			vlanIdCos.setValueAsSelected("0");
			add(vlanIdCosLabel, c);
			c.gridx = 1;
			add(vlanIdCos, c);
			
		}

        // StagCos uses the same conditions as StagTpId and StagId
        if (!isVersionLessThan_1_12 && ((devTypeIsRaptor && (!CZFWVersion
                .isCardSwVersion_LessThan_1_12_1_100((CZFWVersion
                        .getDeviceVersion(device)))))
                || ((devTypeIsMalc && (!CZFWVersion
                        .isCardSwVersion_LessThan_1_12_1_108((CZFWVersion
                                .getDeviceVersion(device))))))
                || isMx1U)) {

	 	c.gridx = 0;
		c.gridy++;
		Map sMap = new HashMap();
		sMap.put(new Integer(0), "0");
		sMap.put(new Integer(1), "1");
		sMap.put(new Integer(2), "2");
		sMap.put(new Integer(3), "3");
		sMap.put(new Integer(4), "4");
		sMap.put(new Integer(5), "5");
		sMap.put(new Integer(6), "6");
		sMap.put(new Integer(7), "7");
		stagIdCosLabel = new CZFWLabel(
				getString("stagIdCOS"), false);
        stagIdCos = new CZFWComboBox(sMap, true);
        stagIdCos.setValueAsSelected("0");
        add(stagIdCosLabel, c);
        c.gridx = 1;
		add(stagIdCos, c);
	
        }
				
		//add the ingress and egress filter list
		if(!(devTypeIsMalc && isVersionLessThan_1_8) && !(devTypeIsRaptor && isVersionLessThan_1_9) && !devTypeIsAnyZEdge)
		{			
			c.gridx = 0;
			c.gridy++;		
			ingressFilterSpecListSelector = new CZSIpFilterSpecListSelector(
				(DeviceHandle)device.getHandle(), getContainer().getParentDialog(), 
					new ZInteger("ingressFilterId"), getPanelName(), getString("IngressFilterName"));
			add(new CZFWLabel(getString("IngressFilterName"), false), c);
			c.gridx = 1;
			add(ingressFilterSpecListSelector.getComponent(), c);
			// Registering the attribute lets super.validateAttrs check the filter choice along
			// with the other framework attributes.
			addAttributeToAttrList(ingressFilterSpecListSelector.getAttribute());

			c.gridx = 0;
			c.gridy++;		
			egressFilterSpecListSelector = new CZSIpFilterSpecListSelector(
				(DeviceHandle)device.getHandle(), getContainer().getParentDialog(), 
					new ZInteger("egressFilterId"), getPanelName(), getString("EgressFilterName"));
			add(new CZFWLabel(getString("EgressFilterName"), false), c);
			c.gridx = 1;
			add(egressFilterSpecListSelector.getComponent(), c);
			addAttributeToAttrList(egressFilterSpecListSelector.getAttribute());
		}
		// This call order matters: autoCreateMode clears the port and makes the fields editable,
		// then useRealTDs clears the TD selectors and records that templates are off.
		autoCreateMode();
		useRealTDs();
		
		// The GPON rows start hidden; physicalListener shows them only for a GponOnu_Physical
		// port.
		enableGtpFields(false);
		
		// Listeners are added last, after all defaults are set.
		tdTxSelection.addNotifyListener(new tdTxNotifyListener());
		
		gtpGroup.addAttributeChangeListener(new UseGtpTemplateListener());
	}
	
	/**
	 * Call this only after a port is selected. With no selection, the cast yields null and getData
	 * throws a NullPointerException.
	 */
	protected CSPhysicalData getPhysicalData()
	{
		// the design makes it unnecessary to check for an appropriate data type
		// because the selectedObject is implicitly of the correct type
		return (CSPhysicalData) 
			((CZFWBaseObject) portTree.getSelectedObject()).getData();	
	}

	/**
	 * Checks run in order and add their errors to the panel's list; the method returns true only
	 * if no check failed. ATM checks run only for non-Ethernet ports, and proxy checks only for
	 * IpOnBridgeProxy ports.
	 */
	public boolean validateAttrs() 
	{
		boolean valid = true;
		boolean valid2 = true;
		Integer vlanid_local = new Integer(0);
		// Clearing first stops errors from an earlier attempt from piling up across repeated
		// validations.
		clearErrorList();
		
		valid = super.validateAttrs();

		// A blank or non-numeric VLAN text leaves vlanid_local at 0, because the parse exception
		// is swallowed; such input passes the range check.
		try {
		       if(vlanId.getText().length() > 0) { //check whether it's empty
		    	  vlanid_local = new Integer(vlanId.getText());
		        }
		      }
		      catch(Exception exc) {
		    	
		      }
		
		// The general range is 0 to 4095. For example, 4093 passes this test but fails the next
		// one on device version 2.1 or later, which reports invalidVlanId2.
		if(vlanid_local.intValue() < 0 || vlanid_local.intValue() > 4095) { 
		          valid2 = false;
		          addErrorToList(getPanelTitle() + " : " + getString("invalidVlanId"));
		  }
		
		//from version 2.1 on, vlanid value can only be between 0 & 4090
		
		else if(((vlanid_local.intValue() < 0)|| (vlanid_local.intValue() > 4090)) && !CZFWVersion.isCardSwVersion_LessThan_2_1(CZFWVersion.getDeviceVersion(device))) 
		{ 
		          valid2 = false;
		          addErrorToList(getPanelTitle() + " : " + getString("invalidVlanId2"));
		 }
		
	     if (isIpOnBridge)
	     {
	         //vlanId should not be zero
	      if(vlanId.getText().equals("0")){
				valid = false;
		        addErrorToList(getString("VlanZeroForIponbridge"));
	       }
           
	      // Only one IpOnBridge Proxy is allowed
          CZSIpMgmtDialog mgmtDialog = 
                (CZSIpMgmtDialog)getContainer().getParentComponent().getParent();
          CZSIpInterfaceAddListPanel interfaceAddListPanel = 
                        mgmtDialog.getInterfaceAddListPanel();
          CZFWTable ipListTable = interfaceAddListPanel.getTable();
          Vector rows = ipListTable.getDataVector();
          for(int i=0; i < rows.size(); i++)
          {
              Vector row = (Vector)(rows.get(i));
              // Column 2 of each row holds the physical description; any row naming
              // IpOnBridgeProxy means one already exists, and the loop stops at the first match.
              String shelfSlotPortValue = (String)row.get(2);              
              if(shelfSlotPortValue.indexOf("IpOnBridgeProxy") > -1)
              {
                  valid = false;
                  addErrorToList(getString("IpOnBridgeAlreadyExists"));
                  break;
              }
          }
        }
	     
		if (!isEtherPhy)
		{

        // The port check sits inside the non-Ethernet branch, so an Ethernet port selection is
        // never checked here.
        if( portTree.isClear() )
        {
            valid2 = false;
            addErrorToList(getPanelTitle() + " : " + getString("SelectPortError"));
        }
        
        try
        {
            // The parsed value is discarded, because only its format is checked; an empty field
            // fails as well.
            Integer.parseInt(vpi.getText());
        }
        catch(NumberFormatException nfe)
        {
            valid2 = false;
            addErrorToList(getPanelTitle() + " : " + getString("InvalidVPI"));
        }        

        try
        {
            Integer.parseInt(vci.getText());
        }
        catch(NumberFormatException nfe)
        {
            valid2 = false;
            addErrorToList(getPanelTitle() + " : " + getString("InvalidVCI"));
        }        

        if( tdTxSelection.isClear() )
        {
            valid2 = false;
            addErrorToList(getPanelTitle() + " : " + getString("SelectTxTDError"));
        }
        
        if( tdRxSelection.isClear() )
        {
            valid2 = false;
            addErrorToList(getPanelTitle() + " : " + getString("SelectRxTDError"));
        }
		
		// A traffic container is required only while an OltOnu port is selected, as tracked by
		// enableTCField.
		if(isOltOnu && tcSelection.isClear())
		{
			valid2 = false;
			addErrorToList(getString("TC_Not_Selected"));
		}
		}
		
        return( valid && valid2 );
	}
	
	/**
	 * Sets up the attribute values not contained in the attribute hashtable.
	 */
	public void setSpecialAttributeValues(BaseData dataObject) 
	{
		//set autoCreateVCL on the interface
		CSIpInterfaceData data = (CSIpInterfaceData)dataObject;
		// This is set before the port check, so it is applied even when the method returns early
		// with no port chosen.
		data.setAutoCreateVCL(true);
		
		if(portTree.getSelectedObject() == null)
		{
			return;
		}
        
        CZFWBaseObject phy = (CZFWBaseObject)portTree.getSelectedObject();
        
		if(phy.getType().equals("GponOnu_Physical")) {
      GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)(phy.getData()).getHandle();
      GponOltPhysicalHandle oltH = (GponOltPhysicalHandle)onuH.getParentHandle();
      // The combo value is a base such as 500; adding the ONU handle id gives the GPON port id
      // used to build a new port handle under the ONU's parent OLT.
      int gponPortId = Integer.parseInt(gponPortIdCB.getSelectedValue()) + onuH.getHandleId();
      GponPortPhysicalHandle gponH = new GponPortPhysicalHandle(oltH, oltH.getGroup(), gponPortId);
      CSGponPortPhysicalData gponData = new CSGponPortPhysicalData(gponH);
      gponData.setOnuId(onuH.getHandleId());
      data.setPhyPort(gponData);
      // "1" means a template name taken from the display text. Otherwise an existing profile index
      // is parsed, unless the selector shows "???".
      if(gtpGroup.getSelectedValue().equals("1")) {
        gponData.setTrafficProfileTemplate(gtpSelection.getDisplayTextField().getText());
      } else { /* existing */
        if(!gtpSelection.getText().equals("???")) {
          gponData.setTrafficProfileIdx(Integer.parseInt(gtpSelection.getText()));
        }
      }
		} else {
			data.setPhyPort((CSPhysicalData)phy.getData());
      }
		
		CZFWBaseObject cardObj = phy.getParentInstance("Card");
		CSVclAtmEndPointData vcl = null;
		// Below card version 1.13, the VCL class depends on device and card type. From 1.13 on, it
		// is always an AAL5 endpoint.
		boolean versionLT_1_13 = CZFWVersion.isCardSwVersion_LessThan_1_13(CZFWVersion.getCardVersion(cardObj));
		if(versionLT_1_13){
			if(CZFWModelUtils.isRaptor100(device.getData().getHandle().getTypeAsString()) ||
			   TypeUtils.isRaptor50(device.getData().getHandle().getTypeAsString()) ||
			   CZFWModelUtils.isZEdge(device.getData().getHandle().getTypeAsString()) ||
			   CZFWModelUtils.isZRG(device.getData().getHandle().getTypeAsString()) ||
			   TypeUtils.isZEdge6200(device.getData().getHandle().getTypeAsString())){
				vcl = new CSAal5VclAtmEndPointData();
			}else{
				
				BaseData cardData = cardObj.getData();
				// By operator precedence, an ATM trunk cell-relay card picks the other VCL type on
				// any device, while IMA, ADSL, SHDSL, VDSL and OLT cards pick it only on a MALC
				// device.
				if (CZFWModelUtils.isATMTrunkCellRelayCard(cardData) ||
				   (CZFWModelUtils.isDs1AtmIMACard(cardData) || 
					CZFWModelUtils.isADSLCard(cardData)  ||
	                CZFWModelUtils.isGSHDSLCard(cardData) ||
	                CZFWModelUtils.isVDSLCard(cardData) ||
	                CZFWModelUtils.isOLTCard(cardData)) && 
	                (CZFWModelUtils.isMALC(device.getData())))
				{
				    vcl = new CSOtherVclAtmEndPointData();
				}else{
					vcl = new CSAal5VclAtmEndPointData();
				}

			}
		}else {
			vcl = new CSAal5VclAtmEndPointData();
		}
		// Attributes are created before any setters run, so values whose parse fails below keep
		// the defaults made here.
		vcl.createAllAttributes();
		data.setAtmVcl(vcl);
		if( vcl instanceof CSAal5VclAtmEndPointData ) {
			((CSAal5VclAtmEndPointData)vcl).setEncapsType( 
					Integer.parseInt( encapsType.getSelectedValue() ) );
		}
		else if( vcl instanceof CSOtherVclAtmEndPointData ) {
			((CSOtherVclAtmEndPointData)vcl).setEncapsType( 
					Integer.parseInt( encapsType.getSelectedValue() ) );
		}
		
		// These parse failures are ignored, so an Ethernet port with disabled, unparsable VPI or
		// VCI fields still produces a VCL with default values.
		try
		{
			int vpiInt = Integer.parseInt(vpi.getText());
			vcl.setVpi(vpiInt);
		}
		catch(Exception e){}

		try
		{
			int vciInt = Integer.parseInt(vci.getText());
			vcl.setVci(vciInt);
		}
		catch(Exception e){}

        try
		{
		   int index = Integer.parseInt(tdRxSelection.getText());
		   vcl.setRxTrafficDescrIndex(index);
		}
		catch(Exception e){}
        
		try
		{
		   int index = Integer.parseInt(tdTxSelection.getText());
		   vcl.setTxTrafficDescrIndex(index);
		}
		catch(Exception e){}
		
		// The traffic container index is copied only while an OltOnu port is selected.
		if (isOltOnu)
		{
			try
			{
				int tcIndex = Integer.parseInt(tcSelection.getText());
				vcl.setOltTrafficContainerIndex(tcIndex);		
			}
			catch(Exception e){}
		}

		//create IpLogical and set it into the interface
		CSIpLogicalData logical = new CSIpLogicalData();
		logical.createAllAttributes();
		data.setIp(logical);	
		logical.setAddr(ipAddress.getText());
		logical.setBcastAddr(bcast.getText());
		logical.setNetMask(netMask.getText());
	
		if (egressFilterSpecListSelector != null)
		{
			String egressText = egressFilterSpecListSelector.getComponent().getSelectionText();
			// The selection text is turned into a filter index using the list currently loaded. If
			// the result equals CLEAR_TEXT, no filter id is set.
			String egidx = egressFilterSpecListSelector.getComponent().getTranslator().getData(egressText, egressFilterSpecListSelector.getComponent().getListProvider().getCurrentList());
			if (!CZFWCommonConstants.CLEAR_TEXT.equals(egidx))
				logical.setEgressFilterId(Integer.parseInt(egidx));
		}

		if (ingressFilterSpecListSelector != null)
		{
			String ingressText = ingressFilterSpecListSelector.getComponent().getSelectionText();
			String ingidx = ingressFilterSpecListSelector.getComponent().getTranslator().getData(ingressText, ingressFilterSpecListSelector.getComponent().getListProvider().getCurrentList());
			if (!CZFWCommonConstants.CLEAR_TEXT.equals(ingidx))
				logical.setIngressFilterId(Integer.parseInt(ingidx));
		}
		
		// Each optional field below is null when addAttrs skipped its row for this device or
		// version, and then nothing is set for it.
		if(vlanId != null) 
			logical.setVlanId(vlanId.getInteger());
  
		if(vlanIdCos != null) 
			logical.setVlanCOS(Integer.parseInt(vlanIdCos.getSelectedValue()));
		
		if(tosOption != null) 
			logical.setTosOption(Integer.parseInt(tosOption.getSelectedValue()));
		
		if(tosCos != null) 
			logical.setTosCOS(Integer.parseInt(tosCos.getSelectedValue()));	
	
		if (mclField != null)
		{
			// "???" is skipped as the selector's placeholder; any other text is passed through as
			// the list value.
			if (!mclField.getText().equals("???"))
			{
				data.setMcastControlLists(	
					(	mclField.
						getText()));
			}
		}
		
		if (videoStreams != null)
		{
			
			String maxVideoStreams = videoStreams.getText();	 
			// An empty field leaves max video streams unset; any other text must parse as an int.
			if(!maxVideoStreams.equals("")){	
				data.setMaxVideoStreams(	
				    (Integer.parseInt(
					videoStreams.getText())));
			}
		}
		
		if (addressModeCB != null)
		{
			logical.setIpAddrDynamic(	
					(Integer.parseInt(
							addressModeCB.getSelectedValue())));			
		}

		if (dhcprb != null)
		{
			logical.setDhcpServerEnable(	
					(Integer.parseInt(
							dhcprb.getSelectedValue())));			
		}
		
        if(stagId != null) 
			logical.setStagId(stagId.getInteger());
        	
        if(stagTpId != null) 
            logical.setStagTpId(Integer.parseInt(stagTpId.getSelectedValue()));
        
        if(stagIdCos != null) 
        	logical.setStagCos(Integer.parseInt(stagIdCos.getSelectedValue()));       
       
        // The combo exists only on card version 1.15 or later and is enabled only for
        // IpOnBridgeProxy ports, so the bridge type is sent only then.
        if(bridgeTypeCB != null && bridgeTypeCB.isEnabled()) 
            logical.setBridgeType(Integer.parseInt(bridgeTypeCB.getSelectedValue()));       
	}
	
	/**
	 * Inner Class that handles updating the bcast address.
	 */
	private class NetMaskTextChangeListener 
		implements CZFWComponentIfc
	{
	    public Object clone() { return null; }
        public Object sameComponentClone() { return null; }
        public void addClonedListener(CZFWComponentIfc c) {}
        public void addAttributeChangeListener(PropertyChangeListener l) {}
		public void dispose(){}
		
		/**
		 * It ignores the passed text and reads the current "addr" and "netMask" attribute values,
		 * so it works the same whichever field fired.
		 */
		public void textChanged(String text)
		{
			ZIPAddress ipAddr = (ZIPAddress)(CZSIpInterfaceAddPanel.this.getAttribute("addr").getType()); 
	
			ZIPAddress nmAddr = (ZIPAddress)(CZSIpInterfaceAddPanel.this.getAttribute("netMask").getType());	
	
			ZIPAddress bcAddr = ipAddr.makeBcastAddrCopy(nmAddr);
	
			bcast.setText(bcAddr.getCurrentValue());
		}
		
		public void setReadOnly(boolean readOnly) { }

		public boolean isReadOnly() { return false; }
	}

	/**
	 * It makes the port, VPI, VCI, TD and encapsulation fields editable and clears any port
	 * selection.
	 */
	private void autoCreateMode(){
			portTree.setReadOnly(false);
			portTree.clear();
			vpi.setReadOnly(false);
			vci.setReadOnly(false);
			tdTxSelection.useTemplates(false);
			tdRxSelection.useTemplates(false);
			tdTxSelection.setReadOnly(false);
			tdRxSelection.setReadOnly(false);
			encapsType.setReadOnly(false);
	}
	
	
	/**
	 * useTDTemplates is set to false here to match the selectors' template state.
	 */
	private void useRealTDs(){
			tdTxSelection.clear();
			tdRxSelection.clear();
			tdTxSelection.useTemplates(false);
			tdRxSelection.useTemplates(false);
			useTDTemplates = false;
	}
	

	
	/**
	 * flag true means a non-ATM port: VPI, VCI, encapsulation and both TD rows are disabled. The
	 * flag is also stored, so validateAttrs skips their checks.
	 */
	private void etherPhysical(boolean flag){
			vpi.setEnabled(!flag);
			vci.setEnabled(!flag);
			encapsType.setEnabled(!flag);
			vpiLabel.setEnabled(!flag);
			vciLabel.setEnabled(!flag);
			tdTxSelection.setEnabled(!flag);
			tdRxSelection.setEnabled(!flag);
			receiveTDLabel.setEnabled(!flag); 	
			transmitTDLabel.setEnabled(!flag);		
			
			isEtherPhy = flag;
	}
	
	
	private class tdTxNotifyListener implements CZFWNotifyListener {
		// forwards transmit TD notifications to the receive TD selector
		public void notify(Object obj) {
			tdRxSelection.notify(obj);
		}

	}
	
	private class physicalListener implements CZFWNotifyListener{
		/**
		 * Steps run in order: the Ethernet/ATM toggle comes first, then the ADSL fallback
		 * override, then the rules for traffic container, GPON and bridge type. Each later step
		 * can undo what an earlier one set.
		 */
		public void notify(Object obj){
			CSPhysicalData physical = (CSPhysicalData)	((CZFWBaseObject) obj).getData();
			
			 
			etherPhysical(TypeUtils.isNonATMPhysical(physical));
			
            // A fallback port re-enables only VPI and VCI after etherPhysical. isEtherPhy keeps
            // the value etherPhysical set, so the ATM validation follows that value.
            if(TypeUtils.isAdslFallbackPhysical(physical.getEntityHandle())) {
				vpi.setEnabled(true);
				vci.setEnabled(true);
				encapsType.setEnabled(false);
				vpiLabel.setEnabled(true);
				vciLabel.setEnabled(true);
				tdTxSelection.setEnabled(false);
				tdRxSelection.setEnabled(false);
				receiveTDLabel.setEnabled(false);
				transmitTDLabel.setEnabled(false);
	        }
			
			if(physical.getHandle().getTypeAsString().equals("OltOnu_Physical"))
			{
				enableTCField(true);	
			}
			else
			{
				enableTCField(false);
			}
			if (physical.getHandle().getTypeAsString().equals("GponOnu_Physical"))
			{
			  enableGtpFields(true);
			}
			else
			{
        enableGtpFields(false);
      }
		
		        if (physical.getHandle().getTypeAsString().equals("IpOnBridgeProxy_Physical"))
                {
		          bridgeTypeLabel.setVisible(true);
		          bridgeTypeCB.setVisible(true);
		          bridgeTypeLabel.setEnabled(true);
                  bridgeTypeCB.setEnabled(true);
                  isIpOnBridge = true;
                  // A default of "1" avoids the zero-VLAN error that validateAttrs raises for
                  // IpOnBridge ports.
                  vlanId.setText("1");
                }
		        else
		        {
		          // The null checks cover cards below version 1.15, where the bridge-type row was
		          // never built.
		          if (bridgeTypeLabel != null){
		                  bridgeTypeLabel.setVisible(false);
		                  bridgeTypeLabel.setEnabled(false);
		          }
		          if (bridgeTypeCB != null){
		                  bridgeTypeCB.setVisible(false);
		                  bridgeTypeCB.setEnabled(false);
		         }
		          isIpOnBridge = false;

		        }
		}
	}
	
	/**
	 * It shows or hides the traffic container row and records whether an OltOnu port is active.
	 */
	private void enableTCField(boolean flag)
	{
		tcLabel.setVisible(flag);
		tcSelection.setVisible(flag);		
		isOltOnu = flag;
	}
	
  /**
   * It changes visibility only. setSpecialAttributeValues picks the GPON path from the port type,
   * not from these widgets.
   */
  private void enableGtpFields(boolean flag) {
    gtpGroup.setVisible(flag);
    gtpLabel.setVisible(flag);
    gtpSelection.setVisible(flag);
    gponPortIdLabel.setVisible(flag);
    gponPortIdCB.setVisible(flag);
  }
  
  /**
   * It returns false only when the GPON profile selector is visible and shows "0", an empty string
   * or "???"; if the selector is null or hidden, it returns true.
   */
  private boolean checkGponTrafficProfileExist()
  {
    if(gtpSelection != null && gtpSelection.isVisible() && (gtpSelection.getText().equals("0") || gtpSelection.getText().equals("") || gtpSelection.getText().equals("???")))
    {
      return false;
    }
    return true;
  }
  
  /**
   * It runs when the GPON profile radio choice changes, relabels the selector row, clears the old
   * choice and switches between template names and existing indexes.
   */
  private class UseGtpTemplateListener implements PropertyChangeListener {
    public void propertyChange( PropertyChangeEvent e )
    {       
       // if "Use Gtp Profile Template" is selected
       if (gtpGroup.getSelectedValue().equals("1"))
       {
           // Clearing comes before the mode switch, so no stale index is read later as a template
           // name, or the other way round.
           gtpLabel.setText(CZSIpInterfaceAddPanel.super.getString("GtpTemplate") + ": ");
           gtpSelection.clear();
           gtpSelection.useTemplates(true);
       }
       // If "Use Existing GtpProfile" is selected
       else
       {
        
           gtpLabel.setText(CZSIpInterfaceAddPanel.super.getString("GtpIndex") + ": ");
           gtpSelection.clear();
           gtpSelection.useTemplates(false);
       }
    }
  }


}
