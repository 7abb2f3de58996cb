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
 * Get the physical link choices for total FE statistics.
 *
 */
public class CZSPerfImaPhyLinkTotalFarEndChoiceContainer extends
        CZSPerfChoiceContainer {

    /**
     * Far End statistics key.
     */
    public static final String FE_KEY = "Far_End_Statistics";

    /**
     * Far End total key.
     */
    public static final String FE_TOTAL_KEY = "FE_Total";

    /**
     * Receive key.
     */
    public static final String RX_KEY = "Receive";

    /**
     * Transmit key.
     */
    public static final String TX_KEY = "Transmit";

    /**
     * Total FE RX failures key.
     */
    public static final String TOTAL_FE_RX_FAILURES_KEY =
        "Total_FE_RX_Failures";

    /**
     * Total FE RX unusable key.
     */
    public static final String TOTAL_FE_RX_UNUSABLE_KEY =
        "Total_FE_RX_Unusable";

    /**
     * Total FE TX failures key.
     */
    public static final String TOTAL_FE_TX_FAILURES_KEY =
        "Total_FE_TX_Failures";

    /**
     * Total FE TX unusable key.
     */
    public static final String TOTAL_FE_TX_UNUSABLE_KEY =
        "Total_FE_TX_Unusable";

    /**
     * Total FE SES key.
     */
    public static final String TOTAL_FE_SES_KEY =
        "Total_FE_SES";

    /**
     * Total FE UAS key.
     */
    public static final String TOTAL_FE_UAS_KEY =
        "Total_FE_UAS";

    /**
     * Constructor that takes the parent, device handle, resource bundle path,
     * and resource bundle name.
     * @param parent the parent for this container
     * @param handle the device handle for this container
     * @param resBundlePath the resource bundle path
     * @param resBundleName the resource bundle name
     */
    public CZSPerfImaPhyLinkTotalFarEndChoiceContainer(
            final CZSBasePerfDialog parent, final BaseHandle handle,
            final String resBundlePath, final String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    /**
     * Get the hierarchy for this container.
     * @return the hierarchy
     */
    protected CZFWHierarchy getHierarchy() {
        // The layout matches the near end containers, far end, then total, then receive, transmit
        // and other, so the trees line up across dialogs.
        CZFWHierarchy h = new CZFWHierarchy();
        CZFWCheckBoxNode farEndRoot;
        CZFWCheckBoxNode farEndRxRoot;
        CZFWCheckBoxNode farEndTxRoot;
        CZFWCheckBoxNode feTotalRoot;

        // Far end
        farEndRoot = new CZFWCheckBoxNode(getDisplayString(FE_KEY));
        h.addChild(getRoot(), farEndRoot);

        // Far End total statistics
        feTotalRoot = new CZFWCheckBoxNode(getDisplayString(FE_TOTAL_KEY));
        h.addChild(farEndRoot, feTotalRoot);

        // Far End receive
        farEndRxRoot = new CZFWCheckBoxNode(getDisplayString(RX_KEY));
        // Receive and transmit reuse the plain RX_KEY and TX_KEY labels; the total meaning comes
        // only from the feTotalRoot parent and the totalFe attribute names.
        h.addChild(feTotalRoot, farEndRxRoot);
        h.addChildren(farEndRxRoot, createFarEndTotalRxStatsAttributes());

        // Far End transmit
        farEndTxRoot = new CZFWCheckBoxNode(getDisplayString(TX_KEY));
        h.addChild(feTotalRoot, farEndTxRoot);
        h.addChildren(farEndTxRoot, createFarEndTotalTxStatsAttributes());

        // Far End other statistics
        h.addChildren(feTotalRoot, createFarEndTotalOtherStatsAttributes());

        return h;
    }

    /**
     * Helper method to create the far end total RX attributes.
     * @return the far end total RX attributes
     */
    protected Vector createFarEndTotalRxStatsAttributes() {
        // All far end total attribute names begin with totalFe, and each pairs with the TOTAL_FE_*
        // key of the same statistic.
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("totalFeRxNumFailures"),
                getDisplayString(TOTAL_FE_RX_FAILURES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("totalFeRxUnusableSecs"),
                getDisplayString(TOTAL_FE_RX_UNUSABLE_KEY)),
                this));

        return attrList;
    }

    /**
     * Helper method to create the far end total TX attributes.
     * @return the far end total TX attributes
     */
    protected Vector createFarEndTotalTxStatsAttributes() {
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("totalFeTxNumFailures"),
                getDisplayString(TOTAL_FE_TX_FAILURES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("totalFeTxUnusableSecs"),
                getDisplayString(TOTAL_FE_TX_UNUSABLE_KEY)),
                this));

        return attrList;
    }

    /**
     * Helper method to create the far end total other attributes.
     * @return the far end total other attributes
     */
    protected Vector createFarEndTotalOtherStatsAttributes() {
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("totalFeSevErroredSecs"),
                getDisplayString(TOTAL_FE_SES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("totalFeUnavailSecs"),
                getDisplayString(TOTAL_FE_UAS_KEY)),
                this));

        return attrList;
    }
}
