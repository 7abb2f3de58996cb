/*
 * An alarm state handle of type "Region_AlarmState". The no-argument form uses a null entity with
 * group and id 0. clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class RegionAlarmStateHandle extends AlarmStateHandle
{

    public RegionAlarmStateHandle()
    {
        this(null, 0, 0);
    }

    public RegionAlarmStateHandle(EntityHandle eh, int group, int alarmStateId)
    {
        super("Region_AlarmState", group, alarmStateId, eh);
    }

    public RegionAlarmStateHandle(RegionAlarmStateHandle eh)
    {
        super(eh);
    }
    
    static final long serialVersionUID = -2561585372383361789L;

    public Object clone()
    {
        return new RegionAlarmStateHandle(this);
    }

}
