package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MTACHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMTACBL;

import java.util.Hashtable;

/**
 * CS layer data for an MTACHandle.
 */
public class CSMTACData extends CSEntityData
{
    /**
     * This value is used only by Java during deserialization.
     *   This should never be modified unless you are changing the
     *   fundamental layout of this class (adding a new non transient
     *   member variable for example), in which case the developer
     *   should know what they are doing.
     */
    static final long serialVersionUID = -8521530810680503526L;

    /**
     * Sets the attribute count and table capacity; seven entries are placed in attrTypeHash below.
     */
    public static final transient int NUM_ATTRIBUTES = 6;
    private static Hashtable attrTypeHash = null;

    /**
     * Names for param3 and param4 are declared, but no attribute is registered for them.
     */
    public static final transient String INTERFACE_INDEX_ATTR = "interfaceIndex";
    public static final transient String MTAC_INDEX_ATTR = "mtacIndex";
    public static final transient String TEST_MODE_ATTR = "testMode";
    public static final transient String TEST_ID_ATTR = "testId";
    public static final transient String PARAM1_ATTR = "param1";
    public static final transient String PARAM2_ATTR = "param2";
    public static final transient String PARAM3_ATTR = "param3";
    public static final transient String PARAM4_ATTR = "param4";
    public static final transient String PARAM5_ATTR = "param5";

    /**
     * Maps each registered name to its type; all of them are ZInteger.
     */
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,
                                     1.0F);

        //
        // These list the actual names of the attributes and their types.
        // param3 and param4 are not registered.
        // See the use of this in extractFromAttrList()
        //
        
        attrTypeHash.put(INTERFACE_INDEX_ATTR,
                         "ZInteger");

        attrTypeHash.put(MTAC_INDEX_ATTR,
                         "ZInteger");

        attrTypeHash.put(TEST_MODE_ATTR,
                         "ZInteger");

        attrTypeHash.put(TEST_ID_ATTR,
                         "ZInteger");

        attrTypeHash.put(PARAM1_ATTR,
                         "ZInteger");

        attrTypeHash.put(PARAM2_ATTR,
                         "ZInteger");

        // Registered as the force value; param3 and param4 are passed over.
        attrTypeHash.put(PARAM5_ATTR,
                         "ZInteger");
    }

    /*
     * This initializes the data with a handle to this
     * type of object.
     */
    public CSMTACData()
    {
        super(new MTACHandle(),
              NUM_ATTRIBUTES);
    }

    /*
     * This creates an entity with the specific handle given.
     */
    public CSMTACData(MTACHandle mtacDiagnosticsEntityHandle)
    {
        super(mtacDiagnosticsEntityHandle,
              NUM_ATTRIBUTES);
    }

    /*
     * This is the copy constructor.
     */
    public CSMTACData(CSMTACData myEntity)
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
     * Gets the ZInteger interfaceIndex VAL from the attribute list.
     */
    public ZInteger getInterfaceIndex ()
    {
        return (ZInteger)attrList.get(INTERFACE_INDEX_ATTR);
    }

    /*
     * Gets the ZInteger mtacIndex VAL from the attribute list.
     */
    public ZInteger getMtacIndex ()
    {
        return (ZInteger)attrList.get(MTAC_INDEX_ATTR);
    }

    /*
     * Gets the ZInteger testMode VAL from the attribute list.
     */
    public ZInteger getTestMode ()
    {
        return (ZInteger)attrList.get(TEST_MODE_ATTR);
    }

    /*
     * Gets the ZInteger testId VAL from the attribute list.
     */
    public ZInteger getTestId ()
    {
        return (ZInteger)attrList.get(TEST_ID_ATTR);
    }

    /*
     * Gets the ZInteger param1 VAL from the attribute list.
     */
    public ZInteger getDuration ()
    {
        // The duration is held under the param1 attribute name.
        return (ZInteger)attrList.get(PARAM1_ATTR);
    }

    /*
     * Gets the ZInteger param2 VAL from the attribute list.
     */
    public ZInteger getFrequency ()
    {
        // The frequency is held under the param2 attribute name.
        return (ZInteger)attrList.get(PARAM2_ATTR);
    }

    /*
     * Gets the ZInteger param5 VAL from the attribute list.
     */
    public ZInteger getForce ()
    {
        // The force value is held under the param5 attribute name.
        return (ZInteger)attrList.get(PARAM5_ATTR);
    }

   
    /*
     * Sets the interfaceIndex VAL.
     */
    public void setInterfaceIndex (int interfaceIndex)
    {
        updateIntegerAttr(INTERFACE_INDEX_ATTR,
                               interfaceIndex);
    }

    /*
     * Sets the mtacIndex VAL.
     */
    public void setMtacIndex (int mtacIndex)
    {
        updateIntegerAttr(MTAC_INDEX_ATTR,
                               mtacIndex);
    }

    /*
     * Sets the testMode VAL.
     */
    public void setTestMode (int testMode)
    {
        updateIntegerAttr(TEST_MODE_ATTR,
                               testMode);
    }

    /*
     * Sets the testId VAL.
     */
    public void setTestId (int testId)
    {
        updateIntegerAttr(TEST_ID_ATTR,
                               testId);
    }

    /*
     * Sets the param1 VAL.
     */
    public void setDuration (int param1)
    {
        updateIntegerAttr(PARAM1_ATTR,
                               param1);
    }

    /*
     * Sets the param2 VAL.
     */
    public void setFrequency (int param2)
    {
        updateIntegerAttr(PARAM2_ATTR,
                               param2);
    }

    /*
     * Sets the param5 VAL.
     */
     public void setForce (int param5)
    {
        updateIntegerAttr(PARAM5_ATTR,
                               param5);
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

        // Superclass attributes are created before the MTAC ones.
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
     * Returns a copy of this data object.
     */
    public Object clone()
    {
        // Copies through the copy constructor, which defers wholly to the superclass.
        return new CSMTACData(this);
    }


    protected CSBLOper createBL()
    {
      return new CSMTACBL();
    }

    
}
