package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficContainerTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpePweSubscriberAddWizardDialog;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSOnuPhysicalSelectionCheckBoxTree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * ONU selection step of the PWE subscriber add wizard.
 */

public class CZSDynOmciCpePweSubscriberOnuSelectionPanel extends CZConfigPanel {

    /**
     * Holds a checkbox tree of ONU physicals for the chosen device; the add wizard reads the
     * selection back from here.
     */
    private final TitledBorder titleBorder;
    private CZFWBaseDevice device; /* the device */
    private CZSOnuPhysicalSelectionCheckBoxTree cbtree; /* custom tree */
    /**
     * Never assigned in this class, so checkTraffContainerExist and dispose depend on it being set
     * elsewhere.
     */
    private CZSTrafficContainerTemplateTreeSelector tcSelection;

    /**
     * Constructor.
     * @param applicability the map of strings that describes applicable views
     * 	      for this panel.
     * @param op The type of operation (EDIT, ADD, DELETE)
     * @param container The parent container for this panel.
     */
    public CZSDynOmciCpePweSubscriberOnuSelectionPanel(Map applicability, int op,
            CZFWPanelContainer container, CZFWBaseDevice aDevice) {
        super("OnuSelectionPanel", "properties.dynOmci", applicability, op, container);
        this.device = aDevice;
        titleBorder = new TitledBorder(LineBorder.createGrayLineBorder(), "ONU Selection Panel");
        setBorder(titleBorder);
        // Components are built here in the constructor, after device has been set, because the
        // tree needs the device; addAttributes is left empty.
        addAttrs();
    }

    protected String getPanelTitle() {
        return "ONU Selection Panel";
    }

    protected void addAttributes() {
        // nothing to do here; the components are added by addAttrs from the constructor.
    }

    /**
     * Returns true so the panel still shows even though it registers no framework attributes.
     */
    public boolean displayIfNoAttributes() {
        return true;
    }

    protected boolean initializeSize() {
        return false;
    }

    /*
     * create a panel to hold equipment selection tree
     */
    private JPanel createSelectPhysicalPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        // initialize must run before the tree is added to the layout or queried for selected
        // objects.
        cbtree = new CZSOnuPhysicalSelectionCheckBoxTree(getContainer(), device);
        cbtree.initialize();
        JPanel attrPanel = new JPanel();
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        topPanel.add(Box.createHorizontalStrut(4));
        attrPanel.setMaximumSize(attrPanel.getPreferredSize());
        topPanel.add(attrPanel);
        topPanel.setBorder(new EmptyBorder(4, 0, 8, 4));

        JPanel treePanel = new JPanel();
        treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
        JLabel treeLabel = new JLabel("Select Physicals");
        treeLabel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        treePanel.add(treeLabel);
        treePanel.add(Box.createVerticalStrut(4));
        cbtree.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        treePanel.add(cbtree);

        panel.add(treePanel, BorderLayout.CENTER);
        panel.add(topPanel, BorderLayout.NORTH);
        return panel;
    }

    protected void addAttrs() {
        setLayout(new BorderLayout(5, 5));

        JPanel selectPhy = createSelectPhysicalPanel();
        add(selectPhy, BorderLayout.CENTER);
        setMinimumSize(new Dimension(375, 300));
        setPreferredSize(new Dimension(375, 300));

    }

    /**
     * Validates the selection: exactly one ONU has to be selected.
     * @return true if the user is able to validate.
     */
    public boolean validateAttrs() {
        // Errors are cleared first so messages from an earlier attempt do not carry over into this
        // one.
        clearErrorList();
        
        // Do attribute validation as well
        if (!super.validateAttrs()) {
            return false;
        }

        /*
         * PWE subscribers cannot share far end IP and UDP ports,
         * so selecting more than one ONU is rejected.
         */
        
        Vector selectedObjects = cbtree.getSelectedObjects();
        int onuCount = 0;
        // Only physicals of type "GponOnu_Physical" are counted, so other selected nodes such as
        // the OLT or ports never trigger the errors.
        for (Iterator iter = selectedObjects.iterator(); iter.hasNext();) {
            Object obj = iter.next();
            if (obj instanceof CZFWPhysical) {
                CZFWPhysical physical = (CZFWPhysical)obj;
                String objType = physical.getType();
                if (objType.equals("GponOnu_Physical")) {
                    // If more than one onu returned an error.
                    
                    if(onuCount == 1) {
                        addErrorToList("Multiple ONUs cannot be selected as PWE subscribers can not share far end IP and UDP ports.");
                        return false;
                    }
                    onuCount++;
                }
            }
        }
        
        // An empty selection, or one with no ONU in it, is rejected.
        if(onuCount == 0) {
            addErrorToList("ONU must be selected for addition of PWE subscriber profile.");
            return false;
        }
        
        return true;        
    }

    /*
     * Returns false if an ONU is selected in the tree but no traffic
     * container template has been chosen.
     */
    protected boolean checkTraffContainerExist() {
        // Returns false only when an OltOnu physical is selected and the template selector has
        // been cleared; in every other case it returns true.
        if ((cbtree.getSelectedPhysicalOfType("OltOnu_Physical") != null) && (tcSelection.isClear())) {
            return false;
        }
        return true;
    }

    /*
     * Returns true if any OltOnu physical is selected in the tree.
     */

    protected boolean anyOltPortsSelected() {
        Vector list = cbtree.getSelectedObjects();
        if (list != null) {
            Enumeration enumer = list.elements();
            while (enumer.hasMoreElements()) {
                CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
                if (obj.getObjectType().equals("OltOnu_Physical"))
                    return true;
            }
        }
        return false;
    }

    /*
     * This will return if the user selected more than one physical, not counting GPON OLT physicals.
     */
    protected boolean isMultiplePortsSelected() {
        Vector list = cbtree.getSelectedObjects();
        int portsSelectionCount = 0;
        if (list != null) {
            Enumeration enumer = list.elements();
            while (enumer.hasMoreElements()) {
                CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
                // GPON OLT nodes are skipped, so an OLT plus one port counts as a single
                // selection; the method returns as soon as a second one is found.
                if (obj instanceof CZFWBasePhysical && !obj.getType().equals("GponOlt_Physical")) {
                    portsSelectionCount++;
                    if (portsSelectionCount > 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void dispose() {
        if (cbtree != null) {
            cbtree.dispose();
            cbtree = null;
        }
        if (tcSelection != null) {
            tcSelection.dispose();
            tcSelection = null;
        }

        // References are set to null after disposing, so a second dispose call skips the child
        // components.
        device = null;
        super.dispose();
    }
    
    /*
     * Returns a PWE subscriber data object for each selected GPON ONU physical.
     */
    public Vector getVectorOfSelectedOnus() {
        Vector onuDataVector = new Vector();
         
       // using this vector to get all the IFs selected in the Physical tree
        Vector list = cbtree.getSelectedObjects();    
        
        // the parent wizard dialog creates the data objects
        CZSDynOmciCpePweSubscriberAddWizardDialog dialog = 
            ((CZSDynOmciCpePweSubscriberAddWizardDialog)getContainer().getParentDialog());
        
        if (list != null) {
            // Each selected ONU physical gets its own blank data object from the wizard with its
            // phy port set; other node types are ignored.
            Enumeration enumer = list.elements();
            while (enumer.hasMoreElements()) {
                CZFWBaseObject obj = (CZFWBaseObject)enumer.nextElement();
                if (obj instanceof CZFWBasePhysical) {
                    if (obj.getData() instanceof CSGponOnuPhysicalData) {
                        // The wizard creates the data object, so its type has to be
                        // CSDynOmciCpePweSubscriberData or this cast fails.
                        CSDynOmciCpePweSubscriberData pweSubData = (CSDynOmciCpePweSubscriberData)dialog.createFakeData();
                        CSGponOnuPhysicalData phyData = (CSGponOnuPhysicalData)obj.getData();
                        pweSubData.setPhyPort(phyData);
                        onuDataVector.add(pweSubData);
                    }
                } 
            }
            // A null selection gives an empty vector, never null.
            return onuDataVector;
        }
        return onuDataVector;
    }

}
