/*
 * Builds the selection tree for UOB card statistics. getHierarchy sets the gigaMux performance
 * bundle, adds a checkbox node labelled UOB beneath the container's root, and attaches the eight
 * choices returned by createUobStatsAttributes as its children. Each choice couples a named value
 * holder with a display label and a reference back to this container.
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
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfUOBCardStatsContainer extends CZSPerfChoiceContainer
{
	public CZSPerfUOBCardStatsContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}

	protected CZFWHierarchy getHierarchy()
	{
		CZFWHierarchy h = new CZFWHierarchy();

		// Set before the getDisplayString calls here and in createUobStatsAttributes, which runs
		// later as the argument to addChildren.
		setResBundleName("properties.gigaMuxPerf");

		CZFWCheckBoxNode uobRoot = new CZFWCheckBoxNode(getDisplayString("UOB"));
		h.addChild(getRoot(), uobRoot);

		h.addChildren(uobRoot, createUobStatsAttributes());

		return h;
	}

	/**
	 * The first two entries are long counts; the remaining six pump and power readings are ZDouble
	 * values, so they use the double cell attribute. A new Vector is built on every call.
	 */
	protected Vector createUobStatsAttributes()
	{
		Vector attrList = new Vector();

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("uobAvailTime"), getDisplayString("AvailableTime")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("uobErrFreeSecs"), getDisplayString("ErrorFreeSeconds")), this));
		attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("uobPmPumpCurrent"), getDisplayString("PumpCurrent")), this));
		attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("uobPmPumpTemp"), getDisplayString("PumpTemp")), this));
		attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("uobPmInputPower"), getDisplayString("InputPower")), this));
		attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("uobPmOutPower"), getDisplayString("OutPower")), this));
		attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("uobPmTotalGain"), getDisplayString("TotalGain")), this));
		attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("uobPmReflection"), getDisplayString("Reflection")), this));

		return attrList;
	}

}
