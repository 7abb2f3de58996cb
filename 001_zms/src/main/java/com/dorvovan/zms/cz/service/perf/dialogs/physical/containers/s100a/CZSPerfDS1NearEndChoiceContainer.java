/*
 * Builds the checkbox tree for a performance dialog that lets the user pick which current DS1
 * counters to report. getHierarchy switches the resource bundle, places one near-end group node
 * under the inherited root and fills it with the choices from createNearEndStatsAttributes. Each
 * choice pairs a ZLong attribute named after a current counter with a bundle label and a reference
 * back to this container.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.s100a;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

public class CZSPerfDS1NearEndChoiceContainer
    extends CZSPerfChoiceContainer
{
    public CZSPerfDS1NearEndChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
                                              String resBundlePath, String resBundleName)
    {
        super(parent, handle, resBundlePath, resBundleName);
    }

    /**
     * Creates a fresh hierarchy each time, holding a single group node under getRoot() with nine
     * current-counter choices below it.
     */
    protected CZFWHierarchy getHierarchy()
    {
        // setup resource reading.
        CZFWHierarchy h = new CZFWHierarchy();
        // Overrides the bundle name given to the constructor, and comes before the
        // getDisplayString calls that follow, so every label in this class is looked up after the
        // switch.
        setResBundleName("properties.ds1Port");

        // create the checkbox for the near end stats portion.
        CZFWCheckBoxNode nearEndRoot = new CZFWCheckBoxNode(getDisplayString("NEAR_END_STATS"));
        h.addChild(getRoot(), nearEndRoot);
        h.addChildren(nearEndRoot, createNearEndStatsAttributes());

        return h;
    }

   /**
    * Returns nine choices in a fixed order, ESs through DMs, which is the order addChildren
    * attaches them. Names and keys go in pairs, such as currentSEFSs with CURRENT_SEFSS, so a new
    * counter needs both an attribute name and a matching key in properties.ds1Port.
    */
   protected Vector  createNearEndStatsAttributes()
    {
        Vector attrList = new Vector();
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("currentESs"), getDisplayString("CURRENT_ESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("currentSESs"), getDisplayString("CURRENT_SESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("currentSEFSs"), getDisplayString("CURRENT_SEFSS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("currentUASs"), getDisplayString("CURRENT_UASS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("currentCSSs"), getDisplayString("CURRENT_CSSS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("currentLESs"), getDisplayString("CURRENT_LESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("currentLCVs"), getDisplayString("CURRENT_LCVS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("currentBESs"), getDisplayString("CURRENT_BESS")), this));
        attrList.add(new CZSPerfChoice(
                        new CZFWTableCellAttribute(new ZLong("currentDMs"), getDisplayString("CURRENT_DMS")), this));

        return attrList;
    }
}
