/*
 * Shows the low-side PVC fields of a video cross-connect by reusing the base PVC panel and
 * supplying only the low-side attribute names for interface index, VPI and VCI. It also supplies
 * the low-side shelf/slot/port text, which it reads from the enclosing config dialog. The panel
 * border is a gray line titled from the LowVideoOtherPVC resource text.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSVideoCrossConnConfigDialog;

import java.util.Map;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class CZSVideoCrossConnDownstreamPVCPanel extends CZSBasePVCPanel
{
	public CZSVideoCrossConnDownstreamPVCPanel(Map applicability, int op,
                                               CZFWContext context,
                                               CZFWPanelContainer container) {
		super(applicability, op, "properties.videoCrossConn", context, container);
		
		TitledBorder titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), getString("LowVideoOtherPVC"));
		this.setBorder(titleBorder);
		
	}


	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel#getIFIndexAttr()
	 */
	protected String getIFIndexAttr() {
		// Low-side interface index attribute name; the VPI and VCI getters below follow the same
		// videoCrossConnLow naming.
		return "videoCrossConnLowIfIndex";
	}


	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel#getVPIAttr()
	 */
	protected String getVPIAttr() {
		return "videoCrossConnLowVpi";
	}


	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel#getVCIAttr()
	 */
	protected String getVCIAttr() {
		return "videoCrossConnLowVci";
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel#getShelfSlotPort()
	 */
	protected String getShelfSlotPort() {
		// The parent dialog must be a CZSVideoCrossConnConfigDialog: any other type fails the
		// cast, and a null parent dialog throws NullPointerException on the call.
		return ((CZSVideoCrossConnConfigDialog) getContainer().getParentDialog()).getLowShelfSlotPort();
	}
}
