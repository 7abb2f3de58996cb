/*
 * An alarm clear handle of type "Region_AlarmClear". The no-argument form uses a null entity with
 * group and id 0. clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class RegionAlarmClearHandle extends AlarmClearHandle {

    public RegionAlarmClearHandle()
    {
        this(null, 0, 0);
    }

    public RegionAlarmClearHandle(EntityHandle eh, int group, int id)
    {
        super("Region_AlarmClear", group, id, eh);
    }

    public RegionAlarmClearHandle(RegionAlarmClearHandle eh)
    {
        super(eh);
    }
    
    static final long serialVersionUID = 8698412384578486550L;

    public Object clone()
    {
        return new RegionAlarmClearHandle(this);
    }

}
