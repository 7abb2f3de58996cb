package com.dorvovan.zms.cz.framework.model.actions;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

/**
 * Contract for the Performance menu action. It carries a permission check, a voice statistics
 * support check and the statistics dialog.
 */
public interface CZFWPerformanceAction {

	/**
	 * @return True if user has permission to monitor Statistics.
	 */
	boolean areStatsApplicable();

	/**
	 * @return true if the selected object or object's parent supports statistics.
	 */
	boolean areVoiceStatsApplicable();
	/**
	 * @return An instance of a user-level statistics dialog that is used only
	 *         when managing a Statistic via the Performance menu or popup menu
	 *         action
	 */
	CZFWBaseDialog popupStatisticsDlg(CZFWContext context);
}
