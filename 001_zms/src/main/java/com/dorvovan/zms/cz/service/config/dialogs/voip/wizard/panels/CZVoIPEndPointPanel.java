/*
 * Builds the VoIP wizard panel for an endpoint's settings and maps the form back into command
 * data. The constructor reads the device's VoIP protocol (1 SIP, 2 MGCP, 3 MEGACO) before
 * addTheAttributes runs, because that method uses those flags, the card software version and the
 * connection type to decide which fields exist. setPLAR records the PLAR state and toggles field
 * visibility. validateAttrs checks the entered values, and setSpecialAttributeValues copies the
 * fields into a new endpoint record attached to a CSVoipCmdData. Several fields are created only
 * under certain versions or protocols, so the later methods test them for null before using them.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.wizard.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoipCmdData;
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
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.voip.components.CZSVoIPG711FallBack;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * The panel used to enter the VoIP End Point info in the VoIP wizard.<br>
 */
public class CZVoIPEndPointPanel extends CZConfigPanel {
    
    CZFWTextAttribute addressAttr;
    
    /**
     * G.711 fallback radio group. addTheAttributes selects value 1 by default, and
     * setSpecialAttributeValues sends the selection as an int.
     */
    CZFWRadioButtonGroup rb;
    
    /**
     * Frames-per-packet field. validateAttrs accepts only whole numbers from 1 to 10.
     */
    protected CZFWNumericTextField frames;

    /**
     * Preferred codec choice, keyed 1 for G711MU, 2 for G711A and 4 for G729A.
     */
    protected CZFWComboBox codecType;
    
    protected CZFWComboBox g726CB;
    
    /**
     * Exists only when a T.38 fax choice was built for the protocol, version and connection type.
     * Key 1 means UDPTL and key 3 means none.
     */
    protected CZFWComboBox t38FaxCB;
    
    /* ------- SIP -start------ */
    protected CZFWNumericTextField udp; // udp port

    protected CZFWComboBox addrTypcb; // address type selection

    /* -------- SIP -end ----- */
    
    public CZVoIPEndPointPanel(Map applicability, int op,
            CZFWPanelContainer container, int connType) {
        super("VoIPEndpoint", "properties.voIP", applicability, op, container); 
        connectionType = connType;
        
        // The container must be a CZBaseConfigDialog whose context holds a Device instance; any
        // other container fails the cast. This is a local variable, so the deviceObj field is not
        // set until addTheAttributes runs.
        CZFWBaseDevice deviceObj = ((CZFWBaseDevice)((CZBaseConfigDialog)container).getContext().getFirst().getInstance("Device"));
        int proto = deviceObj.getVoIPSystemProtocol();
        // 1 = SIP, 2 = MGCP, 3 = MEGACO
        if (proto == 1) {
            isSIP = true;
        } else if (proto == 2) {
            isMGCP = true;
        } else if(proto == 3){
        	isMEGACO = true;
        }

        // Registers the panel as its own error listener before the attributes are built.
        setErrorListener(this);
        
        addTheAttributes();
    }

    
	public void processPostAdd() {
	}
	
	public void processServerResponse(Hashtable requestData, String objType) {
		super.processServerResponse(requestData, objType);
	}
    
    protected void addTheAttributes() {

        // Sets the deviceObj field, which setPLAR later reads to get the card version.
        deviceObj = context.getFirst().getInstance("Device");
        CSDeviceData deviceData  = (CSDeviceData)deviceObj.getData();

        // first come first serve, add all the attributes here
		dntf = new CZFWTextField(14, 32);
		// The directory number accepts only digits, '*', '-' and space.
		dntf.removeFromInvalidString("*");
		dntf.setValidCharString("0123456789*- ");

		String dnLabel = null;
		
		// For connection type 15 the same field is labelled as a starting directory number, not a
		// single one.
		if (connectionType == 15) {
		    dnLabel = getString("StartingDN");
		} else {
		    dnLabel = getString("DirectoryNumber");
		}
				
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString(
				"directoryNumber"), dntf, getPanelName(), dnLabel);
		addAttribute(tfa);
		
		utf = new CZFWTextField(14, 32);
		tfa = new CZFWTextAttribute(new ZString("userId"), utf,
				getPanelName(), getString("User"));
		addAttribute(tfa);
		
		String cardVersion = CZFWVersion.getCardVersion(deviceObj);
		boolean isCardSwVersionLessThan_1_14_2 = CZFWVersion.isCardSwVersion_LessThan_1_14_2(cardVersion);
        boolean isCardSwVersionLessThan_1_15 = CZFWVersion.isCardSwVersion_LessThan_1_15(cardVersion);
        
		// authorization user id from release 1.15, shown for SIP only
		if (!isCardSwVersionLessThan_1_15) {
		    utf2 = new CZFWTextField(14, 32);
		    authUser = new CZFWTextAttribute(new ZString("authUserId"), utf2, getPanelName(), getString("AuthUser"));
		    addAttribute(authUser);
		    
		    if (!isSIP) {
		        authUser.setVisible(false);
		    }
		}
		
		ptf = new CZFWTextField(14, 32);
		CZFWTextAttribute ptfa = new CZFWTextAttribute(new ZString(
				"passWord"), ptf, 
				getPanelName(), getString("Password"));
		addAttribute(ptfa);
		
		
        Hashtable ht = new Hashtable();
        ht.put(new Integer(2),getString("G711A"));
        ht.put(new Integer(1),getString("G711MU"));
        ht.put(new Integer(4),getString("G729A"));
        codecType = new CZFWComboBox(ht);
        
        // GR-303 capable devices default to G711MU and all others default to G711A.
        if (TypeUtils.isGR303CapableDevice(deviceData)) {
            codecType.setTextAsSelected(getString("G711MU"));
        } else {
            codecType.setTextAsSelected(getString("G711A"));
        }
        
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("preferredCodec"),
				codecType, getPanelName(), getString("CodecType"));
		addAttribute(cba);
	        
        rb = new CZSVoIPG711FallBack();
        CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(new ZInteger("g711Fallback"),
                rb, getPanelName(), getDisplayString("G711FallBack"));
        
        rb.setValueAsSelected(Integer.toString(1));
	    addAttribute(rba);
		
		frames = new CZFWNumericTextField(3, 5);
		tfa = new CZFWTextAttribute(new ZString("framesPerPacket"), frames,
				getPanelName(), getString("FramesPerPacket"));
		// Gives frames per packet a starting value of 4, which lies inside the 1 to 10 range that
		// validateAttrs enforces.
		tfa.setTypeValue("4");
		addAttribute(tfa);
		        
        ht = new Hashtable();
        ht.put(new Integer(1),getString("bigEndian"));
        ht.put(new Integer(2),getString("littleEndian"));
        // G.726 byte order is keyed 1 for big endian and 2 for little endian, with big endian as
        // the default.
        g726CB = new CZFWComboBox(ht);
        g726CB.setTextAsSelected(getString("bigEndian"));
                
   		cba = new CZFWComboBoxAttribute(new ZInteger("g726ByteOrder"),
   				g726CB, getPanelName(), getString("G726ByteOrder"));
   				
   		addAttribute(cba);
   		
   		// addrTypcb, addrtf and udp are built only for SIP. Code that reads them, such as setPLAR
   		// and the SIP branch of setSpecialAttributeValues, guards on isSIP first.
   		if(isSIP){
   			ht = new Hashtable();
   			ht.put(new Integer(1),getString("ipv4"));
   			ht.put(new Integer(16),getString("dns"));
   			addrTypcb=new CZFWComboBox(ht);
   			cba = new CZFWComboBoxAttribute(new ZInteger("plarIpAddrType"),addrTypcb,getPanelName(),getString("PLARAddrType"));
   			addAttribute(cba);
   			addrTypcb.setTextAsSelected(getString("ipv4"));
   				
   			addrtf = new CZFWTextField(14, 32);
   			tfa = new CZFWTextAttribute(new ZString("plarIpAddr"),addrtf , getPanelName(), getString("PLARAddr"));
   			addAttribute(tfa);
            // UDP port number for sip endpoint
   			udp = new CZFWNumericTextField(5);
   			tfa = new CZFWTextAttribute(new ZInteger("udpPort"), udp, getPanelName(), getString("UdpPortNumber"));
   		    // Defaults to 5060, the well-known SIP UDP port.
   		    udp.setText("5060");
   			addAttribute(tfa);
 
            // T.38 fax selection depends on the card software version and the connection type
            if ( (!CZFWVersion.isCardSwVersion_LessThan_1_13_2(cardVersion) && connectionType == 14) ||
                 (!isCardSwVersionLessThan_1_14_2 && connectionType == 19) ||
                 (!CZFWVersion.isCardSwVersion_LessThan_1_13_2_302(cardVersion) && connectionType == 3) ) {
 			    ht = new Hashtable();
 			    ht.put(new Integer(1),getString("t38Udptl"));
 			    ht.put(new Integer(3),getString("t38None"));
 			    t38FaxCB = new CZFWComboBox(ht);
 				t38FaxCBA = new CZFWComboBoxAttribute(new ZInteger("t38Fax"),t38FaxCB,getPanelName(),getString("T38Fax"));
 				addAttribute(t38FaxCBA);
 				t38FaxCB.setTextAsSelected(getString("t38None"));
 	    	}
 	    	
	    }else if(isMGCP){
            // MGCP 1.14.2 or later adds T.38 fax support for the endpoint
            if ( !isCardSwVersionLessThan_1_14_2 &&
                ( (connectionType == 14) || (connectionType == 19) || (connectionType == 3) ) ){
                ht = new Hashtable();
                ht.put(new Integer(1),getString("t38Udptl"));
                ht.put(new Integer(3),getString("t38None"));
                t38FaxCB = new CZFWComboBox(ht);
                t38FaxCBA = new CZFWComboBoxAttribute(new ZInteger("t38Fax"),
                                                      t38FaxCB,getPanelName(),getString("T38Fax"));
                addAttribute(t38FaxCBA);
                t38FaxCB.setTextAsSelected(getString("t38None"));
            }
	    }
		else if(isMEGACO)
		{
			if(!isCardSwVersionLessThan_1_15)
			{
			    if((connectionType == 14) || (connectionType == 19) || (connectionType == 3))
			    {
		        	ht = new Hashtable();
		            ht.put(new Integer(1),getString("t38Udptl"));
		            ht.put(new Integer(3),getString("t38None"));
		            t38FaxCB = new CZFWComboBox(ht);
		            t38FaxCBA = new CZFWComboBoxAttribute(new ZInteger("t38Fax"),
		                                                  t38FaxCB,getPanelName(),getString("T38Fax"));
		            addAttribute(t38FaxCBA);
		            t38FaxCB.setTextAsSelected(getString("t38None"));
			    }
			}
		}
   		
   		// add registration server combo box
        if (!CZFWVersion.isCardSwVersion_LessThan_1_11(cardVersion)
        		&& (connectionType == 14 || 
        						connectionType == 19 || 
        						connectionType == 15 ||
        						connectionType == 20)) {
            
            // Each server from the device's list becomes both the key and, as a string, the label.
            // regServercb stays null unless the card is 1.11 or later and the connection type is
            // 14, 19, 15 or 20.
            Vector servers = ((CZFWBaseDevice)deviceObj).getRegistrationServerList();
            ht = new Hashtable();
            for (int i = 0; i < servers.size(); i++) {
                ht.put(servers.elementAt(i), String.valueOf(servers.elementAt(i)));
            }
            
            regServercb = new CZFWComboBox(ht, true);
            regServercba = new CZFWComboBoxAttribute(new ZInteger("registrationServer"),
    				regServercb, getPanelName(), getString("RegistrationServer"));
    		addAttribute(regServercba);
        }
    }

    /**
     * Ties this panel to the SubVoiceVoip_EndPoint object type.
     */
    protected void addPanelObjectTypes() {
        addToPanelObjectTypes("SubVoiceVoip_EndPoint"); //$NON-NLS-1$
    }
    
    /**
     * Set special attribute values if needed<br>
     * 
     * @param dataObject
     */
    public void setSpecialAttributeValues(BaseData dataObject) {

        // Any data that is not a CSVoipCmdData is ignored and left unchanged.
        if (!(dataObject instanceof CSVoipCmdData)) {
            return;
        }
        
        CSVoipCmdData data = (CSVoipCmdData) dataObject;
        
        // create and setup the attributes for this object
        CSSubVoiceVoipEndPointData voipEndpt = new CSSubVoiceVoipEndPointData();
        voipEndpt.createAllAttributes();
        data.setVoipEpt(voipEndpt);

		// Integer.parseInt throws if frames per packet is empty or not numeric, so validateAttrs
		// is expected to pass before this is called.
		voipEndpt.setFramesPerPacket(Integer.parseInt(frames.getText()));
		voipEndpt.setG711Fallback(Integer.parseInt(rb.getSelectedValue()));
		voipEndpt.setG726ByteOrder(Integer.parseInt(g726CB.getSelectedValue()));
		voipEndpt.setPreferredCodec(Integer.parseInt(codecType.getSelectedValue()));  

		voipEndpt.setUserId(utf.getText());
		// utf2 is null on cards older than 1.15, so the auth user id is then never set.
		if(utf2 != null && utf2.getText() != null) {
		    voipEndpt.setAuthUserId(utf2.getText());
		}
		voipEndpt.setDirNumber(dntf.getText());

		voipEndpt.setPassWord(ptf.getText().toString());

		// Address type 1 and port 1 are placeholders. The SIP branch below overwrites both with
		// the form values.
		voipEndpt.setPlarIpAddrType(1);
        voipEndpt.setUdpPortNumber(1);
                
        CZFWBaseObject deviceObj = context.getFirst().getInstance("Device");
        String cardVersion = CZFWVersion.getCardVersion(deviceObj);
        
		// before release 1.11 PLAR is sent as a flag
		if (CZFWVersion.isCardSwVersion_LessThan_1_11(cardVersion)) {
		    if (isPLAR) {
		        voipEndpt.setPlar(1);
		    } else {
		        voipEndpt.setPlar(2);
		    }
		} else if (regServercb != null) {
		    
		    // On 1.11 or later with a server choice present, the auth user field is hidden for
		    // non-SIP protocols and its current value is reset to the old one.
		    if (authUser != null) {
		        if (isSIP) {
		            authUser.setVisible(true);
                } else {
                    // hide and restore the previous value
                    authUser.setVisible(false);
                    if (authUser.getType() != null) {
                        authUser.getType().setCurrentValue(authUser.getType().getOldValueAsString());
                    }
                }
		    }
		    
		    // PLAR sends registration server 0. Otherwise the selected server id is sent, and
		    // nothing is sent if no server is selected.
		    if (isPLAR) {
		        // registration service value = 0 for PLAR
		        voipEndpt.setRegistrationServer(0);
		    } else {
		        if (regServercb.getSelectedValue() != null) {
		            voipEndpt.setRegistrationServer(Integer.parseInt(regServercb.getSelectedValue()));
		        }
		    }
		}
		
		// Example: SIP on card 1.13.2 but below 1.13.2_302, with PLAR on, sends T.38 value 3
		// (none). The same card with PLAR off sends the combo's key. From 1.13.2_302 on, the combo
		// key is always sent.
		if (isSIP) {
		    voipEndpt.setUdpPortNumber(udp.getTextAsNumber().intValue());
			voipEndpt.setPlarIpAddr(addrtf.getText());
			voipEndpt.setPlarIpAddrType(Integer.parseInt(addrTypcb.getSelectedValue()));
            // send fax support on 1.13.2 or later
            if (t38FaxCBA != null) {
                if (!CZFWVersion.isCardSwVersion_LessThan_1_13_2_302(cardVersion)) {
                    voipEndpt.setT38Fax(Integer.parseInt(t38FaxCB.getSelectedValue()));                    
                }
                else if (!CZFWVersion.isCardSwVersion_LessThan_1_13_2(cardVersion)) {
                   // disable fax support for subscribers that use PLAR
                   if (isPLAR) { 
                       voipEndpt.setT38Fax(3);
                   }
                   else { 
                       voipEndpt.setT38Fax(Integer.parseInt(t38FaxCB.getSelectedValue()));
                   }
                }
               else { 
                   // default back to none
                   voipEndpt.setT38Fax(3);
               }      
            }
		} 
		else if (isMGCP)
		{
		    // MGCP sends the chosen T.38 key on 1.14.2 or later and 3 (none) otherwise. The combo
		    // exists only on those versions anyway.
		    if ( t38FaxCBA != null ) 
		    {
		        if (!CZFWVersion.isCardSwVersion_LessThan_1_14_2(cardVersion)) 
		        {
		            voipEndpt.setT38Fax(Integer.parseInt(t38FaxCB.getSelectedValue()));
		        } 
		        else 
		        {
		            voipEndpt.setT38Fax(3);
		        }
            }
		}
		else if(isMEGACO)
		{
			// for MEGACO, disable as default
			if (t38FaxCBA != null)
		   {
     		    // MEGACO follows the same pattern with 1.15 as the cutoff.
     		    if (!CZFWVersion.isCardSwVersion_LessThan_1_15(cardVersion)) 
     		    {
     		          voipEndpt.setT38Fax(Integer.parseInt(t38FaxCB.getSelectedValue()));
     		    } 
     		    else 
     		    {
     		          voipEndpt.setT38Fax(3);
     		    }
		    }
		}
    }

    protected void addAttributes() {
    }

    /**
     * Validate that everything is ok<br>
     */
    public boolean validateAttrs() {
        
        // If the superclass check fails, all of the checks below are skipped and false is
        // returned.
        boolean valid = super.validateAttrs();
        
        CZFWBaseObject deviceObj = context.getFirst().getInstance("Device");
        String cardVersion = CZFWVersion.getCardVersion(deviceObj);
        // if upper layer valid checking fails, no need to verify further
        if (valid) {
            
            // check user name
            if (utf.getText() == null || utf.getText().equals(""))
            {
                valid = false;
                addErrorToList(getString("EnteruserID")); //$NON-NLS-1$
            }
            
            // check dir number
            if (dntf.getText() == null || dntf.getText().equals("")) {
                valid = false;
                addErrorToList(getString("EnterdirNum")); //$NON-NLS-1$
            }
            
            // check password
            if (CZFWVersion.isCardSwVersion_LessThan_1_11(cardVersion) && (ptf.getText() == null ||
            		ptf.getText().length() == 0))
            {
                valid = false;
                addErrorToList(getString("EnterPasswd")); //$NON-NLS-1$
            }
            
            // check frames per packet
            if (frames.getText() == null || frames.getText().equals("")) {
                valid = false;
                addErrorToList(getString("EnterFramesPerPacket")); //$NON-NLS-1$
            } else {
                try {
                    // Example: "0" and "11" fail the 1 to 10 range check, and "abc" fails parsing.
                    // All three add the same error.
                    int num = Integer.parseInt(frames.getText());
                    if (num < 1 || num > 10) {
                        valid = false;
                        addErrorToList(getString("EnterFramesPerPacket")); //$NON-NLS-1$
                    }
                } catch (NumberFormatException e) {
                    valid = false;
                    addErrorToList(getString("EnterFramesPerPacket")); //$NON-NLS-1$
                }
            }
            
            // registration servers are only checked from release 1.11
            if (CZFWVersion.isCardSwVersion_LessThan_1_11(cardVersion)) {
                // Cards older than 1.11 have no registration server checks, so the result is
                // returned here.
                return valid;
            }
            
            // check registration server
            Vector servers = ((CZFWBaseDevice)deviceObj).getRegistrationServerList();
            // With PLAR on, only true MALC devices on 1.11.2_210 or later, packet-capable ZRG
            // devices and the two M100 ADSL2+ device types are checked. They need server 255 in
            // the list. Other devices pass with PLAR.
            if (isPLAR) {
            	if( 	(CZFWModelUtils.isTrueMALC(deviceObj.getHandle().getTypeAsString()) 
            			&& !CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(cardVersion)) 
            		|| CZFWModelUtils.isPacketCapableZRG(deviceObj)
                    || TypeUtils.isM100Adsl2PGigeDevice((CSDeviceData) deviceObj.getData())
                    || TypeUtils.isM100Adsl2PAnnexBDevice((CSDeviceData) deviceObj.getData())){
            		// PLAR on these devices needs the default registration server (id 255)
            		if(!servers.contains(new Integer(255))) {
            			valid = false;
            			addErrorToList(getString("createDefaultRegServer"));
            		}
            	}           	
            } else {
            	// Without PLAR, at least one registration server must exist on the device.
            	if(servers.size() <= 0)
            	{
            		valid = false;
            		addErrorToList(getString("createRegServer"));
            	}         	
            }
        }
        return valid;
    }
    
    
    // get the PLAR addr for SIP
    public String getPlarAddr() {
        // Returns null unless the protocol is SIP and PLAR is on, so callers must handle null.
        if (isSIP && isPLAR) {
            return addrtf.getText();
        } else {
            return null;
        }
    }

    public void dispose( ) {
        super.dispose();
    }
    
    /**
     * The new PLAR state also changes what setSpecialAttributeValues sends and what validateAttrs
     * checks, so this should be called before either is used. Under SIP the PLAR address field is
     * editable only while PLAR is on.
     */
    public void setPLAR(boolean plar) {
        isPLAR = plar;
        
        if (isSIP) {
            addrtf.setEnabled(plar);
            
            if (t38FaxCBA != null) {
                // make t38FaxCBA visible and editable
                if (!CZFWVersion.isCardSwVersion_LessThan_1_13_2_302(CZFWVersion.getCardVersion(deviceObj))) {
                    t38FaxCBA.setVisible(true);
                }
                // on 1.13.2 fax support is only shown when plar is not enabled
                else if (!CZFWVersion.isCardSwVersion_LessThan_1_13_2(CZFWVersion.getCardVersion(deviceObj))) {
                    if (!plar) {
                        t38FaxCBA.setVisible(true);
                    } else {
                        t38FaxCBA.setVisible(false);
                    }
                }
            }
        }
        
        // Without a registration server choice, the server and auth user visibility are left as
        // they are.
        if (regServercba == null) {
            // no registration server selection for this connection type
            return;
        }
        
        // PLAR hides the server choice and the auth user field. Turning PLAR off shows the server
        // choice, and shows the auth user field only for SIP.
        if (plar) {
            regServercba.setVisible(false);
            if (authUser != null) {
                // set false for PLAR
                authUser.setVisible(false);
            }
        } else {
            regServercba.setVisible(true);
            
            if (isSIP) {
                if (authUser != null) {
                    authUser.setVisible(true);
                }
            }
        }
    }


    
    /**
     * Replaces the combo box's entries with the given servers, each keyed by itself and labelled
     * with its string form. regServercb must already exist, which needs card 1.11 or later and
     * connection type 14, 19, 15 or 20.
     */
    public void rebuildRegServerComboBox(Vector serverList) {
        
        regServercb.removeAllItemsFromDisplay();
        Hashtable ht = new Hashtable();
        for (int i = 0; i < serverList.size(); i++) {
            ht.put(serverList.elementAt(i), String.valueOf(serverList.elementAt(i)));
        }
        
        // rebuild the combobox list
        regServercb.setMap(ht);
    }

    /**
     * Null unless a T.38 fax choice was built. setSpecialAttributeValues and setPLAR use this null
     * check to tell whether fax support applies.
     */
    private CZFWComboBoxAttribute t38FaxCBA = null;

    /**
     * Null on cards older than 1.15.
     */
    private CZFWTextAttribute authUser;

    protected CZFWComboBox regServercb;

    private CZFWComboBoxAttribute regServercba;

    protected CZFWTextField ptf, utf, utf2, dntf;

    protected CZFWTextField addrtf;

    private boolean isSIP = false;
    
    private boolean isMGCP = false;

    private boolean isMEGACO = false;
    
    private int connectionType;
    
    /**
     * Set only through setPLAR and read by validateAttrs, setSpecialAttributeValues and
     * getPlarAddr.
     */
    private boolean isPLAR = false;
    
    /**
     * Assigned in addTheAttributes. validateAttrs and setSpecialAttributeValues read the device
     * through their own local lookups.
     */
    CZFWBaseObject deviceObj = null;
}
