package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components;

import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.model.CZFWV52CPathContainer;
import com.dorvovan.zms.cz.framework.model.CZFWV52InterfaceGroupContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;
import com.dorvovan.zms.cz.service.config.dialogs.v52.cpath.CZSV52CPathListDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan.CZSCChanAssignmentTablePanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan.CZSCChanContainer;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan.CZSCChanProtectionTablePanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.cchan.CZSCChanTableModel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.ig.CZSIgStatusListener;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.link.CZSLinkMapListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.perf.utils.CZSGetOperDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * C Channel configuration panel.  Actually contains sub tables for assignments
 * and protection.
 *
 */
public class CZSCChannelsPanel extends CZFWPanel
   implements CZSCChanContainer, CZSLinkMapListener, CZSIgStatusListener
 {

    /**
     * Constructor.  Adds all the components to this panel.  Does not load the
     * data as the parent ig has yet to have been set.  Data loading is kicked
     * off by initialize().
     * @param dialog the parent dialog of the panel.
     */
    public CZSCChannelsPanel( CZFWComponentContainer dialog )
    {
        // The tables are set up before the layout, because the layout puts the table panels into
        // the tabs.
        super( dialog, "CChannels" );
        setupTables();
        layoutPanel();

        // Initialize the C Channel retriever delegate.
        cchanRetriever = new CChannelRetriever();

        // Initialize the poller delegate.
        cchanPoller =
           new CChannelPoller( getTableModel().getRowCount() *
                               getTableModel().getLinkCapacity() );
    }

    /**
     * Sets the V5.2 Ig to which all of these CChannels belong.
     * @param theIg the parent ig to the C Channels.
     */
    public void setIg( CSV52IgData theIg )
    {
        ig = theIg;
    }

    /**
     * Retrieves the V5.2 Ig to which all of these CChannels belong.
     * @return CSV52IgData the parent ig to the C Channels.
     */
    public CSV52IgData getIg()
    {
        return ig;
    }

    /**
     * Initializes this component.  Kicks off retrieval of existing c channels.
     */
    public void initialize()
    {
        // The add-CPath context needs the Ig and the parent object, so it is built here and not in
        // the constructor, before the Ig is set.
        createAddCPathContext();
        cchanRetriever.retrieve();
    }

    /**
     * Returns this panel as the listener for link map changes.
     */
    public CZSLinkMapListener getLinkMapListener()
    {
        return this;
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.link.CZSLinkMapListener#setLinkMap(CSV52LinkData[])
     */
    public void setLinkMap( CSV52LinkData[] theLinkMap )
    {
        // The link map and the C Channel list can arrive in either order; the model reports
        // populated only once it has what it needs.
        getTableModel().setLinkMap( theLinkMap );

        // Propagating the new table model must occur here otherwise the refresh
        // that happens as a result of this thread won't map to anything.
        assignments.getTable().setModel( tableModel );
        // Both tables share one model, so both must be reset to it.
        protection.getTable().setModel( tableModel );

        // The first refresh happens only after the model is populated, whichever of the link map
        // and the channel list arrives last.
        if( getTableModel().isPopulated() )
            tableModelPopulated();
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.link.CZSLinkMapListener#linkAdded(int, CSV52LinkData)
     */
    public void linkAdded( int theCol, CSV52LinkData theLink )
    {
        getTableModel().linkAdded( theCol, theLink );

        // Any link change re-polls the status, recomputes group 1 completeness and restores the
        // cell selection.
        tableCellChanged();
    }

    /**
     * @see com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.link.CZSLinkMapListener#linkRemoved(int)
     */
    public void linkRemoved( int theCol )
    {
        getTableModel().linkRemoved( theCol );

        tableCellChanged();
    }

    /**
     * Sets the retrieved list of CChannels.
     * @param theList the retrieved list of c channels.
     */
    public void listReady( List theList )
    {
        getTableModel().setCChannelList( theList );

        // This is the same populated check as in setLinkMap, so whichever data arrives second
        // triggers the first refresh.
        if( getTableModel().isPopulated() )
            tableModelPopulated();
    }

    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.ig.CZSIgStatusListener#igStatusChanged(int)
     */
    public void igStatusChanged( int theStatus )
    {
        // Status 2 disables all table actions and, further down, skips the refresh.
        assignments.setActionsDisabled(
           theStatus == 2 );
        protection.setActionsDisabled(
           theStatus == 2 );

        // Don't allow modification/deletion of anything while the status is 0.
        assignments.setModDelDisabled(
           theStatus == 0 );
        protection.setModDelDisabled(
           theStatus == 0 );

        // The model sees the new status before the refresh, so the polled data reflects it.
        getTableModel().igStatusChanged( theStatus );

        // Refresh unless the status is 2.
        if( theStatus != 2 )
            refresh();
    }

    /**
     * Reacts to a CChannel has having been added.  Causes a refresh of the
     * channels.
     * @param theCChan the added C Channel.
     */
    public void cchanAdded( CSV52CChannelData theCChan )
    {
        getTableModel().cchanAdded( theCChan );
        tableCellChanged();
    }

    /**
     * Reacts to a CChannel has having been modified.  Causes a refresh of the
     * channels.
     * @param theCChan the modified C Channel.
     */
    public void cchanModified( CSV52CChannelData theCChan )
    {
        getTableModel().cchanModified( theCChan );
        tableCellChanged();
    }

    /**
     * Reacts to a CChannel has having been deleted.  Causes a refresh of the
     * channels.
     * @param theCChan the deleted C Channel.
     */
    public void cchanDeleted( CSV52CChannelData theCChan )
    {
        getTableModel().cchanDeleted( theCChan );
        tableCellChanged();
    }

    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.dialog.components.CZFWPanel#dispose()
     */
    public void dispose()
    {
        // The delegates and context are only dropped, not disposed; the tables and model are
        // disposed before super.dispose.
        cchanRetriever = null;
        cchanPoller = null;
        addCPathContext = null;
        ig = null;

        assignments.dispose();
        assignments = null;
        protection.dispose();
        protection = null;
        tableModel.dispose();
        tableModel = null;

        super.dispose();
    }

    // Navigate to the CPaths and retrieve the list of CPaths that can be used
    // to fill the V5.2 Ig members slots.
    private void cpaths()
    {
        // NetVision users go to the CPath list dialog; other users get an add request built from
        // the prepared add-CPath context.
        if( CZUser.instance.isNetVisionUser() )
        {
            CZFWContext context = new CZFWContext();

            // This is a hack to get information from an interface group view.
            CZFWV52InterfaceGroupContainer parentContainer =
               new CZFWV52InterfaceGroupContainer( getContainer().getParentObject() );

            // Create the context for the cpath list.
            CZFWInterfaceGroup igObj = new CZFWInterfaceGroup( getIg(), parentContainer );
            context.addSelection( igObj );

            // Navigate to the cpaths...
            new CZSV52CPathListDialog(
               context, getContainer().getParentDialog() );
        }
        else
        {
            new CZSCAddRequestMgr(
               getAddCPathContext(),
               getContainer().getParentDialog(), null );
        }
    }

    // Refreshes the table by retrieving the latest status info for all the cchans.
    private void refresh()
    {
        // The old poll entries are cleared first; the model then refills the vector with the
        // entries to poll, and nothing is sent if the vector stays empty.
        cchanPoller.reset();
        getTableModel().addPollData( cchanPoller.getPollData() );
        cchanPoller.poll();
    }

    // Updates the status and availability of the cchans.
    private void statusReady( List theStatus )
    {
        getTableModel().updateStatus( theStatus );
    }

    // Creates and initializes the tables for the assignment and protection tabs.
    private void setupTables()
    {
        // One model instance backs both the assignment and the protection tables.
        tableModel = new CZSCChanTableModel( getContainer(), 0 );

        assignments = new CZSCChanAssignmentTablePanel( getContainer(), this );
        assignments.getTable().setModel( tableModel );

        protection = new CZSCChanProtectionTablePanel( getContainer(), this );
        protection.getTable().setModel( tableModel );
    }

    // Creates and adds the necessary components to this panel.
    private void layoutPanel()
    {
        // Do the layout.
        setLayout( new BoxLayout( this, BoxLayout.X_AXIS ) );
        setBorder(
           BorderFactory.createCompoundBorder(
              getBorder(), BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) ) );

        // Add the tabbed pane to contain the two tables.
        add( createTabbedPane() );
        add( Box.createRigidArea( new Dimension( 10, 0 ) ) );

        // Add the button panel.
        add( createButtonPanel() );
        add( Box.createHorizontalGlue() );
    }

    // Creates a tabbed pane and fills it w/ the two tab components.
    private JTabbedPane createTabbedPane()
    {
        JTabbedPane tabs = new JTabbedPane();

        tabs.addTab(
           getContainer().getDisplayString( "Assignments" ), ASSIGNMENTS_ICON, assignments );
        tabs.addTab( getContainer().getDisplayString( "Protection" ), PROTECTION_ICON, protection );

        return tabs;
    }

    // Creates and returns the button panel.
    private JPanel createButtonPanel()
    {
        JPanel btns = new JPanel();
        btns.setLayout( new BoxLayout( btns, BoxLayout.Y_AXIS ) );

        // Create the buttons...
        JButton cpathsBtn = new JButton( getContainer().getDisplayString( "CPaths" ), CPATHS_ICON );
        // The CPaths button is hidden in view-only mode.
        cpathsBtn.setVisible( !getContainer().isView() );
        cpathsBtn.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                cpaths();
            }
        } );

        JButton refreshBtn =
           new JButton( getContainer().getDisplayString( "Refresh" ), REFRESH_ICON );
        // The refresh button copies the CPaths button's sizes, so both are the same width in the
        // vertical box.
        refreshBtn.setMinimumSize( cpathsBtn.getMinimumSize() );
        refreshBtn.setPreferredSize( cpathsBtn.getPreferredSize() );
        refreshBtn.setMaximumSize( cpathsBtn.getMaximumSize() );
        // Refresh is disabled when the application runs database-only, since it polls live status.
        refreshBtn.setEnabled( !CZAAppController.IS_DB_ONLY );
        refreshBtn.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                refresh();
            }
        } );

        // Layout the panel to contain the buttons.
        btns.add( Box.createRigidArea( new Dimension( 0, 23 ) ) );

        btns.add( refreshBtn );
        btns.add( Box.createRigidArea( new Dimension( 0, 5 ) ) );

        btns.add( cpathsBtn );
        btns.add( Box.createVerticalGlue() );

        return btns;
    }

    // Returns the table model.
    private CZSCChanTableModel getTableModel()
    {
        return tableModel;
    }

    // Tells the assignments and protection tab panels to reselect the
    // selected cell in their tabs.
    private void reselectCells()
    {
        // Both tables are reselected, because the model change may have cleared the selected cell.
        assignments.getTable().reselectSelectedCell();
        protection.getTable().reselectSelectedCell();
    }

    // Tells the assignments and protection tab panels to update their
    // completeness status.
    private void updateGroup1Completeness()
    {
        assignments.setGroup1Complete( getTableModel().isGroup1Complete() );
        protection.setGroup1Complete( getTableModel().isGroup1Complete() );
    }

    // Updates the completeness of the assignments and protection tab panels
    // and causes a refresh of the tables.
    private void tableCellChanged()
    {
        // The refresh comes before the completeness update and the reselection, matching the order
        // used after every cell change.
        refresh();
        updateGroup1Completeness();
        reselectCells();
    }

    // Once the table model has been setup w/ initial data, do the initial refresh
    // and update the panels' completeness status.
    private void tableModelPopulated()
    {
        refresh();
        updateGroup1Completeness();
    }

    // Creates the context used to navigate to the cpaths portion of the GUI.
    private void createAddCPathContext()
    {
        // Wrap the ig in an interface group object so its cpath container can be selected.
        CZFWV52InterfaceGroupContainer parentContainer =
           new CZFWV52InterfaceGroupContainer( getContainer().getParentObject() );
        CZFWInterfaceGroup parent = new CZFWInterfaceGroup( getIg(), parentContainer );
        addCPathContext = new CZFWContext();
        addCPathContext.addSelection( new CZFWV52CPathContainer( parent ) );
    }

    // Returns the "add cpath" context.
    private CZFWContext getAddCPathContext()
    {
        return addCPathContext;
    }

    // Retrieve the c channels.
    private class CChannelRetriever extends CZSListDelegate
       implements CZFWNotifyListener
    {
        public CChannelRetriever()
        {
            setComponent( CZSCChannelsPanel.this.getContainer().getParentDialog() );
            setRequestContainer( CZSCChannelsPanel.this.getContainer() );
            setObjectType( "V52CChannel" );
            addNotificationListener( this );
        }

        public void retrieve()
        {
            // The Ig must be set before retrieve() is called; its handle is the parent of the
            // listed C Channels.
            setParent( CZSCChannelsPanel.this.getIg().getHandle() );
            list();
        }

        public void notify( Object theList )
        {
            // The notification value is cast to a List; this is the list that fills the model.
            listReady( (List) theList );
        }
    }

    // Does all the poll work for the c channels.
    private class CChannelPoller extends CZSGetOperDelegate
       implements CZFWNotifyListener
    {
        // List of poll data.
        private Vector pollData;

        public CChannelPoller( int numPollableEntities )
        {
            // List for C Channel Poll Data.
            pollData = new Vector( numPollableEntities );

            setComponent( CZSCChannelsPanel.this.getContainer().getParentDialog() );
            setRequestContainer( CZSCChannelsPanel.this.getContainer() );
            addNotificationListener( this );
        }

        // Poll for the c channel status.
        public void poll()
        {
            // Nothing is requested when the poll list is empty, for example before the model has
            // added any entries.
            if( !isPollable() )
                return;

            get( pollData );
        }

        // Reset the retrieved poll data list.
        public void reset()
        {
            pollData.clear();
        }

        // Retrieves the list of poll data.
        public List getPollData()
        {
            return pollData;
        }

        // Passes the polled c channel status on to the table model.
        public void notify( Object theList )
        {
            // The polled status goes to the model through statusReady.
            statusReady( (List) theList );
        }

        // Is there any poll data to poll?
        private boolean isPollable()
        {
            return !pollData.isEmpty();
        }
    }

    // Icons for the tabs and buttons.
    private static final Icon ASSIGNMENTS_ICON =
       CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "v52cchannelassign.gif" );
    private static final Icon PROTECTION_ICON =
       CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "v52cchannelprot.gif" );
    private static final Icon REFRESH_ICON =
       CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "refresh.gif" );
    private static final Icon CPATHS_ICON =
       CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "v52cpath.gif" );

    // Channel retrieval delegate.
    private CChannelRetriever cchanRetriever;

    // Channel poller delegate.
    private CChannelPoller cchanPoller;

    // Context-specific to adding a new CPath.
    private CZFWContext addCPathContext;

    // The v5.2 ig to which all of these c channels will belong.
    private CSV52IgData ig;

    // The assignment and protection table panels.
    private CZSCChanAssignmentTablePanel assignments;
    private CZSCChanProtectionTablePanel protection;

    // The actual model from which the tables are filled.
    private CZSCChanTableModel tableModel;
}
