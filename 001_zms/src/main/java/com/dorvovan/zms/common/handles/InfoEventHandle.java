/*
 * Identifies an InfoEvent by group and event id under any entity, using the eventId field
 * inherited from FsBaseEventHandle. This class supplies the "InfoEvent" type and the
 * "InfoEvent_..." attribute names, so the keys written by appendAttrList match the ones
 * extractSelfFromAttrList reads.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class InfoEventHandle extends FsBaseEventHandle
{
    static final long serialVersionUID = -3065290881315170126L;

    public InfoEventHandle()
    {
        this(null, 0, 0);
    }

    public InfoEventHandle(EntityHandle handle, int groupId, int eventId)
    {
        // Takes (handle, group, eventId) but passes them on as (type, group, eventId, handle).
        super("InfoEvent", groupId, eventId, handle);
    }
	
    public InfoEventHandle(InfoEventHandle handle)
    {
        super(handle);
    }

    public Hashtable appendAttrList(Hashtable ht)
    {
        // A null table is replaced by a new one; appendAttrList is public here.
        if (ht == null) ht = new Hashtable();
        
        ZString s = getType();
        ht.put(s.getAttrName(), s);
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        i = getEventId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht)
    {
        // A missing key leaves the current group or event id unchanged.
        ZInteger i = (ZInteger)ht.get("InfoEvent_Group");
        if (i != null) groupId = i.getCurrentValue();
        i = (ZInteger)ht.get("InfoEvent_Id");
        if (i != null) eventId = i.getCurrentValue();
    }

    public ZInteger getEventId()
    {
        // A new ZInteger is built each call, so editing it does not change eventId.
        ZInteger z = new ZInteger("InfoEvent_Id");
        z.setCurrentValue(eventId);
        return z;
    }

    public Object clone()
    {
        return new InfoEventHandle(this);
    }
}
