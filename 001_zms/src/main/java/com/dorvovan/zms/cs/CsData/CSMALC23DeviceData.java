package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALC23DeviceBL;

import java.util.Hashtable;

/**
 * CS layer data for a MALC23DeviceHandle.
 */
public class CSMALC23DeviceData extends CSMALCDeviceData
{
    /**
     * This value is used only by Java during deserialization. This should never be modified
     * unless you are changing the fundamental layout of this class (adding a new non transient
     * member variable for example), in which case the developer should know what they are doing.
     */
    static final long serialVersionUID = -2967519066079321253L;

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
    public CSMALC23DeviceData()
    {
        // A fresh MALC 23 handle is made for each default instance.
        super(new MALC23DeviceHandle(),
              NUM_ATTRIBUTES);

    }

    /*
     * This creates an entity with the specific handle given.
     */
    public CSMALC23DeviceData(MALC23DeviceHandle deviceEntityHandle)
    {
        super(deviceEntityHandle,
              NUM_ATTRIBUTES);
    }

    /*
     * This is the copy constructor.
     */
    public CSMALC23DeviceData(CSMALC23DeviceData myEntity)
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
     * Create the GUI attributes which are apart of this Entity,
     * after those of the superclass.
     */
    public void createAllAttributes()
    {
        // Only reached if the static table is null, which the static block prevents on class load.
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
    public void extractFromAttrList(Hashtable attrToValueHash, boolean remove)
    {
        if (attrTypeHash == null)
        {
            init();
        }

        // The superclass extracts first; the false passed below leaves removal to that call.
        super.extractFromAttrList(attrToValueHash, remove);

        stdExtractFromAttrList(attrToValueHash, attrTypeHash, false);

    }

    /*
     * Creates the business logic operation associated with this
     * entity.
     */
    protected CSBLOper createBL()
    {
        return new CSMALC23DeviceBL();
    }

    /*
     * Returns a copy of this data object.
     */
    public Object clone()
    {
        // Copies through the copy constructor, which defers wholly to the superclass.
        return new CSMALC23DeviceData(this);
    }
}
