/*
 * Menu action that opens the right specific-profile dialog for a selected physical port whose CPE
 * is a Pseudo_Device. validate needs a single physical instance, device type and version support
 * for CPE manager specific profiles, and a positive CPE key. handleAction asks a list delegate for
 * GponOnuSpecProfile objects under the physical's handle. The listener it registers then picks the
 * dialog from the result: the add dialog when no profile exists, generic profile selection when
 * the first profile has no parent generic, or the configuration dialog otherwise.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWGponOnuSpecProfile;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSAddSpecificProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSGponOnuSpecProfileConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSSelectGenericProfileDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Icon;

public class CZSPseudoDeviceCfgSpecificProfileAction extends CZFWAction
{
	public CZSPseudoDeviceCfgSpecificProfileAction(String name, CZSService service)
	{
		// The short constructor uses no icon and no tooltip.
		this(name, null, null, service);
	}

	public CZSPseudoDeviceCfgSpecificProfileAction(String name, Icon icon, String tooltip, CZSService service)
	{
		super(name, icon, tooltip, service);
		
		setNeedsValidation(true);
		setIncludeInPopup(true);
		// The action stays disabled until validate enables it for a suitable selection.
		setEnabled(false);
		
		setActionFactoryType("PseudoDeviceCfgSpecific");
	}
	
	protected void validate()
	{
		if (getContext().isSingleItem())
		{
			CZFWBaseObject obj = getContext().getSelection(0);
			if (obj != null && obj.isInstance() && obj.getSuperType().equals("Physical"))
			{
				CZFWBaseDevice devObj = (CZFWBaseDevice)obj.getParentInstance("Device");
				// Support depends on both the device type and the device's current software
				// version.
				if (TypeUtils.areCpeMgrSpecificProfilesSupported(devObj.getType(), CZFWVersion.getDeviceVersion(devObj)))
				{
					CSPhysicalData phy = (CSPhysicalData)obj.getData();
					// A positive CPE key alone is not enough. The CPE object must be of type
					// Pseudo_Device.
					if (phy.getCpeKey() > 0 &&
						phy.getCpeObjType().equals("Pseudo_Device"))
					{
						setGrayOutPopup(false);
						setEnabled(true);
						return;
					}
				}
			}
		}
		
		setGrayOutPopup(false);
		setEnabled(false);
	}
	
	protected void handleAction(ActionEvent e)
	{
		CZFWBaseObject obj = getContext().getSelection(0);
		CSPhysicalData phyData = (CSPhysicalData)obj.getData();
		
		PhysicalHandle phyH = (PhysicalHandle)phyData.getHandle();
		
		// The filter limits the listing to specific profiles, and setting the parent limits it to
		// this port's physical handle.
		CZSListDelegate listDelegate = new CZSListDelegate();
		listDelegate.setFilter(new BaseFilter("GponOnuSpecProfile"));
		listDelegate.setParent(phyH);
		listDelegate.addNotificationListener(new CZFWNotifyListener()
		{
			public void notify(Object obj)
			{
				// A null result or an empty list falls through to the add dialog below.
				if (obj != null)
				{
					List specProfileList = (List)obj;
					if (specProfileList.size() > 0)
					{
						// Only the first profile in the list is used.
						CSGponOnuSpecProfileData spData = (CSGponOnuSpecProfileData)specProfileList.get(0);
    					ZString zGenName = spData.getParentGeneric();

    					// The new context wraps the profile with the selected physical as its
    					// parent object, so the dialogs can reach both.
    					CZFWContext spContext = new CZFWContext(new CZFWGponOnuSpecProfile(spData,
    							CZSPseudoDeviceCfgSpecificProfileAction.this.getContext().getSelection(0)));
    					// A null or empty parent generic name means no generic profile has been
    					// chosen yet.
    					if (zGenName == null || zGenName.getCurrentValue().length() == 0)
						{
    						// no generic profile yet, let the user select one
    						Dialog dlg = new CZSSelectGenericProfileDialog(spContext, CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
							dlg.setVisible(true);
						}
						else
						{
							// specific already configured, show configuration dialog
							Dialog dlg = new CZSGponOnuSpecProfileConfigDialog(spContext, CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
							dlg.setVisible(true);
						}
						// Returning here keeps the add dialog from opening on top of the one just
						// shown.
						return;
					}
				}
				
				// spec not cfg for onu, use add dialog to initiate creation
				new CZSAddSpecificProfileDialog(CZSPseudoDeviceCfgSpecificProfileAction.this.getContext(),
						CZFWParentFrame.getFrame(), CZFWBaseDialog.ADD);
			}
		});
		// list() only starts the retrieval. The notify callback above does all the dialog
		// handling, and it still reads the action's current selection.
		listDelegate.list();
	}
}
