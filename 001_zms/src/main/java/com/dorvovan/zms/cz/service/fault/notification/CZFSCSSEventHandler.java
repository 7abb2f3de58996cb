package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.configSync.CZConfigSyncService;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSFullUpdateDialog;
import com.dorvovan.zms.cz.service.fault.model.CZFSEvent;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This class is responsible for initiating all the CSS events Full update dialog etc ...	
 */
public class CZFSCSSEventHandler implements EventListenerItf {
	
	/**
	 * Constructor
	 * @param clientFrame Parent frame
	 * @param ipAddress Host 
	 * @param icon ImageIcon Image for application
	 * @param modal set modal dialog
	 */
	public CZFSCSSEventHandler(JFrame clientFrame, String ipAddress, ImageIcon icon, boolean modal){
		this(clientFrame, ipAddress , null, icon, modal);
	}

	/**
	 * Constructor
	 * @param clientFrame Parent frame
	 * @param ipAddress Host 
	 * @param icon ImageIcon Image for application
	 */
	public CZFSCSSEventHandler(JFrame clientFrame, String ipAddress, ImageIcon icon){
		this(clientFrame, ipAddress , icon, false);
	}

	/**
	 * Constructor
	 * @param clientFrame Parent frame
	 * @param ipAddress Host 
	 * @param deviceDialog parent dialog 
	 * @param icon ImageIcon Image for application
	 */
	public CZFSCSSEventHandler(JFrame clientFrame, String ipAddress, CZDeviceDialog deviceDialog, ImageIcon icon) {
		this(clientFrame, ipAddress, deviceDialog, icon, false);
	}

	/**
	 * Constructor
	 * @param clientFrame Parent frame
	 * @param ipAddress Host 
	 * @param deviceDialog parent dialog 
	 * @param icon ImageIcon Image for application
	 * @param modal set modal dialog
	 */
	public CZFSCSSEventHandler(JFrame clientFrame, String ipAddress, CZDeviceDialog deviceDialog, ImageIcon icon, boolean modal) {
		// The dialog is always created non-modal; the modal argument is not used. The IP address
		// is passed as both the host and the name.
		updateDialog = new CZFSFullUpdateDialog(clientFrame, new CZFSFaultModel(), ipAddress, ipAddress, icon, false);
		this.deviceDialog = deviceDialog;
		ip = ipAddress;
	}

	/**
	 * callback for the events received
	 * @param response response event
	 */
	public void onEvent(Object response) {

		CZFWLog.level3Trace("CZFSCSSEventHandler::onEvent()");

		// Log Messages for status updates. 
		CSSUpdateStatusData data =  (CSSUpdateStatusData)response;

		String dataIP = data.getDeviceIP();
		if (dataIP != null) {
			// Only events for this handler's device are handled; updates for other devices are
			// ignored.
			if (data.getDeviceIP().equals(updateDialog.getIP())) {
				cssStarted = true;
				// Status 1 is the start of sync. Device dialog errors are suppressed for the rest
				// of the update.
				if (data.getStatus() == CSSUpdateStatusData.UPDATE_START) {
					CZFWLog.level3Trace("Start of CSS");
					updateDialog.setVisible(true);
					updateDialog.setStatusMessage(data.getDescription());
					if (deviceDialog != null) {
					    deviceDialog.setIgnoreErrors(true);
					}
				} else if (data.getStatus() == CSSUpdateStatusData.PROGRESS) {
					CZFWLog.level3Trace(data.getDescription());
					updateDialog.setStatusMessage(data.getDescription());
				} else if (data.getStatus() == CSSUpdateStatusData.UPDATE_ERROR || data.getStatus() == CSSUpdateStatusData.CSS_ERROR) {
					CZFWLog.level3Trace("Got an Error from CSS");

					// Errors are tracked here, as the final message arrives later
					String description = data.getDescription();
                    CZFSEvent event = new CZFSEvent(data.getResponseObjectType(), data.getTimestamp(), description, data.getRequestTypeAsString(), data.getResponseObjectType());
                    updateDialog.addEvent(event);
                    fullupdateSuccessful = false;
				} else if ( data.getStatus() == CSSUpdateStatusData.UPDATE_COMPLETE) {
                    CZFWLog.level3Trace("Complete");
                    // The handler removes itself on completion, so later events for the same IP
                    // need a new handler.
                    CZConfigSyncService.instance().removeCSSEventListener(this);
                    endMessage(data, fullupdateSuccessful);
                }
			}
		} else {
			CZFWLog.level1Trace("Got null ip from CSS Message");
		}
	}

	/**
	 * Key used to track this handler
	 * @return Ip address this is tracking
	 */
	public String getKey() {
 		// The device IP used as this handler's identity when it is tracked by the config sync
 		// service.
 		return ip;
	}

    /**
     * Show the end of the full update in the dialog.
     * @param data CSS event data
     * @param success True if full update was successful
     */
    public void endMessage(CSSUpdateStatusData data, boolean success) {
        if (!success) {
        	updateDialog.finishedWithErrors();
        } else {
        	updateDialog.finishedSuccessfully(data);
        }
    }
	
	/**
	 * End this message
	 */
    public void endMessage() {
        updateDialog.setFinished();
    }

    /**
     * @return true if CSS was started
     */
    public boolean isCSSStarted(){
    	return cssStarted;
    }

    /**
     * the String this is tracking
     */
	private String ip;
	/**
	 * the Full update dailog object
	 */
	private CZFSFullUpdateDialog updateDialog;
	/**
	 * The parent device dialog object
	 */
	private CZDeviceDialog deviceDialog;
	/**
	 * Whether a CSS message for this device was received
	 */
	private boolean cssStarted = false;
	/**
	 * Success state of full update
	 */
    private boolean fullupdateSuccessful = true;

    /**
     * Release all resources.
     */	
    public void dispose(){
      updateDialog = null;
      deviceDialog = null;
      ip = null;    	
    }
}
