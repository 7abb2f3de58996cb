/*
 * An alarm event handle whose type name is "Pvc_AlarmEvent". Each instance takes a parent entity,
 * a group and an id. The no-argument form uses a null parent with group and id 0.
 */
package com.dorvovan.zms.common.handles;

public class PvcAlarmEventHandle extends AlarmEventHandle {

    public PvcAlarmEventHandle()
    {
        this(null, 0, 0);
    }

    public PvcAlarmEventHandle(EntityHandle eh, int group, int id)
    {
        super("Pvc_AlarmEvent", group, id, eh);
    }

    public PvcAlarmEventHandle(PvcAlarmEventHandle pueh)
    {
        super(pueh);
    }

    static final long serialVersionUID = -1863466872756965405L;

    public Object clone()
    {
        // Makes the copy through the copy constructor, so the superclass decides which fields are
        // carried over.
        return new PvcAlarmEventHandle(this);
    }
}
