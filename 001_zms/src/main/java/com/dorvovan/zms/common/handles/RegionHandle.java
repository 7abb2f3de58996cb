/*
 * Identifies a region by a group id and a region id, building on EntityHandle. It turns itself
 * into a Hashtable of typed attribute values keyed by attribute name, and reads itself back from
 * one. appendAttrList writes the type, group id and region id into the table.
 * extractSelfFromAttrList reads the "Region_Group" and "Region_Id" entries back. getHandleId,
 * getId and setHandleId all work on the region id, and the copy constructor and clone carry it
 * over.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class RegionHandle extends EntityHandle
{

    /**
     * Default Constructor
     */
    public RegionHandle()
    {
        // Builds a region with group 0, region 0 and no parent.
        this(0, 0, null);
    } // end RegionHandle()

    /**
     * Constructor
     * 
     * @param groupId
     * @param regionId
     * @param parentHandle
     */
    public RegionHandle(int groupId, int regionId, EntityHandle parentHandle)
    {
        super("Region", groupId, parentHandle);

        this.regionId = regionId;
    } // end RegionHandle()

    /**
     * Constructor
     * 
     * @param handle
     */
    public RegionHandle(RegionHandle handle)
    {
        super(handle);

        regionId = handle.getHandleId();
    }

    /**
     * Constructor
     * 
     * @param type
     * @param groupId
     * @param regionId
     * @param parentHandle
     */
    protected RegionHandle(String type, int groupId, int regionId, EntityHandle parentHandle)
    {
        // Lets a subclass pass its own type string in place of "Region" while keeping the same
        // region id handling.
        super(type, groupId, parentHandle);

        this.regionId = regionId;
    }

    protected Hashtable appendAttrList(Hashtable attrList)
    {
        // A null table is replaced by a new one, so callers may pass null and use the returned
        // table. Otherwise the given table is filled in place and returned.
        if (null == attrList)
            attrList = new Hashtable();

        ZString z = getType();
        attrList.put(z.getAttrName(), z);

        ZInteger zInt = getGroupId();
        attrList.put(zInt.getAttrName(), zInt);

        zInt = getRegionId();
        attrList.put(zInt.getAttrName(), zInt);

        return attrList;
    }

    public void extractSelfFromAttrList(Hashtable attrList)
    {
        // Each entry is optional: a missing key leaves the current value, so an empty table
        // changes nothing. An entry that is not a ZInteger makes the cast throw
        // ClassCastException.
        ZInteger zInt = (ZInteger) attrList.get("Region_Group");
        if (null != zInt)
            groupId = zInt.getCurrentValue();

        zInt = (ZInteger) attrList.get("Region_Id");
        if (null != zInt)
            regionId = zInt.getCurrentValue();
    } // end extractSelfFromAttrList()

    /**
     * @return the regionId
     */
    public ZInteger getRegionId()
    {

        // A new ZInteger is built on each call, so changing the returned object does not change
        // this handle's regionId.
        ZInteger zreg = new ZInteger("Region_Id");
        zreg.setCurrentValue(regionId);

        return zreg;
    } // end getRegionId()

    /**
     * @param regionId the regionId to set
     */
    public void setRegionId(int regionId)
    {
        this.regionId = regionId;
    }

    /**
     * @param regionId
     *            The regionId to set
     */
    public void setRegionId(String regionId)
    {
        // Integer.parseInt throws NumberFormatException for text that is not a decimal int, such
        // as "7a", and regionId then keeps its old value.
        this.regionId = Integer.parseInt(regionId);
    } // setRegionId()

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        // With regionId 7 this yields "Region=7"; the group id and parent are left out.
        buf.append("Region=").append(getHandleId());
        return buf.toString();
    }

    public ZAnyType getId()
    {
        return getRegionId();
    }

    public int getHandleId()
    {
        return regionId;
    }

    public void setHandleId(int regionId)
    {
        setRegionId(regionId);
    }

    public Object clone()
    {
        // The copy constructor takes regionId through getHandleId, so the clone keeps the same
        // region id.
        return new RegionHandle(this);
    }

    /**
     * Override standard finalize method.
     * 
     * @throws java.lang.Throwable
     */
    @Override
    public void finalize() throws Throwable
    {
        super.finalize();
    } // end finalize()

    protected int regionId = 0;

    static final long serialVersionUID = -4700095917117467987L;

} // end class RegionHandle
