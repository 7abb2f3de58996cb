/*
 * Defines the configuration dialog for a DNS resolver host that belongs to an IP routing domain.
 * createHandle picks the handle by dialog type: for ADD it builds a new handle from the user's
 * current group, an index of 0 and the routing-domain handle of the selected hosts container's
 * parent, and for any other type it reuses the handle of the selected object. createDataObject
 * wraps that handle in a resolver host data object. Two panels, identity then host configuration,
 * are placed under the hierarchy root.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpDnsResolverHostHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverHostData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWIpDNSHostsContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels.CZSIpDNSResolverHostConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSIpDNSResolverHostConfigDialog extends CZConfigDialog{

	/**
	 * Six true flags handed to the base class by the JDialog constructor only.
	 */
	static protected CZBaseConfigDialog.Preferences DEF_PREFERENCES = 
		 new CZBaseConfigDialog.Preferences(true, true, true, true, true, true);
	
    public CZSIpDNSResolverHostConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
        super(context, parent, dialogType, "properties.ipDNSResolverHost");
    }
    
    public CZSIpDNSResolverHostConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
        super(context, parent, dialogType, "properties.ipDNSResolverHost",  DEF_PREFERENCES);
    }
    
    /**
     * Override of CZBaseDialog function for getting a dummy data object.
     *
     */
    public BaseData createFakeData()
    {
    	return new CSIpDnsResolverHostData();
    }

    /**
     * Override the base data object creator because we know the data object to create.
     *
     */
    protected BaseData createDataObject()
    {
        return new CSIpDnsResolverHostData((IpDnsResolverHostHandle)createHandle());
    }

    /**
     * Override the base handle creator because we know the handle to create.
     *
     */
    protected BaseHandle createHandle()
    {
        IpDnsResolverHostHandle handle = null;

        // dialog type 1 is add
        if(dialogType == CZFWBaseDialog.ADD) {
        	// In ADD mode the first selection must be the hosts container, or this cast throws
        	// ClassCastException.
        	CZFWIpDNSHostsContainer  obj = (CZFWIpDNSHostsContainer) context.getSelection(0);
        	int groupId = CZUser.instance.getCurrentGroup();
        	// The new host takes index 0 and is tied to the container's parent, which must hold an
        	// IpRoutingDomainHandle.
        	handle = new IpDnsResolverHostHandle(groupId, 0, (IpRoutingDomainHandle)obj.getParent().getHandle());
        } else {
        	// For modify and other types the selected object itself already is the resolver host.
        	handle = (IpDnsResolverHostHandle) context.getSelection(0).getHandle();
        }
        
        return handle;
    }


	/**
	 * The identity panel is created with its last flag true and precedes the host configuration
	 * panel.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();
		h.addChild(CZFWHierarchy.root, 
				new CZSIdentityConfigPanel(attrList, getDialogType(), this, true));
		h.addChild(CZFWHierarchy.root, 
                new CZSIpDNSResolverHostConfigPanel(attrList, getDialogType(), this));
        
        return h;
    }

	/**
     * Entry point to this class for development testing
     * @param args Runtime arguments
     */    
    public static void main(String[] args) {
    	// Opens in MOD mode with a null context, so createHandle would fail on getSelection if it
    	// were called.
    	new CZSIpDNSResolverHostConfigDialog(null, CZSConfigService.instance().getFrame(), CZFWBaseDialog.MOD);
    }
}
