/*
 * Bonded ADSL card data that reuses every attribute of CSMalcXdsl48PortCardData and adds none. Its
 * type table is empty, so the create and extract steps here only add an empty pass after the
 * superclass work. What differs is the handle type, a BondedAdslCardHandle, and the operation
 * object, CSBondedAdslCardBL, returned by createBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BondedAdslCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondedAdslCardBL;

import java.util.Hashtable;

public class CSBondedAdslCardData extends CSMalcXdsl48PortCardData {

    public static final long serialVersionUID = -6118609568876543094L;

    public static final transient int NUM_ATTRIBUTES = 0;
    
    private static Hashtable attrTypeHash = null;
    
    static{
        // Hashtable accepts a capacity of 0, and the table stays empty because NUM_ATTRIBUTES is 0
        // and nothing is put into it.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);      
    }
    
    public CSBondedAdslCardData() {
        super(new BondedAdslCardHandle(), NUM_ATTRIBUTES);
    }

    public CSBondedAdslCardData(BondedAdslCardHandle deviceHandle) {
        super(deviceHandle, NUM_ATTRIBUTES);
    }

    public CSBondedAdslCardData(CSBondedAdslCardData dData) {
        super(dData);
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
        return new CSBondedAdslCardBL();
    }
    


	public Object clone() {
		return(new CSBondedAdslCardData(this));
	}
    
}
