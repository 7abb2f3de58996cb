/*
 * Quick-configure dialog that always opens in add mode. It produces quick cross-connect data for
 * the device that is the parent of the first selected object. Callers supply the upstream and
 * downstream PVC endpoint data through the two setters, and setSpecialAttributeValues copies them
 * into the data object. Instead of storing the result, setDataObject hands a clone to the dialog
 * update listener as an ADD request.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSQuickCrossConnData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSQuickCrossConnectPanel;

import java.util.Map;

import javax.swing.JDialog;

public class CZSCQuickCrossConnectDialog extends CZSimpleConfigDialog
{
	/**
	 * Held until setSpecialAttributeValues copies it into the data. It is still null at that point
	 * if its setter was never called.
	 */
	private CSVclAtmEndPointData upstreamPvc;

	private CSVclAtmEndPointData downstreamPvc;

	public CZSCQuickCrossConnectDialog(CZFWContext inContext, JDialog inParent)
	{
		super(inContext, inParent, CZFWBaseDialog.ADD, "properties.atmVcCrossConn", DEF_PREF);
		setSize(622, 390);
	}

	protected String getTitleString()
	{
		return getResourceString("QuickConfigure");
	}

	protected CZFWBasePanel createPanel(Map inAttrList)
	{
		CZSQuickCrossConnectPanel panel = new CZSQuickCrossConnectPanel(inAttrList, getDialogType(), getContext(),
				this);
		return panel;
	}

	protected void setDataObject(BaseData inData)
	{
		// Without a listener the data goes nowhere. With one, the listener receives a clone rather
		// than inData itself.
		if (getDialogUpdateListener() != null)
		{
			BaseData cloneData = (BaseData) inData.clone();
			getDialogUpdateListener().dialogUpdated(cloneData, ZMSRequestTypes.ADD);
		}
	}

	protected boolean isDataValid(BaseData inData)
	{
		boolean valid = true;

		// Rejects null and any data that is not a CSATMVcCrossConnData.
		if (inData == null || !(inData instanceof CSATMVcCrossConnData))
		{
			valid = false;
		}
		return valid;
	}

	protected CZFWStandardButtonSet createAddButtonSet()
	{
		// Replaces the default add buttons with an add-and-close set.
		return new CZFWAddCloseButtonSet(this, getHelpID());
	}

	/**
	 * Returns a data object with an empty handle in it
	 */
	public BaseData createFakeData()
	{
		return new CSQuickCrossConnData((DeviceHandle) createHandle());
	}

	protected BaseData createDataObject()
	{
		return new CSQuickCrossConnData((DeviceHandle) createHandle());
	}

	protected BaseHandle createHandle()
	{
		// Both createFakeData and createDataObject call this, so their data is bound to the
		// selection's parent device. A first selection with a parent is required.
		return (DeviceHandle) getContext().getSelection(0).getParent().getHandle();
	}

	protected String getHelpID()
	{
		return "ConfigAddQuickATMVcCrossConn";
	}

	public void setUpstreamPVCData(CSVclAtmEndPointData inData)
	{
		upstreamPvc = inData;
	}

	public void setDownstreamPVCData(CSVclAtmEndPointData inData)
	{
		downstreamPvc = inData;
	}

	public boolean validateAttrs()
	{
		// Always passes, so the attribute checks never block the dialog.
		return true;
	}

	protected void setSpecialAttributeValues(BaseData inData)
	{
		CSQuickCrossConnData q = (CSQuickCrossConnData) inData;
		q.setUpstreamPvc(upstreamPvc);
		q.setDownstreamPvc(downstreamPvc);
	}

	public void dispose()
	{
		// Clears the endpoint references before the superclass disposal runs.
		upstreamPvc = null;
		downstreamPvc = null;
		super.dispose();
	}

	public static void main(String[] args)
	{
		CZFWContext context = new CZFWContext();
		// Standalone launch with a freshly built context and a bare parent dialog.
		new CZSCQuickCrossConnectDialog(context, new JDialog());
	}

	/**
	 * All six preference flags are off.
	 */
	protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, false, false,
			false, false, false);
}
