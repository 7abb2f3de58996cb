/*
 * Creates the trap viewer's actions and lays them out on the toolbar, menu bar and popup menu of a
 * CZFSBaseFaultViewFrame. createActions has to run before any format method, because it creates
 * the reset action that they read through getResetAction. The remaining actions come from
 * CZFSBaseActionBag. validateActions enables the trap details action only when the current
 * selection allows viewing details.
 */
package com.dorvovan.zms.cz.service.fault.components;

import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSBaseFaultViewFrame;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

public class CZFSTrapViewerActionBag extends CZFSBaseActionBag {
    public CZFSTrapViewerActionBag(CZFSBaseFaultViewFrame window, String helpID) {
        super(window, helpID);
    }

    public void createActions() {
        super.createActions();
        // Created after super.createActions() so the base actions exist first; until this runs,
        // getResetAction returns null.
        resetAction = new ResetAction(this);
    }

    /**
     * Toolbar order is reset, trap details, a separator, then help. Each button takes its action's
     * name as text plus a toolbar icon in place of the action's own, and only reset gets a
     * tooltip.
     */
    public void formatToolBarLayout(javax.swing.JToolBar toolBar) {
        JButton button = new JButton();
        button = toolBar.add(getResetAction());
        button.setText(getResetAction().getValue(AbstractAction.NAME).toString());
        button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "clear-screen.gif"));
        initButton(button);
        button.setToolTipText(getString("resetTooltip"));
        button = toolBar.add(getTrapDetailsAction());
        button.setText(getTrapDetailsAction().getValue(AbstractAction.NAME).toString());
        button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "detail_24.gif"));
        initButton(button);
        toolBar.addSeparator();
        button = toolBar.add(getHelpAction());
        button.setText(getHelpAction().getValue(AbstractAction.NAME).toString());
        button.setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "help.gif"));
        initButton(button);
    }

    /**
     * Adds the File menu (reset, exit), the View menu (trap details) and the Help menu, in that
     * order.
     */
    public void formatMenuBar(JMenuBar menuBar) {
        JMenu fileMenu = new JMenu(getString("file"));
        fileMenu.add(getResetAction());
        fileMenu.add(getExitAction()).setIcon(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "empty_16.gif"));
        JMenu viewMenu = new JMenu(getString("view"));
        viewMenu.add(getTrapDetailsAction());
        JMenu helpMenu = new JMenu(getString("help"));
        helpMenu.add(getHelpAction());
        menuBar.add(fileMenu);
        menuBar.add(viewMenu);
        menuBar.add(helpMenu);
    }

    public void formatPopupMenuLayout(JPopupMenu popup) {
        popup.add(getTrapDetailsAction());
    }

    /**
     * Enables trap details only when isViewTrapDetailsValid accepts the current selection vector.
     */
    public void validateActions() {
        Vector selection = getSelectionVector();
        getTrapDetailsAction().setEnabled(isViewTrapDetailsValid(selection));
    }

    /**
     * Being a static nested class, it reaches the frame through the bag it is given; firing it
     * calls reset() on that bag's window.
     */
    static class ResetAction extends AbstractAction {
        public ResetAction(CZFSTrapViewerActionBag bag) {
            super(CZFSBaseActionBag.getString("reset"), CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "clear-screen15.gif"));
            this.bag = bag;
        }

        public void actionPerformed(ActionEvent e) {
            bag.window.reset();
        }

        private final CZFSTrapViewerActionBag bag;
    }

    protected AbstractAction getResetAction() {
        return resetAction;
    }

    private AbstractAction resetAction;
}
