/*
 * Holds software-download settings (login, load servers, file paths, schedule time, status, reboot
 * and flash options) as typed attribute objects in the inherited attrList, each stored under one
 * of the string keys declared below. A static type table is filled once, when the class is
 * initialized, and maps each registered key to a type name. createAllAttributes and
 * extractFromAttrList let the parent handle its own attributes first and then pass that table to
 * the inherited std helpers. Most setters go through the inherited update*Attr helpers, but the
 * two load-server setters build or update a ZIPAddress themselves. Many more key constants are
 * declared but are not in the type table, so those helpers never receive them.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSSoftwareDownloadBL;

import java.util.Hashtable;

/**
 * CSSoftwareDownloadData holds the software download settings.<br>
 * Data is encapsulated using a Hash table.<br>
 */

public class CSSoftwareDownloadData extends CSEntityData {
	/**
	 * Passed with the handle to the CSEntityData constructor, and also used as the initial
	 * capacity of the static type table.
	 */
	private static final transient int NUM_ATTRIBUTES = 16;

	/**
	 * Each *_ATTR constant is the key for its value in attrList and, for the registered ones, in
	 * attrTypeHash; the getter, the setter and the type-table entry for a setting must all use the
	 * same constant.
	 */
	public static final transient String SYS_SW_LOGIN_ATTR = "sysSwLogin";

	public static final transient String SYS_SW_PASSWORD_ATTR = "sysSwPassword";

	public static final transient String SYS_SW_PRI_LOAD_SERVER_ATTR = "sysSwPriLoadServer";

	public static final transient String SYS_SW_SEC_LOAD_SERVER_ATTR = "sysSwSecLoadServer";

	public static final transient String SYS_SW_REMOTE_FILE_PATH_ATTR = "sysSwRemoteFilePath";

	/**
	 * The constant name says LOCAL_FILE, but the stored key is sysSwLocalFilePath; code that
	 * matches on the key string must use that value.
	 */
	public static final transient String SYS_SW_LOCAL_FILE_ATTR = "sysSwLocalFilePath";
	public static final transient String SYS_SW_ADMIN_ATTR = "sysSwAdmin";

	public static final transient String SYS_SW_UPGRADE_ATTR = "sysSwUpgrade";

	public static final transient String SYS_SW_SCH_TIME_ATTR = "sysSwSchTime";

	public static final transient String SYS_SW_STATUS_ATTR = "sysSwStatus";

	public static final transient String SYS_SW_UPGRADE_STATUS_ATTR = "sysSwUpgradeStatus";

	public static final transient String IMAGE_FILES_IN_ZMS_ATTR = "imageFilesInZMS";
	
	public static final transient String TFTP_REL_DIR_ATTR = "tftpRelevantDirectory";
	
	public static final transient String IMAGE_FLASH_ATTR = "imageFlash";
	
	/**
	 * The reboot key's string is autoReboot, not the constant's name, and it is registered as
	 * ZInteger, so its setter takes an int option rather than a boolean.
	 */
	public transient static final String DEVICE_REBOOT_ATTR = "autoReboot";
	public transient static final String DEVICE_REL_DIR_ATTR = "deviceRelativeDirectory";
	public transient static final String FILE_SUFFIX_ATTR = "fileSuffix";
	
	/**
	 * None of the keys from here down to the BSHP block is put in attrTypeHash, and no getter or
	 * setter in this class reads them, so the create and extract helpers here never get them as
	 * typed attributes.
	 */
	public static final transient String DL_FTP_LOGIN_ATTR = "dlFtpLogonID";
	public static final transient String DL_FTP_PASSWD_ATTR = "dlFtpPasswd";
	public static final transient String DL_FTP_IP_ATTR = "dlFtpIp";
	public static final transient String DL_FTP_MODE_ATTR = "dlFtpMode";
	public static final transient String DL_FTP_PORT_ATTR = "dlFtpPort";

	public static final transient String DL_TYPE_ATTR = "dlType";
	public static final transient String DL_EXPORT_TYPE_ATTR = "dlExportType";
	public static final transient String DL_FILE_NAME_ATTR = "dlFilename";

	public static final transient String PDN_CCM_AUTO_BACKUP_TYPE_ATTR = "pdnCCMAutoBackupType";
	public static final transient String PDN_CCM_AUTO_BACKUP_FIXED_DAY_ATTR = "pdnCCMAutoBackupFixedDay";
	public static final transient String PDN_CCM_AUTO_BACKUP_FIXED_TIME_ATTR = "pdnCCMAutoBackupFixedTime";
	public static final transient String PDN_CCM_AUTO_BACKUP_DYNAMIC_TIME_ATTR = "pdnCCMAutoBackupDynamicTime";
	public static final transient String PDN_CCM_AUTO_BACKUP_APPEND_TIMESTAMP_TO_FILENAME_ATTR = "pdnCCMAutoBackupAppendTimeStampToFilename";
	public static final transient String PDN_CCM_AUTO_BACKUP_FILE_NAME_ATTR = "pdnCCMAutoBackupFilename";
	public static final transient String PDN_CCM_AUTO_BACKUP_SERVER_IP_ADDRESS_ATTR = "pdnCCMAutoBackupServerIpAddress";
	public static final transient String PDN_CCM_AUTO_BACKUP_USER_NAME_ATTR = "pdnCCMAutoBackupUserName";
	public static final transient String PDN_CCM_AUTO_BACKUP_PASS_WORD_ATTR = "pdnCCMAutoBackupUserPassword";
	public static final transient String PDN_CCM_AUTO_BACKUP_COPY_PROTOCOL_ATTR = "pdnCCMAutoBackupCopyProtocol";
	public static final transient String PDN_CCM_AUTO_RESTORE_ATTR = "pdnCCMAutoRestore";

	public static final transient String PDN_CCM_RESYNC_OPERATION_ATTR = "pdnCCMResyncOperation";
	public static final transient String PDN_CCM_OPERATION_ATTR = "pdnCCMOperation";
	public static final transient String PDN_CCM_MODE_ATTR = "pdnCCMMode";

	public static final transient String PDN_DEV_FILE_XFER_FILE_NAME_ATTR = "pdnDevFileXferFileName";
	public static final transient String PDN_DEV_FILE_XFER_COPY_PROTOCOL_ATTR = "pdnDevFileXferCopyProtocol";
	public static final transient String PDN_DEV_FILE_XFER_FILE_TYPE_ATTR = "pdnDevFileXferFileType";
	public static final transient String PDN_DEV_FILE_XFER_SERVER_IP_ADDRESS_ATTR = "pdnDevFileXferServerIpAddress";
	public static final transient String PDN_DEV_FILE_XFER_USER_NAME_ATTR = "pdnDevFileXferUserName";
	public static final transient String PDN_DEV_FILE_XFER_USER_PASSWORD_ATTR = "pdnDevFileXferUserPassword";
	public static final transient String PDN_DEV_FILE_XFER_OPERATION_ATTR = "pdnDevFileXferOperation";
	public static final transient String PDN_DEV_FILE_XFER_ROW_STATUS_ATTR = "pdnDevFileXferRowStatus";
	public static final transient String PDN_DEV_FILE_XFER_STATUS_ATTR = "pdnDevFileXferStatus";

	public static final transient String MPE_DEV_FILE_XFER_ROW_STATUS_ATTR = "mpeDevFileXferRowStatus";
	public static final transient String MPE_DEV_FILE_XFER_FILE_NAME_ATTR = "mpeDevFileXferFileName";
	public static final transient String MPE_DEV_FILE_XFER_FILE_TYPE_ATTR = "mpeDevFileXferFileType";
	public static final transient String MPE_DEV_FILE_XFER_SERVER_IP_ADDR_ATTR = "mpeDevFileXferServerIpAddress";
	public static final transient String MPE_DEV_FILE_XFER_SEND_EVENT_ATTR = "mpeDevFileXferSendEvent";
	public static final transient String MPE_DEV_FILE_XFER_OPERATION_ATTR = "mpeDevFileXferOperation";
	public static final transient String MPE_DEV_FILE_XFER_USER_NAME_ATTR = "mpeDevFileXferUserName";
	public static final transient String MPE_DEV_FILE_XFER_USER_PASSWORD_ATTR = "mpeDevFileXferUserPassword";
	public static final transient String MPE_DEV_FILE_XFER_FILE_FORMAT_ATTR = "mpeDevFileXferFileFormat";
	public static final transient String MPE_DEV_FILE_XFER_STATUS_ATTR = "mpeDevFileXferStatus";
	
	
	/**
	 * These keys differ in form from the plain attribute keys above: each is a full dotted name
	 * ending in .0, and none is in the type table.
	 */
	public static final transient String BSHP_FTP_SERVER = "BITSTORM-HP-160MtnCliCfgFTPServerIP.0";
	public static final transient String BSHP_FTP_USER_NAME = "BITSTORM-HP-160MtnCliCfgFTPUserName.0";
	public static final transient String BSHP_FTP_PASSWORD = "BITSTORM-HP-160MtnCliCfgFTPPassword.0";
	public static final transient String BSHP_FTP_FILE_NAME = "BITSTORM-HP-160MtnCliCfgFTPFileName.0";
	public static final transient String BSHP_FTP_ACTION_TYPE = "BITSTORM-HP-160MtnCliCfgActionType.0";
	public static final transient String BSHP_FTP_ACTION_STATUS = "BITSTORM-HP-160MtnCliCfgStatus.0";

	
	/**
	 * Same form as the block above, this time for the download server, its credentials, the file
	 * name and the flash-write type.
	 */
	public static final transient String BSHP_SW_DOWNLOAD_FTP_SERVER = "BITSTORM-HP-160MtnRemoteFTPServerIP.0";
	public static final transient String BSHP_SW_DOWNLOAD_USER_NAME = "BITSTORM-HP-160MtnRemoteFTPUserName.0";
	public static final transient String BSHP_SW_DOWNLOAD_PASSWORD = "BITSTORM-HP-160MtnRemoteFTPPassword.0";
	public static final transient String BSHP_SW_DOWNLOAD_FILE_NAME = "BITSTORM-HP-160MtnRemoteFTPFileName.0";
	public static final transient String BSHP_SW_DOWNLOAD_FLASH_WRITE_TYPE = "BITSTORM-HP-160MtnFlashWrite.0";

	public boolean dbOnly = false;

	/*
	 * a hashtable to store attribute types created at run time.
	 */
	private static Hashtable attrTypeHash = null;
	/**
	 * Fixed stream version for Java serialization; changing it stops earlier serialized instances
	 * from being read back.
	 */
	static final long serialVersionUID = 1189427850909636831L;
	
	/**
	 * A new SoftwareDownloadHandle is made for every default-built instance, so two such objects
	 * never share a handle.
	 */
	public CSSoftwareDownloadData() {		
		super(new SoftwareDownloadHandle(), NUM_ATTRIBUTES);					
	}

	public CSSoftwareDownloadData(SoftwareDownloadHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * clone depends on this constructor, so what a copy carries is decided by the CSEntityData
	 * copy constructor.
	 */
	public CSSoftwareDownloadData(CSSoftwareDownloadData data) {
		super(data);
	}
		
	protected void init() {
		super.init();
	}

	static {
		// Runs once at class initialization, before any instance exists, and fills one table
		// shared by all instances. Each value names the Z type that the matching getter casts to;
		// for example, IMAGE_FLASH_ATTR maps to ZBoolean and getImageFlash casts to ZBoolean.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
		attrTypeHash.put(SYS_SW_LOGIN_ATTR, "ZString");
		attrTypeHash.put(SYS_SW_PASSWORD_ATTR, "ZString");
		// Both load servers are typed ZIPAddress, matching the hand-written setters below that
		// build ZIPAddress objects directly.
		attrTypeHash.put(SYS_SW_PRI_LOAD_SERVER_ATTR, "ZIPAddress");
		attrTypeHash.put(SYS_SW_SEC_LOAD_SERVER_ATTR, "ZIPAddress");
		attrTypeHash.put(SYS_SW_REMOTE_FILE_PATH_ATTR, "ZString");
		attrTypeHash.put(SYS_SW_LOCAL_FILE_ATTR, "ZString");
		attrTypeHash.put(SYS_SW_ADMIN_ATTR, "ZInteger");
		attrTypeHash.put(SYS_SW_UPGRADE_ATTR, "ZInteger");
		// The schedule time is a ZTimeStamp; its setter takes a long and stores it through
		// updateTimeStampAttr.
		attrTypeHash.put(SYS_SW_SCH_TIME_ATTR, "ZTimeStamp");
		attrTypeHash.put(SYS_SW_STATUS_ATTR, "ZInteger");
		attrTypeHash.put(SYS_SW_UPGRADE_STATUS_ATTR, "ZInteger");
		attrTypeHash.put(IMAGE_FILES_IN_ZMS_ATTR, "ZString");
		
		// These five keys follow the first twelve and bring the registered set to seventeen.
		attrTypeHash.put(TFTP_REL_DIR_ATTR, "ZString");
		attrTypeHash.put(IMAGE_FLASH_ATTR, "ZBoolean");
		attrTypeHash.put(DEVICE_REBOOT_ATTR, "ZInteger");
		attrTypeHash.put(DEVICE_REL_DIR_ATTR, "ZString");
		attrTypeHash.put(FILE_SUFFIX_ATTR, "ZString");
	}
	
	/**
	 * Order matters here: the parent builds its own attributes first, and only then is
	 * stdCreateAllAttributes given this class's type table.
	 */
	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	/**
	 * The caller's clearAttrList flag reaches only the parent call, while this class's pass always
	 * hands false to stdExtractFromAttrList. Any clearing the flag asks for therefore happens
	 * once, in the parent step, before this class's keys are read from valueHash.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);		
	}
	
	/**
	 * Getters return the stored object itself, cast to its Z type, so changes made through it show
	 * up in attrList; an entry that was never created comes back as null, which is the case the
	 * load-server setters check for.
	 */
	public ZString getSwLogin() {
		return (ZString) attrList.get(SYS_SW_LOGIN_ATTR);
	}

	public void setSwLogin(String login) {
		updateStringAttr(SYS_SW_LOGIN_ATTR, login);
	}

	public ZString getSwPassword() {
		return (ZString) attrList.get(SYS_SW_PASSWORD_ATTR);
	}

	public void setSwPassword(String password) {
		updateStringAttr(SYS_SW_PASSWORD_ATTR, password);
	}

	public ZIPAddress getSwPriLoadServer() {
		return (ZIPAddress) attrList.get(SYS_SW_PRI_LOAD_SERVER_ATTR);
	}

	/**
	 * Written by hand instead of through an update helper. On first use it creates a ZIPAddress
	 * named by the key, sets its value and stores it; later calls change that stored object in
	 * place. For example, setting a first address adds a new entry, and setting a second one
	 * leaves the same ZIPAddress in attrList holding the new value, so a reference taken earlier
	 * from getSwPriLoadServer sees the change.
	 */
	public void setSwPriLoadServer(String priLoadServer) {
		ZIPAddress ref;

		ref = (ZIPAddress) attrList.get(SYS_SW_PRI_LOAD_SERVER_ATTR);
		if (ref == null) {
			ref = new ZIPAddress(SYS_SW_PRI_LOAD_SERVER_ATTR);
			ref.setCurrentValue(priLoadServer);
			attrList.put(SYS_SW_PRI_LOAD_SERVER_ATTR, ref);
		} else {
			ref.setCurrentValue(priLoadServer);
		}
	}

	public ZIPAddress getSwSecLoadServer() {
		return (ZIPAddress) attrList.get(SYS_SW_SEC_LOAD_SERVER_ATTR);
	}

	/**
	 * Uses the same create-or-update steps as setSwPriLoadServer, under the secondary server key.
	 */
	public void setSwSecLoadServer(String secLoadServer) {
		ZIPAddress ref;

		ref = (ZIPAddress) attrList.get(SYS_SW_SEC_LOAD_SERVER_ATTR);
		if (ref == null) {
			ref = new ZIPAddress(SYS_SW_SEC_LOAD_SERVER_ATTR);
			ref.setCurrentValue(secLoadServer);
			attrList.put(SYS_SW_SEC_LOAD_SERVER_ATTR, ref);
		} else {
			ref.setCurrentValue(secLoadServer);
		}
	}
	 
	public ZString getTftpDirectory() {
		return (ZString) attrList.get(TFTP_REL_DIR_ATTR);
	}

	public void setTftpDirectory(String tftpDirectory) {
		updateStringAttr(TFTP_REL_DIR_ATTR, tftpDirectory);
	}
	
	
	public ZString getDeviceSubDirectory() {
		return (ZString) attrList.get(DEVICE_REL_DIR_ATTR);
	}

	public void setDeviceSubDirectory(String subDirectory) {
		updateStringAttr(DEVICE_REL_DIR_ATTR, subDirectory);
	}
	
	public ZString getFilenameSuffix() {
		return (ZString) attrList.get(FILE_SUFFIX_ATTR);
	}

	public void setFilenameSuffix(String suffix) {
		updateStringAttr(FILE_SUFFIX_ATTR, suffix);
	}

	public ZString getSwRemoteFilePath() {
		return (ZString) attrList.get(SYS_SW_REMOTE_FILE_PATH_ATTR);
	}

	public void setSwRemoteFilePath(String remoteFilePath) {
		updateStringAttr(SYS_SW_REMOTE_FILE_PATH_ATTR, remoteFilePath);
	}

	public ZString getSwLocalFilePath() {
		return (ZString) attrList.get(SYS_SW_LOCAL_FILE_ATTR);
	}

	/**
	 * Writes the key that getSwLocalFilePath reads, even though the method name lacks the Sw
	 * prefix.
	 */
	public void setLocalFilePath(String localFilePath) {
		updateStringAttr(SYS_SW_LOCAL_FILE_ATTR, localFilePath);
	}

	public ZInteger getSwAdmin() {
		return (ZInteger) attrList.get(SYS_SW_ADMIN_ATTR);
	}

	public void setSwAdmin(int swAdmin) {
		
		updateIntegerAttr(SYS_SW_ADMIN_ATTR,swAdmin );
	}

	public ZInteger getSwUpgrade() {
		return (ZInteger) attrList.get(SYS_SW_UPGRADE_ATTR);
	}

	public void setSwUpgrade(int swUpgrade) {
		updateIntegerAttr(SYS_SW_UPGRADE_ATTR, swUpgrade);
	}

	public ZTimeStamp getSwSchTime() {
		return (ZTimeStamp) attrList.get(SYS_SW_SCH_TIME_ATTR);
	}

	/**
	 * The long goes to updateTimeStampAttr, so the stored object is the ZTimeStamp that
	 * getSwSchTime casts to.
	 */
	public void setSwSchTime(long schTime) {
		updateTimeStampAttr(SYS_SW_SCH_TIME_ATTR, schTime);
	}

	public ZInteger getSwStatus() {
		return (ZInteger) attrList.get(SYS_SW_STATUS_ATTR);
	}

	public void setSwStatus(int status) {
		updateIntegerAttr(SYS_SW_STATUS_ATTR, status);
	}

	public ZInteger getSwUpgradeStatus() {
		return (ZInteger) attrList.get(SYS_SW_UPGRADE_STATUS_ATTR);
	}

	public void setSwUpgradeStatus(int status) {
		updateIntegerAttr(SYS_SW_UPGRADE_STATUS_ATTR, status);
	}

	public ZString getImageFilesInZMS() {
		return (ZString) attrList.get(IMAGE_FILES_IN_ZMS_ATTR);
	}

	/**
	 * Writes IMAGE_FILES_IN_ZMS_ATTR; it shares a parameter name with setLocalFilePath, but the
	 * two setters write different keys.
	 */
	public void setImageFilesInZMS(String localFilePath) {
		updateStringAttr(IMAGE_FILES_IN_ZMS_ATTR, localFilePath);
	}

	/**
	 * Returns a new CSSoftwareDownloadBL on every call, which is the CSBLOper paired with this
	 * data class.
	 */
	protected CSBLOper createBL () {
		return new CSSoftwareDownloadBL();
	}
	
	/**
	 * Copies through the copy constructor rather than Object.clone, so the class need not
	 * implement Cloneable and the result is always a CSSoftwareDownloadData.
	 */
	public Object clone() {
		return new CSSoftwareDownloadData(this);
	}

	public ZInteger getDeviceReboot(){
		return (ZInteger) attrList.get(DEVICE_REBOOT_ATTR);
	}
	
	/**
	 * The option is an int, not a boolean, because this key is registered as ZInteger.
	 */
	public void setDeviceReboot(int rebootOption){
		updateIntegerAttr(DEVICE_REBOOT_ATTR, rebootOption);
	}

	public ZBoolean getImageFlash() {
		return (ZBoolean) attrList.get(IMAGE_FLASH_ATTR);
	}
	
	/**
	 * Stored through updateBooleanAttr under the only key this class registers as ZBoolean.
	 */
	public void setImageFlash(boolean imageFlash) {
		updateBooleanAttr(IMAGE_FLASH_ATTR, imageFlash);
	}
}
