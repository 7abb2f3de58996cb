/*
 * Builds a modifiable list dialog of OMCI statistics for the first selected object in the context.
 * The same selection feeds the list panel and getActualParent, so at least one object must be
 * selected. After a card panel is installed, getListConfigPanel returns it instead of creating a
 * new one.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.omci.panels.CZOmciStatsPanel;

import javax.swing.JFrame;

public class CZSOmciStatsDialog extends CZFWBaseListPanelDialog {

	protected static final CZBaseConfigDialog.Preferences prefs = 
		new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);

	public CZSOmciStatsDialog(CZFWContext context, JFrame parent) 
	{
		super(context, parent, "properties.omci", CZFWBaseDialog.MOD, prefs);
		// The window is 800 by 700, while getDialogHeight reports 600.
		setSize(800, 700);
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

		// The stats panel receives the selected object, not the context.
		return new CZOmciStatsPanel(getDialogType(), getContext().getSelection(0), this );
	}

	protected CZFWBaseObject getActualParent()
	{
		// Reads the selection on every call, so it follows selection changes.
		return getContext().getSelection(0);
	}	

	protected String getTitleString() 
	{
		return getDisplayString("OmciStats");
	}

	protected String getHelpID() 
	{
		return "OmciStats";
	}

}
