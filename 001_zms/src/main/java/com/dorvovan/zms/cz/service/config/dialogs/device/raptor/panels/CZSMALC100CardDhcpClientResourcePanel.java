/*
 * Builds the DHCP client resource panel for MALC100-family devices, which must attach to a card
 * instead of the device itself. The device subtype string picks the card handle class. The value
 * comes from the first object in the container's context, and the handle is built on a shelf
 * handle wrapped around the container's created device handle. setPeerHandle runs this selection
 * only once and keeps the resulting card handle as the panel's peer.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MALC100Adsl2PAnnexBCardHandle;
import com.dorvovan.zms.common.handles.MALC100Adsl2PGigeCardHandle;
import com.dorvovan.zms.common.handles.MALC100GigeCardHandle;
import com.dorvovan.zms.common.handles.MALC100GshdslCardHandle;
import com.dorvovan.zms.common.handles.MALC100IpCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.xps.MalcXP150ACardHandle;
import com.dorvovan.zms.common.handles.xps.RaptorXP150ACardHandle;
import com.dorvovan.zms.common.handles.xps.RaptorXP170CardHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSMALC100CardDhcpClientResourcePanel extends CZSCardDhcpClientResourcePanel
{
    public CZSMALC100CardDhcpClientResourcePanel(int op,
            CZConfigPanelContainer container)
    {
        super(op, container);
    }

    /**
     * Checks the subtype in a fixed order: the "Raptor100Ip" prefix first, then three exact
     * strings, then the three TypeUtils tests. Any subtype that matches none of these falls
     * through to the GSHDSL card handle. For example, a value beginning "Raptor100Ip" returns
     * MALC100IpCardHandle even if a TypeUtils test would also accept it, because the first
     * matching branch wins.
     */
    protected CardHandle createCardHandle()
    {
        CZConfigPanelContainer container = (CZConfigPanelContainer) getContainer();
        // The container must hold a DeviceHandle here, and its first context entry must carry
        // CSDeviceData; otherwise the casts throw ClassCastException.
        DeviceHandle deviceHandle = (DeviceHandle) container.getCreatedHandle();
        int groupId = CZUser.instance.getCurrentGroup();
        CSDeviceData data = (CSDeviceData) container.getContext().getFirst().getData();
        // This is a prefix test, unlike the exact equals tests below, so any subtype starting with
        // this text selects the IP card.
        if (data.getDeviceSubType().getCurrentValue().startsWith("Raptor100Ip"))
        {
            return new MALC100IpCardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
        }
        else if(data.getDeviceSubType().getCurrentValue().equals("Raptor100Gige_Device"))
        {
            return new MALC100GigeCardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
        }
        else if(data.getDeviceSubType().getCurrentValue().equals("M100Adsl2PGige_Device"))
        {
            return new MALC100Adsl2PGigeCardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
        }
        else if(data.getDeviceSubType().getCurrentValue().equals("M100Adsl2PAnnexB_Device"))
        {
            return new MALC100Adsl2PAnnexBCardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
        }
        else if(TypeUtils.isMalcXP150A(data.getDeviceSubType().getCurrentValue()))
        {
            return new MalcXP150ACardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
        }
        else if(TypeUtils.isRaptorXP150A(data.getDeviceSubType().getCurrentValue()))
        {
            return new RaptorXP150ACardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
        }
        else if(TypeUtils.isRaptorXP170(data.getDeviceSubType().getCurrentValue()))
        {
            return new RaptorXP170CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
        }
        // Every branch builds its handle the same way: a ShelfHandle with the group id, the fixed
        // value 1 and the device handle, then the card handle with the group id and 1.
        return new MALC100GshdslCardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
    }

    /**
     * Creates the card handle only when no peer is set yet, so the subtype lookup runs once per
     * panel.
     */
    protected void setPeerHandle() {
        if (peerHandle == null) {
            peerHandle = createCardHandle();
        }
    }
}
