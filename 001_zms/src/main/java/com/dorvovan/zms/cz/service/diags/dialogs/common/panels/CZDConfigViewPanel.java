package com.dorvovan.zms.cz.service.diags.dialogs.common.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSideBySidePanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSBaseDiagConfigPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.view.CZSBaseDiagViewPanel;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/**
* The CZDConfigViewPanel class is a <code>CZSideBySidePanel</code> that acts as a
* container for the left and right side panels.
* 
*/

public class CZDConfigViewPanel extends CZSideBySidePanel
{
    // constants
    private static final String PANEL_NAME_KEY = "Diags_Test_Configuration";
    // instance attributes
    private boolean validAttrs;

    /**
    * Creates the configuration/view panel.
    * @param op the operation mode.
    * @param context the context.
    * @param container the container.
    */
    public CZDConfigViewPanel(int op, CZFWContext            context,
                              CZSSideBySideContainer        container)
    {
        // Call parent constructor
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.diags.",
              "properties.common", op,
              context, container);

        // The container is cast to CZFWBaseDialog, so a container that is not also a dialog fails
        // here with a ClassCastException.
        setErrorListener((CZFWBaseDialog) container);
        // A zero minimum height lets the layout shrink the panel vertically while keeping it from
        // getting narrower than the panel width.
        setMinimumSize(new Dimension(getPanelWidth(), 0));
        // The width and height come from overridable methods, so a subclass that changes the size
        // also changes both the minimum and preferred sizes here.
        setPreferredSize(new Dimension(getPanelWidth(), getPanelHeight()));
    }

    /**
    * Returns a list containing the panel to appear on the left side.
    */
    protected List getLeftSidePanels()
    {
        List panels = new ArrayList();

        // Each call builds a new configuration panel, so calling this more than once gives
        // separate panel instances.
        panels.add(new CZSBaseDiagConfigPanel(2, getContext(), getContainer()));

        return panels;
    }

    /**
    * Returns a list containing the panel to appear on the right side.
    */
    protected List getRightSidePanels()
    {
        List panels = new ArrayList();

        // The view panel is built with the same context and container as the left side, which lets
        // it reach the left side's notify manager.
        panels.add(new CZSBaseDiagViewPanel(2, getContext(), getContainer()));

        return panels;
    }

    /**
    * Returns the width of the panel.
    */
    protected int getPanelWidth()
    {
        return 700;
    }

    /**
    * Returns the height of the panel.
    */
    protected int getPanelHeight()
    {
        return 230;
    }
}
