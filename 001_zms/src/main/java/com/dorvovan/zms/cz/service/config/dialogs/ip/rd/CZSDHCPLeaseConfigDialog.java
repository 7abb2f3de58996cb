/*
 * Builds the properties dialog for one DHCP lease and the lease data it edits. getHierarchy places
 * an identity panel, a lease panel and a lease-name panel side by side under the root.
 * createDataObject and createFakeData both wrap a handle from createHandle. That handle depends on
 * the dialog type: in ADD mode it is new and parented to the routing domain above the current
 * selection, and otherwise it is the selected object's own handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DHCPLeaseHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSDHCPLeaseData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSDHCPLeaseConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSDHCPLeaseNameConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;

public class CZSDHCPLeaseConfigDialog extends CZConfigDialog {
	public CZSDHCPLeaseConfigDialog(CZFWContext context, JDialog parent,
                                    int dialogType) {

		super(context, parent, dialogType, "properties.dhcp",
				DEF_PREFERENCES);
    }

	/**
	 * Sets a sample value on all eleven fields that the lease and lease-name panels bind. It goes
	 * through createHandle, so it needs the same context selection that createDataObject needs.
	 */
	public BaseData createFakeData() {
		CSDHCPLeaseData data = new CSDHCPLeaseData((DHCPLeaseHandle) createHandle());
		
		data.setDomain(0);
		data.setIpAddress("1.1.1.1");
		data.setStarts(0L);
		data.setEnds(0L);

		data.setHardwareAddress("0:0:0:0:0:0");
		data.setFlags("000");
		data.setClientId("0:0:0:0:0:0");
		data.setClientHostname("client");
		data.setHostname("hostname");
		data.setDdnsFwdName("fwdname");
		data.setDdnsRevName("revname");
		
		return data;
	}

	protected CZFWHierarchy getHierarchy(Map attrList) 
	{
		CZFWHierarchy hierarchy = new CZFWHierarchy();
		
		// All three panels are children of the root, so they are siblings shown in the order they
		// are added here.
		hierarchy.addChild(CZFWHierarchy.root, 
				new CZSIdentityConfigPanel(attrList, getDialogType(), this));

		hierarchy.addChild(CZFWHierarchy.root, 
				new CZSDHCPLeaseConfigPanel(attrList, getDialogType(), this));
		
		hierarchy.addChild(CZFWHierarchy.root, 
				new CZSDHCPLeaseNameConfigPanel(attrList, getDialogType(), this));
		
		return hierarchy;
	}

	protected BaseData createDataObject() {
		return new CSDHCPLeaseData((DHCPLeaseHandle) createHandle());
	}

	protected BaseHandle createHandle() {
        DHCPLeaseHandle handle = null;
        // Dialog type 1: build a new handle under the selected routing domain
        if (getDialogType() == CZFWBaseDialog.ADD) {
			// In ADD mode the selection's parent must hold an IpRoutingDomainHandle, or this cast
			// throws ClassCastException. The new handle takes the user's current group and 0 as
			// its last argument.
			IpRoutingDomainHandle ipRHandle = 
				(IpRoutingDomainHandle) context.getSelection(0).getParent().getHandle();
			
			handle = new DHCPLeaseHandle(ipRHandle,
					CZUser.instance.getCurrentGroup(), 0);
		}
		else {
        	// In any mode other than ADD, the selection must itself hold a DHCPLeaseHandle.
        	handle = (DHCPLeaseHandle) getContext().getSelection(0).getHandle();
        }
        return handle;
	}

	public static void main(String[] args) {
		// Builds the dialog with a null context and a fresh JDialog parent, and never shows it.
		new CZSDHCPLeaseConfigDialog(null, new JDialog(), CZFWBaseDialog.ADD);
	}

	/**
	 * The field is static, so it is set when the class loads, before any constructor passes it to
	 * super.
	 */
	protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES =
		new CZBaseConfigDialog.Preferences(true, true, true, false, true, true);
}
