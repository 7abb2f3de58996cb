/*
 * Builds a modifiable list dialog of OMCI port status for the first selected object in the
 * context. The same selection is given to the list panel and returned by getActualParent, so at
 * least one object must be selected. Once a card panel is installed, getListConfigPanel reuses it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.omci.panels.CZOmciPortListPanel;

import javax.swing.JFrame;

public class CZSOmciPortListDialog extends CZFWBaseListPanelDialog {

	protected static final CZBaseConfigDialog.Preferences prefs = 
		new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);

	public CZSOmciPortListDialog(CZFWContext context, JFrame parent) 
	{
		super(context, parent, "properties.omci", CZFWBaseDialog.MOD, prefs);
		// The 600 height matches the value getDialogHeight reports.
		setSize(800, 600);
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

		// The panel receives the selected object itself, not the whole context.
		return new CZOmciPortListPanel(getDialogType(), getContext().getSelection(0), this );
	}

	protected CZFWBaseObject getActualParent()
	{
		// Reads the selection on every call rather than caching it.
		return getContext().getSelection(0);
	}	

	protected String getTitleString() 
	{
		return getDisplayString("OmciPortStatus");
	}

	protected String getHelpID() 
	{
		return "OmciPortStatus";
	}

}
