/*
 * Builds the choice tree for OCM10GF card statistics. getHierarchy adds a single checkbox node
 * under the container's root and places every choice from createOcm10gfStatsAttributes directly
 * beneath it. The list mixes long attributes, shown through CZFWTableCellAttribute, with double
 * attributes, shown through CZFWDoubleTableCellAttribute. Each attribute wrapper class is paired
 * with a matching value type.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers;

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

public class CZSPerfOCM10GFCardStatsContainer extends CZSPerfPhysicalChoiceContainer
{

    public CZSPerfOCM10GFCardStatsContainer(CZSBasePerfDialog parent, BaseHandle handle,
            String resBundlePath, String resBundleName)
    {

        super(parent, handle, resBundlePath, resBundleName);
    }

    protected CZFWHierarchy getHierarchy()
    {

        CZFWHierarchy h = new CZFWHierarchy();

        // The bundle name is changed before the node title and every choice label in this method
        // are looked up.
        setResBundleName("properties.gigaMuxPerf");
        CZFWCheckBoxNode ocm10gfRoot = new CZFWCheckBoxNode(getDisplayString("OCM10GF"));
        h.addChild(getRoot(), ocm10gfRoot);

        // The link and CPE groups marked in createOcm10gfStatsAttributes get no sub-nodes of their
        // own: all 19 choices become siblings under this one node, in list order.
        h.addChildren(ocm10gfRoot, createOcm10gfStatsAttributes());

        return h;
    }

    /**
     * Returns 19 choices in display order. There are three card-level ones, seven for the link
     * side and nine for the CPE side. Five are long-valued: the two card times,
     * linkUncorrectedFecErrs, linkErredSeconds and cpeErredSeconds. The other 14 use ZDouble.
     */
    protected Vector createOcm10gfStatsAttributes()
    {

        Vector attrList = new Vector();

        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("ocm10gfAvailTime"),
                getDisplayString("AvailableTime")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("ocm10gfErrFreeSecs"),
                getDisplayString("ErrorFreeSeconds")), this));
        // numIntervals is the one card-level choice typed as a double, so it uses the double cell
        // attribute, unlike the two time counters above it.
        attrList
                .add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("numIntervals"),
                        getDisplayString("NumIntervals")), this));

        // link side statistics

        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("linkRxPower"),
                getDisplayString("LinkRxPower")), this));
        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("linkTxPower"),
                getDisplayString("LinkTxPower")), this));
        attrList
                .add(new CZSPerfChoice(
                        new CZFWDoubleTableCellAttribute(new ZDouble("linkFecErrors"),
                                getDisplayString("LinkFecErrors")), this));
        // The uncorrected FEC count is a long, while the total FEC count, the corrected FEC count
        // and the corrected ones count around it are doubles; the cell attribute class follows
        // each value type.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("linkUncorrectedFecErrs"),
                getDisplayString("LinkUncorrectedFecErrs")), this));
        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(
                new ZDouble("linkCorrectedFecErrs"), getDisplayString("LinkCorrectedFecErrs")),
                this));
        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(
                new ZDouble("linkCorrectedOnesErr"), getDisplayString("LinkCorrectedOnesErr")),
                this));
        // The erred-seconds counter ends the link group and is a long, like cpeErredSeconds at the
        // end of the CPE group.
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("linkErredSeconds"),
                getDisplayString("LinkErredSeconds")), this));

        // CPE side statistics

        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("cpeRxPwr"),
                getDisplayString("CpeRxPwr")), this));
        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble("cpeTxPwr"),
                getDisplayString("CpeTxPwr")), this));
        // The SONET B2 error counts and the 10GbE packet counts that follow are all double-valued,
        // each paired with CZFWDoubleTableCellAttribute.
        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble(
                "cpeSonetRxB2Errs"), getDisplayString("CpeSonetRxB2Errs")), this));
        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble(
                "cpeSonetTxB2Errs"), getDisplayString("CpeSonetTxB2Errs")), this));
        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble(
                "cpe10GbeRxTotalPkts"), getDisplayString("Cpe10GbeRxTotalPkts")), this));
        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble(
                "cpe10GbeRxErredPkts"), getDisplayString("Cpe10GbeRxErredPkts")), this));
        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble(
                "cpe10GbeTxTotalPkts"), getDisplayString("Cpe10GbeTxTotalPkts")), this));
        attrList.add(new CZSPerfChoice(new CZFWDoubleTableCellAttribute(new ZDouble(
                "cpe10GbeTxErredPkts"), getDisplayString("Cpe10GbeTxErredPkts")), this));
        attrList.add(new CZSPerfChoice(new CZFWTableCellAttribute(new ZLong("cpeErredSeconds"),
                getDisplayString("CpeErredSeconds")), this));

        return attrList;
    }
}
