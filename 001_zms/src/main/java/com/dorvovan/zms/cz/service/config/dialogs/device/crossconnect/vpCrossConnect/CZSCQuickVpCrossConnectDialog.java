/*
 * Quick-add dialog that creates a VP cross-connect on the device owning the current selection,
 * using a CZSQuickVpCrossConnectPanel. The upstream and downstream VPL end points arrive through
 * the two setters and are copied into the CSQuickVpCrossConnData built for the request. The dialog
 * does not keep the finished data; it passes a clone to the update listener as an ADD.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSQuickVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSQuickVpCrossConnectPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCQuickVpCrossConnectDialog extends CZSimpleConfigDialog
{

	public CZSCQuickVpCrossConnectDialog(CZFWContext context, JDialog parent)
	{
		// Always opens in ADD mode. The port map request is made right after the base dialog is
		// built, and the fixed 622 by 390 size is applied after that.
		super(context, parent, CZFWBaseDialog.ADD, "properties.atmVpCrossConn", DEF_PREF);
	    makeAtmPortMapRequest();
	    this.setSize(622,390);
	}

	public CZSCQuickVpCrossConnectDialog(CZFWContext context, JFrame parent)
	{
		super(context, parent, CZFWBaseDialog.ADD, "properties.atmVpCrossConn", DEF_PREF);
		makeAtmPortMapRequest();
		this.setSize(622,390);
	}
	
	protected String getTitleString()
	{
		return getResourceString("QuickConfigure");
	}
	
	protected CZFWBasePanel createPanel(Map attrList)
    {
       return new CZSQuickVpCrossConnectPanel(attrList, getDialogType(), getContext(), this);
    }
	
	protected void setDataObject(BaseData data)
	{
		// With no update listener the data is dropped. Otherwise the listener receives a clone
		// rather than the dialog's own object.
		if(getDialogUpdateListener() != null)
		{
			BaseData cloneData = (BaseData) data.clone();
			getDialogUpdateListener().dialogUpdated(cloneData, ZMSRequestTypes.ADD);
		}
	}
	
	protected boolean isDataValid(BaseData newData)
	{
		boolean valid = true;
		
		// Only a CSAtmVpCrossConnData passes; the instanceof test on its own already rejects null.
		if (newData == null || !(newData instanceof CSAtmVpCrossConnData))
		{
			valid = false;
		}
		
		return valid;
	}
	
	protected CZFWStandardButtonSet createAddButtonSet()
	{
		return new CZFWAddCloseButtonSet(this, getHelpID());
	}
	
    public BaseData createFakeData()
    {
    	return new CSQuickVpCrossConnData( (DeviceHandle) createHandle());
    }
    
    protected BaseData createDataObject()
    {
    	return new CSQuickVpCrossConnData( (DeviceHandle) createHandle());
    }
    
	/**
	 * The device handle comes from the parent of the first selected object. A selection must
	 * therefore exist, and its parent must hold a DeviceHandle.
	 */
	protected BaseHandle createHandle()
	{
		return (DeviceHandle) getContext().getSelection(0).getParent().getHandle();
	}
	
	protected String getHelpID()
	{
		return "ConfigAddQuickATMVpCrossConn";
	}
	
	public void setUpstreamVplData(CSVplAtmEndPointData data)
	{
		upstreamVpl = data;
	}

	public void setDownstreamVplData(CSVplAtmEndPointData data)
	{
		downstreamVpl = data;
	}
		
	public boolean validateAttrs()
	{
		return true;
	}
	
	/**
	 * Copies whichever end points the setters last stored; either one may still be null if its
	 * setter was never called.
	 */
	protected void setSpecialAttributeValues(BaseData data)
	{
		CSQuickVpCrossConnData q = (CSQuickVpCrossConnData) data;
		q.setUpstreamVpl( upstreamVpl);	
		q.setDownstreamVpl( downstreamVpl);		
	}

	public void dispose()
	{
		// Drops the end point references before the base dispose runs.
		upstreamVpl = null;
		downstreamVpl = null;
		super.dispose();
	}

	public static void main(String[] args)
	{
		CZFWContext context = new CZFWContext();
		new CZSCQuickVpCrossConnectDialog(context, new JDialog());
	}
	
	protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, false, false, false, false, false);
	private CSVplAtmEndPointData upstreamVpl;
	private CSVplAtmEndPointData downstreamVpl;	
}
