/*
 * Adds a context-menu action that opens a telnet session to the selected device. It writes the
 * telnet command line into a newly numbered command file under the log directory and runs that
 * file through Runtime.exec, redirecting its output to a matching data file. validate offers the
 * action only for a device instance in an all-instance selection whose secure-FTP value is not 1,
 * and grays the entry when such a device is unreachable. handleAction reads the device IP from the
 * selection's CSDeviceData and passes it to launchTelnetSession. Any failure there, including a
 * rejected address, ends in an error dialog rather than an exception.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.properties.ZMSProperties;

import java.awt.event.ActionEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.Icon;
import javax.swing.JFrame;

public class CZSCTelnetToDeviceAction extends CZFWAction {

	public CZSCTelnetToDeviceAction(String name, CZSService service) {

		this(name, null, null, service);
	}

	public CZSCTelnetToDeviceAction(String name, Icon icon, String tooltip, CZSService service) {

		super(name, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		// Starts disabled, and validate decides when the entry becomes usable.
		setEnabled(false);
		setActionFactoryType("TelnetToDevice");
	}

	protected void validate() {

		CZFWBaseObject obj = getContext().getSelection(0);
		boolean validDevice = (obj.isInstance() && obj.getSuperType().equals("Device"));

		boolean isSecured = false;
		if (validDevice) {
			// A current getSysSecureFtp value of exactly 1 marks the device as secured, and telnet
			// is then withdrawn for it. Any other value leaves the device valid.
			isSecured = (((CSDeviceData) obj.getData()).getSysSecureFtp().getCurrentValue() == 1);
			if (isSecured) {
				validDevice = false;
			}
		}
		// Graying is cleared first so that a state from an earlier selection does not carry over.
		// It is set again only when a qualifying device is unreachable, which leaves the entry
		// disabled and grayed.
		setGrayOutPopup(false);
		setEnabled(validDevice && getContext().containsOnlyInstances() && !obj.isUnreachable());
		if (validDevice && obj.isUnreachable()) {
			setGrayOutPopup(true);
		}
	}

	protected void handleAction(ActionEvent e) {
		CZFWBaseObject obj = getContext().getSelection(0);
		String deviceIP = ((CSDeviceData) obj.getData()).getDeviceIP().getCurrentValue();

		launchTelnetSession(deviceIP);
	}

	protected void launchTelnetSession(String ipAddress) {

		try {
			// The address is checked before it goes into file names and the command line. A null
			// or rejected address throws here, and the catch block below turns that into an error
			// dialog.
			if (!isHostAddress(ipAddress)) {
				throw new IllegalArgumentException(String.valueOf(ipAddress));
			}
			int i = 0;
			// The logDir system property takes precedence, and the ZMSProperties "Debug" section
			// is used only when the property is unset.
			String logDir = System.getProperty("logDir");
			if (logDir == null) {
				logDir = ZMSProperties.getProperty("Debug", "logDir");
			}
			File telnetCommandFile;
			// and set up the commands to launching telnet to a device
			while (true) {
				// there is no need to create a file that already exists
				telnetCommandFile = new
						File(logDir, new StringBuffer().
						append("telnetToDevice_").
						append(ipAddress).
						append("_").append(i).
						append(".cmd").toString());
				// The loop settles on the lowest free index. For example, if
				// telnetToDevice_host-a_0.cmd and telnetToDevice_host-a_1.cmd already exist, i
				// ends at 2.
				if (!telnetCommandFile.exists()) {
					break;
				}
				// if it exists, increment the counter until we find a file that does NOT exist
				i++;
			}
			// The data file reuses index i, so the pair differs only in extension. Whether this
			// file already exists is not checked.
			File telnetDataFile = new
					File(logDir, new StringBuffer().
					append("telnetToDevice_").
					append(ipAddress).
					append("_").append(i).
					append(".dat").toString());
			//-----------------------------------------------------------------
			String telnetCmd =
					CZRResBundle.getString("com.dorvovan.zms.",
							"properties.NetHorizhon",
							"telnetCmd");
			// The fallback is used when the bundle entry is null or empty. Because of the
			// separator added below, it puts two spaces before the address.
			if (telnetCmd == null || telnetCmd.length() == 0) {
				telnetCmd = "start telnet ";
			}
			DataOutputStream myStream =
					new DataOutputStream(new FileOutputStream(telnetCommandFile));
			// separate the telnet command from the IP address with a space
			String commandLine = new StringBuffer().append(telnetCmd).append(" ").append(ipAddress).toString();
			// writeBytes keeps only the low byte of each char, which is enough because
			// isHostAddress admits only ASCII characters.
			myStream.writeBytes(commandLine);
			myStream.flush();
			// The stream is closed before exec, so the command runs against the complete file.
			myStream.close();
			// now execute the command
			Runtime.getRuntime().
					exec(new StringBuffer().
					append("\"").
					append(telnetCommandFile.getAbsolutePath()).
					append("\"").
					append(" > ").append("\"").
					append(telnetDataFile).
					append("\"").toString());
			// so that both the telnetCommandFile and the telnetDataFile get deleted as we exit, mark both for
			// delete on exit
			telnetCommandFile.deleteOnExit();
			telnetDataFile.deleteOnExit();
		} catch (Exception excep) {
			// This is reached by IllegalArgumentException from the address check and by any I/O or
			// exec failure. The exception's text is appended to the bundle message in the dialog.
			String errStr =
					CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
							"properties.framework-errors",
							"telnetDeviceError");
			CZFWOptionDialog.showError(new JFrame(),
					new StringBuffer().
					append(errStr).
					append(" ").
					append(excep).toString());
		}
	}

	/**
	 * Returns true only for a non-empty string made entirely of ASCII letters, digits, '.', '-',
	 * ':' or '_'. For example, "host-a.lab" passes, while "a b" fails at the space.
	 */
	private static boolean isHostAddress(String address) {

		if (address == null || address.length() == 0) {
			return false;
		}
		for (int k = 0; k < address.length(); k++) {
			char c = address.charAt(k);
			boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') ||
					(c >= '0' && c <= '9') || c == '.' || c == '-' || c == ':' || c == '_';
			if (!allowed) {
				return false;
			}
		}
		return true;
	}
}
