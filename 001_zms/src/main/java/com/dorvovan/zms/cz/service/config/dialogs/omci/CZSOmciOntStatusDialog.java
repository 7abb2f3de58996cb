/*
 * Builds a view-only dialog that shows OMCI port status for the ONU selected first in the context.
 * createDataObject calls createHandle, which casts that selection's handle to
 * GponOnuPhysicalHandle. It wraps that handle in an OmciMeIdentHandle and then in an
 * OmciPortStatusHandle. A selection whose handle is of another type fails the cast. createFakeData
 * builds the same data type on a default handle, and createPanel builds the status panel from the
 * given attribute map.
 */
package com.dorvovan.zms.cz.service.config.dialogs.omci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciMeIdentHandle;
import com.dorvovan.zms.common.handles.omci.OmciPortStatusHandle;
import com.dorvovan.zms.cs.CsData.omci.CSOmciPortStatusData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.omci.panels.CZSOmciOntStatusPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSOmciOntStatusDialog extends CZSimpleConfigDialog {

	/**
	 * Only the fifth and sixth flags are on; the upgrade dialog additionally turns on the second.
	 */
	protected static final CZBaseConfigDialog.Preferences DIALOG_PREFERENCES = 
		new CZBaseConfigDialog.Preferences(false, false, false, false, true, true);

public CZSOmciOntStatusDialog(CZFWContext context, JFrame parent) 
{
	super(context, parent, CZFWBaseDialog.VIEW, "properties.omci", DIALOG_PREFERENCES);
	setSize(400, 400);
}

public BaseData createFakeData()
{
	// Uses a no-argument handle, so no selection is needed, unlike createDataObject.
	return new CSOmciPortStatusData( new OmciPortStatusHandle() );
}

protected CZFWBasePanel createPanel(Map attrList) {
	return new CZSOmciOntStatusPanel(attrList, getDialogType(), this, getContext() );
}

	protected String getDialogTitleKey()
	{
		return "OmciOntStatus";
	}

protected BaseData createDataObject()
{
	// The cast holds because createHandle in this class returns an OmciPortStatusHandle.
	return new CSOmciPortStatusData((OmciPortStatusHandle)createHandle());
}

protected BaseHandle createHandle()
{
	// retrieve the handle from the selected object
	GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) context.getSelection(0).getHandle();

	// create an identity handle
	OmciMeIdentHandle meIdentH = new OmciMeIdentHandle( 0, onuH );
	// The handles nest port status over ME identity over the ONU, with 0 as the first argument at
	// both levels.
	return new OmciPortStatusHandle( 0, meIdentH );
}

}
