package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.unassigned;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 This class is used to show the list of unassigned gateways when adding a
 subscriber on an unassigned component.

 The kind of gateways listed depends on the type of the selected device.
 */
public class CZSUnassignedSubscriberGatewayListDialog extends CZFWBaseListPanelDialog implements ChangeListener
{
    /* ***********************************************************************
     * Constructor
     */

    /**
     * Primary constructor responsible for constructing a
     * CZSUnassignedSubscriberGatewayListDialog.
     *
     * @param context      The selection context in which this dialog is to be
     *                     used.
     * @param parent       The parent frame.
     */
    public CZSUnassignedSubscriberGatewayListDialog( CZFWContext context, JFrame parent)
    {
        super( context, parent, "properties.subscriber", CZSUnassignedSubscriberGatewayListDialog.prefs);
        // The height comes from getDialogHeight so a subclass can change it without repeating this
        // call.
        this.setSize( 600, getDialogHeight());
    }

    /* ***********************************************************************
     * Methods overriding superclasses/implementing interfaces.
     */

    protected int getDialogHeight()
    {
        return 700;
    }

    /**
     * See <code>CZBaseListPanelDialog.createPanel()</code>
     */
    protected CZFWBasePanel createPanel( Map attrList)
    {
        // Only the first selected object decides which gateways are listed; the order of the
        // checks matters because a handle matching an earlier test never reaches the later ones.
        BaseHandle handle = getContext().getFirst().getHandle();
        // Starts empty so a device matching none of the types, including a MALC, still gets a
        // panel; the MALC case shows its own tab titles instead.
        String panelName = "";
        if ( CZFWModelUtils.isSechtor( handle))
            panelName = getResourceString( "VoiceGateway");
        else if ( CZFWModelUtils.isZEdge( handle) || TypeUtils.isZRG( handle))
            panelName = getResourceString( "CpeGateway");
        else if ( CZFWModelUtils.isBAN( handle))
            panelName = getResourceString( "DataGateway");

        CZFWBasePanel panel = new CZFWBasePanel( panelName);
        panel.setLayout( new BorderLayout());

        // the last argument selects the class of gateways listed by the panel
        if ( CZFWModelUtils.isSechtor( handle))
        {
            // The last argument selects the gateway class: 8 for Sechtor, 1 for ZEdge or ZRG, 4
            // for BAN, and 1 and 2 for the two MALC tabs.
            CZSUnassignedGatewayListPanel p = new CZSUnassignedGatewayListPanel( getDialogType(), getContext(), this, 8);
            panel.add( p);
            p.makeListRequest();
        }
        else if ( CZFWModelUtils.isZEdge( handle) || TypeUtils.isZRG( handle))
        {
            CZSUnassignedGatewayListPanel p = new CZSUnassignedGatewayListPanel( getDialogType(), getContext(), this, 1);
            panel.add( p);
            p.makeListRequest();
        }
        else if ( CZFWModelUtils.isBAN( handle))
        {
            CZSUnassignedGatewayListPanel p = new CZSUnassignedGatewayListPanel( getDialogType(), getContext(), this, 4);
            panel.add( p);
            p.makeListRequest();
        }
        else if ( CZFWModelUtils.isMALC( handle))
        {
            JTabbedPane tabs = new JTabbedPane();
            // The first tab is requested at once because it is the one selected when the dialog
            // opens, so no change event arrives for it.
            CZSUnassignedGatewayListPanel p = new CZSUnassignedGatewayListPanel( getDialogType(), getContext(), this, 1);
            tabs.addTab( getResourceString( "CpeGateway"), p);
            p.makeListRequest();
            // The second tab gets no request here; stateChanged sends it only when the tab is
            // first selected.
            p = new CZSUnassignedGatewayListPanel( getDialogType(), getContext(), this, 2);
            tabs.addTab( getResourceString( "DlcGateway"), p);
            panel.add( tabs);
            // The listener is added after both tabs exist, so adding them fires no request through
            // stateChanged.
            tabs.addChangeListener( this);
        }

        return panel;
    }

    //******************************************************************
    // Make list request for selected tab.  We don't want to do the
    // list request until the tab is actually selected
    //******************************************************************
    public void stateChanged(ChangeEvent e)
    {
        JTabbedPane tabbedPane = (JTabbedPane)e.getSource();
        // The cast holds because every tab added in createPanel is a
        // CZSUnassignedGatewayListPanel.
        CZSUnassignedGatewayListPanel panel = (CZSUnassignedGatewayListPanel)tabbedPane.getSelectedComponent();
        // Checking the flag keeps switching back and forth between tabs from sending the same list
        // request twice.
        if ( !panel.hasListRequestBeenMade())
            panel.makeListRequest();
    }


    /**
     * This method is implemented by this class.
     * See <code>CZBaseListPanelDialog.getListConfigPanel()</code>
     */
    protected CZListConfigPanel getListConfigPanel()
    {
        // no list config panel is re-used, so just return null.
        return null;
    }

    /**
     * Returns the parent instance of the first object selected in the
     * context.
     * See <code>CZBaseListPanelDialog.getActualParent()</code>
     */
    protected CZFWBaseObject getActualParent()
    {
        // Only the first selection is used, so the context must hold at least one selected object.
        return getContext().getSelection(0).getParentInstance();
    }

    /**
     * See <code>CZBaseListPanelDialog.getTitleString()</code>
     */
    protected String getTitleString()
    {
        return getResourceString( "manageSubscriberPorts");
    }

    /**
     * See <code>CZFWCommonDialog.getHelpId()</code>
     */
    protected String getHelpID()
    {
        return "ManageUnassignedSubscriberPorts";
    }

    public static void main( String args[])
    {
        new CZSUnassignedSubscriberGatewayListDialog( null, new JFrame());
    }

    /* ***********************************************************************
     * Data members
     */

    protected final static CZBaseConfigDialog.Preferences prefs =
            new CZBaseConfigDialog.Preferences( false, true, false, false, true, true);
}
