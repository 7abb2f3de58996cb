/*
 * Models an ATM circuit handle of type "MgmtAtmCkt" whose parent is a RegionHandle. Construction
 * and clone go through AtmCktHandle.
 */
package com.dorvovan.zms.common.handles;

public class MgmtAtmCktHandle extends AtmCktHandle {
    /** Creates a new instance of MgmtAtmCktHandle */
    public MgmtAtmCktHandle() {
        // Yields group 0, id 0 and a null parent.
        this(0, 0, null);
    }
    
    public MgmtAtmCktHandle(int groupId, int id, RegionHandle parent) {     
        // Inserts the type in front of the same group, id and parent order.
        super("MgmtAtmCkt", groupId, id, parent);
    }
  
    public MgmtAtmCktHandle(MgmtAtmCktHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new MgmtAtmCktHandle(this);
    }
    
    static final long serialVersionUID = 3578399370720312463L;
}
