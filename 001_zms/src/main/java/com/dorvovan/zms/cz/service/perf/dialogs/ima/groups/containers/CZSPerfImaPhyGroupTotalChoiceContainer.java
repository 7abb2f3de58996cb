/*
 * Supplies the total-statistics choice tree for an IMA group: one TOTAL_STATS branch under the
 * root with far-end failures, near-end failures and unavailable seconds as ZLong choices, labelled
 * from properties.imaGroup.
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

public class CZSPerfImaPhyGroupTotalChoiceContainer extends CZSPerfChoiceContainer
{

    public CZSPerfImaPhyGroupTotalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, 
        String resBundlePath, String resBundleName)
    {
        super(parent, handle,resBundlePath, resBundleName);
    }
    
    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();
        
        // The bundle switch precedes the getDisplayString calls so that the TOTAL_STATS node and
        // every leaf label come from properties.imaGroup.
        setResBundleName("properties.imaGroup");
        CZFWCheckBoxNode totalRoot = new CZFWCheckBoxNode(getDisplayString("TOTAL_STATS"));
        h.addChild(getRoot(), totalRoot);
        h.addChildren(totalRoot, createTotalStatsAttributes());

        return h;
    }
    
    /**
     * Leaves appear under TOTAL_STATS in this order, and their total-prefixed attribute names
     * parallel the interval-prefixed ones in the interval container.
     */
    protected Vector createTotalStatsAttributes()
    {
        Vector attrList = new Vector();
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalFeNumFailures"), getDisplayString("TOTAL_FE_NUM_FAILURES")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalNeNumFailures"), getDisplayString("TOTAL_NE_NUM_FAILURES")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("totalUnavailSecs"), getDisplayString("TOTAL_UNAVAIL_SECS")), this));

        return attrList;
    }

}
