/*
 * Identifies an IfXtranslate entity by type, group and id under a physical or device parent, and
 * converts that identity to and from a Hashtable of typed attributes. The protected four-argument
 * constructor does the setup, and the other constructors route through it. Two of them fix the
 * type to "IfXtranslate", while the type-taking public form starts the id at 0. Group and id are
 * read back only from the fixed "IfXtranslate_Group" and "IfXtranslate_Id" keys.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IfXtranslateHandle extends EntityHandle
{

    static final long serialVersionUID = -6503993512574478024L;

    protected IfXtranslateHandle(String type, int groupId, int id, EntityHandle parent)
    {
        super(type, groupId, parent);
        interfaceId = id;
    }

    public IfXtranslateHandle(String type, int groupId, EntityHandle handle)
    {
        // The id starts at 0 until setHandleId or setInterfaceId changes it.
        this(type, groupId, 0, handle);
    }

    public IfXtranslateHandle(PhysicalHandle parent, int group, int id)
    {
        this("IfXtranslate", group, id, parent);
    }

    public IfXtranslateHandle(DeviceHandle parent, int group, int id)
    {
        this("IfXtranslate", group, id, parent);
    }

    protected IfXtranslateHandle(IfXtranslateHandle handle)
    {
        super(handle);
        interfaceId = handle.getHandleId();
        // setLevel is given the parent field only after the superclass copy constructor has run.
        setLevel(parent);
    }

    public Object clone()
    {
        return new IfXtranslateHandle(this);
    }

    /**
     * Adds the type, group and id attributes of this handle.
     * 
     * @param ht - the table to add to; a new one is created if null
     * @return ht
     */
    protected Hashtable appendAttrList(Hashtable ht)
    {
        // A null table is replaced by a new one; Hashtable.put overwrites any entry already under
        // the same attribute name.
        if (ht == null) ht = new Hashtable();

        ZString s = this.getType();
        ht.put(s.getAttrName(), s);
        ZInteger i = this.getGroupId();
        ht.put(i.getAttrName(), i);
        i = this.getInterfaceId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht)
    {
        // A missing key leaves the current group or id unchanged; a value that is not a ZInteger
        // fails the cast.
        ZInteger i = (ZInteger) ht.get("IfXtranslate_Group");
        if (i != null) groupId = i.getCurrentValue();
        i = (ZInteger) ht.get("IfXtranslate_Id");
        if (i != null) interfaceId = i.getCurrentValue();
    }

    public ZInteger getInterfaceId()
    {
        // A fresh ZInteger is built each call, so edits to it do not reach interfaceId.
        ZInteger z = new ZInteger("IfXtranslate_Id");
        z.setCurrentValue(interfaceId);
        return z;
    }

    public void setInterfaceId(int id)
    {
        interfaceId = id;
    }

    public ZAnyType getId()
    {
        return this.getInterfaceId();
    }

    public int getHandleId()
    {
        return interfaceId;
    }

    public void setHandleId(int id)
    {
        this.setInterfaceId(id);
    }

    /**
     * Protected, so subclasses can read and write the id directly without the setters.
     */
    protected int interfaceId = 0;
}
