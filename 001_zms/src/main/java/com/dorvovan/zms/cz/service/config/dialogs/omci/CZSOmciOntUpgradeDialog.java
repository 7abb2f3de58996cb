/*
 * Builds a modify dialog that configures an ONT upgrade on the ONU selected first in the context.
 * The data object wraps an OmciOntUpgradeHandle built directly on that ONU's handle. The buttons
 * are Refresh, Apply and Close, and refresh issues a plain get request. Before data is sent,
 * setSpecialAttributeValues marks the old action and partition values as -1 and blanks the file
 * name unless the action is 1, 4 or 5. After a modify, the base processing runs and then the
 * dialog reloads.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntUpgradeHandle;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntUpgradeData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWRefreshApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.omci.panels.CZSOmciOntUpgradePanel;

import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZSOmciOntUpgradeDialog extends CZSimpleConfigDialog 
{

	/**
	 * Flags two, five and six are on, the same set as the port and stats list dialogs.
	 */
	protected static final CZBaseConfigDialog.Preferences DIALOG_PREFERENCES = 
		new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);

public CZSOmciOntUpgradeDialog(CZFWContext context, JFrame parent) 
{
	// No setSize call is made here, so the size is left to the base classes.
	super(context, parent, CZFWBaseDialog.MOD, "properties.omci", DIALOG_PREFERENCES);
}

public BaseData createFakeData()
{
	return new CSOmciOntUpgradeData( new OmciOntUpgradeHandle() );
}

protected CZFWBasePanel createPanel(Map attrList) {
	return new CZSOmciOntUpgradePanel(attrList, getDialogType(), this, getContext() );
}

	protected String getDialogTitleKey()
	{
		return "OmciOntUpgrade";
	}

protected BaseData createDataObject()
{
	// The cast holds because createHandle in this class returns an OmciOntUpgradeHandle.
	return new CSOmciOntUpgradeData((OmciOntUpgradeHandle)createHandle());
}

protected BaseHandle createHandle()
{
	// retrieve the handle from the selected object
	GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) context.getSelection(0).getHandle();

	// create the upgrade handle
	return new OmciOntUpgradeHandle( 0, onuH );
}

protected JPanel createButtonPanel()
{
	// The button set is given this dialog and its help ID.
	CZFWRefreshApplyCloseButtonSet btns = new CZFWRefreshApplyCloseButtonSet(this, getHelpID() );

	// The panel is stored in the inherited buttonPanel field as well as being returned.
	buttonPanel = new CZFWButtonPanel(btns);

	return buttonPanel;
}

protected void refresh()
{
	// makes a get request with no params being passed
	makeGetRequest();
}

	protected void setSpecialAttributeValues(BaseData obj)
	{
		// The cast fails for any data object other than CSOmciOntUpgradeData.
		CSOmciOntUpgradeData theData = (CSOmciOntUpgradeData) obj;

		//
		// mark the old values as invalid
		//
		theData.getAction().setOldValue(-1);
		theData.getPartition().setOldValue(-1);
		
        //
        // clear the filename for every action except 1, 4 and 5
        //
        int iAction = theData.getAction().getCurrentValue();
        
        // For example, action 2 makes the file name empty, while action 4 keeps whatever file name
        // was entered.
        if ( (iAction !=  1) && 
            (iAction !=  4) &&
            (iAction !=  5))
            theData.setFileName( "" );
	}

    protected void postModifyProcess(BaseData newData) {

        // The base processing runs first, and only then does the dialog read the values again.
        super.postModifyProcess(newData);

        // Calls makeGetRequest so the fields show the device's values after the change.
        refresh();
    }

}
