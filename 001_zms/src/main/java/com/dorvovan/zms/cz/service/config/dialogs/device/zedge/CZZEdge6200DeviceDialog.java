package com.dorvovan.zms.cz.service.config.dialogs.device.zedge;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZEdge6200CardHandle;
import com.dorvovan.zms.common.handles.ZEdge6200DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSZEdge6200CardData;
import com.dorvovan.zms.cs.CsData.CSZEdge6200DeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZDeviceIpFilterPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.CZSVoiceDSPConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.CZSPATListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.card.CZSZEdgeCardConfigInfoPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

/**
 * A config dialog for a ZEdge 6200 device
 */
public class CZZEdge6200DeviceDialog extends CZDeviceDialog
{
    /**
     * Config dialog for a ZEdge 6200 device. This device always has exactly one card, in slot 1 of
     * shelf 1.
     */
    public CZZEdge6200DeviceDialog(CZFWContext context, JFrame parent, int dialogType)
    {
        super(context, parent, dialogType, "properties.zedge6200Device");
    }

    /**
     * Returns the panel hierarchy from the dialog
     * @param attrList the list of applicable attributes
     * @return returns the dialog panel heirarchy
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = super.getHierarchy(attrList);
        
        // The card, DHCP, PAT, IP filter, voice DSP and DHCP client resource panels are added only
        // when dialogType is not 1, so creating a device shows only the base hierarchy.
        if(dialogType != CZFWBaseDialog.ADD)
        {
            // Create the card information panel that will display the card
            // number, type, and description
            h.addChild(CZFWHierarchy.root, getCardConfigInfoPanel());
            
            // This runs after the card info panel, so the DHCP panels follow it in the root order.
            addDHCPPanels(h);

            // Add the PAT list panel
            h.addChild(CZFWHierarchy.root, new CZSPATListPanel(getDialogType(), getContext(), this));
    
            // Add the ip filter panel
            h.addChild(CZFWHierarchy.root, new CZDeviceIpFilterPanel(attrList,
                    getDialogType(), "ipFilterTransactTimeout", this));
            
            // Add the voice dsp panel
            h.addChild(CZFWHierarchy.root, new CZSVoiceDSPConfigPanel(dialogType, this));

            // Add the dhcp client resources panel
            h.addChild(CZFWHierarchy.root, getDhcpClientResourcePanel());
        }
             
        return h;
    }
    
    /**
     * Returns a fake/dummy data object (for testing/simulating).
     * @return returns the blank data object
     */
    public BaseData createFakeData()
    {
        return new CSZEdge6200DeviceData();
    }
        
    /**
     * Create a handle for the device.
     * @return the handle
     */
    protected BaseHandle createHandle()
    {
        ZEdge6200DeviceHandle handle = null;
        
        if(dialogType == CZFWBaseDialog.ADD)
        {
            // In create mode the selection must be a container whose parent has a RegionHandle.
            // The new device handle is built under that region for the current group, with index
            // 0.
            CZFWContainer obj = (CZFWContainer) context.getSelection(0);
            int groupId = CZUser.instance.getCurrentGroup();
            handle = new ZEdge6200DeviceHandle((RegionHandle) obj.getParent().getHandle(), groupId, 0);
        }
        else
        {
            handle = (ZEdge6200DeviceHandle) context.getSelection(0).getHandle();
        }
        
        return handle;
    }

    
    /**
     * Called once the device version is retrieved 
     * from the server.
     */
    protected void deviceVersionRetrieved()
    {
        // The oper request is issued only once the device version is known, because this dialog
        // requires the version.
        makeOperRequest();
        
        // Dialog data that arrived before the version is processed now, instead of being dropped.
        if(getDialogData() != null)
        {
            processServerResponse(getDialogData());
        }
    }
    
    /**
     * Retrieves the card's handle
     * @return the handle of the card
     */
    protected BaseHandle getCardHandle()
    {
        return createCardHandle();
    }
    
    /**
     * Does this device require the server to send the
     * device version. False means not required. True
     * means required.
     * @return true if version is required.
     */
    protected boolean requiresDeviceVersion()
    {
        return true;
    }
    
    /**
     * Create a card handle for 6200 (set to 1)
     * @return the card handle
     */
    protected CardHandle createCardHandle()
    {
        // This builds shelf 1, card 1 under the handle just created. The card handle is therefore
        // only meaningful once getCreatedHandle is non-null.
        int groupId = CZUser.instance.getCurrentGroup();
        
        // For the 6200, we only have one slot/card so we can just 
        // create a card and set it to slot '1'
        return new ZEdge6200CardHandle(new ShelfHandle(groupId, 1,
                (DeviceHandle) getCreatedHandle()), groupId, 1);
    }

    /**
     * Return the dhcp client resource panel for the 6200 device.
     * 
     */
    protected CZSCardDhcpClientResourcePanel getDhcpClientResourcePanel()
    {
        CZSCardDhcpClientResourcePanel dhcpClientPanel = 
            new CZSZEdge6200CardDhcpClientResourcePanel(this,getDialogType(),this); 
        
        // The get request is started when the panel is created, before it is added to the
        // hierarchy.
        dhcpClientPanel.makeGetRequest();
        return dhcpClientPanel;
    }    

    /**
     * This method returns the card configuration information panel that displays
     * the card's slot number, type and description.
     */
    protected CZSZEdgeCardConfigInfoPanel getCardConfigInfoPanel()
    {
        return new CZSZEdge6200CardConfigInfoPanel(this, getDialogType(), this);
    }
    
    /**
     * This class is used to display the card's configuration information.
     * 
     */
    static class CZSZEdge6200CardConfigInfoPanel extends CZSZEdgeCardConfigInfoPanel
    {
        CZSZEdge6200CardConfigInfoPanel(CZZEdge6200DeviceDialog dialog, int op, 
                CZConfigPanelContainer container)
        {
            super(op, container);
            this.dialog = dialog;
        }
        
        /**
         * Returns a blank instance of the card data.
         * 
         * @return  the blank card
         */
        protected BaseData createTestData()
        {
            return new CSZEdge6200CardData();
        }

        /** 
         * Creates a card handle for the 6200 with slot '1'
         * @return  the handle
         */
        protected BaseHandle createHandle()
        {
            // The peer handle must be a DeviceHandle. The card is always slot 1 on shelf 1 of that
            // device.
            DeviceHandle deviceHandle = (DeviceHandle)getPeerHandle();
            int groupId = CZUser.instance.getCurrentGroup();
            
            // For the 6200, we only have one card, so 
            // we can just use slot '1'
            return new ZEdge6200CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
        }        
        
        /** The parent dialog */
        private final CZZEdge6200DeviceDialog dialog;
    }
    
    /**
     * This class is used bring back the dhcp client information for a card.
     * 
     *
     */
    static class CZSZEdge6200CardDhcpClientResourcePanel extends CZSCardDhcpClientResourcePanel
    {
        public CZSZEdge6200CardDhcpClientResourcePanel(CZZEdge6200DeviceDialog dialog,
                int op, CZConfigPanelContainer container)
        {
            super(op, container);
            this.dialog = dialog;
        }
        
        /**
         * Create a handle of the selected card (all 6200 have a card
         * with slot # of '1'.
         * 
         * @return a card handle for the device
         */
        protected CardHandle createCardHandle()
        {
            // The container must be a CZConfigPanelContainer so the device handle can be read from
            // it.
            CZConfigPanelContainer container = (CZConfigPanelContainer) getContainer();
            DeviceHandle deviceHandle = (DeviceHandle) container.getCreatedHandle();
            int groupId = CZUser.instance.getCurrentGroup();
            
            // For the 6200, we only have one card, so we can just use slot '1'
            return new ZEdge6200CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);

	    }        
	          
	    /**
	     * Sets the peer handle of this panel.
	     */
	    protected void setPeerHandle()
	    {
	        // The handle is built only once, so later calls keep the same card handle.
	        if(peerHandle == null)
	        {
	            peerHandle = createCardHandle();
	        }
	    }
        
        /** The parent dialog */
        private final CZZEdge6200DeviceDialog dialog;
    }
}
