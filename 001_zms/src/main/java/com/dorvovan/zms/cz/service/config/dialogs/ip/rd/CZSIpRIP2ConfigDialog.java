/*
 * Builds the properties dialog for one RIP2 configuration of an IP routing domain, and can be
 * opened from either a JFrame or a JDialog parent. Its hierarchy has two levels: an identity panel
 * and a RIP2 panel under the root, and a RIP2 config panel nested under the RIP2 panel.
 * createHandle makes a new handle in ADD mode, taking the routing domain from the parent of the
 * selected RIP2 container, and otherwise reuses the selected object's handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpRip2ConfigHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSIpRip2ConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWIpRip2Container;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSRip2ConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels.CZSRip2Panel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSIpRIP2ConfigDialog extends CZConfigDialog {
	public CZSIpRIP2ConfigDialog(CZFWContext context, JFrame parent,
                                 int dialogType) {

		super(context, parent, dialogType, "properties.ipRip2");
    }

    public CZSIpRIP2ConfigDialog(CZFWContext context, JDialog parent,
                                 int dialogType) {

		super(context, parent, dialogType, "properties.ipRip2");
    }

	protected CZFWHierarchy getHierarchy(Map attrList) 
	{
		CZFWHierarchy h = new CZFWHierarchy();

		h.addChild(CZFWHierarchy.root, 
				new CZSIdentityConfigPanel(attrList, getDialogType(), this));
		
		CZSRip2Panel rip2Panel = new CZSRip2Panel(attrList, getDialogType(), this);
		h.addChild(CZFWHierarchy.root, rip2Panel);
		
		// Added under rip2Panel, not the root, so this panel sits one level below the RIP2 panel.
		h.addChild(rip2Panel,
				new CZSRip2ConfigPanel(attrList, getDialogType(), this));

		return h;
	}
	
	public BaseData createFakeData() {
		// Unlike createDataObject, the data is built without a handle, so this needs no context
		// selection.
		return new CSIpRip2ConfigData();
	}

	protected BaseData createDataObject() {
		return new CSIpRip2ConfigData((IpRip2ConfigHandle) createHandle());
	}

	protected BaseHandle createHandle() {
        IpRip2ConfigHandle handle = null;
        // Dialog type 1: build a new handle under the container's routing domain
        if (dialogType == CZFWBaseDialog.ADD) {
        	// In ADD mode the selection must be a CZFWIpRip2Container, or the cast throws
        	// ClassCastException. Its parent's handle supplies the routing domain.
        	CZFWIpRip2Container obj = 
        		(CZFWIpRip2Container) context.getSelection(0);
        	
        	int groupId = CZUser.instance.getCurrentGroup();
        	
        	// The argument order differs from the lease handle: group id first, then 0, then the
        	// routing domain handle.
        	handle = new IpRip2ConfigHandle(groupId, 0, 
        			(IpRoutingDomainHandle) obj.getParent().getHandle());
 		}
 		else {
        	handle = (IpRip2ConfigHandle) context.getSelection(0).getHandle();
        }
        return handle;
	}

	public static void main(String[] args) {
		// Opens in MOD mode with a null context and makes the dialog visible.
		JDialog d = new CZSIpRIP2ConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
		d.setVisible(true);
	}

}
