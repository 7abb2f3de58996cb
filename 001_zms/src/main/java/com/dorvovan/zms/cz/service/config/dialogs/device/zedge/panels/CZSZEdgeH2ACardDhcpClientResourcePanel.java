/*
 * Gives the card DHCP client resource panel a ZEdgeH2ACardHandle built on the device handle that
 * its container created.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdgeH2ACardHandle;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSZEdgeH2ACardDhcpClientResourcePanel extends
        CZSCardDhcpClientResourcePanel
{

    public CZSZEdgeH2ACardDhcpClientResourcePanel(int op,
                                                   CZConfigPanelContainer container)

    {
        super(op, container);
    }

    protected CardHandle createCardHandle()
    {
        CZConfigPanelContainer container = (CZConfigPanelContainer)getContainer();

        // The container's created handle must be a DeviceHandle or this cast throws
        // ClassCastException.
        DeviceHandle deviceHandle = (DeviceHandle)container.getCreatedHandle();

        int groupId = CZUser.instance.getCurrentGroup();

        // Wraps a shelf handle for the same device; the current user group and 1 go to both the
        // shelf and the card handle constructors.
        return (new ZEdgeH2ACardHandle(
                        new ShelfHandle(groupId, 1, deviceHandle), groupId, 1));
    }

    protected void setPeerHandle()
    {
        // Creates the peer lazily and only once; an existing peer is left untouched.
        if (peerHandle == null)
        {
            peerHandle = createCardHandle();
        }
    }
}
