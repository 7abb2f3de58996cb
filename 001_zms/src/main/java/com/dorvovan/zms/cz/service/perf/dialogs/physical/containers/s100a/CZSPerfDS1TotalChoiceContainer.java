/*
 * Builds the checkbox tree for a performance dialog that lets the user pick which total DS1
 * counters to report. getHierarchy switches the resource bundle, attaches one totals group node to
 * the inherited root and fills it with the choices from createTotalStatsAttributes. Each choice
 * binds a ZLong attribute named after a total counter to a bundle label and to this container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.s100a;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfDS1TotalChoiceContainer
    extends CZSPerfChoiceContainer
{
    public CZSPerfDS1TotalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
                                          String resBundlePath, String resBundleName)
    {
        super(parent, handle, resBundlePath, resBundleName);
    }

    /**
     * Returns a new hierarchy per call, with one group node under getRoot() holding the eight
     * total choices.
     */
    protected CZFWHierarchy getHierarchy()
    {
        // setup resource reading.
        CZFWHierarchy h = new CZFWHierarchy();
        // Overrides the constructor's bundle name before any label is read, so the
        // getDisplayString calls below run after the switch.
        setResBundleName("properties.ds1Port");

        // create the checkbox for the total statistics portion.
        CZFWCheckBoxNode totalStatsRoot = new CZFWCheckBoxNode(getDisplayString("TOTAL_STATS"));
        h.addChild(getRoot(), totalStatsRoot);
        h.addChildren(totalStatsRoot, createTotalStatsAttributes());

        return h;
    }

    /**
     * Returns eight choices, ESs through BESs; unlike the current and interval lists there is no
     * DMs entry. Each name matches an upper-case key, for example totalUASs with TOTAL_UASS, and
     * the Vector order is the order the checkboxes are attached.
     */
    protected Vector createTotalStatsAttributes()
    {
        Vector attrList = new Vector();
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("totalESs"), getDisplayString("TOTAL_ESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("totalSESs"), getDisplayString("TOTAL_SESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("totalSEFSs"), getDisplayString("TOTAL_SEFSS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("totalUASs"), getDisplayString("TOTAL_UASS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("totalCSSs"), getDisplayString("TOTAL_CSSS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("totalLESs"), getDisplayString("TOTAL_LESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("totalLCVs"), getDisplayString("TOTAL_LCVS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("totalBESs"), getDisplayString("TOTAL_BESS")), this));

        return attrList;
    }
}
