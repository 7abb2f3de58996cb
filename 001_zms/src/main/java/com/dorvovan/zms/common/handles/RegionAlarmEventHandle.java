/*
 * An alarm event handle of type "Region_AlarmEvent". The no-argument form uses a null entity with
 * group and id 0. clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class RegionAlarmEventHandle extends AlarmEventHandle
{

    public RegionAlarmEventHandle()
    {
        this(null, 0, 0);
    }

    public RegionAlarmEventHandle(EntityHandle eh, int group, int id)
    {
        super("Region_AlarmEvent", group, id, eh);
    }

    public RegionAlarmEventHandle(RegionAlarmEventHandle eh)
    {
        super(eh);
    }
    
    static final long serialVersionUID = 8598891494178192844L;

    public Object clone()
    {
        return new RegionAlarmEventHandle(this);
    }

}
