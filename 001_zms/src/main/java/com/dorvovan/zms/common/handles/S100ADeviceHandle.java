package com.dorvovan.zms.common.handles;

/**
 * <B>S100ADeviceHandle</B> is the abstract ancestor to all S100A device handles. It associates a specific ONSM
 * type with a specific data class instance.
 */
public abstract class S100ADeviceHandle extends DeviceHandle
{

    /**
     * Constructor
     * 
     * @param type -
     *            The ONSM type represented
     * @param groupId The MO's group Id
     * @param deviceId
     * @param parentHandle
     */
    protected S100ADeviceHandle(String type, int groupId, int deviceId, RegionHandle parentHandle)
    {
        // Passes the region parent on to the device handle; subclasses supply the type string.
        super(type, groupId, deviceId, parentHandle);
    } // end S100ADeviceHandle(String,int,int,RegionHandle)

    /**
     * Copy constructor for subclasses, copying the state held by the device handle.
     */
    public S100ADeviceHandle(S100ADeviceHandle device)
    {
        super(device);
    }

    /**
     * This method sets the parent handle
     * 
     * @param aHandle
     */
    public void setParentHandle(RegionHandle aHandle)
    {
        // Assigns the parent only, with no level update.
        this.parent = aHandle;
        return;
    }

    static final long serialVersionUID = 5201823513879013238L;
} // end class S100ADeviceHandle
