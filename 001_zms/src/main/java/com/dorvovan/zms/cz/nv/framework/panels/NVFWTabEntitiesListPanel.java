package com.dorvovan.zms.cz.nv.framework.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanel;
import com.dorvovan.zms.cz.framework.panel.CZFWListPanelComboMgr;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * This is the base class for the entity list panels. The list panels are held
 * by an associated list panel manager.
 */
public class NVFWTabEntitiesListPanel extends NVFWTabPanel {

    /**
     * Construct an empty panel with a default layout manager.
     * 
     * @param context is a context description for this panel.
     * @param title is a title to attach to this panel when in a scrolling
     *        window.
     */
    public NVFWTabEntitiesListPanel(CZFWContext context, String title) {
        super(context, title);

        // Initialization runs after the base constructor. listPanelMgr is already set, because
        // field initializers run before this body.
        initialize();
    } // NVFWTabEntitiesListPanel()

    /**
     * Add a single component (list) panel to this composite configuration
     * panel. This will add the panel to the associated list panel manager.
     * 
     * @param panel is the panel to add to this panel.
     */
    public void addComponentPanel(CZFWBaseListPanel panel) {
        // The panel name is used as its entry in the list panel manager.
        listPanelMgr.addPanel(panel, panel.getPanelName());

        // At least one component panel was added, so this is not empty.
        isPanelEmpty = false;
    } // addComponentPanel()


    /**
     * Populate the panel. Nothing is done here.
     */
    public void populate() {}

    /**
     * Initialize and add the list panels.
     */
    protected void initialize() {
        setLayout(new BorderLayout());

        // Add the list panel.
        JPanel contextPanel = new JPanel();
        contextPanel.setLayout(new BoxLayout(contextPanel, BoxLayout.Y_AXIS));
        contextPanel.add(listPanelMgr);
        add(contextPanel, BorderLayout.CENTER);
    }

    /**
     * Handle closing of the panel.
     */
    public void dispose() {
        // Disposal is passed on to the list panel manager, which owns the component panels.
        listPanelMgr.dispose();
    }


    /** The associated list panel manager. */
    private CZFWListPanelComboMgr listPanelMgr = new CZFWListPanelComboMgr();

} // NVFWTabEntitiesListPanel
