/*
 * Opens a device's web interface in a browser from the device's popup. validate enables it for
 * reachable instances whose super type is exactly Device. handleAction reads the device IP and a
 * secure flag from the device data. launchWebUISession then builds an OS command through
 * getBrowserLaunchCmd and runs it. On Windows that command starts the default browser at https or
 * http on the device address, depending on the flag.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.Icon;

public class CZSCLaunchWebUIAction extends CZFWAction { 


	public CZSCLaunchWebUIAction(String name, CZSService service) {
    	
        this(name, null, null, service);    
        	
    } // eof CZSCLaunchWebUIAction()
    
    
	public CZSCLaunchWebUIAction(String name, Icon icon, String tooltip, CZSService service) {
    	
    	 super(name, icon, tooltip, service);

        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);

        setActionFactoryType("LaunchWebUI");
        
     } // eof CZSCLaunchWebUIAction()
    
    
    protected void validate() {
    	
        CZFWBaseObject obj = getContext().getSelection(0);
 
        boolean validDevice = obj.getSuperType().equals("Device");
        
        //gray out the popup for unreachable devices
        setGrayOutPopup(false);
        // No single-item check is made here, and only selection 0 is examined.
        setEnabled( 	validDevice				&&
        				getContext().containsOnlyInstances() &&
        				!obj.isUnreachable());
        
        if (validDevice && obj.isUnreachable()) {
        		setGrayOutPopup(true);
        }

    } // eof validate()
    
    
    protected void handleAction(ActionEvent e) {
      
    	CZFWBaseObject obj = getContext().getSelection(0);
    	
    	// The cast to CSDeviceData relies on validate having enabled the action only for Device
    	// objects.
    	CSDeviceData devData = (CSDeviceData)obj.getData();
    	
    	String deviceIP = devData.getDeviceIP().getCurrentValue();
    	
    	// The session is secure only when the sysSecureFtp value equals 1; any other value selects
    	// plain http.
    	boolean isSecured = (devData.getSysSecureFtp().getCurrentValue() == 1);
    	
    	launchWebUISession(deviceIP,isSecured);
    	
    } // eof handleAction()
    
    
    /**
     * Returns a command only when the os.name property contains "Win"; for any other OS the result
     * is null.
     */
    private String[] getBrowserLaunchCmd(String ipAddress, boolean isSecured) {
    	// Check for OS-specific  web browser launching command
    	
    	String osName = System.getProperty("os.name");
    	String[] scriptCmd = null;
 
    	if (osName.indexOf("Win") >= 0) {
    		if (isSecured) {
    			scriptCmd = new String[] {"cmd", "/C", "start","https://"+ipAddress+"/"};
    		} else {
    			scriptCmd = new String[] {"cmd", "/C", "start","http://"+ipAddress+"/"};
    		}
    		return scriptCmd;
    	}

    	return null;

     }
    
    
    protected void launchWebUISession(String ipAddress, boolean isSecured) {
    	try {
    	
	    	String[] cmd = getBrowserLaunchCmd(ipAddress, isSecured);
	    	
	    	if (isSecured) {
	    		CZFWLog.level2Trace("launching script for secured web UI : "+Arrays.toString(cmd));
	    	} else {
	    		CZFWLog.level2Trace("launching script for non-secure web UI : "+Arrays.toString(cmd));
	    	}
	    	// exec starts the command without waiting for it to finish. Any exception thrown here
	    	// or in the steps above is caught and logged with the IP address rather than passed
	    	// on.
	    	Runtime.getRuntime().exec(cmd);
		    	
    	} catch (Exception e){
    		Debug.katch("Unable to launch script for device with IP address:" + ipAddress, e);
    	}
    }
    
} // eof CZSCLaunchWebUIAction()
