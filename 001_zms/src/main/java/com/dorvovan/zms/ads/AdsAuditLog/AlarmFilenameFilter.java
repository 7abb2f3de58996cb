package com.dorvovan.zms.ads.AdsAuditLog;

import java.io.File;
import java.io.FilenameFilter;

public class AlarmFilenameFilter implements FilenameFilter {
	public AlarmFilenameFilter() {

	}

	/**
	 * @param dir
	 *            the directory in which the file was found.
	 * @param name
	 *            the name of the file.
	 * @return true if the name should be included in the file list; false
	 *         otherwise.
	 * 
	 *         Accepts alarm log names ending in "_alarm.log" whose first
	 *         underscores are at positions 4 and 8, followed by another one.
	 */
	public boolean accept(File dir, String name) {

		boolean ret = false;

		if ((null != name)) {
			// check that this log ends in _alarm.log
			if (name.endsWith("_alarm.log")) {
				// check if this has the correct format
				int x = name.indexOf("_");
				// Example accepted name: "abcd_efg_x_alarm.log", with underscores at 4 and 8 and
				// another after 9.
				if (4 == x) {
					x = name.indexOf("_", x + 1);
					if (8 == x) {
						// This one has the correct form
						x = name.indexOf("_", x + 1);
						// indexOf returns -1 when no third underscore exists, which fails this
						// test.
						if (x > 9) {
							ret = true;
						}
					}
				}
			}
		}
		return ret;
	}
}
