/*
 * Supplies the current-statistics choice tree for an IMA group. It has a UTILIZATION branch with
 * the receive and transmit active-link attributes and a SUMMARY_STATS branch with near-end
 * failures, unavailable seconds and running seconds. Each leaf is a CZSPerfChoice wrapping a ZLong
 * attribute labelled from the properties.imaGroup bundle, and the dialog's speed calculation
 * targets the two utilization attribute names.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ima.groups.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfImaPhyGroupCurrentChoiceContainer extends CZSPerfChoiceContainer
{

    public CZSPerfImaPhyGroupCurrentChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
            String resBundlePath, String resBundleName)
    {
        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();
        // The bundle name is set before any getDisplayString call so that the branch and leaf
        // labels are read from properties.imaGroup rather than from the bundle the constructor was
        // given.
        setResBundleName("properties.imaGroup");
        CZFWCheckBoxNode utilRoot = new CZFWCheckBoxNode(getDisplayString("UTILIZATION"));
        h.addChild(getRoot(), utilRoot);
        h.addChildren(utilRoot, createUtilStatsAttributes());

        CZFWCheckBoxNode summaryRoot = new CZFWCheckBoxNode(getDisplayString("SUMMARY_STATS"));
        h.addChild(getRoot(), summaryRoot);
        h.addChildren(summaryRoot, createSummaryStatsAttributes());

        return h;
    }

    /**
     * Three current-period counters, for near-end failures, far-end failures and unavailable
     * seconds, each labelled through the same bundle.
     */
    protected Vector createCurrentStatsAttributes()
    {
        Vector attrList = new Vector();
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currNeNumFailures"), getDisplayString("CURR_NE_NUM_FAILURES")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currFeNumFailures"), getDisplayString("CURR_FE_NUM_FAILURES")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("currUnavailSecs"), getDisplayString("CURR_UNAVAIL_SECS")), this));
        return attrList;
    }

    protected Vector createSummaryStatsAttributes()
    {
        Vector attrList = new Vector();
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("neNumFailures"), getDisplayString("NE_NUM_FAILURES")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("unavailSecs"), getDisplayString("UNAVAIL_SECS")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("runningSecs"), getDisplayString("RUNNING_SECS")), this));
        return attrList;
    }
    
    /**
     * The attribute names numRxActLinks and numTxActLinks match those passed by the dialog's
     * processSpeed, while their labels read as input and output utilization.
     */
    protected Vector createUtilStatsAttributes()
    {
        Vector attrList = new Vector();
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("numRxActLinks"), getDisplayString("INPUT_UTILIZATION")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("numTxActLinks"), getDisplayString("OUTPUT_UTILIZATION")), this));
        return attrList;
    }

}
