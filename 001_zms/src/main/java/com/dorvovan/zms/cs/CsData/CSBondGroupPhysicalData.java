/*
 * Bond-group physical data that adds one boolean attribute, updatePhysicalNames, to the inherited
 * attrList. It also gives integer access to bondGroupIdx and bondGroupLgIdx and keeps a plain int
 * field, redundantLinkAggIfIndex. The static type table lists only the boolean, so
 * createAllAttributes and extractFromAttrList handle it after the superclass step. The two index
 * keys are read and written by literal name without appearing in that table. clone copies through
 * the copy constructor, which also carries the int field over.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BondGroupPhysicalHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondGroupPhysicalBL;

import java.util.Hashtable;

public class CSBondGroupPhysicalData extends CSPhysicalData {

    static final long serialVersionUID = 2781883082206713645L;

    public static final transient int NUM_ATTRIBUTES = 1;
    
    //attribute names
    public static final transient String UPDATE_PHYSICAL_NAMES = "updatePhysicalNames";
    
    // attribute types
    private static Hashtable attrTypeHash = null;
    
    static{
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(UPDATE_PHYSICAL_NAMES, "ZBoolean");      
    }
    

    /**
     * Public plain field outside attrList, so the attribute create and extract steps never touch
     * it; it reads 0 until assigned.
     */
    public int redundantLinkAggIfIndex=0;

    public CSBondGroupPhysicalData ( ) {
        super(new BondGroupPhysicalHandle(), NUM_ATTRIBUTES);
    }
    
    /**
     * Adds numAttrs to this class's single attribute, so numAttrs 4 gives a count of 5 for the
     * superclass. No constructor takes only a handle.
     */
    public CSBondGroupPhysicalData ( BondGroupPhysicalHandle deviceHandle, int numAttrs ) {
        super(deviceHandle, NUM_ATTRIBUTES+numAttrs);
    }
    
    public CSBondGroupPhysicalData ( CSBondGroupPhysicalData dData ) {
        super(dData);
        // The int field is outside attrList, so it is copied by hand here; clone relies on this
        // for the copy to keep its value.
        redundantLinkAggIfIndex = dData.redundantLinkAggIfIndex;
    }
    
    public void setBondGroupIdx(int ifIndex){
        updateIntegerAttr("bondGroupIdx", ifIndex);
    }
    
    public void setBondGroupLgIdx(int lgIdx){
        updateIntegerAttr("bondGroupLgIdx", lgIdx);
    }
    
    /**
     * Returns 0 when no bondGroupIdx entry exists, so a missing entry and a stored 0 read the
     * same; getBondGroupLgIdx behaves alike.
     */
    public int getBondGroupIdx(){
        ZInteger zInt = (ZInteger)attrList.get("bondGroupIdx");
        if( zInt != null ) 
            return zInt.getCurrentValue();
        else
            return 0;
    }
    
    
    
    public int getBondGroupLgIdx(){
        ZInteger zInt = (ZInteger)attrList.get("bondGroupLgIdx");
        if( zInt != null ) 
            return zInt.getCurrentValue();
        else
            return 0;
    }
    
    public ZBoolean getUpdatePhysicalNames(){
    	return (ZBoolean)attrList.get(UPDATE_PHYSICAL_NAMES);
    }
    
    public void setUpdatePhysicalNames(boolean update){
    	updateBooleanAttr(UPDATE_PHYSICAL_NAMES, update);
    }
    
    protected void init() {
        super.init();
    }
    
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, 
            						boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    protected CSBLOper createBL(){
        return new CSBondGroupPhysicalBL();
    }
    
	public Object clone() {
		return(new CSBondGroupPhysicalData(this));
	}
    
}
