/*
 * Base for events carried as typed attributes: name, severity, description, time of event, device
 * IP, device name and specific info. Each is stored in the inherited attrList under the name
 * listed below, with the type given in a static table. Creation and extraction run FSEntityData's
 * step first and then apply this table. Setters create or update entries, getters read them, and
 * subclasses name the event kind through getEventType, which toString places in front of the
 * name=value pairs.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.FsBaseEventHandle;
import com.dorvovan.zms.common.types.ZSimpleIPAddress;
import com.dorvovan.zms.common.types.ZSimpleInteger;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.common.types.ZSimpleTimeStamp;
import com.dorvovan.zms.common.types.ZSimpleType;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class FSBaseEventData extends FSEntityData {

	static final long serialVersionUID = -5094201061747073794L;
	/**
	 * Added to the subclass count to size attrList; FSInfoEventData passes 1, giving 1 + 7 + 1 +
	 * 10 = 19 slots at load factor 1.
	 */
	private static final transient int NUM_ATTRIBUTES = 7;

	// Naming scheme for the attribute keys: The value of the key string is the same as the attribute name.
	public static final transient String NAME_ATTR = "name";
	public static final transient String SEVERITY_ATTR = "severity";
	public static final transient String DESCRIPTION_ATTR = "description";
	public static final transient String TIME_OF_EVENT_ATTR = "timeOfEvent";
	public static final transient String DEVICE_IP_ATTR = "deviceIP";
	public static final transient String DEVICE_NAME_ATTR = "deviceName";
	public static final transient String SPECIFIC_INFO_ATTR = "specificInfo";
	

	/**
	 * Shared name-to-type table, filled once in the static initializer, that governs which names
	 * this level creates and extracts.
	 */
	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
		attrTypeHash.put(NAME_ATTR, "ZSimpleString");
		attrTypeHash.put(SEVERITY_ATTR, "ZSimpleInteger");
		attrTypeHash.put(DESCRIPTION_ATTR, "ZSimpleString");
		attrTypeHash.put(TIME_OF_EVENT_ATTR, "ZSimpleTimeStamp");
		attrTypeHash.put(DEVICE_IP_ATTR, "ZSimpleIPAddress");
		attrTypeHash.put(DEVICE_NAME_ATTR, "ZSimpleString");
		attrTypeHash.put(SPECIFIC_INFO_ATTR, "ZSimpleString");
	} // static initializer


	public FSBaseEventData(FsBaseEventHandle handle, int subclassAttrCount) {
		super(handle, (NUM_ATTRIBUTES + subclassAttrCount));
	} // constructor

	protected void init() {
		super.init();
	} // init

	public void createAllAttributes() {
		if (attrTypeHash == null) init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
		
	} // createAllAttributes

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null) init();
		super.extractFromAttrList(valueHash, clearAttrList);
		// Only the parent gets the caller's clearAttrList; passing false here keeps the
		// instanceKey and handle attributes the parent just copied. Only names in this table with
		// non-null values are added.
		stdExtractFromAttrList(valueHash, attrTypeHash, /*clearAttrList*/false);
	} // extractFromAttrList

	public ZSimpleString getName() {
		return (ZSimpleString)attrList.get(NAME_ATTR);
	} // getName

	public void setName(String name) {
		updateStringAttr(NAME_ATTR, name);
	} // setName

	public ZSimpleInteger getSeverity() {
		return (ZSimpleInteger)attrList.get(SEVERITY_ATTR);
	}
	
	public void setSeverity(int severity) {
		updateIntegerAttr(SEVERITY_ATTR, severity);
	}	
	
	public ZSimpleString getDescription() {
		return (ZSimpleString)attrList.get(DESCRIPTION_ATTR);
	}
	
	public void setDescription(String description) {
		updateStringAttr(DESCRIPTION_ATTR, description);
	}	
	
	public ZSimpleTimeStamp getTimeOfEvent() {
		return (ZSimpleTimeStamp)attrList.get(TIME_OF_EVENT_ATTR);
	}
	
	/**
	 * Stored through updateTimeStampAttr; getTimeOfEventAsString reads it back with
	 * getCurrentValueAsString rather than a raw value.
	 */
	public void setTimeOfEvent(long timestamp) {
		updateTimeStampAttr(TIME_OF_EVENT_ATTR, timestamp);
	}	
	
	public ZSimpleIPAddress getDeviceIp() {
		return (ZSimpleIPAddress)attrList.get(DEVICE_IP_ATTR);
	}
	
	public void setDeviceIp(String deviceIp) {
		updateIPAddressAttr(DEVICE_IP_ATTR, deviceIp);
	}	
	
	public ZSimpleString getDeviceName() {
		return (ZSimpleString)attrList.get(DEVICE_NAME_ATTR);
	}
	
	public void setDeviceName(String deviceName) {
		updateStringAttr(DEVICE_NAME_ATTR, deviceName);
	}	
	
	public String getNameAsString() {
		// Like the other AsString and AsInt getters, throws NullPointerException when the
		// attribute has not been created, extracted or set.
		return getName().getCurrentValue();
	}
	
	public String getDescAsString() {
		return getDescription().getCurrentValue();
	}
	
	public int getSeverityAsInt() {
		return getSeverity().getCurrentValue();
	}
	
	public String getTimeOfEventAsString() {
		return getTimeOfEvent().getCurrentValueAsString();
	}
	
	public String getDeviceIpAsString() {
		return getDeviceIp().getCurrentValue();
	}	
	
	public String getDeviceNameAsString() {
		return getDeviceName().getCurrentValue();
	}	
	
	public ZSimpleString getSpecificInfo() {
		return (ZSimpleString)attrList.get(SPECIFIC_INFO_ATTR);
	} // getSpecificInfo

	/**
	 * An event's specific info may be formatted in a way specific to the type of event.
	 */
	public void setSpecificInfo(String specificInfo) {
		updateStringAttr(SPECIFIC_INFO_ATTR, specificInfo);
	}

	/**
	 * Subclasses return their event kind here, for example "event" in FSInfoEventData, and
	 * toString uses it as the prefix.
	 */
	public abstract String getEventType();

	/**
	 * Return a human readable string for debugging and log statements
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("eventType=").append(getEventType()).append(":");
		buf.append("eventData[");
		// Hashtable enumeration order is unspecified, so attributes can appear in any order in the
		// output.
		Enumeration enumer = attrList.elements();
		while (enumer.hasMoreElements()) {
			ZSimpleType zAttr = (ZSimpleType)enumer.nextElement();
			buf.append(zAttr.getAttrName()).append('=');
			buf.append(zAttr.getCurrentValueAsString());
			buf.append(',');
		} // while
		// Trims the comma after the last pair, giving eventType=event:eventData[a=1,b=2]. With no
		// attributes the last character is '[', nothing is removed, and the result ends in
		// eventData[].
		if (buf.charAt(buf.length() - 1) == ',') {
			buf.deleteCharAt(buf.length() - 1);		// Remove trailing comma.
		}
		buf.append("]");
		return buf.toString();
	} // toString

} // FSBaseEventData
