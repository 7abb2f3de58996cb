/*
 * Builds the check-box tree of interval far-end statistics for a SONET port's performance dialog.
 * getHierarchy creates a fresh hierarchy and switches the container to the sonetPort bundle. It
 * then passes the hierarchy to createIntervalFarEndStatistics, which hangs a far-end group under
 * the container root with a line group and a path group beneath it. Each group's leaves come from
 * a factory method that wraps a ZLong key and its display label in a CZSPerfChoice bound back to
 * this container.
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
 * This object represents the SONET module "interval far-end statistics" tab.
 */
public class CZSPerfSonetIntervalFarEndChoiceContainer extends CZSPerfIntervalChoiceContainer
{
	/**
	 * Forwards all four arguments to the superclass unchanged; the class declares no fields of its
	 * own.
	 */
	public CZSPerfSonetIntervalFarEndChoiceContainer(CZSBasePerfDialog parent,
			BaseHandle schemaTypeHandle, String resBundlePath,
			String resBundleName) {
		super(parent, schemaTypeHandle, resBundlePath, resBundleName);
	}

	protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();

        // Runs before every getDisplayString call made while building the tree, so all group and
        // leaf labels are fetched after the bundle name is switched; the switch repeats on each
        // rebuild.
        setResBundleName("properties.sonetPort");

        createIntervalFarEndStatistics(h);

        return h;
    }

	protected void createIntervalFarEndStatistics(CZFWHierarchy h) {
    	CZFWCheckBoxNode farEndRoot = new CZFWCheckBoxNode(getDisplayString("FAR_END_STATS"));
    	// The far-end group is attached to the node from getRoot() before its own sub-groups are
    	// added beneath it.
    	h.addChild(getRoot(), farEndRoot);

    	CZFWCheckBoxNode lineRoot = new CZFWCheckBoxNode(getDisplayString("LINE_STATS"));
    	h.addChild(farEndRoot, lineRoot);
    	// The line and path groups get four choices each, so the far-end group holds eight leaves
    	// in all.
    	h.addChildren(lineRoot, createIntervalFarEndLineStatsAttributes());

    	CZFWCheckBoxNode pathRoot = new CZFWCheckBoxNode(getDisplayString("PATH_STATS"));
    	h.addChild(farEndRoot, pathRoot);
    	h.addChildren(pathRoot, createIntervalFarEndPathStatsAttributes());
	}

    protected Vector createIntervalFarEndLineStatsAttributes() {
     	Vector attrList = new Vector();

     	// Each entry pairs a ZLong built from the attribute key with the label looked up under a
     	// separate name, so a new counter needs both a key and a label name on a line of its own.
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("feLineIntervES"),
     			getDisplayString("FE_LINE_INTERV_ES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("feLineIntervSES"),
     			getDisplayString("FE_LINE_INTERV_SES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("feLineIntervUAS"),
     			getDisplayString("FE_LINE_INTERV_UAS")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("feLineIntervCV"),
     			getDisplayString("FE_LINE_INTERV_CV")), this));

    	return attrList;
    }

    protected Vector createIntervalFarEndPathStatsAttributes() {
     	Vector attrList = new Vector();

     	// Same four counters as the line group; only the key and label prefixes differ.
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("fePathIntervES"),
     			getDisplayString("FE_PATH_INTERV_ES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("fePathIntervSES"),
     			getDisplayString("FE_PATH_INTERV_SES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("fePathIntervUAS"),
     			getDisplayString("FE_PATH_INTERV_UAS")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("fePathIntervCV"),
     			getDisplayString("FE_PATH_INTERV_CV")), this));

    	return attrList;
     }
}
