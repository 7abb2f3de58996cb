/*
 * Builds a read-only (VIEW) list dialog of the current conditions of the first selected object.
 * The same first selection is passed to the list panel and returned by getActualParent. The
 * context must therefore hold at least one selection when the panel is built. Once a card panel is
 * installed, getListConfigPanel keeps returning it instead of creating a new one.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.omci.panels.CZOmciOntCurrentConditionListPanel;

import javax.swing.JFrame;

public class CZSOmciOntCurrentConditionListDialog extends CZFWBaseListPanelDialog {

	/**
	 * Flags two, five and six are on, the same set used by the port list and stats dialogs.
	 */
	protected static final CZBaseConfigDialog.Preferences prefs = 
		new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);

	public CZSOmciOntCurrentConditionListDialog(CZFWContext context, JFrame parent) 
	{
		// VIEW mode, unlike the MOD list dialogs in this package.
		super(context, parent, "properties.omci", CZFWBaseDialog.VIEW, prefs);
		setSize(700, 500);
	}

	protected int getDialogHeight() {
		return 600;
	}

	protected boolean needsRefresh() {
		return true;
	}

	protected CZListConfigPanel getListConfigPanel()
	{
		// The cast requires the installed card panel to be a CZListConfigPanel.
		if ( getConfigCardPanel() != null )
			return (CZListConfigPanel) getConfigCardPanel();

		// The panel receives the selected object itself, not the whole context as the schedule
		// dialogs do.
		return new CZOmciOntCurrentConditionListPanel(getDialogType(), getContext().getSelection(0), this );
	}

	protected CZFWBaseObject getActualParent()
	{
		// Returns the selected object each time it is called, so a changed selection changes the
		// parent.
		return getContext().getSelection(0);
	}	

	protected String getTitleString() 
	{
		return getDisplayString("OmciOntCurrentConditions");
	}

	protected String getHelpID() 
	{
		return "OmciOntCurrentConditions";
	}

}
