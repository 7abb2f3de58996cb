/*
 * Builds the far-end branch of the IMA physical-link statistics tree, with a current group and a
 * summary group under one far-end node. getHierarchy creates every node and attaches the leaf
 * lists returned by the six create methods. Each of those methods returns two CZSPerfChoice
 * entries, each pairing a ZLong attribute name with a label from getDisplayString. Both groups
 * share one shape: a Receive node, a Transmit node, then two further choices hung directly on the
 * group node, for twelve leaves in all.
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

public class CZSPerfImaPhyLinkFarEndChoiceContainer extends CZSPerfChoiceContainer
{
	// FE KEYS
	public static final String FE_CURRENT_KEY = "FE_Current";
	public static final String FE_KEY = "Far_End_Statistics";
	/**
	 * RX_KEY and TX_KEY label the receive and transmit nodes in both the current and the summary
	 * group.
	 */
	public static final String RX_KEY = "Receive";
	public static final String TX_KEY = "Transmit";
	public static final String OTHER_KEY = "Other";
	public static final String FE_SUMMARY_KEY = "FE_Summary_Statistics";

	// FE Current Stats Keys
	public static final String CURRENT_FE_RX_FAILURES_KEY = "Current_FE_RX_Failures";
	public static final String CURRENT_FE_RX_UNUSABLE_KEY = "Current_FE_RX_Unusable";
	public static final String CURRENT_FE_TX_FAILURES_KEY = "Current_FE_TX_Failures";
	public static final String CURRENT_FE_TX_UNUSABLE_KEY = "Current_FE_TX_Unusable";
	public static final String CURRENT_FE_SES_KEY = "Current_FE_SES";
	public static final String CURRENT_FE_UAS_KEY = "Current_FE_UAS";

	// FE Summary Stats Keys
	public static final String FE_RX_NUM_FAILURES_KEY = "FE_RX_Failures";
	public static final String FE_RX_UNUSABLE_KEY = "FE_RX_Unusable";
	public static final String FE_TX_NUM_FAILURES_KEY = "FE_TX_Failures";
	public static final String FE_TX_UNUSABLE_KEY = "FE_TX_Unusable";
	public static final String FE_SES_KEY = "FE_SES";
	public static final String FE_UAS_KEY = "FE_UAS";

	public CZSPerfImaPhyLinkFarEndChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}

	// - - - - - - - - - - - - - - - - Protected Methods - - - - - - - - - - - - - - - - - - - -

	protected CZFWHierarchy getHierarchy()
	{
		CZFWHierarchy h = new CZFWHierarchy();
		// The far-end node is attached to the container root first, and both the current and the
		// summary group hang beneath it.
		CZFWCheckBoxNode farEndRoot = new CZFWCheckBoxNode(getDisplayString(FE_KEY));
		h.addChild(getRoot(), farEndRoot);

		CZFWCheckBoxNode feCurrentRoot = new CZFWCheckBoxNode(getDisplayString(FE_CURRENT_KEY));
		h.addChild(farEndRoot, feCurrentRoot);
	
		// Receive and Transmit nodes are created as separate objects for each group even though
		// they use the same label keys, so the current and summary branches share no node.
		CZFWCheckBoxNode farEndRxRoot = new CZFWCheckBoxNode(getDisplayString(RX_KEY));
		h.addChild(feCurrentRoot, farEndRxRoot);
		h.addChildren(farEndRxRoot, createFarEndCurrRxStatsAttributes());
	
		CZFWCheckBoxNode farEndTxRoot = new CZFWCheckBoxNode(getDisplayString(TX_KEY));
		h.addChild(feCurrentRoot, farEndTxRoot);
		h.addChildren(farEndTxRoot, createFarEndCurrTxStatsAttributes());

		// The severely errored and unavailable seconds choices go directly under the current group
		// node, added after its Receive and Transmit nodes, rather than under either direction
		// node.
		h.addChildren(feCurrentRoot, createFarEndCurrOtherStatsAttributes());

		
		// The summary group repeats the current group's layout with the summary create methods,
		// whose ZLong names drop the curr prefix, for example feRxNumFailures instead of
		// currFeRxNumFailures.
		CZFWCheckBoxNode feSummaryRoot = new CZFWCheckBoxNode(getDisplayString(FE_SUMMARY_KEY));
		h.addChild(farEndRoot, feSummaryRoot);

		CZFWCheckBoxNode farEndSummaryRxRoot = new CZFWCheckBoxNode(getDisplayString(RX_KEY));
		h.addChild(feSummaryRoot, farEndSummaryRxRoot);
		h.addChildren(farEndSummaryRxRoot, createFarEndSummaryRxStatsAttributes());

		CZFWCheckBoxNode farEndSummaryTxRoot = new CZFWCheckBoxNode(getDisplayString(TX_KEY));
		h.addChild(feSummaryRoot, farEndSummaryTxRoot);
		h.addChildren(farEndSummaryTxRoot, createFarEndSummaryTxStatsAttributes());

		// As in the current group, these two choices attach straight to the summary group node.
		h.addChildren(feSummaryRoot, createFarEndSummaryOtherStatsAttributes());

		return h;
	}

	protected Vector createFarEndCurrRxStatsAttributes()
	{
		// Returns the current-period receive failure count and receive unusable-seconds choices,
		// in that order, each owned by this container.
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currFeRxNumFailures"), 
			getDisplayString(CURRENT_FE_RX_FAILURES_KEY)), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currFeRxUnusableSecs"), 
			getDisplayString(CURRENT_FE_RX_UNUSABLE_KEY)), this));
		return attrList;
	}

	protected Vector createFarEndCurrTxStatsAttributes()
	{
		// Mirrors the receive list for the transmit direction, using the currFeTx attribute names.
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currFeTxNumFailures"), 
			getDisplayString(CURRENT_FE_TX_FAILURES_KEY)), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currFeTxUnusableSecs"), 
			getDisplayString(CURRENT_FE_TX_UNUSABLE_KEY)), this));
		return attrList;
	}

	protected Vector createFarEndCurrOtherStatsAttributes()
	{
		// Holds the current choices that belong to neither direction node; getHierarchy adds them
		// to the group node itself.
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currFeSevErroredSecs"), 
			getDisplayString(CURRENT_FE_SES_KEY)), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currFeUnavailSecs"), 
			getDisplayString(CURRENT_FE_UAS_KEY)), this));
		return attrList;
	}

	protected Vector createFarEndSummaryRxStatsAttributes()
	{
		// Summary counterpart of the current receive list; each call returns a new Vector with new
		// choice objects.
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("feRxNumFailures"), 
			getDisplayString(FE_RX_NUM_FAILURES_KEY)), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("feRxUnusableSecs"), 
			getDisplayString(FE_RX_UNUSABLE_KEY)), this));
		return attrList;
	}
		
	protected Vector createFarEndSummaryTxStatsAttributes()
	{
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("feTxNumFailures"), 
			getDisplayString(FE_TX_NUM_FAILURES_KEY)), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("feTxUnusableSecs"), 
			getDisplayString(FE_TX_UNUSABLE_KEY)), this));
		return attrList;
	}
		
	protected Vector createFarEndSummaryOtherStatsAttributes()
	{
		// Summary counterpart of the other-statistics list, which getHierarchy attaches directly
		// to the summary group node.
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("feSevErroredSecs"), 
			getDisplayString(FE_SES_KEY)), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("feUnavailSecs"), 
			getDisplayString(FE_UAS_KEY)), this));
		return attrList;
	}
}
