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
 * Get the NE physical link choices.
 *
 */
public class CZSPerfImaPhyLinkNearEndChoiceContainer extends CZSPerfChoiceContainer {

    /**
     * These keys look up display text in the resource bundle passed to the constructor; if a
     * bundle lacks a key, the outcome depends on getDisplayString.
     */
    public static final String NE_CURRENT_KEY = "NE_Current";

    public static final String NE_KEY = "Near_End_Statistics";

    public static final String RX_KEY = "Receive";

    public static final String TX_KEY = "Transmit";

    public static final String OTHER_KEY = "Other";

    /**
     * The summary node and the current node are both children of the near end node, so the two
     * groups are sibling branches.
     */
    public static final String NE_SUMMARY_KEY = "NE_Summary_Statistics";

    public static final String CURRENT_NE_RX_FAILURES_KEY =
            "Current_NE_RX_Failures";

    public static final String CURRENT_NE_RX_UNUSABLE_KEY =
            "Current_NE_RX_Unusable";

    public static final String CURRENT_NE_TX_FAILURES_KEY =
            "Current_NE_TX_Failures";

    public static final String CURRENT_NE_TX_UNUSABLE_KEY =
            "Current_NE_TX_Unusable";

    public static final String CURRENT_NE_SES_KEY = "Current_NE_SES";

    public static final String CURRENT_NE_UAS_KEY = "Current_NE_UAS";

    public static final String NE_RX_NUM_FAILURES_KEY = "NE_RX_Failures";

    public static final String NE_RX_UNUSABLE_KEY = "NE_RX_Unusable";

    public static final String NE_TX_NUM_FAILURES_KEY = "NE_TX_Failures";

    public static final String NE_TX_UNUSABLE_KEY = "NE_TX_Unusable";

    public static final String NE_SES_KEY = "NE_SES";

    public static final String NE_UAS_KEY = "NE_UAS";

    /**
     * Constructor that takes the parent, device handle, resource bundle path,
     * and resource bundle name.
     * @param parent the parent for this container
     * @param handle the device handle for this container
     * @param resBundlePath the resource bundle path
     * @param resBundleName the resource bundle name
     */
    public CZSPerfImaPhyLinkNearEndChoiceContainer(
            final CZSBasePerfDialog parent, final BaseHandle handle,
            final String resBundlePath, final String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    /**
     * Get the hierarchy for this container.
     * @return the hierarchy
     */
    protected CZFWHierarchy getHierarchy() {
        // The tree holds two parallel branches, current and summary, and each has its own receive,
        // transmit and other groups.
        CZFWHierarchy h = new CZFWHierarchy();
        CZFWCheckBoxNode nearEndRoot;
        CZFWCheckBoxNode nearEndRxRoot;
        CZFWCheckBoxNode nearEndTxRoot;
        CZFWCheckBoxNode neCurrentRoot;
        CZFWCheckBoxNode neSummaryRoot;
        CZFWCheckBoxNode nearEndSummaryRxRoot;
        CZFWCheckBoxNode nearEndSummaryTxRoot;

        // Near end
        nearEndRoot = new CZFWCheckBoxNode(getDisplayString(NE_KEY));
        h.addChild(getRoot(), nearEndRoot);

        // Near end current statistics
        neCurrentRoot = new CZFWCheckBoxNode(getDisplayString(NE_CURRENT_KEY));
        // The current branch is fully attached before the summary branch, which fixes their order
        // under near end.
        h.addChild(nearEndRoot, neCurrentRoot);

        // Near end receive
        nearEndRxRoot = new CZFWCheckBoxNode(getDisplayString(RX_KEY));
        // This receive node shares RX_KEY with the summary receive node, so the two match in text
        // and differ only by their parent.
        h.addChild(neCurrentRoot, nearEndRxRoot);
        h.addChildren(nearEndRxRoot, createNearEndCurrRxStatsAttributes());

        // Near end transmit
        nearEndTxRoot = new CZFWCheckBoxNode(getDisplayString(TX_KEY));
        h.addChild(neCurrentRoot, nearEndTxRoot);
        h.addChildren(nearEndTxRoot, createNearEndCurrTxStatsAttributes());

        // Near end other statistics
        h.addChildren(neCurrentRoot, createNearEndCurrOtherStatsAttributes());

        // Near end summary
        neSummaryRoot = new CZFWCheckBoxNode(getDisplayString(NE_SUMMARY_KEY));
        h.addChild(nearEndRoot, neSummaryRoot);

        // Near end summary receive
        nearEndSummaryRxRoot = new CZFWCheckBoxNode(getDisplayString(RX_KEY));
        h.addChild(neSummaryRoot, nearEndSummaryRxRoot);
        h.addChildren(nearEndSummaryRxRoot,
                createNearEndSummaryRxStatsAttributes());

        // Near end summary transmit
        nearEndSummaryTxRoot = new CZFWCheckBoxNode(getDisplayString(TX_KEY));
        h.addChild(neSummaryRoot, nearEndSummaryTxRoot);
        h.addChildren(nearEndSummaryTxRoot,
                createNearEndSummaryTxStatsAttributes());

        // Near end summary other statistics
        h.addChildren(neSummaryRoot, createNearEndSummaryOtherStatsAttributes());

        return h;
    }

    /**
     * Helper method to create the near end current RX attributes.
     * @return the near end current RX attributes
     */
    protected Vector createNearEndCurrRxStatsAttributes() {
        // Attribute names use the curr prefix; the summary lists use the same names without it.
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("currNeRxNumFailures"),
                getDisplayString(CURRENT_NE_RX_FAILURES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("currNeRxUnusableSecs"),
                getDisplayString(CURRENT_NE_RX_UNUSABLE_KEY)),
                this));

        return attrList;
    }

    /**
     * Helper method to create the near end current TX attributes.
     * @return the near end current TX attributes
     */
    protected Vector createNearEndCurrTxStatsAttributes() {
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("currNeTxNumFailures"),
                getDisplayString(CURRENT_NE_TX_FAILURES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("currNeTxUnusableSecs"),
                getDisplayString(CURRENT_NE_TX_UNUSABLE_KEY)),
                this));

        return attrList;
    }

    /**
     * Helper method to create the near end current other attributes.
     * @return the near end current other attributes
     */
    protected Vector createNearEndCurrOtherStatsAttributes() {
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("currNeSevErroredSecs"),
                getDisplayString(CURRENT_NE_SES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("currNeUnavailSecs"),
                getDisplayString(CURRENT_NE_UAS_KEY)),
                this));

        return attrList;
    }

    /**
     * Helper method to create the near end summary RX attributes.
     * @return the near end summary RX attributes
     */
    protected Vector createNearEndSummaryRxStatsAttributes() {
        // Summary attribute names drop the curr prefix, as in neRxNumFailures, and use the NE_*
        // keys with no Current_ part.
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("neRxNumFailures"),
                getDisplayString(NE_RX_NUM_FAILURES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("neRxUnusableSecs"),
                getDisplayString(NE_RX_UNUSABLE_KEY)),
                this));

        return attrList;
    }

    /**
     * Helper method to create the near end summary TX attributes.
     * @return the near end summary TX attributes
     */
    protected Vector createNearEndSummaryTxStatsAttributes() {
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("neTxNumFailures"),
                getDisplayString(NE_TX_NUM_FAILURES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("neTxUnusableSecs"),
                getDisplayString(NE_TX_UNUSABLE_KEY)),
                this));

        return attrList;
    }

    /**
     * Helper method to create the near end summary other attributes.
     * @return the near end summary other attributes
     */
    protected Vector createNearEndSummaryOtherStatsAttributes() {
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("neSevErroredSecs"),
                getDisplayString(NE_SES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("neUnavailSecs"),
                getDisplayString(NE_UAS_KEY)),
                this));

        return attrList;
    }
}
