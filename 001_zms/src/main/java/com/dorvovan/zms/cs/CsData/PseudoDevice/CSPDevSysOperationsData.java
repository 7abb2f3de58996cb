/*
 * Describes a pseudo-device system operation that carries an FTP login and password, primary and
 * secondary FTP server addresses, remote and local file paths, two action codes and a status. All
 * of these are kept as typed attributes in the inherited attrList and are read and written through
 * the getters and setters below. Attribute names map to type names in a static table, which
 * createAllAttributes and extractFromAttrList apply after the superclass has handled its own
 * attributes. The business-logic object that createBL returns depends on the handle's type string,
 * so a bulk handle routes the same data to the bulk-action logic.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PDevSysOperationsHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevBulkActionHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevBulkActionBL;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPDevSysOperationsBL;

import java.util.Hashtable;

public class CSPDevSysOperationsData extends CSPseudoDevActionData {
	static final long serialVersionUID = 1189424560909636831L;
	
	private static final transient int NUM_ATTRIBUTES = 8;
	public static final transient String FTP_LOGIN = "ftpLogin";
	public static final transient String FTP_PASSWORD = "ftpPassword";
	public static final transient String PRI_FTP_SERVER = "primaryFtpServer";
	public static final transient String SEC_FTP_SERVER = "secondaryFtpServer";
	public static final transient String REMOTE_FILE_PATH = "remoteFilePath";
	public static final transient String LOCAL_FILE_PATH = "LocalFilePath";
	public static final transient String ACTION1 = "action1";
	public static final transient String ACTION2 = "action2";
	public static final transient String STATUS = "status";
	
	// This hashtable contains the names of all of the attributes in the object
	// and their types. It does not include inherited values.
	private static Hashtable attrTypeHash = null;
	static {
		// initialize the attribute hashtable.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(FTP_LOGIN, "ZString");
		attrTypeHash.put(FTP_PASSWORD, "ZString");
		attrTypeHash.put(PRI_FTP_SERVER, "ZIPAddress");
		attrTypeHash.put(SEC_FTP_SERVER, "ZIPAddress");
		attrTypeHash.put(REMOTE_FILE_PATH, "ZString");
		attrTypeHash.put(LOCAL_FILE_PATH, "ZString");
		attrTypeHash.put(ACTION1, "ZInteger");
		attrTypeHash.put(ACTION2, "ZInteger");
		attrTypeHash.put(STATUS, "ZInteger");
	}
	
    /**
     * Constructor. Creates the data with a new handle.
     */
    public CSPDevSysOperationsData(){
        this (new PDevSysOperationsHandle(), 0);
    }

	/**
	 * Constructor - obtains a local from the specified handle.
	 * @param handle - the object's handle
	 */
	public CSPDevSysOperationsData(PDevSysOperationsHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}
	
	/**
	 * Constructor - obtains a local from the specified handle, reserving room
	 * for the attributes of a subclass.
	 * @param handle - the object's handle
	 */
    protected CSPDevSysOperationsData(PDevSysOperationsHandle handle, int subclassAttrCount) {
        // Adds this class's count to the subclass's count so each level of the chain reserves room
        // for its own attributes; CSPseudoDevActionData then adds its own count on top.
        super(handle, subclassAttrCount + NUM_ATTRIBUTES);
	}

    public CSPDevSysOperationsData(CSPDevSysOperationsData data) {
        super(data);
    }

	public CSPDevSysOperationsData(PseudoDevBulkActionHandle bulkHandle)
	{
        // this() first installs a fresh PDevSysOperationsHandle, then setHandle swaps in the bulk
        // handle, so createBL later sees the bulk handle's type rather than the default one.
        this();
        setHandle(bulkHandle);
	}
    
    
    protected CSBLOper createBL(){
    	// Any handle whose type string contains Bulk, at any position and with that exact case,
    	// gets CSPDevBulkActionBL; every other handle gets CSPDevSysOperationsBL.
    	if (handle.getTypeAsString().indexOf("Bulk") >= 0)
    		return new CSPDevBulkActionBL();
    	else
    		return new CSPDevSysOperationsBL();
    }
    
    public Object clone() {
        return new CSPDevSysOperationsData(this);
    }
    
	// -----------------------------------------------------------//
	// ---------------------- Methods ---------------------------//
	// -----------------------------------------------------------//
	protected void init() {
		super.init();
	}

	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}

		// The superclass runs first so inherited attributes exist before this class's FTP, path,
		// action and status attributes are added from attrTypeHash.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) {
			init();
		}

		// The caller's clearAttrList reaches only the superclass call; this level's own attributes
		// are always extracted with false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public ZString getFtpLogin() {
		// Returns whatever attrList holds under the key, cast to ZString; nothing is created here,
		// so the value is present only after the attribute has been created or extracted.
		return (ZString) attrList.get(FTP_LOGIN);
	}

	public void setFtpLogin(String login) {
		updateStringAttr(FTP_LOGIN, login);
	}
	
	public ZString getFtpPassword() {
		return (ZString) attrList.get(FTP_PASSWORD);
	}

	public void setFtpPassword(String pswd) {
		updateStringAttr(FTP_PASSWORD, pswd);
	}
	
	public ZIPAddress getPrimaryFtpServer() {
		return (ZIPAddress) attrList.get(PRI_FTP_SERVER);
	}

	public void setPrimaryFtpServer(String ip) {
		updateIPAddressAttr(PRI_FTP_SERVER, ip);
	}
	
	public ZIPAddress getSecondaryFtpServer() {
		return (ZIPAddress) attrList.get(SEC_FTP_SERVER);
	}

	public void setSecondaryFtpServer(String ip) {
		updateIPAddressAttr(SEC_FTP_SERVER, ip);
	}

	public ZString getRemoteFilePath() {
		return (ZString) attrList.get(REMOTE_FILE_PATH);
	}

	public void setRemoteFilePath(String filePath) {
		updateStringAttr(REMOTE_FILE_PATH, filePath);
	}
	
	public ZString getLocalFilePath() {
		return (ZString) attrList.get(LOCAL_FILE_PATH);
	}

	/**
	 * Stores into the LOCAL_FILE_PATH attribute, whose key LocalFilePath starts with a capital
	 * letter, unlike the other keys in this class.
	 */
	public void setlocalFilePath(String filePath) {
		updateStringAttr(LOCAL_FILE_PATH, filePath);
	}
	
	public ZInteger getAction1() {
		return (ZInteger) attrList.get(ACTION1);
	}

	/**
	 * Action codes are stored as plain integers, and this class gives them no meaning of its own.
	 */
	public void setAction1(int action) {
		updateIntegerAttr(ACTION1, action);
	}
	
	public ZInteger getAction2() {
		return (ZInteger) attrList.get(ACTION2);
	}

	public void setAction2(int action) {
		updateIntegerAttr(ACTION2, action);
	}
	
	public ZInteger getStatus() {
		return (ZInteger) attrList.get(STATUS);
	}

	public void setStatus(int status) {
		updateIntegerAttr(STATUS, status);
	}

	/**
	 * getTaskDescription in the superclass joins this name with the task id; for a task id of t1
	 * it gives Operation for t1.
	 */
	public String getActionName() {
		return "Operation";
	}
	
	/**
	 * Returns the fixed type 0 for every instance, whether it holds a bulk handle or not.
	 */
	public int getActionType() {
		return 0;
	}
}
