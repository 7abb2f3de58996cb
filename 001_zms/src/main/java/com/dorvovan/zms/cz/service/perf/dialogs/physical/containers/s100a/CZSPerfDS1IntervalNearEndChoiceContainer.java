/*
 * Builds the checkbox tree for a performance dialog that lets the user pick which DS1 interval
 * counters to report. getHierarchy switches the resource bundle, hangs one near-end group node
 * under the inherited root and fills it with the choices from
 * createIntervalNearEndStatsAttributes. Each choice wraps a ZLong attribute keyed by a counter
 * name, a label read from the bundle, and this container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.s100a;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfIntervalChoiceContainer;

import java.util.Vector;

public class CZSPerfDS1IntervalNearEndChoiceContainer
    extends CZSPerfIntervalChoiceContainer
{
    public CZSPerfDS1IntervalNearEndChoiceContainer(CZSBasePerfDialog parent,  BaseHandle handle,
                                              String resBundlePath, String resBundleName)
    {
        super(parent, handle, resBundlePath, resBundleName);
    }

    /**
     * Builds a new hierarchy on every call, so the tree it returns has exactly one group node
     * under getRoot() with the nine interval choices beneath it.
     */
    protected CZFWHierarchy getHierarchy()
    {
        // setup resource reading.
        CZFWHierarchy h = new CZFWHierarchy();
        // Replaces the bundle name the constructor received, and runs before every
        // getDisplayString call in this class, so the group label and the choice labels are looked
        // up after the switch.
        setResBundleName("properties.ds1Port");

        // create the checkbox for the near end stats portion.
        CZFWCheckBoxNode nearEndRoot = new CZFWCheckBoxNode(getDisplayString("NEAR_END_STATS"));
        h.addChild(getRoot(), nearEndRoot);
        h.addChildren(nearEndRoot, createIntervalNearEndStatsAttributes());

        return h;
    }

    /**
     * Returns nine choices in a fixed order, ESs through DMs, and addChildren receives them in
     * that Vector order. Each attribute name pairs with an upper-case bundle key, for example
     * intervalLCVs with INTERVAL_LCVS, so adding a counter takes both a new name and a matching
     * key in properties.ds1Port.
     */
    protected Vector  createIntervalNearEndStatsAttributes()
    {
        Vector attrList = new Vector();
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("intervalESs"), getDisplayString("INTERVAL_ESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("intervalSESs"), getDisplayString("INTERVAL_SESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("intervalSEFSs"), getDisplayString("INTERVAL_SEFSS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("intervalUASs"), getDisplayString("INTERVAL_UASS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("intervalCSSs"), getDisplayString("INTERVAL_CSSS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("intervalLESs"), getDisplayString("INTERVAL_LESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("intervalLCVs"), getDisplayString("INTERVAL_LCVS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("intervalBESs"), getDisplayString("INTERVAL_BESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("intervalDMs"), getDisplayString("INTERVAL_DMS")), this));

        return attrList;
    }
}
