package com.dorvovan.zms.common.handles;

/**
 * This class is the handle for PseudoDevice_AlarmState objects.
 */
public class PseudoDeviceAlarmStateHandle extends AlarmStateHandle
{
    /**
     * Constructs a PseudoDeviceAlarmState handle.
     */
    public PseudoDeviceAlarmStateHandle()
    {
        // The default form has no parent, group 0 and alarm state id 0.
        this(null, 0, 0);
    }

    /**
     * Constructs a PseudoDeviceAlarmState handle.
     * @param parentHandle the parent handle
     * @param group the group id
     * @param alarmStateId the ID of the alarm state
     */
    public PseudoDeviceAlarmStateHandle(EntityHandle parentHandle, int group, int alarmStateId)
    {
        // Only the type name "PseudoDevice_AlarmState" is set here; the id and parent are kept by
        // AlarmStateHandle.
        super("PseudoDevice_AlarmState", group, alarmStateId, parentHandle);
    }

    /**
     * Constructs a PseudoDeviceAlarmState from a PseudoDeviceAlarmState.
     * @param handle a PseudoDeviceAlarmState.
     */
    public PseudoDeviceAlarmStateHandle(PseudoDeviceAlarmStateHandle handle)
    {
        super(handle);
    }

    /**
     * This method returns a new instance of PseudoDeviceAlarmStateHandle represented by this object.
     */
    public Object clone()
    {
        return new PseudoDeviceAlarmStateHandle(this);
    }
}
