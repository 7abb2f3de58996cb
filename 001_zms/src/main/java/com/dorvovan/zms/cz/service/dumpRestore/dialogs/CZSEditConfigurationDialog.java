/*
 * Lets the user pick a dumped device configuration from a sortable file list, edit its attributes
 * and send the changes with a DR_ADD request. The constructor sends a DR_LIST request, and
 * ListListener fills dataTable, keyed by filename, and displays the names in fileList. Selecting a
 * name loads a clone of its data into the attribute panel and enables OK. getDataObject builds
 * request data from a clone of the selected entry plus the panel's values. postAddProcess puts the
 * result into the table and list and reselects it under the current sort.
 */
package com.dorvovan.zms.cz.service.dumpRestore.dialogs;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.DumpRestoreHandle;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.dumpRestore.CZSDumpRestoreService;
import com.dorvovan.zms.cz.service.dumpRestore.dialogs.panels.CZSEditConfigurationPanel;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CZSEditConfigurationDialog extends CZSDRBaseSimpleDialog {


    public CZSEditConfigurationDialog( CZFWContext context, JFrame parent ) {
        super(context, parent, CZFWBaseDialog.MOD, "properties.restore", DEFAULT_PREFERENCES);

        // Requests the file list; ListListener fills the table and list when the reply arrives.
        getFiles();
        setSize(500, 400);
    }

    /**
     * create a dummy data object and return it.
     */
    public BaseData createFakeData() {
        // Returns an empty DumpRestoreData with no device handle, unlike createDataObject.
        return new DumpRestoreData();
    }

    /** Handles button clicks and sort combo box selections.
     */
    public void actionPerformed( ActionEvent e ){
        // Button events are also passed to the superclass, while combo box events re-sort the file
        // list by the chosen criterion.
        if ( e.getSource( ) instanceof JButton ) {
            super.actionPerformed(e);
            JButton       source  = ( JButton )e.getSource( );
            String        command = e.getActionCommand( );
            // OK saves the edited configuration. The button is enabled only once a file has been
            // selected in the list.
            if( command.compareTo( "CZFWStdBtn-Ok" ) == 0){
                /* save the changes */
                saveConfiguration();
            }
            if( command.compareTo( "CZFWStdBtn-Cancel" ) == 0){
                /* close the Dialog */
		closeWasChosen( );
            } else{
                super.actionPerformed( e );
        }

        } else if ( e.getSource() instanceof JComboBox )  {
            JComboBox source      = (JComboBox)e.getSource();
            String     selected   = (String)source.getSelectedItem();
            sortTable( selected );
        }
    }

    /**
     * Matches the combo text against the localized criteria set in createPanel, and any other text
     * leaves the list as it is. Both branches clear the selection and attribute values first, so a
     * re-sort never leaves an entry from the old order showing in the panel.
     */
    protected void sortTable( String  selectedCriteria )  {

        if (selectedCriteria.equals(ipAddressStr) ) {
            clearComponentValues();                              // reset selections

            sortTable( "ipAddress", dataTable, fileList );

        } else if (selectedCriteria.equals(filenameStr) ) {
            clearComponentValues();                              // reset selections

            sortTable( "saveAsFilename", dataTable, fileList );
        }
    }

    /**
     * Clearing the selection fires FileListSelectionListener with no selected value, which it
     * ignores, so the OK button keeps its current state.
     */
    protected void clearComponentValues() {
        fileList.clearSelection();
        fileList.ensureIndexIsVisible(0);

        Vector attrs=attrPanel.getAttributes();
        // Each attribute in the panel has its shown value cleared.
        for(int i=0;i<attrs.size();i++) {
            CZFWBaseAttribute attr = (CZFWBaseAttribute) attrs.elementAt(i);
            attr.clearComponentValue();
        }
    }

    /*  postAddProcess() runs after the Add or Modify is performed.
        It adds the current data object's file name to the file name table and
        selects the new entry in the file list.
    */
    protected void postAddProcess( BaseData newData ){
        DumpRestoreData rd = (DumpRestoreData )data;
        ((DefaultListModel)fileList.getModel()).addElement(rd.getFilename().getCurrentValue());
        // Hashtable.put replaces any entry with the same filename, so the table holds one object
        // per name.
        dataTable.put( rd.getFilename().getCurrentValue(), rd );
        // Re-sorts with the current combo choice before looking up the new entry's index, because
        // sorting can move it.
        sortTable( sortCBox.getSelectedText() );
        // indexOf returns the first matching position in the model, or -1 if the name is absent.
        int addInd = ((DefaultListModel)fileList.getModel()).indexOf(rd.getFilename().getCurrentValue());
        fileList.setSelectedIndex( addInd );
        fileList.ensureIndexIsVisible( addInd);
    }

    /* Create the attributePanel for the dialog.
     @param attrList
    */
    protected CZFWBasePanel createPanel( Map attrList ){

        // The sort labels come from the resource bundle, and sortTable compares the combo
        // selection against these same strings.
        ipAddressStr = getDisplayString( "IpAddress" );
        filenameStr   = getDisplayString( "Filename" );

        CZFWBasePanel listPanel = new CZFWBasePanel( );
        JScrollPane pane        = new JScrollPane();
        //create a JList with DefaultListModel that has the ability to add elements
        fileList = new JList( new DefaultListModel());
        fileList.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        // Single selection means the panel shows one file at a time.
        fileList.addListSelectionListener( new FileListSelectionListener( ) );
        pane.getViewport().add( fileList );
        pane.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Put label and sort combo box on a horizontal panel:
        JLabel label = new JLabel(getDisplayString("SelectEditFile"));
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        JLabel sortLabel = new JLabel(getDisplayString("Sort"));
        sortLabel.setAlignmentX(Component.RIGHT_ALIGNMENT);
        
        Hashtable sortItems = new Hashtable();
        // Each entry maps the label to itself, so the combo shows and returns the same text
        // whichever side it uses.
        sortItems.put(ipAddressStr,   ipAddressStr);
        sortItems.put(filenameStr,    filenameStr);
        
        sortCBox = new CZFWComboBox(sortItems);
        // The dialog handles sort choices in the JComboBox branch of actionPerformed.
        sortCBox.addActionListener( this );
        sortCBox.setAlignmentX(Component.RIGHT_ALIGNMENT);
        
        JPanel sortPanel = new JPanel();
        sortPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        sortPanel.setLayout(new BoxLayout(sortPanel, BoxLayout.X_AXIS));        
        sortPanel.add(label);             // Label is left justified
        // The rigid area keeps at least 150 pixels after the file label, and the glue then pushes
        // the sort controls to the right edge.
        sortPanel.add(Box.createRigidArea(new Dimension(150,15)));
        sortPanel.add(Box.createHorizontalGlue());
        sortPanel.add(sortLabel);         // Sort label is right justified
        sortPanel.add(Box.createHorizontalStrut(4));
        sortPanel.add(sortCBox);          // Sort combo box is right justified

        attrPanel = new CZSEditConfigurationPanel( attrList, getDialogType( ), this );
        listPanel.setLayout( new BoxLayout( listPanel, BoxLayout.Y_AXIS) );
        listPanel.add( Box.createVerticalStrut( 4) );
        
        listPanel.add( sortPanel );              //Sort label and list
        listPanel.add( Box.createVerticalStrut( 4) );
        
        listPanel.add( pane );                   // List window
        listPanel.add( Box.createVerticalStrut( 12) );

        attrPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        listPanel.add( attrPanel );              // Attributes
        addPanelToInternalStore( attrPanel );
        return listPanel;
    }

  /**
   * @return CZFWStandardButtonSet
   */
    protected CZFWStandardButtonSet createModifyButtonSet() {
        CZFWStandardButtonSet btnSet = new CZFWOkCancelButtonSet( this, getHelpID() );
        // OK starts disabled, and FileListSelectionListener enables it when a file is chosen.
        btnSet.getButton( "CZFWStdBtn-Ok" ).setEnabled(false);
        return btnSet;
    }

    protected String getHelpID() {
        return "DeviceEditConfig";
    }

    protected String getTitleString() {
        // The title is the framework prefix, two spaces, then this dialog's localized title.
        return new StringBuffer()
            .append( CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                                            "properties.framework",
                                            "Dialog_Title_Prefix") )
            .append( "  " )
            .append( getDisplayString( getDialogTitleKey())).toString();
    }

    /**
     * create a data object for the selected device and return it.
     */
    protected BaseData createDataObject() {
        // Wraps the handle from createHandle, which is null when there is no context.
        return new DumpRestoreData((DumpRestoreHandle) createHandle());
    }


    protected BaseHandle createHandle(){
        if( context == null ) { return null; }
        // The device handle comes from the first selection, so that handle must be a DeviceHandle
        // or the cast throws ClassCastException.
        return new DumpRestoreHandle(
            (DeviceHandle)context.getSelection( 0 ).getHandle(),
            0, 0);

    }


    // Do the file list request so we have the list to add the new element to
    private void getFiles( ){
        // The DumpRestore filter and the DR_LIST type ask for the dump file listing of the first
        // context element.
        BaseFilter filter = new BaseFilter("DumpRestore");
        CZSDumpRestoreService.instance().makeRequest(
            new CZSListServiceRequest(
                context.getFirst( ).getHandle( ),
                filter,
                CZSDumpRestoreService.instance().getServiceRequestName()
                ),
            new ListListener( ),
            ZMSRequestTypes.DR_LIST);
        // This is paired with the receivedPanelResponse call in ListListener, which runs whatever
        // the reply's outcome.
        sentPanelRequest( );
    }


    protected BaseData getDataObject(){
        //copy the selected file's data and fill it with
        // the information from the attribute panel
        DumpRestoreData selectedData =
            (DumpRestoreData)dataTable.get(fileList.getSelectedValue());
        // Clones the selected entry so extractData fills a copy and the stored table entry keeps
        // its listed values. A selected file is required, because Hashtable.get throws
        // NullPointerException on a null key.
        data = (BaseData)selectedData.clone();
        extractData();
        return data;
    }

    //send the request for the selected configuration to the server
    private void saveConfiguration(){
        String fileName = (String)(fileList.getSelectedValue());
        DumpRestoreData restoreData =
            (DumpRestoreData)dataTable.get(fileName);
        // The dialog itself is the response listener for the DR_ADD request.
        makeServerRequest(ZMSRequestTypes.DR_ADD, this);
    }



    /**
     * inner class that takes the response containing the list of files and populates the table
     * and then it displays them.
     */
    private class ListListener implements CZSServiceResponseListener {

        public void update( CZSServiceResponse response ) {
            BaseResponse resp = response.getResponse( );
            // Reported before the status check, so every reply is counted, failed or not.
            receivedPanelResponse( );
            // A null or failed reply leaves the table and the list unchanged.
            if( ( resp != null ) && ( resp.getOverallStatus( ).getStatus( ) == OperationStatus.SUCCESS ) ) {
                BaseResponseElement element = resp.getResponseElement( 0 );
                if ( element != null ) {
                    Vector child = element.getChildList();
                    // Each child is one dump file, and a repeated filename overwrites the earlier
                    // entry.
                    for (int i = 0; i < child.size(); i++ ) {
                        DumpRestoreData restoreData = (DumpRestoreData)child.get(i);
                        dataTable.put(restoreData.getFilename().getCurrentValue(),
                                           restoreData );
                    }
                    // Hands the filled table and the list to the inherited sort-and-display
                    // routine.
                    sortAndDisplayData( dataTable, fileList );

                }
            }
        }
    }

    private class FileListSelectionListener implements ListSelectionListener {

        public void valueChanged( ListSelectionEvent e ) {
            // Takes the list from the event source; this local shadows the field of the same name.
            JList fileList = ( JList )e.getSource( );
            String fileName = ( String )fileList.getSelectedValue( );
            // A cleared selection gives null and is ignored, leaving the panel and the OK button
            // as they were.
            if ( fileName != null ) {
                DumpRestoreData restoreData =( DumpRestoreData )dataTable.get( fileName );
                // A clone is shown so that edits in the panel do not change the stored entry.
                attrPanel.processServerResponse(( BaseData )restoreData.clone( ) );
                buttonPanel.getButton( "CZFWStdBtn-Ok" ).setEnabled( true );
            }
        }
    }

    //inner vars
    private Hashtable                 dataTable   = new Hashtable( );
    /**
     * Holds the filenames that key dataTable, and its selected value is the lookup key for edits
     * and saves.
     */
    private JList                     fileList;
    private CZSEditConfigurationPanel attrPanel;
    /**
     * Default labels, which createPanel replaces with localized text used by both the sort combo
     * and sortTable's comparisons.
     */
    private String ipAddressStr   = "IP Address";
    private String filenameStr   = "Filename";

    // Combo Box:
    private CZFWComboBox   sortCBox;
}
