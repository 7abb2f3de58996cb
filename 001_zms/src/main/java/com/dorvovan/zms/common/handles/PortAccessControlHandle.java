/*
 * Identifies a port access control entity under a device by a group and an integer id, and
 * converts that pair to and from a Hashtable of named attribute values. appendAttrList writes the
 * type, group and id entries, and extractSelfFromAttrList reads the group and id back by fixed key
 * names. The copy constructor and clone carry the id over through getHandleId, and setHandleId
 * routes through setPortAccessControlId, so the int field is the only id state this class holds.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PortAccessControlHandle extends EntityHandle
{
    // Constructors
    public PortAccessControlHandle()
    {
        // Defaults give no parent, group 0 and id 0.
        this(null, 0, 0);
    }

    public PortAccessControlHandle(DeviceHandle parentHandle, int group, int handleId)
    {
        super("PortAccessControl", group, parentHandle);

        this.portAccessControlId = handleId;
    }

    protected PortAccessControlHandle(PortAccessControlHandle handle)
    {
        super(handle);
        this.portAccessControlId = handle.getHandleId();
    }

    // Appends all attributes of the class to the hashtable
    protected Hashtable appendAttrList(Hashtable ht)
    {
        // A null table is replaced by a new one, so a caller may start a list here; otherwise
        // entries are added to, or overwrite, the caller's own table.
        if (ht == null)
            ht = new Hashtable();

        ZString attr = getType();
        ht.put(attr.getAttrName(), attr);

        ZInteger pd = getGroupId();
        ht.put(pd.getAttrName(), pd);

        pd = getPortAccessControlId();
        ht.put(pd.getAttrName(), pd);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable attrList)
    {
        // The table must not be null; a missing key leaves the current value unchanged, and a
        // value that is not a ZInteger throws ClassCastException.
        ZInteger attr = (ZInteger)attrList.get("PortAccessControl_Group");

        if (attr != null)
            groupId = attr.getCurrentValue();

        attr = (ZInteger)attrList.get("PortAccessControl_Id");

        if (attr != null)
            this.portAccessControlId = attr.getCurrentValue();
    }

    // Set the portAccessControlId field of the class
    public void setPortAccessControlId(int portAccessControlId)
    {
        this.portAccessControlId = portAccessControlId;
    }

    //Sets the parentHandle of the class
    public void setParentHandle(DeviceHandle parentHandle)
    {
        parent = parentHandle;
    }

    // Get the portAccessControlId field of the class
    public ZInteger getPortAccessControlId()
    {
        // Each call builds a new ZInteger, so changing the returned object does not change this
        // handle.
        ZInteger portAccessControlZAnyType = new ZInteger("PortAccessControl_Id");
        portAccessControlZAnyType.setCurrentValue(this.portAccessControlId);

        return portAccessControlZAnyType;
    }

    public ZAnyType getId()
    {
        return getPortAccessControlId();
    }

    public int getHandleId()
    {
        return this.portAccessControlId;
    }

    public void setHandleId(int handleId)
    {
        setPortAccessControlId(handleId);
    }

    public Object clone()
    {
        return new PortAccessControlHandle(this);
    }

    private int portAccessControlId = 0;
    static final long serialVersionUID = 1128630685392211771L;
}
