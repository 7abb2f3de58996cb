package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BondedE1PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondedE1PhysicalBL;

import java.util.Hashtable;

/**
 * E1 physical data for a link that can be assigned to a bond group.
 */
public class CSBondedE1PhysicalData
    extends CSE1PhysicalData
    implements BondedPhysicalData {
    static final long serialVersionUID = 2781883082206713645L;

    /** number of attributes */
    public static final transient int NUM_ATTRIBUTES = 0;

	// Indicates if user sets BondedGroup and BondedGroupId attribute
	private boolean isActionAssignLink = false;
	
    /**
     * default constructor
     */
    public CSBondedE1PhysicalData() {
        // NUM_ATTRIBUTES is 0, so this class adds no attributes of its own; the bond group values
        // are written through updateIntegerAttr only when a setter runs.
        super(new BondedE1PhysicalHandle(), NUM_ATTRIBUTES);
    }

    /**
     * constructor from the gui/web
     * @param handle BondedE1PhysicalHandle
     */
    public CSBondedE1PhysicalData(BondedE1PhysicalHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * copy constructor
     * @param data CSBondedE1PhysicalData
     */
    public CSBondedE1PhysicalData(CSBondedE1PhysicalData data) {
        super(data);
		// The assign-link flag is not an attribute, so the super copy does not carry it; it has to
		// be copied here or clones lose it.
		this.isActionAssignLink = data.isActionAssignLinks();
    }

    public void setBondGroupIdx(int ifIndex) {
		updateIntegerAttr("bondGroupIdx", ifIndex);
	}
	
	public void setBondGroupLgIdx(int lgIdx) {
		updateIntegerAttr("bondGroupLgIdx", lgIdx);
	}
	
	public int getBondGroupIdx() {
		// Returns 0 when bondGroupIdx has never been set, so callers cannot tell an unset index
		// from an index of 0.
		ZInteger zInt = (ZInteger)attrList.get("bondGroupIdx");
		if (zInt != null)
			return zInt.getCurrentValue();
		else
			return 0;
	}
		
	public  int getBondGroupLgIdx() {
		// Returns 0 when bondGroupLgIdx has never been set, the same as for getBondGroupIdx.
		ZInteger zInt = (ZInteger)attrList.get("bondGroupLgIdx");
		if (zInt != null)
			return zInt.getCurrentValue();
		else
			return 0;
	}
	
    /**
     * get the business logic operator
     * @return CSBLOper
     */
    protected CSBLOper createBL() {
        return new CSBondedE1PhysicalBL();
    }

    /**
     * clone
     * @return Object
     */
    public Object clone() {
        // Goes through the copy constructor so the clone keeps isActionAssignLink.
        return new CSBondedE1PhysicalData(this);
    }
    
    public boolean isBondingSupported(){
        return true;
	}
	
    public boolean isActionAssignLinks() {
        return isActionAssignLink;
    }
	
    public void setActionIsAssignLinks(boolean value) {
        isActionAssignLink = value;
    }
    
    public Hashtable makeDataAttrList() {
    	Hashtable ht = super.makeDataAttrList();
    	// clockAdaptiveQuality is dropped from the list built by the E1 parent; nothing else in
    	// that list is changed.
    	ht.remove("clockAdaptiveQuality");
    	return ht ;
    }  

}
