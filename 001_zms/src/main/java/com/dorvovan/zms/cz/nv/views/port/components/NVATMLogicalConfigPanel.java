/*
 * Tab for the ATM logical interface of the selected physical port. While no panels are populated,
 * populate lists ATM_Logical entries matching the port's lineGroupKey. notify takes the first
 * result, switches the panel's context to that ATM logical object and adds a peer panel with
 * status, identity and admin panels built on it. It then has the request manager fetch their data.
 * Two extra buttons open a statistics dialog or the alarm receipt dialog for the current
 * selection.
 */
package com.dorvovan.zms.cz.nv.views.port.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWATMLogicalContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWContextPeerPanel;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWPanelRequestMgr;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceIdentityPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.logical.atm.panels.CZSAtmLogicalAdminPanel;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSAlarmReceiptDialog;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.perf.dialogs.logical.atm.CZSPerfAtmLogicalDialog;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JButton;

public class NVATMLogicalConfigPanel extends NVFWTabConfigPanel implements CZFWNotifyListener {
	private int opType;
	
	public NVATMLogicalConfigPanel(CZFWContext context, String title, int opType) {
		super(context, title);
		this.opType = opType;
	}

	public void actionPerformed(ActionEvent e) {
		JButton source = (JButton) e.getSource();
		String actionCommand = e.getActionCommand();
		// The base handling runs for every button before the two commands below are checked.
		super.actionPerformed(e);
		// compareTo returning 0 means the command string matches exactly.
		if (actionCommand.compareTo("CZFWStdBtn-Statistics") == 0) {
			new CZSPerfAtmLogicalDialog(getContext(), getParentFrame(), CZFWBaseDialog.VIEW);
		}else if (actionCommand.compareTo("CZFWStdBtn-Alarms") == 0)     {
			CZFSFaultModel faultModel = new CZFSFaultModel(getContext().getSelection(0)) ;
			CZFSAlarmReceiptDialog ard = new CZFSAlarmReceiptDialog( faultModel) ;
			ard.setVisible( true ) ;
		}
	}
	
    protected NVFWPanelRequestMgr getPanelRequestMgr() {
    	return new NVFWPanelRequestMgr();
    }
    
	public void populate() {
		// Once panels are populated, later populate calls skip the list request.
		if (!panelRequestMgr.hasPanelsPopulated())
			getAtmLogical();
	}
	
	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet btnSet = super.getButtonSet();
		// Positions 2 and 3. The command names must match the strings compared in actionPerformed.
		btnSet.addButton(2, "CZFWStdBtn-Statistics");
		btnSet.addButton(3, "CZFWStdBtn-Alarms");        	
		return btnSet;
	}
	
	private void getAtmLogical() {
		CSPhysicalData phy = (CSPhysicalData) getContext().getSelection(0).getData();
        BaseFilter filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement("lineGroupKey", 
        		phy.getLineGroupKey().getCurrentValueAsString());
		CZSListDelegate list = new CZSListDelegate(phy.getHandle(), filter);
		// This panel is both the listener that receives the list in notify and the container the
		// request belongs to.
		list.addNotificationListener(this);
		list.setRequestContainer(this);
		list.list();
	}

	public void notify(Object list) {
		if (list == null) return;
		// Only the first returned entry is used.
		CSATMLogicalData atmLogData = (CSATMLogicalData) ((List)list).get(0);
		if (atmLogData != null) {
			CZFWATMLogicalContainer atmLogCont = new CZFWATMLogicalContainer(getContext().getSelection(0));
			// From here getContext refers to the ATM logical object, not the physical port. The
			// Alarms button's fault model is therefore built from that object.
			setContext(new CZFWContext(atmLogCont.createInstance(atmLogData)));
	    	
	    	NVFWContextPeerPanel contextPanel = new NVFWContextPeerPanel(opType, this);
	    	addComponentPanel(contextPanel);
	    	addComponentPanel(new CZSInterfaceStatusPanel(contextPanel));
	    	addComponentPanel(new CZSInterfaceIdentityPanel(contextPanel));
	    	addComponentPanel(new CZSAtmLogicalAdminPanel(contextPanel));        				
			
			// Lays the tab out again after adding panels, then fetches their data.
			revalidate();
			panelRequestMgr.makeGetRequest();
		}
	}
}
