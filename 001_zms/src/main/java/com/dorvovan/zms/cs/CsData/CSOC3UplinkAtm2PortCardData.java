package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.OC3UplinkAtm2PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSOC3UplinkAtm2PortCardBL;

import java.util.Hashtable;

/**
 * This is OC3UplinkAtm2Port Card data CSData class
 * 
 */
public class CSOC3UplinkAtm2PortCardData
    extends CSCardData
{

    /**
     * Unlike the other OC3 cards, this class extends CSCardData directly.
     */
    static final long serialVersionUID = -1372179826737539561L;

    /** The number of the attributes in the object */
    public static final transient int NUM_ATTRIBUTES = 0 ;



    private static Hashtable attrTypeHash = null;

    static
    {
        // Empty table with capacity zero; being non-null, it makes the null checks below skip
        // init.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    /**
     * constructor of the class
     */
    public CSOC3UplinkAtm2PortCardData()
    {
        super( new OC3UplinkAtm2PortCardHandle(), 0);
    }

    /**
     * constructor of the class, Handle Instance Variable lets us get object key
     * attributes
     * 
     * @param handle Handle Instance Variable lets us get object key attributes
     */
    public CSOC3UplinkAtm2PortCardData( OC3UplinkAtm2PortCardHandle handle)
    {
        super( handle, 0);
    }


    /**
     * Copy Constructor
     * @param obj instance to copy
     * 
     */
    public CSOC3UplinkAtm2PortCardData(CSOC3UplinkAtm2PortCardData obj)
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
        // Parent attributes are created before this class's empty table is applied.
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
        // Clearing is left to the parent; this call always passes false.
        super.stdExtractFromAttrList(valueHash, this.attrTypeHash, false);
    }


    public Object clone(){
        return new CSOC3UplinkAtm2PortCardData(this);
    }


    protected CSBLOper createBL() {
        return new CSOC3UplinkAtm2PortCardBL();
    }

}
