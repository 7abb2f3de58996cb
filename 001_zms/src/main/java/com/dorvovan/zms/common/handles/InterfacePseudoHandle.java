/*
 * Identifies an InterfacePseudo entity by group and id under any EntityHandle, and converts that
 * identity to and from a Hashtable of typed attributes. appendAttrList gets the id through
 * getPseudoId, and getId, getHandleId and setHandleId go through the accessors, so a subclass that
 * overrides them changes what these methods see.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class InterfacePseudoHandle extends EntityHandle
{
    static final long serialVersionUID = 7351494215833720956L;

    public InterfacePseudoHandle()
    {
        this(0, 0, null);
    }

    public InterfacePseudoHandle(int groupId, int id, EntityHandle parent)
    {
        super("InterfacePseudo", groupId, parent);
        pseudoId = id;
    }
    
    /**
     * Leaves pseudoId at 0 and lets a subclass pass its own type string, as
     * InterfaceTypeExtPseudoHandle does.
     */
    public InterfacePseudoHandle(String type, int groupId, EntityHandle handle)
    {
        super(type, groupId, handle);
    }
	
    public InterfacePseudoHandle(InterfacePseudoHandle handle)
    {
        super(handle);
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
    ZInteger i = (ZInteger)ht.get("InterfacePseudo_Group");
    if (i != null) groupId = i.getCurrentValue();
    i = (ZInteger)ht.get("InterfacePseudo_Id");
    if (i != null) pseudoId = i.getCurrentValue();
}

    public void setPseudoId(int id)
    {
        pseudoId = id;
    }

    public ZInteger getPseudoId()
    {
        // A fresh ZInteger is built each call, so editing it does not change pseudoId.
        ZInteger z = new ZInteger("InterfacePseudo_Id");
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
        return new InterfacePseudoHandle(this);
    }

    /**
     * Private, so a subclass cannot reach it; InterfaceTypeExtPseudoHandle declares its own field
     * and overrides the accessors that use it.
     */
    private int pseudoId = 0;
}
