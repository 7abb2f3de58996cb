/*
 * Supplies the interval-statistics branch of the IMA physical-link tree: getHierarchy attaches one
 * node labelled from INTERVAL_STATS_KEY under the container root and fills it with four choices
 * from createIntervalStatsAttributes. It follows the same layout as the current-statistics
 * container, but uses interv-prefixed ZLong attribute names and Interval_ label keys.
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

public class CZSPerfImaPhyLinkIntervalChoiceContainer extends CZSPerfChoiceContainer
{
	public static final String INTERVAL_STATS_KEY = "Interval_Statistics";
	public static final String INTERVAL_IMA_VIOLATIONS_KEY = "Interval_IMA_Violations";
	public static final String INTERVAL_OIF_ANOMALIES_KEY = "Interval_OIF_Anomalies";
	public static final String INTERVAL_RX_STUFFS_KEY = "Interval_RX_Stuffs";
	public static final String INTERVAL_TX_STUFFS_KEY = "Interval_TX_Stuffs";

	public CZSPerfImaPhyLinkIntervalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}

	// - - - - - - - - - - - - - - - - Protected Methods - - - - - - - - - - - - - - - - - - - -

	protected CZFWHierarchy getHierarchy()
	{
		CZFWHierarchy h = new CZFWHierarchy();
		// The branch node is attached to getRoot() before its four choices are added beneath it,
		// so the leaves sit one level below the root's child.
		CZFWCheckBoxNode intervalRoot = new CZFWCheckBoxNode(getDisplayString(INTERVAL_STATS_KEY));
		h.addChild(getRoot(), intervalRoot);
		h.addChildren(intervalRoot, createIntervalStatsAttributes());

		return h;
	}

	protected Vector createIntervalStatsAttributes()
	{
		// Each choice wraps a ZLong attribute name, such as intervImaViolations, with a label from
		// getDisplayString, and names this container as its owner. The order is violations, OIF
		// anomalies, receive stuffs, transmit stuffs.
		Vector attrList = new Vector();
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervImaViolations"), getDisplayString(INTERVAL_IMA_VIOLATIONS_KEY)),
				this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervOifAnomalies"), getDisplayString(INTERVAL_OIF_ANOMALIES_KEY)),
				this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervRxStuffs"), getDisplayString(INTERVAL_RX_STUFFS_KEY)), 
			this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervTxStuffs"), getDisplayString(INTERVAL_TX_STUFFS_KEY)), 
			this));
		return attrList;
	}
}
