package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MalcDs1Atm32PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMalcDs1Atm32PortCardBL;

import java.util.Hashtable;

/*
 * This is the CS layer of the MALC DS1 ATM 32 port card.
 */
public class CSMalcDs1Atm32PortCardData extends CSCardData
{
    /**
     * Zero added attributes; the card uses only those of CSCardData.
     */
    public static final transient int NUM_ATTRIBUTES = 0;
    private static Hashtable attrTypeHash = null;

    static
    {
        // This class adds no attributes of its own.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,
                1.0F);
    }

    /*
     * This initializes the data with a handle to this
     * type of object.
     */
    public CSMalcDs1Atm32PortCardData()
    {
        // A fresh handle is made for each default instance.
        super(new MalcDs1Atm32PortCardHandle(),
                NUM_ATTRIBUTES);
    }

    /*
     * This creates an entity with the specific handle given.
     */
    public CSMalcDs1Atm32PortCardData(MalcDs1Atm32PortCardHandle myEntityHandle)
    {
        super(myEntityHandle,
                NUM_ATTRIBUTES);
    }

    /*
     * This is the copy constructor.
     */
    public CSMalcDs1Atm32PortCardData(CSMalcDs1Atm32PortCardData myEntity)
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
        // Only reached if the static table is null, which the static block prevents.
        if (attrTypeHash == null)
        {
            init();
        }

        // Superclass attributes are created before this class's empty table is applied.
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

        // The superclass extracts first; passing false here leaves removal to that call.
        super.extractFromAttrList(attrToValueHash,
                                  remove);

        // For this class to process bound atttributes
        stdExtractFromAttrList(attrToValueHash,
                               attrTypeHash,
                               false);

    }

    protected CSBLOper createBL()
    {
        return new CSMalcDs1Atm32PortCardBL();
    }

    public Object clone()
    {
        // Copies through the copy constructor, which defers wholly to the superclass.
        return new CSMalcDs1Atm32PortCardData(this);
    }

}
