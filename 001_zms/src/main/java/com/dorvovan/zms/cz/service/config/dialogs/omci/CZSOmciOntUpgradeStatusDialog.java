/*
 * Builds a modifiable list dialog of OMCI ONT upgrade status that is not tied to a selected node,
 * because getActualParent returns a fresh root object. The list panel is created from the whole
 * context. getListConfigPanel returns the installed card panel once it exists, so refresh sends
 * its list request through the panel being shown.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.omci.panels.CZOmciOntUpgradeStatusPanel;

import javax.swing.JFrame;

public class CZSOmciOntUpgradeStatusDialog extends CZFWBaseListPanelDialog
{

	/**
	 * All six flags are off, the same as in the schedule dialog.
	 */
	protected static final CZBaseConfigDialog.Preferences prefs = 
		new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);


public CZSOmciOntUpgradeStatusDialog(CZFWContext context, JFrame parent) {
	super(context, parent, "properties.omci", CZFWBaseDialog.MOD, prefs);
	// Width 850 with height 500; the height matches getDialogHeight.
	setSize(850, 500);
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
	// installed, each call builds a new panel.
	if ( getConfigCardPanel() != null )
		return (CZListConfigPanel) getConfigCardPanel();

	return new CZOmciOntUpgradeStatusPanel(getDialogType(), getContext(), this );
}

protected String getTitleString() 
{
	return getDisplayString("OmciOntUpgradeStatus");
}

protected String getHelpID() 
{
	return "OmciOntUpgradeStatus";
}

protected void refresh()
{
	// The request goes to whatever panel getListConfigPanel yields when this is called.
	CZListConfigPanel pnl = getListConfigPanel();
	if ( pnl != null )
		pnl.makeListRequest();
}

protected CZFWBaseObject getActualParent()
{
	// A new root object is returned each time, so the list is not scoped to the selection.
	return new CZFWRoot();
}


}
