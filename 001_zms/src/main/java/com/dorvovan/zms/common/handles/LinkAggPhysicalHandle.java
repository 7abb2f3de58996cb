/*
 * Physical handle for a link aggregation on a card, typed "LinkAgg_Physical".
 * BondGroupPhysicalHandle holds all the state; this class adds only constructors and a clone.
 */
package com.dorvovan.zms.common.handles;

public class LinkAggPhysicalHandle extends BondGroupPhysicalHandle 
{
    static final long serialVersionUID = -80999323064946868L;

    /**
     * Constructor
     */
    public LinkAggPhysicalHandle()
    {
        // The default has no parent, group 0 and physical id 0.
        this(null, 0, 0);
    }

    /**
     * Constructor
     * @param parent
     * @param groupId
     * @param physicalId
     */
    public LinkAggPhysicalHandle(CardHandle parent, int groupId, int physicalId)
    {
        // BondGroupPhysicalHandle takes the type name, then the parent, then the group and
        // physical ids, in that order.
        super("LinkAgg_Physical", parent, groupId, physicalId);
    
    }
    
    /**
     * Copy Constructor
     * 
     * @param srcBDPHandle
     */
    public LinkAggPhysicalHandle(LinkAggPhysicalHandle srcBDPHandle)
    {
        super(srcBDPHandle);
    }
    
    public Object clone()
    {
        // Cloning goes through the copy constructor, so the result keeps this class.
        return new LinkAggPhysicalHandle(this);
    }

}
