package com.dorvovan.zms.cz.service.diags.dialogs.common.panels.view;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWClearButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigPanel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

/**
* The CZSBaseDiagViewPanel class is the panel that is placed in the right side panel
* of the <code>CZDConfigViewPanel</code>.
* 
*/

public class CZSBaseDiagViewPanel extends CZSimpleConfigPanel
{
    // components
    private CZSResultsPanel     resultsPanel;

    // constants
    private static final String PANEL_NAME_KEY        = "Diags_Test_Results";
    /**
     * Both the panel name and the border key come from the diags common properties bundle given to
     * the parent constructor.
     */
    private static final String VIEW_TITLE_BORDER_KEY    = "Results_Title_Border";

    /**
    * Constructor. Creates the panel.
    * @param op the operation mode.
    * @param context the context.
    * @param container the container.
    */
    public CZSBaseDiagViewPanel(int op,
									   CZFWContext               context,
									   CZSSideBySideContainer    container)
    {
        // Call parent constructor
        super(PANEL_NAME_KEY,
              "com.dorvovan.zms.cz.service.diags.",
              "properties.common",
              op,
              context,
              container,
			  container.getRightSideNotifyManager());

        // Create titled border for panel
        setBorder(new TitledBorder(" " + getDisplayString(VIEW_TITLE_BORDER_KEY) + " "));
        
        // Firing a clear during construction lets the results panel start out blank.
        clearWasChosen();
    }

    /**
    * Returns a list of <code>CZFWBasePanel</code> objects that are
    * contained within the view panel.
    */
    protected List getPanels()
    {
        // This cast requires the container to be a CZSSideBySideContainer, which is needed to get
        // the left side's notify manager.
        CZSSideBySideContainer  panelContainer = (CZSSideBySideContainer) getContainer();
		// Capacity is one because only the results panel is ever added.
		ArrayList     panels    = new ArrayList(1);

        // Create Results panel
        resultsPanel = new CZSResultsPanel(2, getContainer(),
                                           getNotifyManager(), panelContainer.getLeftSideNotifyManager());

        // Add panel to list
        panels.add(resultsPanel);

        return (panels);
    }

    /**
    * Creates the button panel used at the bottom of the panel.
    */
    public JComponent createButtonPanel()
    {
        // The button set reports its button presses back to this panel's actionPerformed method.
        CZFWClearButtonSet  buttonSet  = new CZFWClearButtonSet(this);
        CZFWButtonPanel     buttonPanel = new CZFWButtonPanel(buttonSet);

        return (buttonPanel);
    }

    /**
    * This method is called when a button among the Button Set is pressed.<br>
    * The method is overridden to process the clear button that
    * resides on the view (right) side panel.
    * @param e The action event passed by the component to be processed.
    */
    public void actionPerformed(ActionEvent e)
    {
        // The cast assumes every event comes from a JButton; an event from any other kind of
        // source throws.
        JButton  source = (JButton)e.getSource();
        String command = e.getActionCommand(); // get the command from the component that fired, not the button set

        // Only the standard Clear command is handled here, and every other command is ignored.
        if(command.compareTo("CZFWStdBtn-Clear") == 0)
        {
            clearWasChosen();
        }
    }

    /**
     * This sends a notification instead of clearing directly, so the results panel, which listens
     * on this manager, clears itself.
     */
    protected void clearWasChosen()
    {
        // The notification is skipped when there is no notify manager.
        CZFWLog.level2Trace("CZSBaseDiagViewPanel.clearWasChosen()");

        // Make sure a notify manager is available to use
        if (notifyManager != null)
        {
            // Notify any listeners that a clear button was chosen
            notifyManager.notify(getPanelAttributes());
        }
    }
}
