/*
 * Holds one configuration row's integer settings (digit timing, ring and signal values, row
 * status) in the inherited attrList, keyed by the string constants below. The static attrTypeHash
 * maps every key to the type name ZInteger. createAllAttributes and extractFromAttrList pass that
 * map to the inherited std helpers, after the superclass has handled its own attributes. Getters
 * cast the stored entry back to ZInteger and setters go through updateIntegerAttr, so reads and
 * writes share one map. createBL and getAuthAdapter supply the business-logic and adapter objects
 * tied to this row type.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.ads.AdsAdapter.AuthAdapter;
import com.dorvovan.zms.ads.AdsAdapter.PotsRingPhoneAdapter;
import com.dorvovan.zms.common.handles.PotsFxsConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPotsFxsConfigBL;

import java.util.Hashtable;

public class CSPotsFxsConfigData extends CSEntityData {
	static final long serialVersionUID = 4194980574924096159L;

	/**
	 * Passed to the superclass constructors as the attribute count and used as the capacity of
	 * attrTypeHash; it equals the nine keys registered below.
	 */
	public final static transient int NUM_ATTRIBUTES = 9;

	public final static transient String DIGIT_DURATION_ATTR = "digitDuration";

	public final static transient String IF_INDEX_ATTR = "ifIndex";

	public final static transient String INTER_DIGIT_DURATION_ATTR = "interDigitDuration";

	public final static transient String RING_BACK_ATTR = "ringBack";

	public final static transient String RING_FREQUENCY_ATTR = "ringFrequency";

	public final static transient String SIGNAL_TYPE_ATTR = "signalType";

	public final static transient String RING_CADENCE = "ringCadence";

	public final static transient String RING_TIMER = "ringTimer";

	public final static transient String RING_ROW_STATUS = "ringRowStatus";

	/**
	 * Shared by all instances: maps each attribute key to the type name that the std helpers
	 * receive when creating or parsing its value.
	 */
	private static Hashtable attrTypeHash = null;
	static {
		// Capacity NUM_ATTRIBUTES with load factor 1 lets the nine puts below fit without a
		// rehash.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
		attrTypeHash.put(DIGIT_DURATION_ATTR, "ZInteger");
		attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
		attrTypeHash.put(INTER_DIGIT_DURATION_ATTR, "ZInteger");
		attrTypeHash.put(RING_BACK_ATTR, "ZInteger");
		attrTypeHash.put(RING_FREQUENCY_ATTR, "ZInteger");
		attrTypeHash.put(SIGNAL_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(RING_CADENCE, "ZInteger");
		attrTypeHash.put(RING_TIMER, "ZInteger");
		attrTypeHash.put(RING_ROW_STATUS, "ZInteger");

	}

	/**
	 * Construct a CSPotsFxsConfigData object containing a new
	 * PotsFxsConfigHandle.
	 */
	public CSPotsFxsConfigData() {
		super(new PotsFxsConfigHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Construct a CSPotsFxsConfigData object from a PotsFxsConfigHandle.
	 * 
	 * @param handle
	 *            PotsFxsConfigHandle
	 */
	public CSPotsFxsConfigData(PotsFxsConfigHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Constructor used when cloning
	 * 
	 * @param data
	 *            CSPotsFxsConfigData
	 */
	public CSPotsFxsConfigData(CSPotsFxsConfigData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	/**
	 * Each getter casts the attrList entry to ZInteger, which matches the type registered for
	 * every key in attrTypeHash.
	 */
	public ZInteger getDigitDuration() {
		return (ZInteger) attrList.get(DIGIT_DURATION_ATTR);
	}

	public ZInteger getIfIndex() {
		return (ZInteger) attrList.get(IF_INDEX_ATTR);
	}

	public ZInteger getInterDigitDuration() {
		return (ZInteger) attrList.get(INTER_DIGIT_DURATION_ATTR);
	}

	public ZInteger getRingBack() {
		return (ZInteger) attrList.get(RING_BACK_ATTR);
	}

	public ZInteger getRingFrequency() {
		return (ZInteger) attrList.get(RING_FREQUENCY_ATTR);
	}

	public ZInteger getSignalType() {
		return (ZInteger) attrList.get(SIGNAL_TYPE_ATTR);
	}

	public ZInteger getRingCadence() {
		return (ZInteger) attrList.get(RING_CADENCE);
	}

	public ZInteger getRingTimer() {
		return (ZInteger) attrList.get(RING_TIMER);
	}

	public ZInteger getRingRowStatus() {
		return (ZInteger) attrList.get(RING_ROW_STATUS);
	}

	/**
	 * Each setter takes a plain int and leaves creating or updating the ZInteger entry to the
	 * inherited updateIntegerAttr.
	 */
	public void setDigitDuration(int digitDuration) {
		updateIntegerAttr(DIGIT_DURATION_ATTR, digitDuration);
	}

	public void setIfIndex(int ifIndex) {
		updateIntegerAttr(IF_INDEX_ATTR, ifIndex);
	}

	public void setInterDigitDuration(int interDigitDuration) {
		updateIntegerAttr(INTER_DIGIT_DURATION_ATTR, interDigitDuration);
	}

	public void setRingBack(int ringBack) {
		updateIntegerAttr(RING_BACK_ATTR, ringBack);
	}

	public void setRingFrequency(int ringFrequency) {
		updateIntegerAttr(RING_FREQUENCY_ATTR, ringFrequency);
	}

	public void setSignalType(int signalType) {
		updateIntegerAttr(SIGNAL_TYPE_ATTR, signalType);
	}

	public void setRingCadence(int ringCadence) {
		updateIntegerAttr(RING_CADENCE, ringCadence);
	}

	public void setRingTimer(int ringTimer) {
		updateIntegerAttr(RING_TIMER, ringTimer);
	}

	public void setRingRowStatus(int ringRowStatus) {
		updateIntegerAttr(RING_ROW_STATUS, ringRowStatus);
	}

	/**
	 * A new PotsRingPhoneAdapter is built on every call; no instance is kept.
	 */
	public AuthAdapter getAuthAdapter() {
		return new PotsRingPhoneAdapter();
	}

	/**
	 * Creates all Attributes based on attrTypeHash
	 */
	public void createAllAttributes() {

		if (attrTypeHash == null) {
			init();
		}
		// Superclass attributes are created first, then the nine entries of attrTypeHash are added
		// on top.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);

	}

	/**
	 * Extracts values from valueHash based on attrTypeHash
	 * 
	 * @param valueHash
	 *            - Hash containing attribute values
	 * @param clearAttrList
	 *            - Passed on to the superclass extraction
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

		if (attrTypeHash == null) {
			init();
		}
		// The superclass pass applies the caller's clearAttrList; this class's keys are then read
		// from the same valueHash with false, whatever the caller passed.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Create business logic CSBLOper class
	 * 
	 * @return CSBLOper
	 */
	protected CSBLOper createBL() {
		return new CSPotsFxsConfigBL();
	}

	/**
	 * Standard clone method for Java
	 * 
	 * @return Clone for this object
	 */
	public Object clone() {
		// Copies through the copy constructor, so the clone is built by the superclass copy logic
		// rather than by Object.clone.
		return new CSPotsFxsConfigData(this);
	}
}
