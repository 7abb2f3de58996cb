package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle for an RPR topology image entry, carrying a MAC address besides the id.
 */
public class RprTopoImageHandle extends EntityHandle
{

    /**
     * Default Constructor
     */
    public RprTopoImageHandle()
    {
        this(0, 0, null);
    }

    /**
     * Constructor
     * 
     * @param groupId
     * @param rprTopoImageId
     * @param parentHandle
     */
    public RprTopoImageHandle(int groupId, int rprTopoImageId, EtherPhysicalHandle parentHandle)
    {
        super("RprTopoImage", groupId, parentHandle);

        this.rprTopoImageId = rprTopoImageId;
        // Starts with an empty address object so getMacAddress does not return null after
        // construction.
        rprTopoImageMacAddress = new ZPhysAddress("rprTopoImageMacAddress");
    }

    /**
     * Constructor
     * 
     * @param handle
     */
    public RprTopoImageHandle(RprTopoImageHandle handle)
    {
        super(handle);

        this.rprTopoImageId = handle.getHandleId();
        // Shares the source's address object, so changing it through one handle is visible through
        // the other.
        rprTopoImageMacAddress = handle.getMacAddress();
    }

    protected Hashtable appendAttrList(Hashtable attrList)
    {
        if (null == attrList)
            attrList = new Hashtable();

        ZString z = getType();
        attrList.put(z.getAttrName(), z);

        ZInteger zInt = getGroupId();
        attrList.put(zInt.getAttrName(), zInt);

        zInt = getRprTopoImageId();
        attrList.put(zInt.getAttrName(), zInt);

        // Uses the fixed key "rprTopoImageMacAddress" rather than a key taken from the address's
        // attribute name.
        attrList.put("rprTopoImageMacAddress", getMacAddress());

        return attrList;
    }

    public void extractSelfFromAttrList(Hashtable attrList)
    {
        ZInteger zInt = (ZInteger) attrList.get("RprTopoImage_Group");
        if (null != zInt)
            groupId = zInt.getCurrentValue();

        zInt = (ZInteger) attrList.get("RprTopoImage_Id");
        if (null != zInt)
            rprTopoImageId = zInt.getCurrentValue();

        // Like the id fields, a missing entry keeps the old address.
        ZPhysAddress macAddr = (ZPhysAddress) attrList.get("rprTopoImageMacAddress");
        if (null != macAddr)
            rprTopoImageMacAddress = macAddr;

    } // end extractSelfFromAttrList()

    /**
     * @param rprTopoImageId
     *            the rprTopoImageId to set
     */
    public void setRprTopoImageId(String rprTopoImageId)
    {
        // Throws NumberFormatException on text that is not an integer.
        this.rprTopoImageId = Integer.parseInt(rprTopoImageId);
    } // end setRprTopoImageId()

    /**
     * @param rprTopoImageId
     *            the rprTopoImageId to set
     */
    public void setRprTopoImageId(int rprTopoImageId)
    {
        this.rprTopoImageId = rprTopoImageId;
    } // end setRprTopoImageId()

    /**
     * @return the rprTopoImageId
     */
    public ZInteger getRprTopoImageId()
    {
        ZInteger z = new ZInteger("RprTopoImage_Id");
        z.setCurrentValue(rprTopoImageId);

        return z;
    } // end getRprTopoImageId()

    public ZAnyType getId()
    {
        return getRprTopoImageId();
    }

    public ZPhysAddress getMacAddress()
    {
        return rprTopoImageMacAddress;
    }

    public void setMacAddress(ZPhysAddress macAddr)
    {
        rprTopoImageMacAddress = macAddr;
    }

    public int getHandleId()
    {
        return rprTopoImageId;
    }

    public void setHandleId(int rprTopoImageId)
    {
        setRprTopoImageId(rprTopoImageId);
    }

    public void setParentHandle(EtherPhysicalHandle parentHandle)
    {
        parent = parentHandle;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());

        // Guards against the null address that setMacAddress can leave behind.
        if (null != rprTopoImageMacAddress)
        {
            buf.append(", PSRprConstants.TOPO_IMAGE_MAC_ADDRESS: ").append(rprTopoImageMacAddress.getCurrentValueAsString());
        }

        return buf.toString();
    }

    /**
     * Provides a copy of this object; the MAC address is shared with the original.
     * 
     * @return A copy of this object
     */
    public Object clone()
    {
        return new RprTopoImageHandle(this);
    }

    private int rprTopoImageId = 0;

    private ZPhysAddress rprTopoImageMacAddress;

} // end class RprTopoImageHandle
