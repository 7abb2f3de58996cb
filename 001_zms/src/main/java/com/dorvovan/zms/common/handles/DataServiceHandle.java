/*
 * Identifies a DataService under a subscriber by group id and service id; clone copies through the
 * copying constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * Data Service handle definition.
 */
public class DataServiceHandle extends ServiceHandle
{
    public DataServiceHandle()
    {
        this(0, 0, null);
    }

    public DataServiceHandle(int gId, int id, SubscriberHandle p)
    {
        super("DataService", gId, p);
        // Stores the id after the super call, since the inherited constructor takes no id.
        this.serviceId = id;
    }

    public DataServiceHandle(DataServiceHandle h)
    {
        super(h);
    }

    public Object clone()
    {
        return new DataServiceHandle(this);
    }

    static final long serialVersionUID = 7896573438547727963L;
}
