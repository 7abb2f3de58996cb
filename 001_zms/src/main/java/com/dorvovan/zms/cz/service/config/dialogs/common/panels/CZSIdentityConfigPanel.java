package com.dorvovan.zms.cz.service.config.dialogs.common.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWAttributeDisplayMode;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Name and description panel
 */
public class CZSIdentityConfigPanel extends CZConfigPanel {
    /**
     * constructor
     * 
     * @param applicability
     * @param op
     * @param container
     */
    public CZSIdentityConfigPanel(Map applicability, int op, CZFWPanelContainer container) {
        // Every constructor chains down to the nine-argument one, which builds the attributes;
        // omitted values default to quick config on, access DEF_ATTR_ACCESS, label key
        // LABEL_NAME_KEY and panel key PANEL_NAME_KEY.
        this("properties.baseconfigdialog", applicability, op, container);
    }

    /**
     * constructor
     * 
     * @param applicability
     * @param op
     * @param container
     * @param enableQConfig true if attributes in this panel are to be quick config attributes
     */
    public CZSIdentityConfigPanel(Map applicability, int op, CZFWPanelContainer container, boolean enableQConfig) {
        this("properties.baseconfigdialog", applicability, op, container, null, enableQConfig);
    }

    /**
     * constuctor
     * 
     * @param applicability
     * @param op
     * @param enableQConfig
     * @param attributeAccess
     * @param container
     */
    public CZSIdentityConfigPanel(Map applicability, int op, boolean enableQConfig, int attributeAccess, CZFWPanelContainer container) {
        // The attributeAccess argument is passed on to the chained constructor.
        this("properties.baseconfigdialog", applicability, op, container, null,
                enableQConfig, attributeAccess);
    }

    /**
     * constructor
     * 
     * @param resBundleName
     * @param applicability
     * @param op
     * @param attributeAccess
     * @param container
     */
    public CZSIdentityConfigPanel(String resBundleName, Map applicability, int op, int attributeAccess, CZFWPanelContainer container) {
        this(resBundleName, applicability, op, container, null, true, attributeAccess);
    }

    /**
     * constructor
     * 
     * @param resBundleName
     * @param applicability
     * @param op
     * @param container
     */
    public CZSIdentityConfigPanel(String resBundleName, Map applicability, int op, CZFWPanelContainer container) {
        this(resBundleName, applicability, op, container, null, true);
    }

    /**
     * constructor
     * 
     * @param resBundleName
     * @param op
     * @param container
     */
    public CZSIdentityConfigPanel(String resBundleName, String panelNameKey, Map applicability, int op,
            CZFWPanelContainer container) {
        this(resBundleName, panelNameKey, applicability, op, container, null, true, DEF_ATTR_ACCESS);
    }

    /**
     * constructor This gives the flexibility to allow the config panel(thru applicability) to set the QuickConfig property of the
     * attributes.
     * 
     * @param resBundleName
     * @param applicability
     * @param op
     * @param container
     * @param enableQConfig - set to true if you want the attributes QuickConfigurable - otherwise false
     */
    public CZSIdentityConfigPanel(String resBundleName, Map applicability, int op, boolean enableQConfig,
            CZFWPanelContainer container) {
        this(resBundleName, applicability, op, container, null, enableQConfig);
    }

    /**
     * constructor
     * 
     * @param resbundleName
     * @param applicability
     * @param op
     * @param container
     * @param context
     */
    public CZSIdentityConfigPanel(String resbundleName, Map applicability, int op, CZFWPanelContainer container,
            CZFWContext context) {
        this(resbundleName, applicability, op, container, context, true);
    }

    /**
     * constructor
     * 
     * @param resBundleName
     * @param panelNameKey
     * @param applicability
     * @param op
     * @param container
     * @param context
     */
    public CZSIdentityConfigPanel(String resBundleName, String panelNameKey, Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context) {
        this(resBundleName, panelNameKey, applicability, op, container, context, true);

    }

    /**
     * constructor
     * 
     * @param resbundleName
     * @param applicability
     * @param op
     * @param container
     * @param context
     * @param enableQConfig - set to true if you want the attributes QuickConfigurable - otherwise false
     */
    public CZSIdentityConfigPanel(String resBundleName, Map applicability, int op, CZFWPanelContainer container,
            CZFWContext context, boolean enableQConfig) {
        this(resBundleName, applicability, op, container, context, enableQConfig, DEF_ATTR_ACCESS);
    }

    /**
     * constructor
     * 
     * @param resBundleName
     * @param panelNameKey
     * @param applicability
     * @param op
     * @param container
     * @param context
     * @param enableQConfig - set to true if you want the attributes QuickConfigurable - otherwise false
     */
    public CZSIdentityConfigPanel(String resBundleName, String panelNameKey, Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context, boolean enableQConfig) {
        this(resBundleName, panelNameKey, applicability, op, container, context, enableQConfig, DEF_ATTR_ACCESS);
    }

    /**
     * constructor
     * 
     * @param resbundleName
     * @param applicability
     * @param op
     * @param container
     * @param context
     * @param enableQConfig - set to true if you want the attributes QuickConfigurable - otherwise false
     * @param attributeAccess
     */
    public CZSIdentityConfigPanel(String resbundleName, Map applicability, int op, CZFWPanelContainer container,
            CZFWContext context, boolean enableQConfig, int attributeAccess) {
        this(resbundleName, PANEL_NAME_KEY, applicability, op, container, context, enableQConfig, attributeAccess);
    }

    /**
     * constructor
     * 
     * @param resBundleName
     * @param panelNameKey
     * @param applicability
     * @param op
     * @param container
     * @param context
     * @param enableQConfig - set to true if you want the attributes QuickConfigurable - otherwise false
     * @param attributeAccess
     */
    public CZSIdentityConfigPanel(String resBundleName, String panelNameKey, Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context, boolean enableQConfig, int attributeAccess) {
        this(resBundleName, panelNameKey, applicability, op, container, context, enableQConfig, attributeAccess, LABEL_NAME_KEY);
    }

    /**
     * constructor
     * 
     * @param resBundleName
     * @param panelNameKey
     * @param applicability
     * @param op
     * @param container
     * @param context
     * @param enableQConfig - set to true if you want the attributes QuickConfigurable - otherwise false
     * @param attributeAccess
     * @param labelKey - the key for the label that goes with the field
     */
    public CZSIdentityConfigPanel(String resBundleName, String panelNameKey, Map applicability, int op,
            CZFWPanelContainer container, CZFWContext context, boolean enableQConfig, int attributeAccess, String labelKey) {

        // The base constructor gets false as its last argument; attribute creation is done here
        // instead, after the fields below are set.
        super(panelNameKey, resBundleName, applicability, op, container, context, false);
        // These fields must be assigned before addAttributes, because addAttributes reads them.
        this.enableQConfig = enableQConfig;
        this.attributeAccess = attributeAccess;
        this.labelKey = labelKey;

        // Subclasses overriding addAttributes run here, before their own constructor bodies, so
        // their own fields are still unset at that point.
        addAttributes();
    }

    /**
     * Use this version of the constructor, if you don't have a container and need to create a panel that mirrors ('peers
     * to') another panel.
     * 
     * @param resBundleName - base name of the resource bundle containing strings used by the panel.
     * @param auxiliaryPanelTo - the 'partner' auxiliary panel
     */
    public CZSIdentityConfigPanel(String resBundleName, CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        // Peer-panel constructors do not call addAttributes here, and keep the field defaults:
        // quick config on, access DEF_ATTR_ACCESS, labelKey null.
        super(PANEL_NAME_KEY, resBundleName, auxiliaryPanelTo);
    }

    /**
     * Use this version of the constructor, if you don't have a container and need to create a panel that mirrors ('peers
     * to') another panel.
     * 
     * @param panelNameKey - name of this panel
     * @param resBundleName - base name of the resource bundle containing strings used by the panel.
     * @param auxiliaryPanelTo - the 'partner' auxiliary panel
     */
    public CZSIdentityConfigPanel(String panelNameKey, String resBundleName, CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super(panelNameKey, resBundleName, auxiliaryPanelTo);
    }

    /**
     * add the name attribute
     */
    protected void addAttributes() {
        // labelKey is null on the peer-panel paths or when a caller passes null; fall back to the
        // default label.
        if (labelKey == null) {
            labelKey = LABEL_NAME_KEY;
        }

        // Text field sized 14 columns wide and limited to 32 characters.
        CZFWTextField tf = new CZFWTextField(14, 32);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), tf, getPanelName(), getString(labelKey),
                attributeAccess);
        ta.setQuickConfig(enableQConfig);
        // Subclass hook runs before bulk-modify is forced off, so a subclass cannot re-enable bulk
        // modify of the name.
        setNameAttrDisplayMode(ta.getDisplayMode());
        // A name identifies one entity, so it is excluded from bulk modify across several
        // selections.
        ta.getDisplayMode().setBulkModify(false);
        addAttribute(ta);
    }

    /**
     * Hook method sub-panels can use to customize the name attribute's display mode (e.g., to prevent it from being in the
     * 'Modify' dialog.
     * 
     * @param dm - attribute's display mode
     */
    protected void setNameAttrDisplayMode(CZFWAttributeDisplayMode dm) { /* default does nothing */
    }

    /** true if attributes are QC configurable */
    protected boolean enableQConfig = true;
    /** The access that the attributes in this panel will have */
    protected int attributeAccess = DEF_ATTR_ACCESS;
    /** the key for the label that goes with this panel */
    protected String labelKey;

    /** default key for the label associated with the attribute field */
    protected static final String LABEL_NAME_KEY = "EntityName";

    private static final String PANEL_NAME_KEY = "Identity";

    private static final int DEF_ATTR_ACCESS = 3;
}
