/*
 * Configures a T1 channel on the CZSDS1PortConfigDialog of this same package, adding channel
 * admin, line config, line status and clock channel admin panels and an extra lineStatus
 * attribute. Its title comes from the key returned by getDialogTitleKey, and the data object is a
 * CST1ChannelData wrapping the selected T1ChannelHandle. Both getPanelAttributes overloads extend
 * the superclass map in the same way, so lineStatus is present whichever overload runs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.T1ChannelHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CST1ChannelData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1ChannelClockChannelAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1ChannelConfigAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1ChannelLineConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSDS1ChannelLineStatusPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JFrame;

/**
 * No import names CZSDS1PortConfigDialog, so it resolves to the class in this package, not the
 * physical.common one that CZST1ATMPortConfigDialog extends.
 */
public class CZST1ChannelConfigDialog extends CZSDS1PortConfigDialog  {

	public CZST1ChannelConfigDialog(CZFWContext context,JFrame parent, int dialogType) {
		super(context, parent, dialogType);
	}
	
	public CZST1ChannelConfigDialog(CZFWContext context,JFrame parent, int dialogType, String resBundleName) {
		super(context, parent, dialogType, resBundleName);
	}
	
	protected String getDialogTitleKey() {
        return "T1ChannelDialogTitle";
    }

	public BaseData createFakeData() {
		// Unlike the empty fake data of the port dialogs, this one is filled with fixed values,
		// the same set CZST1E1PortConfigDialog uses.
		CST1ChannelData d = new CST1ChannelData();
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
		return new CST1ChannelData((T1ChannelHandle) createHandle());			
	}

	protected BaseHandle createHandle() {
		T1ChannelHandle handle = null;
		// ADD mode leaves the handle null after the notice. Other modes cast the first selected
		// object's handle.
		if (dialogType == CZFWBaseDialog.ADD) {
			System.out.println("Add is not supported for channel Ports");
		} else {
			handle = (T1ChannelHandle) context.getSelection(0).getHandle();
		}
		return handle;			
	}
	
    protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = super.getHierarchy(attrList);
		h.addChild(CZFWHierarchy.root,
						new CZSDS1ChannelConfigAdminPanel(attrList, getDialogType(), this));				
		h.addChild(CZFWHierarchy.root,
						new CZSDS1ChannelLineConfigPanel(attrList,getDialogType(),this));
		h.addChild(CZFWHierarchy.root,
						new CZSDS1ChannelLineStatusPanel(attrList,getDialogType(),this));
        h.addChild(CZFWHierarchy.root,
                        new CZSDS1ChannelClockChannelAdminPanel(attrList,getDialogType(),this));
		return h;
	}

    protected Hashtable getPanelAttributes(Hashtable hash) {
		Hashtable ht = super.getPanelAttributes(hash);
        // A ZInteger named lineStatus is put under its own attribute name, replacing any entry the
        // superclass already stored under that key.
        ZInteger lineStatus = new ZInteger("lineStatus");
        ht.put(lineStatus.getAttrName(), lineStatus);
		return ht;
	}

	protected Hashtable getPanelAttributes(int access) {
		Hashtable ht = super.getPanelAttributes(access);
		ZInteger lineStatus = new ZInteger("lineStatus");
		ht.put(lineStatus.getAttrName(), lineStatus);
		return ht;
	}
	
	public static void main(String[] args) {
		new CZST1ChannelConfigDialog(null,new JFrame(),CZFWBaseDialog.MOD);
	}	
}
