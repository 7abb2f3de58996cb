/*
 * Builds the choice tree for OCM4G card statistics: a single checkbox node titled by the OCM4G key
 * sits under the container's root. It holds the two choices returned by createOcm2StatsAttributes,
 * and the class extends CZSPerfChoiceContainer directly.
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

public class CZSPerfOCM4GCardStatsContainer extends CZSPerfChoiceContainer
{

    public CZSPerfOCM4GCardStatsContainer(CZSBasePerfDialog parent, BaseHandle handle,
            String resBundlePath, String resBundleName)
    {

        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy()
    {

        CZFWHierarchy h = new CZFWHierarchy();

        // The bundle name is changed before getDisplayString is called for the node title and for
        // each choice label.
        setResBundleName("properties.gigaMuxPerf");
        CZFWCheckBoxNode ocm2Root = new CZFWCheckBoxNode(getDisplayString("OCM4G"));
        h.addChild(getRoot(), ocm2Root);
        h.addChildren(ocm2Root, createOcm2StatsAttributes());

        return h;
    }

    /**
     * Despite its method name, this builds the ocm4g attributes: two long-valued choices,
     * ocm4gAvailTime then ocm4gErrFreeSecs, each labelled by key and tied to this container.
     */
    protected Vector createOcm2StatsAttributes()
    {

        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("ocm4gAvailTime"),
                getDisplayString("AvailableTime")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("ocm4gErrFreeSecs"),
                getDisplayString("ErrorFreeSeconds")), this));

        return attrList;
    }
}
