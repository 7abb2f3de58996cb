/*
 * Models an alarm-clear handle of type "MapLink_AlarmClear". Every constructor and clone passes
 * through AlarmClearHandle.
 */
package com.dorvovan.zms.common.handles;

public class MapLinkAlarmClearHandle extends AlarmClearHandle
{
   static final long serialVersionUID = -2798654426895343288L;
   
   /** Creates a new instance of MapLinkAlarmClearHandle */
   public MapLinkAlarmClearHandle()
   {
      // Yields a null owner and 0 for both group and event id.
      this(null, 0, 0);
   }
   
   public MapLinkAlarmClearHandle(EntityHandle handle, int groupId, int eventId)
   {
      // The owner is first here but last in the superclass call.
      super("MapLink_AlarmClear", groupId, eventId, handle);
   }
   
   public MapLinkAlarmClearHandle(MapLinkAlarmClearHandle handle)
   {
      super(handle);
   }
   
   public Object clone()
   {
      return new MapLinkAlarmClearHandle(this);
   }
}
