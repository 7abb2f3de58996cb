/*
 * Identifies an InterfaceTypeExtPseudo entity by group and id, and converts it to and from an
 * attribute Hashtable with its own type and "InterfaceTypeExtPseudo_..." keys. It overrides every
 * method that touches the id, so inherited code that calls getPseudoId, getHandleId or setPseudoId
 * reaches this class's field through dynamic dispatch.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class InterfaceTypeExtPseudoHandle extends InterfacePseudoHandle
{
    static final long serialVersionUID = 2424657304604110740L;

	public InterfaceTypeExtPseudoHandle()
    {
        this(0, 0, null);
    }

    public InterfaceTypeExtPseudoHandle(int groupId, int id, EntityHandle parent)
    {
        // The superclass constructor used here leaves the superclass id at 0; the id is stored in
        // this class's own field.
        super("InterfaceTypeExtPseudo", groupId, parent);
        pseudoId = id;
    }

    public InterfaceTypeExtPseudoHandle(InterfaceTypeExtPseudoHandle handle)
    {
        super(handle);
        // super(handle) has already read handle.getHandleId() through this class's override; this
        // line sets the subclass field.
        pseudoId = handle.getHandleId();
    }

protected Hashtable appendAttrList(Hashtable ht)
{
    // A null table is replaced by a new one, which is returned.
    if (ht == null) ht = new Hashtable();

    ZString s = this.getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = this.getGroupId();
    ht.put(i.getAttrName(), i);
    i = this.getPseudoId();
    ht.put(i.getAttrName(), i);
    return ht;
}

public void extractSelfFromAttrList(Hashtable ht)
{
    // A missing key leaves the current group or id unchanged.
    ZInteger i = (ZInteger)ht.get("InterfaceTypeExtPseudo_Group");
    if (i != null) groupId = i.getCurrentValue();
    i = (ZInteger)ht.get("InterfaceTypeExtPseudo_Id");
    if (i != null) pseudoId = i.getCurrentValue();
}

    public void setPseudoId(int id)
    {
        pseudoId = id;
    }

    public ZInteger getPseudoId()
    {
        // A new ZInteger is built each call, so editing it does not change pseudoId.
        ZInteger z = new ZInteger("InterfaceTypeExtPseudo_Id");
        z.setCurrentValue(pseudoId);
        return z;
    }

	public ZAnyType getId()
	{
		return this.getPseudoId();
	}

	public int getHandleId()
	{
		return pseudoId;
	}

    public void setHandleId(int id)
    {
        this.setPseudoId(id);
    }

    public Object clone()
    {
        return new InterfaceTypeExtPseudoHandle(this);
    }

    private int pseudoId = 0;
}
