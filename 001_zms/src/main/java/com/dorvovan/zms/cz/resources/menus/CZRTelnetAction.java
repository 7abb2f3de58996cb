/*
 * Opens a telnet session to the host taken from the config sync service location. handleAction
 * first resolves that host through getZMSServerName, which records any failure in serverException
 * for the error dialog. It then writes the telnet command into the first unused numbered .cmd file
 * in the log directory and runs that file.
 */
package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.properties.ZMSProperties;

import java.awt.event.ActionEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;

import javax.swing.JFrame;

public class CZRTelnetAction extends CZRBaseAction {

	/**
	 * Set only by getZMSServerName when the host name does not resolve, and appended to the
	 * not-found message.
	 */
	private Exception serverException;

	public CZRTelnetAction(String name) {
		super(name);
		needsUserValidation(true);
		setActionFactoryType("Telnet");
	}

	protected void validate() {

	}

	protected void handleAction(ActionEvent e) {

		String serverName = "";
		serverName = getZMSServerName();

		if (serverName.equals(""))
		{
			String errStr = CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
					"properties.framework-errors", "cantFindZMSServer");
			CZFWOptionDialog
				.showError(new JFrame(), errStr + " " + serverException);
		} else
		{
			try
			{

				// A logDir system property takes precedence over the logDir setting in the Debug
				// section.
				String logDir = System.getProperty("logDir");
				if (logDir == null)
				{
					logDir = ZMSProperties.getProperty("Debug", "logDir");
				}
				int i = 0;

				// Tries indexes 0, 1, 2 and so on until the .cmd file does not exist; if files 0
				// and 1 exist, the pair numbered 2 is used, so earlier files are not overwritten.
				while (true)
				{
					File telnetCommandFile = new File(logDir, "telnetToZMSServer_"
							+ i + ".cmd");
					if (telnetCommandFile.exists())
					{
						i++;
						continue;
					}

					File telnetDataFile = new File(logDir, "telnetToZMSServer_"
							+ i + ".dat");

					// Get the telnet cmd to use from resource bundle.
					String telnetCmd = CZRResBundle.getString("com.dorvovan.zms.",
							"properties.NetHorizhon", "telnetCmd");

					// If no cmd found in the resource bundle then assume
					// telnet
					if (telnetCmd == null || telnetCmd.length() == 0)
						telnetCmd = "start telnet ";
					DataOutputStream myStream = new DataOutputStream(
							new FileOutputStream(telnetCommandFile));

					String commandLine = telnetCmd + " " + serverName;
					myStream.writeBytes(commandLine);
					myStream.flush();
					myStream.close();

					Runtime.getRuntime().exec(
							"\"" + telnetCommandFile.getAbsolutePath() + "\""
									+ " > " + "\"" + telnetDataFile + "\"");

					// The files are removed only when the JVM exits, so each launch in one run
					// takes a new index.
					telnetCommandFile.deleteOnExit();
					telnetDataFile.deleteOnExit();
					break;
				}
			} catch (Exception excep)
			{
				String errStr = CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
						"properties.framework-errors", "telnetZMSError");
				CZFWOptionDialog.showError(new JFrame(), errStr + " " + excep);
			}
		}
	}

	private String getZMSServerName()
	{
		String serverName = CZUser.instance
				.getServiceLocation("ConfigSyncService");

		if (serverName.indexOf("/") > 0)
		{
			// The serverName is of the format http://ip_addr:port
			// so we need to extract the ipaddr value.
			serverName = serverName.substring(serverName.lastIndexOf("/") + 1,
					serverName.lastIndexOf(":"));
		}
		try
		{

			// The resolved address is discarded, since the lookup only checks the name; on failure
			// the name becomes empty.
			InetAddress.getByName(serverName);
		} catch (Exception ex)
		{

			serverName = "";
			serverException = ex;
		}

		return serverName;
	}
}
