/*
 * Alarm-clear handle typed "Pvc_AlarmClear"; the constructors and clone hand everything to
 * AlarmClearHandle, and the no-argument form uses no parent, group 0 and id 0.
 */
package com.dorvovan.zms.common.handles;

public class PvcAlarmClearHandle extends AlarmClearHandle
{

    public PvcAlarmClearHandle()
    {
        this(null, 0, 0);
    }

    public PvcAlarmClearHandle(EntityHandle parentHandle, int group, int alarmClearId)
    {
        super("Pvc_AlarmClear", group, alarmClearId, parentHandle);

    }

    public PvcAlarmClearHandle(PvcAlarmClearHandle handle)
    {
        super(handle);

    }

    public Object clone()
    {
        return new PvcAlarmClearHandle(this);
    }

    static final long serialVersionUID = 3875670192339815712L;
}
