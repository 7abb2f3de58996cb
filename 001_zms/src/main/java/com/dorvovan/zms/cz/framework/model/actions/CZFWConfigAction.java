package com.dorvovan.zms.cz.framework.model.actions;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

/**
 * Contract for the Configuration menu and popup menu actions of a tree object. Each
 * isXxxApplicable check is paired with the popup method for the same action.
 */
public interface CZFWConfigAction {

	boolean isAddApplicable();

	/**
	 * @return An instance of a user-level add dialog that is used only when
	 *         adding an new instance via the Configuration menu or popup
	 *         menu action.
	 */
	CZFWBaseDialog popupAddDlg(CZFWContext context);

	boolean isModifyApplicable();

	/**
	 * @return An instance of a user-level modify dialog that is used only when
	 *         modifying an existing instance via the Configuration menu or popup
	 *         menu action.
	 */
	CZFWBaseDialog popupModifyDlg(CZFWContext context);

	boolean isDeleteApplicable();

	/**
	 * Unlike the other popups, delete returns no dialog. The outcome is reported through the given
	 * listener.
	 */
	void popupDeleteDlg(CZFWContext context, CZFWNotifyListener nl);

	boolean isViewApplicable();

	/**
	 * @return An instance of a user-level view dialog that is used only when
	 *         viewing an existing instance via the Configuration menu or popup
	 *         menu action.
	 */
	CZFWBaseDialog popupViewDlg(CZFWContext context);
}
