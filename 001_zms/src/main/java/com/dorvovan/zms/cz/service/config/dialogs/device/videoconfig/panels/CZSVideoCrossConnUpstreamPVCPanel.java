/*
 * Shows the high-side PVC of a video cross-connect by filling in CZSBasePVCPanel's hooks: the
 * attribute names for the interface index, VPI and VCI, and the shelf/slot/port string. The names
 * all carry the videoCrossConnHigh prefix, and the shelf/slot/port is fetched from the hosting
 * video cross-connect dialog. The panel is framed by a gray titled border.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSVideoCrossConnConfigDialog;

import java.util.Map;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSVideoCrossConnUpstreamPVCPanel extends CZSBasePVCPanel
{
    /**
     * The constructor
     */
    public CZSVideoCrossConnUpstreamPVCPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container)
    {
        // The superclass must be built first; the border is set afterwards, so it replaces any
        // border the base panel installed.
        super(applicability, op, "properties.videoCrossConn", context, container);
        
    	// Create the titled border
    	TitledBorder titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(),
    				getString("HighVideoOtherPVC"));
    	// Set the border
    	setBorder(titleBorder);
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel#getIFIndexAttr()
     */
    protected String getIFIndexAttr()
    {
        // Each hook returns a fixed attribute name, so this panel always reads and writes the
        // high-side fields, never the low-side ones.
        return "videoCrossConnHighIfIndex";
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel#getVPIAttr()
     */
    protected String getVPIAttr()
    {
        return "videoCrossConnHighVpi";
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel#getVCIAttr()
     */
    protected String getVCIAttr()
    {
        return "videoCrossConnHighVci";
    }
    
    protected String getShelfSlotPort()
    {
    	// The parent dialog is cast to CZSVideoCrossConnConfigDialog, so this panel may only be
    	// hosted in that dialog; any other parent throws ClassCastException.
    	return ((CZSVideoCrossConnConfigDialog)getContainer().getParentDialog()).getHighShelfSlotPort();
    }
}
