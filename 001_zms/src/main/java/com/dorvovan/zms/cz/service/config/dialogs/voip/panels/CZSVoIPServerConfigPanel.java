/*
 * Builds the form for adding or editing one VoIP server entry, binding each input component to a
 * named data field through addAttribute. The common fields (application index, server index,
 * address, address type, UDP port and server id type) always appear. The protocol-related fields
 * appear only when the selected device's software version passes a version and model check. The
 * device, the protocol combo (pcb) and the UDP port attribute (udpta) are saved in fields during
 * addAttributes. The selection listener and processServerResponse later use them to fill a default
 * port and to lock the protocol to the device's system protocol.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;

public class CZSVoIPServerConfigPanel  extends CZConfigPanel{

	/**
	 * PANELNAME is the panel name handed to the superclass. The other strings are keys passed to
	 * getString or getDisplayString to fetch label text.
	 */
	private static final String PANELNAME = "VoIPServer_Config";
	private static final String ADDRESS = "Address";
	private static final String NAME = "Name";
	private static final String ADDR_TYPE = "AddressType";
	private static final String SERVER_INDEX = "ServerIndex";
	private static final String UDP_PORT = "UdpPortNumber";
	private static final String SERVER_ID_TYPE = "ServerIdType";
	private static final String APPL_INDEX = "ApplIndex";

    /**
     * These public keys label the protocol-related fields, which are created only when the version
     * check in addAttributes passes.
     */
    public static final String PROTOCOL = "protocol";

    public static final String SEND_TONE = "sendCallProceedingTone";

    public static final String RTCP_ENABLED = "rtcpEnabled";

    public static final String RTCP_PKT_INTERVAL = "rtcpPktInterval";

    public static final String INTER_DIGIT_TIMEOUT = "interDigitTimeOut";

    public static final String IP_TOS = "ipTos";
    
    public static final String DOMAIN_NAME = "domainName";

    public static final String SIP = "SIP";

    public static final String MGCP = "MGCP";
    
    public static final String MEGACO = "MEGACO";
    
    /**
     * The protocol combo stays null when the version check fails, so the listener,
     * processServerResponse and setProtocolEditable all check for null before using it.
     */
    private CZFWComboBox pcb;
    
    /**
     * Set in addAttributes from the current selection; processServerResponse reads the device's
     * system protocol from it.
     */
    private CZFWBaseDevice device;
    
    /**
     * Kept as a field so the protocol listener can overwrite the UDP port value with a protocol
     * default.
     */
    private CZFWTextAttribute udpta;
    

	/**
	 * op and applicability are forwarded unchanged to CZConfigPanel, together with the
	 * "properties.voIP" resource group.
	 */
	public CZSVoIPServerConfigPanel(int op, Map applicability, CZFWPanelContainer container) {
		super(PANELNAME, "properties.voIP", applicability, op, container);
	}

	/**
	 * Attributes are added in display order, and addingComplete is called only after the last one,
	 * including the optional protocol block.
	 */
	@Override
	protected void addAttributes() {

		// Application Index
		CZFWNumericTextField ntf = new CZFWNumericTextField(15);
		CZFWTextAttribute ta = null;
		ta = new CZFWTextAttribute(new ZInteger("applIndex"), ntf, getPanelName(),
				getString(APPL_INDEX), 4);
		addAttribute(ta);

		// Server Index
		ntf = new CZFWNumericTextField(15);
		ta = new CZFWTextAttribute(new ZInteger("serverIndex"), ntf, getPanelName(),
				getString(SERVER_INDEX), 4);
		addAttribute(ta);

		// Address
		CZFWTextField dctf = new CZFWTextField(20, 255);
		addAttribute(new CZFWTextAttribute(new ZString("addr"), dctf, getPanelName(), getDisplayString(ADDRESS)));

		// Address Type
		HashMap ht = new HashMap();
		ht.put(new Integer(1), getString("ipv4"));
		ht.put(new Integer(16), getString("dns"));
		CZFWComboBox cb = new CZFWComboBox(ht);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("addrType"), cb, getPanelName(), getString(ADDR_TYPE),
				3);
		addAttribute(cba);

		// Udp Port Number
		ntf = new CZFWNumericTextField(5);
		// Held in udpta rather than a local variable so DefaultUdpPortNumberListener can set it
		// later.
		udpta= new CZFWTextAttribute(new ZInteger("udpPortNumber"), ntf, getPanelName(), getString(UDP_PORT));
		addAttribute(udpta);
		

		// Server Id Type
		ht = new HashMap();
		ht.put(new Integer(1), getString("Longboard"));
		ht.put(new Integer(2), getString("Asterisk"));
		ht.put(new Integer(3), getString("Sipexpressrouter"));
		ht.put(new Integer(4), getString("Metaswitch"));
		ht.put(new Integer(5), getString("Sylantro"));
		ht.put(new Integer(6), getString("Broadsoft"));
		ht.put(new Integer(7), getString("Ubiquity"));
		ht.put(new Integer(8), getString("Generalbandwidth"));
		ht.put(new Integer(9), getString("Tekelec_T6000"));
		ht.put(new Integer(10), getString("Generic"));
		ht.put(new Integer(11), getString("Sonus"));
		ht.put(new Integer(12), getString("Siemens"));
		ht.put(new Integer(13), getString("Tekelec_T9000"));
		ht.put(new Integer(14), getString("Lucent_Telica"));
		ht.put(new Integer(15), getString("Nortel_CS2000"));
		ht.put(new Integer(16), getString("Nuera"));
		ht.put(new Integer(17), getString("Lucent_iMerge"));
		ht.put(new Integer(18), getString("CopperCom"));
		ht.put(new Integer(19), getString("NewCross"));
		ht.put(new Integer(20), getString("Cisco"));
		ht.put(new Integer(21), getString("Cirpack_utp"));
		ht.put(new Integer(22), getString("Italtel_issw"));
		ht.put(new Integer(23), getString("Cisco_pgw"));
		ht.put(new Integer(24), getString("Microtrol_msk10"));
		ht.put(new Integer(25), getString("Nortel_dms10"));
		ht.put(new Integer(26), getString("Verso_clarent_c5cm"));
		ht.put(new Integer(27), getString("Cedarpoint_safari"));
		ht.put(new Integer(28), getString("Huawei_softx3000"));
		ht.put(new Integer(29), getString("Nortel_CS1500"));
		ht.put(new Integer(30), getString("Taqua_t7000"));
		ht.put(new Integer(31), getString("Utstarcom_mswitch"));
		ht.put(new Integer(32), getString("Broadsoft_broadworks"));
		ht.put(new Integer(33), getString("Broadsoft_m6"));
		ht.put(new Integer(34), getString("Genband_g9"));
		ht.put(new Integer(35), getString("Netcentrex"));

		cb = new CZFWComboBox(ht,true);
		// New entries start on the "Generic" label, which is code 10.
		cb.setTextAsSelected(getString("Generic"));
		cba = new CZFWComboBoxAttribute(new ZInteger("serverIdType"), cb, getPanelName(), getString(SERVER_ID_TYPE),
				3);
		addAttribute(cba);
		
	     // The device comes from the first selected object in the container's context, and its
	     // software version decides whether the protocol fields are built.
	     device= (CZFWBaseDevice) getContainer().getContext().getSelection(0).getInstance("Device");
	     String swVersion =	CZFWVersion.getDeviceVersion(device);
	     
	     if(swVersion!=null &&(!CZFWVersion.isCardSwVersion_LessThan_1_11_2_210(swVersion)||CZFWModelUtils.isPacketCapableZRG(device))){							
					//Protocol
					ht = new HashMap();
					ht.put(new Integer(1), getString("SIP"));
					ht.put(new Integer(2), getString("MGCP"));
					// MEGACO (code 3) is offered only from version 1.13; older versions get SIP
					// (1) and MGCP (2) only.
					if(!CZFWVersion.isCardSwVersion_LessThan_1_13(swVersion)){
					    ht.put(new Integer(3), getString("MEGACO"));	
					}
					pcb = new CZFWComboBox(ht);
					// The listener is attached here so that changing the protocol while adding
					// fills the UDP port with that protocol's default.
					pcb.addActionListener(new DefaultUdpPortNumberListener());
					cba= new CZFWComboBoxAttribute(new ZInteger("protocol"), pcb, getPanelName(),
							getString(PROTOCOL),4);
					addAttribute(cba);		
					//SendTone
					CZFWCheckBox chb = new CZFWCheckBox();
		            CZFWCheckBoxAttribute stcheck = new CZFWCheckBoxAttribute( new ZInteger("sendCallProceedingTone"), chb , getPanelName() ,
		                    getString(SEND_TONE));
		            addAttribute(stcheck);
		            
		            //rtcpEnabled
					 chb = new CZFWCheckBox();
		            CZFWCheckBoxAttribute rtcpcheck = new CZFWCheckBoxAttribute( new ZInteger("rtcpEnabled"), chb , getPanelName() ,
		                    getString(RTCP_ENABLED));
		            addAttribute(rtcpcheck);
		            
		          //rtcpPktInterval
					ntf = new CZFWNumericTextField(5, 10);
					ta = new CZFWTextAttribute(new ZLong("rtcpPktInterval"), ntf, getPanelName(),getString(RTCP_PKT_INTERVAL));
					addAttribute(ta);
					
					//interDigitTimeOut
					ntf = new CZFWNumericTextField(5, 10);
					ta = new CZFWTextAttribute(new ZLong("interDigitTimeOut"), ntf, getPanelName(),getString(INTER_DIGIT_TIMEOUT));
					addAttribute(ta);
					
					//ipTos
					ntf = new CZFWNumericTextField(5, 10);
					ta = new CZFWTextAttribute(new ZLong("ipTos"), ntf, getPanelName(),getString(IP_TOS));
					addAttribute(ta);
					
					//domainName
					 CZFWTextField tf = new CZFWTextField(20, 32);
				     addAttribute(new CZFWTextAttribute(new ZString("domainName"), tf,
			               getPanelName(), getDisplayString(DOMAIN_NAME)));	
				     
					
	     }
	     
	     // Called once after every attribute, including the optional ones, has been registered.
	     addingComplete();		
	}
	
    /**
     * Runs only in add mode and only when both the protocol combo and the port attribute exist. It
     * matches the selected label against the localized SIP, MGCP and MEGACO labels and sets the
     * well-known default port 5060, 2427 or 2944.
     */
    private class DefaultUdpPortNumberListener implements
            ActionListener
    {

        public void actionPerformed(ActionEvent e)
        {      
            if(isAdd()&&pcb!=null&&udpta!=null){          
                JComboBox cb = (JComboBox) e.getSource();
                // The selection is compared as text. A label that matches none of the three leaves
                // the port value as it was.
                String UdpPortNumber = (String) cb.getSelectedItem();
                if(UdpPortNumber.equals(getString("SIP")))
                    udpta.setTypeValue("5060");
                else if(UdpPortNumber.equals(getString("MGCP")))
                    udpta.setTypeValue("2427");
                else if(UdpPortNumber.equals(getString("MEGACO")))
                    udpta.setTypeValue("2944");
            }
      
        }
    }
    
    /**
     * After the superclass handles the response, and only when adding, the protocol is forced to
     * the device's system protocol and made read-only. Code 1, or any packet-capable ZRG device,
     * selects SIP; 2 selects MGCP; 3 selects MEGACO. Any other value, such as -1 (which the list
     * panel sets when its last server is removed), leaves the selection and editability unchanged.
     */
    public void processServerResponse(BaseData requestData)
    {
                  
        super.processServerResponse(requestData);
        if (isAdd())
        {
            if ( pcb != null)
            {
                if (device.getVoIPSystemProtocol() == 1||CZFWModelUtils.isPacketCapableZRG(device))
                {	
                    pcb.setTextAsSelected(getString("SIP"));
                    pcb.setReadOnly(true);
                }
                else if (device.getVoIPSystemProtocol() == 2)
                {	
                    pcb.setTextAsSelected(getString("MGCP"));
                    pcb.setReadOnly(true);
                }
                else if (device.getVoIPSystemProtocol() == 3)
                {	
                    pcb.setTextAsSelected(getString("MEGACO"));
                    pcb.setReadOnly(true);
                } 
                repaint();
            }
        }
    }

    /**
     * flag true makes the protocol combo editable and false makes it read-only. Nothing happens
     * when the combo was never built.
     */
    public void setProtocolEditable(boolean flag)
    {
        if (pcb != null)
        {
            pcb.setReadOnly(!flag);
        }
    }
}
