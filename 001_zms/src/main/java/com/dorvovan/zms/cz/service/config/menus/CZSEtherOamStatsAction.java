/*
 * Offers Ether OAM statistics for a single bonded physical port with a positive Ether OAM profile
 * id, and opens the Ether OAM performance dialog. The validate method uses the same selection,
 * type and profile-id checks as the modify, delete and peer entries.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfEtherOamDialog;

import java.awt.event.ActionEvent;

public class CZSEtherOamStatsAction extends CZFWAction
{
	public CZSEtherOamStatsAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("EtherOamStats");
		needsUserValidation(false);
		needsContextValidation(true);				
		setIncludeInPopup( true );
		setEnabled(true);
	}

	protected void validate()
	{
		// Any selection other than a single item disables the entry with gray-out false.
		if (!getContext().isSingleItem()) {
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		CZFWBaseObject obj = getContext().getSelection(0);
		final String objType = obj != null ? obj.getType() : null;
		if (obj == null || objType == null) {
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}

		// The profile id must be greater than 0. A missing data record, a missing id, or an id of
		// 0 leaves the entry disabled.
		if(objType.equals("N2NBond_Physical") || objType.equals("EFMBond_Physical")){ 
			CSPhysicalData phy = null;
			phy = (CSPhysicalData)obj.getData();		
			if(phy != null){
				ZInteger oamId = phy.getEtherOamProfileId();
				if((oamId != null) && (oamId.getCurrentValue() > 0)){
					setGrayOutPopup( true );
					setEnabled(true);
					return;
				}
			}
		}
		
		setEnabled(false);
		setGrayOutPopup(false);		
	}

	protected void handleAction(ActionEvent e)
	{
		// Passes the context, the service frame and a fixed 2 to the performance dialog.
		new CZSPerfEtherOamDialog(getContext(), getService().getFrame(), 2); 
	}
}
