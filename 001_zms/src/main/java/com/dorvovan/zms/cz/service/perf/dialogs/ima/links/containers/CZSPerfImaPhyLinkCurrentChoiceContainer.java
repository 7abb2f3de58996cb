/*
 * Supplies the current-statistics branch of the IMA physical-link tree: getHierarchy hangs one
 * labelled node under the container's root and fills it with the four choices from
 * createCurrentStatsAttributes. Each choice pairs a ZLong attribute name with a label looked up
 * through getDisplayString, and passes this container as its owner.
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

public class CZSPerfImaPhyLinkCurrentChoiceContainer extends CZSPerfChoiceContainer
{
	public static final String CURRENT_STATS_KEY = "Current_Statistics";
	public static final String CURRENT_IMA_VIOLATIONS_KEY = "Current_IMA_Violations";
	public static final String CURRENT_OIF_ANOMALIES_KEY = "Current_OIF_Anomalies";
	public static final String CURRENT_RX_STUFFS_KEY = "Current_RX_Stuffs";
	public static final String CURRENT_TX_STUFFS_KEY = "Current_TX_Stuffs";

	public CZSPerfImaPhyLinkCurrentChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}

	// - - - - - - - - - - - - - - - - Protected Methods - - - - - - - - - - - - - - - - - - - -

	protected CZFWHierarchy getHierarchy()
	{
		CZFWHierarchy h = new CZFWHierarchy();
		// The branch node is labelled from CURRENT_STATS_KEY and attached to getRoot() before its
		// children are added, so the four leaves sit one level below it.
		CZFWCheckBoxNode currentRoot = new CZFWCheckBoxNode(getDisplayString(CURRENT_STATS_KEY));
		h.addChild(getRoot(), currentRoot);
		h.addChildren(currentRoot, createCurrentStatsAttributes());

		return h;
	}

	protected Vector createCurrentStatsAttributes()
	{
		// Choices are added in this order: violations, OIF anomalies, receive stuffs, transmit
		// stuffs. The ZLong string names each attribute, while the matching key only picks its
		// label, so renaming a key leaves the attribute name unchanged.
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currImaViolations"), getDisplayString(CURRENT_IMA_VIOLATIONS_KEY)),
				this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currOifAnomalies"), getDisplayString(CURRENT_OIF_ANOMALIES_KEY)),
				this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currRxStuffs"), getDisplayString(CURRENT_RX_STUFFS_KEY)), 
				this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currTxStuffs"), getDisplayString(CURRENT_TX_STUFFS_KEY)), 
				this));
		return attrList;
	}
}
