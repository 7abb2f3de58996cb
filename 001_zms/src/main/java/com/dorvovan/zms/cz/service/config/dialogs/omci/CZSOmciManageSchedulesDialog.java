/*
 * Builds a modifiable list dialog of OMCI schedules that is not tied to a selected node, because
 * getActualParent returns a fresh root object. The list panel is created from the whole context.
 * getListConfigPanel returns the installed card panel once it exists, so refresh sends its list
 * request through the panel being shown.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.omci.panels.CZOmciScheduleListPanel;

import javax.swing.JFrame;

public class CZSOmciManageSchedulesDialog extends CZFWBaseListPanelDialog
{

	/**
	 * All six Preferences flags are off here, while the per-selection list dialogs in this package
	 * switch on the second, fifth and sixth.
	 */
	protected static final CZBaseConfigDialog.Preferences prefs = 
		new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);


public CZSOmciManageSchedulesDialog(CZFWContext context, JFrame parent) {
	super(context, parent, "properties.omci", CZFWBaseDialog.MOD, prefs);
	// The 500 height matches the value getDialogHeight reports.
	setSize(800, 500);
}

protected int getDialogHeight() {
	return 500;
}

protected boolean needsRefresh() {
	return true;
}

protected CZListConfigPanel getListConfigPanel()
{
	// The cast requires the installed card panel to be a CZListConfigPanel; until one is
	// installed, each call builds a new schedule list panel.
	if ( getConfigCardPanel() != null )
		return (CZListConfigPanel) getConfigCardPanel();

	return new CZOmciScheduleListPanel(getDialogType(), getContext(), this );
}

protected String getTitleString() 
{
	return getDisplayString("ManageOmciSchedules");
}

protected String getHelpID() 
{
	return "ManageOmciSchedules";
}

protected void refresh()
{
	// The panel comes from getListConfigPanel, so the request goes to whichever panel that method
	// yields at the time of the call.
	CZListConfigPanel pnl = getListConfigPanel();
	if ( pnl != null )
		pnl.makeListRequest();
}

protected CZFWBaseObject getActualParent()
{
	// A new root object is returned on every call, so the schedules are never scoped to the
	// current selection.
	return new CZFWRoot();
}


}
