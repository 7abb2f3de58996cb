/*
 * Writes audit rows to a log file through a DebugWriter running on its own thread. The
 * constructor, through init, opens the writer and starts that thread. The static write wraps each
 * message in a row element with a timestamp and an "mt" of "I", then hands it to the writer. If
 * setup fails, the writer stays null and write drops every message.
 */
package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.DebugWriter;
import com.dorvovan.zms.common.basics.ZmsXMLUtils;

import java.util.Date;

public class ADSAuditor {

	public ADSAuditor(java.lang.String filename) {
		init(filename);
	}

	public void init(java.lang.String filename) {
		try {
			logWriter = new DebugWriter(filename);
			twriter = new Thread(logWriter, "ADS Writer");
			twriter.start();
		} catch (Exception e) {
			Debug.katch("AdminService", e);
			Debug.trace("AdminService", 1,
					"Couldn't create ZmsAudit.log file - Admin logging disabled");
			logWriter = null;
		}
	}

	// Main output method.
	public static final void write(java.lang.String msg) {
		// Null before any instance exists or after a failed init, so messages are dropped instead
		// of raising errors.
		if (logWriter != null) {
			try {
				StringBuffer logLine = new StringBuffer(161);
				logLine.append(ZmsXMLUtils.openElement("row"));
				logLine.append(ZmsXMLUtils.createElement("time", new Date()
						.toString()));
				logLine.append(ZmsXMLUtils.createElement("mt", "I"));
				logLine.append(msg);
				logLine.append(ZmsXMLUtils.closeElement("row"));
				logWriter.addString(logLine.toString());
			} catch (Exception e) {
				Debug.katch("AdminService", e);
				Debug.trace("AdminService", 1, "Error during Admin log write: "
						+ e);
			}
		}
	}

	/**
	 * Static, so each new instance replaces the writer that the static write uses.
	 */
	private static DebugWriter logWriter = null;
	private static Thread twriter = null;

}
