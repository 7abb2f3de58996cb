/*
 * Base for GigaMux port handles: it passes type, group, physical id and parent card to
 * PhysicalHandle, and isHandleValid accepts every instance.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;

public class GigaMuxPortHandle extends PhysicalHandle {

    public GigaMuxPortHandle() {
        // Type GigaMux_Port, group 0, id 0, no card.
        this("GigaMux_Port", 0, 0, null);
    }
    
    public GigaMuxPortHandle(String type, int groupId, int physicalId, CardHandle handle) {
        super(type, groupId, physicalId, handle);
    }
    
    protected GigaMuxPortHandle(GigaMuxPortHandle handle) {
        super(handle);
    }
    
    public boolean isHandleValid() {
        return true;
    }
    
}
