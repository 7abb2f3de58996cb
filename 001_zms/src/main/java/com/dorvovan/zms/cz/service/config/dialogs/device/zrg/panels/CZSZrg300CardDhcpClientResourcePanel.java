package com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZRG300CardHandle;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * DHCP client resource panel for the ZRG 300 card when adding a device in the wizard.
 */
public class CZSZrg300CardDhcpClientResourcePanel extends CZSCardDhcpClientResourcePanel {

    /**
     * Constructor
     *
     */
    public CZSZrg300CardDhcpClientResourcePanel(int operation, 
                                                CZConfigPanelContainer container) {
        super(operation, container);
    }


    /**
     * Get the ZRG 300 card handle that acts as the peer to this panel
     * @return zrg300CardHandle application handle
     */
    protected CardHandle createCardHandle() {
        // The handle of the device created earlier in the wizard is read from the container, so
        // that panel must have run first.
        CZConfigPanelContainer container = (CZConfigPanelContainer)getContainer();
        DeviceHandle deviceHandle = (DeviceHandle)container.getCreatedHandle();
        int groupId = CZUser.instance.getCurrentGroup();
        
        // The card is built as shelf 1 and slot 1 of the new device in the user's current group.
        return new ZRG300CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
    }

    /**
     * Override of this method because this panel is used in the add wizard and
     * the peer handle needed by this panel is created by another panel.
     */
     protected void setPeerHandle() {
        // The card handle is built only once and then reused.
        if (peerHandle == null) {
            peerHandle = createCardHandle();
        }
    }
}
