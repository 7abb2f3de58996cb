package com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.border.TitledBorder;

/**
* The CZSBaseDiagConfigPanel class is the base class for the diagnostic
* test configuration panel. This class creates the panel that is placed
* on the left side of the main dialog panel.
* 
*/

public class CZSBaseDiagConfigPanel extends CZSimpleConfigPanel
{
    // components
    private CZSTestPanel     testPanel;

    // constants
    private static final String PANEL_NAME_KEY        = "Diags_Test_Configuration";
    private static final String CONFIG_TITLE_BORDER_KEY    = "Config_Title_Border";

    /**
    * Constructor. Creates the panel.
    * @param op the operation mode.
    * @param context the context.
    * @param container the container.
    */
    public CZSBaseDiagConfigPanel(int op,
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
			  container.getLeftSideNotifyManager());
        
		// This call depends on the container also being a CZFWBaseDialog; any other container
		// fails the cast.
		setErrorListener((CZFWBaseDialog) container);

        // Create titled border for panel
        setBorder(new TitledBorder(" " + getDisplayString(CONFIG_TITLE_BORDER_KEY) + " "));

        // The panels start out with their own default data, handed in as if it were a server
        // response with no extra argument.
        initPanels();

        // This runs after the defaults are loaded, so the apply notification carries the default
        // values.
        applyWasChosen();
    }

    /**
    * Returns a list of <code>CZFWBasePanel</code> objects that are contained
    * within the configuration panel.
    */
    protected List getPanels()
    {
        // Capacity is one because only the single test panel is ever added.
        ArrayList panels = new ArrayList(1);

        // Create test panel and add it to list
        panels.add(new CZSTestPanel(2, getContainer()));

        return panels;
    }

    /**
    * Loads each contained panel with its default data.
    */
    protected void initPanels()
    {
        List panels = getPanelList();

        for (int i = 0; i < panels.size(); i++)
        {
            CZFWBasePanel panel = (CZFWBasePanel) panels.get(i);

            // Every contained panel must return non-null default data, because it is fed straight
            // back in as its response.
            panel.processServerResponse(panel.getDefaultData(), null);
        }
    }

    /**
    * This method is called to verify that all of the attributes on the panel's
    * attribute list are valid.<br>
    */
    public boolean validateAttrs()
    {
        boolean valid = true;
        // Errors from an earlier run are cleared first, so only this run's failures get reported.
        clearErrorList();

        CZFWBasePanel panel   = null;

        Iterator iter = getPanelList().iterator();

        while (iter.hasNext())
        {
            panel = (CZFWBasePanel) iter.next();

            // The loop does not stop at the first invalid panel; every panel is checked and each
            // failing one fires its own errors.
            if (panel.validateAttrs() == false)
            {
                valid = false;

                // allow the panel to fire its validation errors.
                panel.fireValidationError();
            }
        }

        return (valid);
    }
}
