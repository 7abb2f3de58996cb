/*
 * Holds alarm-state counters as typed attributes: four severity counters (critical, major, minor,
 * warning) and four matching acked counters. Each counter is a ZSimpleInteger kept in the
 * inherited attrList under its attribute name. A static table maps every counter name to its type,
 * and createAllAttributes and extractFromAttrList let FSEntityData handle its own attributes
 * before applying that table, so subclasses chain the same way. Setters create or update an entry
 * through updateIntegerAttr, getters read it back, and the AsInt forms unwrap its current value.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.AlarmStateHandle;
import com.dorvovan.zms.common.types.ZSimpleInteger;

import java.util.Hashtable;

public abstract class FSAlarmStateData extends FSEntityData{

	static final long serialVersionUID = 3410605210239924490L;
	/**
	 * Added to the subclass count and passed up, so FSEntityData sizes attrList as 1 + 8 +
	 * subclass count + 10 at load factor 1; FSCardAlarmStateData passes 0, giving 19 slots.
	 */
	private static final transient int NUM_ATTRIBUTES     = 8;
    public static final transient String CRITICAL_COUNTER_ATTR    = "criticalCounter";
    public static final transient String MAJOR_COUNTER_ATTR       = "majorCounter";
    public static final transient String MINOR_COUNTER_ATTR       = "minorCounter";
    public static final transient String WARNING_COUNTER_ATTR     = "warningCounter";
    public static final transient String ACKED_CRITICAL_COUNTER_ATTR    = "ackedCriticalCounter";
    public static final transient String ACKED_MAJOR_COUNTER_ATTR       = "ackedMajorCounter";
    public static final transient String ACKED_MINOR_COUNTER_ATTR       = "ackedMinorCounter";
    public static final transient String ACKED_WARNING_COUNTER_ATTR     = "ackedWarningCounter";
	
    /**
     * One name-to-type table shared by all instances and filled in the static initializer before
     * any instance exists; at this level only names found here are taken from a value table.
     */
    private static Hashtable attrTypeHash = null;
	static {
		attrTypeHash           = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(CRITICAL_COUNTER_ATTR, "ZSimpleInteger");
        attrTypeHash.put(MAJOR_COUNTER_ATTR,    "ZSimpleInteger");
        attrTypeHash.put(MINOR_COUNTER_ATTR,    "ZSimpleInteger");
        attrTypeHash.put(WARNING_COUNTER_ATTR,  "ZSimpleInteger");
        attrTypeHash.put(ACKED_CRITICAL_COUNTER_ATTR, "ZSimpleInteger");
        attrTypeHash.put(ACKED_MAJOR_COUNTER_ATTR,    "ZSimpleInteger");
        attrTypeHash.put(ACKED_MINOR_COUNTER_ATTR,    "ZSimpleInteger");
        attrTypeHash.put(ACKED_WARNING_COUNTER_ATTR,  "ZSimpleInteger");
	} // static initializer

	public FSAlarmStateData(AlarmStateHandle handle, int subclassAttrCount) {
		super(handle, (NUM_ATTRIBUTES + subclassAttrCount));
	}    // constructor

	protected void init() {
		super.init();
	}    // init

	public void createAllAttributes() {
		if(attrTypeHash == null) {
			init();
		}

		// Builds the parent's attributes first, then a new ZSimpleInteger for every counter name;
		// Hashtable.put replaces any entry already stored under that name.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}    // createAllAttributes

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if(attrTypeHash == null) {
			init();
		}

		// Only the parent receives the caller's clearAttrList, so the table is cleared at most
		// once before base and handle attributes are copied. This level passes false so it does
		// not wipe those entries, and it copies only counter names whose values are non-null.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}    // extractFromAttrList

	/**
	 * Returns null until the counter has been created, extracted or set.
	 */
	public ZSimpleInteger getCriticalCounter() {
		return (ZSimpleInteger)attrList.get(CRITICAL_COUNTER_ATTR);
	}

	/**
	 * Creates the entry if it is absent, otherwise changes the existing object in place, so a
	 * ZSimpleInteger obtained earlier from getCriticalCounter sees the new value.
	 */
	public void setCriticalCounter(int criticalCounter) {
		updateIntegerAttr(CRITICAL_COUNTER_ATTR, criticalCounter);
	}
	
	public ZSimpleInteger getMajorCounter() {
		return (ZSimpleInteger)attrList.get(MAJOR_COUNTER_ATTR);
	}

	public void setMajorCounter(int majorCounter) {
		updateIntegerAttr(MAJOR_COUNTER_ATTR, majorCounter);
	}

	public ZSimpleInteger getMinorCounter() {
		return (ZSimpleInteger)attrList.get(MINOR_COUNTER_ATTR);
	}

	public void setMinorCounter(int minorCounter) {
		updateIntegerAttr(MINOR_COUNTER_ATTR, minorCounter);
	}
	
	public ZSimpleInteger getWarningCounter() {
		return (ZSimpleInteger)attrList.get(WARNING_COUNTER_ATTR);
	}

	public void setWarningCounter(int warningCounter) {
		updateIntegerAttr(WARNING_COUNTER_ATTR, warningCounter);
	}

	public ZSimpleInteger getAckedCriticalCounter() {
		return (ZSimpleInteger)attrList.get(ACKED_CRITICAL_COUNTER_ATTR);
	}

	public void setAckedCriticalCounter(int criticalCounter) {
		updateIntegerAttr(ACKED_CRITICAL_COUNTER_ATTR, criticalCounter);
	}
	
	public ZSimpleInteger getAckedMajorCounter() {
		return (ZSimpleInteger)attrList.get(ACKED_MAJOR_COUNTER_ATTR);
	}

	public void setAckedMajorCounter(int majorCounter) {
		updateIntegerAttr(ACKED_MAJOR_COUNTER_ATTR, majorCounter);
	}

	public ZSimpleInteger getAckedMinorCounter() {
		return (ZSimpleInteger)attrList.get(ACKED_MINOR_COUNTER_ATTR);
	}

	public void setAckedMinorCounter(int minorCounter) {
		updateIntegerAttr(ACKED_MINOR_COUNTER_ATTR, minorCounter);
	}
	
	public ZSimpleInteger getAckedWarningCounter() {
		return (ZSimpleInteger)attrList.get(ACKED_WARNING_COUNTER_ATTR);
	}

	public void setAckedWarningCounter(int warningCounter) {
		updateIntegerAttr(ACKED_WARNING_COUNTER_ATTR, warningCounter);
	}
	
	/**
	 * Like every AsInt getter here, throws NullPointerException if the counter is absent; call
	 * createAllAttributes, extractFromAttrList or the setter first.
	 */
	public int getCriticalCounterAsInt() {
	    return getCriticalCounter().getCurrentValue();
	}
	
	public int getMajorCounterAsInt() {
	    return getMajorCounter().getCurrentValue();
	}
	   
	public int getMinorCounterAsInt() {
	    return getMinorCounter().getCurrentValue();
	}
	
	public int getWarningCounterAsInt() {
	    return getWarningCounter().getCurrentValue();
	}

	public int getAckedCriticalCounterAsInt() {
	    return getAckedCriticalCounter().getCurrentValue();
	}
	
	public int getAckedMajorCounterAsInt() {
	    return getAckedMajorCounter().getCurrentValue();
	}
	   
	public int getAckedMinorCounterAsInt() {
	    return getAckedMinorCounter().getCurrentValue();
	}
	
	public int getAckedWarningCounterAsInt() {
	    return getAckedWarningCounter().getCurrentValue();
	}

}
