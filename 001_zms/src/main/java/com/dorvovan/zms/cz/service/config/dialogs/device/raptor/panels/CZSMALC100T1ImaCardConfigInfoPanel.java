/*
 * Makes the card information panel show a MALC100 T1 IMA card. It supplies T1 IMA card test data
 * and a card handle built under the device peer handle that the base class takes from the
 * container.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MALC100T1ImaCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSMALC100T1ImaCardData;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSMALC100T1ImaCardConfigInfoPanel extends CZSMALC100CardConfigInfoPanel
{
    public CZSMALC100T1ImaCardConfigInfoPanel(int op, CZConfigPanelContainer container)
    {
        super(op, container);
    }

    /**
     * Returns a new, empty T1 IMA card data object each time it is called.
     */
    protected BaseData createTestData()
    {
        return new CSMALC100T1ImaCardData();
    }

    protected BaseHandle createHandle()
    {
        // The cast requires the peer handle that the inherited setPeerHandle sets to be a
        // DeviceHandle.
        DeviceHandle deviceHandle = (DeviceHandle) getPeerHandle();
        int groupId = CZUser.instance.getCurrentGroup();
        // The card handle is built on a ShelfHandle, with the fixed value 1 in both constructor
        // calls.
        return new MALC100T1ImaCardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
    }
}
