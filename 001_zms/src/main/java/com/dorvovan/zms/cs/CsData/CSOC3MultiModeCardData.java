package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.OC3MultiModeCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSOC3MultiModeCardBL;

import java.util.Hashtable;

/**
 * This is OC3MultiMode Card data CSData class
 * 
 */
public class CSOC3MultiModeCardData
    extends CSOC3CardData
{

    static final long serialVersionUID = -4959560210085040653L;

    /** The number of the attributes in the object */
    public static final transient int NUM_ATTRIBUTES = 0 ;



    /**
     * No static block fills this table, so it stays null and every createAllAttributes and
     * extractFromAttrList call runs init first.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * constructor of the class
     */
    public CSOC3MultiModeCardData()
    {
        // The zero attribute count matches NUM_ATTRIBUTES; this class adds no attributes of its
        // own beyond CSOC3CardData.
        super( new OC3MultiModeCardHandle(), 0);
    }

    /**
     * constructor of the class, Handle Instance Variable lets us get object key
     * attributes
     * 
     * @param handle Handle Instance Variable lets us get object key attributes
     */
    public CSOC3MultiModeCardData( OC3MultiModeCardHandle handle)
    {
        super( handle, 0);
    }


    /**
     * Copy Constructor
     * @param obj instance to copy
     * 
     */
    public CSOC3MultiModeCardData(CSOC3MultiModeCardData obj)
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
        // The field is static, so this reads the class table, not per-instance state.
        if (this.attrTypeHash == null)
        {
            init();
        }
        super.createAllAttributes();
        // Runs after the parent so the parent's attributes exist first; this class's table adds
        // nothing.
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
        // The false flag is passed regardless of clearAttrList, so clearing is left to the parent
        // call above.
        super.stdExtractFromAttrList(valueHash, this.attrTypeHash, false);
    }


    protected CSBLOper createBL() {
        return new CSOC3MultiModeCardBL();
    }

    public Object clone(){
        // Cloning goes through the copy constructor rather than Object.clone.
        return new CSOC3MultiModeCardData(this);
    }
}
