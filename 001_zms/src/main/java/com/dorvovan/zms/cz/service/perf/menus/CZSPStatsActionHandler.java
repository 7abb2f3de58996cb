/*
 * Picks and builds the performance statistics dialog for the first selected object in a context by
 * testing its type string against an ordered if/else chain, where the first match wins. Most
 * branches compare the exact type name, and a few use TypeUtils or CZFWModelUtils predicates
 * instead. The T1/E1 and DSL branches also look at the parent Device or Card to choose between
 * dialog variants. Some branches call setVisible(true) on the new dialog at once while others only
 * construct it, and a type that matches nothing gets an information box and a null result.
 * CZSPVoiceStatsAction.handleAction calls popupDialog with its own context and ignores the
 * returned dialog.
 */
package com.dorvovan.zms.cz.service.perf.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.dialogs.card.CZSPerfCardVoiceDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.CZSDmmCardStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.CZSFc8gCardStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.CZSOcm10gfCardStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.CZSOcm2CardStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.CZSOcm4gCardStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.CZSOetCardStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.CZSOscCardStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.CZSUobCardStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.device.CZSPerfSystemVoiceDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.device.zedge.CZSPerfZEdgeDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.ig.CZSPerfIgDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.groups.CZSPerfImaPhysicalGroupDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.ima.links.CZSPerfImaPhysicalLinkDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.ip.rd.CZSPerfIpRoutingDomainDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.logical.atm.CZSPerfAtmLogicalDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerf4WireDsLDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfADSLDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfBondedDsLDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfDsLDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfEthernetDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfGponDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfGponOnu1UDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfGponOnuDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfGponPort1UDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfRS232Dialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfS100ADS1Dialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfSonetDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfT1E1Dialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfT3E3Dialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfT3E3UnchannelizedDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.CZSPerfVDSLDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.channels.CZSPerfADSLPhysicalChannelDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.CZSDmmPortStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.CZSOcm10gfPortStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.CZSOcm2PortStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.CZSOcm4gPortStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.CZSOetLinkStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.CZSOetPortStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.CZSOscPortStatsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.zedge.CZSPerfIsdnBriDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal2.CZSPerfAal2AtmPvcDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal2.cid.CZSPerfAtmAal2CidDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal5.CZSPerfAal5AtmPvcDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.other.CZSPerfAtmOtherPvcDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.vpl.CZSPerfAtmVplDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.v52.CZSPerfV52IgDialog;

import javax.swing.JFrame;

/**
 * Holds no state, and its single static method is the whole entry point, so callers need no
 * instance.
 */
public class CZSPStatsActionHandler {

	/**
	 * Creates the stats dialog matching the selected object's type.
	 * 
	 * @param _context The current context.
	 * 
	 * @return The dialog that was created - may be <code>null</code>.
	 */
	public static CZSBasePerfDialog popupDialog(CZFWContext _context) {
		
		// Only the first selected object decides which dialog is built; any other selected objects
		// are not examined here, though the whole context is passed to each dialog constructor.
		CZFWBaseObject obj = _context.getSelection(0);
		String objType = obj.getType();
		// The super type is read only for the Device and Card fallback branches near the end of
		// the chain and for the not-available message.
		String superType = obj.getSuperType();
		
		JFrame frame = CZFWParentFrame.getFrame();
		// Stays null unless a branch builds a dialog, which is the null return the Javadoc warns
		// of.
		CZSBasePerfDialog dlg = null;
		
		// ZEdge types are tested first, so a ZEdge object never reaches any of the later type-name
		// checks.
		if (CZFWModelUtils.isZEdge(objType)) {
			dlg = new CZSPerfZEdgeDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("IsdnBri_Physical")) {
			dlg = new CZSPerfIsdnBriDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (TypeUtils.isBondGroup(objType)) {
			// Bond groups are caught here, ahead of the DSL branch, so they get the bonded DSL
			// dialog without the card and device lookups done there.
			dlg = new CZSPerfBondedDsLDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("T1_Physical") || objType.equals("E1_Physical")
				|| objType.equals("T1ATM_Physical") || objType.equals("E1ATM_Physical")
				|| objType.equals("BondedT1_Physical") || objType.equals("BondedE1_Physical")) {
			
			// For these six T1/E1 types the dialog variant depends on the owning device's data
			// rather than on the port type itself.
			CZFWBaseObject device = obj.getParentInstance("Device");
			// When CZFWModelUtils.isSechtor accepts the device data, the S100 ADS1 dialog is used,
			// and any other device gets the generic T1/E1 dialog.
			if( CZFWModelUtils.isSechtor(device.getData())) {
				dlg = new CZSPerfS100ADS1Dialog(_context, frame, CZFWBaseDialog.VIEW);
			}
			else {
				dlg = new CZSPerfT1E1Dialog(_context, frame, CZFWBaseDialog.VIEW);
			}
			
			
		} else if (objType.equals("T3_Physical") || objType.equals("E3_Physical")) {
			dlg = new CZSPerfT3E3Dialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("T3Unchannelized_Physical")
				|| objType.equals("E3Unchannelized_Physical")) {
			dlg = new CZSPerfT3E3UnchannelizedDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Ether_Physical")) {
			dlg = new CZSPerfEthernetDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("DSL_Physical") || objType.equals("BondedDsl_Physical")) {
			// The card is looked up from the context's first object rather than from obj, and it
			// may be null, which both card-type tests below guard against.
			CZFWBaseObject card = _context.getFirst().getParentInstance("Card");
			if (card != null && card.getType().equals("Gshdsl4Wire24Port_Card")) {
				// Example: a DSL_Physical on a Gshdsl4Wire24Port_Card stops here and never reaches
				// the bonded checks.
				dlg = new CZSPerf4WireDsLDialog(_context, frame, CZFWBaseDialog.VIEW);
			} else if ((card != null && (card.getType().equals("MalcGshdslBonded_Card") 
				|| card.getType().equals("MxBondedGshdsl_Card"))) 
				|| obj.getParentInstance("Device").getType().equals("EtherXtend_Device")
				|| TypeUtils.isRaptorXP170(((CSDeviceData)obj.getParentInstance("Device").getData()).getDeviceSubType().getCurrentValue())) {
				// Reached when the card is one of the two bonded GSHDSL types, the parent device
				// is EtherXtend_Device, or the device data's current subtype passes
				// TypeUtils.isRaptorXP170. The device tests run only when the card tests fail, and
				// the subtype test needs the device data cast to CSDeviceData.
				dlg = new CZSPerfBondedDsLDialog(_context, frame, CZFWBaseDialog.VIEW);
			} else {
				// Plain DSL ports fall through to here. This dialog is built with mode 2 instead
				// of CZFWBaseDialog.VIEW, as are the IMA, ADSL and some gigamux port and link
				// branches.
				dlg = new CZSPerfDsLDialog(_context, frame, 2);
			}
		} else if (objType.equals("GponOlt_Physical")) {
			dlg = new CZSPerfGponDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("GponOnu_Physical")) {
			dlg = new CZSPerfGponOnuDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("RS232_Physical")) {
			dlg = new CZSPerfRS232Dialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("GponOnu1U_Physical")) {
			dlg = new CZSPerfGponOnu1UDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("GponPort1U_Physical")) {
			dlg = new CZSPerfGponPort1UDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Ima_PhysicalGroup")) {
			dlg = new CZSPerfImaPhysicalGroupDialog(_context, frame, 2);
		} else if (objType.equals("ImaLink")) {
			dlg = new CZSPerfImaPhysicalLinkDialog(_context, frame, 2);
		} else if (objType.equals("AdslFast_Physical") || objType.equals("AdslInterleaved_Physical")) {
			dlg = new CZSPerfADSLPhysicalChannelDialog(_context, frame, 2);
			// Unlike most branches, this one shows the dialog itself before returning it.
			dlg.setVisible(true);
		} else if (objType.equals("ATM_Logical")) {
			dlg = new CZSPerfAtmLogicalDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Vpl_AtmEndPoint")) {
			dlg = new CZSPerfAtmVplDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Aal2Vcl_AtmEndPoint")) {
			dlg = new CZSPerfAal2AtmPvcDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Aal5Vcl_AtmEndPoint")) {
			dlg = new CZSPerfAal5AtmPvcDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("OtherVcl_AtmEndPoint")) {
			dlg = new CZSPerfAtmOtherPvcDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("ATMCid")) {
			dlg = new CZSPerfAtmAal2CidDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Gr303_Ig")) {
			dlg = new CZSPerfIgDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("IpRoutingDomain")) {
			dlg = new CZSPerfIpRoutingDomainDialog(_context, frame, CZFWBaseDialog.VIEW);
			dlg.setVisible(true);
		} else if (objType.equals("SonetOC3_Physical")
				|| objType.equals("SonetOc12_Physical")) {

			dlg = new CZSPerfSonetDialog(_context, frame, CZFWBaseDialog.VIEW);
			dlg.setVisible(true);
		} else if (objType.equals("Adsl_Physical")) {
			dlg = new CZSPerfADSLDialog(_context, frame, 2);
			dlg.setVisible(true);
		} else if (objType.equals("V52_Ig")) {
			dlg = new CZSPerfV52IgDialog(_context, frame, CZFWBaseDialog.VIEW);
			dlg.setVisible(true);
		} else if (objType.equals("Dmm_Card")) {
			// The gigamux card and port types from here on each map one to one to their own
			// dialog.
			dlg = new CZSDmmCardStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Dmm_Port")) {
			dlg = new CZSDmmPortStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Ocm10gf_Card")) {
			dlg = new CZSOcm10gfCardStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Ocm10gf_Port")) {
			dlg = new CZSOcm10gfPortStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Ocm2_Card")) {
			dlg = new CZSOcm2CardStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Ocm2_Port")) {
			dlg = new CZSOcm2PortStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Ocm4g_Card")) {
			dlg = new CZSOcm4gCardStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Ocm4g_Port")) {
			dlg = new CZSOcm4gPortStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Oet_Card")) {
			dlg = new CZSOetCardStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Oet_Port")) {
			dlg = new CZSOetPortStatsDialog(_context, frame, 2);
		} else if (objType.equals("Oet_Link")) {
			dlg = new CZSOetLinkStatsDialog(_context, frame, 2);
		} else if (objType.equals("Uob_Card")) {
			dlg = new CZSUobCardStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Fc8g_Card")) {
			dlg = new CZSFc8gCardStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Osc_Card")) {
			dlg = new CZSOscCardStatsDialog(_context, frame, CZFWBaseDialog.VIEW);
		} else if (objType.equals("Osc_Port")) {
			dlg = new CZSOscPortStatsDialog(_context, frame, 2);
		} else if (superType.equals("Device")) {
			dlg = new CZSPerfSystemVoiceDialog(_context, frame, CZFWBaseDialog.VIEW);
			dlg.setVisible(true);
		} else if (superType.equals("Card")) {
			dlg = new CZSPerfCardVoiceDialog(_context, frame, CZFWBaseDialog.VIEW);
			dlg.setVisible(true);
		} else if (objType.equals("Vdsl_Physical")) {
			// Reached only when a Vdsl_Physical object's super type is neither Device nor Card,
			// since those checks come first.
			dlg = new CZSPerfVDSLDialog(_context, frame, CZFWBaseDialog.VIEW);

		} else {
			// No dialog is built here. The message joins the statsNotAvailable text from
			// CZSPerfService with the super type, a dash and the object name.
			CZFWOptionDialog.showInfo(frame, new StringBuffer().append(CZSPerfService.getErrorString("statsNotAvailable"))
					.append(obj.getSuperType()).append(" - ").append(obj.getName()).toString());
		}

		// Returns the dialog whether or not a branch has already shown it, or null after the
		// information box.
		return dlg;
	}
}
