package com.dorvovan.zms.common.handles;

/**
 * This class is the handle for PseudoDevice_AlarmEvent objects.
 */
public class PseudoDeviceAlarmEventHandle extends AlarmEventHandle
{
    /**
     * Constructs a PseudoDeviceAlarmEvent handle.
     */
    public PseudoDeviceAlarmEventHandle()
    {
        // The default form has no parent, group 0 and alarm event id 0.
        this(null, 0, 0);
    }

    /**
     * Constructs a PseudoDeviceAlarmEvent handle.
     * @param parentHandle the parent handle
     * @param group the group id
     * @param alarmEventId the ID of the alarm event
     */
    public PseudoDeviceAlarmEventHandle(EntityHandle parentHandle, int group, int alarmEventId)
    {
        // Only the type name "PseudoDevice_AlarmEvent" is set here; the id and parent are kept by
        // AlarmEventHandle.
        super("PseudoDevice_AlarmEvent", group, alarmEventId, parentHandle);
    }

    /**
     * Constructs a PseudoDeviceAlarmEventHandle from a PseudoDeviceAlarmEventHandle.
     * @param handle a PseudoDeviceAlarmEventHandle.
     */
    public PseudoDeviceAlarmEventHandle(PseudoDeviceAlarmEventHandle handle)
    {
        super(handle);
    }

    /**
     * This method returns a new instance of PseudoDeviceAlarmEventHandle represented by this object.
     */
    public Object clone()
    {
        return new PseudoDeviceAlarmEventHandle(this);
    }
}
