/*
 * Binds the shared card info panel to the ZEdgeBH2ACardHandle and CSZEdgeBH2ACardData types.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ACardHandle;
import com.dorvovan.zms.cs.CsData.CSZEdgeBH2ACardData;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSZEdgeBH2ACardConfigInfoPanel extends CZSZEdgeCardConfigInfoPanel
{
    public CZSZEdgeBH2ACardConfigInfoPanel(int op, 
                                        CZConfigPanelContainer container)
    {
        super(op, container);
    }
    
    protected BaseData createTestData()
    {
        // A new data object is returned on each call.
        return new CSZEdgeBH2ACardData();
    }

    protected BaseHandle createHandle()
    {
        // The peer handle is expected to be the DeviceHandle that the base setPeerHandle takes
        // from the container; the card handle then hangs off a shelf handle for that device in the
        // current group, with 1 given to both constructors.
        DeviceHandle deviceHandle = (DeviceHandle)getPeerHandle();
        
        int groupId = CZUser.instance.getCurrentGroup();
        
        return (new ZEdgeBH2ACardHandle(new ShelfHandle(groupId, 1,
                deviceHandle), groupId, 1));
    }       
    
}
