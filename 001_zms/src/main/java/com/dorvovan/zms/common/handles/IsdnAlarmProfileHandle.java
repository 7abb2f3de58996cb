/*
 * Identifies an ISDN alarm profile that belongs to a ZEdgeBH2A card. Type name, group id, handle
 * id and parent are handed to PhysicalHandle; this class adds a typed parent setter, a typed copy
 * and clone.
 */
package com.dorvovan.zms.common.handles;

/**
 * Handle for an ISDN alarm profile
 */
public class IsdnAlarmProfileHandle extends PhysicalHandle {

    static final long serialVersionUID = -2089154980035760133L;
    
    /**
     * Constructor
     */
    public IsdnAlarmProfileHandle() {
        // The default instance has group 0, handle 0 and no parent.
        this(0, 0, null);
    }
    
    /**
     * Constructor
     * @param groupId parent group id
     * @param handleId handle's id
     * @param parentHandle
     */
    public IsdnAlarmProfileHandle(int groupId, 
                                  int handleId, 
                                  ZEdgeBH2ACardHandle parentHandle) {
        // The fixed type name "IsdnAlarmProfile" is what getType later reports for every instance
        // of this class.
        super("IsdnAlarmProfile", groupId, handleId, parentHandle);
    }
    
    public IsdnAlarmProfileHandle(
            IsdnAlarmProfileHandle srcIsdnAlarmProfileHandle) {
        super(srcIsdnAlarmProfileHandle);
    }

    
    public void copyHandle(IsdnAlarmProfileHandle srcIsdnAlarmProfileHandle) {
        super.copyHandle(srcIsdnAlarmProfileHandle);
    }

    public void setParentHandle(ZEdgeBH2ACardHandle parent) {
        this.parent = parent;
        // The level is recomputed from the parent just stored, so parent and level change
        // together; passing null sends null to setLevel.
        setLevel(this.parent);
        return;
    }

    public Object clone() {
        // Cloning goes through the copy constructor, so the copy keeps this exact class.
        return new IsdnAlarmProfileHandle(this);
    }
}
