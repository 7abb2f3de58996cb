/*
 * Holds the parameters of a software download request. The FTP side covers the server's address,
 * login, password, mode and port. The download side covers the target's type, location, shelf,
 * slot, file name, activate flag and export type. The twelve name-to-type entries sit in a static
 * map shared by all instances, which createAllAttributes and extractFromAttrList apply after the
 * CSEntityData parent's own handling. Two other creators build just the FTP subset or just the
 * download subset, each in a fresh local map. Typed getters and setters read and write attrList
 * directly, and an activation flag is kept as a plain field outside that list.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM3200SoftwareDownloadHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM3200SoftwareDownloadBL;

import java.util.Hashtable;

public class CSGM3200SoftwareDownloadData extends CSEntityData {
	private static final long serialVersionUID = 8862471970071387852L;

	private static final transient int NUM_ATTRIBUTES = 12;
	/**
	 * Kept as a plain field, not in attrList, so it is not among the attributes the std helpers
	 * create or extract. Only setActivation changes it. The copy constructor here does not assign
	 * it, so a copy begins at false.
	 */
	private boolean isActivation = false;
	
	/**
	 * ftp download attributes
	 */
	public static final transient String DL_FTP_IP		= "dlFtpIp";
	public static final transient String DL_FTP_LOGIN_ID	= "dlFtpLogonID";
	public static final transient String DL_FTP_PASSWORD	= "dlFtpPasswd";
	public static final transient String DL_FTP_MODE		= "dlFtpMode";
	public static final transient String DL_FTP_PORT		= "dlFtpPort";
	
	/**
	 * download attributes
	 */
	public static final transient String DL_TYPE			= "dlType";
	public static final transient String DL_LOCATION		= "dlLocation";
	public static final transient String DL_SHELF			= "dlShelf";
	public static final transient String DL_SLOT			= "dlSlot";
	public static final transient String DL_FILE_NAME		= "dlFileName";
	public static final transient String DL_ACTIVATE		= "dlActivate";
	public static final transient String DL_EXPORT_TYPE	= "dlExportType";
	
	private static Hashtable attrTypeHash = null;

	static {
		// The full set of twelve entries, used by createAllAttributes and extractFromAttrList; the
		// two subset creators below build their own maps instead.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		attrTypeHash.put(DL_FTP_IP, "ZIPAddress");
		attrTypeHash.put(DL_FTP_LOGIN_ID, "ZString");
		attrTypeHash.put(DL_FTP_PASSWORD, "ZString");
		attrTypeHash.put(DL_FTP_MODE, "ZInteger");
		attrTypeHash.put(DL_FTP_PORT,"ZInteger");
		
		attrTypeHash.put(DL_TYPE, "ZString");
		attrTypeHash.put(DL_LOCATION, "ZInteger");
		attrTypeHash.put(DL_SHELF, "ZInteger");
		attrTypeHash.put(DL_SLOT, "ZInteger");	
		attrTypeHash.put(DL_FILE_NAME, "ZString");
		attrTypeHash.put(DL_ACTIVATE, "ZInteger");
		attrTypeHash.put(DL_EXPORT_TYPE, "ZInteger");
	}
	
	/**
	 * Constructor
	 */
	public CSGM3200SoftwareDownloadData() {
		super(new GM3200SoftwareDownloadHandle(), NUM_ATTRIBUTES);
	}

	public CSGM3200SoftwareDownloadData(GM3200SoftwareDownloadHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	public CSGM3200SoftwareDownloadData(CSGM3200SoftwareDownloadData entityData) {
		super(entityData);
	}

	protected void init() {
		super.init();
	}
	
	public void createAllAttributes() {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
	}
	
	public void createDlFtpAttributes() {

		// A new local map on each call, so building this subset leaves the shared attrTypeHash
		// untouched.
		Hashtable ftpAttrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		
		// create download FTP data
		ftpAttrTypeHash.put(DL_FTP_IP, "ZIPAddress");
		ftpAttrTypeHash.put(DL_FTP_LOGIN_ID, "ZString");
		ftpAttrTypeHash.put(DL_FTP_PASSWORD, "ZString");
		// Four entries only: DL_FTP_PORT, present in the full static map, is not part of this
		// subset.
		ftpAttrTypeHash.put(DL_FTP_MODE, "ZInteger");
		
        // Calls the parent's createAllAttributes directly, bypassing this class's override, so the
        // full twelve-entry map is not applied. Only the parent's attributes and the four FTP
        // entries are passed on.
        super.createAllAttributes();
        stdCreateAllAttributes(ftpAttrTypeHash);
	}
	
	public void createDlDownloadAttributes() {

		Hashtable dlAttrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		
		// create download data
		dlAttrTypeHash.put(DL_TYPE, "ZString");
		dlAttrTypeHash.put(DL_LOCATION, "ZInteger");
		dlAttrTypeHash.put(DL_SHELF, "ZInteger");
		dlAttrTypeHash.put(DL_SLOT, "ZInteger");
		dlAttrTypeHash.put(DL_FILE_NAME, "ZString");
		// Six entries: DL_ACTIVATE is the one download attribute from the full map left out of
		// this subset.
		dlAttrTypeHash.put(DL_EXPORT_TYPE, "ZInteger");
		
        // Same pattern as the FTP creator: parent attributes first, then only this subset map,
        // never attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(dlAttrTypeHash);
	}
	
    public void extractFromAttrList(Hashtable valueHash, boolean byNVPair) {
    	if (attrTypeHash == null)
            init();
    	super.extractFromAttrList(valueHash, byNVPair);
    	// As in the other data classes, the third argument is false whatever byNVPair the caller
    	// passed.
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	public ZIPAddress getDlFtpIp() {
		// Each getter casts whatever attrList holds under its key. A value of another type stored
		// there fails with ClassCastException when read.
		return ((ZIPAddress)attrList.get(DL_FTP_IP));
	}
	
	public void setDlFtpIp(ZIPAddress ip) {
		// Each setter puts the given object straight into attrList under its key, with no
		// conversion or type check.
		attrList.put(DL_FTP_IP, ip);
	}
    
	public ZString getDlFtpLoginId() {
		return ((ZString)attrList.get(DL_FTP_LOGIN_ID));
	}
	
	public void setDlFtpLoginId(ZString login) {
		attrList.put(DL_FTP_LOGIN_ID, login);
	}
    
	public ZString getDlFtpPasswd() {
		return ((ZString)attrList.get(DL_FTP_PASSWORD));
	}
	
	public void setDlFtpPasswd(ZString passwd) {
		attrList.put(DL_FTP_PASSWORD, passwd);
	}
	
	public ZInteger getDlFtpMode() {
		return ((ZInteger)attrList.get(DL_FTP_MODE));
	}
	
	public void setDlFtpMode(ZInteger mode) {
		attrList.put(DL_FTP_MODE, mode);
	}
	
	public ZInteger getDlFtpPort() {
		return ((ZInteger)attrList.get(DL_FTP_PORT));
	}
	
	public void setDlFtpPort(ZInteger ftpPort) {
		attrList.put(DL_FTP_PORT, ftpPort);
	}
	
	public ZString getDltype() {
		return ((ZString)attrList.get(DL_TYPE));
	}
	
	public void setDlType(ZString type) {
		attrList.put(DL_TYPE, type);
	}
	
	public ZInteger getDlLocation() {
		return ((ZInteger)attrList.get(DL_LOCATION));
	}
	
	public void setDlLocation(ZInteger location) {
		attrList.put(DL_LOCATION, location);
	}
	
	public ZInteger getDlShelf() {
		return ((ZInteger)attrList.get(DL_SHELF));
	}
	
	public void setDlShelf(ZInteger shelf) {
		attrList.put(DL_SHELF, shelf);
	}
	
	public ZInteger getDlSlot() {
		return ((ZInteger)attrList.get(DL_SLOT));
	}
	
	public void setDlSlot(ZInteger slot) {
		attrList.put(DL_SLOT, slot);
	}
	
	public ZString getDlFilename() {
		return ((ZString)attrList.get(DL_FILE_NAME));
	}
	
	public void setDlFilename(ZString fileName) {
		attrList.put(DL_FILE_NAME, fileName);
	}
	
	/**
	 * A ZInteger attribute, distinct from the isActivation field; no code in this class links the
	 * two.
	 */
	public ZInteger getDlActivate() {
		return ((ZInteger)attrList.get(DL_ACTIVATE));
	}
	
	public void setDlActivate(ZInteger activate) {
		attrList.put(DL_ACTIVATE, activate);
	}
	
	public ZInteger getDlExportType() {
		return ((ZInteger)attrList.get(DL_EXPORT_TYPE));
	}
	
	public void setDlExportType(ZInteger exportType) {
		attrList.put(DL_EXPORT_TYPE, exportType);
	}

    protected CSBLOper createBL() {
        // Supplies a new CSGM3200SoftwareDownloadBL as the business-logic object on each call.
        return new CSGM3200SoftwareDownloadBL();
    }
    
	public Object clone() {
        // Goes through the copy constructor, so the clone's isActivation is not taken from this
        // object.
        return new CSGM3200SoftwareDownloadData(this);
    }

	public void setActivation(boolean activate) {
		isActivation = activate;		
	}

	public boolean isActivation() {
		return isActivation;
	}

	
}
