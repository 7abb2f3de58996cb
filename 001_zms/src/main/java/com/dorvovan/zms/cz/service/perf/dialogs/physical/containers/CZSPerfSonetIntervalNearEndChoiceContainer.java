/*
 * Builds the check-box tree of interval near-end statistics for a SONET port's performance dialog.
 * getHierarchy makes a new hierarchy and switches the container to the sonetPort bundle. It then
 * calls createIntervalNearEndStatistics, which places a near-end group under the container root
 * with three groups beneath it: section, line and path. Each group is filled from its own factory
 * method, whose entries pair a ZLong key with a display label inside a CZSPerfChoice that refers
 * back to this container, for twelve leaves in all.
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
 * This object represents the SONET module "interval near-end statistics" tab.
 */
public class CZSPerfSonetIntervalNearEndChoiceContainer extends CZSPerfIntervalChoiceContainer {
	/**
	 * Passes every argument straight to the superclass; no state is added here.
	 */
	public CZSPerfSonetIntervalNearEndChoiceContainer(CZSBasePerfDialog parent,
			BaseHandle schemaTypeHandle, String resBundlePath,
			String resBundleName) {
		super(parent, schemaTypeHandle, resBundlePath, resBundleName);
	}

	protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();

        // Set before any getDisplayString call in the tree-building methods, so every label below
        // is fetched after the bundle name changes.
        setResBundleName("properties.sonetPort");

        createIntervalNearEndStatistics(h);

        return h;
    }

	protected void createIntervalNearEndStatistics(CZFWHierarchy h) {
    	CZFWCheckBoxNode nearEndRoot = new CZFWCheckBoxNode(getDisplayString("NEAR_END_STATS"));
    	h.addChild(getRoot(), nearEndRoot);

    	// Groups are attached in section, line, path order, and each group node is added to the
    	// near-end node before its leaves are added to it.
    	CZFWCheckBoxNode sectionRoot = new CZFWCheckBoxNode(getDisplayString("SECTION_STATS"));
    	h.addChild(nearEndRoot, sectionRoot);
    	h.addChildren(sectionRoot, createIntervalNearEndSectionStatsAttributes());

    	CZFWCheckBoxNode lineRoot = new CZFWCheckBoxNode(getDisplayString("LINE_STATS"));
    	h.addChild(nearEndRoot, lineRoot);
    	h.addChildren(lineRoot, createIntervalNearEndLineStatsAttributes());

    	CZFWCheckBoxNode pathRoot = new CZFWCheckBoxNode(getDisplayString("PATH_STATS"));
    	h.addChild(nearEndRoot, pathRoot);
    	h.addChildren(pathRoot, createIntervalNearEndPathStatsAttributes());
	}

    /**
     * Unlike the line and path sets, the section set holds SEFS in place of UAS.
     */
    protected Vector createIntervalNearEndSectionStatsAttributes() {
     	Vector attrList = new Vector();

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("sectionIntervES"),
     			getDisplayString("SECTION_INTERV_ES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("sectionIntervSEFS"),
     			getDisplayString("SECTION_INTERV_SEFS")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("sectionIntervSES"),
     			getDisplayString("SECTION_INTERV_SES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("sectionIntervCV"),
     			getDisplayString("SECTION_INTERV_CV")), this));

    	return attrList;
    }

    protected Vector createIntervalNearEndLineStatsAttributes() {
     	Vector attrList = new Vector();

     	// These keys carry no far-end prefix, so the LINE_STATS group label is shared with the
     	// far-end tab while the counters underneath differ.
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("lineIntervES"),
     			getDisplayString("LINE_INTERV_ES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("lineIntervSES"),
     			getDisplayString("LINE_INTERV_SES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("lineIntervUAS"),
     			getDisplayString("LINE_INTERV_UAS")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("lineIntervCV"),
     			getDisplayString("LINE_INTERV_CV")), this));

    	return attrList;
    }

    protected Vector createIntervalNearEndPathStatsAttributes() {
     	Vector attrList = new Vector();

     	// The path set mirrors the line set: ES, SES, UAS and CV, with only the prefix changed.
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("pathIntervES"),
     			getDisplayString("PATH_INTERV_ES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("pathIntervSES"),
     			getDisplayString("PATH_INTERV_SES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("pathIntervUAS"),
     			getDisplayString("PATH_INTERV_UAS")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("pathIntervCV"),
     			getDisplayString("PATH_INTERV_CV")), this));

    	return attrList;
    }
}
