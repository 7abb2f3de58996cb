/*
 * Identifies an ImaGroup under a card by group and id; id and attribute handling are inherited
 * from VirtualPhysicalHandle.
 */
package com.dorvovan.zms.common.handles;

public class ImaGroupHandle extends VirtualPhysicalHandle
{
    static final long serialVersionUID = -4236542359753216445L;

    public ImaGroupHandle()
    {
        this(0, 0, null);
    }

    public ImaGroupHandle(int groupId, int id, CardHandle parent)
    {
        super("ImaGroup", groupId, id, parent);
    }

    public ImaGroupHandle(ImaGroupHandle handle)
    {
        super(handle);
    }

    public void setParentHandle(CardHandle handle)
    {
        // setLevel runs after the parent is replaced, so it is given the new card.
        parent = handle;
        setLevel(parent);
    }

    public Object clone()
    {
        return new ImaGroupHandle(this);
    }
}
