package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;

import java.awt.BorderLayout;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// This dialog only supports refresh and close

public abstract class CZDoubleListPanelDialog
    extends CZSimpleConfigDialog
    implements ChangeListener
{
    /**
     * Declared but never assigned in this class; the panels shown come from getDoublePanels
     * instead.
     */
    private CZListConfigPanel listConfigPanel;

    /**
     * Constructor
     */
    public CZDoubleListPanelDialog(CZFWContext context, JFrame parent,
                                     String resourceBundle, int dialogType)
    {
        super(context, parent, dialogType, resourceBundle, DLG_PREFERENCES);

        // Width is fixed at 800; subclasses change only the height by overriding getDialogHeight.
        setSize(800, getDialogHeight());
    }


// -----------------------------------------------
// - Standard Abstract Methods to Over ride
// -----------------------------------------------

    public BaseData createFakeData()
    {
        return null; // this is a list dialog
    }

    /**
     * With several panels each gets a tab and only the first is refreshed now; the rest load when
     * their tab is selected. A null vector leaves the panel empty, and an empty vector fails on
     * get(0).
     */
    protected CZFWBasePanel createPanel(Map attrList)
    {
        CZFWBasePanel panel = new CZFWBasePanel();   // internal panel
        panel.setLayout(new BorderLayout());

        Vector vec = getDoublePanels(getContext(), getDialogType());

        if (vec != null) {

            // only add the double list data panels to a tabbed panel if there is more
            // than one given by the call to getDoublePanels(..)

            if (vec.size() != 1) {

                JTabbedPane tabs = new JTabbedPane();

                for (int i=0; i<vec.size(); i++) {
                    CZDoubleListPanel dp = (CZDoubleListPanel)vec.get(i);

                    // The tab title is the panel name of the top list, so each CZDoubleListPanel
                    // must return a non-null getTop().
                    tabs.addTab(dp.getTop().getPanelName(), dp);
                }

                panel.add(tabs);
                // The listener is added after all tabs exist, so building the tabs does not
                // trigger a refresh through stateChanged.
                tabs.addChangeListener(this);

                // get the first selected panel and refresh it

                CZDoubleListPanel dp = (CZDoubleListPanel)vec.get(0);
                // The first tab is selected by default but no change event fires for it, so it is
                // loaded by hand here.
                dp.refresh();
            }
            else {
                CZDoubleListPanel dp = (CZDoubleListPanel)vec.get(0);
                panel.add(dp);
                // A single panel has no tab pane and no change listener, so this call is its only
                // initial load.
                dp.refresh();   // this is required to populate panels
            }
        }

        return panel;
    }

    /**
     * Reloads the panel of the newly selected tab on every switch. This assumes the source is a
     * JTabbedPane whose tabs are all CZDoubleListPanel; any other component causes a
     * ClassCastException.
     */
    public void stateChanged(ChangeEvent e)
    {
        JTabbedPane tabbedPane = (JTabbedPane)e.getSource();
        CZDoubleListPanel panel = (CZDoubleListPanel)tabbedPane.getSelectedComponent();

        CZFWLog.level3Trace(panel.getTop().getPanelName());

        panel.refresh();
    }

// ====================================
// = Protected & Private Methods
// ====================================

    // return list of double panels needed to make the dialog
    protected abstract Vector getDoublePanels(CZFWContext context, int dialogType);

    protected int getDialogHeight()
    {
        return
            500;
    }

    /**
     * Create a handle to the given list item
     *
     * @return Abstract Handle that identifies a  data object. e.g. EntityHandle or
     * SlotHandle...
     */


    protected BaseHandle createHandle()
    {
        return
            null;
    }


    protected CZSServiceRequest getServerRequest(byte requestType)
    {
        return
            null;           // this is a list dialog
    }


    protected Hashtable getApplicability()
    {
        return
            null;       // applicability not used.
    }

    /**
     * This dialog is valid all the time
     */
    protected boolean isInitValid()
    {
        return
            true;
    }

    /**
     * Create the data object for this dialog.
     *
     * @return Object of the dialogs type e.g. EntData, SlotData...
     */

    protected BaseData createDataObject()
    {
        return
            null;       // this is a list dialog
    }

    /**
     * A modal dialog must be registered with the button set, presumably so the close button can
     * end the modal state.
     */
    protected JPanel createButtonPanel()
    {
        CZFWStandardButtonSet buttonSet = getButtonSet();

        if (isModal()) {
            buttonSet.setModalDialog(this);
        }

        return new CZFWButtonPanel(buttonSet);
    }

    /**
     * Only a close button set is used, which matches the preferences below: no apply or save.
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
        return new
            CZFWCloseButtonSet(this, getHelpID());
    }

// -----------------------------------------------
// - Instance Data Members
// -----------------------------------------------
    protected static final CZBaseConfigDialog.Preferences DLG_PREFERENCES = new
        CZBaseConfigDialog.Preferences
        (false, // is configurable, if true show config button
         true, // has close button
         false, // has apply button
         false, // has save button
         true, // has refresh button
         true);

}
