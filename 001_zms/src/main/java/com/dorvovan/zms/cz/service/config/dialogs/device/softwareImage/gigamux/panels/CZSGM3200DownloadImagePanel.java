/*
 * Builds the form for downloading a software image to a GM3200 device over FTP. addAttributes
 * creates each input widget, wraps it in an attribute keyed by a tuple name such as dlFtpIp or
 * dlType, sets defaults, registers it and finally calls addingComplete. A listener on the
 * download-type combo re-enables and then restricts the location, shelf, slot and activate inputs
 * according to the chosen type. validateAttrs checks the FTP server address and file name, and
 * processServerResponse puts the ZMS server IP back when the response leaves the server as
 * 0.0.0.0. The listener and processServerResponse read fields assigned in addAttributes, so that
 * method must have run before they are used.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.gigamux.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWPasswordTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.TitledBorder;

public class CZSGM3200DownloadImagePanel extends CZConfigPanel{
	
    // the key used to find localized strings for this panel 
	private static final String PANEL_NAME_KEY = "Gigamux_DownloadImage";


    /**
     * Shared by three combos (FTP mode, location, activate); after addAttributes it holds only the
     * activate combo.
     */
    private CZFWComboBox comboBox;
    /**
     * Reassigned in addAttributes: it first holds the FTP mode attribute, then the dlType
     * attribute, which it keeps afterwards.
     */
    public CZFWComboBoxAttribute cba;
    /**
     * Reused for both the FTP login id field and the file path field, so it ends up referring to
     * the file path field.
     */
    private CZFWTextField textField;
    private CZFWNumericTextField numericField;
    /**
     * Kept as fields, apart from their attributes, so DlTypeListener can toggle editability of the
     * text components themselves.
     */
    private CZFWNumericTextField shelfIdTf;
    private CZFWNumericTextField slotIdTf;
    private CZFWPasswordTextField passwordField;
    private CZFWIPTextField ipField;
    public Object[] selBinaryFiles = null;
    public CZFWTextAttribute devImageFileName;
    public CZFWTextAttribute tftpDirectory;
    public CZFWTextAttribute deviceDirectory;
    public CZFWTextAttribute bayId;
    public CZFWTextAttribute shelfId;
    public CZFWTextAttribute slotId;
    public CZFWTextAttribute ftpLoginId;
    public CZFWComboBoxAttribute location;    
    public CZFWComboBoxAttribute dlActivate;    
    /**
     * The selection of this combo decides which inputs DlTypeListener enables or fills in.
     */
    public CZFWComboBox dlType;    
    public CZFWTextAttribute ftpPort; 
    public CZFWPasswordTextAttribute ftpLoginPwd; 
    public CZFWTextAttribute filePathName; 
    public CZFWEnumValueTextField status; 
    private CZFWIPAddressAttribute ftpServerAttribute;

	/**
	 * constructor
	 */
    public CZSGM3200DownloadImagePanel(Map mapTuples, int operationType, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.downloadImage", mapTuples, operationType,
                container);
		setBorder(new TitledBorder("")); 
	}

	protected void addAttributes() {
		// One map is reused for every combo's value-to-label table and cleared between uses; keys
		// are Integers for numeric tuples and Strings for dlType.
		Hashtable tempHashtable = new Hashtable();
		
		ipField = new CZFWIPTextField();
        ftpServerAttribute = new CZFWIPAddressAttribute( new ZIPAddress("dlFtpIp"), ipField, getPanelName(), getDisplayString("GM3200_FTPLoadServer"), 3 );
        // The FTP server defaults to the ZMS server's own IP address.
        ftpServerAttribute.setTypeValue(getZMSServerIP());
        addAttribute( ftpServerAttribute );
        
        textField = new CZFWTextField(19, 64);
		ftpLoginId = new CZFWTextAttribute(new ZString("dlFtpLogonID"), textField, getPanelName(), getString("GM3200_FTPLoginId"), 3);
		addAttribute(ftpLoginId);
        
		passwordField = new CZFWPasswordTextField(19, 64);
		ftpLoginPwd = new CZFWPasswordTextAttribute(new ZString("dlFtpPasswd"), passwordField, getPanelName(), getString("GM3200_FTPLoginPwd"), 3);
		addAttribute(ftpLoginPwd);
		
		// FTP mode values: 1 selects active and 2 selects passive.
		tempHashtable.put(new Integer(1), getString("GM3200_Active"));
		tempHashtable.put(new Integer(2), getString("GM3200_Passive"));
		comboBox = new CZFWComboBox(tempHashtable,true);
		cba = new CZFWComboBoxAttribute(new ZInteger("dlFtpMode"), comboBox,
                getPanelName(), getString("GM3200_FtpMode"), 3);

		addAttribute(cba);
		
		numericField = new CZFWNumericTextField(5, 5);
		ftpPort = new CZFWTextAttribute(new ZInteger("dlFtpPort"), numericField, getPanelName(), getString("GM3200_FtpPort"), 3);
		// Defaults to 21, the standard FTP control port.
		ftpPort.setTypeValue("21");
		addAttribute(ftpPort);
		
		// String keys here because dlType is a ZString tuple, so the selected value is the key
		// text, e.g. "mpm" or "manual".
		tempHashtable.clear();
		tempHashtable.put("all", getString("GM3200_All"));
		tempHashtable.put("mpms", getString("GM3200_Mpms"));
		tempHashtable.put("config", getString("GM3200_Config"));
		tempHashtable.put("boot", getString("GM3200_Boot"));
		tempHashtable.put("dmm", getString("GM3200_Dmm"));
		tempHashtable.put("macf", getString("GM3200_Macf"));
		tempHashtable.put("mcme1", getString("GM3200_Mcme1"));
		tempHashtable.put("mcmesc_code", getString("GM3200_Mcmesc_Code"));
		tempHashtable.put("mcmt1", getString("GM3200_Mcmt1"));
		tempHashtable.put("mpm", getString("GM3200_Mpm"));
		tempHashtable.put("ocm", getString("GM3200_Ocm"));
		tempHashtable.put("ocm10g", getString("GM3200_Ocm10g"));
		tempHashtable.put("ocm2", getString("GM3200_Ocm2"));
		tempHashtable.put("ocm10gf", getString("GM3200_Ocm10gf"));
		tempHashtable.put("osam", getString("GM3200_Osam"));
		tempHashtable.put("osam_hp/lp", getString("GM3200_Osam_Hp"));
		tempHashtable.put("rsm", getString("GM3200_Rsm"));
		tempHashtable.put("upsm", getString("GM3200_Upsm"));
		tempHashtable.put("voadm", getString("GM3200_Voadm"));
		tempHashtable.put("oet-fpga", getString("GM3200_Oet_Fpga"));
		tempHashtable.put("oet", getString("GM3200_Oet"));
		tempHashtable.put("manual", getString("GM3200_Manual"));
        dlType = new CZFWComboBox(tempHashtable, true);
		cba = new CZFWComboBoxAttribute(new ZString("dlType"), dlType,
                getPanelName(), getString("GM3200_DlType"), 3);
        // The default must be one of the keys above, otherwise the combo would have no matching
        // entry.
        cba.setTypeValue("mpm");// default is mpm
        // adding listener to disable other attributes when selected choice is 'manual'
        dlType.addActionListener(new DlTypeListener());
		addAttribute(cba);

		tempHashtable.clear();
		// Location values: 1 is local and 2 is remote; the "all" type forces 1.
		tempHashtable.put(new Integer(1), getString("GM3200_Local"));
		tempHashtable.put(new Integer(2), getString("GM3200_Remote"));
		comboBox = new CZFWComboBox(tempHashtable,true);
		location = new CZFWComboBoxAttribute(new ZInteger("dlLocation"), comboBox,
                getPanelName(), getString("GM3200_Location"), 3);
		addAttribute(location);
		
		shelfIdTf = new CZFWNumericTextField(5, 5);
		shelfId = new CZFWTextAttribute(new ZInteger("dlShelf"), shelfIdTf, getPanelName(), getString("GM3200_Shelf"), 3);
		addAttribute(shelfId);
		
		slotIdTf = new CZFWNumericTextField(5, 5);
		slotId = new CZFWTextAttribute(new ZInteger("dlSlot"), slotIdTf, getPanelName(), getString("GM3200_Slot"), 3);
		addAttribute(slotId);
		
		textField = new CZFWTextField(19, 64);
		filePathName = new CZFWTextAttribute(new ZString("dlFileName"), textField, getPanelName(), getString("GM3200_FilePathName"), 3);
		addAttribute(filePathName);

		tempHashtable.clear();
		tempHashtable.put(new Integer(1), getString("GM3200_No"));
		tempHashtable.put(new Integer(2), getString("GM3200_ActivateBackupFirmware"));
		tempHashtable.put(new Integer(3), getString("GM3200_ActivateBackupFPGA"));
		tempHashtable.put(new Integer(4), getString("GM3200_ActivateBackupFiemwareFPGA"));
		tempHashtable.put(new Integer(5), getString("GM3200_ActivateForAll"));
		comboBox = new CZFWComboBox(tempHashtable);
		dlActivate = new CZFWComboBoxAttribute(new ZInteger("dlActivate"), comboBox,
                getPanelName(), getString("GM3200_Activate"), 3);
		// Activate defaults to 1, the "No" entry of the table below.
		dlActivate.setTypeValue(((new Integer(1)).toString()));
		addAttribute(dlActivate);
		
		tempHashtable.clear();
		tempHashtable.put(new Integer(1), getString("GM3200_Idle"));
		tempHashtable.put(new Integer(2), getString("GM3200_ftpInProgress"));
		tempHashtable.put(new Integer(3), getString("GM3200_modInProgress"));
		// Status is an enum display built from this table of 1 idle, 2 FTP in progress, 3 module
		// in progress.
		status = new CZFWEnumValueTextField(tempHashtable);
		addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("dlStatus"),
                        status, getPanelName(), getDisplayString("GM3200_DownloadStatus"), 2));

		// Kept after the last addAttribute call so every attribute is already registered.
		addingComplete();
	}


    /**
     * Every event first re-enables all dependent inputs, then applies the limits for the current
     * type; switching from "all" to "mpm" thus makes shelf and slot editable again, which would
     * not happen without the reset.
     */
    class DlTypeListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            location.setEnabled(true);
            shelfId.setEnabled(true);
            slotId.setEnabled(true);
            dlActivate.setEnabled(true);
            
            shelfIdTf.setEditable(true);
            slotIdTf.setEditable(true);

            // Manual download disables location, shelf, slot and activate, and leaves the FTP
            // settings and file path usable.
            if(dlType.getSelectedValue().equals("manual")){
            	location.setEnabled(false);
	            shelfId.setEnabled(false);
	            slotId.setEnabled(false);
	            dlActivate.setEnabled(false);
            } else if(dlType.getSelectedValue().equals("all")){
               	// For "all" the location is forced to 1 (local) and shelf and slot to 0, and their
               	// text fields are locked; the attributes themselves stay enabled.
               	location.setTypeValue((new Integer(1)).toString());
                shelfId.setTypeValue("0");
                shelfIdTf.setEditable(false);
            	slotId.setTypeValue("0");
            	slotIdTf.setEditable(false);
            }
        }
    }

    /**
     * Validate the attributes.
     */
    public boolean validateAttrs() {

        // Clears errors from any earlier validation so they do not pile up.
        clearErrorList();
        
        String msgPrefix = "";
        // Numbers each error in order: if both checks fail the messages read "1. ..." and "2.
        // ...".
        int msgSuffix = 1;
        boolean validAttr = true;

		CZFWBaseAttribute image = getAttribute("dlFileName");
        // The cast relies on dlFtpIp having been registered with a ZIPAddress in addAttributes.
        ZIPAddress priServer = (ZIPAddress)getAttribute("dlFtpIp").getType();

        if( priServer == null || !priServer.isValid()) {
            msgPrefix = msgSuffix + ". ";
            msgSuffix++;
            addErrorToList( msgPrefix + getString("GM3200_Primary_Server_Not_Valid"));
            validAttr = false;

        }
        // A missing attribute, a null type, a null value and an empty string all count as an empty
        // file name.
        if( image == null || image.getType() == null
                || image.getType().getCurrentValueAsString() == null
                || image.getType().getCurrentValueAsString().equals("") ) {
            msgPrefix = msgSuffix + ". ";
            msgSuffix++;
            addErrorToList( msgPrefix + getString("GM3200_Src_FileName_Empty"));
            validAttr = false;
        }
        return validAttr;
    }

    public void processServerResponse(java.util.Hashtable parsedResponseValues,String serverResponse) {
    	super.processServerResponse(parsedResponseValues,serverResponse) ;
        if(ftpServerAttribute.getType().getCurrentValueAsString().equals("0.0.0.0")) {
        	ftpServerAttribute.setTypeValue(getZMSServerIP());
        }

    }	

}
