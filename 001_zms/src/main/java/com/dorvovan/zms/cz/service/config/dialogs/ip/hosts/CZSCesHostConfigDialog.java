/*
 * Provides a single-panel configuration dialog for the CES configuration object that is first in
 * the context selection. createPanel supplies a CZSCESConfigPanel. createHandle returns the
 * selected object's handle, which createFakeData casts to CesConfigHandle and wraps in
 * CSCesConfigData. The two constructors differ only in their preferences: the JFrame form uses
 * DLG_PREFERENCES and the JDialog form uses CZSimpleConfigDialog.DEFAULT_PREFERENCES.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CesConfigHandle;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.ces.CZSCESConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCesHostConfigDialog extends CZSimpleConfigDialog {
	public CZSCesHostConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.ipLogical", DLG_PREFERENCES);
	}

	
	public CZSCesHostConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.ipLogical", CZSimpleConfigDialog.DEFAULT_PREFERENCES);
	}
	
	


	protected CZFWBasePanel createPanel(Map attrList) {
		return( new CZSCESConfigPanel(attrList, getDialogType(), this, 0) );
	}


	public BaseData createFakeData() {
		return (new CSCesConfigData((CesConfigHandle) createHandle()));
	}


	protected BaseHandle createHandle() {
		// The first selected object must carry a CesConfigHandle, or the cast in createFakeData
		// fails.
		CZFWBaseObject obj = getContext().getSelection(0);

		return (obj.getHandle());
	}


	protected boolean showModifyWarnings() {
		return (true);
	}

	/**
	 * Looks up a key in the "properties.ipLogical" bundle under the
	 * "com.dorvovan.zms.cz.service.config." prefix.
	 */
	private String getString(String key) {
		return (CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.",
			"properties.ipLogical",
			key)
		);
	}

	protected boolean showIdentityNameField() {
		return true;
	}

	/**
	 * Passes true for all six preference flags. The JFrame constructor uses these.
	 */
	protected static final CZBaseConfigDialog.Preferences DLG_PREFERENCES =
		new CZBaseConfigDialog.Preferences(true,
			true,
			true,
			true,
			true,
			true);

}
