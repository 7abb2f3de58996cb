/*
 * A physical handle of type "RS232_Physical" whose parent is a card handle. The no-argument form
 * uses a null card with group and id 0.
 */
package com.dorvovan.zms.common.handles;

public class RS232PhysicalHandle extends PhysicalHandle {


    static final long serialVersionUID = 2997619580168936987L;

    public RS232PhysicalHandle()
    {
        this(null, 0, 0);
    }

    public RS232PhysicalHandle(CardHandle ch, int group, int id)
    {
        super("RS232_Physical", group, id, ch);
    }

    public RS232PhysicalHandle(RS232PhysicalHandle rpeh)
    {
        super(rpeh);
    }

    public Object clone()
    {
        return new RS232PhysicalHandle(this);
    }


}
