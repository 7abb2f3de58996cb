/*
 * Gives the DHCP client resource panel a Raptor 50 GSHDSL card as its peer, not the device. The
 * card handle is built once, on a shelf handle wrapped around the container's created device
 * handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.R50GshdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSRaptor50CardDhcpClientResourcePanel extends CZSCardDhcpClientResourcePanel
{
    public CZSRaptor50CardDhcpClientResourcePanel(int op,
            CZConfigPanelContainer container)
    {
        super(op, container);
    }

    /**
     * Unlike the MALC100 version, this does not check the device subtype and always returns an
     * R50GshdslCardHandle.
     */
    protected CardHandle createCardHandle()
    {
        CZConfigPanelContainer container = (CZConfigPanelContainer) getContainer();
        // The container's created handle must be a DeviceHandle, or the cast throws
        // ClassCastException.
        DeviceHandle deviceHandle = (DeviceHandle) container.getCreatedHandle();
        int groupId = CZUser.instance.getCurrentGroup();
        return new R50GshdslCardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
    }

    /**
     * Builds the card handle only when no peer is set, so later calls keep the same handle.
     */
    protected void setPeerHandle() {
        if (peerHandle == null) {
            peerHandle = createCardHandle();
        }
    }
}
