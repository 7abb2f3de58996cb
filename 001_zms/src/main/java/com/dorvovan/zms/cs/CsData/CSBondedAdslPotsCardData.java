package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BondedAdslPotsCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBondedAdslPotsCardBL;

import java.util.Hashtable;

/**
 * Bonded ADSL/POTS card that adds no attributes to the 96-port card data it extends.
 */
public class CSBondedAdslPotsCardData extends CSAdslPots96PortCardData{
    
    static final long serialVersionUID = 7891670039690112909L;

  //Total number of attributes for this Data Class.
    public static final transient int NUM_ATTRIBUTES = 0;
     
    private static Hashtable attrTypeHash = null;
    
    static {
        // Hashtable of attribute types keyed be attribute names.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1); 
    }
    
    public CSBondedAdslPotsCardData ( ) {
        // With NUM_ATTRIBUTES at 0, the parent alone decides how much attribute storage to
        // allocate.
        super(new BondedAdslPotsCardHandle(), NUM_ATTRIBUTES);
    }


    public CSBondedAdslPotsCardData ( BondedAdslPotsCardHandle deviceHandle ) {
        super(deviceHandle, NUM_ATTRIBUTES);
    }


    public CSBondedAdslPotsCardData ( CSBondedAdslPotsCardData dData ) {
        super(dData);
    }
    
    protected void init() {
        super.init();
    }
    
    public void createAllAttributes() {
        // attrTypeHash is set in the static block, so init() is not reached from here.
        if (attrTypeHash == null) {
            init();
        }
        // The parent creates every attribute; the empty table adds none.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, 
            						boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        // The parent reads all the values; stdExtractFromAttrList has nothing to match in the
        // empty table.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    /**
     * Gives an exact copy of this data
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        // Built through the copy constructor, so the copy holds whatever state the parent's copy
        // constructor copies.
        return(new CSBondedAdslPotsCardData(this));
    }

    /**
     * Creates the proper BL object for this Data Class.
     * 
     * @return a CSBLOper Object
     */
    protected CSBLOper createBL() {
        return(new CSBondedAdslPotsCardBL());
    }

}
