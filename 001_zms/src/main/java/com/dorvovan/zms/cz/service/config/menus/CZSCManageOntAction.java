package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.net.URI;

import javax.swing.Icon;

/**
 * Launch web browser directly to User-ONT web-server IP address if it was
 * saved in the ONU-Physical data
 */
public class CZSCManageOntAction extends CZFWAction {

	public CZSCManageOntAction(String name, CZSService service) {
		this(name, null, null, service);
	}

	public CZSCManageOntAction(String name, Icon icon, String tooltip, CZSService service) {
		super(name, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("ManageOnt");
	}

	@Override
	protected void validate() {
		if (getContext().isSingleItem()) {
			CZFWBaseObject obj = getContext().getSelection(0);
			if (obj != null && obj.isInstance() && obj.getType().equals("GponOnu_Physical")) {
				CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)obj.getData();
				// ONUs with an OMCI ONT are disabled without the gray-out flag, unlike ONUs that
				// merely lack an address.
				if(onu.hasOmciOnt()) {	//OMCI ONT feature
					setGrayOutPopup(false);
					setEnabled(false);
					return;
				}
				else {
					boolean ontIPfound = false;
					ZAnyType zOntIP = onu.getOntIpAddress();
					if(zOntIP != null) {
						String ontIP = zOntIP.getCurrentValueAsString();
						// An address counts as found only when it is non-null, non-empty and not
						// the unspecified address 0.0.0.0.
						if(ontIP != null && ontIP.length() != 0 && !ontIP.equals("0.0.0.0")) {
							ontIPfound = true;
						}
					}
					// A found address enables the action with gray-out cleared; a missing address
					// disables it with gray-out set.
					if(ontIPfound == true) {
						setGrayOutPopup(false);
						setEnabled(true);
					}
					else {
						setGrayOutPopup(true);
						setEnabled(false);
					}
					return;
				}
			}
		}
		setGrayOutPopup(false);
		setEnabled(false);
	}

	/**
	 * handleAction - Launches web browser with ONT IP address
	 */
	protected void handleAction(ActionEvent e) {
		try {
			CZFWBaseObject obj = getContext().getSelection(0); 
			if(obj.getType().equals("GponOnu_Physical")) {
				CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)obj.getData();
				ZAnyType zOntIP = onu.getOntIpAddress();
				if(zOntIP != null) {
					String ontIP = zOntIP.getCurrentValueAsString();
					if(ontIP != null) {
						URI ontUri = new URI("http", null, ontIP, -1, "/", null, null);
						
						CZFWLog.level2Trace("launching web browser for ONT device with command : ");
						Desktop.getDesktop().browse(ontUri);
					}
				}
				else {
					CZFWLog.level1Trace("ManageOntAction called for ONU with null ONT IP address ");
				}
			}
			else {
				CZFWLog.level1Trace("ManageOntAction not valid for " + obj.getHandle());
			}
		}
		catch (Exception excep) {
			CZFWOptionDialog.showError(null, "Error bringing up web browser: " + excep);
		}
	}
}
