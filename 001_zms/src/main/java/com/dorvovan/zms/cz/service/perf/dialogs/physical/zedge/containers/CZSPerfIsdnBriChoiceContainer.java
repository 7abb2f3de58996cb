/*
 * Builds the checkbox tree of current-interval ISDN BRI counters a user can pick for a report.
 * getHierarchy switches the bundle name to "properties.zedgeIsdnBriPort" and places one interface
 * node under the container root. It then hangs the five choices from getStatsAttributes under that
 * node. Each choice pairs a ZLong attribute name with a localized label and refers back to this
 * container.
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

/**
 * One of three sibling containers; this one is the only one that includes an elapsed-time counter.
 */
public class CZSPerfIsdnBriChoiceContainer extends CZSPerfChoiceContainer {

    /**
     * Resource key for the parent node's label, not an attribute name.
     */
    public static final String ISDN_BRI_INTERFACE_KEY = "Isdn_Bri_Interface";

    /**
     * Resource keys for leaf labels; the attribute names passed to ZLong are separate literals in
     * getStatsAttributes.
     */
    public static final String AMI_VIOLATIONS_KEY = "Ami_Violations";
    public static final String UNBALANCED_FRAME_KEY = "Unbalanced_Frame";
    public static final String FSYNC_SECONDS_KEY = "FSync_Seconds";
    public static final String ERROR_SECONDS_KEY = "Error_Seconds";
    public static final String TIME_ELAPSED_KEY = "Time_Elapsed";

    public CZSPerfIsdnBriChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
                                        String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();

        // Sets the bundle name before any label below is looked up, replacing the name given to
        // the constructor.
        setResBundleName("properties.zedgeIsdnBriPort");

        CZFWCheckBoxNode isdnRoot =
            new CZFWCheckBoxNode(getDisplayString(ISDN_BRI_INTERFACE_KEY));
        // The interface node must be attached to the root first, so that the children added next
        // have a parent already in the hierarchy.
        h.addChild(getRoot(), isdnRoot);
        h.addChildren(isdnRoot, getStatsAttributes());

        return h;
    }

    /**
     * Returns a new vector on each call, with five choices in fixed order: AMI violations,
     * unbalanced frames, FSync seconds, error seconds and time elapsed.
     */
    protected Vector getStatsAttributes() {
        Vector attrList = new Vector();

        // add all children to the container
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                                        new ZLong("currBadAmiViolation"),
                                        getDisplayString(AMI_VIOLATIONS_KEY)),
                                        this));

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                                        new ZLong("currUnbalancedFrame"),
                                        getDisplayString(UNBALANCED_FRAME_KEY)),
                                        this));

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                                        new ZLong("currFsyncSeconds"),
                                        getDisplayString(FSYNC_SECONDS_KEY)),
                                        this));

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                                        new ZLong("currErrorSeconds"),
                                        getDisplayString(ERROR_SECONDS_KEY)),
                                        this));

        // Only the current set carries elapsed time; the total set has a periods-elapsed counter
        // instead, and the previous set has neither.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(
                                        new ZLong("currTimeElapsed"),
                                        getDisplayString(TIME_ELAPSED_KEY)),
                                        this));

        return attrList;
    }
}
