/*
 * Builds the near-end total statistics branch of a performance choice tree for an IMA physical
 * link. getHierarchy puts a Near End node under the root and an NE Total node under that. NE Total
 * holds a Receive node and a Transmit node with two choices each, plus two more choices of its
 * own. The three create methods each return a fresh Vector of two CZSPerfChoice entries. Every
 * node and choice label is looked up through getDisplayString with one of the ten key constants
 * below.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ima.links.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfImaPhyLinkTotalNearEndChoiceContainer extends CZSPerfChoiceContainer
{
	/**
	 * Resource keys for the four branch nodes; the six keys after them label the leaf choices.
	 */
	public static final String NE_KEY = "Near_End_Statistics";
	public static final String NE_TOTAL_KEY = "NE_Total";
	public static final String RX_KEY = "Receive";
	public static final String TX_KEY = "Transmit";
	
	public static final String TOTAL_NE_RX_FAILURES_KEY = "Total_NE_RX_Failures";
	public static final String TOTAL_NE_RX_UNUSABLE_KEY = "Total_NE_RX_Unusable";
	public static final String TOTAL_NE_TX_FAILURES_KEY = "Total_NE_TX_Failures";
	public static final String TOTAL_NE_TX_UNUSABLE_KEY = "Total_NE_TX_Unusable";
	public static final String TOTAL_NE_SES_KEY = "Total_NE_SES";
	public static final String TOTAL_NE_UAS_KEY = "Total_NE_UAS";
	
	
	public CZSPerfImaPhyLinkTotalNearEndChoiceContainer(CZSBasePerfDialog parent,
					BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}

	
	protected CZFWHierarchy getHierarchy()
	{
		CZFWHierarchy h = new CZFWHierarchy();

		// Nodes are chained parent by parent: the container root, then Near End, then NE Total,
		// then Receive and Transmit side by side under NE Total.
		CZFWCheckBoxNode nearEndRoot = new CZFWCheckBoxNode(getDisplayString(NE_KEY));
		h.addChild(getRoot(), nearEndRoot);

		CZFWCheckBoxNode neTotalRoot = new CZFWCheckBoxNode(getDisplayString(NE_TOTAL_KEY));
		h.addChild(nearEndRoot, neTotalRoot);

		CZFWCheckBoxNode nearEndRxRoot = new CZFWCheckBoxNode(getDisplayString(RX_KEY));
		h.addChild(neTotalRoot, nearEndRxRoot);
		h.addChildren(nearEndRxRoot, createNearEndTotalRxStatsAttributes());

		CZFWCheckBoxNode nearEndTxRoot = new CZFWCheckBoxNode(getDisplayString(TX_KEY));
		h.addChild(neTotalRoot, nearEndTxRoot);
		h.addChildren(nearEndTxRoot, createNearEndTotalTxStatsAttributes());
		// The two remaining choices sit beside the Receive and Transmit nodes under NE Total
		// rather than inside either, and are added after both of them.
		h.addChildren(neTotalRoot, createNearEndTotalOtherStatsAttributes());

		return h;
	}
	
	
	/**
	 * Returns a new Vector on each call, so the caller owns it. Each entry pairs a ZLong named by
	 * an attribute string with its localized label and takes this container as its owner.
	 */
	protected Vector createNearEndTotalRxStatsAttributes()
	{
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("totalNeRxNumFailures"),
										getDisplayString(TOTAL_NE_RX_FAILURES_KEY)), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("totalNeRxUnusableSecs"),
										getDisplayString(TOTAL_NE_RX_UNUSABLE_KEY)), this));
		return attrList;
	}
	
	
	protected Vector createNearEndTotalTxStatsAttributes()
	{
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("totalNeTxNumFailures"),
										getDisplayString(TOTAL_NE_TX_FAILURES_KEY)), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("totalNeTxUnusableSecs"),
										getDisplayString(TOTAL_NE_TX_UNUSABLE_KEY)), this));
		return attrList;
	}
	
	
	/**
	 * Same pattern for the two statistics that belong to neither Receive nor Transmit.
	 */
	protected Vector createNearEndTotalOtherStatsAttributes()
	{
		Vector attrList = new Vector();
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("totalNeSevErroredSecs"),
										getDisplayString(TOTAL_NE_SES_KEY)), this));
		
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
										new ZLong("totalNeUnavailSecs"),
										getDisplayString(TOTAL_NE_UAS_KEY)), this));
		return attrList;
	}
}
