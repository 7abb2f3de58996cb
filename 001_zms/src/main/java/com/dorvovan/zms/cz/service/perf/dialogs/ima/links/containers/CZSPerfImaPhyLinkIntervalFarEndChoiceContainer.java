/*
 * Builds the far-end branch for interval statistics: one far-end node under the container root,
 * and one interval group under that. Within the group sit a Receive node and a Transmit node with
 * two choices each, plus two choices hung directly on the group. getHierarchy assembles the nodes,
 * and the three create methods supply the six leaves, each pairing an interv-prefixed ZLong
 * attribute name with a label from getDisplayString.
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

public class CZSPerfImaPhyLinkIntervalFarEndChoiceContainer extends CZSPerfChoiceContainer
{
	// FE KEYS
	public static final String FE_KEY = "Far_End_Statistics";
	public static final String FE_INTERVAL_KEY = "FE_Interval";
	/**
	 * RX_KEY and TX_KEY only label the direction nodes; the leaf labels come from the INTERVAL_FE
	 * keys below.
	 */
	public static final String RX_KEY = "Receive";
	public static final String TX_KEY = "Transmit";

	// FE Interval Stats Keys
	public static final String INTERVAL_FE_RX_FAILURES_KEY = "Interval_FE_RX_Failures";
	public static final String INTERVAL_FE_RX_UNUSABLE_KEY = "Interval_FE_RX_Unusable";
	public static final String INTERVAL_FE_TX_FAILURES_KEY = "Interval_FE_TX_Failures";
	public static final String INTERVAL_FE_TX_UNUSABLE_KEY = "Interval_FE_TX_Unusable";
	public static final String INTERVAL_FE_SES_KEY = "Interval_FE_SES";
	public static final String INTERVAL_FE_UAS_KEY = "Interval_FE_UAS";

	public CZSPerfImaPhyLinkIntervalFarEndChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}

	// - - - - - - - - - - - - - - - - Protected Methods - - - - - - - - - - - - - - - - - - - -

	protected CZFWHierarchy getHierarchy()
	{
		CZFWHierarchy h = new CZFWHierarchy();
		CZFWCheckBoxNode farEndRoot = new CZFWCheckBoxNode(getDisplayString(FE_KEY));
		h.addChild(getRoot(), farEndRoot);

		// This group node, labelled from FE_INTERVAL_KEY, is the parent of the Receive and
		// Transmit nodes and of the two choices that belong to neither direction.
		CZFWCheckBoxNode feCurrentRoot = new CZFWCheckBoxNode(getDisplayString(FE_INTERVAL_KEY));
		h.addChild(farEndRoot, feCurrentRoot);

		CZFWCheckBoxNode farEndRxRoot = new CZFWCheckBoxNode(getDisplayString(RX_KEY));
		h.addChild(feCurrentRoot, farEndRxRoot);
		h.addChildren(farEndRxRoot, createFarEndIntervalRxStatsAttributes());

		CZFWCheckBoxNode farEndTxRoot = new CZFWCheckBoxNode(getDisplayString(TX_KEY));
		h.addChild(feCurrentRoot, farEndTxRoot);
		h.addChildren(farEndTxRoot, createFarEndIntervalTxStatsAttributes());

		// Severely errored and unavailable seconds attach to the interval group node itself, added
		// after the Receive and Transmit nodes.
		h.addChildren(feCurrentRoot, createFarEndIntervalOtherStatsAttributes());

		return h;
	}

	protected Vector createFarEndIntervalRxStatsAttributes()
	{
		// Returns the interval receive failure count and unusable-seconds choices, in that order,
		// as a new Vector on each call.
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervFeRxNumFailures"), 
			getDisplayString(INTERVAL_FE_RX_FAILURES_KEY)), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervFeRxUnusableSecs"), 
			getDisplayString(INTERVAL_FE_RX_UNUSABLE_KEY)), this));
		return attrList;
	}

	protected Vector createFarEndIntervalTxStatsAttributes()
	{
		// Transmit counterpart of the receive list, using the intervFeTx attribute names.
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervFeTxNumFailures"), 
			getDisplayString(INTERVAL_FE_TX_FAILURES_KEY)), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervFeTxUnusableSecs"), 
			getDisplayString(INTERVAL_FE_TX_UNUSABLE_KEY)), this));
		return attrList;
	}

	protected Vector createFarEndIntervalOtherStatsAttributes()
	{
		// Holds the interval choices that belong to neither direction node; getHierarchy places
		// them on the group node.
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervFeSevErroredSecs"), 
			getDisplayString(INTERVAL_FE_SES_KEY)), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervFeUnavailSecs"), 
			getDisplayString(INTERVAL_FE_UAS_KEY)), this));
		return attrList;
	}
}
