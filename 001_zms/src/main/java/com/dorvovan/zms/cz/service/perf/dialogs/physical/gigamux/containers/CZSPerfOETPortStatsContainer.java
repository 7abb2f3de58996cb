/*
 * Builds the OET checkbox tree for a port's performance dialog, in the same shape as the link
 * container. The bundle name is switched to the gigaMux properties, one OET node goes under the
 * container root, and five choices hang below it. The data names here use an Oet prefix with a
 * capital O and port names. The display keys RxPower, TxPower, RxBytes and TxBytes are the same
 * ones the link container uses, so both trees show matching labels for different data.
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

public class CZSPerfOETPortStatsContainer extends
CZSPerfPhysicalChoiceContainer
{
    /**
     * Constructor
     * 
     * @param parent
     * @param handle
     * @param resBundlePath
     * @param resBundleName
     */
    public CZSPerfOETPortStatsContainer(CZSBasePerfDialog parent,
                                        BaseHandle      handle,
                                        String          resBundlePath,
                                        String          resBundleName)
    {
        super(parent,
              handle,
              resBundlePath,
              resBundleName);
    }

    /**
     * Get attribute tree hierarchy
     * 
     * @return CZFWHierarchy
     */
    protected CZFWHierarchy getHierarchy()
    {
        CZFWHierarchy h = new CZFWHierarchy();

        // Set before the first getDisplayString call, so the OET label and every leaf label are
        // requested after the switch.
        setResBundleName("properties.gigaMuxPerf");

        CZFWCheckBoxNode oetRoot = new CZFWCheckBoxNode(getDisplayString("OET"));

        h.addChild(getRoot(), oetRoot);
        h.addChildren(oetRoot, createOetStatsAttributes());

        return h;
    }

    /**
     * Create OET port statistics attributes.
     * 
     * @return Vector
     */
    protected Vector createOetStatsAttributes()
    {
        Vector attrList = new Vector();

        // Only the first selected object is read, and nothing fetched here is used by the choices
        // built below.
        BaseData portData = parent.getContext().getSelection(0).getData();
        BaseHandle portHandle = portData.getHandle();
        portHandle.getHandleId();

        // The two power readings come first as ZDouble values in the double cell attribute. Three
        // ZLong counters in the plain cell attribute follow.
        attrList.add(
               new CZSPerfChoice(
               new CZFWDoubleTableCellAttribute(
               new ZDouble("OetPortRxPwr"),
               	getDisplayString("RxPower")), this));
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWDoubleTableCellAttribute(
                new ZDouble("OetPortTxPwr"),
               	getDisplayString("TxPower")), this));
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("OetPortRxBytes"),
               	getDisplayString("RxBytes")), this));
        
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("OetPortTxBytes"),
               	getDisplayString("TxBytes")), this));
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("OetPortRxFcsErrs"),
               	getDisplayString("RxErrors")), this));

        
        // Returns five choices in add order: receive power, transmit power, receive bytes,
        // transmit bytes and receive errors.
        return attrList;
    }
}
