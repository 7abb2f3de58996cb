/*
 * Holds the attributes of a GigaMux cross-connection between an A end and a B end, each located by
 * device, card, bay, shelf, slot and port, plus circuit, description, data-rate and device-type
 * values. Values sit in the inherited attrList under the string keys declared here, and the static
 * attrTypeHash tells the shared std helpers which Z type each key uses when attributes are created
 * or extracted. Two Vectors of line cards and line ports ride alongside but live outside attrList.
 * Business logic is supplied by CSGigaMuxCrossConnBL through createBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxCrossConnHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxCrossConnBL;

import java.util.Hashtable;
import java.util.Vector;

public class CSGigaMuxCrossConnData extends CSEntityData {

	static final long serialVersionUID = 2230579850243378580L;
	
	/**
	 * Passed to the superclass as the attribute count and used as the initial capacity of
	 * attrTypeHash; the static block registers exactly this many keys, one per attribute constant
	 * below.
	 */
	public static final transient int NUM_ATTRIBUTES = 20;
    
    // ATTRIBUTES
	public static final transient String CIRCUITID_ATTR = "circuitId";
	public static final transient String DEVICEA_ATTR = "deviceA";
	public static final transient String CARDA_ATTR = "cardA";
	public static final transient String BAYA_ATTR = "bayA";
	public static final transient String SHELFA_ATTR = "shelfA";
	public static final transient String SLOTA_ATTR = "slotA";
	public static final transient String PORTA_ATTR = "portA";

	public static final transient String DEVICEB_ATTR = "deviceB";
	public static final transient String CARDB_ATTR = "cardB";
	public static final transient String BAYB_ATTR = "bayB";
	public static final transient String SHELFB_ATTR = "shelfB";
	public static final transient String SLOTB_ATTR = "slotB";
	public static final transient String PORTB_ATTR = "portB";	
	
	public static final transient String DESCA_ATTR = "descriptionA";
	public static final transient String DESCB_ATTR = "descriptionB";
	public static final transient String DESC_ATTR = "description";
	
	public static final transient String DATA_RATE = "dataRate";

	public static final transient String DEVICE_TYPE = "deviceType";
	public static final transient String DEVICEIDA_ATTR = "deviceIdA";
	public static final transient String DEVICEIDB_ATTR = "deviceIdB";

	/**
	 * Maps each attribute key to the name of its Z type, for example circuitId to "ZInteger" and
	 * deviceA to "ZString"; built once in the static block and shared by every instance.
	 */
	private static Hashtable attrTypeHash = null;
   
    static {
        // Capacity NUM_ATTRIBUTES with load factor 1.0 sizes the table for the twenty keys put
        // below.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
        attrTypeHash.put(CIRCUITID_ATTR,  "ZInteger");
	
        attrTypeHash.put(DEVICEA_ATTR,  "ZString");
        attrTypeHash.put(CARDA_ATTR,  "ZString");
        attrTypeHash.put(BAYA_ATTR,  "ZInteger");
        attrTypeHash.put(SHELFA_ATTR,  "ZInteger");
        attrTypeHash.put(SLOTA_ATTR,  "ZInteger");
        attrTypeHash.put(PORTA_ATTR,  "ZInteger");

        attrTypeHash.put(DEVICEB_ATTR,  "ZString");
        attrTypeHash.put(CARDB_ATTR,  "ZString");
        attrTypeHash.put(BAYB_ATTR,  "ZInteger");
        attrTypeHash.put(SHELFB_ATTR,  "ZInteger");
        attrTypeHash.put(SLOTB_ATTR,  "ZInteger");
        attrTypeHash.put(PORTB_ATTR,  "ZInteger");
        
        attrTypeHash.put(DESCA_ATTR,  "ZString");
        attrTypeHash.put(DESCB_ATTR,  "ZString");

        attrTypeHash.put(DESC_ATTR,  "ZString");
        attrTypeHash.put(DATA_RATE,  "ZString");

        attrTypeHash.put(DEVICE_TYPE, "ZInteger");
        attrTypeHash.put(DEVICEIDA_ATTR,  "ZInteger");
        attrTypeHash.put(DEVICEIDB_ATTR,  "ZInteger");
        
        
    }	

	/**
	 * Starts with a fresh handle; the second constructor takes an existing handle and the third
	 * builds from another instance, which clone relies on.
	 */
	public CSGigaMuxCrossConnData() {
		super(new GigaMuxCrossConnHandle(), NUM_ATTRIBUTES);
	}

	public CSGigaMuxCrossConnData(GigaMuxCrossConnHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}	

	public CSGigaMuxCrossConnData(CSGigaMuxCrossConnData aData) {
		super(aData);
	}	
	
	protected void init() {
		super.init();
	}
	
	/**
	 * Each getter reads attrList under its key and casts to the type registered in attrTypeHash,
	 * so a value of another type stored under the key throws ClassCastException, and a key with no
	 * value yields null.
	 */
	public ZInteger getCircuitId() {
		return (ZInteger)attrList.get(CIRCUITID_ATTR);
	}
	
	public ZInteger getBayIdA() {
		return (ZInteger)attrList.get(BAYA_ATTR);
	}

	public ZInteger getShelfIdA() {
		return (ZInteger)attrList.get(SHELFA_ATTR);
	}

	public ZInteger getSlotIdA() {
		return (ZInteger)attrList.get(SLOTA_ATTR);
	}
	
	public ZInteger getPortIdA() {
		return (ZInteger)attrList.get(PORTA_ATTR);
	}
 
	public ZString getDeviceA(){
		return (ZString)attrList.get(DEVICEA_ATTR);
	}
	
	public ZString getCardA(){
		return (ZString)attrList.get(CARDA_ATTR);
	}
	public ZString getDeviceB(){
		return (ZString)attrList.get(DEVICEB_ATTR);
	}
	
	public ZString getCardB(){
		return (ZString)attrList.get(CARDB_ATTR);
	}
	
	public ZInteger getBayIdB(){
		return (ZInteger)attrList.get(BAYB_ATTR);
	}
	public ZInteger getShelfIdB(){
		return (ZInteger)attrList.get(SHELFB_ATTR);
	}
	public ZInteger getSlotIdB(){
		return (ZInteger)attrList.get(SLOTB_ATTR);
	}
	public ZInteger getPortIdB(){
		return (ZInteger)attrList.get(PORTB_ATTR);
	}
	
	public ZString getDescriptionA () {
		return (ZString)attrList.get(DESCA_ATTR);
	}

	public ZString getDescriptionB () {
		return (ZString)attrList.get(DESCB_ATTR);
	}

	public ZString getDescription () {
		return (ZString)attrList.get(DESC_ATTR);
	}
	
	public ZString getDataRate () {
		return (ZString)attrList.get(DATA_RATE);
	}

	public ZInteger getDeviceType() {
		return (ZInteger)attrList.get(DEVICE_TYPE);
	}

	public ZInteger getDeviceIdA(){
		return (ZInteger)attrList.get(DEVICEIDA_ATTR);
	}
	
	public ZInteger getDeviceIdB(){
		return (ZInteger)attrList.get(DEVICEIDB_ATTR);
	}
	
	/**
	 * Each setter stores the given object under its key, replacing any previous value, including a
	 * null argument.
	 */
	public void setCircuitID(ZInteger circuitId) {
		attrList.put(CIRCUITID_ATTR, circuitId);
	}
	
	public void setBayIDA(ZInteger bayIdA){
        attrList.put(BAYA_ATTR, bayIdA);
    }
    
	public void setShelfIDA(ZInteger shelfIdA){
        attrList.put(SHELFA_ATTR, shelfIdA);
    }
    
	public void setPortIDA(ZInteger portIdA){
        attrList.put(PORTA_ATTR, portIdA);
    }
    
	
	public void setSlotA(ZInteger slotIdA) {
	    attrList.put(SLOTA_ATTR, slotIdA);
	}

	public void setDeviceIDA(ZInteger deviceIdA){
        attrList.put(DEVICEIDA_ATTR, deviceIdA);
    }
	
	public void setBayIDB(ZInteger bayIdB){
        attrList.put(BAYB_ATTR, bayIdB);
    }
    
	public void setShelfIDB(ZInteger shelfIdB){
        attrList.put(SHELFB_ATTR, shelfIdB);
    }
    
	public void setSlotB(ZInteger slotIdB){
        attrList.put(SLOTB_ATTR, slotIdB);
    }
    
	public void setPortIDB(ZInteger portIdB){
        attrList.put(PORTB_ATTR, portIdB);
    }
    
	public void setDeviceIDB(ZInteger deviceIdB){
        attrList.put(DEVICEIDB_ATTR, deviceIdB);
    }

	public void setDeviceType(ZInteger deviceType) {
		 attrList.put(DEVICE_TYPE, deviceType);
	}

	/**
	 * Unlike the ZInteger overload, builds a new ZInteger named after the deviceType key and sets
	 * its value, so any object already stored under that key is replaced rather than changed in
	 * place.
	 */
	public void setDeviceType(int deviceType) {
		
		ZInteger type = new ZInteger(DEVICE_TYPE);
		type.setCurrentValue(deviceType);
		attrList.put(DEVICE_TYPE, type);
	}
	
	public void setDeviceA(ZString devicea) {
		attrList.put(DEVICEA_ATTR, devicea);
	}

	public void setCardA(ZString carda) {
		attrList.put(CARDA_ATTR, carda);
	}
	
	public void setCardB(ZString cardb) {
		attrList.put(CARDB_ATTR, cardb);
	}

	public void setDeviceB(ZString deviceb) {
		attrList.put(DEVICEB_ATTR, deviceb);
	}
	public void setDescriptionA(ZString desca) {
		attrList.put(DESCA_ATTR, desca);
	}

	public void setDescriptionB(ZString descb) {
		attrList.put(DESCB_ATTR, descb);
	}

	public void setDesc(ZString desc) {
		attrList.put(DESC_ATTR, desc);
	}

	public void setDataRate(ZString dataRate) {
		attrList.put(DATA_RATE, dataRate);
	}

	/**
	 * Returns the stored Vector reference itself, so changes by the caller are seen by this
	 * object; null until setLineCardList is called.
	 */
	public Vector getLineCardList(){
		return lineCardList;
	}

	public Vector getLinePortList(){
		return linePortList;
	}

	/**
	 * Stores the caller's Vector reference as is; neither list is in attrTypeHash, so the std
	 * create and extract helpers do not touch it.
	 */
	public void setLineCardList(Vector list){
		lineCardList = list;
	}

	public void setLinePortList(Vector list){
		linePortList = list;
	}
    
    /**
     * Lets the superclass create its attributes first, then hands this class's type table to
     * stdCreateAllAttributes so the cross-connect keys are added after the inherited ones.
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    /**
     * Only the superclass sees clearAttrList; the std helper for this class's keys is always
     * called with false.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
         }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Gives the framework a new CSGigaMuxCrossConnBL, typed as CSBLOper, for operations on this
     * data.
     */
    protected CSBLOper createBL() {
        return (CSBLOper)new CSGigaMuxCrossConnBL();
    }

    /**
     * Copies through the copy constructor rather than Object.clone, so the copy is built by the
     * superclass constructor from this instance.
     */
    public Object clone() {
        return new CSGigaMuxCrossConnData(this);
    }
    
    /**
     * Takes the table built by the superclass, drops its "name" entry, and makes that same table
     * this object's attrList, so after the call attrList no longer holds a name value and the
     * returned table and attrList are one object.
     */
    public Hashtable makeAttrListForNws(){
    	Hashtable ht = super.makeAttrListForNws();
    	ht.remove("name");
    	attrList = ht;
    	return attrList;
    }
    
    /**
     * Instance fields outside attrList; both start as null and are reached only through their
     * getters and setters.
     */
    protected Vector lineCardList = null;
	protected Vector linePortList = null;
	
}
