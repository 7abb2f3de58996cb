/*
 * Registers ten attributes of an xfp-prefixed object on a panel derived from
 * CZSInterfaceStatusPanel. Two integer codes are shown through CZFWUnknownTypeComboBox instances
 * that map codes to labels, and eight ZLong values are shown through plain CZFWTextField
 * instances. Each constructor first hands its bundle name, panel key, and either the applicability
 * map, operation and container or a peer panel to the superclass. It then calls addAttributes
 * once, so the attributes are built only after the superclass constructor has received the bundle
 * and key. The only field is the constant panel key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.CZFWUnknownTypeComboBox;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSXfpConnectionPanel extends CZSInterfaceStatusPanel {

    /**
     * Used as the panel key only by the first constructor; the others take the key from the caller
     * or pass none.
     */
    protected static final String PANEL_NAME_KEY = "XfpConnection";

    /**
     * Default form: the properties.physical bundle with PANEL_NAME_KEY, plus the applicability
     * map, operation and container for the superclass.
     */
    public CZSXfpConnectionPanel(Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        super("properties.physical", PANEL_NAME_KEY, applicability, op, container);
        // Runs after super, so getPanelName and getString inside addAttributes see the bundle and
        // key just given to the superclass.
        addAttributes();
    }

    // use to provide a researched resource bundle
    public CZSXfpConnectionPanel(String resBundleName, Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        // No panel key on this path, so getPanelName returns whatever the superclass sets up for
        // this form.
        super(resBundleName, applicability, op, container);
        addAttributes();
    }
    public CZSXfpConnectionPanel(String resBundleName, String panelNameKey, Map applicability, int op,
                                 CZFWContext ctxt, CZFWPanelContainer container) {
        super(resBundleName, panelNameKey, applicability, op, container);
        addAttributes();
    }

    // use to provide a researched resource bundle and peerPanel
    public CZSXfpConnectionPanel(String resBundleName, String panelNameKey, CZAbstractObjectConfigPanel peerPanel) {
        super(resBundleName, panelNameKey, peerPanel);
        addAttributes();
    }

    // use to provide a peerPanel
    public CZSXfpConnectionPanel(CZAbstractObjectConfigPanel peerPanel) {
        // Default bundle but no panel key, so PANEL_NAME_KEY is not used here, unlike the first
        // constructor.
        super("properties.physical", peerPanel);
        addAttributes();
    }

    /**
     * Empty body: calling it on this class has no effect, and every field of the panel comes from
     * addAttributes.
     */
    protected void addPanelComponents() {

    }

    /**
     * Builds and registers the attributes in a fixed order: connector code, transceiver code, then
     * eight long values. Each attribute pairs a property object with a fresh component, the panel
     * name and a label fetched by getString, so every label key used below is looked up in the
     * bundle named in the constructor.
     */
    protected void addAttributes() {
      
        
        // Code-to-label table for the first combo box. Keys are decimal Strings, so code 7 is
        // stored as "7" and maps to "LC". The sibling bit panels use Integer keys instead, and any
        // new entry here must keep the String form.
        Hashtable ht = new Hashtable();
        ht.put("0", "Unknown");
        ht.put("1", "SC");
        ht.put("2", "Fiber Style 1 Copper");
        ht.put("3", "Fiber Style 2 Copper");
        ht.put("4", "Bnc-Tnc");
        ht.put("5", "Fiber Coaxial Headers");
        ht.put("6", "Fiber Jack");
        ht.put("7", "LC");
        ht.put("8", "Mt-Rj");
        ht.put("9", "Mu");
        ht.put("10", "Sg");
        ht.put("11", "OpticalPigTail");
        // The codes jump from 11 to 32, so 12 to 31, and anything above 33, have no entry in this
        // table.
        ht.put("32","HssdcII");
        ht.put("33","CopperPigTail");
                   
        // The combo box gets the whole table; how a code with no entry, such as 20, is shown is up
        // to CZFWUnknownTypeComboBox.
        CZFWUnknownTypeComboBox ucb = new CZFWUnknownTypeComboBox(ht);
        // ZInteger names the property xfpConnectorType; the label key ConnectorType is a separate
        // string, and changing one does not change the other.
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("xfpConnectorType"),
                                                                                  ucb,
                                                                                  getPanelName(),
                                                                                  getString("ConnectorType"),
                                                                                  2   );
        addAttribute(cba);

        // Reassigning ht to a new table leaves the connector table, already handed to its combo
        // box, untouched; this one holds four codes, 0 to 3, in the same String key form.
        ht = new Hashtable();
        ht.put("0", "Unknown");
        ht.put("1", "Gbic");
        ht.put("2", "Connector");
        ht.put("3", "Sfp");
        ucb = new CZFWUnknownTypeComboBox(ht);
        // The label key is spelled TranscievarType while the property is xfpTranscieverType; the
        // bundle entry has to match the key exactly as written here.
        cba = new CZFWComboBoxAttribute(new ZInteger("xfpTranscieverType"),
                                                                                  ucb,
                                                                                  getPanelName(),
                                                                                  getString("TranscievarType"),
                                                                                  2   );
        addAttribute(cba);

        // From here on, each ZLong property gets its own new CZFWTextField; tf and tfa are
        // reassigned, so no component is shared between attributes.
        CZFWTextField tf = new CZFWTextField(15);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZLong("xfpExtendedIdentifier"),
                                                                                  tf,
                                                                                  getPanelName(),
                                                                                  getString("ExtendedIdentifier"),
                                                                                  2);
        addAttribute(tfa);

        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZLong("xfpSmFiberLink"),
                                                                                  tf,
                                                                                  getPanelName(),
                                                                                  getString("XfpSmFiberLink"),
                                                                                  2);
        addAttribute(tfa);

        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZLong("xfpMmExtendedFiberLink"),
                                                                                  tf,
                                                                                  getPanelName(),
                                                                                  getString("XfpMmExtendedFiberLink"),
                                                                                  2);
        addAttribute(tfa);

        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZLong("xfpMm50umFiberLink"),
                                                                                  tf,
                                                                                  getPanelName(),
                                                                                  getString("XfpMm50UmFiberLink"),
                                                                                  2);
        addAttribute(tfa);

        tf = new CZFWTextField(15);
        // The label key XfpMm62Dot5FiberLink drops the um found in the property name
        // xfpMm62Dot5umFiberLink, so bundle entries follow the keys, not the property names.
        tfa = new CZFWTextAttribute(new ZLong("xfpMm62Dot5umFiberLink"),
                                                                                  tf,
                                                                                  getPanelName(),
                                                                                  getString("XfpMm62Dot5FiberLink"),
                                                                                  2);
        addAttribute(tfa);

        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZLong("xfpDeviceTech"),
                                                                                  tf,
                                                                                  getPanelName(),
                                                                                  getString("XfpDeviceTech"),
                                                                                  2);
        addAttribute(tfa);

        tf = new CZFWTextField(15);
        // Minimum and maximum bit rate are two independent text attributes, registered last with
        // the minimum first.
        tfa = new CZFWTextAttribute(new ZLong("xfpMinBitRate"),
                                                                                  tf,
                                                                                  getPanelName(),
                                                                                  getString("XfpMinBitRate"),
                                                                                  2);
        addAttribute(tfa);

        tf = new CZFWTextField(15);
        tfa = new CZFWTextAttribute(new ZLong("xfpMaxBitRate"),
                                                                                  tf,
                                                                                  getPanelName(),
                                                                                  getString("XfpMaxBitRate"),
                                                                                  2);
        addAttribute(tfa);
    }


}
