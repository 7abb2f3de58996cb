/*
 * Configures a T1/E1 physical port on the CZSDS1PortConfigDialog of this package, using the base
 * constructor without a bundle name. It supplies populated sample data, a CST1E1PhysicalData over
 * the selected T1E1PhysicalHandle, and four port panels added to the inherited hierarchy. The
 * panel set parallels the channel panels of CZST1ChannelConfigDialog, but it uses the port
 * variants and adds no extra lineStatus attribute.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T1E1PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CST1E1PhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1PortClockChannelAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1PortConfigAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1PortLineConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1PortLineStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZST1E1PortConfigDialog extends CZSDS1PortConfigDialog {

	public CZST1E1PortConfigDialog(CZFWContext context,JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}

	public BaseData createFakeData() {
		// The fake data carries fixed values: FDL 12, line length 1234, circuit identifier "250",
		// and 1 for each other field set here.
		CST1E1PhysicalData d = new CST1E1PhysicalData();
		d.setFdl(12);
		d.setLineType(1);
		d.setLineCoding(1);
		d.setSendCode(1);
		d.setLoopBackCfg(1);
		d.setChannelization(1);
		d.setCircuitIdentifier("250");
		d.setLineLength(1234);
		return d;
	}

	protected BaseData createDataObject() {
		return new CST1E1PhysicalData((T1E1PhysicalHandle) createHandle());			
	}

	protected BaseHandle createHandle() {
		T1E1PhysicalHandle handle = null;
		// In ADD mode the handle remains null after the notice, and createDataObject passes that
		// null on. Otherwise the handle of selection index 0 is cast.
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for physical Ports");
		} else {
			handle = (T1E1PhysicalHandle) context.getSelection(0).getHandle();
		}
		return handle;			
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		// Each panel is given getDialogType() rather than the dialogType field, and this dialog as
		// its owner.
		CZFWHierarchy h =super.getHierarchy(attrList);

		h.addChild(CZFWHierarchy.root,
						new CZSDS1PortConfigAdminPanel(attrList,getDialogType(),this));

		h.addChild(CZFWHierarchy.root,
						new CZSDS1PortLineConfigPanel(attrList,getDialogType(),this));

        h.addChild(CZFWHierarchy.root,
                        new CZSDS1PortLineStatusPanel(attrList,getDialogType(),this));
        h.addChild(CZFWHierarchy.root,
                        new CZSDS1PortClockChannelAdminPanel(attrList,getDialogType(),this));
		return h;
	}
	
	public static void main(String[] args) {
		new CZST1E1PortConfigDialog(null,new JFrame(),CZFWBaseDialog.MOD);
	}
}
