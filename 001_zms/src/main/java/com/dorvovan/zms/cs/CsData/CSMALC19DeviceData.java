package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MALC19DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALC19DeviceBL;

import java.util.Hashtable;

/**
 * CS layer data for the MALC 19 device.
 */
public class CSMALC19DeviceData extends CSMALCDeviceData
{
    /**
     * This value is used only by Java during deserialization. This should never be modified
     * unless you are changing the fundamental layout of this class (adding a new non transient
     * member variable for example), in which case the developer should know what they are
     * doing.
     */
    static final long serialVersionUID = -2663941132930739807L;

    /**
     * Zero added attributes; this device uses only those of CSMALCDeviceData.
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
    public CSMALC19DeviceData()
    {
        // A fresh MALC 19 handle is made for each default instance.
        super(new MALC19DeviceHandle(),
              NUM_ATTRIBUTES);

    }

    /*
     * This creates an entity with the specific handle given.
     */
    public CSMALC19DeviceData(MALC19DeviceHandle deviceEntityHandle)
    {
        super(deviceEntityHandle,
              NUM_ATTRIBUTES);
    }

    /*
     * This is the copy constructor.
     */
    public CSMALC19DeviceData(CSMALC19DeviceData myEntity)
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
        // Only reached if the static table is null, which the static block prevents on class load.
        if (attrTypeHash == null)
        {
            init();
        }

        // Superclass attributes must exist before this class adds its own entries, none here.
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

        // The superclass extracts its attributes first; the false passed next leaves removal to
        // that call.
        super.extractFromAttrList(attrToValueHash,
                                  remove);

        // For this class to process bound atttributes
        stdExtractFromAttrList(attrToValueHash, attrTypeHash, false);

    }

    /*
     * Creates the business logic operation associated with this
     * entity.
     */
    protected CSBLOper createBL()
    {
        return new CSMALC19DeviceBL();
    }

    /*
     * Returns a copy of this data object.
     */
    public Object clone()
    {
        // The copy goes through the copy constructor, which defers wholly to the superclass.
        return new CSMALC19DeviceData(this);
    }

}
