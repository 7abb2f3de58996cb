/*
 * Menu action that offers adding a CPE pseudo device to a single selected object. validate works
 * through its checks in order, and the first one that decides returns at once. The selection needs
 * a Device ancestor, must not sit on a bonded T1/E1 card, and the device software must not be
 * older than 1.15. After that the rules split. 1U products follow a type whitelist, while chassis
 * devices need a non-uplink card and a physical that has no CPE yet. handleAction simply opens the
 * add dialog on the current context.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.pseudoDevice.CZSAddPseudoDeviceDialog;

import java.awt.event.ActionEvent;

public class CZSPseudoDeviceAddAction extends CZFWAction
{
	public CZSPseudoDeviceAddAction(String name, CZSService service)
	{
		super(name, service);
		setActionFactoryType("PseudoDeviceAdd");
		needsUserValidation(false);
		needsContextValidation(true);
		setIncludeInPopup(true);
		setEnabled(true);
	}
	
	protected void validate()
	{
		if (!getContext().isSingleItem())
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}

		CZFWBaseObject obj = getContext().getSelection(0);
		
		// Selections with no Device ancestor, such as objects above device level, disable the
		// action.
		CZFWBaseDevice dev = (CZFWBaseDevice)obj.getParentInstance("Device");
		
		if (dev == null)
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		
		CZFWBaseObject cardObj = obj.getParentInstance("Card");
		// Both bonded T1/E1 card types are excluded whichever physical inside them is selected.
		if( cardObj != null && ( (cardObj.getType().equals("MalcT1E1Bonded_Card")) ||  (cardObj.getType().equals("MxT1E1Bonded_Card")) ))
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		
		String version = CZFWVersion.getDeviceVersion(dev);
		if (CZFWVersion.isCardSwVersion_LessThan_1_15(version))
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
				
		// On 1U products the result is always decided inside this branch, so the chassis card and
		// CPE-key checks below never apply to them.
		boolean is1U = TypeUtils.is1UProduct(dev.getData());
		if (is1U)
		{
			boolean isEtherPhysical    = obj.getType().equals("Ether_Physical");
			boolean isOnuPhysical      = obj.getType().equals("GponOnu_Physical");
			boolean isVdslPhysical     = obj.getType().equals("Vdsl_Physical");
			boolean isEfmBondGroup     = obj.getType().equals("EFMBond_Physical");
			boolean isN2nBondGroup     = obj.getType().equals("N2NBond_Physical");
			
			boolean isMalcRaptorXPDevice = TypeUtils.isMalcRaptorXP(dev.getData().getTypeAsString());

			
			// Only these two 1U families can ever enable the action. Any other 1U device falls
			// through and is disabled.
			if(isMalcRaptorXPDevice || TypeUtils.isMx1U(dev.getData()))
			{
                if (isOnuPhysical || isVdslPhysical || isEfmBondGroup || isN2nBondGroup ) 
                {
                    setGrayOutPopup(true);
                    setEnabled(true);
                    return;
                }
			    else if( isEtherPhysical ) 
			    {
			        // only Ethernet ports above 5 are supported
						CSPhysicalData phyData = (CSPhysicalData)obj.getData();

						// Example: Ethernet port id 6 enables the action, while 5 or a null port
						// id leaves it disabled.
						ZInteger zEtherPort = phyData.getIfTypePortId();
						if (zEtherPort != null &&
						    zEtherPort.getCurrentValue() > 5)
						{
			          setGrayOutPopup(true);
			          setEnabled(true);
			          return;
					    }
			    }
			}

			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		
		// The card is looked up again, this time cast for its data. A physical with no card, or
		// one on an MXK or MALC uplink card, cannot get a CPE.
		CZFWCard card = (CZFWCard)obj.getParentInstance("Card");
		if (card == null ||
			TypeUtils.isMxkUplinkCard(card.getData()) ||
			TypeUtils.isMalcUplinkCard(card.getData()))
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}

		String objType = obj.getType();
		if (obj == null || objType == null)
		{
			setGrayOutPopup(false);
			setEnabled(false);
			return;
		}
		
		// bonded, VDSL and Ethernet physicals without a CPE that are not secondary lines
		if (objType.equals("N2NBond_Physical") ||
			objType.equals("EFMBond_Physical") ||
			objType.equals("Vdsl_Physical") ||
			objType.equals("Ether_Physical"))
		{
			CSPhysicalData phy = (CSPhysicalData)obj.getData();
			// A CPE key of 0 means no CPE exists yet. Secondary lines are refused so that only the
			// primary line of a pair can get one.
			if (phy.getCpeKey() == 0 && !phy.getLineRedIsSecondaryFlag())
			{
				setGrayOutPopup(true);
				setEnabled(true);
				return;
			}
		}
		
		// GPON ONU instances without a CPE and without an OMCI ONT
		if (objType.equals("GponOnu_Physical" ) &&
			getContext().getSelection(0).isInstance())
		{
			CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)obj.getData();
			// An ONU that already has an OMCI ONT is refused, as is one that already has a CPE.
			if (onu != null && onu.getCpeKey() == 0 && !onu.hasOmciOnt())
			{
				setGrayOutPopup(true);
				setEnabled(true);
				return;
			}
		}
		
		setEnabled(false);
		setGrayOutPopup(false);
	}
	
	protected void handleAction(ActionEvent e)
	{
		new CZSAddPseudoDeviceDialog(getContext(), getService().getFrame());
	}
}
