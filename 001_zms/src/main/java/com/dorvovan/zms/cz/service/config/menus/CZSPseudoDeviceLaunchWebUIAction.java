/*
 * Opens the selected physical's attached device in the default browser over plain HTTP.
 * handleAction sends a GET for the device data built from the physical's handle and registers this
 * action for the reply. update then takes the device address and HTTP port from a successful
 * response and calls launchLaunchWebUISession. That method validates the address, builds a Windows
 * start command for the http URL and executes it. A missing device, a failed lookup or a launch
 * error is reported to the user or logged; none of them propagates.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Opens a web user interface for the selected pseudo device connected to this physical
 */
public class CZSPseudoDeviceLaunchWebUIAction extends CZSPseudoDeviceAbstractAction implements CZSServiceResponseListener {

	/**
	 * Constructor.
	 * 
	 * @param name
	 * @param service
	 */
	public CZSPseudoDeviceLaunchWebUIAction(String name, CZSService service) {
		super("PseudoDeviceLaunchWebUI", name, service);
	}

	/**
	 * A null device or one that does not report web UI support leaves the action disabled.
	 */
	protected boolean isActionSupported(CSPseudoDeviceData devData) {
		if (devData != null) {
			return (devData.isWebUISupported());
		}
		return(false);
	}

	protected void handleAction(ActionEvent e) {
		//Get the context of selected physical id.
		CZFWBaseObject obj = getContext().getSelection(0);

		//Cannot start web ui if there is not a pseudo device associated 
		//to this physical.
		CSPhysicalData phy = (CSPhysicalData)obj.getData();

		// A CPE key of zero marks a physical with no device, so a message names the physical and
		// the method returns before any request.
		if (phy.getCpeKey() == 0L) {
			JOptionPane.showMessageDialog(null,"There is not a CPE attached to this physical " + phy.getName().getCurrentValueAsString());
			return;
		}

		//retrieving the pseudo device data associated to this physical
		PseudoDeviceHandle cpeH = TypeUtils.createCpeHandle((PhysicalHandle)phy.getHandle(), phy.getCpeObjType());
		// Only the identity from the handle is filled in here; the address and HTTP port arrive in
		// the GET reply handled by update.
		CSPseudoDeviceData cpe = cpeH.createData();

		//setup the request vector
		Vector dataList = new Vector(1);
		dataList.add(cpe);

		//create the parseable request.
		CZSServiceRequest request = new CZSServiceRequest(dataList);

		//retrieve the cpe.
		CZSConfigService.instance().makeRequest(request, this, ZMSRequestTypes.GET);
	}

	/**
	 *  method is invoked for the massaging the response and display it in the UI.
	 */
	public void update(CZSServiceResponse response) {
		CommonResponse rsp = (CommonResponse)response.getResponse();
		// On a non-success status the device data is not read, and the status text is shown in a
		// dialog instead.
		if(rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			CSPseudoDeviceData cpe = (CSPseudoDeviceData)rsp.getCommonResponseElement(0).getData();
			launchLaunchWebUISession(cpe.getCpeIp(),cpe.getCpeHttpPortId());
		} else {
			JOptionPane.showMessageDialog(null,"Unable to retrieve CPE information.\n" + rsp.getOverallStatus());
		}
	}

	protected void launchLaunchWebUISession(String ipAddress, int cpePort) {
		try {
			// The address becomes part of the executed command, so only letters, digits, dots,
			// colons, brackets and hyphens are allowed; null or empty input is refused.
			if (!isValidHostAddress(ipAddress)) {
				throw new IllegalArgumentException("Invalid CPE address: " + ipAddress);
			}
			String[] cmd = getBrowserLaunchCmd(ipAddress, cpePort);
			CZFWLog.level2Trace("launching script for secured web UI : " + Arrays.toString(cmd));
			Runtime.getRuntime().exec(cmd);
		} catch (Exception e) {
			// The refusal above and any exec failure are caught and logged here.
			Debug.katch("Unable to launch script for CPE with IP address:" + ipAddress, e);
		}
	}

	private static boolean isValidHostAddress(String address) {
		return address != null && address.matches("[A-Za-z0-9.:\\[\\]\\-]+");
	}

	private String[] getBrowserLaunchCmd(String ipAddress, int cpePort) {
		String osName = System.getProperty("os.name");
		String[] scriptCmd = null;

		if(osName.indexOf("Win") >= 0) {
			String cpePortString = "";
			if ((cpePort != 0) && (cpePort != 80)) {
				cpePortString =  ":" + String.valueOf(cpePort);
			}
			// On Windows, start opens the URL with whatever browser handles http links.
			scriptCmd = new String[] {"cmd","/C","start","http://"+ipAddress + cpePortString +"/"};
			return(scriptCmd);
		}
		return(null);
	}
}
