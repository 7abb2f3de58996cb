/*
 * Builds the properties dialog for an IP routing domain on a device. When the type is 1, the
 * constructor hides the dialog and sends an ADD request at once. In ADD mode getHierarchy adds
 * only a route-number panel. In other modes it also adds RIP2, DNS resolver, static route, CIDR
 * route and resolver host panels, leaving some out by the type of the owning device. That device
 * is found by walking up from the current selection to its "Device" ancestor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWS100A;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSCidrRouteListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSDNSResolverHostListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSDnsResolverConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSRip2GlobalPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSRip2ListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSRouteNumberPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSStaticRouteListPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSIpRoutingDomainConfigDialog extends CZConfigDialog {

	public CZSIpRoutingDomainConfigDialog(CZFWContext context, JFrame parent,
                                          int dialogType) {

		// PREFERENCES is static, so it is already set when it is passed to super here.
		super(context, parent, dialogType, "properties.ipRD", PREFERENCES);

		setSize(900, 600);
		
        // This checks the literal 1, not CZFWBaseDialog.ADD. In that case the dialog is hidden and
        // makeServerRequest runs from inside the constructor, with ZMSRequestTypes.ADD and this
        // dialog as arguments.
        if (dialogType == 1) {
			setVisible(false);
			makeServerRequest(ZMSRequestTypes.ADD, this);
        }
	}

	public BaseData createFakeData() {
		return new CSIpRoutingDomainData(new IpRoutingDomainHandle());
	}

	protected CZFWHierarchy getHierarchy(Map attrList) 
	{
		CZFWHierarchy h = new CZFWHierarchy();
		
		h.addChild(CZFWHierarchy.root,
				new CZSRouteNumberPanel(attrList, getDialogType(), this));

		// The selection and its "Device" ancestor are looked up in every mode, before the ADD
		// check, so a selection must exist even when only the route-number panel is added.
		CZFWBaseObject obj = context.getSelection(0);

		CZFWBaseObject deviceObj = obj.getParentInstance("Device");

		if (getDialogType() != CZFWBaseDialog.ADD) {
			// RIP2 panels only for devices that support them
			if (!CZFWModelUtils.isSechtor(deviceObj.getType()) && 
					!TypeUtils.isZRG6xx((CSDeviceData)deviceObj.getData()) &&
					!TypeUtils.isZRG8xx((CSDeviceData)deviceObj.getData())) {

				// The list panel is built first but added after the global panel; the order of the
				// addChild calls sets the order of the panels.
				CZSRip2ListPanel rip2Panel = 
					new CZSRip2ListPanel(getDialogType(), getContext(), this);
				
				h.addChild(CZFWHierarchy.root,
						new CZSRip2GlobalPanel(getDialogType(), this));
				
				h.addChild(CZFWHierarchy.root, rip2Panel);
			}
			
			h.addChild(CZFWHierarchy.root,
					new CZSDnsResolverConfigPanel(getDialogType(), this));

			// static routes.
			h.addChild(CZFWHierarchy.root,
					new CZSStaticRouteListPanel(getDialogType(), getContext(), this));
						

			// Devices whose model object is a CZFWS100A get no CIDR route panel. The static route
			// and resolver host panels are added either way.
			if (!(deviceObj instanceof CZFWS100A)) {
				h.addChild(CZFWHierarchy.root,
						new CZSCidrRouteListPanel(getDialogType(), getContext(), this));

			}
			
			h.addChild(CZFWHierarchy.root,
					new CZSDNSResolverHostListPanel(getDialogType(), getContext(), this));

		}
		
		return h;
	}
	
	protected BaseData createDataObject() {
		return new CSIpRoutingDomainData((IpRoutingDomainHandle) createHandle());
	}
	
	protected BaseHandle createHandle() {
        // With a null context, as in main, this returns null and createDataObject then wraps a
        // null handle.
        if (context == null) return null;
		
        IpRoutingDomainHandle handle;
        
        // Dialog type 1: build a new handle under the selected device
 		if (getDialogType() == CZFWBaseDialog.ADD)
 		{
			// In ADD mode the selection's parent must hold a DeviceHandle; the new handle takes
			// the current group and 0 before it.
			DeviceHandle deviceHandle = 
				(DeviceHandle) context.getSelection(0).getParent().getHandle();
			
			handle = new IpRoutingDomainHandle(CZUser.instance.getCurrentGroup(),
					0, deviceHandle);
		}
		else {
        	handle = (IpRoutingDomainHandle) context.getSelection(0).getHandle();
        }
        
		return handle;
	}

	public static void main(String[] args) {
		JDialog d = new CZSIpRoutingDomainConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
		d.setVisible(true);
	}
	
    /**
     * The six flags are consumed by the superclass through the constructor. This set differs from
     * the lease dialog's set in its first, third and fourth values.
     */
    private static final CZBaseConfigDialog.Preferences PREFERENCES = 
    	new CZBaseConfigDialog.Preferences(false, true, false, true,
				true, true);
}
