/*
 * Dialog for adding or editing a multicast map entry. It passes the multicast-map resource key and
 * preference flags to the shared config dialog base, and places one configuration panel as the
 * only child of the panel hierarchy. It builds the data object around a handle chosen by dialog
 * type. In ADD mode the handle is newly made from the selected container's parent device; in other
 * modes it is taken from the selected object itself. The context must therefore hold a selection
 * whenever a handle is created.
 */
package com.dorvovan.zms.cz.service.config.dialogs.mcastmap;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MulticastMapHandle;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWMcastMapConfigContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.mcastmap.panels.CZSMcastMapConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSMcastMapConfigDialog extends CZConfigDialog {
	public CZSMcastMapConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.mcastmap", MCASTMAP_PREFERENCES);
		// Both constructors widen the size the base class chose by 100 pixels and keep its height.
		setSize(getWidth() + 100, getHeight());
	}

	public CZSMcastMapConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.mcastmap", MCASTMAP_PREFERENCES);
		setSize(getWidth() + 100, getHeight());
	}

	/**
	 * Builds a sample object with a fixed address and VPI, VCI and ifIndex all set to 0. It wraps
	 * a handle from createHandle, so it follows the same ADD and edit selection rules.
	 */
	public BaseData createFakeData(){
		CSMulticastMapData mcastmap = new CSMulticastMapData((MulticastMapHandle)createHandle());
		mcastmap.setMulticastAddress("203.0.113.4");
		mcastmap.setVpi(0);
		mcastmap.setVci(0);
		mcastmap.setIfIndex(0);			
		return mcastmap;
	}
		
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy hierarchy = new CZFWHierarchy();

		CZSMcastMapConfigPanel mapPanel = new CZSMcastMapConfigPanel(attrList, getDialogType(), this);
		hierarchy.addChild(CZFWHierarchy.root, mapPanel);

		return hierarchy;
	}

	protected BaseData createDataObject() {
		return new CSMulticastMapData((MulticastMapHandle)createHandle());
	}
	
	protected BaseHandle createHandle() {
		MulticastMapHandle handle;
		
		// Adding: build a new handle under the selected device; otherwise use the selected map's handle
		if (getDialogType() == CZFWBaseDialog.ADD) {
			// Throws ClassCastException if the first selection is not a multicast map container.
			// The new handle takes the parent's device handle, the user's current group and 0 as
			// its last argument.
			CZFWMcastMapConfigContainer obj = (CZFWMcastMapConfigContainer)context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();
			handle = new MulticastMapHandle((DeviceHandle)obj.getParent().getHandle(), groupId, 0);
		}
		else {
			handle = (MulticastMapHandle)getContext().getSelection(0).getHandle();
		}
		
		return handle;
	}

	/**
	 * Six flags handed to the base dialog; every constructor passes this same instance.
	 */
	protected static CZBaseConfigDialog.Preferences MCASTMAP_PREFERENCES =
		new CZBaseConfigDialog.Preferences(true,  true,  true,  false, true, true);
	
	private MulticastMapHandle handle;
	
	
}
