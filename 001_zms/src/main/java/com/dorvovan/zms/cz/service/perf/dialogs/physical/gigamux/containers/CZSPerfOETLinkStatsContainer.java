/*
 * Builds the checkbox attribute tree that a physical performance dialog shows for a link's OET
 * statistics. getHierarchy switches the resource bundle name to the gigaMux properties and hangs
 * one OET checkbox node under the container root. It then attaches the leaf choices that
 * createOetStatsAttributes returns. Each leaf wraps a typed attribute in a CZSPerfChoice that
 * points back to this container: ZDouble for the two power readings and ZLong for the counters.
 * setResBundleName runs before the first getDisplayString call, so every label in this tree is
 * requested after the bundle switch.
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

public class CZSPerfOETLinkStatsContainer extends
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
    public CZSPerfOETLinkStatsContainer(CZSBasePerfDialog parent,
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

        // Called ahead of every getDisplayString below, so the OET node label and all attribute
        // labels are looked up after the bundle name is set to the gigaMux properties.
        setResBundleName("properties.gigaMuxPerf");

        CZFWCheckBoxNode oetRoot = new CZFWCheckBoxNode(getDisplayString("OET"));

        // oetRoot is added under the container root before its children are attached. This gives a
        // three-level tree: root, then OET, then one leaf per statistic.
        h.addChild(getRoot(), oetRoot);
        h.addChildren(oetRoot, createOetStatsAttributes());

        return h;
    }

    /**
     * Create OET statistics attributes.
     * 
     * @return Vector
     */
    protected Vector createOetStatsAttributes()
    {
        Vector attrList = new Vector();

        // Only selection index 0 is read, so when several objects are selected the handle fetched
        // here is the first one's. None of these values feed into the choices built below.
        BaseData linkData = parent.getContext().getSelection(0).getData();
        BaseHandle linkHandle = linkData.getHandle();
        linkHandle.getHandleId();

        // The power readings use the double cell attribute with ZDouble values. The byte, error
        // and FEC counters that follow use the plain cell attribute with ZLong values.
        attrList.add(
               new CZSPerfChoice(
               new CZFWDoubleTableCellAttribute(
               new ZDouble("oetLinkRxPwr"),
               	getDisplayString("RxPower")), this));
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWDoubleTableCellAttribute(
                new ZDouble("oetLinkTxPwr"),
               	getDisplayString("TxPower")), this));
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("oetLinkRxBytes"),
               	getDisplayString("RxBytes")), this));
        
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("oetLinkTxBytes"),
               	getDisplayString("TxBytes")), this));
        
        
        // Each choice pairs the data name given to ZLong with a separate display key passed to
        // getDisplayString. Changing one of the two leaves the other as it is. The leaves reach
        // addChildren in this add order.
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("oetLinkRxFcsErrs"),
               	getDisplayString("RxFecErrors")), this));
        
        
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("oetLinkFecTx"),
               	getDisplayString("TxFec")), this));
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("oetCorrected1s"),
               getDisplayString("FecCorrected1s")), this));
        

        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("oetCorrected0s"),
               getDisplayString("FecCorrected0s")), this));
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("oetCorrectedBit"),
               getDisplayString("FecCorrectedBit")), this));
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("oetCorrectedByte"),
               getDisplayString("FecCorrectedByte")), this));
        

        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("oetUncorrectedByte"),
               getDisplayString("FecUncorrectedByte")), this));
        
        
        attrList.add(
                new CZSPerfChoice(
                new CZFWTableCellAttribute(
                new ZLong("oetLinkFecBlock"),
               getDisplayString("FecBlock")), this));

        
        // Twelve choices are returned: two power values followed by ten counters.
        return attrList;
    }
}
