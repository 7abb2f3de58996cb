package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceEbsEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoiceEbsEndPointBL;

import java.util.Hashtable;

/**
 * Attribute data for an EBS voice end point: a line group id plus three hunt group index
 * accessors.
 */
public class CSSubVoiceEbsEndPointData extends CSEndPointData
{
    static final long serialVersionUID = 5885933085097384697L;
    /**
     * This count of four sizes the attribute list; the type table below registers all four entries.
     */
    private static final transient int NUM_ATTRIBUTES = 4;

    /**
     * Line group id attribute.
     */
    public static final transient String LINEGROUPID_ATTR = "lineGroupId";
    public static final transient String HUNT_GRP_INDEX_ONE_ATTR = "huntGrpIndexOne";
    public static final transient String HUNT_GRP_INDEX_TWO_ATTR = "huntGrpIndexTwo";
    public static final transient String HUNT_GRP_INDEX_THREE_ATTR = "huntGrpIndexThree";

    /**
     * Hashtable attributes.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        // The line group id and the three hunt group indexes each have a type entry, so the
        // create and extract methods here handle all of them.
        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put(HUNT_GRP_INDEX_ONE_ATTR, "ZInteger");
        attrTypeHash.put(HUNT_GRP_INDEX_TWO_ATTR, "ZInteger");
        attrTypeHash.put(HUNT_GRP_INDEX_THREE_ATTR, "ZInteger");
    }

    /**
     * Constructor
     */
    public CSSubVoiceEbsEndPointData()
    {
        super(new SubVoiceEbsEndPointHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     */
    public CSSubVoiceEbsEndPointData(SubVoiceEbsEndPointHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     */
    public CSSubVoiceEbsEndPointData(CSSubVoiceEbsEndPointData srcData)
    {
        super(srcData);
    }

    /**
     * init - Creates the meta data for the attributes.
     */
    protected void init()
    {
        super.init();
    }

    public void createAllAttributes()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList )
    {
        if (attrTypeHash == null)
            init();
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /**
     * Returns the line group id
     */
    public ZInteger getLineGroupId()
    {
        return (ZInteger) this.attrList.get(LINEGROUPID_ATTR);
    }

    /**
     * Sets the line group id
     */
    public void setLineGroupId(int lineGoupId)
    {
        updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
    }

    public ZInteger getHuntGrpIndexOne()
    {
        return (ZInteger) this.attrList.get(HUNT_GRP_INDEX_ONE_ATTR);
    }

    public void setHuntGrpIndexOne(int index)
    {
        // updateIntegerAttr is called for a key that has an entry in attrTypeHash.
        updateIntegerAttr(HUNT_GRP_INDEX_ONE_ATTR, index);
    }

    public ZInteger getHuntGrpIndexTwo()
    {
        return (ZInteger) this.attrList.get(HUNT_GRP_INDEX_TWO_ATTR);
    }

    public void setHuntGrpIndexTwo(int index)
    {
        updateIntegerAttr(HUNT_GRP_INDEX_TWO_ATTR, index);
    }

    public ZInteger getHuntGrpIndexThree()
    {
        return (ZInteger) this.attrList.get(HUNT_GRP_INDEX_THREE_ATTR);
    }

    public void setHuntGrpIndexThree(int index)
    {
        updateIntegerAttr(HUNT_GRP_INDEX_THREE_ATTR, index);
    }

    protected CSBLOper createBL()
    {
        return new CSSubVoiceEbsEndPointBL();
    }

    public Object clone()
    {
        return new CSSubVoiceEbsEndPointData(this);
    }

}
