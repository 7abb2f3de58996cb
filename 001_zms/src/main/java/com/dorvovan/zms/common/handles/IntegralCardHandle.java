/*
 * Abstract base for card handles whose parent is a shelf. Subclasses pass their own type string to
 * the protected constructor, and setParentHandle replaces the parent and then calls setLevel with
 * it.
 */
package com.dorvovan.zms.common.handles;

public abstract class IntegralCardHandle extends CardHandle
{
    static final long serialVersionUID = 9136914664326225975L;

    protected IntegralCardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
        super(type, groupId, cardId, parent);
    }

    public IntegralCardHandle(IntegralCardHandle handle)
    {
        super(handle);
    }

    public void setParentHandle(ShelfHandle handle)
    {
        parent = handle;
        setLevel(parent);
    }
}
