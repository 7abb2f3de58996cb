/*
 * Builds the choice tree for OCM2 card statistics: one checkbox node under the container's root,
 * holding the two choices from createOcm2StatsAttributes. It extends CZSPerfChoiceContainer
 * directly.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfOCM2CardStatsContainer extends CZSPerfChoiceContainer
{

    public CZSPerfOCM2CardStatsContainer(CZSBasePerfDialog parent, BaseHandle handle,
            String resBundlePath, String resBundleName)
    {

        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy()
    {

        CZFWHierarchy h = new CZFWHierarchy();

        // The bundle name is set first, so the node title and the choice labels below are all
        // looked up after the change.
        setResBundleName("properties.gigaMuxPerf");
        CZFWCheckBoxNode ocm2Root = new CZFWCheckBoxNode(getDisplayString("OCM2"));
        h.addChild(getRoot(), ocm2Root);
        h.addChildren(ocm2Root, createOcm2StatsAttributes());

        return h;
    }

    /**
     * Builds two long-valued choices, ocm2AvailTime then ocm2ErrFreeSecs, each labelled by key and
     * bound to this container.
     */
    protected Vector createOcm2StatsAttributes()
    {

        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("ocm2AvailTime"),
                getDisplayString("AvailableTime")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("ocm2ErrFreeSecs"),
                getDisplayString("ErrorFreeSeconds")), this));

        return attrList;
    }
}
