/*
 * Builds the checkbox tree of cumulative ISDN BRI counters. getHierarchy switches the bundle name
 * to "properties.zedgeIsdnBriPort", attaches a "Total_Statistics" node to the container root and
 * adds five choices beneath it. The four error counters use the attribute prefix "total" and the
 * same label keys as the other two containers. The fifth choice counts elapsed periods rather than
 * elapsed time.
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

public class CZSPerfIsdnBriTotalChoiceContainer extends CZSPerfChoiceContainer {

    /**
     * Resource key for the parent node's label.
     */
    public static final String TOTAL_STATS_KEY = "Total_Statistics";

    public static final String AMI_VIOLATIONS_KEY = "Ami_Violations";
    public static final String UNBALANCED_FRAME_KEY = "Unbalanced_Frame";
    public static final String FSYNC_SECONDS_KEY = "FSync_Seconds";
    public static final String ERROR_SECONDS_KEY = "Error_Seconds";
    /**
     * The only key unique to this container; it labels the periods-elapsed counter.
     */
    public static final String PERIODS_ELAPSED_KEY = "Periods_Elapsed";

    public CZSPerfIsdnBriTotalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
                                              String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();

        // Set before any label lookup below, overriding the constructor's bundle name.
        setResBundleName("properties.zedgeIsdnBriPort");

        CZFWCheckBoxNode totalStatsRoot = new CZFWCheckBoxNode(getDisplayString(TOTAL_STATS_KEY));
        h.addChild(getRoot(), totalStatsRoot);
        // Attaches the choices in list order under the total-statistics node.
        h.addChildren(totalStatsRoot, createTotalStatsAttributes());

        return h;
    }

    /**
     * A fresh vector of five choices: the four error counters in the same order as the other sets,
     * then periods elapsed.
     */
    protected Vector createTotalStatsAttributes() {
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                                       new ZLong("totalBadAmiViolation"),
                                       getDisplayString(AMI_VIOLATIONS_KEY)), this));

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
             new ZLong("totalUnbalancedFrame"), getDisplayString(UNBALANCED_FRAME_KEY)), this));

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                                       new ZLong("totalFsyncSeconds"),
                                       getDisplayString(FSYNC_SECONDS_KEY)), this));

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                                       new ZLong("totalErrorSeconds"),
                                       getDisplayString(ERROR_SECONDS_KEY)), this));

        // Periods elapsed takes the place of the current set's time-elapsed entry.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                                       new ZLong("totalPeriodsElapsed"),
                                       getDisplayString(PERIODS_ELAPSED_KEY)), this));

        return attrList;
    }
}
