/*
 * Extends the list configuration panel with a Statistics button that acts on one selected row. The
 * constructor removes the button when the subclass says statistics do not apply. After that,
 * enableButtons keeps it enabled only for a single applicable selection. Pressing it opens a
 * dialog from the subclass hook, or the shared statistics popup when the hook returns none.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteStatsButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWViewButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWViewStatsButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.perf.menus.CZSPStatsActionHandler;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

public abstract class CZListConfigStatsPanel extends CZListConfigPanel
{

    public CZListConfigStatsPanel(String panelNameKey, String resBundlePath, String resBundleName, int op,
                    String objectType, CZFWContext context,
                    CZFWComponentContainer container,
                    boolean addCounter, boolean addSubscriber)
    {
        this(panelNameKey, resBundlePath, resBundleName, op, objectType, context, container, addCounter, addSubscriber, false);
    }

    public CZListConfigStatsPanel(String panelNameKey, String resBundlePath, String resBundleName, int op,
                    String objectType, CZFWContext context,
                    CZFWComponentContainer container,
                    boolean addCounter, boolean addSubscriber, boolean statuDlgs)

    {
        // areStatsApplicable runs right after the superclass constructor, so an override runs
        // before the subclass's own field initializers and must not depend on them.
        super(panelNameKey, resBundlePath, resBundleName, op, objectType, context, container, addCounter, addSubscriber, statuDlgs);
        if (!areStatsApplicable())
        {
            removeStatsButton();
        }
    }

    public CZListConfigStatsPanel(String panelNameKey, String resBundlePath, String resBundleName, int op,
                    String objectType, CZFWContext context,
                    CZFWComponentContainer container)
    {
        // Both addCounter and addSubscriber are false here, and the full constructor is reached
        // with statuDlgs false.
        this(panelNameKey, resBundlePath, resBundleName, op, objectType, context, container, false, false);
    }

    public CZListConfigStatsPanel(String panelNameKey, String resBundlePath, String resBundleName, int op,
                    String objectType, CZFWContext context,
                    CZFWComponentContainer container, boolean addCounter)
    {
        // The addCounter argument is passed on; this constructor always builds with addSubscriber
        // false.
        this(panelNameKey, resBundlePath, resBundleName, op, objectType, context, container, addCounter, false);
    }

    protected CZFWStandardButtonSet getButtonSet()
    {
        return new CZFWAddModDeleteStatsButtonSet(this);
    }

    protected CZFWViewButtonSet getViewButtonSet()
    {
        return new CZFWViewStatsButtonSet(this);
    }

    public void removeStatsButton()
    {
        // The read-only button panel may be absent, so it is checked for null; buttonPanel is used
        // without a check and must already be set.
        if (readOnlyButtonPanel != null)
            readOnlyButtonPanel.removeButton("CZFWStdBtn-Statistics");
        buttonPanel.removeButton("CZFWStdBtn-Statistics");
    }

    protected void enableButtons()
    {
        super.enableButtons();
        // Enabled only when the panel is enabled, exactly one row is selected and the subclass
        // accepts that selection; with two rows selected it stays disabled.
        buttonSet.setEnabled("CZFWStdBtn-Statistics", (isEnabled()) && table.getSelectedRowCount() == 1 && areStatsApplicableForSelection());
    }

    public boolean areStatsApplicableForSelection()
    {
        return true;
    }

    public void actionPerformed(ActionEvent actionEvent)
    {
        JButton source = (JButton) actionEvent.getSource();
        String command = actionEvent.getActionCommand();
        // The base class handles the event first; compareTo returning zero means the command
        // equals the statistics button's command.
        super.actionPerformed(actionEvent);
        if (command.compareTo("CZFWStdBtn-Statistics") == 0)
            statsWasChosen();
    }

    public boolean areStatsApplicable()
    {
        return true;
    }

    protected void statsWasChosen()
    {
        // Mode 2 and the selected row's context go to the subclass hook; a null result falls back
        // to the shared popup.
        CZFWBaseDialog statsDialog = instantiateStatsDialog(2, getSelectedRowContext());
        if (statsDialog == null)
        {
            statsDialog = CZSPStatsActionHandler.popupDialog(getSelectedRowContext());
        }
        if (statsDialog != null)
        {
            // Only a modal dialog is made visible here; a non-modal one from either source is not
            // shown by this method.
            if (statsDialog.isModal())
            {
                statsDialog.setVisible(true);
            }
        }
    }

    /**
     * Instantiates custom statistics dialog. Should be implemented by derived classes to
     * perform operation if custom statistics dialog is needed
     */
    protected CZFWBaseDialog instantiateStatsDialog(int mode, CZFWContext context)
    {
        // Returning null makes statsWasChosen fall back to the shared statistics popup.
        return null;
    }

}
