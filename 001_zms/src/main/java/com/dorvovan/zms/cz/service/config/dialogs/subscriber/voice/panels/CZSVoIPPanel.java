/*
 * Builds and drives the VoIP endpoint page of the subscriber voice dialog. The constructor reads
 * the device's VoIP protocol and the dialog's connection type into flags, then addPanelAttributes
 * uses those flags and the card software version to choose which fields to add.
 * processServerResponse later selects the fallback radio value and shows or hides the
 * registration-server, auth-user and T.38 fields. validateAttrs checks the entries, and
 * makeServerRequest sends any changed data as one modify request. On an ESA connection the page is
 * read-only.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.components.CZSIpLogicalListSelector;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.CZSSubscriberVoiceConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.components.CZSVoIPG711FallBack;
import com.dorvovan.zms.cz.service.config.utils.translator.CZSIpLogicalTranslator;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class CZSVoIPPanel extends CZSEndpointPanel
{
    public CZSVoIPPanel( int op, CZFWPanelContainer container, CZFWBaseDevice device )
    {
        // getApplicability is static because an argument to super() cannot call instance methods.
        // The device field is only assigned after super returns.
        super( op, container, PANEL_NAME_KEY, getApplicability(), "SubVoiceVoIPEndPoint Def" );
        this.device = device;
        
        // Get this device protocol type.
        int voipProtocolType = ((CZFWBaseDevice)container.getContext().getSelection( 0 )
                .getParentInstance( "Device" )).getVoIPSystemProtocol();

    	// Protocol codes from the device: 1 is SIP, 2 is MGCP and 3 is MEGACO. Any other code
    	// leaves all three flags false, so addPanelAttributes adds no protocol-specific fields.
    	isSIP		= (voipProtocolType == 1);
    	isMGCP		= (voipProtocolType == 2);
    	isMEGACO	= (voipProtocolType == 3);
    	        
    	// Get current connection type.
    	connectionType = ((CZSSubscriberVoiceConfigDialog)getContainer()).getConnectionType();    
    	
    	// The container must be a CZSSubscriberVoiceConfigDialog, or the cast above throws.
    	// Connection type 6 is the only one treated as ESA.
    	isESA = connectionType == 6; 
    		
    	// This must run after the protocol flags, isESA and connectionType are set, because
    	// addPanelAttributes reads all of them.
    	addPanelAttributes();
    	
    	if(isESA)
		{
			setPanelName(getDisplayString("ESAInfo"));
			setReadOnly(true);
			
		}
    
    }
    /**
     * Left empty, so no attributes come from this hook; the constructor builds the fields through
     * addPanelAttributes.
     */
    protected void addAttributes()
    {
        
    
    }

	protected int computeEndpointNumber()
	{

		// Endpoint types 14, 19, 8, 3, 10 and 6 give 1, and types 15 and 20 give 2. For example,
		// type 20 fails the first test, matches the second and returns 2. Any unlisted type
		// returns 0.
		if(getEndpointType() == 14
		        || getEndpointType() == 19
		        || getEndpointType() == 8
		        || getEndpointType() == 3
		        || getEndpointType() == 10
		        || getEndpointType() == 6) 
			return 1;
		else if (getEndpointType() == 15
		         || getEndpointType() == 20)
			return 2;
		
		return 0;

	}
	
    protected String getEndpointObjectType()
    {
        return "SubVoiceVoip_EndPoint";
    }
    
    protected CSTemplateData createTemplateData()
    {
        // Returns null, so this panel supplies no template data.
        return null;
    }
    
    protected BaseData createTestData()
    {
        // Returns a new, empty VoIP endpoint data object.
        return new CSSubVoiceVoipEndPointData();
    }
    
    protected void addPanelAttributes()
    {

    	
    	CZFWBaseObject deviceObj = context.getFirst().getParentInstance("Device");
    	CSDeviceData deviceData = (CSDeviceData)deviceObj.getData();
    	 
        // This access value is passed only to the user and auth-user attributes. All other
        // attributes use the constructor without an access argument.
        int access = 3;

        CZFWTextField tf;
        CZFWTextAttribute ta;
        CZFWComboBoxAttribute cba;
        
        Hashtable ht;

        // DirectoryNumber
        
        tf = new CZFWTextField(14, 32);
        // "*" is removed from the invalid strings for the directory number field only. The other
        // text fields keep their defaults.
        tf.removeFromInvalidString("*");
        ta = new CZFWTextAttribute(new ZString("directoryNumber"), tf, getPanelName(), getString("DirectoryNumber"));
        addAttribute(ta);
        
        // In ESA mode this table goes unused, and only the directory number and perhaps the
        // registration server are added.
        ht = new Hashtable();
        
        // userId
        
        if(!isESA)
        {
	        tf = new CZFWTextField(14, 32);
	        ta = new CZFWTextAttribute(new ZString("userId"), tf, getPanelName(), getString("User"), access);
	        addAttribute(ta);
	        
	        // authUserId starts with 1.15
	        String swVersion = CZFWVersion.getDeviceVersion(deviceObj);
	        // Auth user needs a known device version of at least 1.15. A null version skips the
	        // field.
	        if(swVersion!=null && 
	        	!CZFWVersion.isCardSwVersion_LessThan_1_15(swVersion))
	        {
	        	tf = new CZFWTextField(14, 32);
	    		ta = new CZFWTextAttribute(new ZString("authUserId"), tf, 
	    				getPanelName(), getString("AuthUser"), access);
	    		addAttribute(ta);
	        }
	
	        // PW
	        
	        CZFWTextField ptf = new CZFWTextField(14,32);
	        CZFWTextAttribute ptfa = new CZFWTextAttribute(new ZString("passWord"), ptf,
	                getPanelName(), getString("Password"));
	        addAttribute(ptfa);
	
	        // codec type
	        
	        ht.put(new Integer(2), getString("G711A"));
	        ht.put(new Integer(1), getString("G711MU"));
	        ht.put(new Integer(4), getString("G729A"));
	        CZFWComboBox codecType = new CZFWComboBox(ht);
	    	if(TypeUtils.isGR303CapableDevice(deviceData))
	    		codecType.setTextAsSelected(getString("G711MU"));
	    	else
	    		codecType.setTextAsSelected(getString("G711A"));
	        cba = new CZFWComboBoxAttribute(new ZInteger("preferredCodec"), codecType, getPanelName(),
					getString("CodecType"));
	        addAttribute(cba);
	        
	    	// IP Interface
	        ipLogicalListSelector =
	        	new CZSIpLogicalListSelector(((DeviceHandle)device.getHandle()), // manager
	        										getContainer().getParentDialog(),// dialog
	        										new ZInteger("ipIfIndex"), // attr name
	        										getPanelName(), // page
	        										getString("IpIf")); // displayed name
	        
	        // The translator shows each logical interface's "name" and stores its "ifIndex" in
	        // ipIfIndex.
	        ipLogicalTranslator = (CZSIpLogicalTranslator) ipLogicalListSelector.getComponent().getTranslator();
	        
	        ipLogicalTranslator.setDisplayAttrName("name");
	        ipLogicalTranslator.setDataAttrName("ifIndex");
	        BaseFilter filter = new BaseFilter("Ip_Logical");
	        
	    	// For these two device families, the filter is built from the device's physical
	    	// interfaces. For every other device, lineGroupId is fixed at "0".
	    	if(TypeUtils.isM100Adsl2PGigeDevice(deviceData) 
	    			|| TypeUtils.isM100Adsl2PAnnexBDevice(deviceData))
	    	{
	    		CZFWBaseObject physContainer = deviceObj.getChildOfType("Physical");
	    		// If the Physical child is missing, the device is expanded and looked up again.
	    		// The loop below expects this second lookup to find it.
	    		if(physContainer == null)
	    		{
	    			deviceObj.expand();
		    		physContainer = deviceObj.getChildOfType("Physical");
	    		}
	    		
	        	Vector physicals = physContainer.getChildren();
	        	// When the container has no loaded children, the cached list from its list request
	        	// manager is used instead.
	        	if(physicals==null)
	        		physicals = ((CZFWListRequestDataModel)physContainer.getListRequestMgr()).listCached(physContainer);
	    		for(int i=0; i<physicals.size(); i++)
	    		{
	    			CZFWPhysical physObj = (CZFWPhysical)physicals.get(i);
	    			
	    			CSPhysicalData physData = (CSPhysicalData)physObj.getData();
	    			// A physical is used when its ifType is 6 and its port id is above 1, or when
	    			// its ifType is 225. For example, ifType 6 with port id 1 is skipped. Each
	    			// match calls setQueryElement again for the same "lineGroupId" key.
	    			if((physData.getIfType().getCurrentValue() == 6
	    					&& physData.getIfTypePortId().getCurrentValue() > 1) 
	    					|| physData.getIfType().getCurrentValue() == 225)
	    			{
                        filter.setQueryElement("lineGroupId", physData.getLineGroupId().getCurrentValueAsString(), "\t");
	    			}
	    		}
	    	}
	    	else
	    		filter.setQueryElement("lineGroupId", "0", "\u0011");
	        
	        ipLogicalListSelector.setFilter(filter);
	        addAttribute(ipLogicalListSelector.getAttribute());
            
	        // G711 FallBack
	        rb = new CZSVoIPG711FallBack();
	        rba = new CZFWRadioButtonGroupAttribute(new ZInteger("g711Fallback"), rb,
	                getPanelName(), getDisplayString("G711FallBack"));
	        addAttribute(rba);
	        
	        // Frames Per Packet
	        CZFWNumericTextField frames = new CZFWNumericTextField(3, 5);
	        ta = new CZFWTextAttribute(new ZString("framesPerPacket"), frames,
	                getPanelName(), getString("FramesPerPacket"));
	        addAttribute(ta);
	
	        // G 726 byte order
	        ht = new Hashtable();
	        // Key 1 is big-endian and key 2 is little-endian. Big-endian is preselected.
	        ht.put(new Integer( 1 ), getString("bigEndian"));
	        ht.put(new Integer( 2 ), getString("littleEndian"));
	        CZFWComboBox g726CB = new CZFWComboBox(ht);
	        g726CB.setTextAsSelected(getString("bigEndian"));
	        cba = new CZFWComboBoxAttribute(new ZInteger("g726ByteOrder"), g726CB, getPanelName(), getString("G726ByteOrder"));
	        addAttribute(cba);
	        
	        String cardVersion = CZFWVersion.getCardVersion(deviceObj);
	        // Computed once because both the SIP and the MGCP T.38 checks use it.
	        boolean isCardSwVersionLessThan_1_14_2 = CZFWVersion.isCardSwVersion_LessThan_1_14_2(cardVersion);
	        
	        // PLAR
	        if (isSIP)
	        {
	            // plar boolean
	        	if (CZFWVersion.isCardSwVersion_LessThan_1_11(cardVersion))
	        	{
	        		CZSVoIPG711FallBack plarrb = new CZSVoIPG711FallBack();
	            	rba = new CZFWRadioButtonGroupAttribute(new ZInteger("plar"), plarrb,
	                    getPanelName(), getDisplayString("PLAR"));
	            	addAttribute(rba);
	        	}
	 
	            // PLAR Address Type
	            ht = new Hashtable();
	            // Address type key 1 is IPv4 and key 16 is DNS.
	            ht.put(new Integer( 1), getString("ipv4"));
	            ht.put(new Integer(16), getString("dns"));
	            CZFWComboBox addrTypcb = new CZFWComboBox(ht);
	            cba = new CZFWComboBoxAttribute(new ZInteger("plarIpAddrType"), addrTypcb, 
	                    getPanelName(), getString("PLARAddrType"));
	            addAttribute(cba);
	
	            // PLAR IP Address		
	            tf = new CZFWTextField(14, 32);
	    		ta = new CZFWTextAttribute(new ZString("plarIpAddr"), tf, 
	    				getPanelName(), getString("PLARAddr"));
	    		addAttribute(ta);
	                    
	            // UDP Port
	            CZFWNumericTextField udp = new CZFWNumericTextField(5);
	            // Unlike the other text attributes, udpPort is bound to a ZInteger.
	            ta = new CZFWTextAttribute(new ZInteger("udpPort"), udp, getPanelName(), getString("UdpPortNumber"));
	            addAttribute(ta);
	            
	            //t38Fax - protocol dependent 
	            if((!CZFWVersion.isCardSwVersion_LessThan_1_13_2(cardVersion) && connectionType==14)||
	            		(!isCardSwVersionLessThan_1_14_2 && connectionType==19) ||
	            			(!CZFWVersion.isCardSwVersion_LessThan_1_13_2_302(cardVersion) 
	            					&& connectionType==3))
	            {
	            	ht = new Hashtable();
	            	ht.put(new Integer(1), getString("t38Udptl"));
	            	ht.put(new Integer(3), getString("t38None"));
	            	// Option 1 is UDPTL and option 3 is none. Setting t38FaxCBA marks for
	            	// processServerResponse that the T.38 field exists.
	            	t38FaxCB = new CZFWComboBox(ht);
	            	t38FaxCBA = new CZFWComboBoxAttribute(new ZInteger("t38Fax"), t38FaxCB, 
	            			getPanelName(), getString("T38Fax"));
	            	addAttribute(t38FaxCBA);
	            	//default
	            	t38FaxCB.setTextAsSelected(getString("t38None"));
	            }
	        }
	        else if(isMGCP)
	        {
	        	//t38Fax - protocol dependent 
	            if(!isCardSwVersionLessThan_1_14_2 &&
	            		(connectionType==14||
	            		connectionType==19))
	            {
	            	ht = new Hashtable();
	            	ht.put(new Integer(1), getString("t38Udptl"));
	            	ht.put(new Integer(3), getString("t38None"));
	            	t38FaxCB = new CZFWComboBox(ht);
	            	t38FaxCBA = new CZFWComboBoxAttribute(new ZInteger("t38Fax"), t38FaxCB, 
	            			getPanelName(), getString("T38Fax"));
	            	addAttribute(t38FaxCBA);
	            	//default
	            	t38FaxCB.setTextAsSelected(getString("t38None"));
	            }
	        }
	        else if(isMEGACO)
	        {
	        	// On MEGACO, the same T.38 field is added from 1.15, again only for connection
	        	// types 14 and 19.
	        	boolean isCardSwVersionLessThan_1_15 = CZFWVersion.isCardSwVersion_LessThan_1_15(cardVersion);
	        	//t38Fax - protocol dependent 
	            if(!isCardSwVersionLessThan_1_15 &&
	            		(connectionType==14||
	            		connectionType==19))
	            {
	            	ht = new Hashtable();
	            	ht.put(new Integer(1), getString("t38Udptl"));
	            	ht.put(new Integer(3), getString("t38None"));
	            	t38FaxCB = new CZFWComboBox(ht);
	            	t38FaxCBA = new CZFWComboBoxAttribute(new ZInteger("t38Fax"), t38FaxCB, 
	            			getPanelName(), getString("T38Fax"));
	            	addAttribute(t38FaxCBA);
	            	//default
	            	t38FaxCB.setTextAsSelected(getString("t38None"));
	            }
	        }
        }
        
        // registrationServer
        if(!CZFWVersion.isCardSwVersion_LessThan_1_11(CZFWVersion.getCardVersion(deviceObj)))
        {
	        // This block sits outside the ESA check, so ESA pages on 1.11+ cards also get the
	        // registration server field.
	        Vector servers = ((CZFWBaseDevice)deviceObj).getRegistrationServerList();
	        ht = new Hashtable();
	        for(int i=0; i<servers.size(); i++)
	        	ht.put(servers.elementAt(i), String.valueOf(servers.elementAt(i)));
	        CZFWComboBox regServercb = new CZFWComboBox(ht, true);
	        cba = new CZFWComboBoxAttribute(new ZInteger("registrationServer"), regServercb,
	                getPanelName(), getString("RegistrationServer"));
	        addAttribute(cba);
        }
        
        // Called once, after every conditional attribute has been added.
        addingComplete();
    }

    // Additional properties files used by this panel.
    protected ArrayList getAdditionalResBundles()
    {
        // Adds one extra bundle, "properties.voIP", read from this panel's resource bundle path.
        ArrayList list = new ArrayList(1);
        list.add(new CZFWPair(getResBundlePath(), "properties.voIP"));
        return list;
    }

    public void processServerResponse(Hashtable data, String objType)
    {   
        // The superclass handles the response first. The steps below only adjust the fallback
        // selection and field visibility.
        super.processServerResponse( data, objType);
        
    	// Add mode returns before any visibility changes. ESA pages are set read-only again and
    	// also skip them.
    	if (isAdd()) return;

    	if(isESA)
    	{
    		setReadOnly(true);
    		return;
    	}
    	
        // g711Fallback
    	ZInteger fb = (ZInteger) data.get("g711Fallback");
		// The response must contain g711Fallback. Its integer value is turned into a string and
		// selected in the radio group built by addPanelAttributes.
		rb.setValueAsSelected(Integer.toString(fb.getCurrentValue()));

        CZFWBaseAttribute regServerAttr;
        CZFWBaseAttribute authUser = null;
        CZFWBaseObject deviceObj = context.getFirst().getParentInstance("Device");
        String cardVersion = CZFWVersion.getCardVersion(deviceObj);
    	if(!CZFWVersion.isCardSwVersion_LessThan_1_11(cardVersion))
    	{
    		// The response must contain registrationServer on 1.11+ cards, since the field is read
    		// without a null check.
    		int regServer = ((ZInteger)data.get("registrationServer")).getCurrentValue();
    		regServerAttr = getAttribute("registrationServer");
    		if(!CZFWVersion.isCardSwVersion_LessThan_1_15(cardVersion))
    			authUser = getAttribute("authUserId");
    		// Values 0 and 255 hide the registration server field, and any other value shows it.
    		// For example, 3 shows it, and on 1.15+ cards also shows auth user. The hide branch
    		// leaves auth user's visibility unchanged.
    		if(regServer != 0 && regServer != 255)
    		{
    			regServerAttr.setVisible(true);
    			if(authUser!=null)
    				authUser.setVisible(true);
    		}
    		else
    			regServerAttr.setVisible(false);
    	}
    	// T.38 visibility is only adjusted from 1.13.2. Below that, the field is never added in
    	// any case.
    	if(!CZFWVersion.isCardSwVersion_LessThan_1_13_2(cardVersion))
    	{
    		if(isSIP)
    		{
    			// A null t38FaxCBA means addPanelAttributes did not add the field, so
    			// getAttribute("t38Fax") is not called.
    			if(t38FaxCBA!=null)
    			{
    				CZFWBaseAttribute t38FaxAttr = getAttribute("t38Fax");
    				//Visible from 1.13.2 302 onward
    				if(!CZFWVersion.isCardSwVersion_LessThan_1_13_2_302(cardVersion))
    				{
	    				t38FaxAttr.setVisible(true);
    				}
    				else
    				{
    					// Between 1.13.2 and 1.13.2 302, character index 3 of the connection
    					// feature string decides visibility. This is the same flag validateAttrs
    					// treats as PLAR enabled: "1" hides T.38 and anything else shows it. A
    					// null string leaves the field unchanged. The substring call needs at
    					// least four characters.
    					String connFeatures = 
    						((CZSSubscriberVoiceConfigDialog)getContainer()).getConnectionFeatureOneString();
    					if(connFeatures!=null)
    					{
	    					if(!connFeatures.substring(3, 4).equals("1"))
	    						t38FaxAttr.setVisible(true);
	    					else
	    						t38FaxAttr.setVisible(false);
    					}
    				}
    			}
    		}
    		else if(isMGCP)
    		{
    			if(t38FaxCBA!=null)
    			{
    				CZFWBaseAttribute t38FaxAttr = getAttribute("t38Fax");
    				// MGCP and MEGACO only ever show the field here. Below their version
    				// thresholds, visibility is left as it was.
    				if(!CZFWVersion.isCardSwVersion_LessThan_1_14_2(cardVersion))
    				{
	    				t38FaxAttr.setVisible(true);
    				}
    			}
    		}
    		else if(isMEGACO)
    		{
    			if(t38FaxCBA!=null)
    			{
    				CZFWBaseAttribute t38FaxAttr = getAttribute("t38Fax");
    				if(!CZFWVersion.isCardSwVersion_LessThan_1_15(cardVersion))
    				{
	    				t38FaxAttr.setVisible(true);
    				}
    			}
    		}
    	}
    	
    }
    
    /**
     * Needs a non-empty directory number. Outside ESA, before 1.11 a password is also required. On SIP 1.11+
     * cards with PLAR enabled, a PLAR address is required. Errors are collected, not thrown.
     */
    public boolean validateAttrs()
    {
        // These panel checks only run when the superclass checks pass. Each failure adds an error
        // message but does not stop the remaining checks.
        boolean valid = super.validateAttrs();

        if ( valid )
        {
        	CZFWTextAttribute dirAttr = (CZFWTextAttribute)getAttribute("directoryNumber");
        	String dirNum = dirAttr.getComponentText();
        	if(dirNum==null || dirNum.equals(""))
        	{
        		valid = false;
        		addErrorToList(getString("EnterdirNum"));
        	}
        	
        	CZFWBaseObject deviceObj = context.getFirst().getParentInstance("Device");
        	// versionCheck
        	if(!isESA && CZFWVersion.isCardSwVersion_LessThan_1_11(CZFWVersion.getCardVersion(deviceObj)))
        	{
	        	CZFWTextAttribute passwdAttr = (CZFWTextAttribute)getAttribute("passWord");
	        	String passwd = passwdAttr.getComponentText();
	        	if(passwd==null || passwd.length()==0)
	        	{
	        		valid = false;
	        		addErrorToList(getString("EnterPasswd"));
	        	}
        	}
        	
        	else if(isSIP && !isESA)
        	{
        		String connFeatures = ((CZSSubscriberVoiceConfigDialog)getContainer()).getConnectionFeatureOneString();
        		// With no feature string, PLAR is not checked, and the result already reached is
        		// returned. That result may be false from the directory number check.
        		if(connFeatures==null)
        			return valid;
        		boolean plarEnabled = false;
        		// Index 3 of the feature string is the PLAR flag: "1" means enabled. For example,
        		// "0001" enables it and "0000" does not.
        		if(connFeatures.substring(3, 4).equals("1"))
        			plarEnabled = true;
        		else
        			plarEnabled = false;
        		if(plarEnabled)
        		{
		        	CZFWTextAttribute addrAttr = (CZFWTextAttribute)getAttribute("plarIpAddr");
		        	String plarAddr = addrAttr.getComponentText();
		        	if(plarAddr==null || plarAddr.length()==0)
		        	{
		        		valid = false;
		        		addErrorToList(getString("EnterAddr"));
		        	}
        		}
        	}
        }

        return valid;
    }
    
    /** 
     * Sends this panel's modified data as a modify service request
     * to the config service.
     */
    public void makeServerRequest(byte requestType)
    {
        // Request types other than MODIFY are ignored.
        if (requestType == ZMSRequestTypes.MODIFY)
        {

            CZSServiceRequestElement reqElem = getServiceRequestElementForModifyForPanel();

            // A null element means simulation, no data object, or no changes. In that case nothing
            // is sent and the container is not notified.
            if(reqElem != null)
            {
                CZSServiceRequest req = new CZSServiceRequest();
                req.add(reqElem);
                req.setRequestType(ZMSRequestTypes.MODIFY);
                
                // The modify call is issued before the container is told a panel request was sent.
                // Responses go to this panel's object response handler.
                CZSConfigService.instance().mod(req, getObjectResponseHandler());

                getContainer().sentPanelRequest();
            }
        }

    }
 
    protected CZSServiceRequestElement getServiceRequestElementForModify()
    {
        // Both this method and the ForPanel variant delegate to the same builder.
        return createServiceRequestElementForModify();
    }  

    protected CZSServiceRequestElement createServiceRequestElementForModify()
    {
        CZSServiceRequestElement reqElem = null;

        // In simulation mode no element is built, so makeServerRequest sends nothing.
        if (!CZAAppController.SIMULATING)
        {
            CSEntityData dataObject = (CSEntityData)getDataObject();

            if (dataObject == null) return null;

            // grab the data from the attributes
            updateDataObjectFromPanel(dataObject);

            // update any hidden data
            setHiddenAttributes(dataObject);
 
            // hasChanged is checked only after both the panel values and the hidden attributes
            // have been written into the data object. An unchanged object yields null.
            if (dataObject.hasChanged())
            {
                // no name entered: take the name from the dialog's data
                if ( (dataObject.getName() == null)
                         || dataObject.getName().getCurrentValueAsString().equals("") )
                {
                    // The container must be a CZBaseConfigDialog whose dialog data has a name.
                    // That name replaces a missing or empty one, for example when the user left
                    // the name blank.
                    CZBaseConfigDialog dlg = (CZBaseConfigDialog)getContainer();
                    CSEntityData baseData = (CSEntityData)dlg.getDialogData();
                    dataObject.setName(baseData.getName().getCurrentValue());
                }

                reqElem = new CZSServiceRequestElement(dataObject);
            }
        }

        return reqElem;
    }
    
    protected CZSServiceRequestElement getServiceRequestElementForModifyForPanel()
    {
        return createServiceRequestElementForModify();
    }

    private static Hashtable getApplicability()
    {
        // Built once on first use and kept in the static field. It lists every attribute of a
        // fully populated VoIP endpoint data object.
        if (APPLICABILITY == null)
        {
            CSSubVoiceVoipEndPointData d = new CSSubVoiceVoipEndPointData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
    
        return APPLICABILITY;
    }


    // this is initialized with getApplicability() above
    private static Hashtable APPLICABILITY;

    private static final String PANEL_NAME_KEY = "VoIP_Endpoint";
   
    /**
     * Supplies the device handle that the IP interface selector uses as its manager.
     */
    private CZFWBaseDevice device;

    /**
     * Stays null unless a T.38 field was added. processServerResponse checks it before looking the
     * field up.
     */
    private CZFWComboBoxAttribute t38FaxCBA = null;
    CZFWRadioButtonGroup rb;
    CZFWRadioButtonGroupAttribute rba;
    CZFWComboBox t38FaxCB;
    
    CZSIpLogicalTranslator ipLogicalTranslator;
    CZSIpLogicalListSelector ipLogicalListSelector;
    
	private boolean isSIP;
	private boolean isMGCP;
	private boolean isMEGACO;
	/**
	 * True only for connection type 6. It makes the page read-only and drops every field except
	 * the directory number and registration server.
	 */
	private boolean isESA;
	
	/**
	 * Read from the dialog once in the constructor. Codes 14, 19 and 3 decide whether T.38 is
	 * added.
	 */
	private int connectionType;
}
