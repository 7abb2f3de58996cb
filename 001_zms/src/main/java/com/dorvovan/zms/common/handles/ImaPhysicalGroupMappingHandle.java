/*
 * Identifies an ImaPhysicalGroupMapping entity by group and id under any EntityHandle parent, and
 * converts that identity to and from a Hashtable of typed attributes. appendAttrList writes type,
 * group and id, and extractSelfFromAttrList reads group and id from the
 * "ImaPhysicalGroupMapping_..." keys. The copy constructor is protected, so outside the package
 * and subclasses, clone is the way to copy.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ImaPhysicalGroupMappingHandle extends EntityHandle
{
    static final long serialVersionUID = -2352052706123602037L;

    public ImaPhysicalGroupMappingHandle()
    {
        // Default handle: id 0, group 0, no parent.
        this(0, 0, null);
    }

    public ImaPhysicalGroupMappingHandle(int id, int group, EntityHandle parent)
    {
        // The id comes before the group here: new ImaPhysicalGroupMappingHandle(3, 1, p) gives id
        // 3 in group 1.
        super("ImaPhysicalGroupMapping", group, parent);
        imaMappingId = id;
     }

    protected ImaPhysicalGroupMappingHandle(ImaPhysicalGroupMappingHandle handle)
    {
        super(handle);
        imaMappingId = handle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable ht)
    {
        // A null table is replaced by a new one, which is returned.
        if (ht == null) ht = new Hashtable();

        ZString s = this.getType();
        ht.put(s.getAttrName(), s);
        ZInteger i = this.getGroupId();
        ht.put(i.getAttrName(), i);
        i = this.getImaMappingId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht)
    {
        // A missing key leaves the current group or id unchanged.
        ZInteger i = (ZInteger)ht.get("ImaPhysicalGroupMapping_Group");
        if (i != null) groupId = i.getCurrentValue();
        i = (ZInteger)ht.get("ImaPhysicalGroupMapping_Id");
        if (i != null) imaMappingId = i.getCurrentValue();
    }

    public void setImaMappingId(int id)
    {
        imaMappingId = id;
    }

    public ZInteger getImaMappingId()
    {
        // A fresh ZInteger is built each call, so editing it does not change imaMappingId.
        ZInteger z = new ZInteger("ImaPhysicalGroupMapping_Id");
        z.setCurrentValue(imaMappingId);
        return z;
    }

    public ZAnyType getId()
    {
        return this.getImaMappingId();
    }

    public int getHandleId()
    {
        return imaMappingId;
    }

    public void setHandleId(int id)
    {
        setImaMappingId(id);
    }

    public Object clone()
    {
        return new ImaPhysicalGroupMappingHandle(this);
    }

    private int imaMappingId = 0;
}
