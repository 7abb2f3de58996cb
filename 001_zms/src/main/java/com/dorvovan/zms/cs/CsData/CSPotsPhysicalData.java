/*
 * Holds the integer settings of a physical port (impedance, line type, maintenance mode, PCM
 * encoding, transmit and receive levels, trunk conditioning, loop current, ring voltage and the
 * isUsedInVc flag) in the inherited attrList. It builds on CSPhysicalData, whose attributes are
 * created and extracted first. The static attrTypeHash then adds its keys, each typed ZInteger,
 * through the inherited std helpers. Getters cast attrList entries back to ZInteger and setters
 * route plain ints through updateIntegerAttr. CSPotsToVoipCmdData collects instances of this class
 * as its port list.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPotsPhysicalBL;

import java.util.Hashtable;

public class CSPotsPhysicalData extends CSPhysicalData {
	static final long serialVersionUID = 7306120642862775044L;

	/**
	 * Passed to the superclass constructors as the attribute count and used as the initial
	 * capacity of attrTypeHash.
	 */
	public final static transient int NUM_ATTRIBUTES = 8;

	public final static transient String IMPEDANCE_ATTR = "impedance";

	public final static transient String LINE_TYPE_ATTR = "lineType";

	public final static transient String MAINTENANCE_MODE_ATTR = "maintenanceMode";

	public final static transient String PCM_ENCODING_ATTR = "pcmEncoding";

	public final static transient String RECEIVE_TLP_ATTR = "receiveTlp";

	public final static transient String TRANSMIT_TLP_ATTR = "transmitTlp";

	public final static transient String TRUNK_CONDITIONING_ATTR = "trunkConditioning";

	public final static transient String IS_USED_IN_VC = "isUsedInVc";

	public final static transient String LOOP_CURRENT_ATTR = "loopCurrent";

	public final static transient String RING_VOLTAGE_ATTR = "ringVoltage";

	/**
	 * One static map for all instances, from each key below to the type name the std helpers use;
	 * it lists ten keys, every one typed ZInteger.
	 */
	private static Hashtable attrTypeHash = null;
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
		attrTypeHash.put(IMPEDANCE_ATTR, "ZInteger");
		attrTypeHash.put(LINE_TYPE_ATTR, "ZInteger");
		attrTypeHash.put(MAINTENANCE_MODE_ATTR, "ZInteger");
		attrTypeHash.put(PCM_ENCODING_ATTR, "ZInteger");
		attrTypeHash.put(RECEIVE_TLP_ATTR, "ZInteger");
		attrTypeHash.put(TRANSMIT_TLP_ATTR, "ZInteger");
		attrTypeHash.put(TRUNK_CONDITIONING_ATTR, "ZInteger");
		attrTypeHash.put(IS_USED_IN_VC, "ZInteger");
		attrTypeHash.put(LOOP_CURRENT_ATTR, "ZInteger");
		attrTypeHash.put(RING_VOLTAGE_ATTR, "ZInteger");
	}

	/**
	 * Construct a CSPotsPhysicalData object containing a new PotsPhysicalHandle.
	 */
	public CSPotsPhysicalData() {
		super(new PotsPhysicalHandle(), NUM_ATTRIBUTES);
	}

	/**
	 * Construct a CSPotsPhysicalData object from a PotsPhysicalHandle.
	 * 
	 * @param handle
	 *            PotsPhysicalHandle
	 */
	public CSPotsPhysicalData(PotsPhysicalHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

	/**
	 * Constructor used when cloning
	 * 
	 * @param data
	 *            CSPotsPhysicalData
	 */
	public CSPotsPhysicalData(CSPotsPhysicalData data) {
		super(data);
	}

	protected void init() {
		super.init();
	}

	/**
	 * Getters return the attrList entry cast to ZInteger, the type attrTypeHash declares for each
	 * key.
	 */
	public ZInteger getImpedance() {
		return (ZInteger) attrList.get(IMPEDANCE_ATTR);
	}

	public ZInteger getLineType() {
		return (ZInteger) attrList.get(LINE_TYPE_ATTR);
	}

	public ZInteger getMaintenanceMode() {
		return (ZInteger) attrList.get(MAINTENANCE_MODE_ATTR);
	}

	public ZInteger getPcmEncoding() {
		return (ZInteger) attrList.get(PCM_ENCODING_ATTR);
	}

	public ZInteger getReceiveTlp() {
		return (ZInteger) attrList.get(RECEIVE_TLP_ATTR);
	}

	public ZInteger getTransmitTlp() {
		return (ZInteger) attrList.get(TRANSMIT_TLP_ATTR);
	}

	public ZInteger getTrunkConditioning() {
		return (ZInteger) attrList.get(TRUNK_CONDITIONING_ATTR);
	}

	/**
	 * Setters pass a plain int to the inherited updateIntegerAttr, which handles storing it as a
	 * ZInteger.
	 */
	public void setImpedance(int impedance) {
		updateIntegerAttr(IMPEDANCE_ATTR, impedance);
	}

	public void setMaintenanceMode(int maintenanceMode) {
		updateIntegerAttr(MAINTENANCE_MODE_ATTR, maintenanceMode);
	}

	public void setPcmEncoding(int pcmEncoding) {
		updateIntegerAttr(PCM_ENCODING_ATTR, pcmEncoding);
	}

	public void setReceiveTlp(int receiveTlp) {
		updateIntegerAttr(RECEIVE_TLP_ATTR, receiveTlp);
	}

	public void setTransmitTlp(int transmitTlp) {
		updateIntegerAttr(TRANSMIT_TLP_ATTR, transmitTlp);
	}

	public void setTrunkConditioning(int trunkConditioning) {
		updateIntegerAttr(TRUNK_CONDITIONING_ATTR, trunkConditioning);
	}

	/**
	 * Kept as a ZInteger like the other settings rather than as a boolean, so this flag is read
	 * and written as an int.
	 */
	public ZInteger getIsUsedInVc() {
		return (ZInteger) attrList.get(IS_USED_IN_VC);
	}

	public void setIsUsedInVc(int isUsedInVc) {
		updateIntegerAttr(IS_USED_IN_VC, isUsedInVc);
	}

	public ZInteger getLoopCurrent() {
		return (ZInteger) attrList.get(LOOP_CURRENT_ATTR);
	}

	public void setLoopCurrent(int loopCurrent) {
		updateIntegerAttr(LOOP_CURRENT_ATTR, loopCurrent);
	}

	public ZInteger getRingVoltage() {
		return (ZInteger) attrList.get(RING_VOLTAGE_ATTR);
	}

	public void setRingVoltage(int ringVoltage) {
		updateIntegerAttr(RING_VOLTAGE_ATTR, ringVoltage);
	}

	/**
	 * Creates all Attributes based on attrTypeHash
	 */
	public void createAllAttributes() {

		if (attrTypeHash == null) {
			init();
		}
		// CSPhysicalData's attributes go in first; stdCreateAllAttributes then adds one ZInteger
		// per attrTypeHash key.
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
		// The caller's clearAttrList applies only to the superclass pass; this class's keys are
		// then pulled from the same valueHash with false.
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	/**
	 * Create business logic CSBLOper class
	 * 
	 * @return CSBLOper
	 */
	protected CSBLOper createBL() {
		return new CSPotsPhysicalBL();
	}

	/**
	 * Standard clone method for Java
	 * 
	 * @return Clone for this object
	 */
	public Object clone() {
		// Clones through the copy constructor, so copying follows the superclass copy logic.
		return new CSPotsPhysicalData(this);
	}
}
