/*
 * Adds a context-menu action that opens the multicast map list dialog for a device after checking,
 * through a list request, that the device has cards of a multicast-map-capable type. validate
 * enables it for a single CZFWDevice whose subtype passes isTrueMALC or isIPRaptor, and grays it
 * when that device is unreachable. handleAction starts a CZSListDelegate card query filtered by
 * TypeUtils.getMulticastMapCapableCardTypes. CardsListener receives the result and either shows an
 * error for a null or empty list or opens the dialog. Because the dialog is built inside the
 * listener, it uses whatever getContext returns when the notification arrives.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.CZSCMulticastMapListDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.Icon;

public class CZSCVideoConfigAction extends CZFWAction {

	public CZSCVideoConfigAction(String name, Icon icon,
			String tooltip, CZSService service) {

		super(name, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("VideoConfiguration");
	}

	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);

		// A null selection or any object that is not a CZFWDevice leaves the entry disabled and
		// not grayed.
		if (obj == null || !(obj instanceof CZFWDevice)) {
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}

		CSDeviceData deviceData = (CSDeviceData)obj.getData();
		
		String deviceSubType = deviceData.getDeviceSubType().getCurrentValue();
			
		boolean isMalc = CZFWModelUtils.isTrueMALC(deviceSubType);
		boolean isIPRaptor = CZFWModelUtils.isIPRaptor(deviceSubType);
		
		setGrayOutPopup(false);
		// Being reachable decides between enabled and grayed only after both the subtype and
		// single-item tests pass.
		if ((!(isMalc || isIPRaptor)) || !getContext().isSingleItem()) {
			setEnabled(false);
		} else {
			setEnabled(!obj.isUnreachable());
			setGrayOutPopup(obj.isUnreachable());
		}
	}

	protected void handleAction(ActionEvent e) {
		CZFWContext context = this.getContext();

		CZFWBaseObject obj = context.getSelection(0);

		determineIfValidCards();
	}
	
	private void determineIfValidCards(){
		CZFWBaseObject obj = getContext().getSelection(0);
		// The device's handle becomes the parent for the card query, so only this device's cards
		// are listed.
		BaseHandle parentHandle = obj.getHandle();
		
		BaseFilter filter = new BaseFilter("Card");		
		
		// Restrict the card list to multicast map capable card types
		String[] validCardTypes = TypeUtils.getMulticastMapCapableCardTypes();
		
		for (int i = 0; i < validCardTypes.length; i++) {
			// setQueryElement is called once for each capable type, all under the "Type" key with
			// the same tab argument.
			filter.setQueryElement("Type", validCardTypes[i], "\t");
		}
				
		CZSListDelegate delegate = new CZSListDelegate(parentHandle,filter);
		delegate.addNotificationListener(new CardsListener());
		// With notify-on-error set, the listener may receive a null result, which notify treats
		// like an empty list.
		delegate.setNotifyOnError(true);
		delegate.list();
	}
	
	private class CardsListener implements CZFWNotifyListener {
		public void notify(Object obj) {
			Vector list = (Vector) obj;
			
			// Both null and empty results end in the same error message, and no dialog opens.
			if (list==null || list.size()==0) {
				CZFWOptionDialog.showSimpleError(CZFWParentFrame.getFrame(),
						"No valid Uplink cards on the device for Video Provisioning."); 
				return;
			}
			
			int dialogType;
			// Type 0 goes to users with equipment write permission and type 2 to everyone else.
			if(CZUser.instance.hasEquipmentWritePermission()){
				dialogType = 0;
			} else {
				dialogType = 2;
			}   
			
			new CZSCMulticastMapListDialog(getContext(),
					CZFWParentFrame.getFrame(),
					dialogType);
		}
	}
}
