/*
 * Extends the voice connection data with fifteen more attributes describing the joined line group,
 * port, end point user and connection user. They include VPI, VCI, port and channel ids, the IG
 * name and CRV, and the directory number. The constructors pass fifteen into the two-argument
 * CSSubVoiceConnData constructor, so the parent's eleven and these fifteen are counted together.
 * createAllAttributes and extractFromAttrList run the parent chain first and then apply this
 * class's own type table, and the getters and setters read and write attrList by key. createBL
 * returns the same CSSubVoiceConnBL as the parent.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoiceConnBL;

import java.util.Hashtable;

public class CSSubVoiceConnJoinData extends CSSubVoiceConnData
{
    static final long serialVersionUID = 4373879129867161173L;
    private static final transient int NUM_ATTRIBUTES = 15;

    /**
     * Line group attributes
     */
    public static final transient String LINEGROUPID_ATTR = "lgId";
    public static final transient String VPI_ATTR = "vpi";
    public static final transient String VCI_ATTR = "vci";
    public static final transient String PORT_ID_ATTR = "portId";
    public static final transient String PORT_TYPE_ATTR = "portType";
    public static final transient String CID_ATTR = "cid";
    public static final transient String IG_NAME_ATTR = "igName";
    /**
     * End point user attributes
     */
    public static final transient String USER_PORT_ID = "userPortId";
    public static final transient String USER_PORT_TYPE = "userPortType";

    public static final transient String CHANNEL_ID_ATTR = "isdnChannelId";

    public static final transient String EP_LINEGROUPID_ATTR = "epLgId";
    public static final transient String DS1_CHANNEL_ID_ATTR = "ds1ChannelId";

    /**
     * Connection user attributes
     */
    public static final transient String USER_ID_ATTR = "userId";
    public static final transient String DIRECTORY_NUMBER_ATTR = "directoryNumber";
    public static final transient String IG_CRV_ATTR = "igCrv";

    /**
     * Hashtable attributes.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        // Capacity fifteen with load factor 1 fits the fifteen puts below without rehashing; this
        // private table is separate from the parent's private table of the same name.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        attrTypeHash.put(VPI_ATTR, "ZInteger");
        attrTypeHash.put(VCI_ATTR, "ZInteger");
        attrTypeHash.put(PORT_ID_ATTR, "ZInteger");
        attrTypeHash.put(PORT_TYPE_ATTR, "ZInteger");
        // Registers lgId again; the parent's table also lists it with the type name ZInteger.
        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put(IG_NAME_ATTR, "ZString");
        attrTypeHash.put(USER_PORT_TYPE, "ZInteger");
        attrTypeHash.put(USER_PORT_ID, "ZInteger");
        attrTypeHash.put(CHANNEL_ID_ATTR, "ZInteger");

        attrTypeHash.put(EP_LINEGROUPID_ATTR, "ZInteger");
        attrTypeHash.put(DS1_CHANNEL_ID_ATTR, "ZInteger");

        attrTypeHash.put(USER_ID_ATTR, "ZString");
        attrTypeHash.put(DIRECTORY_NUMBER_ATTR, "ZString");
        attrTypeHash.put(CID_ATTR, "ZInteger");
        attrTypeHash.put(IG_CRV_ATTR, "ZInteger");
    }

    /**
     * Constructor(default)
     */
    public CSSubVoiceConnJoinData()
    {
        // Resolves to CSSubVoiceConnData(handle, int), which adds its own eleven and passes 26 up
        // to CSEntityData.
        super(new SubVoiceConnHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     */
    public CSSubVoiceConnJoinData(SubVoiceConnHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     */
    public CSSubVoiceConnJoinData(CSSubVoiceConnJoinData srcData)
    {
        // Resolves to the parent's copy constructor, since the argument is also a
        // CSSubVoiceConnData; clone relies on it.
        super(srcData);
    }

    /**
     * init - Creates the meta data for the attributes.
     */
    protected void init()
    {
        super.init();
    }

    public ZInteger getVPI()
    {
        return (ZInteger) this.attrList.get(VPI_ATTR);
    }

    public void setVPI(int vpi)
    {
        updateIntegerAttr(VPI_ATTR, vpi);
    }

    public ZInteger getVCI()
    {
        return (ZInteger) this.attrList.get(VCI_ATTR);
    }

    public void setVCI(int vci)
    {
        updateIntegerAttr(VCI_ATTR, vci);
    }

    public ZInteger getPortId()
    {
        return (ZInteger) this.attrList.get(PORT_ID_ATTR);
    }

    public void setPortId(int id)
    {
        updateIntegerAttr(PORT_ID_ATTR, id);
    }

    public ZInteger getPortType()
    {
        return (ZInteger) this.attrList.get(PORT_TYPE_ATTR);
    }

    public void setPortType(int type)
    {
        updateIntegerAttr(PORT_TYPE_ATTR, type);
    }

    public ZInteger getLineGroupId()
    {
        return (ZInteger) this.attrList.get(LINEGROUPID_ATTR);
    }

    public void setLineGroupId(int lineGoupId)
    {
        updateIntegerAttr(LINEGROUPID_ATTR, lineGoupId);
    }

    public ZString getIgName()
    {
        return (ZString) this.attrList.get(IG_NAME_ATTR);
    }

    public void setIgName(String igName)
    {
        updateStringAttr(IG_NAME_ATTR, igName);
    }

    /**
     * Backed by the USER_PORT_TYPE key, the same one setUserType writes.
     */
    public ZInteger getUserType()
    {
        return (ZInteger) this.attrList.get(USER_PORT_TYPE);
    }

    public void setUserType(int type)
    {
        updateIntegerAttr(USER_PORT_TYPE, type);
    }

    public ZInteger getUserPortId()
    {
        return (ZInteger) this.attrList.get(USER_PORT_ID);
    }

    public void setUserPortId(int id)
    {
        updateIntegerAttr(USER_PORT_ID, id);
    }

    public ZInteger getIsdnChannelId()
    {
        return (ZInteger) this.attrList.get(CHANNEL_ID_ATTR);
    }

    public void setIsdnChannelId(int isdnChannelId)
    {
        updateIntegerAttr(CHANNEL_ID_ATTR, isdnChannelId);
    }

    public ZInteger getEpLineGroupId()
    {
        return (ZInteger) this.attrList.get(EP_LINEGROUPID_ATTR);
    }

    public void setEpLineGroupId(int lineGoupId)
    {
        updateIntegerAttr(EP_LINEGROUPID_ATTR, lineGoupId);
    }

    /**
     * getChannelId and setChannelId use the ds1ChannelId key, while getIsdnChannelId uses
     * isdnChannelId; these are two distinct entries.
     */
    public ZInteger getChannelId()
    {
        return (ZInteger) this.attrList.get(DS1_CHANNEL_ID_ATTR);
    }

    public void setChannelId(int isdnChannelId)
    {
        updateIntegerAttr(DS1_CHANNEL_ID_ATTR, isdnChannelId);
    }

    public ZString getUserId()
    {
        return (ZString) this.attrList.get(USER_ID_ATTR);
    }

    public void setUserId(String userId)
    {
        updateStringAttr(USER_ID_ATTR, userId);
    }

    public ZString getDirNumber()
    {
        return (ZString) this.attrList.get(DIRECTORY_NUMBER_ATTR);
    }

    public void setDirNumber(String dirNumber)
    {
        updateStringAttr(DIRECTORY_NUMBER_ATTR, dirNumber);
    }

    public ZInteger getCID()
    {
        return (ZInteger) this.attrList.get(CID_ATTR);
    }

    public void setCID(int cid)
    {
        updateIntegerAttr(CID_ATTR, cid);
    }

    public ZInteger getIgCrv()
    {
        return (ZInteger) this.attrList.get(IG_CRV_ATTR);
    }

    public void setIgCrv(int igCrv)
    {
        updateIntegerAttr(IG_CRV_ATTR, igCrv);
    }

    public void createAllAttributes()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        // Runs after the parent chain has created the eleven connection attributes and whatever
        // CSEntityData adds.
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList )
    {
        if (attrTypeHash == null)
            init();
        super.extractFromAttrList(valueHash, clearAttrList);
        // The caller's clearAttrList reaches only the parent chain; this class's fifteen keys are
        // read with the flag fixed at false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL()
    {
        return new CSSubVoiceConnBL();
    }

    public Object clone()
    {
        // Returns a CSSubVoiceConnJoinData, so the copy keeps this class's table-driven create and
        // extract steps and its createBL.
        return new CSSubVoiceConnJoinData(this);
    }
}
