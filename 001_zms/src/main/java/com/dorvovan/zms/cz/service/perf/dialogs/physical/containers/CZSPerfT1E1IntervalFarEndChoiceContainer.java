/*
 * Builds the check-box tree of interval far-end statistics for a T1E1 port's performance dialog.
 * getHierarchy switches the container to the ds1Port bundle, places one far-end node under the
 * container root and attaches nine interval counters directly beneath it. Each counter is a
 * CZSPerfChoice wrapping a ZLong key and its display label, tied back to this container. The
 * counter set matches the current far-end tab, but the keys and labels use the Interval forms.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfIntervalChoiceContainer;

import java.util.Vector;

/**
 * This object represents the T1E1 module "interval far-end statistics" tab.
 */
public class CZSPerfT1E1IntervalFarEndChoiceContainer extends CZSPerfIntervalChoiceContainer
{
	/**
	 * Passes every argument to the interval choice container unchanged; the class adds no fields.
	 */
	public CZSPerfT1E1IntervalFarEndChoiceContainer(CZSBasePerfDialog parent,
			BaseHandle schemaTypeHandle, String resBundlePath,
			String resBundleName) {
		super(parent, schemaTypeHandle, resBundlePath, resBundleName);
	}

	protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();

        // Set before any getDisplayString call here, so all labels in this tree are fetched after
        // the bundle name changes.
        setResBundleName("properties.ds1Port");

    	// Create "Interval Far-end Statistics" group
    	CZFWCheckBoxNode farEndRoot = new CZFWCheckBoxNode(getDisplayString("FAR_END_STATS"));
    	h.addChild(getRoot(), farEndRoot);
    	// The tree is flat: all nine leaves sit directly under the far-end node, with no
    	// sub-groups.
    	h.addChildren(farEndRoot, createIntervalFarEndStatsAttributes());

        return h;
    }

    protected Vector createIntervalFarEndStatsAttributes() {
     	Vector attrList = new Vector();

     	// Keys follow the farEndInterval camel-case form and label names follow the
     	// FAREND_INTERVAL upper-case form, so each new counter needs both on its own line.
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndIntervalESs"), getDisplayString("FAREND_INTERVAL_ESS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndIntervalSESs"), getDisplayString("FAREND_INTERVAL_SESS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndIntervalSEFSs"), getDisplayString("FAREND_INTERVAL_SEFSS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndIntervalUASs"), getDisplayString("FAREND_INTERVAL_UASS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndIntervalCSSs"), getDisplayString("FAREND_INTERVAL_CSSS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndIntervalPCVs"), getDisplayString("FAREND_INTERVAL_PCVS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndIntervalLESs"), getDisplayString("FAREND_INTERVAL_LESS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndIntervalBESs"), getDisplayString("FAREND_INTERVAL_BESS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndIntervalDMs"), getDisplayString("FAREND_INTERVAL_DMS")), this));

    	return attrList;
    }
}
