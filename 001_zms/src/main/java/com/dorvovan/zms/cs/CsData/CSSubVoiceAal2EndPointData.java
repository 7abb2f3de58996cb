/*
 * Holds the four integer attributes of a subscriber voice AAL2 end point (line group id, VPI, VCI
 * and CID) on top of what CSEndPointData keeps. A static table maps each attribute key to its type
 * name. createAllAttributes and extractFromAttrList run the superclass step first and then apply
 * that table. The getters and setters read and write attrList by the same keys, clone goes through
 * the copy constructor, and createBL supplies CSSubVoiceAal2EndPointBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.SubVoiceAal2EndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoiceAal2EndPointBL;

import java.util.Hashtable;

public class CSSubVoiceAal2EndPointData extends CSEndPointData
{
    static final long serialVersionUID = -2776900039553841870L;
    private static final transient int NUM_ATTRIBUTES = 4;

    /**
     * Line group id attribute.
     */
    public static final transient String LINEGROUPID_ATTR = "lineGroupId";

    /**
     * VPI/VCI/CID attributes
     */
    public static final transient String VPI_ATTR = "vpi";
    public static final transient String VCI_ATTR = "vci";
    public static final transient String CID_ATTR = "cid";
    
    /**
     * Hashtable attributes.
     */
    private static Hashtable attrTypeHash = null;

    static
    {
        // Capacity equals NUM_ATTRIBUTES with load factor 1, so the four puts below fit without
        // the table rehashing.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        attrTypeHash.put(LINEGROUPID_ATTR, "ZInteger");

        attrTypeHash.put(VPI_ATTR, "ZInteger");
        attrTypeHash.put(VCI_ATTR, "ZInteger");
        attrTypeHash.put(CID_ATTR, "ZInteger");
    }

    /**
     * Constructor
     */
    public CSSubVoiceAal2EndPointData()
    {
        super(new SubVoiceAal2EndPointHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     */
    public CSSubVoiceAal2EndPointData(SubVoiceAal2EndPointHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     */
    public CSSubVoiceAal2EndPointData(CSSubVoiceAal2EndPointData srcData)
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
        // The static block fills the type table when the class loads, so init runs here only if
        // the table is null.
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        // Runs after the superclass step, so inherited attributes are created before this class's
        // four keys are added from the type table.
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

    public ZInteger getVPI()
    {
        // Returns whatever attrList holds under the vpi key, cast to ZInteger; every getter in
        // this class follows the same cast pattern.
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
    
    public ZInteger getCID()
    {
        return (ZInteger) this.attrList.get(CID_ATTR);
    }

    public void setCID(int cid)
    {
        updateIntegerAttr(CID_ATTR, cid);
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

    protected CSBLOper createBL()
    {
        return new CSSubVoiceAal2EndPointBL();
    }

    public Object clone()
    {
        // Copies through the copy constructor, which hands the source object on to CSEndPointData.
        return new CSSubVoiceAal2EndPointData(this);
    }
}
