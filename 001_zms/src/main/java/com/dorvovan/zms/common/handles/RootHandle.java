package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle for the root of the hierarchy.
 */
public class RootHandle extends EntityHandle
{

    /**
     * Default Constructor
     */
    public RootHandle()
    {
        this(0, 0, null);
    } // end RootHandle()

    /**
     * Constructor
     * 
     * @param groupId
     * @param rootId
     * @param parentHandle
     */
    public RootHandle(int groupId, int rootId, EntityHandle parentHandle)
    {
        super("Root", groupId, parentHandle);

        this.rootId = rootId;
    } // end RootHandle()

    /**
     * Constructor
     * 
     * @param handle
     */
    public RootHandle(RootHandle handle)
    {
        super(handle);

        // Takes the root id through getHandleId.
        this.rootId = handle.getHandleId();
    }

    /**
     * Adds the type, group id and root id, creating the table when null.
     */
    protected Hashtable appendAttrList(Hashtable attrList)
    {
        if (null == attrList)
            attrList = new Hashtable();

        ZString z = getType();
        attrList.put(z.getAttrName(), z);

        ZInteger zInt = getGroupId();
        attrList.put(zInt.getAttrName(), zInt);

        zInt = getRootId();
        attrList.put(zInt.getAttrName(), zInt);

        return attrList;
    }

    /**
     * Missing "Root_Group" or "Root_Id" entries leave the fields unchanged.
     */
    public void extractSelfFromAttrList(Hashtable attrList)
    {
        ZInteger zInt = (ZInteger) attrList.get("Root_Group");
        if (null != zInt)
            groupId = zInt.getCurrentValue();

        zInt = (ZInteger) attrList.get("Root_Id");
        if (null != zInt)
            rootId = zInt.getCurrentValue();
    } // end extractSelfFromAttrList()

    /**
     * @return the rootId
     */
    public ZInteger getRootId()
    {
        ZInteger z = new ZInteger("Root_Id");
        z.setCurrentValue(rootId);

        return z;
    } // end getRootId()

    /**
     * @param rootId
     *            The rootId to set
     */
    public void setRootId(int rootId)
    {
        this.rootId = rootId;
    } // end setRootId()

    /**
     * @param rootId
     *            The rootId to set
     */
    public void setRootId(String rootId)
    {
        // Throws NumberFormatException when the text is not an integer.
        this.rootId = Integer.parseInt(rootId);

    } // end setRootId()

    public String toString()
    {
        // Always empty, so a root adds no text when it is printed.
        return "";
    }

    public ZAnyType getId()
    {
        return getRootId();
    }

    public int getHandleId()
    {
        return rootId;
    }

    public void setHandleId(int rootId)
    {
        setRootId(rootId);
    }

    /**
     * Any two RootHandle instances are equal whatever their group or root ids, because the ids are
     * never compared.
     */
    public boolean equals(Object passedHandle)
    {
        // Also false for null, since instanceof is false on null.
        if (!(passedHandle instanceof RootHandle))
            return false;

        return true;
    } // end of equals(Object)

    /**
     * Provides a copy of this object.
     * 
     * @return A copy of this object
     */
    public Object clone()
    {
        return new RootHandle(this);
    }

    private int rootId = 0;

    static final long serialVersionUID = -3474797697702574093L;

} // end class RootHandle
