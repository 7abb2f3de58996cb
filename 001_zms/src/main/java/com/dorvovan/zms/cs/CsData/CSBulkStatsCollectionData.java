/*
 * Describes one bulk statistics collection entry as seven typed attributes in the inherited
 * attribute list: a collection id, an enabled flag, statistic OID and instance strings, an
 * include-children flag, a collection interval and an operational status. Each getter casts the
 * stored attribute to ZInteger or ZString, and each setter goes through updateIntegerAttr or
 * updateStringAttr. The static type map drives both the creation of all attributes and extraction
 * from an incoming attribute table. Each createBL call returns a new CSBulkStatsCollectionBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkStatsCollectionHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkStatsCollectionBL;

import java.util.Hashtable;

public class CSBulkStatsCollectionData extends CSEntityData
{

    static final long serialVersionUID = 262648018454544036L;

    /**
     * Passed to the parent as the attribute count and used as the type map's capacity; it equals
     * the seven names put into that map.
     */
    private static final transient int NUM_ATTRIBUTES = 7;

    public static final transient String COLLECTION_ID_ATTR = "collectionId";

    public static final transient String STAT_ENABLED_ATTR = "statEnabled";

    public static final transient String STAT_OID_ATTR = "statOid";

    public static final transient String STAT_INSTANCE_ATTR = "statInstance";

    public static final transient String INCLUDE_CHILDREN_ATTR = "includeChildren";

    public static final transient String COLLECTION_INTERVAL_ATTR = "collectionInterval";

    public static final transient String OPER_STATUS_ATTR = "operStatus";

    private static Hashtable attrTypeHash = null;

    static
    {
        // The map is still null when the static block runs, so this branch fills it once at class
        // load.
        if (attrTypeHash == null)
        {
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
            attrTypeHash.put(COLLECTION_ID_ATTR, "ZInteger");
            attrTypeHash.put(STAT_ENABLED_ATTR, "ZInteger");
            attrTypeHash.put(STAT_OID_ATTR, "ZString");
            attrTypeHash.put(STAT_INSTANCE_ATTR, "ZString");
            attrTypeHash.put(INCLUDE_CHILDREN_ATTR, "ZInteger");
            attrTypeHash.put(COLLECTION_INTERVAL_ATTR, "ZInteger");
            attrTypeHash.put(OPER_STATUS_ATTR, "ZInteger");
        }
    }

    /**
     * Default constructor
     */
    public CSBulkStatsCollectionData()
    {
        super(new BulkStatsCollectionHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor with given handle
     */
    public CSBulkStatsCollectionData(BulkStatsCollectionHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor
     */
    public CSBulkStatsCollectionData(CSBulkStatsCollectionData copy)
    {
        super(copy);
    }

    protected void init()
    {

        super.init();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#createAllAttributes()
     */
    public void createAllAttributes()
    {

        if (attrTypeHash == null)
        {
            init();
        }

        // Parent attributes are created first, then one attribute for each entry of the type map.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#extractFromAttrList(java.util.Hashtable, boolean)
     */
    public void extractFromAttrList(Hashtable newAttrList, boolean destroy)
    {

        if (attrTypeHash == null)
        {
            init();
        }

        // The caller's destroy flag goes only to the parent; this class's own values are always
        // extracted with false.
        super.extractFromAttrList(newAttrList, destroy);
        stdExtractFromAttrList(newAttrList, attrTypeHash, false);
    }

    public ZInteger getCollectionId()
    {

        return (ZInteger) attrList.get(COLLECTION_ID_ATTR);
    }

    public void setCollectionId(int value)
    {

        updateIntegerAttr(COLLECTION_ID_ATTR, value);
    }

    public ZInteger getStatEnabled()
    {

        return (ZInteger) attrList.get(STAT_ENABLED_ATTR);
    }

    public void setStatEnabled(int value)
    {

        updateIntegerAttr(STAT_ENABLED_ATTR, value);
    }

    public ZString getStatOid()
    {

        return (ZString) attrList.get(STAT_OID_ATTR);
    }

    public void setStatOid(String value)
    {

        updateStringAttr(STAT_OID_ATTR, value);
    }

    public ZString getStatInstance()
    {

        return (ZString) attrList.get(STAT_INSTANCE_ATTR);
    }

    public void setStatInstance(String value)
    {

        updateStringAttr(STAT_INSTANCE_ATTR, value);
    }

    public ZInteger getIncludeChildren()
    {

        return (ZInteger) attrList.get(INCLUDE_CHILDREN_ATTR);
    }

    /**
     * Sets the include-children attribute.
     */
    public void setFtpDirPath(int value)
    {

        // This is the only method here that writes INCLUDE_CHILDREN_ATTR, so any change to what
        // getIncludeChildren returns comes through it.
        updateIntegerAttr(INCLUDE_CHILDREN_ATTR, value);
    }

    public ZInteger getCollectionInterval()
    {

        return (ZInteger) attrList.get(COLLECTION_INTERVAL_ATTR);
    }

    public void setCollectionInterval(int value)
    {

        updateIntegerAttr(COLLECTION_INTERVAL_ATTR, value);
    }

    public ZInteger getOperStatus()
    {

        return (ZInteger) attrList.get(OPER_STATUS_ATTR);
    }

    public void setOperStatus(int value)
    {

        updateIntegerAttr(OPER_STATUS_ATTR, value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#createBL()
     */
    public CSBLOper createBL()
    {

        // Public here, and each call returns a fresh business-logic object.
        return new CSBulkStatsCollectionBL();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#clone()
     */
    public Object clone()
    {

        // The class has no instance fields of its own, so the copy constructor carries over only
        // what the parent copies.
        return new CSBulkStatsCollectionData(this);
    }
}
