package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoice;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfChoiceContainer;

import java.util.Vector;

/**
 * Class used to define Statistics Choices for Sonet Far End Interface Statistics.
 * 
 */
public class CZSPerfSonetFarEndChoiceContainer extends CZSPerfChoiceContainer {
    
    /**
     * Class constructor.
     * 
     * @param parent the parent CZSBasePerfDialog.
     * @param handle the Handle for the Device.
     * @param resBundlePath the Path for the Resource Bundle.
     * @param resBundleName the Name of the Resource Bundle file.
     */
    public CZSPerfSonetFarEndChoiceContainer(CZSBasePerfDialog parent, 
                                             BaseHandle handle, 
                                             String resBundlePath, 
                                             String resBundleName) {
        // This class extends CZSPerfChoiceContainer directly, not the physical container, so it
        // builds its hierarchy from scratch.
        super(parent, handle, resBundlePath, resBundleName);
    }
    
    /**
     * Generate the hierarchy for the performance information for this dialog.
     * 
     * @return a hierarchy for the performance information.
     */
    protected CZFWHierarchy getHierarchy() {
        CZFWHierarchy h = new CZFWHierarchy();

        // The bundle is set before createFarEndStatistics runs, so every far-end label comes from
        // properties.sonetPort.
        setResBundleName("properties.sonetPort");

        createFarEndStatistics(h);

        return h;
    }
    
    /**
     * Adds the nodes of the Far End Statistics to the given hierarchy.
     * 
     * @param h the hierarchy for the statistics.
     */
    protected void createFarEndStatistics(CZFWHierarchy h) {

        // The resulting tree is root, then far-end, then the line and path nodes, with four
        // counters under each.
        CZFWCheckBoxNode farEndRoot = new CZFWCheckBoxNode(getDisplayString("FAR_END_STATS"));
        h.addChild(getRoot(), farEndRoot);

        // Create Line Statistics
        CZFWCheckBoxNode lineRoot = new CZFWCheckBoxNode(getDisplayString("LINE_STATS"));
        // The line node is added before the path node, so line statistics are listed first.
        h.addChild(farEndRoot, lineRoot);
        h.addChildren(lineRoot, createFarEndLineStatsAttributes());

        // Create Path Statistics
        CZFWCheckBoxNode pathRoot = new CZFWCheckBoxNode(getDisplayString("PATH_STATS"));
        h.addChild(farEndRoot, pathRoot);
        h.addChildren(pathRoot, createFarEndPathStatsAttributes());
    }
    
    /**
     * Creates Vector of Far End Line Stat Attributes.
     * 
     * @return Vector of Choice Attributes
     */
    protected Vector createFarEndLineStatsAttributes() {
        
        Vector attrList = new Vector();
        // A single attrCell variable is reused. Each assignment creates a new attribute, and each
        // CZSPerfChoice is added to the list immediately.
        CZFWTableCellAttribute attrCell = null;
        
        // Each far-end counter is wrapped in a ZLong attribute. The line and path lists use the
        // same four suffixes, ES, SES, UAS and CV, in the same order.
        attrCell = new CZFWTableCellAttribute(new ZLong("feLineCurrES"), getDisplayString("FE_LINE_CURR_ES"));
        attrList.add(new CZSPerfChoice(attrCell, this));
        
        attrCell = new CZFWTableCellAttribute(new ZLong("feLineCurrSES"), getDisplayString("FE_LINE_CURR_SES"));
        attrList.add(new CZSPerfChoice(attrCell, this));
        
        attrCell = new CZFWTableCellAttribute(new ZLong("feLineCurrUAS"), getDisplayString("FE_LINE_CURR_UAS"));
        attrList.add(new CZSPerfChoice(attrCell, this));
        
        attrCell = new CZFWTableCellAttribute(new ZLong("feLineCurrCV"), getDisplayString("FE_LINE_CURR_CV"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        return attrList;
    }
    
    /**
     * Creates Vector of Far End Path Stat Attributes.
     * 
     * @return Vector of Choice Attributes
     */
    protected Vector createFarEndPathStatsAttributes() {
        
        Vector attrList = new Vector();
        CZFWTableCellAttribute attrCell = null;

        // This list repeats the line list's suffix order for the path counters. Keep the two lists
        // in step when adding a counter.
        attrCell = new CZFWTableCellAttribute(new ZLong("fePathCurrES"), getDisplayString("FE_PATH_CURR_ES"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        attrCell = new CZFWTableCellAttribute(new ZLong("fePathCurrSES"), getDisplayString("FE_PATH_CURR_SES"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        attrCell = new CZFWTableCellAttribute(new ZLong("fePathCurrUAS"), getDisplayString("FE_PATH_CURR_UAS"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        attrCell = new CZFWTableCellAttribute(new ZLong("fePathCurrCV"), getDisplayString("FE_PATH_CURR_CV"));
        attrList.add(new CZSPerfChoice(attrCell, this));

        return attrList;
    }
}
