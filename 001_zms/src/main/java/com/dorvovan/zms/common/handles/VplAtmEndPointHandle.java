/*
 * Identifies an ATM end point under an ATMLogicalHandle parent by passing the type string
 * "Vpl_AtmEndPoint", group and id to AtmEndPointHandle; clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class VplAtmEndPointHandle
    extends AtmEndPointHandle
{
    public VplAtmEndPointHandle()
    {
        this(null, 0, 0);
    }

    public VplAtmEndPointHandle(ATMLogicalHandle parent, int group, int id)
    {
        super("Vpl_AtmEndPoint", group, id, parent);
    }

    public VplAtmEndPointHandle(VplAtmEndPointHandle handle)
    {
        super(handle);
    }

    /**
     * The parent is assigned first, so setLevel receives the new handle.
     */
    public void setParentHandle(ATMLogicalHandle handle)
    {
        parent = handle;
        setLevel(parent);
    }

    public Object clone()
    {
        return new VplAtmEndPointHandle(this);
    }

    static final long serialVersionUID = 6868838857005641572L;
}
