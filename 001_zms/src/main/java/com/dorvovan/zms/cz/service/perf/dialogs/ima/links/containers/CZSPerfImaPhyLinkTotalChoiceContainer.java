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
 * Get the physical link choices for total statistics.
 *
 */
public class CZSPerfImaPhyLinkTotalChoiceContainer extends
        CZSPerfChoiceContainer {

    /**
     * Total statistics key.
     */
    public static final String TOTAL_STATS_KEY = "Total_Statistics";

    /**
     * Total IMA violations key.
     */
    public static final String TOTAL_IMA_VIOLATIONS_KEY =
        "Total_IMA_Violations";

    /**
     * Total OIF anomalies key.
     */
    public static final String TOTAL_OIF_ANOMALIES_KEY =
        "Total_OIF_Anomalies";

    /**
     * Total RX stuffs key.
     */
    public static final String TOTAL_RX_STUFFS_KEY = "Total_RX_Stuffs";

    /**
     * Total TX stuffs key.
     */
    public static final String TOTAL_TX_STUFFS_KEY = "Total_TX_Stuffs";

    /**
     * Constructor that takes the parent, device handle, resource bundle path,
     * and resource bundle name.
     * @param parent the parent for this container
     * @param handle the device handle for this container
     * @param resBundlePath the resource bundle path
     * @param resBundleName the resource bundle name
     */
    public CZSPerfImaPhyLinkTotalChoiceContainer(
            final CZSBasePerfDialog parent, final BaseHandle handle,
            final String resBundlePath, final String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    /**
     * Get the hierarchy for this container.
     * @return the hierarchy
     */
    protected CZFWHierarchy getHierarchy() {
        // This is a flat tree: the total node under the root, with the four total attributes
        // directly under it.
        CZFWHierarchy h = new CZFWHierarchy();
        CZFWCheckBoxNode totalRoot;

        // Total
        totalRoot = new CZFWCheckBoxNode(getDisplayString(TOTAL_STATS_KEY));
        h.addChild(getRoot(), totalRoot);

        // Total attributes
        h.addChildren(totalRoot, createTotalStatsAttributes());

        return h;
    }

    /**
     * Helper method to create the total statistics attributes.
     * @return the total statistics attributes
     */
    protected Vector createTotalStatsAttributes() {
        // The attribute names carry a total prefix, which sets them apart from the summary
        // container's imaViolations, oifAnomalies and stuffs.
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("totalImaViolations"),
                getDisplayString(TOTAL_IMA_VIOLATIONS_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("totalOifAnomalies"),
                getDisplayString(TOTAL_OIF_ANOMALIES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("totalRxStuffs"),
                getDisplayString(TOTAL_RX_STUFFS_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("totalTxStuffs"),
                getDisplayString(TOTAL_TX_STUFFS_KEY)),
                this));

        return attrList;
    }
}
