package com.dorvovan.zms.cz.nv.framework.panels;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.nv.views.common.NVViewAppFrame;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * This is the base class for the configuration panels.
 */
public class NVFWTabConfigPanel extends NVFWTabPanel implements ActionListener {

    /**
     * Construct a configuration panel with a default layout manager. The
     * context is passed to the server when remote requests are made.
     * 
     * @param context is a context description for this panel.
     * @param title is a title to attach to this panel when in a scrolling
     *        window.
     */
    public NVFWTabConfigPanel(CZFWContext context, String title) {
        // The request manager is looked up and this panel registered before initialize(), so it
        // receives sent and received notifications.
        super(context, title);
        panelRequestMgr = getPanelRequestMgr();
        panelRequestMgr.addRequestContainer(this);
        initialize();
    } // NVFWTabConfigPanel()



    /**
     * Listen for and handle button pressing for this panel.
     * 
     * @param e the event for which a button was chosen.
     */
    public void actionPerformed(ActionEvent e) {
        // The cast assumes only buttons raise actions here; source is never used beyond the cast.
        JButton source = (JButton) e.getSource();
        String str = e.getActionCommand();

        // Commands are matched by the standard button names; any other command is ignored.
        if (str.compareTo("CZFWStdBtn-Help") == 0) {
            helpWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Apply") == 0) {
            applyWasChosen();
        } else if (str.compareTo("CZFWStdBtn-Refresh") == 0) {
            refreshWasChosen();
        }
    }

    /**
     * Add a single panel to this composite configuration panel. This will add
     * the panel to the panel request manager and will display the panel if
     * desired. Note that this is a call-back to the add methods in each of the
     * panels that are to be added (see constructor of the component panel).
     * 
     * @param panel is the panel to add to this panel.
     */
    public void addComponentPanel(CZFWBasePanel panel) {
        // Hidden panels are left out of the layout and of the Refresh decision, but are still
        // registered for requests below.
        if (panel.displayPanel()) {
            contextPanel.add(Box.createVerticalGlue());
            panel.setBorder(new TitledBorder(panel.getPanelName()));
            contextPanel.add(panel);

            // Refresh stays available if any displayed panel has pollable read-only attributes.
            hasRefreshAttrs = hasRefreshAttrs || panel.hasReadOnlyPollableAttributes();

            // At least one component panel was added, so this is not empty.
            isPanelEmpty = false;
        }
        // Always add this panel to the managers regardless of the display flag.
        panelRequestMgr.addPanel(panel);
    } // addComponentPanel()

    /**
     * Remove a single panel from this composite configuration panel. This will
     * remove the panel from the panel request manager and will remove the panel
     * from view from this panel. Note that this is a call-back to the remove
     * methods in each of the panels that are to be removed (see dispose of the
     * component panel).
     * 
     * @param panel is the panel to remove from this panel.
     */
    public void removeComponentPanel(CZFWBasePanel panel) {
        contextPanel.remove(panel);
        // Removal also deregisters the panel, so it no longer adds elements to requests or
        // receives responses.
        panelRequestMgr.removePanel(panel);
    } // removeComponentPanel()

    /**
     * Invoked when all panels have been added and the tab panel is about to be
     * invoked. A panel specific might be to remove the Refresh button if no
     * panel has pollable, read-only attributes.
     */
    public void addingPanelsComplete() {
        // Must run after all panels are added, since hasRefreshAttrs is only final then.
        if (!hasRefreshAttrs) {
            buttonPanel.removeButton("CZFWStdBtn-Refresh");
        } // endif
    } // addingPanelsComplete()

    /**
     * Make panel empty - fill with data. This is the callback to the panel in
     * order to tell them to populate themselves with data from the server.
     */
    public void populate() {
        // The manager may be shared through the frame, so a panel populated by another tab is not
        // fetched again.
        if (!panelRequestMgr.hasPanelsPopulated()) {
            panelRequestMgr.makeGetRequest();
        }
    } // populate()

    /**
     * Retrieves the panel request manager from this object's GUI frame.
     * 
     * @return NVFWPanelRequestMgr the panel request manager for this panel.
     */
    protected NVFWPanelRequestMgr getPanelRequestMgr() {
        NVFWPanelRequestMgr mgr;
        try {
            // The manager is shared only when the frame is an NVViewAppFrame; with any other frame
            // each panel gets its own manager.
            mgr = ((NVViewAppFrame) CZSConfigService.instance().getFrame()).getPanelRequestMgr();
        } catch (ClassCastException e) {
            mgr = new NVFWPanelRequestMgr();
        }

        return mgr;
    }



    /**
     * Initialize and add buttons, fill panels, and initialize resources.
     */
    protected void initialize() {
        setLayout(new BorderLayout());

        contextPanel = new JPanel();
        contextPanel.setLayout(new BoxLayout(contextPanel, BoxLayout.Y_AXIS));
        JScrollPane scrollPane = new JScrollPane(contextPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        add(scrollPane, BorderLayout.CENTER);

        add(createButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * Create and initialize the button panel.
     * 
     * @return JPanel is the create button panel.
     */
    protected JPanel createButtonPanel() {
        // buttonPanel is assigned here during initialize(), and addingPanelsComplete relies on it.
        CZFWStandardButtonSet buttons = getButtonSet();

        buttonPanel = new CZFWButtonPanel(buttons);
        buttonPanel.setBorder(new EmptyBorder(10, 0, 10, 10));

        return buttonPanel;
    } // createButtonPanel()

    /**
     * Get the button set for this panel. This is called internally in order to
     * create a standard button panel for this dialog. Override this to add more
     * buttons or completely change the set of buttons. Default is the following
     * (Refresh, Apply).
     * 
     * @return CZFWStandardButtonSet - the button set for this panel.
     */
    protected CZFWStandardButtonSet getButtonSet() {

        CZFWStandardButtonSet btnSet = new CZFWStandardButtonSet(this);
        btnSet.addButton(0, "CZFWStdBtn-Refresh");
        btnSet.addButton(1, "CZFWStdBtn-Apply");

        // This assumes the Refresh button exists; a subclass that removes it from the set would
        // cause a NullPointerException here.
        JButton refreshBtn = btnSet.getButton("CZFWStdBtn-Refresh");
        refreshBtn.setIcon(refreshIcon);

        return btnSet;
    }

    /**
     * Perform operations for clicking the Help button...
     */
    private void helpWasChosen() {
    } // helpWasChosen()

    /**
     * Perform operations for clicking the Apply button...
     */
    private void applyWasChosen() {
        // Apply sends a configuration modify request for all panels of the manager, not just this
        // tab.
        panelRequestMgr.makeModifyRequest();
    } // applyWasChosen()

    /**
     * Perform operations for clicking the Refresh button...
     */
    private void refreshWasChosen() {
        // Refresh re-reads only operational status and never configuration data.
        panelRequestMgr.makeOperRequest();
    } // refreshWasChosen()

    // Static variable

    /** The icon to use on the refresh button. */
    private static ImageIcon refreshIcon = CZRImageLoader.getImageIcon(
            "com/dorvovan/zms/cz/resources/images/", "refresh.gif");

    // Member variables

    /** The panel that holds all of the context panel components. */
    private JPanel contextPanel;

    /** The request manager for this configuration panel. */
    protected NVFWPanelRequestMgr panelRequestMgr;

    /** Set in addComponentPanel() if refreshing is necessary. */
    private boolean hasRefreshAttrs = false;

    /** The button panel associated with this panel. */
    private CZFWButtonPanel buttonPanel;

} // NVFWTabConfigPanel
