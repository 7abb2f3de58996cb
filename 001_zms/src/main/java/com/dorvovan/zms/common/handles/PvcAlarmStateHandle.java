/*
 * An alarm state handle whose type name is "Pvc_AlarmState". The no-argument form uses a null
 * parent entity with group 0 and id 0. clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class PvcAlarmStateHandle extends AlarmStateHandle {

	
    public PvcAlarmStateHandle()
    {
        this(null, 0, 0);
    }

    public PvcAlarmStateHandle(EntityHandle eh, int group, int id)
    {
        super("Pvc_AlarmState", group, id, eh);
    }

    public PvcAlarmStateHandle(PvcAlarmStateHandle pueh)
    {
        super(pueh);
    }
    
    static final long serialVersionUID = 3042284085872058056L;

    public Object clone()
    {
        return new PvcAlarmStateHandle(this);
    }
	
	
}
