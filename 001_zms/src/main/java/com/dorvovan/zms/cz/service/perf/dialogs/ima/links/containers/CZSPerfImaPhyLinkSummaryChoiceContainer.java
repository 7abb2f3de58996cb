package com.dorvovan.zms.cz.service.perf.dialogs.ima.links.containers;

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
 * Get the physical link choices for summary statistics.
 *
 */
public class CZSPerfImaPhyLinkSummaryChoiceContainer extends
        CZSPerfChoiceContainer {

    /**
     * Summary statistics key.
     */
    public static final String SUMMARY_STATS_KEY = "Summary_Statistics";

    /**
     * IMA violations key.
     */
    public static final String IMA_VIOLATIONS_KEY =
            "IMA_Violations";

    /**
     * OIF anomalies key.
     */
    public static final String OIF_ANOMALIES_KEY = "OIF_Anomalies";

    /**
     * RX stuffs key.
     */
    public static final String RX_STUFFS_KEY = "Receive_Stuffs";

    /**
     * TX stuffs key.
     */
    public static final String TX_STUFFS_KEY = "Transmit_Stuffs";

    /**
     * Time elapsed key.
     */
    public static final String TIME_ELAPSED_KEY = "Time_Elapsed";

    /**
     * Valid intervals key.
     */
    public static final String VALID_INTERVALS_KEY =
            "Valid_Intervals";

    /**
     * Invalid intervals key.
     */
    public static final String INVALID_INTERVALS_KEY =
            "Invalid_Intervals";

    /**
     * Constructor that takes the parent, device handle, resource bundle path,
     * and resource bundle name.
     * @param parent the parent for this container
     * @param handle the device handle for this container
     * @param resBundlePath the resource bundle path
     * @param resBundleName the resource bundle name
     */
    public CZSPerfImaPhyLinkSummaryChoiceContainer(
            final CZSBasePerfDialog parent, final BaseHandle handle,
            final String resBundlePath, final String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    /**
     * Get the hierarchy for this container.
     * @return the hierarchy
     */
    protected CZFWHierarchy getHierarchy() {
        // There is only one node level here: all seven attributes sit directly under the summary
        // node, with no receive or transmit grouping.
        CZFWHierarchy h = new CZFWHierarchy();
        CZFWCheckBoxNode summaryRoot;

        // Summary
        summaryRoot =
                new CZFWCheckBoxNode(getDisplayString(SUMMARY_STATS_KEY));
        h.addChild(getRoot(), summaryRoot);

        // Summary statistics attributes
        h.addChildren(summaryRoot, createSummaryStatsAttributes());

        return h;
    }

    /**
     * Helper method to create the summary statistics attributes.
     * @return the summary statistics
     */
    protected Vector createSummaryStatsAttributes() {
        // Seven choices in display order: violations, anomalies, receive and transmit stuffs,
        // elapsed time, then valid and invalid interval counts.
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("imaViolations"),
                getDisplayString(IMA_VIOLATIONS_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("oifAnomalies"),
                getDisplayString(OIF_ANOMALIES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("rxStuffs"),
                getDisplayString(RX_STUFFS_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("txStuffs"),
                getDisplayString(TX_STUFFS_KEY)),
                this));
        // Time elapsed and the interval counts use ZLong as well, so every summary choice has the
        // same value type.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("timeElapsed"),
                getDisplayString(TIME_ELAPSED_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("validIntervals"),
                getDisplayString(VALID_INTERVALS_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("invalidIntervals"),
                getDisplayString(INVALID_INTERVALS_KEY)),
                this));

        return attrList;
    }
}
