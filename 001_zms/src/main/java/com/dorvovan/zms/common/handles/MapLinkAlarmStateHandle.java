/*
 * Models an alarm-state handle of type "MapLink_AlarmState". Every constructor and clone passes
 * through AlarmStateHandle.
 */
package com.dorvovan.zms.common.handles;

public class MapLinkAlarmStateHandle extends AlarmStateHandle
{
    static final long serialVersionUID = 5886240371029508415L;
    
    /** Creates a new instance of MapLinkAlarmStateHandle */
    public MapLinkAlarmStateHandle()
    {
       // Yields a null owner and 0 for both group and alarm-state id.
       this(null, 0, 0);
    }
    
    public MapLinkAlarmStateHandle(EntityHandle handle, int groupId, int alarmStateId)
    {
       // The owning handle moves from first to last in the superclass argument order.
       super("MapLink_AlarmState", groupId, alarmStateId, handle);
    }
    
    public MapLinkAlarmStateHandle(MapLinkAlarmStateHandle handle)
    {
       super(handle);
    }
    
    public Object clone()
    {
       return new MapLinkAlarmStateHandle(this);
    }
}
