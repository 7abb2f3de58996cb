/*
 * Builds the check-box tree of far-end (ATUR) line and channel statistics for a performance
 * dialog, and switches the label bundle to properties.adslPort before any lookup.
 * createAturStatsAttributes starts with seventeen fixed statistics. It adds five more when the
 * handle's card is one of eight card types. It adds three retransmission counters when the device,
 * the card's running software version and the card itself all pass TypeUtils checks. Besides the
 * handle, it reads the dialog's first selected object and that object's Device and Card parents,
 * so a selection must exist when the hierarchy is built. The list ends up with between 17 and 25
 * entries.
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
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

/**
 * CZSPerfADSLFarEndChoiceContainer
 */
public class CZSPerfADSLFarEndChoiceContainer extends CZSPerfChoiceContainer {


  /**
   * Constructor
   * @param parent - the parent dialog
   * @param handle - the handle to display statistics for
   * @param resBundlePath - path to the resource bundle
   * @param resBundleName - name of the resource bundle
   */
  public CZSPerfADSLFarEndChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
    // The resBundleName given here is replaced by the setResBundleName call inside getHierarchy
    // before any label is looked up.
    super(parent, handle, resBundlePath, resBundleName);
  }

  /**
   * Get the hierarchy of attributes to display
   * @return the hierarchy of attributes to display
   */
  protected CZFWHierarchy getHierarchy() {
    CZFWHierarchy h = new CZFWHierarchy();
    // This call must come before the first getDisplayString, both here and in
    // createAturStatsAttributes, so that the ATUR node and every attribute label are resolved from
    // properties.adslPort rather than from the bundle name passed to the constructor.
    setResBundleName("properties.adslPort");
    CZFWCheckBoxNode aturRoot  = new CZFWCheckBoxNode(getDisplayString("ATUR"));
    h.addChild(getRoot(), aturRoot);
    h.addChildren(aturRoot, createAturStatsAttributes());
    return h;
  }

  /**
   * Appends in three stages: fixed statistics, then card-dependent ones, then retransmission
   * counters. The two optional stages are decided independently, so either one, both or neither
   * may appear.
   */
  protected Vector createAturStatsAttributes() {
    Vector attrList = new Vector();
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanBackgroundErrBlks"), getDisplayString("ATUR_CHAN_BG_ERR_BLKS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanCorrectedBlks"), getDisplayString("ATUR_CHAN_CORRECTED_BLKS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanUncorrectBlks"), getDisplayString("ATUR_CHAN_UNCORRECT_BLKS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanRxBlks"), getDisplayString("ATUR_CHAN_RX_BLKS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanTxBlks"), getDisplayString("ATUR_CHAN_TX_BLKS")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanErrInterleave"), getDisplayString("ATUR_CHAN_ERR_INTERLEAVE")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanErrFast"), getDisplayString("ATUR_CHAN_ERR_FAST")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanFECCorrectedInterleave"), getDisplayString("ATUR_CHAN_FEC_CORRECTED_INTERLEAVE")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanFECCorrectedFast"), getDisplayString("ATUR_CHAN_FEC_CORRECTED_FAST")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanNonSES"), getDisplayString("ATUR_CHAN_NON_SES")), this));    
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturEss"), getDisplayString("ATUR_ESS")), this));              
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturElapseds"), getDisplayString("ATUR_ELAPSED")), this));              
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturFECs"), getDisplayString("ATUR_FEC")), this));              
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturLofs"), getDisplayString("ATUR_LOFS")), this));              
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturLoss"), getDisplayString("ATUR_LOSS")), this));              
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturSESs"), getDisplayString("ATUR_SES")), this));              
    attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturUASs"), getDisplayString("ATUR_UAS")), this));  
    // The cast throws ClassCastException if the handle is not an EntityHandle; a null Card handle
    // skips the five card-dependent entries.
    EntityHandle cardHandle = ((EntityHandle)handle).getHandle("Card");
	// Exact, case-sensitive match on the card type. For example, a "MxBondedAdsl_Card" card adds
	// five entries, giving 22 before the retransmission check, while a null or unlisted card keeps
	// the count at 17.
	if ((cardHandle != null) && 
        (cardHandle.getTypeAsString().equals("MalcXdsl48Port_Card") ||
         cardHandle.getTypeAsString().equals("AdslPots96Port_Card") ||
         cardHandle.getTypeAsString().equals("BondedAdsl_Card") ||
         cardHandle.getTypeAsString().equals("BondedAdslPots_Card") ||
         cardHandle.getTypeAsString().equals("MxBondedAdslPots_Card") ||
         cardHandle.getTypeAsString().equals("MxBondedAdsl_Card") ||
         cardHandle.getTypeAsString().equals("MxBondedAdsl72_Card") || 
         cardHandle.getTypeAsString().equals("MxBondedAdsl72B_Card"))) {
		 attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPerfFecsL"), getDisplayString("ATUR_FECSL")), this));
		 attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPerfLossL"), getDisplayString("ATUR_LOSSL")), this));
		 attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanPerfCD"), getDisplayString("ATUR_CHAN_CD")), this));
		 attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanPerfCU"), getDisplayString("ATUR_CHAN_CU")), this));
		 attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturChanPerfBE"), getDisplayString("ATUR_CHAN_BE")), this));		 
	}

    // Uses the first selected object in the parent dialog's context. The Device parent is looked
    // up and its data cast to CSDeviceData without a null test, so the selection is expected to
    // have a Device ancestor.
    CZFWBaseObject sel = parent.getContext().getSelection(0);
	CZFWBaseObject deviceObj = sel.getParentInstance("Device");
	CSDeviceData devData = (CSDeviceData) deviceObj.getData();
	    
	/* Phy retransmission statistics */
	CZFWBaseObject cardObj = sel.getParentInstance("Card");
	// Both values stay null when the selection has no Card parent, and in that case they reach the
	// TypeUtils checks below as null.
	String swRunningVersion = null;
	CSCardData cardData = null;
	if(cardObj != null) 
	{
		cardData = (CSCardData) cardObj.getData();
		// The card's running software version is read as a string and used only for the version
		// check below.
		swRunningVersion = cardData.getSwRunningVersion().getCurrentValue();
	}
	// Because && short-circuits, the version and card checks run only if the device check passes,
	// and all three must hold. With every stage true the list grows from 17 to 22 with the
	// card-dependent entries and then to 25 with these three.
	boolean isPhyRApplicable = TypeUtils.isPhyRSupportedDevice(devData) &&
	TypeUtils.isPhyRSupportedDeviceVersion(swRunningVersion) &&
	TypeUtils.isPhyRSupportedCard(cardData);
	if(isPhyRApplicable)
    {
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPhyrRetransCodewords"), getDisplayString("ATUR_PHYR_RETRANS_CODE_WORDS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPhyrCoRetransCodewords"), getDisplayString("ATUR_PHYR_CORRECTED_RETRANS_CODE_WORDS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPhyrUncoRetransCodewords"), getDisplayString("ATUR_PHYR_UNCORRECTED_RETRANS_CODE_WORDS")), this));  		
	}


    return attrList;
  }

}
