/*
 * Menu action that opens an SSH session to the selected device from its stored IP address.
 * validate() enables it for a reachable Device instance whose SysSecureFtp value is 1 and whose
 * type is not Raptor100. launchSshSession() checks the address characters and writes the
 * configured SSH command plus the address into a numbered command file in the log directory. It
 * then executes that file and marks it and its output file for deletion when the JVM exits. Any
 * failure along the way is reported in an error dialog.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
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

public class CZSCSshToDeviceAction extends CZFWAction
{
	public CZSCSshToDeviceAction(String name, CZSService service)
	{
		this(name, null, null, service);
	}	

	public CZSCSshToDeviceAction(String name, Icon icon, String winToolTip,
							   CZSService service)
	{
		super(name, icon, winToolTip, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("SshToDevice");
	}

	protected void validate()
	{
		CZFWBaseObject obj = getContext().getSelection(0);
		boolean validDevice = obj.isInstance() && obj.getSuperType().equals("Device");
		boolean isSecured = false;
		if( validDevice==true)
		{
			isSecured = (((CSDeviceData)obj.getData()).getSysSecureFtp().getCurrentValue() == 1);
			if( isSecured==false )
				validDevice = false;	//disable Secure Telnet,if sshd is disabled
		}	
		if( validDevice == true && TypeUtils.isRaptor100(obj.getData().getTypeAsString()) )
			validDevice = false;	//disable Secure Telnet,Raptor100 does not support ssh login.
			
		setGrayOutPopup(false);
		// There is no single-item check; only the first selected object is examined and used.
		setEnabled(validDevice && getContext().containsOnlyInstances() && !obj.isUnreachable());

		if (validDevice && obj.isUnreachable())
		{
			setGrayOutPopup(true);
		}
	}

	protected void handleAction(ActionEvent e)
	{
	  CZFWBaseObject obj = getContext().getSelection(0);
	  String deviceIP = ((CSDeviceData)obj.getData()).getDeviceIP().getCurrentValue();
	  launchSshSession(deviceIP);
	}

	protected void launchSshSession(String ipAddress)
	{
		try
		{
			if (!isHostAddress(ipAddress))
			{
				throw new IllegalArgumentException(String.valueOf(ipAddress));
			}

		 	// The logDir system property takes precedence over the Debug/logDir entry in the
		 	// properties file.
		 	String logDir = System.getProperty("logDir");
		    if ( logDir == null)
		    	    logDir = ZMSProperties.getProperty( "Debug", "logDir" );

			int i = 0;

			// find the first command file name not yet in use
			while (true)
			{
					File sshCommandFile = new File(logDir, "sshToDevice_" + ipAddress + "_" + i + ".cmd");
        		if (sshCommandFile.exists())
					{
					  i++;
					  continue;
					}
					
					// The data file name has no directory, so it is resolved against the working
					// directory rather than logDir.
					File sshDataFile = new File("sshToDevice_" + ipAddress + "_" + i + ".dat");
					
					String sshCmd = CZRResBundle.getString("com.dorvovan.zms.", "properties.NetHorizhon", "sshCmd");
					// A missing or empty sshCmd resource falls back to a built-in command.
					if(sshCmd==null||sshCmd.length()==0)
						sshCmd = "c:/Program Files/putty/putty.exe -ssh ";
						
        		DataOutputStream myStream = new DataOutputStream(
					        new FileOutputStream(sshCommandFile));

        		String str = sshCmd + " " + ipAddress;
        		myStream.writeBytes(str);
        		myStream.flush();
        		myStream.close();

        		Runtime.getRuntime().exec(
					        "\"" + sshCommandFile.getAbsolutePath() + "\"" + " > " + "\"" + sshDataFile + "\"");

							// Both files are removed when the JVM exits, which lets later sessions
							// reuse the low-numbered names.
							sshCommandFile.deleteOnExit();
							sshDataFile.deleteOnExit();
        		break;
			}
		}
		catch (Exception excep)
		{
			String errStr = CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
    		"properties.framework-errors", "sshDeviceError");
			CZFWOptionDialog.showError(new JFrame(), errStr + " " + excep);
		}
	}

	private static boolean isHostAddress(String address)
	{
		if (address == null || address.length() == 0)
		{
			return false;
		}
		for (int k = 0; k < address.length(); k++)
		{
			char c = address.charAt(k);
			boolean allowed = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
					|| (c >= '0' && c <= '9') || c == '.' || c == '-' || c == ':';
			if (!allowed)
			{
				return false;
			}
		}
		return true;
	}
}
