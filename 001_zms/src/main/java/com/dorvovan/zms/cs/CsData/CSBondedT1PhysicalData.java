package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BondedT1PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondedT1PhysicalBL;

import java.util.Hashtable;

/**
 * T1 physical data for a link that can be assigned to a bond group.
 */
public class CSBondedT1PhysicalData
    extends CST1PhysicalData
    implements BondedPhysicalData {
    static final long serialVersionUID = 2781883082206713645L;

    /** number of attributes */
    public static final transient int NUM_ATTRIBUTES = 0;

	// Indicates if user sets BondedGroup and BondedGroupId attribute
	private boolean isActionAssignLink = false;
	
    /**
     * default constructor
     */
    public CSBondedT1PhysicalData() {
        // NUM_ATTRIBUTES is 0, so this class adds no attributes of its own; the bond group values
        // are written through updateIntegerAttr only when a setter runs.
        super(new BondedT1PhysicalHandle(), NUM_ATTRIBUTES);
    }

    /**
     * constructor from the gui/web
     * @param handle BondedT1PhysicalHandle
     */
    public CSBondedT1PhysicalData(BondedT1PhysicalHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * copy constructor
     * @param data CSBondedT1PhysicalData
     */
    public CSBondedT1PhysicalData(CSBondedT1PhysicalData data) {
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
		// Returns 0 when bondGroupIdx has never been set, so an unset index reads the same as an
		// index of 0.
		ZInteger zInt = (ZInteger)attrList.get("bondGroupIdx");
		if (zInt != null)
			return zInt.getCurrentValue();
		else
			return 0;
	}
	
	public int getBondGroupLgIdx() {
			// Returns 0 when bondGroupLgIdx is missing, the same as for getBondGroupIdx.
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
        return new CSBondedT1PhysicalBL();
    }

    /**
     * clone
     * @return Object
     */
    public Object clone() {
        // Goes through the copy constructor so the clone keeps isActionAssignLink.
        return new CSBondedT1PhysicalData(this);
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
    	// clockAdaptiveQuality is dropped from the list built by the T1 parent, as in the E1
    	// class.
    	ht.remove("clockAdaptiveQuality");
    	return ht;
    }
    
}
