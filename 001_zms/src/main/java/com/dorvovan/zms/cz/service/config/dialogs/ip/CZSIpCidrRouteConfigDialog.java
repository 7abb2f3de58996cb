/*
 * Defines the configuration dialog for an IP CIDR route, shown as two panels, a route panel and a
 * metric panel, that are added under the hierarchy root and share one attribute map and the dialog
 * type. getApplicability names the fifteen route attributes, each as an empty typed value keyed by
 * its attribute name. createHandle reads the route handle from the first selection in the context,
 * except while the application is simulating.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpCidrRouteHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSIpCidrRouteData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpCidrRouteConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpCidrRouteMetricPanel;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSIpCidrRouteConfigDialog extends CZConfigDialog{

	/**
	 * Six true flags passed to the base class; only the JDialog constructor uses them, while the
	 * JFrame constructor relies on whatever the base class chooses.
	 */
	static protected CZBaseConfigDialog.Preferences DEF_PREFERENCES = 
		 new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);
	
    public CZSIpCidrRouteConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.ipCidrRoute");
    }
    
    public CZSIpCidrRouteConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
        super(context, parent, dialogType, "properties.ipCidrRoute", DEF_PREFERENCES);
    }
    
    /**
     * The dummy object is built with no handle, so nothing in it refers to a selected route.
     */
    public BaseData createFakeData()
    {
    	return new CSIpCidrRouteData();
    }
    
	protected BaseHandle createHandle() {
		IpCidrRouteHandle handle = null;
        // While simulating there may be no real selection, so the handle stays null instead of
        // reading selection 0.
        if(!CZAAppController.SIMULATING) {
            handle = (IpCidrRouteHandle) context.getSelection(0).getHandle();
        }
        return handle;
	}
	


	/**
	 * Panels are added to the root in order, config before metric, and both receive this dialog as
	 * their container.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();
		h.addChild(CZFWHierarchy.root, 
                new CZSIpCidrRouteConfigPanel(attrList, getDialogType(), this));
		h.addChild(CZFWHierarchy.root, 
                new CZSIpCidrRouteMetricPanel(attrList, getDialogType(), this));
        
        return h;
    }

	/**
	 * Each key is the same string as the attribute name inside its typed value, for example
	 * "metric3" maps to a ZInteger named "metric3".
	 */
	protected Hashtable getApplicability() {
        Hashtable attrList = new Hashtable();
        attrList.put("age", new ZLong("age"));
        attrList.put("cidrDest", new ZIPAddress("cidrDest"));
        attrList.put("cidrInfo", new ZString("cidrInfo"));
        attrList.put("cidrMask", new ZIPAddress("cidrMask"));
        attrList.put("cidrNextHop", new ZIPAddress("cidrNextHop"));
        attrList.put("ifIndex", new ZInteger("ifIndex"));
        attrList.put("metric1", new ZInteger("metric1"));
        attrList.put("metric2", new ZInteger("metric2"));
        attrList.put("metric3", new ZInteger("metric3"));
        attrList.put("metric4", new ZInteger("metric4"));
        attrList.put("metric5", new ZInteger("metric5"));
        attrList.put("nextHopAS", new ZInteger("nextHopAS"));
        attrList.put("protocol", new ZInteger("protocol"));
        attrList.put("rdIndex", new ZInteger("rdIndex"));  
        attrList.put("routeType", new ZInteger("routeType"));
        return attrList;
	}
	
	protected BaseData createDataObject() {
		return null;
	}
	
    /**
     * Entry point to this class for development testing
     * @param args Runtime arguments
     */    
    public static void main(String[] args) {
    	// Uses the config service's frame as parent and MOD as the dialog type.
    	new CZSIpCidrRouteConfigDialog(null, CZSConfigService.instance().getFrame(), CZFWBaseDialog.MOD);
    	
    }
}
