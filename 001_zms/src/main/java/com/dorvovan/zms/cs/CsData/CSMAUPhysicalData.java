package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MAUPhysicalHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMAUPhysicalBL;

import java.util.Hashtable;

/**
 * CSMAUPhysicalData is used to represent a physical port's
 * (network connector) Medium Attachment Unit (MAU).
 */
public class CSMAUPhysicalData extends CSEntityData
{
    /**
     * This value is used only by Java during deserialization.
     *   This should never be modified unless you are changing the
     *   fundamental layout of this class (adding a new non transient
     *   member variable for example), in which case the developer
     *   should know what they are doing.
     */
    static final long serialVersionUID = -4297226916707236744L;

    /**
     * Used for the attribute count and table capacity; eleven entries are placed in attrTypeHash
     * below.
     */
    public static final transient int NUM_ATTRIBUTES = 10;
    private static Hashtable attrTypeHash = null;

    public static final transient String PHYSICALIFINDEX_ATTR =
    "physicalIfIndex";

    public static final transient String MAUTYPE_ATTR =
    "mauType";

    public static final transient String MAUDEFAULTTYPE_ATTR =
    "mauDefaultType";

    public static final transient String NEGADMINSTATUS_ATTR =
    "negAdminStatus";

    public static final transient String NEGRESTART_ATTR =
    "negRestart";

    public static final transient String NEGCAPADVERTBITS_ATTR =
    "negCapAdvertBits";

    public static final transient String NEGREMOTEFAULTADVERT_ATTR =
    "negRemoteFaultAdvert";

    public static final transient String SPEED_ATTR =
    "speed";

    public static final transient String FULLDUPLEX_ATTR =
    "fullDuplex";

    public static final transient String MAUCLOCKSOURCE_ATTR =
    "mauClocksource";

    public static final transient String IF_ADMIN_STATUS_ATTR =
    "ifAdminStatus";

    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,
                                     1.0F);

        //
        // These list the actual names of the attributes and their types.
        // See the use of this in extractFromAttrList()
        //

        attrTypeHash.put(PHYSICALIFINDEX_ATTR,
                         "ZInteger");
        attrTypeHash.put(MAUTYPE_ATTR,
                         "ZInteger");

        attrTypeHash.put(MAUDEFAULTTYPE_ATTR,
                         "ZInteger");

        attrTypeHash.put(NEGADMINSTATUS_ATTR,
                         "ZInteger");

        attrTypeHash.put(NEGRESTART_ATTR,
                         "ZInteger");

        // The only bit set attribute here; its setter takes a String and its getter casts to
        // ZBitSet.
        attrTypeHash.put(NEGCAPADVERTBITS_ATTR,
                         "ZBitSet");

        attrTypeHash.put(NEGREMOTEFAULTADVERT_ATTR,
                         "ZInteger");

        attrTypeHash.put(SPEED_ATTR,
                         "ZInteger");

        attrTypeHash.put(FULLDUPLEX_ATTR,
                         "ZInteger");

        attrTypeHash.put(MAUCLOCKSOURCE_ATTR,
                         "ZInteger");

        attrTypeHash.put(IF_ADMIN_STATUS_ATTR,
                         "ZInteger");

    }

    /*
     * This initializes the data with a handle to this
     * type of object.
     */
    public CSMAUPhysicalData()
    {
        super(new MAUPhysicalHandle(),
              NUM_ATTRIBUTES);
    }

    /*
     * This creates an entity with the specific handle given.
     */
    public CSMAUPhysicalData(MAUPhysicalHandle MAUPhysicalHandle)
    {
        super(MAUPhysicalHandle,
              NUM_ATTRIBUTES);
    }

    /*
     * This is the copy constructor.
     */
    public CSMAUPhysicalData(CSMAUPhysicalData myEntity)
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


    // Update speed based on the MAU Type; 1 is auto (also used
    // when auto-negotiation is enabled)

    public void updateSpeed()
    {
        // Both attributes must already exist, or the getCurrentValue calls throw a
        // NullPointerException.
        int mauType = getMauType().getCurrentValue();

        int autoNeg = getNegAdminStatus().getCurrentValue();

        ZInteger speed = (ZInteger)attrList.get(SPEED_ATTR);

        // Speed defaults to 1, auto, so a MAU type not matched below leaves it there.
        speed.setCurrentValue(1);

        // An autoNeg value of 1 takes priority over any MAU type.
        if (autoNeg == 1)
        {
            speed.setCurrentValue(1);
        }
        else if (mauType == 23 || mauType == 22)
        {
            speed.setCurrentValue(4);
        }
        else if (mauType == 26 || mauType == 25)
        {
            speed.setCurrentValue(5);
        }
        else if (mauType == 30 || mauType == 29)
        {
            speed.setCurrentValue(6);
        }
        else if (mauType == 16 || mauType == 15)
        {
            speed.setCurrentValue(3);
        }
        else if (mauType == 5 || mauType == 11 || mauType == 10)
        {
            speed.setCurrentValue(2);
        }
    }

    // Update Full Duplex based on the MAU Type
    // 1 – duplex 2 – half duplex

    public void updateFullDuplex()
    {
        int mauType = getMauType().getCurrentValue();

        ZInteger fullDuplex = (ZInteger)attrList.get(FULLDUPLEX_ATTR);

        // Defaults to 2, half duplex, for every MAU type not listed below.
        fullDuplex.setCurrentValue(2);

        // Only types 11, 16, 23, 26 and 30 give 1, full duplex; 11 is tested twice.
        if (mauType == 23 || mauType == 26 || mauType == 16 ||
            mauType == 11 || mauType == 11 || mauType == 30)
        {
            fullDuplex.setCurrentValue(1);
        }
    }

    public ZInteger getPhysicalIfIndex()
    {
        return (ZInteger)attrList.get(PHYSICALIFINDEX_ATTR);
    }

    public ZInteger getMauType()
    {
        return (ZInteger)attrList.get(MAUTYPE_ATTR);
    }

    public ZInteger getMauDefaultType()
    {
        return (ZInteger)attrList.get(MAUDEFAULTTYPE_ATTR);
    }

    public ZInteger getNegAdminStatus()
    {
        return (ZInteger)attrList.get(NEGADMINSTATUS_ATTR);
    }

    public ZInteger getNegRestart()
    {
        return (ZInteger)attrList.get(NEGRESTART_ATTR);
    }

    public ZInteger getSpeed()
    {
        return (ZInteger)attrList.get(SPEED_ATTR);
    }

    public ZInteger getFullDuplex()
    {
        return (ZInteger)attrList.get(FULLDUPLEX_ATTR);
    }

    public ZBitSet getNegCapAdvertBits()
    {
        return (ZBitSet)attrList.get(NEGCAPADVERTBITS_ATTR);
    }

    public ZInteger getNegRemoteFaultAdvert()
    {
        return (ZInteger)attrList.get(NEGREMOTEFAULTADVERT_ATTR);
    }

    public ZInteger getMauClocksource()
    {
        return (ZInteger)attrList.get(MAUCLOCKSOURCE_ATTR);
    }

    public ZInteger getIfAdminStatus()
    {
        return (ZInteger)attrList.get(IF_ADMIN_STATUS_ATTR);
    }

    public void setSpeed(int speed)
    {
        updateIntegerAttr(SPEED_ATTR,
                          speed);
    }

    public void setFullDuplex(int fullDuplex)
    {
        updateIntegerAttr(FULLDUPLEX_ATTR,
                          fullDuplex);
    }

    public void setPhysicalIfIndex(int physicalIfIndex)
    {
        updateIntegerAttr(PHYSICALIFINDEX_ATTR,
                          physicalIfIndex);
    }

    public void setMauType(int mauType)
    {
        updateIntegerAttr(MAUTYPE_ATTR,
                          mauType);
    }

    public void setNegAdminStatus(int negAdminStatus)
    {
        updateIntegerAttr(NEGADMINSTATUS_ATTR,
                          negAdminStatus);
    }

    /**
     * The bit set is given as a String and converted by updateBitSetAttr.
     */
    public void setNegCapAdvertBits(String negCapAdvertBits)
    {
        updateBitSetAttr(NEGCAPADVERTBITS_ATTR,
                         negCapAdvertBits);
    }

    public void setNegRemoteFaultAdvert(int negRemoteFaultAdvert)
    {
        updateIntegerAttr(NEGREMOTEFAULTADVERT_ATTR,
                          negRemoteFaultAdvert);
    }

    public void setMauClocksource(int mauClksrc)
    {
        updateIntegerAttr(MAUCLOCKSOURCE_ATTR,
                          mauClksrc);
    }

    public void setIfAdminStatus(int adminStatus)
    {
        updateIntegerAttr(IF_ADMIN_STATUS_ATTR,
                          adminStatus);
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

        // Superclass attributes are created before the MAU ones.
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
        return new CSMAUPhysicalBL();
    }

    /*
     * Returns a copy of this data object.
     */
    public Object clone()
    {
        return new CSMAUPhysicalData(this);
    }
}
