package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MALCDeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALCDeviceBL;

import java.util.Hashtable;

/*
 * This is the base CS layer class for MALC devices.
 */
public abstract class CSMALCDeviceData extends CSDeviceData
{
    /**
     * This value is used only by Java during deserialization.
     *   This should never be modified unless you are changing the
     *   fundamental layout of this class (adding a new non transient
     *   member variable for example), in which case the developer
     *   should know what they are doing.
     */
    static final long serialVersionUID = -9044201082841631986L;

    /**
     * Added to the subclass's own count in the constructor; four entries are placed in
     * attrTypeHash below, and the table's initial capacity also comes from this value.
     */
    public static final transient int NUM_ATTRIBUTES = 3;
    private static Hashtable attrTypeHash = null;

    public static final transient String DEVICE_ADDR_TYPE_ATTR =
    "deviceAddrType";

    public static final transient String RING_SOURCE_ATTR =
    "ringSource";

    public static final transient String VOICE_BANDWIDTH_CHECK_ATTR =
    "voiceBandWidthCheck";

    public static final transient String ADSL_SELT_UNITS_ATTR =
    "adslSeltUnits";


    /**
     * Fills the name-to-type table used by createAllAttributes and extractFromAttrList; every
     * value is a ZInteger.
     */
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,
                                     1.0F);

        //
        // These list the actual names of the attributes and their types.
        // See the use of this in extractFromAttrList()
        //

        attrTypeHash.put(DEVICE_ADDR_TYPE_ATTR,
                         "ZInteger");


        attrTypeHash.put(RING_SOURCE_ATTR,
                         "ZInteger");

        attrTypeHash.put(VOICE_BANDWIDTH_CHECK_ATTR,
                         "ZInteger");

        attrTypeHash.put(ADSL_SELT_UNITS_ATTR,
                         "ZInteger");

    }

    /*
     * This creates an entity with the specific handle given.
     */
    public CSMALCDeviceData(MALCDeviceHandle deviceEntityHandle,
                            int numAddedAttributes)
    {
        // Subclasses pass their own count, so the total is this class's count plus theirs, for
        // example 3 + 0 for the MALC 19.
        super(deviceEntityHandle,
              NUM_ATTRIBUTES + numAddedAttributes);
    }

    /*
     * This is the copy constructor.
     */
    public CSMALCDeviceData(CSMALCDeviceData myEntity)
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


    /*
     * Gets the ZInteger deviceAddrType VAL from the attribute list.
     */
    public ZInteger getDeviceAddrType ()
    {
        ZInteger zInteger = null;

        // Returns null if the attribute has not been created, and the cast fails if another type
        // is stored under this name.
        zInteger = (ZInteger)attrList.get(DEVICE_ADDR_TYPE_ATTR);

        return zInteger;
    }

    public void setDeviceAddrType (int deviceAddrType)
    {
        // The int is written into the ZInteger stored under this attribute name.
        updateIntegerAttr(DEVICE_ADDR_TYPE_ATTR,
                               deviceAddrType);
    }

    /*
     * Gets the ZInteger ringSource VAL from the attribute list.
     */
    public ZInteger getRingSource ()
    {
        ZInteger zInteger = null;

        zInteger = (ZInteger)attrList.get(RING_SOURCE_ATTR);

        return zInteger;
    }

    public void setRingSource (int ringSource)
    {
        updateIntegerAttr(RING_SOURCE_ATTR,
                               ringSource);
    }


    /*
     * Gets the ZInteger voiceBandWidthCheck VAL from the attribute list.
     */
    public ZInteger getVoiceBandWidthCheck ()
    {
        ZInteger zInteger = null;

        zInteger = (ZInteger)attrList.get(VOICE_BANDWIDTH_CHECK_ATTR);

        return zInteger;
    }

    public void setVoiceBandWidthCheck (int voiceBandWidthCheck)
    {
        updateIntegerAttr(VOICE_BANDWIDTH_CHECK_ATTR,
                               voiceBandWidthCheck);
    }

    /*
     * Gets the ZInteger adslSeltUnits VAL from the attribute list.
     */
    public ZInteger getAdslSeltUnits ()
    {
        ZInteger zInteger = null;

        zInteger = (ZInteger)attrList.get(ADSL_SELT_UNITS_ATTR);

        return zInteger;
    }

    public void setAdslSeltUnits (int adslSeltUnits)
    {
        updateIntegerAttr(ADSL_SELT_UNITS_ATTR,
                               adslSeltUnits);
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

        // The device attributes of the superclass are created before the four MALC ones.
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


    /*
     * Creates the business logic operation associated with this
     * entity.
     */
    protected CSBLOper createBL()
    {
        // Subclasses override this to supply their own business logic class.
        return new CSMALCDeviceBL();
    }

}
