/*
 * Identifies one IpFilterStmt entity by a group number and an integer statement id, with an
 * IpFilterSpecHandle as parent. appendAttrList writes the type, group and id into a Hashtable as
 * named Z-type values. extractSelfFromAttrList reads group and id back under fixed keys; the id
 * key "IpFilterStmt_Id" is also the name getIpFilterStmtId gives its ZInteger, so the id survives
 * that round trip. getId, getHandleId and setHandleId route the generic handle calls to the
 * statement id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpFilterStmtHandle extends EntityHandle
{

    static final long serialVersionUID = -8042565573336599662L;

    public IpFilterStmtHandle()
    {
        this(0, 0, null);
    }

    public IpFilterStmtHandle(int groupId, int id, IpFilterSpecHandle handle)
    {
        super("IpFilterStmt", groupId, handle);
        ipFilterStmtId = id;
    }

    public IpFilterStmtHandle(IpFilterStmtHandle ipfilterstmthandle)
    {
        super(ipfilterstmthandle);
        ipFilterStmtId = ipfilterstmthandle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable hashtable)
    {
        if (hashtable == null)
            hashtable = new Hashtable();
        ZString zstring = getType();
        hashtable.put(zstring.getAttrName(), zstring);
        ZInteger zinteger = getGroupId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        zinteger = getIpFilterStmtId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        return hashtable;
    }

    public void extractSelfFromAttrList(Hashtable hashtable)
    {
        // A key missing from the table leaves that field unchanged.
        ZInteger zinteger = (ZInteger)hashtable.get("IpFilterStmt_Group");
        if (zinteger != null)
            groupId = zinteger.getCurrentValue();
        zinteger = (ZInteger)hashtable.get("IpFilterStmt_Id");
        if (zinteger != null)
            ipFilterStmtId = zinteger.getCurrentValue();
    }

    public void setIpFilterStmtId(String id)
    {
        // Integer.parseInt throws NumberFormatException on text such as "12a" or on null, and the
        // old id is kept; "42" sets it to 42.
        ipFilterStmtId = Integer.parseInt(id);
    }

    public void setIpFilterStmtId(int id)
    {
        ipFilterStmtId = id;
    }

    public ZInteger getIpFilterStmtId()
    {
        ZInteger zinteger = new ZInteger("IpFilterStmt_Id");
        zinteger.setCurrentValue(ipFilterStmtId);
        return zinteger;
    }

    public ZAnyType getId()
    {
        return getIpFilterStmtId();
    }

    public int getHandleId()
    {
        return ipFilterStmtId;
    }

    public void setHandleId(int id)
    {
        setIpFilterStmtId(id);
    }

    public void setParentHandle(IpFilterSpecHandle ipfilterspechandle)
    {
        super.parent = ipfilterspechandle;
    }

    public Object clone()
    {
        return new IpFilterStmtHandle(this);
    }

    private int ipFilterStmtId = 0;
}
