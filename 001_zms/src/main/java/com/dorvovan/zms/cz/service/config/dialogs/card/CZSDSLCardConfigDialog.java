/*
 * Configuration dialog for one card type that supplies CZSCardConfigDialog with its data and
 * handle objects and also listens for notifications. createDataObject wraps whatever createHandle
 * returns in a CSDSLCardData, and createFakeData builds one with no handle. createHandle builds a
 * new handle from the first selected card's slot and parent in ADD mode, and otherwise reuses the
 * selection's handle. Through notify, a true flag adds an extra panel to this dialog at run time.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DSLCardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSDSLCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardDhcpClientResourcePanel;

import javax.swing.JFrame;

public class CZSDSLCardConfigDialog extends
		CZSCardConfigDialog implements CZFWNotifyListener {
	
	public CZSDSLCardConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) 
	{
		super(context, parent, dialogType);
	}
	

	public BaseData createFakeData() {
		return new CSDSLCardData();
	}

	// adds the DHCP client panel when the card reports an IP
	public void notify(final Object obj)
	{
		// The argument must be a Boolean: any other type throws ClassCastException, and null
		// throws NullPointerException when it is unboxed in the if.
		Boolean hasIp = (Boolean) obj;
		if(hasIp) {
			// The panel gets the current dialog type and this dialog. It is added to the dialog
			// first and then issues its request, and each true notification adds another new
			// panel.
			CZSCardDhcpClientResourcePanel dhcpClientPanel = new CZSCardDhcpClientResourcePanel(getDialogType(), this);
			addPanelToDialog(dhcpClientPanel);
			dhcpClientPanel.makeGetRequest();
		}
	}



	/**
	 * createHandle runs again on every call, so in ADD mode each data object gets newly built
	 * handles.
	 */
	@Override
	protected BaseData createDataObject() {

		return new CSDSLCardData((DSLCardHandle) createHandle());
	}



	@Override
	protected BaseHandle createHandle() {
		DSLCardHandle handle = null;
		// dialog type 1: build a new handle for the selected slot
		if (dialogType == CZFWBaseDialog.ADD) {
			// Only selection index 0 is read, and it must be a CZFWCard or the cast throws
			// ClassCastException.
			CZFWCard obj = (CZFWCard) context.getSelection(0);
			int groupId = obj.getParent().getGroupId();
			// Both the shelf handle and the card handle take the parent's group ID, and the
			// parent's handle must be a DeviceHandle; the middle argument is a fixed 1.
			ShelfHandle shHandle = new ShelfHandle(groupId, 1, (DeviceHandle) obj
					.getParent().getHandle());
			handle = new DSLCardHandle(shHandle, groupId, obj.getSlotId());
		} else {
			// Outside ADD mode, the selection's existing handle is returned as is and must already
			// be a DSLCardHandle.
			handle = (DSLCardHandle) context.getSelection(0)
					.getHandle();
		}
		return handle;
	}

	/**
	 * Constructs one dialog in MOD mode with a null context and a new JFrame, then does nothing
	 * more with it.
	 */
	public static void main(String[] args) {
		@SuppressWarnings("unused")
		CZSDSLCardConfigDialog dlg = new CZSDSLCardConfigDialog(
				null, new JFrame(), CZFWBaseDialog.MOD);
	}
}
