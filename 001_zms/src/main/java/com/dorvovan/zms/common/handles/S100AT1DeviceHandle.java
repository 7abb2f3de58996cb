package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSS100AT1DeviceData;

/**
 * <B>S100AT1DeviceHandle</B> is the handle for an S100AT1 device; its data class is
 * <code>CSS100AT1DeviceData</code>.
 */
public class S100AT1DeviceHandle extends S100ADeviceHandle
{
    /**
     * Default Constructor
     */
    public S100AT1DeviceHandle()
    {
        // The default form has no region parent and zero ids.
        this(null, 0, 0);
    } // end S100AT1DeviceHandle()

    /**
     * Constructor
     *
     * @param parentHandle
     * @param groupId
     * @param s100AT1DeviceId
     */
    public S100AT1DeviceHandle(final RegionHandle parentHandle,
            final int groupId,
            final int s100AT1DeviceId)
    {
        // Registers the type "S100AT1_Device".
        super("S100AT1_Device", groupId, s100AT1DeviceId, parentHandle);
    } // end S100AT1DeviceHandle()

    /**
     * Constructor
     *
     * @param handle
     */
    public S100AT1DeviceHandle(final S100AT1DeviceHandle handle)
    {
        super(handle);
    } // end S100AT1DeviceHandle()

    public Object clone()
    {
        return new S100AT1DeviceHandle(this);
    } // end clone()

    /**
     * @param parentHandle
     *            the parentHandle to set
     */
    public void setParentHandle(final RegionHandle parentHandle)
    {
        // Assigns the region parent without updating any level.
        parent = parentHandle;
    } // end setParentHandle()

    /**
     * Builds a new data object tied to this handle on each call.
     */
    public CSDeviceData createData()
    {
        return new CSS100AT1DeviceData(this);
    }

    static final long serialVersionUID = -7230543756885262433L;
} // end class S100AT1DeviceHandle
