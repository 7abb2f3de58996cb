/*
 * Builds the check-box tree of current near-end statistics for a SONET port's performance dialog.
 * The tree has the same shape as the interval near-end tab: a near-end node under the container
 * root, with section, line and path groups of four choices each. Here the keys and labels use the
 * Curr forms, and the class derives from the physical choice container instead of the interval
 * one. getHierarchy switches to the sonetPort bundle, then delegates to createNearEndStatistics,
 * which calls the three factory methods.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

/**
 * This object represents the SONET module "current near-end statistics" tab.
 */
public class CZSPerfSonetNearEndChoiceContainer extends CZSPerfPhysicalChoiceContainer {
	/**
	 * Hands all four arguments to the superclass unchanged; this class keeps no fields.
	 */
	public CZSPerfSonetNearEndChoiceContainer(CZSBasePerfDialog parent,
			BaseHandle schemaTypeHandle, String resBundlePath,
			String resBundleName) {
		super(parent, schemaTypeHandle, resBundlePath, resBundleName);
	}

	protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();

        // Must stay ahead of createNearEndStatistics so every getDisplayString call below runs
        // after the bundle name is switched.
        setResBundleName("properties.sonetPort");

        createNearEndStatistics(h);

        return h;
    }

	/**
	 * Each call builds fresh nodes, so the returned hierarchy shares no nodes with one built by an
	 * earlier call.
	 */
	protected void createNearEndStatistics(CZFWHierarchy h) {
    	CZFWCheckBoxNode nearEndRoot = new CZFWCheckBoxNode(getDisplayString("NEAR_END_STATS"));
    	h.addChild(getRoot(), nearEndRoot);

    	// Each group is attached to the near-end node first, then filled with its leaves, in
    	// section, line, path order.
    	CZFWCheckBoxNode sectionRoot = new CZFWCheckBoxNode(getDisplayString("SECTION_STATS"));
    	h.addChild(nearEndRoot, sectionRoot);
    	h.addChildren(sectionRoot, createNearEndSectionStatsAttributes());

    	CZFWCheckBoxNode lineRoot = new CZFWCheckBoxNode(getDisplayString("LINE_STATS"));
    	h.addChild(nearEndRoot, lineRoot);
    	h.addChildren(lineRoot, createNearEndLineStatsAttributes());

    	CZFWCheckBoxNode pathRoot = new CZFWCheckBoxNode(getDisplayString("PATH_STATS"));
    	h.addChild(nearEndRoot, pathRoot);
    	h.addChildren(pathRoot, createNearEndPathStatsAttributes());
	}

    /**
     * The section set is ES, SEFS, SES and CV; it holds no UAS entry, unlike the line and path
     * sets.
     */
    protected Vector createNearEndSectionStatsAttributes() {
     	Vector attrList = new Vector();

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("sectionCurrES"),
     			getDisplayString("SECTION_CURR_ES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("sectionCurrSEFS"),
     			getDisplayString("SECTION_CURR_SEFS")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("sectionCurrSES"),
     			getDisplayString("SECTION_CURR_SES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("sectionCurrCV"),
     			getDisplayString("SECTION_CURR_CV")), this));

    	return attrList;
    }

    protected Vector createNearEndLineStatsAttributes() {
     	Vector attrList = new Vector();

     	// Each choice wraps a ZLong made from the Curr key together with the label fetched for it,
     	// and is bound back to this container.
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("lineCurrES"),
     			getDisplayString("LINE_CURR_ES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("lineCurrSES"),
     			getDisplayString("LINE_CURR_SES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("lineCurrUAS"),
     			getDisplayString("LINE_CURR_UAS")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("lineCurrCV"),
     			getDisplayString("LINE_CURR_CV")), this));

    	return attrList;
    }

    protected Vector createNearEndPathStatsAttributes() {
     	Vector attrList = new Vector();

     	// The path set repeats the line counters under the path prefix, for twelve leaves across
     	// the three groups.
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("pathCurrES"),
     			getDisplayString("PATH_CURR_ES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("pathCurrSES"),
     			getDisplayString("PATH_CURR_SES")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("pathCurrUAS"),
     			getDisplayString("PATH_CURR_UAS")), this));

     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("pathCurrCV"),
     			getDisplayString("PATH_CURR_CV")), this));

    	return attrList;
    }
}
