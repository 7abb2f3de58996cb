/*
 * Models an alarm-event handle of type "MapLink_AlarmEvent". Every constructor and clone passes
 * through AlarmEventHandle.
 */
package com.dorvovan.zms.common.handles;

public class MapLinkAlarmEventHandle extends AlarmEventHandle
{
    static final long serialVersionUID = 8152441211821541306L;
   
    /** Creates a new instance of MapLinkAlarmEventHandle */
    public MapLinkAlarmEventHandle()
    {
       // Yields a null owner and 0 for both group and event id.
       this(null, 0, 0);
    }
   
    public MapLinkAlarmEventHandle(EntityHandle handle, int groupId, int eventId)
    {
       // The owning handle moves from first to last for the superclass.
       super("MapLink_AlarmEvent", groupId, eventId, handle);
    }
    
    public MapLinkAlarmEventHandle(MapLinkAlarmEventHandle handle)
    {
       super(handle);
    }
   
    public Object clone()
    {
       return new MapLinkAlarmEventHandle(this);
    }
}
