/*
 * Builds the choice tree for FC8G card statistics: one checkbox node under the container's root,
 * holding the choices from createFc8gStatsAttributes. Unlike the DMM and OCM10GF containers, this
 * one extends CZSPerfChoiceContainer directly.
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

public class CZSPerfFC8GCardStatsContainer extends CZSPerfChoiceContainer
{

    public CZSPerfFC8GCardStatsContainer(CZSBasePerfDialog parent, BaseHandle handle,
            String resBundlePath, String resBundleName)
    {

        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy()
    {

        CZFWHierarchy h = new CZFWHierarchy();

        // Set before getDisplayString is called below, so the node title and the choice labels are
        // all looked up after the bundle name is changed.
        setResBundleName("properties.gigaMuxPerf");
        CZFWCheckBoxNode fc8gRoot = new CZFWCheckBoxNode(getDisplayString("FC8G"));
        h.addChild(getRoot(), fc8gRoot);
        h.addChildren(fc8gRoot, createFc8gStatsAttributes());

        return h;
    }

    /**
     * Builds two long-valued choices, fc8gAvailTime and fc8gErrFreeSecs, in that order, each
     * labelled by key and tied to this container.
     */
    protected Vector createFc8gStatsAttributes()
    {

        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("fc8gAvailTime"),
                getDisplayString("AvailableTime")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("fc8gErrFreeSecs"),
                getDisplayString("ErrorFreeSeconds")), this));

        return attrList;
    }
}
