/*
 * Identifies an IpRip2Global entity by group and integer id, parented by an IpRoutingDomainHandle.
 * Its attribute-table methods write type, group and id as named Z-type values. They read group and
 * id back from "IpRip2Global_Group" and "IpRip2Global_Id"; the latter is the name
 * getIpRip2GlobalId attaches to its ZInteger, so an appended id reads back unchanged. The generic
 * id methods getId, getHandleId and setHandleId all go to that one field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpRip2GlobalHandle extends EntityHandle
{

    public IpRip2GlobalHandle()
    {
        this(0, 0, null);
    }

    public IpRip2GlobalHandle(int group, int id, IpRoutingDomainHandle iproutingdomainhandle)
    {
        super("IpRip2Global", group, iproutingdomainhandle);
        ipRip2GlobalId = id;
    }

    public IpRip2GlobalHandle(IpRip2GlobalHandle ipglobalhandle)
    {
        super(ipglobalhandle);
        ipRip2GlobalId = ipglobalhandle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable hashtable)
    {
        if (hashtable == null)
            hashtable = new Hashtable();
        ZString zstring = getType();
        hashtable.put(zstring.getAttrName(), zstring);
        ZInteger zinteger = getGroupId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        zinteger = getIpRip2GlobalId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        return hashtable;
    }

    public void extractSelfFromAttrList(Hashtable hashtable)
    {
        // A missing key leaves its field as it was; a value under the key that is not a ZInteger
        // throws ClassCastException.
        ZInteger zinteger = (ZInteger)hashtable.get("IpRip2Global_Group");
        if (zinteger != null)
            groupId = zinteger.getCurrentValue();
        zinteger = (ZInteger)hashtable.get("IpRip2Global_Id");
        if (zinteger != null)
            ipRip2GlobalId = zinteger.getCurrentValue();
    }

    public void setIpRip2GlobalId(String id)
    {
        // Integer.parseInt turns "7" into 7 and throws NumberFormatException for null or
        // non-numeric text, leaving the id unchanged.
        ipRip2GlobalId = Integer.parseInt(id);
    }

    public void setIpRip2GlobalId(int id)
    {
        ipRip2GlobalId = id;
    }

    public ZInteger getIpRip2GlobalId()
    {
        ZInteger zinteger = new ZInteger("IpRip2Global_Id");
        zinteger.setCurrentValue(ipRip2GlobalId);
        return zinteger;
    }

    public ZAnyType getId()
    {
        return getIpRip2GlobalId();
    }

    public int getHandleId()
    {
        return ipRip2GlobalId;
    }

    public void setHandleId(int id)
    {
        setIpRip2GlobalId(id);
    }

    public void setParentHandle(IpRoutingDomainHandle iproutingdomainhandle)
    {
        super.parent = iproutingdomainhandle;
    }

    public Object clone()
    {
        return new IpRip2GlobalHandle(this);
    }

    /**
     * Zero until set by the constructor, a setter or extractSelfFromAttrList.
     */
    private int ipRip2GlobalId = 0;
    static final long serialVersionUID = 4485707623518092761L;
}
