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

/**
 * This class represents an action to invoke an SSH session to ZMS server.
 */
public class CZRSshAction extends CZRBaseAction
{
    /**
     * Any exception thrown by the IP fetch logic is kept in this exception
     */
    private Exception serverException;

    /**
     * Constructor.
     */
    public CZRSshAction(String label)
    {
        super(label);
        this.needsUserValidation(true);

        this.setActionFactoryType("SshToServer");
    }


    /**
     * Leave this functionality to subclasses
     */
    protected void validate()
    {
    }


    /**
     * Launch the SSH session
     */
    protected void handleAction(ActionEvent ae)
    {
        // An unresolvable host comes back as an empty string; the stored lookup error is shown
        // instead of launching a session.
        serverException = null;
        String zmsServerName = getZMSServerName();

        if (serverException != null)
        {
            String errStr = CZRResBundle.getString(
                "com.dorvovan.zms.cz.resources.",
                "properties.framework-errors",
                "sshZMSError");

            CZFWOptionDialog.showError(new JFrame(), errStr + " " + serverException);
            return;
        }

        launchSshSession(zmsServerName);
    }


    /**
     * Launch SSH Session
     */
    private void launchSshSession(String serverName)
    {
        try
        {
            // Write the ssh command line to a command file in the log
            // directory and run that file.
            String fileprefix = "sshToDevice_";
            String logDir = System.getProperty("logDir");
            // The system property overrides the logDir entry in the ZMS properties.
            if (logDir == null)
                logDir = ZMSProperties.getProperty("Debug", "logDir");

            // Find an unused name for the command file
            int ndx = 0;

            // Counts up from 0 until a name is free, e.g. sshToDevice_host_0.cmd exists, so
            // sshToDevice_host_1.cmd is used.
            while (new File(logDir, fileprefix +
                                    serverName +
                                    "_" + ndx +
                                    ".cmd").exists())
            {
                ndx++;
            }

            File sshCommandFile = new File(logDir, fileprefix +
                                           serverName +
                                           "_" + ndx +
                                           ".cmd");

            // The data file has no directory, so it resolves against the working directory, not
            // logDir.
            File sshDataFile = new File(fileprefix +
                                        serverName +
                                        "_" + ndx +
                                        ".dat");

            String sshCmd = CZRResBundle.getString(
                "com.dorvovan.zms.",
                "properties.NetHorizhon",
                "sshCmd");
      
            // Falls back to a fixed PuTTY path when the resource is missing or empty.
            if (sshCmd == null ||
                sshCmd.length() == 0)
                sshCmd = "c:/Program Files/putty/putty.exe -ssh ";
            
            DataOutputStream myStream =
                            new DataOutputStream(
                                new FileOutputStream(sshCommandFile));

            String commandLine =
                            sshCmd + " " +
                            serverName;

            // writeBytes keeps only the low byte of each char, so the command must be single-byte
            // text.
            myStream.writeBytes(commandLine);
            myStream.flush();
            myStream.close();

            // Run the command file
            Runtime rt = Runtime.getRuntime();
            // Both paths are quoted so spaces in them survive; output is redirected into the data
            // file.
            rt.exec("\"" + sshCommandFile.getAbsolutePath() + "\"" +
                    " > " +
                    "\"" + sshDataFile + "\"");

            // Remove the files when the application exits
            sshCommandFile.deleteOnExit();
            // Deletion happens only when the JVM exits, so the files remain for the whole session.
            sshDataFile.deleteOnExit();
        }
        catch (Exception excep)
        {
            String errStr = CZRResBundle.getString(
                "com.dorvovan.zms.cz.resources.",
                "properties.framework-errors",
                "sshZMSError");

            // Any failure to write or run the command is shown to the user with the exception
            // text.
            CZFWOptionDialog.showError(new JFrame(), errStr + " " + excep);
        }
    }

    /**
     * Find the host name of where ZMS currently resides.
     */
    private String getZMSServerName()
    {
        String serverName =
            CZUser.instance.getServiceLocation("ConfigSyncService");

        if (serverName.indexOf("/") > 0)
        {
            serverName = serverName.substring(
                                      serverName.lastIndexOf("/") + 1, 
                                      serverName.lastIndexOf(":"));
        }

        try
        {
            // Only a resolvability check; the address is discarded and the host name is returned.
            InetAddress inet = InetAddress.getByName(serverName);
        }
        catch (Exception ex)
        {
            // Stores the failure and returns an empty name instead of throwing.
            serverName = "";
            serverException = ex;
        }

        return serverName;
    }

}
