package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.ads.AdsAdapter.AuthAdapter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.MALC19DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTimeStamp;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSFindBL;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A search response object.
 *
 * This class is used as the response object for a search request.  Basically,
 * a lot of data that the requester will need in one place so that it can be
 * displayed.
 * 
 *
 */
public class CSFindData extends CSEntityData {

	// entity represented
	private CSEntityData entityData;

	// related device
	private CSDeviceData deviceData;

	// related card
	private CSCardData cardData;

	private CSPhysicalData physicalData;

	// alarm info
	private FSAlarmStateData alarmState;

	// shelf/slot/port info
	private String shelfSlotPort;

	// device version
	private String deviceVersion;

	/**
	 * constructors
	 */
	public CSFindData() {
		// The placeholder handle and zero attributes only make construction possible; real data
		// comes from the delegating constructors.
		super(new MALC19DeviceHandle(), 0);
	}

	public CSFindData(CSEntityData data, String shelfSlotPort, CSDeviceData devData, String deviceVersion, CSCardData cardData, FSAlarmStateData alarmState) {
		// The wrapped entity is both copied into the parent and kept by reference, and the
		// delegating methods below use the reference.
		super(data);
		this.shelfSlotPort = shelfSlotPort;
		this.alarmState = alarmState;
		this.entityData = data;
		this.deviceData = devData;
		this.cardData = cardData;
		this.deviceVersion = deviceVersion;
	}

	public CSFindData(CSEntityData data, String shelfSlotPort, CSDeviceData devData, String deviceVersion, CSCardData cardData, FSAlarmStateData alarmState, CSPhysicalData physicalData) {

		super(data);
		this.shelfSlotPort = shelfSlotPort;
		this.alarmState = alarmState;
		this.entityData = data;
		this.deviceData = devData;
		this.cardData = cardData;
		this.physicalData = physicalData;
		this.deviceVersion = deviceVersion;
	}

	public String getDeviceName() {

		// return empty string if no device data
		if (this.deviceData == null || this.deviceData.getName() == null) {
			return ("");
		}

		return (this.deviceData.getName().getCurrentValue());
	}

	public String getPortDescription() {

		// return empty string if no physical data
		if (this.physicalData == null || this.physicalData.getPortDesc() == null) {
			return ("");
		}

		return (this.physicalData.getPortDesc().getCurrentValue());
	}

	public String getOntSerialNoVendorId() {

		// return empty string if no GPON ONU physical data
		if (!(this.physicalData instanceof CSGponOnuPhysicalData)) {
			return ("");
		}

		CSGponOnuPhysicalData data = (CSGponOnuPhysicalData) this.physicalData;

		// Assumes the GPON physical data has this attribute set; a null value here would throw.
		return (data.getSerialNoVendorId().getCurrentValue());
	}

	public String getOntSerialNoVendorSpecific() {

		// return empty string if no GPON ONU physical data
		if (!(this.physicalData instanceof CSGponOnuPhysicalData)) {
			return ("");
		}

		CSGponOnuPhysicalData data = (CSGponOnuPhysicalData) this.physicalData;

		return (data.getSerialNoVendorSpecific().getCurrentValue());
	}

	public String getOntSerialNoVendorSpecificHex() {

		// return empty string if no GPON ONU physical data
		if (!(this.physicalData instanceof CSGponOnuPhysicalData)) {
			return ("");
		}

		CSGponOnuPhysicalData data = (CSGponOnuPhysicalData) this.physicalData;

		return (data.getSerialNoVendorSpecificHex().getCurrentValue());
	}

	public String getDeviceVersion() {
		return (this.deviceVersion);
	}

	public FSAlarmStateData getAlarmState() {
		return (this.alarmState);
	}

	public CSEntityData getEntityData() {
		return (this.entityData);
	}

	public CSDeviceData getDeviceData() {
		return (this.deviceData);
	}

	public CSCardData getCardData() {
		return (this.cardData);
	}

	public String getType() {
		// Throws if this object was built with the no-arg constructor, because entityData is then
		// null.
		return (this.entityData.getHandle().getTypeAsString());
	}

	public String getShelfSlotPort() {
		return (this.shelfSlotPort);
	}

	public String getNameAsString() {
		return (this.entityData.getName().getCurrentValue());
	}

	/**
	 * get the highest active alarm severity value for my device
	 */
	public int getHighestSeverityAlarm() {

		// null check
		if (this.alarmState == null) {
			return (0);
		}

		// check em
		if (this.alarmState.getAckedCriticalCounter() != null && this.alarmState.getCriticalCounterAsInt() > 0) {
			return (1);
		} else if (this.alarmState.getMajorCounter() != null && this.alarmState.getMajorCounterAsInt() > 0) {
			return (2);
		} else if (this.alarmState.getMajorCounter() != null && this.alarmState.getMinorCounterAsInt() > 0) {
			return (3);
		} else if (this.alarmState.getWarningCounter() != null && this.alarmState.getWarningCounterAsInt() > 0) {
			return (4);
		}

		// Zero means no alarm state or no positive counters; 1 is the most severe and 4 the least.
		return (0);
	}

	/**
	 * get this CSFindData's admin state, use the specific type
	 * 
	 * @return 0=AdminCode.NORMAL 1=AdminCode.SHUTDOWN 2=AdminCode.TESTING
	 *         3=AdminCode.DOWNLOADING
	 */
	public int getAdminStatus() {

		// null check
		if (this.entityData == null) {
			return (0);
		}

		// get my handle
		EntityHandle handle = this.entityData.getEntityHandle();

		// null check
		if (handle == null) {
			return (0);
		}

		// get my supertype
		String type = handle.getSuperType();

		// check
		if (type.equals("Card")) {
			// A Card supertype reads the card admin status; any other supertype is cast as an
			// interface and fails if it isn't one.
			return (((CSCardData) this.entityData).getAdminStatus().getCurrentValue());
		} else {
			return (((CSInterfaceData) this.entityData).getIfAdminStatus().getCurrentValue());
		}
	}

	/**
	 * Factory method to create the business logic object.
	 */
	protected CSBLOper createBL() {
		return (new CSFindBL());
	}

	/**
	 * This method makes logical copy of this object. A clone is a logical
	 * copy of all of it's data, but the original and copy don't share any
	 * object references.
	 * 
	 * @return The cloned object.
	 */
	public Object clone() {
		// Shares the same component references, so the clone is not independent of the original.
		return (new CSFindData(this.entityData, this.shelfSlotPort, this.deviceData, this.deviceVersion, this.cardData, this.alarmState, this.physicalData));
	}

	/**
	 * ---------------------------------------------------------------------------------------
	 * delegate to the internal entity data we're holding
	 * ---------------------------------------------------------------------------------------
	 */
	public Vector getNwsAttrList() {
		return (this.entityData.getNwsAttrList());
	}

	public void setNwsAttrList(Vector nwsAttrList) {
		this.entityData.setNwsAttrList(nwsAttrList);
	}

	public Hashtable makeAttrListForNws() {
		return (this.entityData.makeAttrListForNws());
	}

	public void createAllAttributes() {
		this.entityData.createAllAttributes();
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		this.entityData.extractFromAttrList(valueHash, clearAttrList);
	}

	public ZString getName() {
		return (this.entityData.getName());
	}

	public void setName(String name) {
		this.entityData.setName(name);
	}

	public ZLong getInstanceKey() {
		return (this.entityData.getInstanceKey());
	}

	public void setInstanceKey(long instanceKey) {
		this.entityData.setInstanceKey(instanceKey);
	}

	public ZInteger getRowStatus() {
		return (this.entityData.getRowStatus());
	}

	public void setRowStatus(int rowStatus) {
		this.entityData.setRowStatus(rowStatus);
	}

	public void setEntryStatus(int entryStatus) {
		this.entityData.setEntryStatus(entryStatus);
	}

	public String getObjectName() {
		return (this.entityData.getObjectName());
	}

	public String toString() {
		return (this.entityData.toString());
	}

	public void copyCurrentAttrValuesToOld() {
		this.entityData.copyCurrentAttrValuesToOld();
	}

	public void extractFromDBAttrList(Hashtable attrList) {
		// Calls the parent's one-argument extract on the wrapped entity instead of a
		// database-specific method.
		this.entityData.extractFromAttrList(attrList);
	}

	public String getAttrValue(String attrName) {
		return (this.entityData.getAttrValue(attrName));
	}

	public AuthAdapter getAuthAdapter() {
		return (this.entityData.getAuthAdapter());
	}

	public Hashtable makeAttrList() {
		return (this.entityData.makeAttrList());
	}

	public Hashtable makeModifiedAttrList() {
		return (this.entityData.makeModifiedAttrList());
	}

	public Hashtable makeDataAttrList() {
		return (this.entityData.makeDataAttrList());
	}

	public boolean hasChanged() {
		return (this.entityData.hasChanged());
	}

	public void restoreCurrentAttrValuesFromOld() {
		this.entityData.restoreCurrentAttrValuesFromOld();
	}

	public ZTimeStamp getTimestamp() {
		return (this.entityData.getTimestamp());
	}

	public void setTimestamp(long tstamp) {
		this.entityData.setTimestamp(tstamp);
	}

	public void setAttrValue(String attr, String value) {
		this.entityData.setAttrValue(attr, value);
	}

	/**
	 * Finalizes only the wrapped entity; this wrapper's own parent finalize is not called.
	 */
	public void finalize() throws Throwable {
		this.entityData.finalize();
	}
}
