/*
 * Builds a single ATUR group of previous-day far-end counters for the performance dialog.
 * getHierarchy attaches the group under the root and fills it from createAturStatsAttributes,
 * whose list grows by one entry depending on the card type found on the handle.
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

public class CZSPerfADSLPrevDayFarEndChoiceContainer extends
		CZSPerfChoiceContainer
{
	public CZSPerfADSLPrevDayFarEndChoiceContainer(CZSBasePerfDialog parent,
			BaseHandle handle, String resBundlePath, String resBundleName)
	{
		super(parent, handle, resBundlePath, resBundleName);
	}
	
	protected CZFWHierarchy getHierarchy()
	{
		// Unlike the near-end containers, this method makes no bundle switch, so labels come from
		// the bundle this container already holds.
		CZFWHierarchy h = new CZFWHierarchy();
		
		CZFWCheckBoxNode aturRoot = new CZFWCheckBoxNode(getDisplayString("ATUR"));
		h.addChild(getRoot(), aturRoot);
		h.addChildren(aturRoot, createAturStatsAttributes());
		
		return h;
	}

	/**
	 * Returns five previous-day choices in fixed order, plus aturPerfPrev1DayFecsL as a sixth when
	 * the card type matches. Each choice pairs a ZLong attribute name with its label and this
	 * container.
	 */
	protected Vector createAturStatsAttributes()
	{
		Vector attrList = new Vector();

		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPrev1DayEss"), 
				getDisplayString("ATUR_PREV_1_DAY_ESS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPrev1DayLofs"), 
				getDisplayString("ATUR_PREV_1_DAY_LOFS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPrev1DayLoss"), 
				getDisplayString("ATUR_PREV_1_DAY_LOSS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPrev1DayLprs"), 
				getDisplayString("ATUR_PREV_1_DAY_LPRS")), this));
		attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPrev1DayMoniSecs"), 
				getDisplayString("ATUR_PREV_1_DAY_MONI_SECS")), this));
		
		// handle must be an EntityHandle or the cast throws; with no Card handle, the list stays
		// at five entries.
		EntityHandle cardHandle = ((EntityHandle)handle).getHandle("Card");
		if (cardHandle != null) {
			// Uses the same eight exact card type names as the near-end containers. For example,
			// MxBondedAdsl72_Card yields six choices and any unlisted type yields five.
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
				attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("aturPerfPrev1DayFecsL"), 
					getDisplayString("ATUR_PREV_1_DAY_FECSL")), this));
			}
		}
		
		return attrList;
	}
}
