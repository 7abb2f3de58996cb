package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * CZSBaseMultiConfigPanel
 * This is a base class for panels that wish to combine several smaller panels
 * containing CSTypeAttributes into a single Panel.  Panels that derive from
 * this class must implement the createComponents method before construction.
 */

public abstract class CZSBaseMultiConfigPanel extends CZFWBasePanel {

    /**
     * The fields below are set only by the first constructor; a panel made through the auxiliary
     * constructor keeps them null.
     */
    protected Map applicability;
    protected int op;
    protected CZFWContext context;
    protected CZFWPanelContainer container;
    protected Vector componentPanels;
    protected CZAbstractObjectConfigPanel auxiliaryPanelTo; // if null, main data object panel

    /**
     * Constructor for CZSBaseMultiConfigPanel
     *
     * @param panelNameKey
     * @param resBundleName
     * @param applicability
     * @param op
     * @param cont
     * @param container
     */
    public CZSBaseMultiConfigPanel(String panelNameKey, String resBundleName, Map applicability, int op, CZFWContext cont, CZFWPanelContainer container) {

        // Set the panel name
        setResBundlePath(getResBundlePath());
        // The bundle path and name are set before the panel name, because getDisplayString looks
        // the key up in that bundle.
        setResBundleName(resBundleName);
        setPanelName(getDisplayString(panelNameKey));

        this.applicability = applicability;
        this.op = op;
        context = cont;
        this.container = container;

        // addComponents runs from the constructor, so createComponents in a subclass runs before
        // the subclass's own field initializers and constructor body.
        addComponents();
    }

    /**
     * Constructor for a panel auxiliary to another config panel
     *
     * @param panelNameKey
     * @param resBundleName
     * @param auxiliaryPanelTo
     */
    public CZSBaseMultiConfigPanel(String panelNameKey, String resBundleName, CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        this.setResBundlePath(getResBundlePath());
        this.setResBundleName(resBundleName);
        this.setPanelName(getDisplayString(panelNameKey));

        this.auxiliaryPanelTo = auxiliaryPanelTo;

        // This constructor also builds the child panels at once, with applicability, context and
        // container still null.
        this.addComponents();
    }

    protected String getResBundlePath() {
        return "com.dorvovan.zms.cz.service.config.";
    }

    /**
     * Passes the server response on to all component panels.
     */
    public void processServerResponse(BaseData requestData) {
        // componentPanels is null if addComponents returned early, so this loop and the other
        // delegating loops would throw.
        for (int i = 0; i < componentPanels.size(); i++) {
            ((CZFWBasePanel) componentPanels.get(i)).processServerResponse(requestData);
        }
    }

    /**
     * Returns a Vector of the attributes that are part of this panel.  For access 2
     * only the attributes of the component panels that are main data object panels
     * are returned; otherwise the attributes of this panel are returned.
     */
    public Vector getAttributes(int access) {

        // Access 2 gathers only the children that are main data object panels; any other access
        // level uses the attributes this panel collected from all children.
        if (access == 2) {
            Vector attrList = new Vector();
            for (int i = 0; i < componentPanels.size(); i++) {
                CZFWBasePanel pan = ((CZFWBasePanel) componentPanels.get(i));
                if (pan.isMainDataObjectPanel()) {
                    attrList.addAll(pan.getAttributes(access));
                }
            }
            return attrList;
        } else {
            return super.getAttributes(access);
        }
    }

    public void processServerResponse(Hashtable requestData, String objType) {
        for (int i = 0; i < componentPanels.size(); i++) {
            ((CZFWBasePanel) componentPanels.get(i)).processServerResponse(requestData, objType);
        }
    }

    public void setReadOnly(boolean value) {
        readOnly = value;
        for (int i = 0; i < componentPanels.size(); i++) {
            ((CZFWBasePanel) componentPanels.get(i)).setReadOnly(value);
        }
    }

    public Vector getServiceRequestElements(byte requestType) {
        Vector elements = new Vector();
        for (int i = 0; i < componentPanels.size(); i++) {
            Vector obj = ((CZFWBasePanel) componentPanels.get(i)).getServiceRequestElements(requestType);
            if (obj != null) {
                elements.addAll(obj);
            }
        }
        // Null, not an empty Vector, means no child contributed elements.
        if (elements.size() > 0) {
            return elements;
        }
        return null;
    }

    /**
     * Get the status data objects contained within this compound panel.
     * This may be contained within one or more subpanels.
     *
     * @return Vector of Status Data Objects (CSDataObj)
     */
    public Vector getStatusDataObjects() {
        Vector elements = new Vector();
        for (int i = 0; i < componentPanels.size(); i++) {
            Vector obj = ((CZFWBasePanel) componentPanels.get(i)).getStatusDataObjects();
            if (obj != null) {
                elements.addAll(obj);
            }
        }
        // As with the request elements, an empty result is reported as null.
        if (elements.size() > 0) {
            return elements;
        } else {
            return null;
        }
    }

    // pass object types down to subpanels
    public void setPanelObjectTypes(Vector objTypes) {
        super.setPanelObjectTypes(objTypes); // for self
        for (int i = 0; i < componentPanels.size(); i++) {
            // A child keeps object types it already has; only children without any take the
            // parent's.
            if (((CZFWBasePanel) componentPanels.get(i)).getPanelObjectTypes() == null) {
                ((CZFWBasePanel) componentPanels.get(i)).setPanelObjectTypes(objTypes);
            }
        }
    }

    /**
     * This method is the core of this class.  It gets the list of components to use
     * and adds them to this panel.  It adds all the attributes of each panel to itself.
     * It sets the minimum size required by this panel through the preferredSize variable.
     */
    protected void addComponents() {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS)); //Tack on elements vertically

        // Get the list of components through the abstract method createComponents.
        Vector components = new Vector();
        // components is created just above, so the null check that follows can never return; an
        // empty list simply yields an empty panel.
        createComponents(components);
        if (components == null) {
            return;
        }

        componentPanels = new Vector();

        int height = 0; //The size required by this panel.
        int width = 0;
        // Glue at both ends keeps the children centred vertically when the panel is taller than
        // needed.
        add(Box.createVerticalGlue());
        for (int i = 0; i < components.size(); i++) {
            if (components.get(i) instanceof CZFWBasePanel) {
                CZFWBasePanel panel = (CZFWBasePanel) components.get(i);
                this.add(panel);
                // Each child's attributes are copied into this panel, so super.getAttributes sees
                // the whole set.
                this.addAttributes(panel.getAttributes());
                Dimension panelSize = panel.getPreferredSize();
                // The width is the widest child and the height is the sum of child heights; the
                // 4-pixel struts are not counted. For children of 100x50 and 120x30, the preferred
                // size becomes 125x85.
                width = Math.max(panelSize.width, width);

                height += panelSize.height;

                componentPanels.add(panel); // Add it to the list to delegate stuff to
                // Capping each child at its preferred size stops BoxLayout from stretching it.
                panel.setMaximumSize(panel.getPreferredSize());
            } else {
                // Anything that is not a CZFWBasePanel must be a JComponent, or this cast throws.
                JComponent comp = (JComponent) components.get(i);
                height += comp.getPreferredSize().height;
                add(comp);
            }

            this.add(Box.createVerticalStrut(4));
        }
        this.add(Box.createVerticalGlue());
        // The 5 pixels are a margin around the summed size.
        setPreferredSize(new Dimension(width + 5, height + 5));
    }

    /**
     * computeSize
     *
     * @param attr
     */
    protected void computeSize(CZFWBaseAttribute attr) {
    }

    /**
     * createComponents gets a list of components to contain in this panel.
     * The vector may contain either CZFWBasePanel's or JComponent's.
     */
    protected abstract void createComponents(Vector components);

    // Dispose all children to prevent memory leaks.
    public void dispose() {
        // Only the CZFWBasePanel children are disposed; plain JComponents are not.
        for (int i = 0; i < componentPanels.size(); i++) {
            ((CZFWBasePanel) componentPanels.get(i)).dispose();
        }
        super.dispose();
    }

    public Vector getComponentPanels() {
        return componentPanels;
    }
}
