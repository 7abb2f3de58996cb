package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWComponentIfc;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIfNameTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWATMVcl;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.ip.CZSAddressModeType;
import com.dorvovan.zms.cz.service.config.components.ip.CZSDhcpRB;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpFilterSpecListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSIpMCastListAttribute;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSIpMCastListField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSIpLogicalConfigPanel extends CZConfigPanel implements PropertyChangeListener, CZFWNotifyListener  {

	private CZFWIPAddressAttribute ipTfaIpAddr;
	/**
	 * ametfa and dhcprbga are fields because the anonymous IP address listener rewrites both of
	 * them.
	 */
	private CZFWComboBoxAttribute ametfa;
	private CZFWRadioButtonGroupAttribute dhcprbga;
	/**
	 * vlanTfa and stagTfa are created only under version conditions, so they can stay null;
	 * processServerResponse checks for that before use.
	 */
	private CZFWTextAttribute vlanTfa;
	private CZFWTextAttribute stagTfa;
	
	private static final String PANEL_NAME_KEY = "Confiugration";
	
	/**
	 * The context is stored before addAttributes runs. op is later compared with 1 and 2 to decide
	 * what is copied or made read-only.
	 */
	public CZSIpLogicalConfigPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.ipLogical", applicability, op, container);
		this.context = context;
		addAttributes();
	}

	/**
	 * Left empty because every field of this panel is registered as an attribute in addAttributes.
	 */
	protected void addPanelComponents() {

	}
	
	public void processServerResponse(BaseData requestData) 
	{
	//AddressMode value needs to be calculated/set prior to processServerResponse
	CSIpLogicalData ipData = (CSIpLogicalData) requestData;
	// The device is the "Device" ancestor of the first selected object in the stored context.
	CZFWBaseObject device = context.getFirst().getParentInstance("Device");
	if (CZFWModelUtils.isZEdge(device.getHandle())&& isAdd()){
		if(ipData.getAddr().getCurrentValueAsString().equals("0.0.0.0")){ 
			ipData.setIpAddrDynamic(3);
		    
		}else{
		    ipData.setIpAddrDynamic(1);
		}
	}	
	super.processServerResponse(requestData);
	
	// After the data is loaded, address mode 4 freezes the VLAN and STAG fields, but only those
	// that were actually created.
	if(ipData.getIpAddrDynamic().getCurrentValue()== 4 ){
	if(vlanTfa!=null){
		vlanTfa.setReadOnly(true); 
	}
	if(stagTfa!=null){
		stagTfa.setReadOnly(true);
	}
	}
	}
		
	protected void addAttributes() {
		// Verify card and device version
		CZFWBaseObject obj = ((CZBaseConfigDialog)(getContainer())).getContext().getSelection(0);
		CZFWBaseObject device = obj.getParentInstance("Device");
		BaseHandle deviceHandle = device.getHandle();
		String devSubType = ((CSDeviceData)device.getData()).getDeviceSubType().getCurrentValue();
		
		// All three flags use the card version of the selected object. The 1.11 flag gates the
		// TOS/COS fields, and the 1.8 and 1.9 flags gate the filter selectors.
		boolean isVersionLessThan_1_8 = CZFWVersion.isCardSwVersion_LessThan_1_8(CZFWVersion.getCardVersion(obj));
		boolean isVersionLessThan_1_9 = CZFWVersion.isCardSwVersion_LessThan_1_9(CZFWVersion.getCardVersion(obj));
		boolean isVersionLessThan_1_11 = CZFWVersion.isCardSwVersion_LessThan_1_11(CZFWVersion.getCardVersion(obj));
		boolean devTypeIsRaptor = TypeUtils.isRaptor100(deviceHandle) || TypeUtils.isRaptor50(deviceHandle);
		// Raptor devices are excluded here, so the MALC and Raptor flags are never both true. The
		// STAG and filter conditions below rely on that.
		boolean devTypeIsMalc = TypeUtils.isMALC(deviceHandle) && !devTypeIsRaptor;
		
		CZFWTextField tf = new CZFWIfNameTextField(14, 35);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("name"),tf, getPanelName(), getString("Name"));
		addAttribute(tfa);

		// Admin status codes 1, 2 and 3 map to Up, Down and Testing.
		Hashtable adminStatus = new Hashtable();
		adminStatus.put(new Integer(1), getString("Up"));
		adminStatus.put(new Integer(2), getString("Down"));
		adminStatus.put(new Integer(3), getString("Testing"));
		CZFWComboBox adminStatusCb = new CZFWComboBox(adminStatus);
		CZFWComboBoxAttribute ca = new CZFWComboBoxAttribute(new ZInteger("ifAdminStatus"), adminStatusCb, getPanelName(), getString("AdminStatus"));
		addAttribute(ca);

		CZFWIPTextField ipTf = new CZFWIPTextField();
		ipTfaIpAddr = new CZFWIPAddressAttribute(new ZIPAddress ("addr"),ipTf, getPanelName(), getString("IpAddress"));
		addAttribute(ipTfaIpAddr);
		// Both the address and net mask fields register this listener, so editing either one
		// recomputes the broadcast value. The broadcast field itself registers none.
		ipTf.addClonedListener(new NetMaskTextChangeListener());

		ipTf = new CZFWIPTextField();
		CZFWIPAddressAttribute ipTfa = new CZFWIPAddressAttribute(new ZIPAddress ("netMask"),ipTf, getPanelName(), getString("NetMask"));
		addAttribute(ipTfa);
		ipTf.addClonedListener(new NetMaskTextChangeListener());

		ipTf = new CZFWIPTextField();
		ipTfa = new CZFWIPAddressAttribute(new ZIPAddress ("bcastAddr"),ipTf, getPanelName(), getString("BroadCast"));
		addAttribute(ipTfa);

		// ntf is reused for every numeric field created below.
		CZFWNumericTextField ntf;
		
		// Multicast control lists and max video streams: not for Raptor XP170, device 1.10 or later, not on add
		if( !TypeUtils.isRaptorXP170(devSubType) &&
				!CZFWVersion.isCardSwVersion_LessThan_1_10(CZFWVersion.getDeviceVersion(device)) && !isAdd()) {		
			
			// Shown only when editing an existing object on a non-XP170 device whose device
			// version is 1.10 or later. On add, neither the multicast list nor max video streams
			// appear.
			CZSIpMCastListAttribute mclAttr = null;
			CZSIpMCastListField mclField = new CZSIpMCastListField(this.getContainer().getParentDialog(),
					this.getContainer(),
					(CZFWBaseDevice) device, 
					"Ip Logical",
					20, 32);

			mclAttr = new CZSIpMCastListAttribute(
					new ZString("mcastControlList"),
					mclField);

			mclAttr.setAttributeName("Multicast Control Lists");
			addAttribute(mclAttr);	
			
			ntf = new CZFWNumericTextField(15);
			tfa = new CZFWTextAttribute(new ZInteger("maxVideoStreams"), ntf, getPanelName(), getString("MaxVideoStreams"));		
			addAttribute(tfa);
		}
		
		CZSAddressModeType admt = new CZSAddressModeType();
		// The trailing 1 is passed the same way as for VPI, VCI, VLAN and STAG ID below. The
		// display mode is then set so the field also shows when adding.
		ametfa = new CZFWComboBoxAttribute(new ZInteger("ipAddrDynamic"), admt, getPanelName(), getString("AddressMode"), 1);  
		ametfa.getDisplayMode().setAdd(true);
		addAttribute(ametfa);
		
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1), getString("NoDhcp"));
		ht.put(new Integer(3), getString("DhcpServer"));
		if(!(deviceHandle instanceof BANDeviceHandle)){
			ht.put(new Integer(2), getString("DhcpClient"));
			ht.put(new Integer(4), getString("DhcpBoth"));
		}
		CZSDhcpRB dhcprb = new CZSDhcpRB();
		dhcprbga = new CZFWRadioButtonGroupAttribute(new ZInteger("dhcpServerEnable"), dhcprb,getPanelName(), getString("DHCP_Server"));
		addAttribute(dhcprbga);
	
		ipTfaIpAddr.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
       
	    public void  propertyChange(java.beans.PropertyChangeEvent e) {
	   	  
          if(e.getNewValue().toString().equals("0.0.0.0")){
     	  ametfa.setTypeValue("3");
     	  dhcprbga.setTypeValue("2");
     	  dhcprbga.setReadOnly(true);
     	  }
          else{
   	      ametfa.setTypeValue("1");
   	      boolean readOnly=false;
 		  // The qualified super call reaches the panel's getOp from inside the anonymous class.
 		  if(CZSIpLogicalConfigPanel.super.getOp()==2)
 			  readOnly=true;
   	      dhcprbga.setReadOnly(readOnly);
          }
            
		}
          
		});
		
		ntf = new CZFWNumericTextField(15);
		tfa = new CZFWTextAttribute(new ZInteger("mru"), ntf, getPanelName(), getString("Mru"));
		addAttribute(tfa);

		// The extra 5 is passed only for the reassembly size field.
		ntf = new CZFWNumericTextField(15, 5);
		tfa = new CZFWTextAttribute(new ZInteger("reasmMaxSize"),ntf, getPanelName(), getString("ReasmmaxSize"));
		addAttribute(tfa);

		ntf = new CZFWNumericTextField(15);
		tfa = new CZFWTextAttribute(new ZInteger("vpi"), ntf, getPanelName(), getString("Vpi"), 1);
		addAttribute(tfa);

		ntf = new CZFWNumericTextField(15);
		tfa = new CZFWTextAttribute(new ZInteger("vci"), ntf, getPanelName(), getString("Vci"), 1);
		addAttribute(tfa);
		
		// Uses the device version, not the card version. Below 1.10 no VLAN field exists and
		// vlanTfa stays null.
		if( !CZFWVersion.isCardSwVersion_LessThan_1_10(CZFWVersion.getDeviceVersion(device))){
			ntf = new CZFWNumericTextField(15);
			vlanTfa= new CZFWTextAttribute(new ZInteger("vlanId"),ntf, getPanelName(), getString("vlan"), 1);
			addAttribute(vlanTfa);
		}

		//The STAG attributes are not offered to MALC/RAPTOR devices whose card is
		//below 1_12_1_100 (Raptor) or 1_12_1_108 (MALC).

		boolean isVersionLessThan_1_12 = CZFWVersion.isCardSwVersion_LessThan_1_12(CZFWVersion.getCardVersion(obj));
		boolean isVersionLessThan_1_12_1_100 = CZFWVersion.isCardSwVersion_LessThan_1_12_1_100(CZFWVersion.getCardVersion(obj));
		boolean isVersionLessThan_1_12_1_108 = CZFWVersion.isCardSwVersion_LessThan_1_12_1_108(CZFWVersion.getCardVersion(obj));	
		//Set to allow ONLY when version of Card is 1_12 or higher
		if(!isVersionLessThan_1_12){
			if((!devTypeIsRaptor && !devTypeIsMalc)||
					(devTypeIsRaptor &&
					!isVersionLessThan_1_12_1_100)||
					(devTypeIsMalc && !isVersionLessThan_1_12_1_108)		
			){
				//Supported TPID values
				Map map = new HashMap();
				// Each key is the decimal value of its hex label. For example, 0x8100 is 33024 and
				// 0x88A8 is 34984.
				map.put( new Integer(33024), "0x8100");  
				map.put( new Integer(34984), "0x88A8"); 
				map.put( new Integer(37120), "0x9100"); 
				map.put( new Integer(37376), "0x9200");
				CZFWComboBox cb = new CZFWComboBox(map );
				CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("stagTPID"), cb, getPanelName(), getString("StagTpId"));
				addAttribute(cba); 
				
				ntf = new CZFWNumericTextField(15,10);
				stagTfa = new CZFWTextAttribute(new ZString("stagId"),ntf, getPanelName(), getString("StagId"), 1);
				addAttribute(stagTfa);
			}	
		}
		
		//TOS and COS pane attributes
		Map map = new HashMap();
		// This map of values 0 through 7 is shared by the tosCOS, vlanCOS and stagCOS combo boxes.
		// Each attribute gets its own CZFWComboBox over the same map.
		map.put(new Integer(0), "0");
		map.put(new Integer(1), "1");
		map.put(new Integer(2), "2");
		map.put(new Integer(3), "3");
		map.put(new Integer(4), "4");
		map.put(new Integer(5), "5");
		map.put(new Integer(6), "6");
		map.put(new Integer(7), "7");				

		//TOS Option and TOS Cos must be allowed to be set for versions above 1_11
        if(!isVersionLessThan_1_11){
		// The ht table built earlier is replaced here to hold the three TOS option choices.
		ht = new Hashtable();
		ht.put(new Integer(1), getString("COSOptionDisable"));
		ht.put(new Integer(2), getString("COSOptionOriginate"));
		ht.put(new Integer(3), getString("COSOptionAll"));		
		CZFWRadioButtonGroup rbg =  new CZFWRadioButtonGroup(ht);
		CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(new ZInteger("tosOption"), rbg, getPanelName(), getString("TOSOption"));
		addAttribute(rba); 
		
		CZFWComboBox cbox = new CZFWComboBox(map, true);
		CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger("tosCOS"), cbox, getPanelName(), getString("TosCos"));
		addAttribute(cbAttr);				
		
		cbox = new CZFWComboBox(map, true);
		cbAttr = new CZFWComboBoxAttribute(new ZInteger("vlanCOS"), cbox, getPanelName(), getString("vlanIdCOS"));
		addAttribute(cbAttr);				
        }
        //For the COS pane, only the stagCOS attribute needs to be restricted for the version (Non routed vlan)
		if( !isVersionLessThan_1_12 &&
			(( !devTypeIsRaptor && !devTypeIsMalc )||
			 (devTypeIsRaptor && !isVersionLessThan_1_12_1_100)||
			 (devTypeIsMalc && !isVersionLessThan_1_12_1_108)		
			 )){	
			CZFWComboBox cb = new CZFWComboBox(map, true);
			CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("stagCOS"), cb, getPanelName(), getString("stagIdCOS"));	
			addAttribute(cba);
		}
		// Ingress / Egress filter attributes
		if ((deviceHandle != null) && (!devTypeIsMalc || !isVersionLessThan_1_8) && (!devTypeIsRaptor || !isVersionLessThan_1_9)){
			CZSIpFilterSpecListSelector filterSpecListSelector = new CZSIpFilterSpecListSelector(
					(DeviceHandle)deviceHandle, 
					getContainer().getParentDialog() , 
					new ZInteger("ingressFilterId"), 
					getPanelName(),
					getString("IngressFilterName"));		
			// Each selector builds its own attribute, and only that attribute is added to the
			// panel.
			addAttribute(filterSpecListSelector.getAttribute());

			filterSpecListSelector = new CZSIpFilterSpecListSelector(
					(DeviceHandle)deviceHandle, 
					getContainer().getParentDialog() , 
					new ZInteger("egressFilterId"), 
					getPanelName(),
					getString("EgressFilterName"));		
			addAttribute(filterSpecListSelector.getAttribute());
		}
	}
	
	/**
	 * Handles a point-to-point value change: a value of 1 locks the net mask
	 * to 255.255.255.255, otherwise the previous net mask is restored.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		
		int ptopValue;
		
		try {
			// A value that does not parse as an integer leaves the net mask untouched.
			ptopValue = Integer.parseInt((String) e.getNewValue());
		} 
		catch (NumberFormatException nfe) {
			return;
		}
		
		// Returns quietly when this panel has no netMask attribute.
		CZFWBaseAttribute attr = getAttribute("netMask");
		if (attr == null) {
			return;
		}
		
		if (ptopValue == 1) {
			// The type value is set first and then pushed to the component, so the field displays
			// 255.255.255.255.
			attr.setReadOnly(true);
			attr.setTypeValue("255.255.255.255");
			attr.setComponentValueFromAttribute();
		} 
		else {
			boolean readOnly=false;
			// Even with point-to-point off, the net mask stays read-only when op is 2.
			if (getOp()==2)
				readOnly=true;
			attr.setReadOnly(readOnly);
			CSIpLogicalData dataObj = (CSIpLogicalData) getDataObject();
			// The old mask is restored only if the data object recorded a change. Otherwise the
			// field keeps whatever it currently shows.
			if (dataObj != null && dataObj.getNetMask() != null &&
					dataObj.getNetMask().hasChanged()){
				attr.setTypeValue(dataObj.getNetMask().getOldValueAsString());
				attr.setComponentValueFromAttribute();
			} 
		}
	}
	
	/**
	 * Fixes discrepency in data model where most of the Ip Logical's
	 * interesting info is stored on the Physical object - needs
	 * to be transferred
	 * @param dataObject
	 */
	public void setSpecialAttributeValues(BaseData dataObject){
		// Runs only when op is 1; for any other op the data object is left as it is.
		if (getOp()==1){
			CSIpLogicalData ipLogicalData = (CSIpLogicalData)dataObject;
			CZFWBaseObject parentObj = context.getParentObject();
			
			if (parentObj instanceof CZFWATMVcl){
				// parent is ATM VCL

				// Set lowerIndex
				CZFWBaseObject logical = parentObj.getParentInstance("Logical");
				if (logical != null){
					CSATMLogicalData data = (CSATMLogicalData)logical.getData();
					ipLogicalData.setLowerIfIndex(data.getLogicalsLowerIfIndex());
				}
				
				// set vpi and vci
				CSAal5VclAtmEndPointData aal5Data = (CSAal5VclAtmEndPointData)parentObj.getData();
				if (aal5Data != null){
					ipLogicalData.setVpi(aal5Data.getVpi().getCurrentValue());
					ipLogicalData.setVci(aal5Data.getVci().getCurrentValue());
				}
			}
			else if (parentObj instanceof CZFWPhysical 	&& parentObj.getData() instanceof CSEtherPhysicalData){
				// Parent is Ethernet physical
				// use the physical interface's lineGroupId as the lowerIfIndex
				CSPhysicalData data = (CSPhysicalData)parentObj.getData();
				ipLogicalData.setLowerIfIndex(data.getLineGroupId().getCurrentValue());
			}
		}
	}

	// Only ATM VCL notifications are handled
	public void notify(Object obj) {
		// The cast happens before the type test, so non-VCL objects must still be CZFWBaseObject
		// instances. For those, nothing is changed.
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		if (baseObj instanceof CZFWATMVcl) {
			CSAal5VclAtmEndPointData data = (CSAal5VclAtmEndPointData)baseObj.getData();
			// The VPI and VCI of the notifying VCL overwrite the current data object's values.
			// Nothing happens if there is no data object yet.
			CSIpLogicalData dataObj = (CSIpLogicalData) getDataObject();
			if (dataObj != null){
				dataObj.setVpi(data.getVpi().getCurrentValue());
				dataObj.setVci(data.getVci().getCurrentValue());
			}
		}
	}

	public boolean validateAttrs() {
		// The error list is cleared first so messages from earlier runs do not pile up. The base
		// validation then fills it before the name check adds its own error.
		clearErrorList();
		boolean valid =  super.validateAttrs();
		CZFWBaseAttribute name = this.getAttribute("name");
		// For example, "ip 1" has its space at index 2 and fails, and an empty name also fails.
		// Either case adds the nameError message and returns false even if the base validation
		// passed.
		if( name!=null && (name.getValue().indexOf(" ")>0 || name.getValue().equals("")  )){
			valid= false;
			 this.addErrorToList(this.getString("nameError")); 
		}
		return valid;
	}

    /**
     * This class's purpose is to serve as a listener to the IP address fields,
     * since the bcastAddr is dependant on the other IP addr components values,
     * but should not be user modifiable.
     */
    private class NetMaskTextChangeListener implements CZFWComponentIfc{

        /**
         * Does nothing
         */
        public void addAttributeChangeListener(PropertyChangeListener l){}

        /**
         * Does nothing
         */
        public void addClonedListener(CZFWComponentIfc listener){}

        /**
         * Returns null
         */
        public Object clone(){
            // Returns null instead of a copy. The other members here are fixed no-ops, because
            // only textChanged matters for this listener.
            return null;
        }

        /**
         * Does nothing
         */
        public void dispose(){}

        /**
         * Returns false
         */
        public boolean isReadOnly(){
            return false;
        }

        /**
         * Returns null
         */
        public Object sameComponentClone(){
            return null;
        }

        /**
         * When the ipaddr or netmask changes the bcast address needs to be dynamically
         * calculated and set in its field.
         * @see com.dorvovan.zms.cz.framework.components.CZFWComponentIfc#textChanged(java.lang.String)
         */
        public void textChanged(String str){
            // The passed text is ignored. The current typed values of the address and net mask
            // attributes are read, and the broadcast address computed from them is written into
            // the broadcast field's text.
            ZIPAddress ipAddr, nmAddr, bcAddr;
            CZFWBaseAttribute attr = getAttribute("addr");
            ipAddr = (ZIPAddress)attr.getType();
            attr = getAttribute("netMask");
            nmAddr = (ZIPAddress)attr.getType();
            // The broadcast value is derived from both the IP and the mask, so editing either
            // field produces a fresh result.
            bcAddr = ipAddr.makeBcastAddrCopy(nmAddr);
            ((CZFWIPTextField)(getAttribute("bcastAddr").getEditableComponent())).setText(bcAddr.getCurrentValue());
        }

        /**
         * Does nothing
         */
        public void setReadOnly(boolean b){}
    }
    
    /**
     * Field initializers run before the constructor body, so this null never overwrites the
     * context assigned in the constructor.
     */
    private CZFWContext context = null;
}
