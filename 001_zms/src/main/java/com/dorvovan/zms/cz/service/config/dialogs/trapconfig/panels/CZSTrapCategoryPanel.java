/*
 * Builds a config panel of five yes/no radio-button groups that all edit one shared five-bit set
 * named "allowedCategories". Each group is tied to one bit index, from 0 to 4, through its own
 * bitset attribute. The attribute is registered with the panel before its group is preselected
 * with the value "0". Once all five are added, addingComplete is called. Because the groups share
 * one ZBitSet object, the panel's data is a single bit-set value rather than five separate fields.
 */
package com.dorvovan.zms.cz.service.config.dialogs.trapconfig.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWYesNoBitSetRBGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSTrapCategoryPanel extends CZConfigPanel {

    /**
     * Creates a new instance of CZSTrapCategoryPanel
     *
     * @param applicability
     *            - the list of applicable types (passed through from the dialog).
     * @param op
     *            - the operation being performed (passed through from the dialog).
     * @param container
     *            - the container holding this panel.
     */
    public CZSTrapCategoryPanel(Map applicability, int op, CZFWPanelContainer container) {
        // Panel name and resource group are fixed here; only applicability, op and container come
        // from the caller.
        super(PANEL_NAME_KEY, "properties.trapconfig", applicability, op, container);
    }

    /**
     * This method implements the abstract method in CZBaseConfigPanel. It adds all of the components for the panel to be complete.
     */
    protected void addAttributes() {

        //create the bit set to use in all the attributes.
        ZBitSet bitset=new ZBitSet(5, "allowedCategories");
        
        CZFWYesNoBitSetRBGroup adminBitSetGroup = new CZFWYesNoBitSetRBGroup();
        // Bit index 0; the following attributes use indices 1, 2, 3 and 4 in turn, so no two
        // groups edit the same bit.
        CZFWBitSetAttribute adminCategoryAtt = new CZFWBitSetAttribute( bitset,
                                                                        0, //admin
                                                                        adminBitSetGroup,
                                                                        getPanelName(),
                                                                        getDisplayString(CATADMIN));
        addAttribute(adminCategoryAtt);
        // Preselection happens only after the attribute is registered; the same add-then-select
        // order is repeated for each group below.
        adminBitSetGroup.setValueAsSelected("0");
        
        CZFWYesNoBitSetRBGroup lineBitSetGroup = new CZFWYesNoBitSetRBGroup();
        CZFWBitSetAttribute lineCategoryAtt = new CZFWBitSetAttribute(  bitset,
                                                                        1, //line
                                                                        lineBitSetGroup,
                                                                        getPanelName(),
                                                                        getDisplayString(CATLINE));
        addAttribute(lineCategoryAtt);
        // Index 1 gets the same "0" starting selection as index 0.
        lineBitSetGroup.setValueAsSelected("0");
        
        CZFWYesNoBitSetRBGroup gr303BitSetGroup = new CZFWYesNoBitSetRBGroup();
        CZFWBitSetAttribute gr303CategoryAtt = new CZFWBitSetAttribute( bitset,
                                                                        2, //gr303
                                                                        gr303BitSetGroup,
                                                                        getPanelName(),
                                                                        getDisplayString(CATGR303));
        addAttribute(gr303CategoryAtt);
        gr303BitSetGroup.setValueAsSelected("0");
        
        CZFWYesNoBitSetRBGroup ipBitSetGroup = new CZFWYesNoBitSetRBGroup();
        CZFWBitSetAttribute ipCategoryAtt = new CZFWBitSetAttribute(    bitset,
                                                                        3, //ip
                                                                        ipBitSetGroup,
                                                                        getPanelName(),
                                                                        getDisplayString(CATIP));
        addAttribute(ipCategoryAtt);
        ipBitSetGroup.setValueAsSelected("0");
        
        CZFWYesNoBitSetRBGroup ripBitSetGroup = new CZFWYesNoBitSetRBGroup();
        CZFWBitSetAttribute ripCategoryAtt = new CZFWBitSetAttribute(   bitset,
                                                                        4, //rip
                                                                        ripBitSetGroup,
                                                                        getPanelName(),
                                                                        getDisplayString(CATRIP));
        addAttribute(ripCategoryAtt);
        // Last of the five groups; all five start with "0" selected.
        ripBitSetGroup.setValueAsSelected("0");

        
        // Ends attribute adding, so any new category attribute has to go above this line, and the
        // bitset size raised if an index of 5 or more is used.
        addingComplete();
    }

    // ATTRIBUTES

    // resource keys for the panel's strings.
    private static final String PANEL_NAME_KEY = "TrapCategory";
    private static final String ALLOWEDCATNAME_KEY = "AllowedCat";
    /**
     * Display-string keys for the category rows, in the same order as bit indices 0 to 4.
     */
    private static final String CATADMIN = "CatAdmin";
    private static final String CATLINE = "CatLine";
    private static final String CATGR303 = "CatGR303";
    private static final String CATIP = "CatIP";
    private static final String CATRIP = "CatRIP";

}
