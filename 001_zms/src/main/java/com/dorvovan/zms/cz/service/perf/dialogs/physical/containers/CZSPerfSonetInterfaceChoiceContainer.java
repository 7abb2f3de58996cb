package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

import java.util.Vector;

/**
 * Class used to define Statistics Choices for a Sonet Interface.
 */
public class CZSPerfSonetInterfaceChoiceContainer extends CZSPerfPhysicalChoiceContainer {

    /**
     * Class constructor.
     * 
     * @param parent the parent CZSBasePerfDialog.
     * @param handle the Handle for the Device.
     * @param resBundlePath the Path for the Resource Bundle.
     * @param resBundleName the Name of the Resource Bundle file.
     */
    public CZSPerfSonetInterfaceChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, 
            String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }
    
    /**
     * Generate the hierarchy for the performance information for this panel
     */
    protected CZFWHierarchy getHierarchy() {
        
        CZFWHierarchy h = new CZFWHierarchy();

        // The bundle is set before createInterfaceStatistics, so all labels come from
        // properties.sonetPort.
        setResBundleName("properties.sonetPort");

        createInterfaceStatistics(h);
        
        return h;
    }
    
    /**
     * Adds the nodes of the Interface Statistics to the given hierarchy.
     * 
     * @param h the hierarchy for the statistics.
     */
    protected void createInterfaceStatistics(CZFWHierarchy h) {

        // A single node under the root holds all twelve counters. The comments on the groups below
        // do not create separate subtrees.
        CZFWCheckBoxNode interfaceStatsRoot = new CZFWCheckBoxNode(getDisplayString("INTERFACE_STATS"));
        h.addChild(getRoot(), interfaceStatsRoot);
        h.addChildren(interfaceStatsRoot, createInterfaceStatsAttributes());
    }
    
    /**
     * Creates Vector of Interface Stat Attributes.
     * 
     * @return Vector of Choice Attributes
     */
    protected Vector createInterfaceStatsAttributes() {
        
        Vector attrList = new Vector();
        // A single attrCell variable is reused. Each counter gets a new ZLong attribute, which is
        // added as a choice straight away.
        CZFWTableCellAttribute attrCell = null;
        
        // Misc Stats
        attrCell = new CZFWTableCellAttribute(new ZLong("lineFebeCount"), getDisplayString("LINE_FEBE_COUNT"));
        // The list order sets the display order: six line, path, section and framing counters come
        // first, then six ATM cell counters.
        attrList.add(new CZSPerfChoice(attrCell, this));
        
        attrCell = new CZFWTableCellAttribute(new ZLong("pathFebeCount"), getDisplayString("PATH_FEBE_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        attrCell = new CZFWTableCellAttribute(new ZLong("lineBipCount"), getDisplayString("LINE_BIP_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        attrCell = new CZFWTableCellAttribute(new ZLong("pathBipCount"), getDisplayString("PATH_BIP_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        attrCell = new CZFWTableCellAttribute(new ZLong("sectionBipCount"), getDisplayString("SECTION_BIP_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));
        
        attrCell = new CZFWTableCellAttribute(new ZLong("oofCount"), getDisplayString("OOF_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        // ATM Stats
        attrCell = new CZFWTableCellAttribute(new ZLong("txCellCount"), getDisplayString("TX_CELL_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));
        
        attrCell = new CZFWTableCellAttribute(new ZLong("rxCellCount"), getDisplayString("RX_CELL_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        attrCell = new CZFWTableCellAttribute(new ZLong("hecCorrectedCount"), getDisplayString("HEC_CORRECTED_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        attrCell = new CZFWTableCellAttribute(new ZLong("hecUncorrectedCount"), getDisplayString("HEC_UNCORRECTED_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        attrCell = new CZFWTableCellAttribute(new ZLong("fifoOverflowCount"), getDisplayString("FIFO_OVERFLOW_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        attrCell = new CZFWTableCellAttribute(new ZLong("locdCount"), getDisplayString("LOCD_COUNT"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        return attrList;
    }
}
