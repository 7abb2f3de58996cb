/*
 * Holds five integer attributes of a subscriber voice DS1 end point on top of what CSEndPointData
 * keeps: the line group id, the channel id and three hunt group indexes. A static type table
 * drives createAllAttributes and extractFromAttrList after the superclass step. Getters and
 * setters read and write attrList by key. createBL returns the general CSEndPointBL, and clone
 * goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceDsOneEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSEndPointBL;

import java.util.Hashtable;

public class CSSubVoiceDsOneEndPointData extends CSEndPointData
{
    private static final transient int NUM_ATTRIBUTES = 5;

    /**
     * Line group id attribute.
     */
    public static final transient String LINEGROUPID_ATTR = "lineGroupId";

    /**
     * Channel ID attribute.
     */
    public static final transient String CHANNEL_ID_ATTR = "channelId";
    public static final transient String HUNT_GRP_INDEX_ONE_ATTR = "huntGrpIndexOne";
    public static final transient String HUNT_GRP_INDEX_TWO_ATTR = "huntGrpIndexTwo";
    public static final transient String HUNT_GRP_INDEX_THREE_ATTR = "huntGrpIndexThree";

    /**
     * Hashtable attributes.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        // Capacity five with load factor 1 fits the five puts below without rehashing.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put(CHANNEL_ID_ATTR, "ZInteger");
        attrTypeHash.put(HUNT_GRP_INDEX_ONE_ATTR, "ZInteger");
        attrTypeHash.put(HUNT_GRP_INDEX_TWO_ATTR, "ZInteger");
        attrTypeHash.put(HUNT_GRP_INDEX_THREE_ATTR, "ZInteger");
    }

    /**
     * Constructor
     */
    public CSSubVoiceDsOneEndPointData()
    {
        // The default constructor makes a fresh handle, the next one takes a handle from the
        // caller, and both size the attribute list with five.
        super(new SubVoiceDsOneEndPointHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     */
    public CSSubVoiceDsOneEndPointData(SubVoiceDsOneEndPointHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     */
    public CSSubVoiceDsOneEndPointData(CSSubVoiceDsOneEndPointData srcData)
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
        // The static block fills the table at class load, so init runs here only when the table is
        // null.
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        // Runs after the superclass step, so the inherited end point attributes exist before these
        // five keys are added.
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList )
    {
        if (attrTypeHash == null)
            init();
        super.extractFromAttrList(valueHash, clearAttrList);
        // The caller's clearAttrList reaches only the superclass step; this class's keys are read
        // with the flag fixed at false.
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

    /**
     * Returns the channel id
     */
    public ZInteger getChannelId()
    {
        return (ZInteger) this.attrList.get(CHANNEL_ID_ATTR);
    }

    /**
     * Sets the channel id
     */
    public void setChannelId(int channel)
    {
        updateIntegerAttr(CHANNEL_ID_ATTR, channel);
    }

    /**
     * The three hunt group index getter and setter pairs follow one pattern, each bound to its own
     * key in the type table.
     */
    public ZInteger getHuntGrpIndexOne()
    {
        return (ZInteger) this.attrList.get(HUNT_GRP_INDEX_ONE_ATTR);
    }

    public void setHuntGrpIndexOne(int index)
    {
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
        // Returns the general end point logic class CSEndPointBL, unlike the AAL2 data, which
        // returns its own logic class.
        return new CSEndPointBL();
    }

    public Object clone()
    {
        // Copies through the copy constructor, which passes the source straight to CSEndPointData.
        return new CSSubVoiceDsOneEndPointData(this);
    }

}
