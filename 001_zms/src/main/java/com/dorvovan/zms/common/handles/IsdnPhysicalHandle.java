package com.dorvovan.zms.common.handles;

/**
 * Abstract class for common handles of ISDN physical interfaces  
 * 
 * @see IsdnBriPhysicalHandle
 *
 */
public abstract class IsdnPhysicalHandle extends PhysicalHandle {

    /**
     * Fixed serialization id shared by subclasses through this abstract base.
     */
    static final long serialVersionUID = -4379810135034808861L;

    /**
     * Constructor
     * @param type handle type
     * @param groupId parent group id
     * @param handleId handle id
     * @param parent parent card
     */
    protected IsdnPhysicalHandle(String type, int groupId, int handleId, CardHandle parent) {
        super(type, groupId, handleId, parent);
    }

    public IsdnPhysicalHandle(IsdnPhysicalHandle isdnPhyHandle) {
        super(isdnPhyHandle);
    } 
}
