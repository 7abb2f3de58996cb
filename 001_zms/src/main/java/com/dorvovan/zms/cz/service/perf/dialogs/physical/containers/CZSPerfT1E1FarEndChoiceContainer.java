/*
 * Builds the check-box tree of current far-end statistics for a T1E1 port's performance dialog.
 * getHierarchy switches the container to the ds1Port bundle, adds one far-end node under the
 * container root and attaches nine counter choices directly to it. Unlike the SONET tabs, there
 * are no line or path sub-groups. Each choice wraps a ZLong key and its display label in a
 * CZSPerfChoice tied back to this container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

/**
 * This object represents the T1E1 module "current far-end statistics" tab.
 */
public class CZSPerfT1E1FarEndChoiceContainer extends CZSPerfChoiceContainer {
	/**
	 * Forwards its arguments to the base choice container unchanged; no state is added.
	 */
	public CZSPerfT1E1FarEndChoiceContainer(CZSBasePerfDialog parent,
			BaseHandle schemaTypeHandle, String resBundlePath,
			String resBundleName) {
		super(parent, schemaTypeHandle, resBundlePath, resBundleName);
	}

	protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();

        // Switched before the group label below is fetched, so the group and all nine leaf labels
        // are looked up after the change.
        setResBundleName("properties.ds1Port");

    	// Create "Current Far-end Statistics" group
		CZFWCheckBoxNode farEndRoot = new CZFWCheckBoxNode(getDisplayString("FAR_END_STATS"));
    	h.addChild(getRoot(), farEndRoot);
    	// The leaves hang straight off the far-end node, one level below the container root.
    	h.addChildren(farEndRoot, createFarEndStatsAttributes());

        return h;
    }

    protected Vector createFarEndStatsAttributes() {
     	Vector attrList = new Vector();

     	// Each key uses the camel-case farEndCurrent form, and each label name uses the upper-case
     	// FAREND_CURRENT form; a new counter needs one line here carrying both.
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndCurrentESs"), getDisplayString("FAREND_CURRENT_ESS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndCurrentSESs"), getDisplayString("FAREND_CURRENT_SESS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndCurrentSEFSs"), getDisplayString("FAREND_CURRENT_SEFSS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndCurrentUASs"), getDisplayString("FAREND_CURRENT_UASS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndCurrentCSSs"), getDisplayString("FAREND_CURRENT_CSSS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndCurrentPCVs"), getDisplayString("FAREND_CURRENT_PCVS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndCurrentLESs"), getDisplayString("FAREND_CURRENT_LESS")), this));
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndCurrentBESs"), getDisplayString("FAREND_CURRENT_BESS")), this));
     	// Nine entries in total, running ESs through DMs; the list is returned to getHierarchy,
     	// which attaches it in one addChildren call.
     	attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("farEndCurrentDMs"), getDisplayString("FAREND_CURRENT_DMS")), this));

    	return attrList;
    }
}
