/*
 * Drives the IP SLA global properties dialog for one selected device. The hierarchy places four
 * tab panels side by side under the root: global settings, CoS action list, CoS map list and
 * static path list. createFakeData and createHandle both take the device from the first selected
 * object and wrap it in an IpSlaGlobalHandle. createDataObject builds the data object from that
 * handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ipsla;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaGlobalHandle;
import com.dorvovan.zms.cs.CsData.CSIpSlaGlobalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels.CZSIpSlaCosActionListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels.CZSIpSlaCosMapListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels.CZSIpSlaGlobalPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels.CZSIpSlaStaticPathListPanel;

import java.util.Map;

import javax.swing.JFrame;

public class CZSIpSlaGlobalDialog extends CZConfigDialog
{

    public CZSIpSlaGlobalDialog(CZFWContext ctx, JFrame parent, int dialogType)
    {
        // The static DEF_PREFERENCES is initialised when the class loads, so it is already set
        // when this call reads it.
        super(ctx, parent, dialogType, "properties.ipSla", DEF_PREFERENCES);
 
        // Applied after the base constructor, so this 950 by 600 size overrides any size set
        // there.
        setSize(950, 600);
    }
    
	/**
	 * Returns null when the first selection's handle is not a DeviceHandle, so callers must allow
	 * for a null result.
	 */
	public BaseData createFakeData()
	{
        if (getContext().getSelection(0).getHandle() instanceof com.dorvovan.zms.common.handles.DeviceHandle)
        {
            DeviceHandle devHandle = (DeviceHandle)getContext().getSelection(0).getHandle();
            CSIpSlaGlobalData globalData = new CSIpSlaGlobalData();
            globalData.setHandle(new IpSlaGlobalHandle(devHandle));
            return globalData;
        }
		return null;
	}
	
    /**
     * All four panels are direct children of the root, so they are siblings in the order added;
     * applicability is not read.
     */
    protected CZFWHierarchy getHierarchy(Map applicability)
    {
        CZFWHierarchy hierarchy = new CZFWHierarchy();
        
        hierarchy.addChild(CZFWHierarchy.root, new CZSIpSlaGlobalPanel(getDialogType(), this, getContext()));
        hierarchy.addChild(CZFWHierarchy.root, new CZSIpSlaCosActionListPanel(getDialogType(), getContext(), this));
        hierarchy.addChild(CZFWHierarchy.root, new CZSIpSlaCosMapListPanel(getDialogType(), getContext(), this));
        hierarchy.addChild(CZFWHierarchy.root, new CZSIpSlaStaticPathListPanel(getDialogType(), getContext(), this));
        return hierarchy;
    }
    
    protected BaseData createDataObject()
    {
        return new CSIpSlaGlobalData((DeviceHandle)createHandle());
    }

    /**
     * Assumes the first selection holds a DeviceHandle; any other handle type makes this cast
     * throw ClassCastException.
     */
    protected BaseHandle createHandle()
    {
        DeviceHandle devHandle = (DeviceHandle)getContext().getSelection(0).getHandle();
        return new IpSlaGlobalHandle(devHandle);
    }
    
    
    /**
     * Static, so one set of six flags is shared by every instance of this dialog.
     */
    protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(false, true, false, false, true, true);

}
