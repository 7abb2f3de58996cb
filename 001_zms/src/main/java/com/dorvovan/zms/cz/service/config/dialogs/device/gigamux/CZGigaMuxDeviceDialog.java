/*
 * Add/edit dialog for a GigaMux device, built from ten panels at the root. The first six are
 * attribute panels that receive the applicability map: system info, system config, Ethernet,
 * Telnet, SNMP and routing parameters. The last four are list panels: IMN static routes, external
 * alarm inputs, power supplies and dynamic routes. The dialog works on a system handle that wraps
 * a device handle, not on the device handle itself. The fake data is system data, while the extra
 * applicability entry comes from device data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxDeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxSystemHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZDeviceDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSGigaMuxEthernetPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSGigaMuxRoutingParametersPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSGigaMuxSNMPPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSGigaMuxSystemConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSGigaMuxSystemInfoPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSGigaMuxTelnetPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSIMNStaticRoutingListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSImnDynamicRouteListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSPowerSupplyListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSSysExternalAlarmInputListPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JFrame;

public class CZGigaMuxDeviceDialog extends CZDeviceDialog
{
	/**
	 * Constructor
	 */
	public CZGigaMuxDeviceDialog(CZFWContext context, JFrame parent,
                                 int dialogType)
	{
		super(context, parent, dialogType);
	}
	
	/**
	 * Called to get the Hierarchy object for this dialog.
	 */
	protected CZFWHierarchy getHierarchy(Map applicability)
	{
		CZFWHierarchy h = new CZFWHierarchy();
		
        getContext().getSelection(0);
		
        // The first panel added is the system info panel, held in a variable named identityPanel.
        CZSGigaMuxSystemInfoPanel identityPanel = new CZSGigaMuxSystemInfoPanel(applicability, dialogType, this, getContext());		
		h.addChild(CZFWHierarchy.root, identityPanel );

        CZSGigaMuxSystemConfigPanel configPanel = new CZSGigaMuxSystemConfigPanel(applicability,dialogType,this,getContext());
        h.addChild(CZFWHierarchy.root, configPanel);

        CZSGigaMuxEthernetPanel ethernetPanel = new CZSGigaMuxEthernetPanel(applicability,dialogType,this,getContext());
        h.addChild(CZFWHierarchy.root, ethernetPanel);

        CZSGigaMuxTelnetPanel telnetPanel = new CZSGigaMuxTelnetPanel(applicability,dialogType,this,getContext());
        h.addChild(CZFWHierarchy.root, telnetPanel);

        CZSGigaMuxSNMPPanel snmpPanel = new CZSGigaMuxSNMPPanel(applicability,dialogType,this,getContext());
        h.addChild(CZFWHierarchy.root, snmpPanel);

        CZSGigaMuxRoutingParametersPanel routingParamsPanel = new CZSGigaMuxRoutingParametersPanel(applicability,dialogType,this,getContext());
        h.addChild(CZFWHierarchy.root, routingParamsPanel);

        // The four list panels take their arguments as (dialogType, context, dialog) and get no
        // applicability map.
        CZSIMNStaticRoutingListPanel routeListPanel = new CZSIMNStaticRoutingListPanel(dialogType,getContext(),this);
        h.addChild(CZFWHierarchy.root, routeListPanel);

        CZSSysExternalAlarmInputListPanel alarmListPanel = new CZSSysExternalAlarmInputListPanel(dialogType,getContext(),this);
        h.addChild(CZFWHierarchy.root, alarmListPanel);

        CZSPowerSupplyListPanel powerListPanel = new CZSPowerSupplyListPanel(dialogType,getContext(),this);
        h.addChild(CZFWHierarchy.root, powerListPanel);

        CZSImnDynamicRouteListPanel dynamicRouteListPanel = new CZSImnDynamicRouteListPanel(dialogType,getContext(),this);
        h.addChild(CZFWHierarchy.root, dynamicRouteListPanel);
        return h;
	}
	
    /**
     * Returns system data, which matches the GigaMuxSystemHandle returned by createHandle rather
     * than a device handle.
     */
    public BaseData createFakeData()
    {
        return new CSGigaMuxSystemData();
    }

	/**
	 * Both branches return a new GigaMuxSystemHandle that wraps a device handle.
	 */
	protected BaseHandle createHandle()
	{
		GigaMuxSystemHandle handle = null;
		if (dialogType == CZFWBaseDialog.ADD)
		{
			CZFWContainer obj = (CZFWContainer)context.getSelection(0);
            int groupId = CZUser.instance.getCurrentGroup();
			// Add mode first builds a device handle in the selected container's parent region,
			// with the user's current group and 0, and then wraps it.
			GigaMuxDeviceHandle devhandle = new GigaMuxDeviceHandle((RegionHandle)obj.getParentHandle(), groupId,0);

            // The wrapper is what the dialog edits; the device handle is reachable only through
            // it.
            handle = new GigaMuxSystemHandle(devhandle);
		}
		else
			handle = new GigaMuxSystemHandle(
					(GigaMuxDeviceHandle)context.getSelection(0).getHandle());
		
		return handle;
	}
	
	/**
	 * Adds the device data's attribute list to the base map, keyed by that data's handle type
	 * string.
	 */
	protected Hashtable getApplicability()
	{
        Hashtable applicability = super.getApplicability();
        
        BaseData data = new CSGigaMuxDeviceData();
        // The attributes must exist on the fresh device data object before makeAttrList is called.
        data.createAllAttributes();
        applicability.put(data.getHandle().getTypeAsString(), data.makeAttrList());
		return applicability;
	}
}
