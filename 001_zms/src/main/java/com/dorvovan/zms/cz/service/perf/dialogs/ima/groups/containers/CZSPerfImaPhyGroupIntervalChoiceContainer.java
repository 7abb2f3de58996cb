/*
 * Supplies the interval-statistics choice tree for an IMA group: one INTERVAL_STATS branch under
 * the root holding far-end failures, near-end failures and unavailable seconds as ZLong choices
 * labelled from properties.imaGroup.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ima.groups.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfIntervalChoiceContainer;

import java.util.Vector;

public class CZSPerfImaPhyGroupIntervalChoiceContainer extends CZSPerfIntervalChoiceContainer
{

    public CZSPerfImaPhyGroupIntervalChoiceContainer(CZSBasePerfDialog parent, 
        BaseHandle handle,String resBundlePath, String resBundleName)
    {
        super(parent, handle,resBundlePath, resBundleName);
    }
    
    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();
        // This has to come before the labels are looked up so that getDisplayString reads from
        // properties.imaGroup; setting it after node creation would fetch the labels before the
        // switch.
        setResBundleName("properties.imaGroup");
        CZFWCheckBoxNode statsRoot = new CZFWCheckBoxNode(getDisplayString("INTERVAL_STATS"));
        h.addChild(getRoot(), statsRoot);
        h.addChildren(statsRoot, createIntervalStatsAttributes());

        return h;
    }
    
    /**
     * Leaves appear under INTERVAL_STATS in this order: far-end failures first, then near-end
     * failures, then unavailable seconds, each keyed by an interv-prefixed attribute name.
     */
    protected Vector createIntervalStatsAttributes()
    {
        Vector attrList = new Vector();
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervFeNumFailures"), getDisplayString("INTERV_FE_NUM_FAILURES")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervNeNumFailures"), getDisplayString("INTERV_NE_NUM_FAILURES")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("intervUnavailSecs"), getDisplayString("INTERV_UNAVAIL_SECS")), this));

        return attrList;
    }

}
