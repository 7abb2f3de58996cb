package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MALCOltCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALCOltCardBL;

import java.util.Hashtable;

/*
 * This is the CS layer of the MALC OLT card.
 */
public class CSMALCOltCardData extends CSCardData
{
    /**
     * attrTypeHash is never assigned in this class, so the null checks below always call init and
     * a null table reaches the std calls.
     */
    public static final transient int NUM_ATTRIBUTES = 0;
    private static Hashtable attrTypeHash = null;

    /*
     * This initializes the data with a handle to this
     * type of object.
     */
    public CSMALCOltCardData()
    {
        super(new MALCOltCardHandle(),
              NUM_ATTRIBUTES);
    }

    /*
     * This creates an entity with the specific handle given.
     */
    public CSMALCOltCardData(MALCOltCardHandle myEntityHandle)
    {
        super(myEntityHandle,
              NUM_ATTRIBUTES);
    }

    /*
     * This is the copy constructor.
     */
    public CSMALCOltCardData(CSMALCOltCardData myEntity)
    {
        super(myEntity);
    }

    /**
     * Initializes this entity through the superclass.
     */
    protected void init()
    {
        super.init();
    }

    /**
     * Create the GUI attributes which are apart of this
     * Entity, after those of the superclass.
     */
    public void createAllAttributes()
    {
        // This class has no static block, so this branch is taken on every call.
        if (attrTypeHash == null)
        {
            init();
        }

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /*
     * Extracts the attribute values through the superclass,
     * then those bound to this class.
     */
    public void extractFromAttrList(Hashtable attrToValueHash,
                                    boolean remove)
    {
        if (attrTypeHash == null)
        {
            init();
        }

        super.extractFromAttrList(attrToValueHash,
                                  remove);

        // For this class to process bound atttributes
        stdExtractFromAttrList(attrToValueHash,
                               attrTypeHash,
                               false);

    }

    protected CSBLOper createBL()
    {
        // Returns the business logic operation for this card.
        return new CSMALCOltCardBL();
    }

    public Object clone()
    {
        // Copies through the copy constructor, which defers wholly to the superclass.
        return new CSMALCOltCardData(this);
    }

}
