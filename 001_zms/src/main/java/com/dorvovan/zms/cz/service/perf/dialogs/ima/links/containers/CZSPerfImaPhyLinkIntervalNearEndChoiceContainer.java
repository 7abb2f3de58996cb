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
 * Get the NE Interval physical link choices.
 */
public class CZSPerfImaPhyLinkIntervalNearEndChoiceContainer extends
        CZSPerfChoiceContainer {

    /**
     * Near End statistics key.
     */
    public static final String NE_KEY = "Near_End_Statistics";

    /**
     * NE interval key.
     */
    public static final String NE_INTERVAL_KEY = "NE_Interval";

    /**
     * Receive key.
     */
    public static final String RX_KEY = "Receive";

    /**
     * Transmit key.
     */
    public static final String TX_KEY = "Transmit";

    /**
     * Interval NE RX failures key.
     */
    public static final String INTERVAL_NE_RX_FAILURES_KEY =
            "Interval_NE_RX_Failures";

    /**
     * Interval NE RX unusable key.
     */
    public static final String INTERVAL_NE_RX_UNUSABLE_KEY =
            "Interval_NE_RX_Unusable";

    /**
     * Interval NE TX failures key.
     */
    public static final String INTERVAL_NE_TX_FAILURES_KEY =
            "Interval_NE_TX_Failures";

    /**
     * Interval NE TX unusable key.
     */
    public static final String INTERVAL_NE_TX_UNUSABLE_KEY =
            "Interval_NE_TX_Unusable";

    /**
     * Interval NE SES key.
     */
    public static final String INTERVAL_NE_SES_KEY = "Interval_NE_SES";

    /**
     * Interval NE UAS key.
     */
    public static final String INTERVAL_NE_UAS_KEY = "Interval_NE_UAS";

    /**
     * Constructor that takes the parent, device handle, resource bundle path,
     * and resource bundle name.
     * @param parent the parent for this container
     * @param handle the device handle for this container
     * @param resBundlePath the resource bundle path
     * @param resBundleName the resource bundle name
     */
    public CZSPerfImaPhyLinkIntervalNearEndChoiceContainer(
            final CZSBasePerfDialog parent, final BaseHandle handle,
            final String resBundlePath, final String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    /**
     * Get the hierarchy for this container.
     * @return the hierarchy
     */
    protected CZFWHierarchy getHierarchy() {
        // The tree is built fresh on every call and only sits under getRoot(), so each call yields
        // a separate hierarchy with its own nodes.
        CZFWHierarchy h = new CZFWHierarchy();
        CZFWCheckBoxNode nearEndRoot;
        CZFWCheckBoxNode nearEndRxRoot;
        CZFWCheckBoxNode nearEndTxRoot;
        CZFWCheckBoxNode neCurrentRoot;

        // Near end
        nearEndRoot = new CZFWCheckBoxNode(getDisplayString(NE_KEY));
        // Parents must be added before their children, because each later addChild names an
        // already attached node as its parent.
        h.addChild(getRoot(), nearEndRoot);

        // Near end interval statistics
        neCurrentRoot = new CZFWCheckBoxNode(getDisplayString(NE_INTERVAL_KEY));
        // The single interval node under near end is named neCurrentRoot here, but it is labelled
        // with NE_INTERVAL_KEY, not a current key.
        h.addChild(nearEndRoot, neCurrentRoot);

        // Near end receive
        nearEndRxRoot = new CZFWCheckBoxNode(getDisplayString(RX_KEY));
        h.addChild(neCurrentRoot, nearEndRxRoot);
        // Receive and transmit nodes share the same labels as in the other containers; only the
        // attribute names below them mark them as interval values.
        h.addChildren(nearEndRxRoot, createNearEndIntervalRxStatsAttributes());

        // Near end transmit
        nearEndTxRoot = new CZFWCheckBoxNode(getDisplayString(TX_KEY));
        h.addChild(neCurrentRoot, nearEndTxRoot);
        h.addChildren(nearEndTxRoot, createNearEndIntervalTxStatsAttributes());

        // Near end other statistics
        h.addChildren(neCurrentRoot, createNearEndIntervalOtherStatsAttributes());

        return h;
    }

    /**
     * Helper method to create the near end interval RX attributes.
     * @return the near end interval RX attributes
     */
    protected Vector createNearEndIntervalRxStatsAttributes() {
        // Each ZLong name is taken as given here and must match the attribute name the device data
        // uses, while the display string comes from the resource bundle key.
        Vector attrList = new Vector();

        // Choices appear in the order they are added: failures first, then unusable seconds.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("intervNeRxNumFailures"),
                getDisplayString(INTERVAL_NE_RX_FAILURES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("intervNeRxUnusableSecs"),
                getDisplayString(INTERVAL_NE_RX_UNUSABLE_KEY)),
                this));

        return attrList;
    }

    /**
     * Helper method to create the near end interval TX attributes.
     * @return the near end interval TX attributes
     */
    protected Vector createNearEndIntervalTxStatsAttributes() {
        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("intervNeTxNumFailures"),
                getDisplayString(INTERVAL_NE_TX_FAILURES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("intervNeTxUnusableSecs"),
                getDisplayString(INTERVAL_NE_TX_UNUSABLE_KEY)),
                this));

        return attrList;
    }

    /**
     * Helper method to create the near end interval other attributes.
     * @return the near end interval other attributes
     */
    protected Vector createNearEndIntervalOtherStatsAttributes() {
        Vector attrList = new Vector();

        // Severely errored seconds precede unavailable seconds, in the same order as in the
        // current and summary lists of the other containers.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("intervNeSevErroredSecs"),
                getDisplayString(INTERVAL_NE_SES_KEY)),
                this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                new ZLong("intervNeUnavailSecs"),
                getDisplayString(INTERVAL_NE_UAS_KEY)),
                this));

        return attrList;
    }
}
