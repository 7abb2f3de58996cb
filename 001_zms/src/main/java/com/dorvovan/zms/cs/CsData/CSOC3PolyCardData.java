package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.OC3PolyCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSOC3PolyCardBL;

import java.util.Hashtable;

/**
 * This is OC3Poly Card data CSData class
 * 
 */
public class CSOC3PolyCardData
    extends CSOC3CardData
{

    static final long serialVersionUID = -3670486993449422860L;

    /** The number of the attributes in the object */
    public static final transient int NUM_ATTRIBUTES = 0 ;



    /**
     * Built empty in the static block below, so the null checks in this class never call init.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        // Capacity zero and load factor 1 fit a table that holds no attributes.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    /**
     * constructor of the class
     */
    public CSOC3PolyCardData()
    {
        // The zero count matches NUM_ATTRIBUTES; all attributes come from CSOC3CardData.
        super( new OC3PolyCardHandle(), 0);
    }

    /**
     * constructor of the class, Handle Instance Variable lets us get object key
     * attributes
     * 
     * @param handle Handle Instance Variable lets us get object key attributes
     */
    public CSOC3PolyCardData( OC3PolyCardHandle handle)
    {
        super( handle, 0);
    }


    /**
     * Copy Constructor
     * @param obj instance to copy
     * 
     */
    public CSOC3PolyCardData(CSOC3PolyCardData obj)
    {
        super(obj);
    }


    /**
     * Initialize the Hash Table
     */
    protected void init()
    {
        super.init();
    }

    /**
    * This method must be called from a derived class if the attrList needs to
    * be initialized before the value is accessed
    */
    public void createAllAttributes()
    {
        if (this.attrTypeHash == null)
        {
            init();
        }
        super.createAllAttributes();
        // Runs after the parent so the parent's attributes are created first.
        super.stdCreateAllAttributes(this.attrTypeHash);
    }



    /**  This will update the internal attribute list with data from another
    * attribute list.
    * @param valueHash value of the hash
    * @param clearAttrList will clear the attributes
    */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (this.attrTypeHash == null)
        {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        // The false flag is fixed; clearing, if requested, happens only in the parent call above.
        super.stdExtractFromAttrList(valueHash, this.attrTypeHash, false);
    }


    protected CSBLOper createBL() {
        return new CSOC3PolyCardBL();
    }

    public Object clone(){
        return new CSOC3PolyCardData(this);
    }
}
