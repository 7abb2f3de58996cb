/*
 * Logical handle typed "Ppp_Logical" directly beneath a device.
 */
package com.dorvovan.zms.common.handles;

// This class contains the Handle for a PPP logical entity
public class PppLogicalHandle extends LogicalHandle
{
    // Constructors
    public PppLogicalHandle()
    {
        this(null, 0, 0);
    }

    public PppLogicalHandle(DeviceHandle deviceHandle, int group, int id)
    {
        super("Ppp_Logical", group, id, deviceHandle);
        // Called after the superclass constructor so the level follows the device passed in;
        // setParentHandle repeats this assign-then-setLevel order when the parent changes.
        setLevel(deviceHandle);
    }

    public PppLogicalHandle(PppLogicalHandle handle)
    {
        super(handle);
    }

    public void setParentHandle(DeviceHandle parentHandle)
    {
        this.parent = parentHandle;
        setLevel(this.parent);
    }

    public Object clone()
    {
        return new PppLogicalHandle(this);
    }

    static final long serialVersionUID = 1518260465164160459L;
}
