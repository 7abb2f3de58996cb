/*
 * Identifies one ImaLink under an ImaGroupHandle by group and id, and converts that identity to
 * and from a Hashtable of typed attributes. appendAttrList writes type, group and id under their
 * attribute names. extractSelfFromAttrList reads group and id from "ImaLink_Group" and
 * "ImaLink_Id". getHandleId, setHandleId and getId all work on the single imaLinkId field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ImaLinkHandle extends EntityHandle
{
    static final long serialVersionUID = -4236542359753216445L;


    public ImaLinkHandle()
    {
        this(0, 0, null);
    }

    public ImaLinkHandle(int groupId, int id, ImaGroupHandle parent)
    {
        super("ImaLink", groupId, parent);
        imaLinkId = id;
    }

    public ImaLinkHandle(ImaLinkHandle handle)
    {
        super(handle);
        imaLinkId = handle.getHandleId();
    }

protected Hashtable appendAttrList(Hashtable ht)
{
    // A null table is replaced by a new one, which is then returned.
    if (ht == null) ht = new Hashtable();

    ZString s = this.getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = this.getGroupId();
    ht.put(i.getAttrName(), i);
    i = this.getImaLinkId();
    ht.put(i.getAttrName(), i);
    return ht;
}

public void extractSelfFromAttrList(Hashtable ht)
{
    // A missing key leaves the current group or id unchanged.
    ZInteger i = (ZInteger)ht.get("ImaLink_Group");
    if (i != null) groupId = i.getCurrentValue();
    i = (ZInteger)ht.get("ImaLink_Id");
    if (i != null) imaLinkId = i.getCurrentValue();
}

    public void setImaLinkId(String id)
    {
        // Non-numeric or null text makes Integer.parseInt throw NumberFormatException, leaving the
        // id unchanged.
        imaLinkId = Integer.parseInt(id);
    }

    public void setImaLinkId(int id)
    {
        imaLinkId = id;
    }

    public ZInteger getImaLinkId()
    {
        ZInteger z = new ZInteger("ImaLink_Id");
        z.setCurrentValue(imaLinkId);
        return z;
    }

    public ZAnyType getId()
    {
        return this.getImaLinkId();
    }

    public int getHandleId()
    {
        return imaLinkId;
    }

    public void setHandleId(int id)
    {
        setImaLinkId(id);
    }

    public void setParentHandle(ImaGroupHandle handle)
    {
        // Only replaces the parent; unlike ImaGroupHandle, it does not call setLevel.
        parent = handle;
    }

    public Object clone()
    {
        return new ImaLinkHandle(this);
    }

    private int imaLinkId = 0;
}
