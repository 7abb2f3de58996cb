/*
 * Enables the DELT entry for a selected port on supported hardware, and opens the DELT dialog in
 * modify mode on the context. The validate method gathers the selection's parent card, parent
 * device, device version and device subtype. It then tries three cases in order: an Adsl_Physical
 * port, a BondedDsl_Physical port, and a Vdsl_Physical port. A matching case sets valid, and the
 * selection's reachability then decides the two flags.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.CZSDELTDialog;

import java.awt.event.ActionEvent;

public class CZSDELTAction extends CZFWAction {
	public CZSDELTAction ( String name, CZSService service ) {
		super( name, service );
		setActionFactoryType("DELT");
		setNeedsValidation( true );
		setIncludeInPopup( true );
		// Starts disabled, so nothing is offered until validate has examined a selection.
		setEnabled( false );
	}

	protected void validate(){
		CZFWBaseObject obj= getContext().getSelection( 0 );
		boolean valid = false; 
		CZFWBaseObject parentCard =  obj.getParentInstance("Card");
		CZFWBaseDevice dev = (CZFWBaseDevice)obj.getParentInstance( "Device" );
		String version = CZFWVersion.getDeviceVersion(dev);
		CSDeviceData devData = null;
		// When there is no device parent or the device has no data, devSubType stays null, and the
		// BondedDsl branch below tests for that.
		if(dev !=null){
			devData = (CSDeviceData)dev.getData();
		}
		String devSubType = null;
		if (devData != null) {
			devSubType = devData.getDeviceSubType().getCurrentValueAsString();
		}
		// Adsl ports need a single instance selection and a device version of 1.13 or later.
		if(getContext().isSingleItem() && getContext().containsOnlyInstances() && obj.getObjectType().equals("Adsl_Physical") && !CZFWVersion.isCardSwVersion_LessThan_1_13(version) ){
			// Without a parent card the port belongs to the device itself. It qualifies only if
			// the subtype is "Raptor100Ip_Device" or passes the single-card GigE check.
			if(parentCard == null){
				if(((CSDeviceData)dev.getData()).getDeviceSubType().getCurrentValue().equals("Raptor100Ip_Device") || TypeUtils.isSingleCardGigeDevice(((CSDeviceData)dev.getData()).getDeviceSubType().getCurrentValue())){
					valid = true;
				}
			}else{
				CSCardData cardData = (CSCardData)(((CZFWCard)parentCard).getData());
				int cardType = cardData.getCardDorvovanType().getCurrentValue();
				// With a parent card, only the nine card type codes listed here qualify.
				if(cardType == 0x13C9  || cardType == 0x13D8  || cardType == 0x13D9  || cardType == 0x13AC  || cardType == 0x13AE || cardType == 0x27DA || cardType == 0x27DE || cardType == 0x27E4 || cardType == 0x27F1){
					valid = true;
				}
			}
		}else if ((devSubType != null) && TypeUtils.isRaptorXP170SeltDeltDevice(devSubType) && (obj.getObjectType().equals("BondedDsl_Physical"))) {
		   // Unlike the other two cases, this one does not require a single item or an
		   // instances-only context. The port type and the XP170 SELT/DELT subtype check are
		   // enough.
		   valid = true;
		}else if(getContext().isSingleItem()&& getContext().containsOnlyInstances() && obj.getObjectType().equals("Vdsl_Physical")){
			if(parentCard != null){
				CSCardData cardData = (CSCardData)(((CZFWCard)parentCard).getData());
				if(TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType().getCurrentValue())){
					valid=true;
				}
			}else{
				valid=true;
			}
		}
		// A valid reachable object ends enabled with gray-out false, and a valid unreachable one
		// ends disabled with gray-out true. An invalid selection only clears enabled and leaves
		// gray-out unchanged.
		if ( valid ) {
			setEnabled( !obj.isUnreachable() );
			setGrayOutPopup( obj.isUnreachable() );
		} else {
			setEnabled( false );
		}

	}

	protected void handleAction(ActionEvent e){
		new CZSDELTDialog(getContext(), CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
	}
}
