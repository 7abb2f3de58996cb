/*
 * Runs one non-SLMS configuration update from start to finish. It picks the input file, parses it
 * into a device model, applies that model to the ZMS database and then writes the device dump and
 * closes the log files. Errors from parsing and from the database update are caught and passed to
 * the update info's logError. sendErrorEvent publishes a CSS_ERROR status event on the
 * update-status topic and traces any failure to send it instead of throwing.
 */
package com.dorvovan.zms.css.CssAction;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.css.CssNonSLMS.CssNonSLMSParser;
import com.dorvovan.zms.css.CssNonSLMS.device.CssDevice;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class NonSlmsActionOper {

	public NonSlmsActionOper(CSSBaseOper cssOper) {
		oper = cssOper;
	}
	
	public void execute() throws CSSException {
		// This directory is used only when the operation carries no explicit update file; in that
		// case the input is fullupdate.txt inside it.
		String location = CSSBaseOper.getResource("updateFileLocation");

		// The update info takes the operation's update data, and its filename later decides which
		// directory receives the log files.
		updateInfo = new NonSlmsUpdateInfo(oper.getUpdate());
		try {
			if (oper.getUpdateFile() == null)
				updateInfo.setFilename(location + "/fullupdate.txt");
			else
				updateInfo.setFilename(oper.getUpdateFile().getAbsolutePath());

			CssNonSLMSParser parser = new CssNonSLMSParser(updateInfo);
			// The parse and the update sit in separate try blocks, so a parse error is logged
			// before the database update is attempted.
			cssDevice = parser.parse();
		} catch (CSSException e) {
			updateInfo.logError(null, "Exception occurred while parsing " + updateInfo.getFilename().getCurrentValue(), e);
		}

		try {
			oper.sendStatusEvent(CSSUpdateStatusData.PROGRESS, "Updating ZMS database");
			cssDevice.updateZMS();
			// postConfigSync runs only if updateZMS returns normally; an exception from either is
			// logged together with the input file name.
			cssDevice.postConfigSync();
		} catch (Exception e) {
			updateInfo.logError(null, "Exception occurred while updating ZMS with configSync file " 
															+ updateInfo.getFilename().getCurrentValue(), e);
		}

		updateInfo.logCssEntries(cssDevice);

		// Flushes and releases the writers that the logging calls above opened on demand.
		updateInfo.closeLogFiles();
	}
	
 	public String getUpdateStatus() {
 		// Reports "Unknown" until execute has produced a device.
 		if (cssDevice == null)
 			return "Unknown";
 		else
 			return cssDevice.getUpdateStatus();
 	}
 	
	/**
	 * Static so that the update info's logError methods can publish without holding an operation;
	 * any exception while building or sending the event is caught and traced, so callers never see
	 * it.
	 */
	public static void sendErrorEvent(CSDeviceData deviceData, String msg) {
		try {
			CSSUpdateStatusData event = new CSSUpdateStatusData(deviceData, CSSUpdateStatusData.CSS_ERROR, msg);
			EventPublisher publisher = EMStartup.cssEventManager.createPublisher(
				  			EventConstants.CSSNotifyTopics.UPDATE_STATUS_EVENT, null);
			publisher.sendEvent (CSSStartup.session, event);
		}catch(Exception exp) {
			Debug.katch("ConfigSyncService", exp);
			Debug.trace("ConfigSyncService", 1, "Fail to send CSS error event - " + msg);
		}
	}
	
	private CSSBaseOper oper;
	private CssDevice cssDevice = null;
	private NonSlmsUpdateInfo updateInfo = null;
}
