/*
 * Builds the DMM branch of a checkbox tree from which a performance dialog lets the user pick
 * statistics to report. getHierarchy switches the resource bundle, hangs one DMM node under the
 * root, and attaches four statistic choices beneath it. The choices are receive power, transmit
 * power, errors and errored seconds. Every choice is created with this container as its owner, and
 * the same four appear whatever port is selected.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.gigamux.containers;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWDoubleTableCellAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

public class CZSPerfDMMPortStatsContainer extends CZSPerfPhysicalChoiceContainer
{
    public CZSPerfDMMPortStatsContainer(CZSBasePerfDialog parent, BaseHandle handle,
            String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();
        // The bundle name is set before any getDisplayString call so the node label and every
        // choice label resolve from the gigaMux performance bundle.
        setResBundleName("properties.gigaMuxPerf");
        CZFWCheckBoxNode dmmRoot = new CZFWCheckBoxNode(getDisplayString("DMM"));
        h.addChild(getRoot(), dmmRoot);
        h.addChildren(dmmRoot, createDmmStatsAttributes());
        return h;
    }

    protected Vector createDmmStatsAttributes()
    {
        Vector attrList = new Vector();
        BaseData portData =  parent.getContext().getSelection(0).getData();
        BaseHandle portHandle = portData.getHandle();
        portHandle.getHandleId();

        // The two power values use the double cell attribute with a double value, while the error
        // and errored-second counts below use the plain cell attribute with a long value.
        attrList.add(new CZSPerfChoice
                (new CZFWDoubleTableCellAttribute(new ZDouble(  "rxPower"),
                        getDisplayString("RxPower")), this));

            attrList.add(new CZSPerfChoice
                (new CZFWDoubleTableCellAttribute(new ZDouble( "txPower"),
                getDisplayString("TxPower")), this));

            attrList.add(new CZSPerfChoice
                (new CZFWTableCellAttribute(new ZLong(  "errors"),
                        getDisplayString("Errors")), this));

            attrList.add(new CZSPerfChoice
                (new CZFWTableCellAttribute(new ZLong(  "erredSecs"),
                        getDisplayString("ErredSecs")), this));
        // Exactly four choices are returned; nothing in the list depends on the selected port.
        return attrList;
    }

}
