/*
 * Builds the checkbox tree of previous-interval ISDN BRI counters. getHierarchy switches the
 * bundle name to "properties.zedgeIsdnBriPort", attaches a "Previous_Statistics" node to the
 * container root and adds four choices beneath it. Each choice wraps a ZLong attribute whose name
 * starts with "prev", labeled through the same resource keys the current-interval container uses.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.zedge.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfIsdnBriPreviousChoiceContainer extends CZSPerfChoiceContainer {

    /**
     * Resource key for the parent node's label.
     */
    public static final String PREVIOUS_STATS_KEY = "Previous_Statistics";

    /**
     * Same label keys as the current container, so both trees show identical counter names.
     */
    public static final String AMI_VIOLATIONS_KEY = "Ami_Violations";
    public static final String UNBALANCED_FRAME_KEY = "Unbalanced_Frame";
    public static final String FSYNC_SECONDS_KEY = "FSync_Seconds";
    public static final String ERROR_SECONDS_KEY = "Error_Seconds";

    public CZSPerfIsdnBriPreviousChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
                                                 String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();
        // Set before getDisplayString is called, so the node and leaf labels are resolved against
        // this bundle name.
        setResBundleName("properties.zedgeIsdnBriPort");

        CZFWCheckBoxNode previousStatsRoot =
                          new CZFWCheckBoxNode(getDisplayString(PREVIOUS_STATS_KEY));
        h.addChild(getRoot(), previousStatsRoot);
        // Attaches the four choices in list order under the previous-statistics node.
        h.addChildren(previousStatsRoot, createPreviousStatsAttributes());

        return h;
    }

    /**
     * A fresh vector of four choices; there is no elapsed-time entry, unlike the current and total
     * sets.
     */
    protected Vector createPreviousStatsAttributes() {
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                                       new ZLong("prevBadAmiViolation"),
                                       getDisplayString(AMI_VIOLATIONS_KEY)), this));

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("prevUnbalancedFrame"),
                                                getDisplayString(UNBALANCED_FRAME_KEY)), this));

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("prevFsyncSeconds"),
                                                    getDisplayString(FSYNC_SECONDS_KEY)), this));

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("prevErrorSeconds"),
                                                    getDisplayString(ERROR_SECONDS_KEY)), this));

        return attrList;
    }
}
