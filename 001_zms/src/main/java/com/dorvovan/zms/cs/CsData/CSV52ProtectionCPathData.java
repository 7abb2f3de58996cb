/*
 * Client-side data for a V52 protection C-path: a C-path id, a status and a status cause are
 * stored as integers, and an IG name as a string, in the inherited attribute list. Each setter
 * writes through the matching update helper, and each getter casts the value stored under the same
 * key. Because of this, the constant, the type map entry and the accessor types must all agree.
 * Creation and extraction let the superclass process its attributes before this class's type map
 * is applied.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.V52ProtectionCPathHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52ProtectionCPathBL;

import java.util.Hashtable;

/**
 * Concrete class of V52 Protection CPath Data.
 *
 */
public class
  CSV52ProtectionCPathData
extends CSEntityData
{
    static final long serialVersionUID = -8013859659345448733L;

    public static final transient int NUM_ATTRIBUTES = 4;

    public static final transient String CPATHID_ATTR = "cpathId";
    public static final transient String IGNAME_ATTR = "igName";
    public static final transient String STATUS_ATTR  = "status";
    public static final transient String STATUSCAUSE_ATTR = "statusCause";

    private static Hashtable attrTypeHash = null;
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(CPATHID_ATTR,      "ZInteger");
        // igName is the only string-typed attribute here, which is why its accessors use ZString
        // and updateStringAttr while the others use ZInteger.
        attrTypeHash.put(IGNAME_ATTR,        "ZString");
        attrTypeHash.put(STATUS_ATTR,       "ZInteger");
        attrTypeHash.put(STATUSCAUSE_ATTR,  "ZInteger");
    }

    public CSV52ProtectionCPathData()
    {
        super(new V52ProtectionCPathHandle(), NUM_ATTRIBUTES);
    }

    public CSV52ProtectionCPathData(V52ProtectionCPathHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSV52ProtectionCPathData(CSV52ProtectionCPathData data)
    {
        super(data);
    }

    protected void init()
    {
        super.init();
    }

    /*
     * Get Methods
     */
    public ZInteger getCPathId()
    {
        return (ZInteger)attrList.get(CPATHID_ATTR);
    }

    public ZString getIgName()
    {
        return (ZString)attrList.get(IGNAME_ATTR);
    }

    public ZInteger getStatus()
    {
        // Returns null if no status entry is stored. A value of any type other than ZInteger fails
        // the cast.
        return (ZInteger)attrList.get(STATUS_ATTR);
    }

    public ZInteger getStatusCause()
    {
        return (ZInteger)attrList.get(STATUSCAUSE_ATTR);
    }

    /*
     * Set Methods
     */
    public void setCPathId(int cpathId)
    {
        updateIntegerAttr(CPATHID_ATTR, cpathId);
    }

    public void setIgName(String igName)
    {
        updateStringAttr(IGNAME_ATTR, igName);
    }

    public void setStatus(int status)
    {
        updateIntegerAttr(STATUS_ATTR, status);
    }

    public void setStatusCause(int statusCause)
    {
        updateIntegerAttr(STATUSCAUSE_ATTR, statusCause);
    }

    public void createAllAttributes()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);
        // The clear flag reaches only the superclass call; this class's own attributes are
        // extracted with false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    /*
     * Implemented Methods
     */
    public Object clone()
    {
        // Copies are built through the copy constructor rather than Object.clone, so the copy has
        // the exact runtime type CSV52ProtectionCPathData.
        return new CSV52ProtectionCPathData(this);
    }

    protected CSBLOper createBL()
    {
        // Each call returns a new business-logic object; no instance is cached.
        return new CSV52ProtectionCPathBL();
    }
}
