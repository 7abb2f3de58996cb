/*
 * Handle for an ISDN BRI physical interface on a card, typed "IsdnBri_Physical"; it adds only
 * constructors and a clone built through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class IsdnBriPhysicalHandle extends IsdnPhysicalHandle
{
    static final long serialVersionUID = -7988300785659881082L;

    /**
     * Constructor
     */
    public IsdnBriPhysicalHandle()
    {
        // The arguments run parent, group id, id here, while the superclass takes the parent last.
        this(null, 0, 0);
    }

    /**
     * Constructor
     */
    public IsdnBriPhysicalHandle(CardHandle parent, int fid, int id)
    {
        super("IsdnBri_Physical", fid, id, parent);
    }

    public IsdnBriPhysicalHandle(IsdnBriPhysicalHandle srcIsdnBriPhysHandle)
    {
        super(srcIsdnBriPhysHandle);
    }

    public Object clone()
    {
        return new IsdnBriPhysicalHandle(this);
    }

}
