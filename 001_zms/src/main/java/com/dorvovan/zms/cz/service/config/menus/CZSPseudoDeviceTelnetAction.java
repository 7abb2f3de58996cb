/*
 * Starts a telnet session to the device attached to the selected physical. handleAction sends a
 * GET for the device data built from the physical's handle, with this action as the listener.
 * update takes the address and telnet port from a successful reply, joins them into one target
 * string and passes it to launchTelnetSession. That method writes a command file in the log
 * directory holding the telnet command and the target, then executes it with output directed to a
 * matching data file. Both files are marked for deletion at JVM exit, and errors are shown in an
 * error dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.properties.ZMSProperties;

import java.awt.event.ActionEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * launches the telnet session for the selected physical Id.
 */
public class CZSPseudoDeviceTelnetAction extends CZSPseudoDeviceAbstractAction implements CZSServiceResponseListener {

	/**
	 * Constructor.
	 * 
	 * @param name
	 * @param service
	 */
	public CZSPseudoDeviceTelnetAction(String name, CZSService service) {
		super("PseudoDeviceTelnet", name, service);
	}

	/**
	 * Enabled only for a non-null device that reports telnet support.
	 */
	protected boolean isActionSupported(CSPseudoDeviceData devData) {
		if (devData != null) {
			return (devData.isTelnetSupported());
		}
		return(false);
	}

	protected void handleAction(ActionEvent e) {

		//Get the context of selected physical id.
		CZFWBaseObject obj = getContext().getSelection(0);

		//Cannot start telnet if there is not a pseudo device associated
		//to this physical.
		CSPhysicalData phy = (CSPhysicalData)obj.getData();

		// A zero CPE key means no device is attached, so the user is told and nothing is
		// requested.
		if(phy.getCpeKey() == 0L) {
			JOptionPane.showMessageDialog(null,"There is not a CPE attached to this physical " + phy.getName().getCurrentValueAsString());
			return;
		}

		//retrieving the pseudo device data associated to this physical
		PseudoDeviceHandle cpeH = TypeUtils.createCpeHandle((PhysicalHandle)phy.getHandle(), phy.getCpeObjType());
		// The object carries only the identity from the handle; the GET reply fills in the address
		// and telnet port.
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
		if(rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			CSPseudoDeviceData cpe = (CSPseudoDeviceData)rsp.getCommonResponseElement(0).getData();
			String pseudoDeviceIp = cpe.getCpeIp();
			int telnetPort = cpe.getCpeTelnetPortId();

			if((telnetPort != 0) && (telnetPort != 23)) {
				pseudoDeviceIp = pseudoDeviceIp + " " + String.valueOf(telnetPort);
			}
			launchTelnetSession(pseudoDeviceIp);
		} else {
			// A failed lookup shows the status text, and no session is attempted.
			JOptionPane.showMessageDialog(null,"Unable to retrieve CPE information.\n" + rsp.getOverallStatus());
		}
	}

	/**
	 *  method is used for launching the telnet session on the selected physical id.
	 */
	protected void launchTelnetSession(String ipAddress) {
		try {
			// Accepts a host of letters, digits, dots, colons, brackets and hyphens, optionally
			// followed by one space and a decimal port, which is the form update builds; null is
			// refused too.
			if (ipAddress == null || !ipAddress.matches("[A-Za-z0-9.:\\[\\]\\-]+( [0-9]+)?")) {
				throw new IllegalArgumentException("Invalid CPE address: " + ipAddress);
			}
			// A logDir system property takes precedence over the logDir entry in the Debug section
			// of the properties.
			String logDir = System.getProperty("logDir");
			if (logDir == null) {
				logDir = ZMSProperties.getProperty("Debug", "logDir");
			}
			// Find the first unused command file name for this address.
			File telnetCommandFile;
			// Each existing telnetToDevice_<target>_<i>.cmd raises i, so if _0 and _1 exist the
			// new pair uses _2 for both the .cmd and .dat names, keeping repeated sessions to one
			// target apart.
			int i = 0;
			while ((telnetCommandFile = new File(logDir,"telnetToDevice_" + ipAddress + "_" + i + ".cmd")).exists()) i++;
			File telnetDataFile = new File(logDir,"telnetToDevice_" + ipAddress + "_" + i + ".dat");
			String telnetCmd = CZRResBundle.getString("com.dorvovan.zms.", "properties.NetHorizhon", "telnetCmd");
			// A missing or empty resource value falls back to "start telnet ".
			if (telnetCmd == null || telnetCmd.length() == 0) {
				telnetCmd = "start telnet ";
			}
			DataOutputStream myStream = new DataOutputStream(new FileOutputStream(telnetCommandFile));
			String str = telnetCmd + " " + ipAddress;
			myStream.writeBytes(str);
			myStream.flush();
			// The stream is closed before exec so the command is fully on disk when the file runs.
			myStream.close();
			Runtime.getRuntime().exec("\"" + telnetCommandFile.getAbsolutePath() + "\"" + " > " + "\"" + telnetDataFile + "\"");
			// deleteOnExit removes the files only when the JVM shuts down normally, not when the
			// telnet session ends.
			telnetCommandFile.deleteOnExit();
			telnetDataFile.deleteOnExit();
		}catch(Exception excep) {
			// Any failure, a refused address included, is shown through the framework error dialog
			// with the exception text appended.
			String errStr = CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework-errors", "telnetDeviceError");
			CZFWOptionDialog.showError(new JFrame(),errStr + " " + excep);
		}
	}
}
