/*
 * Holds an IP filter specification as five named attributes: a description, a spec index, a
 * language version and two version fields. A static table maps each attribute name to the name of
 * its value type. The base class uses that table to create and extract attributes. The getters
 * cast values from attrList, and the setters store primitives or strings through the base update
 * helpers. The three version-like fields are all longs held as ZLong.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpFilterSpecHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpFilterSpecBL;

import java.util.Hashtable;

public class CSIpFilterSpecData extends CSEntityData
{
    static final long serialVersionUID = -7496875729728141052L;

    /**
     * Used as both the capacity of attrTypeHash and the count passed to the base constructor. Five
     * entries with a load factor of 1.0 fit without a rehash, so keep it equal to the number of
     * put calls.
     */
    public static final transient int NUM_ATTRIBUTES= 5;

    /**
     * The Java getter is getSpecDescription, and the attribute key string is specDescription.
     */
    public static final transient String DESCRIPTION_ATTR= "specDescription";
    public static final transient String SPEC_INDEX_ATTR= "specIndex";

    public static final transient String LANGUAGE_VERSION_ATTR= "languageVersion";
    public static final transient String VERSION_1_ATTR = "version1";
    public static final transient String VERSION_2_ATTR = "version2";


    /**
     * Shared by every instance; each getter's cast must match the type name registered here.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);

        attrTypeHash.put(DESCRIPTION_ATTR, "ZString");

        attrTypeHash.put(SPEC_INDEX_ATTR, "ZInteger");


        attrTypeHash.put(LANGUAGE_VERSION_ATTR, "ZLong");

        attrTypeHash.put(VERSION_1_ATTR, "ZLong");
        attrTypeHash.put(VERSION_2_ATTR, "ZLong");
    }


    public CSIpFilterSpecData()
    {
        // The default constructor creates a fresh handle; the next one reuses the handle the
        // caller supplies.
        super(new IpFilterSpecHandle(), NUM_ATTRIBUTES);
    }


    public CSIpFilterSpecData(IpFilterSpecHandle ipFilterSpecHandle)
    {
        super(ipFilterSpecHandle, NUM_ATTRIBUTES);
    }


    public CSIpFilterSpecData(CSIpFilterSpecData original)
    {
        super(original);
    }


    protected void init()
    {
        super.init();
    }


    public ZString getSpecDescription()
    {
        // Returns the value under specDescription, which must be a ZString for the cast to
        // succeed.
        return (ZString)attrList.get(DESCRIPTION_ATTR);
    }

    public ZInteger getSpecIndex()
    {
        return (ZInteger)attrList.get(SPEC_INDEX_ATTR);
    }


    public ZLong getLanguageVersion()
    {
        return (ZLong)attrList.get(LANGUAGE_VERSION_ATTR);
    }

    public ZLong getVersion1()
    {
        return (ZLong)attrList.get(VERSION_1_ATTR);
    }

    public ZLong getVersion2()
    {
        return (ZLong)attrList.get(VERSION_2_ATTR);
    }

    public void setSpecDescription(String description)
    {
        updateStringAttr(DESCRIPTION_ATTR, description);
    }


    public void setSpecIndex(int specIndex)
    {
        updateIntegerAttr(SPEC_INDEX_ATTR, specIndex);
    }


    public void setLanguageVersion(long languageVersion)
    {
        // The language version and both version fields pass through updateLongAttr and are stored
        // as ZLong.
        updateLongAttr(LANGUAGE_VERSION_ATTR, languageVersion);
    }

    public void setVersion1(long version1)
    {
        updateLongAttr(VERSION_1_ATTR, version1);
    }

    public void setVersion2(long version2)
    {
        updateLongAttr(VERSION_2_ATTR, version2);
    }


    public void createAllAttributes()
    {
        // init() runs only if the shared table is unset; here it only calls the base version.
        if (attrTypeHash == null)
            init();

        // Base attributes are created first, then one per entry of attrTypeHash.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }


    public void extractFromAttrList(Hashtable dataHash, boolean acceptDefaults)
    {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(dataHash, acceptDefaults);
        // acceptDefaults reaches only the base call; this class's five fields are always extracted
        // with false.
        stdExtractFromAttrList(dataHash, attrTypeHash, false);
    }


    protected CSBLOper createBL()
    {
        // Each call returns a new CSIpFilterSpecBL paired with this data type.
        return new CSIpFilterSpecBL();
    }

    /**
     * Creates and returns a copy of this entity.
     *
     * @return a newly constructed copy of this entity.
     */
    public Object clone()
    {
        // Goes through the copy constructor rather than Object.clone, so the copy is a
        // CSIpFilterSpecData.
        return new CSIpFilterSpecData(this);
    }
}
