package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSS100AE1DeviceData;

/**
 * <B>S100AE1DeviceHandle</B> is the handle for an S100AE1 device; its data class is
 * <code>CSS100AE1DeviceData</code>.
 */
public class S100AE1DeviceHandle extends S100ADeviceHandle
{
    /**
     * Default Constructor
     */
    public S100AE1DeviceHandle()
    {
        // The default form has no region parent and zero ids.
        this(null, 0, 0);
    } // end S100AE1DeviceHandle()

    /**
     * Constructor
     * 
     * @param parentHandle
     * @param groupId
     * @param s100E1DeviceId
     */
    public S100AE1DeviceHandle(final RegionHandle parentHandle, final int groupId,
            final int s100E1DeviceId)
    {
        // Registers the type "S100AE1_Device" for this device.
        super("S100AE1_Device", groupId, s100E1DeviceId, parentHandle);
    } // end S100AE1DeviceHandle()

    /**
     * Constructor
     * 
     * @param handle
     */
    public S100AE1DeviceHandle(final S100AE1DeviceHandle handle)
    {
        super(handle);
    } // end S100AE1DeviceHandle()

    public Object clone()
    {
        return new S100AE1DeviceHandle(this);
    } // end clone()

    /**
     * @param parentHandle
     *            the parentHandle to set
     */
    public void setParentHandle(final RegionHandle parentHandle)
    {
        // Sets the region parent without recomputing any level.
        parent = parentHandle;
    } // end setParentHandle()

    /**
     * Builds the data object bound to this handle, so each call returns a new instance.
     */
    public CSDeviceData createData()
    {
        return new CSS100AE1DeviceData(this);
    }

    static final long serialVersionUID = 6314057895758186215L;

} // end class S100AE1DeviceHandle
