/*
 * Popup action that configures the specific profile of a single selected GponOnu_Physical
 * instance. validate enables it only when the ONU's cpe key is 0 or its parent ME name counts as
 * internal. When the action fires, it lists GponOnuSpecProfile entries under the ONU's physical
 * handle through a list delegate. A listener then opens the modify dialog for the first profile
 * found, or the add dialog when the result is null or empty.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWGponOnuSpecProfile;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSAddSpecificProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.omci.CZSGponOnuSpecProfileConfigDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.Icon;

public class CZSOmciCfgSpecificProfileAction extends CZFWAction 
{	
    public CZSOmciCfgSpecificProfileAction(String name, CZSService service) 
    {
        // Convenience constructor that passes no icon and no tooltip.
        this(name, null, null, service);
    }

    public CZSOmciCfgSpecificProfileAction(String name, Icon icon, String tooltip, CZSService service) 
    {
        super(name, icon, tooltip, service);
        
        // The action starts disabled and stays that way until validate enables it for a qualifying
        // selection.
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false);
        setActionFactoryType("OmciCfgSpecific");
    }

	/**
	 * Any selection that fails a test falls through to the shared disable at the end.
	 */
	protected void validate() 
    {
    	if (getContext().isSingleItem())
    	{
            CZFWBaseObject obj = getContext().getSelection(0);
            if (obj != null
                    && obj.isInstance()
                    && obj.getType().equals("GponOnu_Physical"))
            {
            	CSGponOnuPhysicalData phy = (CSGponOnuPhysicalData) obj.getData();
            	ZString zMeName = phy.getParentMe();
            	// With cpe key 0, the action is enabled whatever the parent ME name is. With a
            	// nonzero key, it needs a non-null ME name that isInternalMeName accepts. A
            	// nonzero key with a null name ends disabled.
            	if (phy.getCpeKey() == 0
        				|| (zMeName != null && TypeUtils.isInternalMeName(zMeName.getCurrentValue())))
            	{
            		setGrayOutPopup(false);
            		setEnabled(true);
            		return;
            	}
            }
    	}
    	
    	setGrayOutPopup(false);
		setEnabled(false);
		return;
	}
	
    protected void handleAction(ActionEvent e) 
    {
    	// This step relies on validate having allowed only a single GponOnu_Physical selection.
    	CZFWBaseObject obj = getContext().getSelection(0);
        CSPhysicalData phyData = (CSPhysicalData) obj.getData();
		PhysicalHandle phyH = (PhysicalHandle) phyData.getHandle();
    	CZSListDelegate listDelegate = new CZSListDelegate();
			
		listDelegate.setFilter(new BaseFilter("GponOnuSpecProfile"));
			
		// Setting the parent limits the listing to profiles under this ONU's physical handle.
		listDelegate.setParent(phyH);
			
		listDelegate.addNotificationListener(new CZFWNotifyListener()
			{
				// Here obj is the listing result, not the selection. A null result or an empty
				// list skips to the add dialog.
				public void notify(Object obj) 
                {
					if (obj != null)
					{
						List specProfileList = (List) obj;
						
						if (specProfileList.size() > 0)
						{
							// Only the first profile in the list is used, and any further entries
							// are ignored.
							CSGponOnuSpecProfileData spData = (CSGponOnuSpecProfileData) specProfileList.get(0);
									
							// A fresh context wraps the profile data together with the selected
							// ONU as its parent object.
							CZFWContext spContext = new CZFWContext(new CZFWGponOnuSpecProfile(spData, CZSOmciCfgSpecificProfileAction.this.getContext().getSelection(0)));
							Dialog dlg = new CZSGponOnuSpecProfileConfigDialog(spContext, CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
							dlg.setVisible(true);
							return;
						}
					}
					
					// No existing specific profile, so offer to add one
					new CZSAddSpecificProfileDialog(CZSOmciCfgSpecificProfileAction.this.getContext(), CZFWParentFrame.getFrame(), CZFWBaseDialog.ADD);
                }
			});
		
		// The listener is registered before list() is called, so the listing result reaches it.
		listDelegate.list();
    }
}
