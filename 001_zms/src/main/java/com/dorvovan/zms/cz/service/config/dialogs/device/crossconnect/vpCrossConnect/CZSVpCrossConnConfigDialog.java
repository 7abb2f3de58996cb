/*
 * Add and edit dialog for an ATM VP cross-connect, built from a status panel and a cross-connect
 * panel placed under the hierarchy root. It also carries the high and low shelf/slot/port strings
 * given by the caller. Once construction finishes, it notifies each CZSBaseVplPanel inside the
 * cross-connect panel. In ADD mode it makes a new handle for the device owning the selected
 * container; otherwise it reuses the selected object's existing handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.AtmVpCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWATMVpCrossConnContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSATMVpCrossConnPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSATMVpStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSBaseVplPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;

public class CZSVpCrossConnConfigDialog extends CZConfigDialog
{
	
	public CZSVpCrossConnConfigDialog(CZFWContext context, JDialog parent, int dialogType, String hiShelfSlotPort, String loShelfSlotPort)
	{
		super(context, parent, dialogType, "properties.atmVpCrossConn", DEF_PREF);
		this.hiShelfSlotPort = hiShelfSlotPort;
		this.loShelfSlotPort = loShelfSlotPort;
		// crossConnPanel is assigned only in getHierarchy, so that method must already have run
		// during the super constructor. The field has no initializer, so that assignment is not
		// reset to null after super returns.
		Vector vec = crossConnPanel.getComponentPanels();
		for(int i = 0; i < vec.size(); i++)
		{
			// Only VPL panels are told, and only after both port strings are stored, so
			// getHighShelfSlotPort and getLowShelfSlotPort already return the constructor
			// arguments.
			if(vec.get(i) instanceof CZSBaseVplPanel)
			{
				CZSBaseVplPanel panel = (CZSBaseVplPanel)vec.get(i);
				panel.dialogConstructed();
			}
		}
	}


	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy hierarchy = new CZFWHierarchy();
		// The status panel is added first, then the cross-connect panel, which is also kept in
		// crossConnPanel for the constructor.
		hierarchy.addChild(CZFWHierarchy.root, new CZSATMVpStatusPanel(attrList, getDialogType(), this));
		crossConnPanel = new CZSATMVpCrossConnPanel(attrList, getDialogType(), getContext(), this);
		hierarchy.addChild(CZFWHierarchy.root, crossConnPanel);
		return hierarchy;
	}
	
	protected void addWasChosen()
	{
        super.addWasChosen();
        Point p = getLocation();
        // After the base add handling, the dialog moves one pixel to the right; its vertical
        // position is unchanged.
        setLocation(p.x + 1, p.y);
	}
	
    public BaseData createFakeData()
    {
    	return new CSAtmVpCrossConnData();    	
    }
    
    public String getHighShelfSlotPort()
    {
    	return hiShelfSlotPort;	
    }
    

    public String getLowShelfSlotPort()
    {
    	return loShelfSlotPort;	
    }
    
    protected BaseData createDataObject()
    {
    	return new CSAtmVpCrossConnData( (AtmVpCrossConnHandle)createHandle());
    }
    
	protected BaseHandle createHandle()
	{
		AtmVpCrossConnHandle handle;
		if (getDialogType() == CZFWBaseDialog.ADD)
		{
			// In ADD mode the first selection must be a VP cross-connect container. Its parent
			// supplies the device handle, the group is the current user's group, and the last
			// argument is 0.
			CZFWATMVpCrossConnContainer obj = (CZFWATMVpCrossConnContainer)context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();
			handle = new AtmVpCrossConnHandle((DeviceHandle)obj.getParent().getHandle(), groupId, 0);
		}
		else
		{
			// Every other dialog type reuses the handle of the selected cross-connect itself.
			handle = (AtmVpCrossConnHandle)getContext().getSelection(0).getHandle();
		}
		
		return handle;
	}

	public static void main(String[] args)
	{
		new CZSVpCrossConnConfigDialog(null, new JDialog(), CZFWBaseDialog.ADD, null, null);
	}

	
	protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, true, true, false, true, true);
	private String hiShelfSlotPort;
	private String loShelfSlotPort;
	CZSATMVpCrossConnPanel crossConnPanel;
}
