/*
 * Builds the checkbox hierarchy of near-end ADSL performance counters that a user can pick in the
 * performance dialog. getHierarchy switches the resource bundle, then hangs three group nodes
 * under the root and fills each from one of the create methods. Every leaf is a CZSPerfChoice
 * pairing a ZLong attribute name with a localized label and this container. The ATUC group varies
 * by context: extra counters depend on the card type read from the handle, and on the device, card
 * software version and card support read from the dialog's first selection. getLabelString blanks
 * out a fixed set of packet and error labels that the physical-port parent would otherwise supply.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfADSLNearEndChoiceContainer extends CZSPerfPhysicalChoiceContainer
{

	public CZSPerfADSLNearEndChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, 
			String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}
	
	protected CZFWHierarchy getHierarchy()
	{	
		CZFWHierarchy h = new CZFWHierarchy();

		// Runs before every getDisplayString call below, so all group and leaf labels in this
		// hierarchy are looked up after the switch to the ADSL port bundle.
		setResBundleName("properties.adslPort");
		
		// The ATUC node is created first but attached last, so the root's children end up in the
		// order utilization, dying gasp, ATUC.
		CZFWCheckBoxNode atucRoot = new CZFWCheckBoxNode(getDisplayString("ATUC"));
		CZFWCheckBoxNode utilRoot = new CZFWCheckBoxNode(getDisplayString("UTILIZATION"));
		h.addChild(getRoot(), utilRoot);
		h.addChildren(utilRoot, createUtilStatsAttributes());
		
		CZFWCheckBoxNode dyingGaspRoot = new CZFWCheckBoxNode(getDisplayString("DYING_GASP"));
		h.addChild(getRoot(), dyingGaspRoot);
		h.addChildren(dyingGaspRoot, createDyingGaspAttr());
		
		h.addChild(getRoot(), atucRoot);
		h.addChildren(atucRoot, createAtucStatsAttributes());
		
		return h;
	}
	
	/**
	 * Returns a one-element list: the aturLprs attribute shown under the dying-gasp label.
	 */
	protected Vector createDyingGaspAttr()
	{
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturLprs"), 
				getDisplayString("DYING_GASP")), this));
		
		return attrList;
	}
	
	/**
	 * Builds the ATUC group's leaves in display order: twenty base counters always, five more for
	 * the listed card types, and three PHY-R counters when all support checks pass. For example, a
	 * BondedAdsl_Card on a device where PHY-R does not apply yields 20 + 5 = 25 choices, and the
	 * largest possible list has 28.
	 */
	protected Vector createAtucStatsAttributes()
	{
		Vector attrList = new Vector();

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPerfSuccessfulConnects"), 
				getDisplayString("ATUC_CONNECTS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucDisconnects"), 
				getDisplayString("ATUC_DISCONNECTS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucInits"), 
				getDisplayString("ATUC_INITS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanBackgroundErrBlks"), 
				getDisplayString("ATUC_CHAN_BG_ERR_BLKS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanCorrectedBlks"), 
				getDisplayString("ATUC_CHAN_CORRECTED_BLKS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanUncorrectBlks"), 
				getDisplayString("ATUC_CHAN_UNCORRECT_BLKS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanRxBlks"), 
				getDisplayString("ATUC_CHAN_RX_BLKS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanTxBlks"), 
				getDisplayString("ATUC_CHAN_TX_BLKS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanErrInterleave"), 
				getDisplayString("ATUC_CHAN_ERR_INTERLEAVE")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanErrFast"), 
				getDisplayString("ATUC_CHAN_ERR_FAST")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanFECCorrectedInterleave"), 
				getDisplayString("ATUC_CHAN_FEC_CORRECTED_INTERLEAVE")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanFECCorrectedFast"), 
				getDisplayString("ATUC_CHAN_FEC_CORRECTED_FAST")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanNonSES"), 
				getDisplayString("ATUC_CHAN_NON_SES")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucEss"), 
				getDisplayString("ATUC_ESS")), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucElapseds"), 
				getDisplayString("ATUC_ELAPSED")), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucFECs"), 
				getDisplayString("ATUC_FEC")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucLofs"), 
				getDisplayString("ATUC_LOFS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucLoss"), 
				getDisplayString("ATUC_LOSS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucSESs"), 
				getDisplayString("ATUC_SES")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucUASs"), 
				getDisplayString("ATUC_UAS")), this));

		// Requires handle to be an EntityHandle, or the cast throws. A port with no Card handle
		// skips the card-type block and keeps only the base counters.
		EntityHandle cardHandle = ((EntityHandle)handle).getHandle("Card");
		if (cardHandle != null) {
			// Exact, case-sensitive match against eight card type names; any other type gets no
			// FECSL, LOSSL or channel CD/CU/BE counters.
			if (
				cardHandle.getTypeAsString().equals("MalcXdsl48Port_Card") ||
				cardHandle.getTypeAsString().equals("AdslPots96Port_Card") ||
				cardHandle.getTypeAsString().equals("BondedAdsl_Card") 	|| 
				cardHandle.getTypeAsString().equals("BondedAdslPots_Card") 	||
				cardHandle.getTypeAsString().equals("MxBondedAdslPots_Card") 	||
				cardHandle.getTypeAsString().equals("MxBondedAdsl_Card") 	||
				cardHandle.getTypeAsString().equals("MxBondedAdsl72_Card") 	||
				cardHandle.getTypeAsString().equals("MxBondedAdsl72B_Card")
				)
			{
				attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPerfFecsL"), 
					getDisplayString("ATUC_FECSL")), this));
				
				attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPerfLossL"), 
					getDisplayString("ATUC_LOSSL")), this));

				attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanPerfCD"), 
					getDisplayString("ATUC_CHAN_CD")), this));

				attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanPerfCU"), 
					getDisplayString("ATUC_CHAN_CU")), this));

				attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucChanPerfBE"), 
					getDisplayString("ATUC_CHAN_BE")), this));
			}
		}
		
		// PHY retransmission related counters
		CZFWBaseObject sel = parent.getContext().getSelection(0);
		// Reads context from the dialog's first selection rather than from handle. The Device
		// ancestor is dereferenced without a null check, so the selection must sit under a device.
		CZFWBaseObject deviceObj = sel.getParentInstance("Device");
		CSDeviceData devData = (CSDeviceData)deviceObj.getData();
		CZFWBaseObject cardObj = sel.getParentInstance("Card");
		String swRunningVersion = null;
		CSCardData cardData = null;
		// When the selection has no Card ancestor, cardData and swRunningVersion stay null and are
		// passed as null to the TypeUtils checks.
		if (cardObj != null) {
			cardData = (CSCardData)cardObj.getData();
			swRunningVersion = cardData.getSwRunningVersion().getCurrentValue();
		}
		// All three checks must hold. Because && stops at the first false, the version and card
		// checks are skipped when the device is unsupported.
		boolean isPhyRApplicable = TypeUtils.isPhyRSupportedDevice(devData) &&
			TypeUtils.isPhyRSupportedDeviceVersion(swRunningVersion) &&
			TypeUtils.isPhyRSupportedCard(cardData);

		// Add these PHY-R counters if they're applicable
		if (isPhyRApplicable) {
			// Appended after the card-type counters, so they are always the last entries in the
			// ATUC group.
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPhyrRetransCodewords"), 
				getDisplayString("ATUC_PHYR_RETRANS_CODE_WORDS")), this));
			
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPhyrCoRetransCodewords"), 
				getDisplayString("ATUC_PHYR_CORRECTED_RETRANS_CODE_WORDS")), this));
			
			attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPhyrUncoRetransCodewords"), 
				getDisplayString("ATUC_PHYR_UNCORRECTED_RETRANS_CODE_WORDS")), this));
		}

		return attrList;
	}

	/**
	 * Two choices for the utilization group: upLineRate labelled as input utilization and
	 * downLineRate as output utilization.
	 */
	protected Vector createUtilStatsAttributes()
	{
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("upLineRate"), getDisplayString("INPUT_UTILIZATION")), 
				this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
				new ZLong("downLineRate"), getDisplayString("OUTPUT_UTILIZATION")), 
				this));

		return attrList;
	}

	/**
	 * Returns null for eleven fixed interface counter keys and defers every other key to the
	 * parent. The key must not be null, since key.equals is called on it.
	 */
	protected String getLabelString(String key)
	{		
		if(key.equals("IN_MULTICAST_PKTS") || key.equals("IN_BROADCAST_PKTS") 
				|| key.equals("OUT_BROADCAST_PKTS") || key.equals("OUT_MULTICAST_PKTS")
				|| key.equals("OUT_DISCARDS") || key.equals("OUT_ERRORS") 
				|| key.equals("IN_UNKNOWN_PROTOS") || key.equals("HCIN_MULTICAST_PKTS")
				|| key.equals("HCIN_BROADCAST_PKTS") || key.equals("HCOUT_BROADCAST_PKTS")
				|| key.equals("HCOUT_MULTICAST_PKTS"))
		{
			return null;
		}
		
		return super.getLabelString(key);
	}
}
