/*
 * Builds the selection tree for OET card statistics: getHierarchy puts one checkbox node labelled
 * OET under the container's root and hangs the two selectable statistics from
 * createOetStatsAttributes beneath it.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfOETCardStatsContainer extends CZSPerfChoiceContainer
{
	public CZSPerfOETCardStatsContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}

	protected CZFWHierarchy getHierarchy()
	{
		CZFWHierarchy h = new CZFWHierarchy();

		// The bundle name is changed before any of the getDisplayString calls below run, including
		// those inside createOetStatsAttributes.
		setResBundleName("properties.gigaMuxPerf");

		CZFWCheckBoxNode oetRoot = new CZFWCheckBoxNode(getDisplayString("OET"));
		h.addChild(getRoot(), oetRoot);

		h.addChildren(oetRoot, createOetStatsAttributes());

		return h;
	}

	/**
	 * Returns a new Vector on every call with one CZSPerfChoice per statistic, each pairing a
	 * long-valued attribute keyed by its name with its display label and this container.
	 */
	protected Vector createOetStatsAttributes()
	{
		Vector attrList = new Vector();

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("oetAvailTime"), getDisplayString("AvailableTime")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("oetErrFreeSecs"), getDisplayString("ErrorFreeSeconds")), this));

		return attrList;
	}

}
