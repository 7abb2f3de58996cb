/*
 * Edits a device's bulk statistics collection settings: FTP address, login, password, directory
 * path and a collection-enabled flag. The applicability table given to the base constructor is
 * built once from a fully populated data object and cached in a static field. The handle is built
 * lazily from the peer device handle and the current user group. addAttributes binds each data
 * attribute name to an input widget and a display label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkStatsConfigHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSBulkStatsConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWPasswordTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

public class CZSBulkStatsConfigPanel extends CZPeerConfigPanel {
	
	private static final String PANEL_NAME_KEY = "BulkStatsConfig";	
	private static final String FTP_ADDRESS_KEY = "FtpAddress";
	private static final String FTP_LOGIN_ID_KEY = "FtpLoginId";
	private static final String FTP_LOGIN_PASSWD_KEY = "FtpPassword";
	private static final String FTP_DIR_PATH_KEY = "FtpDirPath";
	private static final String COLLECTION_ENABLED_KEY = "CollectionState";	
    private static final String INVALIDIPERROR = "InvalidIpError";
    /**
     * Holds the result of makeAttrList on a CSBulkStatsConfigData after createAllAttributes; null
     * until the first getApplicability call, then shared by every instance of the panel.
     */
    private static Hashtable APPLICABILITY;
    
	public CZSBulkStatsConfigPanel(int op, CZFWPanelContainer container) {
		// getApplicability must be static because an argument to super cannot use instance members
		// of an object that is not yet constructed.
		super(PANEL_NAME_KEY, "properties.bulkstatsconfig",  getApplicability(), op, container);
	}
	protected BaseHandle createHandle() {
		// The handle is created only on the first call; later calls return the same object.
		if (handle == null) {				
		    // The peer handle is cast to DeviceHandle, so this panel only works when its peer is a
		    // device.
		    DeviceHandle devHandle = (DeviceHandle)getPeerHandle();
			handle = new BulkStatsConfigHandle(devHandle, CZUser.instance.getCurrentGroup(), 1);
		} 
		return handle;
	}
	/**
     * Adds all the GUI attributes associated with this configuration panel.
     */
	protected void addAttributes() {
		CZFWIPTextField ipField = new CZFWIPTextField();
		CZFWIPAddressAttribute ipAttr = new CZFWIPAddressAttribute(new ZIPAddress("ftpAddress"), ipField, getPanelName(), getDisplayString(FTP_ADDRESS_KEY));
		// The four FTP attributes call setOnlineAdd(false) on their display mode; the collection
		// checkbox added last leaves its display mode as the attribute created it.
		ipAttr.getDisplayMode().setOnlineAdd(false);
		addAttribute(ipAttr);
		
		CZFWTextField textField = new CZFWTextField(12,15);
		CZFWTextAttribute textAttr = new CZFWTextAttribute(new ZString("ftpLogin"), textField, getPanelName(),
		        getDisplayString(FTP_LOGIN_ID_KEY));
		textAttr.getDisplayMode().setOnlineAdd(false);
		addAttribute(textAttr);
		
		CZFWPasswordTextField pwd = new CZFWPasswordTextField(10,15);
		CZFWPasswordTextAttribute ptf = new CZFWPasswordTextAttribute(new ZString("ftpPassword"), pwd, getPanelName(),
		        getDisplayString(FTP_LOGIN_PASSWD_KEY));
		ptf.getDisplayMode().setOnlineAdd(false);
		addAttribute(ptf);
		
		textField = new CZFWTextField(36,127);
		textAttr = new CZFWTextAttribute(new ZString("ftpDirPath"), textField, getPanelName(),
		        getDisplayString(FTP_DIR_PATH_KEY));
		textAttr.getDisplayMode().setOnlineAdd(false);
		addAttribute(textAttr);
		
		CZFWCheckBox chb = new CZFWCheckBox();
		// The collection flag is stored as a ZInteger but is edited through a checkbox attribute.
		CZFWCheckBoxAttribute statscheck = new CZFWCheckBoxAttribute(new ZInteger("collectionEnabled"), chb, getPanelName(),
		        getDisplayString(COLLECTION_ENABLED_KEY));
		addAttribute(statscheck);
	}
	/**
	 * Create a new data object for this panel's handle
	 */ 
	protected BaseData createTestData() {
		CSBulkStatsConfigData dataObj = new CSBulkStatsConfigData();
		// createAllAttributes runs before the object is returned so that every attribute exists,
		// which is the same step getApplicability takes before makeAttrList.
		dataObj.createAllAttributes();
		return dataObj;
	}
    /**
     * Return the table of attributes used by this object
     */
    private static Hashtable getApplicability() {
    	// Built lazily on the first call, then reused.
    	if (APPLICABILITY == null){ 
			CSBulkStatsConfigData d = new CSBulkStatsConfigData();
		    d.createAllAttributes();
		    APPLICABILITY = d.makeAttrList();    		
    	}        
        return APPLICABILITY;
    }	
}
