package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSEndPointBL;

import java.util.Hashtable;

/** This is the abstract base class for any party being connected,
 *  i.e. subscriber and network.
 *
 */
public abstract class CSEndPointData extends CSEntityData
{
    /**
     * Changing this value breaks deserialization of instances serialized with the current value.
     */
    static final long serialVersionUID = 7837063867030610561L;

    /** The number of attributes just for this class 
     */
    private static final transient int NUM_ATTRIBUTES = 1;
    
    /** Connection Index */
    public static final transient String END_POINT_INDEX_ATTR = "endPointIndex";
    /**
     * DEVICE_ID_ATTR and REGION_ID_ATTR are not in attrTypeHash, so create and extract ignore
     * them.
     */
    public static final transient String DEVICE_ID_ATTR = "Device_Id";
    public static final transient String REGION_ID_ATTR = "Region_Id";

    private static Hashtable attrTypeHash = null;
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        // Only the endpoint index is typed here; subclasses add their own attributes.
        attrTypeHash.put(END_POINT_INDEX_ATTR, "ZInteger");
    }

    /**
     *  Constructs a CSEndPointData.
     *
     *  @param handle    the handle for this endpoint.
     *  @param subclassAttrCount
     *      the number of attributes defined in the subclass being constructed.
     */
    public CSEndPointData(EndPointHandle handle, int subclassAttrCount)
    {
        // This class's attribute count is added to the subclass count so the shared table is sized
        // for the whole chain.
        super(handle, NUM_ATTRIBUTES+subclassAttrCount);
    }

    /**
     * Copy constructor
     */
    public CSEndPointData(CSEndPointData data)
    {
        super(data);
    }
    
    /**
     * Subclasses should access attrTypeHash through init() because 
     * attrTypeHash is static.
     */
    protected void init()
    {
        super.init();
    }
    
    /**
     * Abstract class; the parent attributes are created before the endpoint index.
     */
    public void createAllAttributes()
    {
        if(attrTypeHash == null)
        {
            init();
        }

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash == null)
        {
            init();
        }

        // The base call may clear attrList; this layer passes false so it only adds values.
        super.extractFromAttrList(valueHash, clearAttrList);
        final boolean extractString = false;
        stdExtractFromAttrList(valueHash, attrTypeHash, extractString);
    }

    ///////////////////////////////////////////////////////////////////////////
    // GETTERS/SETTERS
    ///////////////////////////////////////////////////////////////////////////
    public ZInteger getEndPointIndex()
    {
        return (ZInteger)attrList.get(END_POINT_INDEX_ATTR);
    }

    public void setEndPointIndex(int endPointIndex)
    {
        updateIntegerAttr(END_POINT_INDEX_ATTR, endPointIndex);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // OVERRIDDEN METHODS
    ///////////////////////////////////////////////////////////////////////////
    protected CSBLOper createBL()
    {
        return new CSEndPointBL();
    }    

}
