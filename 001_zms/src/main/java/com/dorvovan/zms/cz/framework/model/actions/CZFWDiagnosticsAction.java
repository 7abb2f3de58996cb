package com.dorvovan.zms.cz.framework.model.actions;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

/**
 * Contract for the Fault menu diagnostics action. It pairs a permission check with the dialog that
 * the check enables.
 */
public interface CZFWDiagnosticsAction {

	/**
	 * @return True if user has permission to perform Diagnostics.
	 */
	boolean areDiagsApplicable();

	/**
	 * @return An instance of a user-level diagnostics dialog that is used only
	 *         when managing a Diagnostics via the Fault menu or popup menu
	 *         action
	 */
	CZFWBaseDialog popupDiagnosticsDlg(CZFWContext context);
}
