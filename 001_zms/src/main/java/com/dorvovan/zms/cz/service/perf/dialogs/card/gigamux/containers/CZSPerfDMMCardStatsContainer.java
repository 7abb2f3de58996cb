/*
 * Builds the choice tree for DMM card statistics. getHierarchy adds one checkbox node under the
 * container's root and fills it with the choices from createDmmStatsAttributes. Each choice pairs
 * a long-valued attribute name with a label looked up by key.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfDMMCardStatsContainer extends CZSPerfPhysicalChoiceContainer
{

    public CZSPerfDMMCardStatsContainer(CZSBasePerfDialog parent, BaseHandle handle,
            String resBundlePath, String resBundleName)
    {

        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy()
    {

        CZFWHierarchy h = new CZFWHierarchy();

        // The bundle name is set before any label in this method is looked up, so both the node
        // title and the choice labels are requested after it changes.
        setResBundleName("properties.gigaMuxPerf");
        CZFWCheckBoxNode dmmRoot = new CZFWCheckBoxNode(getDisplayString("DMM"));
        h.addChild(getRoot(), dmmRoot);

        h.addChildren(dmmRoot, createDmmStatsAttributes());

        return h;
    }

    /**
     * Returns two choices in this order: available time, then error-free seconds. Each wraps a
     * ZLong named by its attribute and passes this container to the choice.
     */
    protected Vector createDmmStatsAttributes()
    {

        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("dmmAvailTime"),
                getDisplayString("AvailableTime")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("dmmErrFreeSecs"),
                getDisplayString("ErrorFreeSeconds")), this));

        return attrList;
    }
}
