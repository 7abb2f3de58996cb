/*
 * Builds the VoIP system configuration form of a peer device: protocol choice, call-proceeding
 * tone and RTCP flags, RTCP packet interval, inter-digit timeout, IP TOS and domain name. The
 * applicability list comes from a fully populated CSVoipSystemConfigData, which is built once,
 * cached in a static field and handed to the superclass during construction. After the superclass
 * is set up, the constructor adds a titled border and issues the inherited get request. The handle
 * for the device's settings is created lazily from the peer handle and then reused. createTestData
 * returns a fresh data object with every attribute.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoipSystemConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSVoipSystemConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

import javax.swing.border.TitledBorder;

public class CZSVoIPSystemConfigPanel extends CZPeerConfigPanel {

    //Properties file parameter names. 
    private static final String PANELNAME = "VoIPSystemConfig_Config";
    /**
     * Each of these constants is both the attribute name given to the typed value and the resource
     * key for its label.
     */
    public static final String PROTOCOL = "protocol";
    public static final String SEND_TONE = "sendCallProceedingTone";
    public static final String RTCP_ENABLED = "rtcpEnabled";
    public static final String RTCP_PKT_INTERVAL = "rtcpPktInterval";
    public static final String INTER_DIGIT_TIMEOUT = "interDigitTimeOut";
    public static final String IP_TOS = "ipTos";
    public static final String DOMAIN_NAME = "domainName";
    /**
     * SIP and MGCP are only resource keys for the protocol choice labels, not attribute names.
     */
    public static final String SIP = "SIP";
    public static final String MGCP = "MGCP";
    
    /**
     * Shared by every instance; it stays null until the first panel is constructed and is reused
     * after that.
     */
    private static Hashtable APPLICABILITY;
    
    /**
     * Constructor
     * 
     * @param op operation
     * @param context reference.
     * @param container is the container.
     */
	public CZSVoIPSystemConfigPanel(int op, CZFWContext context,
            CZFWPanelContainer container) {
        
        // getApplicability has to be static because it runs as an argument to super, before the
        // instance exists.
        super(PANELNAME, "properties.voIP", getApplicability(), op,
                container, context);
        // The border title is looked up using the panel name as the resource key.
        setBorder(new TitledBorder(getString(PANELNAME)));
        makeGetRequest();

        
    }//end constructor

    /**
     * Add panel attributes for display and configuration of unit level object.
     */
    protected void addAttributes() {
        //------- protocol to be used -----
        Hashtable ht = new Hashtable();
        // Protocol codes: 1 shows the SIP label and 2 the MGCP label.
        ht.put(new Integer(1), getString(SIP));
        ht.put(new Integer(2), getString(MGCP));
        CZFWComboBox cb = new CZFWComboBox(ht);
        
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
                new ZInteger(PROTOCOL),cb, 
                getPanelName(), getString(PROTOCOL) , 1);
        addAttribute(cba, 1.0, 0.0, 0); 
        
        //------ Send tone ---------
        CZFWCheckBox chb = new CZFWCheckBox();
        CZFWCheckBoxAttribute stcheck = new CZFWCheckBoxAttribute(new ZInteger(SEND_TONE),
                chb, getPanelName(), getString(SEND_TONE));
        addAttribute(stcheck);
        // A new checkbox is created for RTCP because the send-tone attribute keeps the previous
        // one.
        chb = new CZFWCheckBox();
        CZFWCheckBoxAttribute rtcpcheck = new CZFWCheckBoxAttribute(new ZInteger(RTCP_ENABLED),
                chb, getPanelName(), getString(RTCP_ENABLED));
        addAttribute(rtcpcheck);
        //------------- RTCP ----------------
        CZFWNumericTextField ntf = new CZFWNumericTextField(5,10);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZLong(RTCP_PKT_INTERVAL), ntf,
                getPanelName(), getString(RTCP_PKT_INTERVAL));
        addAttribute(ta);
        //---------- Inter digit timeout -----------------
        ntf = new CZFWNumericTextField(5,10);
        ta = new CZFWTextAttribute(new ZLong(INTER_DIGIT_TIMEOUT), ntf,
                getPanelName(), getString(INTER_DIGIT_TIMEOUT));
        addAttribute(ta);
        //------------ IP Tos --------------------
        ntf = new CZFWNumericTextField(5,10);
        ta = new CZFWTextAttribute(new ZLong(IP_TOS), ntf,
                getPanelName(), getString(IP_TOS));
        addAttribute(ta);
        //----------domain name----------------------
        CZFWTextField tf = new CZFWTextField(
                20, 32);
        // Domain name is the only string-valued attribute. It is edited in a plain text field
        // rather than a numeric one, and its label comes from getDisplayString.
        addAttribute(new CZFWTextAttribute(new ZString(DOMAIN_NAME), 
                tf,
                getPanelName(), getDisplayString(DOMAIN_NAME)));
        
        // Tells the superclass that attributes are done, so it stays after the last addAttribute
        // call.
        addingComplete();
    }  
    
    private static Hashtable getApplicability(){
		// Only the first call builds the list: a data object with all attributes created is turned
		// into an attribute list, and later panels share that one Hashtable.
		if(APPLICABILITY == null){
			CSVoipSystemConfigData d = new CSVoipSystemConfigData();
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
		return APPLICABILITY;
	}
	
	/**
     * Creates a VoIP system config handle
     *
     * @return a new VoipSystemConfigHandle for this panel
     */
    protected BaseHandle createHandle() {
    	
    	// handle is an inherited field. The first call wraps the peer handle, which has to be a
    	// DeviceHandle for the cast to succeed, and later calls return the same object.
    	if (handle==null) {
    		handle = new VoipSystemConfigHandle((DeviceHandle) getPeerHandle());
    	}        
   	
        return handle;
    	
    } 
    
	/**
     * Creates a data object
     * 
     * @return a new CSVoipSystemConfigData for this panel
     */
    protected BaseData createTestData() {
    	
        CSVoipSystemConfigData dataObj = 
        	new CSVoipSystemConfigData();
        // Populates every attribute, matching the data object used to build the applicability
        // list.
        dataObj.createAllAttributes();
        return dataObj;
    }
	
}//end CZSVoIPSystemConfigPanel panel
