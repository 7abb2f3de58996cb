package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Read-only panel showing each gigabit Ethernet compliance bit of the SFP "complianceCode" bit set
 * as its own Yes/No field, one field per bit.
 */
public class CZSSfpGigeComplianceCodePanel extends CZSInterfaceStatusPanel {

    //
    // Panel name key
    //
    protected final static String PANEL_NAME_KEY = "SfpGigeComplianceCode";

   /**
    * Create instance of CZSSfpGigeComplianceCodePanel
    *
    * @param   applicableObjectTypes   List of <code>String</code>s (object types)
    * @param   op                      Dialog operation table
    * @param   context                 The application context
    * @param   container               Panel container
    */

    public CZSSfpGigeComplianceCodePanel(Map applicableObjectTypes,
                                         int op,
                                         CZFWContext context,
                                         CZFWPanelContainer container) {
        super("properties.physical", PANEL_NAME_KEY, applicableObjectTypes, op, container);
        // Every constructor calls addAttributes after super, so the fields exist however the panel
        // is built; a new constructor has to do the same.
        addAttributes();
    }

   /**
    * Create instance of CZSSfpGigeComplianceCodePanel
    *
    * @param   resBundlePath           Resource bundle relative path and name
    * @param   applicableObjectTypes   List of <code>String</code>s (object types)
    * @param   op                      Dialog operation table
    * @param   context                 The application context
    * @param   container               Panel container
    */

    public CZSSfpGigeComplianceCodePanel(String resBundlePath,
                                                Map applicableObjectTypes,
                                                int op,
                                                CZFWContext context,
                                                CZFWPanelContainer container) {
        super(resBundlePath, applicableObjectTypes, op, container);
        addAttributes();
    }

   /**
    * Create instance of CZSSfpGigeComplianceCodePanel
    *
    * @param   resBundlePath           Resource bundle relative path and name
    * @param   panelNameKey            Panel name key
    * @param   applicableObjectTypes   List of <code>String</code>s (object types)
    * @param   op                      Dialog operation table
    * @param   context                 The application context
    * @param   container               Panel container
    */

    public CZSSfpGigeComplianceCodePanel(String resBundlePath,
                                                String panelNameKey,
                                                Map applicableObjectTypes,
                                                int op,
                                                CZFWContext context,
                                                CZFWPanelContainer container) {
        super(resBundlePath, panelNameKey, applicableObjectTypes, op, container);
        addAttributes();
    }

   /**
    * Create instance of CZSSfpGigeComplianceCodePanel
    *
    * @param   resBundlePath           Resource bundle relative path and name
    * @param   panelNameKey            Panel name key
    * @param   peerPanel               Peer panel
    */

    public CZSSfpGigeComplianceCodePanel(String resBundlePath,
                                                String panelNameKey,
                                                CZAbstractObjectConfigPanel peerPanel) {
        super(resBundlePath, panelNameKey, peerPanel);
        addAttributes();
    }

   /**
    * Create instance of CZSSfpGigeComplianceCodePanel
    *
    * @param   peerPanel               Peer panel
    */

    public CZSSfpGigeComplianceCodePanel(CZAbstractObjectConfigPanel peerPanel) {
        // This form uses the panel name key chosen by the superclass, not PANEL_NAME_KEY.
        super("properties.physical", peerPanel);
        addAttributes();
    }

   /**
    * Add the components to the panel
    */

    protected void addPanelComponents() {
    }

   /**
    * Add attributes of the panel
    */

    protected void addAttributes() {
        // Maps a bit value to its label: a clear bit (0) shows "No", a set bit (1) shows "Yes".
        // The strings are literals, not resource bundle lookups.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(0), "No");
        ht.put(new Integer(1), "Yes");
        // Each attribute gets its own text field, built again below, while all of them share the
        // one label table.
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        // The integer after the ZBitSet is the bit index inside "complianceCode". Indices 0 to 7
        // are used in the order below, so a label moved to another line shows a different bit.
        CZFWBitSetAttribute bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("complianceCode"), 0, etf,
                 getPanelName(), getString("Base1000SX"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("complianceCode"), 1, etf, getPanelName(), getString("Base1000LX"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("complianceCode"), 2, etf, getPanelName(), getString("Base1000CX"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("complianceCode"), 3, etf, getPanelName(), getString("Base1000T"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("complianceCode"), 4, etf, getPanelName(), getString("Base100LX"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("complianceCode"), 5, etf, getPanelName(), getString("Base100FX"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("complianceCode"), 6, etf, getPanelName(), getString("Base100BX"), 2);
        addAttribute(bitSetAttr);

        etf = new CZFWEnumValueTextField(ht);
        bitSetAttr = new CZFWBitSetAttribute(new ZBitSet("complianceCode"), 7, etf, getPanelName(), getString("BasePX"), 2);
        addAttribute(bitSetAttr);
    }
}
