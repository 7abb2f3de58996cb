/*
 * Builds a single ATUC group of previous-day near-end counters for the performance dialog.
 * getHierarchy attaches the group under the root and fills it from createAtucStatsAttributes,
 * which adds one card-type-dependent counter to a fixed base list.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfADSLPrevDayNearEndChoiceContainer extends
		CZSPerfChoiceContainer
{
	public CZSPerfADSLPrevDayNearEndChoiceContainer(CZSBasePerfDialog parent,
			BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}
	
	protected CZFWHierarchy getHierarchy()
	{
		// Labels resolve against whatever bundle this container currently holds, since no
		// setResBundleName call precedes them here.
		CZFWHierarchy h = new CZFWHierarchy();

		CZFWCheckBoxNode atucRoot = new CZFWCheckBoxNode(getDisplayString("ATUC"));
		h.addChild(getRoot(), atucRoot);
		h.addChildren(atucRoot, createAtucStatsAttributes());
		
		return h;
	}

	/**
	 * Produces six fixed previous-day choices in display order, then atucPerfPrev1DayFecsL last
	 * when the card type matches, so the list has six or seven entries.
	 */
	protected Vector createAtucStatsAttributes()
	{
		Vector attrList = new Vector();

		// The order of these additions is the order of the leaves under the ATUC node.
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPrev1DayEss"), 
				getDisplayString("ATUC_PREV_1_DAY_ESS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPrev1DayInits"), 
				getDisplayString("ATUC_PREV_1_DAY_INITS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPrev1DayLofs"), 
				getDisplayString("ATUC_PREV_1_DAY_LOFS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPrev1DayLols"), 
				getDisplayString("ATUC_PREV_1_DAY_LOLS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPrev1DayLprs"), 
				getDisplayString("ATUC_PREV_1_DAY_LPRS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPrev1DayMoniSecs"), 
				getDisplayString("ATUC_PREV_1_DAY_MONI_SECS")), this));
		
		// Casting handle to EntityHandle throws for any other handle type; a null Card handle
		// leaves only the six base choices.
		EntityHandle cardHandle = ((EntityHandle)handle).getHandle("Card");
		if (cardHandle != null) {
			// Exact match against eight card type names. For example, AdslPots96Port_Card yields
			// seven choices and a card type outside the list yields six.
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
				attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("atucPerfPrev1DayFecsL"), 
					getDisplayString("ATUC_PREV_1_DAY_FECSL")), this));
			}
		}
		
		return attrList;
	}
}
