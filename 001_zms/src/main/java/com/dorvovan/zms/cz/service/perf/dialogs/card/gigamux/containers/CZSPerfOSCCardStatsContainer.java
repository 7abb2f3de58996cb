/*
 * Builds the selection tree for OSC card statistics in the same way as the OET and UOB containers,
 * but on the physical choice base class. getHierarchy adds a checkbox node labelled OSC under the
 * root and attaches the four choices from createOscStatsAttributes as its children. The resource
 * bundle name is reset inside getHierarchy before the labels are fetched.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfOSCCardStatsContainer extends CZSPerfPhysicalChoiceContainer
{
	public CZSPerfOSCCardStatsContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}

	protected CZFWHierarchy getHierarchy()
	{
		CZFWHierarchy h = new CZFWHierarchy();

		setResBundleName("properties.gigaMuxPerf");

		CZFWCheckBoxNode oscRoot = new CZFWCheckBoxNode(getDisplayString("OSC"));
		h.addChild(getRoot(), oscRoot);

		h.addChildren(oscRoot, createOscStatsAttributes());

		return h;
	}

	/**
	 * Mixes two cell types: the time and second counts are ZLong values in CZFWTableCellAttribute,
	 * while errors is a ZDouble wrapped in CZFWDoubleTableCellAttribute. The errors and erredSecs
	 * keys carry no osc prefix.
	 */
	protected Vector createOscStatsAttributes()
	{
		Vector attrList = new Vector();

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("oscAvailTime"), getDisplayString("AvailableTime")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("oscErrFreeSecs"), getDisplayString("ErrorFreeSeconds")), this));
		attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("errors"), getDisplayString("Errors")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("erredSecs"), getDisplayString("ErredSecs")), this));

		return attrList;
	}

}
