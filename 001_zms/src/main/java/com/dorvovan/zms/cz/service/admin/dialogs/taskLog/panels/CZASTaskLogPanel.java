/*
 * Shows task log events in an admin panel. While the top controls are built, it asks the admin
 * service for the list of log file names, appends them to the combo box and selects an entry.
 * Selecting a file sets the shared filename and the back and forward button states. The Update
 * button and the arrows then request that file's events, filtered by the task type chosen in the
 * second combo box. Both kinds of request reply through update, which tells them apart by the type
 * of the first response element and passes event lists to the event list panel.
 */
package com.dorvovan.zms.cz.service.admin.dialogs.taskLog.panels;

import com.dorvovan.zms.ads.AdsData.ADSAuthEventData;
import com.dorvovan.zms.ads.AdsData.ADSFileListData;
import com.dorvovan.zms.ads.AdsData.ADSPropertyData;
import com.dorvovan.zms.common.async.Executable;
import com.dorvovan.zms.common.async.ExecutableTask;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.taskLog.CZASTaskLogDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 ************************************************************************
 *
 * DESCRIPTION
 * 
 * Task Log Viewer panel
 *
 ************************************************************************
 */

public class CZASTaskLogPanel extends CZConfigPanel implements ActionListener, CZSServiceResponseListener {

    /**
     * Steps the log selection to the previous entry; CBoxHandler keeps it enabled only when the
     * selected index is above 0.
     */
    protected JButton backBtn;
    protected JButton forwardBtn;
    /**
     * Name of the log file selected in box; it stays null until a selection fires CBoxHandler, and
     * refreshPanel sends nothing while it is null.
     */
    protected String filename;
    /**
     * Task type filter sent with every event request; it starts as "ALL", matching the first item
     * of taskTypeCb, and only TaskTypeListener changes it.
     */
    protected String taskType = "ALL";
	/**
	 * Backing Vector of box: log file names from the service are appended here, and its size sets
	 * the last index that the back and forward logic checks against.
	 */
	protected Vector selectList;
	protected JComboBox box;
	protected CZASTaskEventListPanel eventListPanel;
	/**
	 * Most recent non-null event list received from the service.
	 */
	protected Vector eventList = null;
	protected JComboBox taskTypeCb;
	

    /**
     ******************************************************************************
     * Constructor 
     ******************************************************************************
     */
    public CZASTaskLogPanel( int op, CZFWPanelContainer container ) {
        super( PANEL_NAME_KEY, "properties.taskLog", null, op, container );
        
        setDisplayIfNoAttributes( true );
    }
    

    /**
     * Accepts every attribute.
     */
    protected boolean isApplicable(CZFWBaseAttribute attr) {
    	
    	return true;
    }
    
    /**
     ******************************************************************************
     * Lays out the panel vertically: the log/task type selection controls on
     * top and the task event list below.
     ******************************************************************************
     */
    protected void addAttributes() {
    	setLayout( new BoxLayout(this, BoxLayout.Y_AXIS) );  
        add( createTopPanel() );
        add( createContextPanel() );
    }
    
    /**
     * Builds the file row (log combo box, Update, back, forward) above the task type row, then
     * sends the file list request once box and selectList already exist, because the reply handler
     * in update writes into both.
     */
    protected JPanel createTopPanel() {
    	JPanel returnPane = new JPanel();
    	returnPane.setLayout( new BorderLayout() );
    	
        JPanel panel = new JPanel();
        panel.setLayout( new BoxLayout(panel, BoxLayout.X_AXIS));
        
        String back = getDisplayString("Back");
        String forward = getDisplayString("Forward");
        String selectLog = getDisplayString("SelectLog");
        String update = getDisplayString("Update");
        
        panel.add(new JLabel(selectLog));
        panel.add(Box.createHorizontalStrut(2));

        // box is built directly on this Vector, so names later added to selectList become items of
        // box without going through the combo box's own add methods.
        selectList = new Vector();
        box = new JComboBox(selectList);
       
        // Fires on every selection change, including the setSelectedIndex calls made by update and
        // by the arrow handlers.
        box.addActionListener( new CBoxHandler());
        panel.add(box);
        
        panel.add(Box.createHorizontalStrut(4));
        
        JButton updateBtn = new JButton(update);
        updateBtn.addActionListener( new UpdateBtnHandler());
        panel.add(updateBtn);
        
        panel.add(Box.createHorizontalStrut(4));
                        
        backBtn = new JButton( CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "back.gif" ) );
        backBtn.addActionListener(new BackBtnHandler());
        // Both arrows start disabled; CBoxHandler enables them once a file is selected.
        backBtn.setEnabled(false);
        backBtn.setToolTipText(back);
        panel.add(backBtn);
        
        panel.add(Box.createHorizontalStrut(2));
       
        forwardBtn = new JButton( CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "forward.gif" ) );
        forwardBtn.addActionListener(new ForwardBtnHandler());
        forwardBtn.setEnabled(false);
        forwardBtn.setToolTipText(forward);
        panel.add(forwardBtn);

        
        //-- Task Type Panel ----------------------------------------------------
        JPanel taskTypePanel = new JPanel();
        taskTypePanel.setLayout( new BorderLayout() );
        JPanel typePanel = new JPanel();
        
        //-- Create Task Type Combo Box ------------------------------------------------
        typePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        // Making the combobox contents for task type
        taskTypeCb = new JComboBox();
        // "ALL" is added first, so the initial selection agrees with the initial value of
        // taskType.
        taskTypeCb.addItem("ALL");
        taskTypeCb.addItem(ExecutableTask.getTaskTypeString(Executable.AUTO_DISCOVER_TASK));
        taskTypeCb.addItem(ExecutableTask.getTaskTypeString(Executable.BACKUP_TASK));
        taskTypeCb.addItem(ExecutableTask.getTaskTypeString(Executable.CONFIG_SYNC_TASK));
        taskTypeCb.addItem(ExecutableTask.getTaskTypeString(Executable.DOWNLOAD_TASK));
        taskTypeCb.addItem(ExecutableTask.getTaskTypeString(Executable.DNLD_FILE_TASK));
        taskTypeCb.addItem(ExecutableTask.getTaskTypeString(Executable.ONT_TASKS));
        taskTypeCb.addItem(ExecutableTask.getTaskTypeString(Executable.CPE_TASKS));
        // The listener only records the new type; the filter takes effect on the next Update or
        // arrow press.
        taskTypeCb.addItemListener(new TaskTypeListener());
        
        typePanel.add(new JLabel(getDisplayString("SelectTaskType")), BorderLayout.WEST);
        typePanel.add(taskTypeCb, BorderLayout.CENTER);
        taskTypePanel.add(typePanel, BorderLayout.WEST);
        
        //-- Put it all together ------------------------------------------------
        returnPane.add(panel, BorderLayout.NORTH);
        returnPane.add(taskTypePanel, BorderLayout.CENTER);
        
        makeADSRequest();
               	
        return returnPane;
    }
        
  
    /**
     * Holds the event list panel that updateTable fills with received events.
     */
    protected JPanel createContextPanel() { 
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout( new BorderLayout() );
        
        eventListPanel = new CZASTaskEventListPanel("com.dorvovan.zms.cz.service.admin.", "properties.taskLog", getOp(), getContainer()); 

        mainPanel.add( eventListPanel, BorderLayout.CENTER);
        
        return mainPanel;
    }    

    
	/**
	 ******************************************************************************
	 * Copies the values of the received property data into the panel's
	 * attributes and stores the data object.
	 * @param responseData
	 ******************************************************************************
	 */
    public void processServerResponse( BaseData responseData ) {
        // The data must be ADSPropertyData; any other type throws ClassCastException here.
        ADSPropertyData property = ( ADSPropertyData )responseData;
 
        // Values are keyed by attribute name, and each attribute's type supplies the key used to
        // look up its new value.
        Hashtable table = property.makeDataAttrList();
        Vector attrs = this.getAttributes();        
        for ( int i = 0 ; i < attrs.size(); i++ ) {
            CZFWBaseAttribute attr = (CZFWBaseAttribute) attributes.elementAt( i );

            ZSimpleString type = (ZSimpleString) table.get( attr.getType().getAttrName());            
            // The value is copied as a string into the attribute's type value.
            attr.setTypeValue(type.getCurrentValueAsString());
        }
        setDataObject( responseData );
    }
    
	/**
	 ******************************************************************************
	 * Requests the task log of the selected file, if one is selected.
	 ******************************************************************************
	 */
    public void refreshPanel() {
    	// No request is sent before a file has been selected.
    	if (filename != null)
    		makeADSGetRequest();
    }		
    
	/**
     ******************************************************************************
     * Requests the list of log file names from the admin service.
     ******************************************************************************
     */
    protected void makeADSRequest() {
        
        // The request carries no elements; the request type alone asks for the task log names, and
        // the reply arrives in update as ADSFileListData.
        CZSServiceRequest request = new CZSServiceRequest( null, "AdminService" );        
        getService().makeRequest(request, this, ZMSRequestTypes.ADS_LIST_TASK_LOGS);
    }
    
    
	/**
     ******************************************************************************
     * Requests the task events of the selected log file, filtered by the
     * selected task type.
     ******************************************************************************
     */
    protected void makeADSGetRequest() {
    	CZSServiceRequest request = new CZSServiceRequest( null, "AdminService" );
    	
    	// The same data type carries the filename and task type to the service and brings the
    	// event list back.
    	ADSAuthEventData data = new ADSAuthEventData();
    	data.setFilename(filename);
    	data.setTaskType(taskType);
   
    	CZSServiceRequestElement elem = new CZSServiceRequestElement(data);
    	request.add(elem);
    	
        // The reply arrives in update, which takes the non-file-list branch.
        getService().makeRequest(request, this, ZMSRequestTypes.ADS_GET_TASK_LOG);
    }
    
    /**
	 ******************************************************************************
	 * Fills the log file list or the event table from the service response
	 * @param response
	 ******************************************************************************
	 */
	public void update(CZSServiceResponse response) {
		BaseResponse rsp = response.getResponse();
		// Only the response element under key 0 is examined; a reply without it, or with null
		// data, is ignored.
		BaseResponseElement elem = rsp.getResponseElement(new Integer(0) );
		if (elem != null) {
			BaseData bd = (BaseData)elem.getObject();
			if (bd != null) {
				// A file list reply is recognised by its type, and any other data is cast to
				// ADSAuthEventData.
				if (bd instanceof ADSFileListData) {
					ADSFileListData data = (ADSFileListData)bd;
					Vector list = data.getFilenameList();
					if (list != null) {
						// Names are appended to the existing ones, not replacing them.
						selectList.addAll(list);
						// Selecting by index fires CBoxHandler, which sets filename and the arrow
						// states but fetches nothing. For example, 3 names added to an empty list
						// select index 2, which enables back and disables forward. Events load
						// only on Update or an arrow press.
						box.setSelectedIndex(list.size()-1);
					}
				} else {
					ADSAuthEventData data = (ADSAuthEventData)bd;
					Vector list = data.getEventList();
					if (list != null) {
						// The list is kept in eventList and then shown in the table.
						eventList = list;
						updateTable(list);
					}
				}
			}
		}
	}
	
	public void updateTable(Vector list) {
		// Passes the events to the list panel, then sets the current filename as the default name
		// in the table's data collector.
		eventListPanel.listReceived(list);
		eventListPanel.getTableDataCollector().setDefaultFileName(filename);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		// The container must be a CZASTaskLogDialog, or the cast throws.
		CZASTaskLogDialog dlg = (CZASTaskLogDialog)getContainer();	
		dlg.modifyProperties();
	}
   
    
	/**
     ******************************************************************************
     * Returns server service reference
     * 
     * @return - communication service used to communicate between client and server
     ******************************************************************************
     */
    protected CZSService getService() {
        // Every request this panel makes goes through the admin service instance returned here.
        return CZSAdminService.instance();
    }

    /**
	 ******************************************************************************
	 * This is a Template method for our resources
	 ******************************************************************************
	 */
	protected String getResBundlePath() {
		return "com.dorvovan.zms.cz.service.admin.";
	}
    
    /**
     ******************************************************************************
     * Releases references
     ******************************************************************************
     */
    public void dispose() {
    	// Drops the panel's references to its controls and state before the superclass disposes.
    	backBtn = null;
    	forwardBtn = null;
    	filename = null;
    	selectList = null;
    	box = null;
    	eventListPanel = null;
    	eventList = null;
    	super.dispose();
    }
    
    
	/*
	 ***********************************************************************
	 * Inner Classes
	 ***********************************************************************
	 */
	class CBoxHandler implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			// Takes the filename from the selection and sets the arrows by comparing the index
			// with the last index of selectList. With 3 names, index 0 disables back and enables
			// forward, index 1 enables both, and index 2 enables back and disables forward. With
			// one name, index 0 is also the last, so the first branch disables back and leaves
			// forward as it was.
			filename = (String)box.getSelectedItem();
			int index = box.getSelectedIndex();
			int max_index = selectList.size()-1;
			
			if (0 == index) {
				backBtn.setEnabled(false);
				if (index < (max_index))
					forwardBtn.setEnabled(true);
			} else if (index < (max_index)) {
				backBtn.setEnabled(true);
				forwardBtn.setEnabled(true);
			} else if (max_index == index){
				backBtn.setEnabled(true);
				forwardBtn.setEnabled(false);
			}
		}
		
	}
	
    class UpdateBtnHandler implements ActionListener {
        public void actionPerformed( ActionEvent e ) {
           refreshPanel();
        }
    }
    
    class BackBtnHandler implements ActionListener {
        public void actionPerformed( ActionEvent e ) {
        	// At index 0 there is nothing earlier, so the press only disables back.
        	int index = box.getSelectedIndex();
        	if (index > 0) {
        		// Moving the selection also fires CBoxHandler; this handler then sets filename
        		// again and requests the new file's events at once.
        		box.setSelectedIndex(index-1);
        		filename = (String)box.getSelectedItem();
        		forwardBtn.setEnabled(true);
        		refreshPanel();
        	} else {
        		backBtn.setEnabled(false);
        	}
        }
    }
    
    class ForwardBtnHandler implements ActionListener {
        public void actionPerformed( ActionEvent e ) {
        	// At the last index there is nothing later, so the press only disables forward.
        	int index = box.getSelectedIndex();
	 		if (index < selectList.size()-1) {
	 			// As with back, the selection change fires CBoxHandler before the request is made
	 			// here.
	 			box.setSelectedIndex(index+1);
	 			filename =  (String)box.getSelectedItem();
	 			backBtn.setEnabled(true);
	 			refreshPanel();
	 		} else {
	 			forwardBtn.setEnabled(false);	
	 		}    
        }
    }
	
	/*
	 ***********************************************************************
	 * Class Variables
	 ***********************************************************************
	 */	  
 	private static final String PANEL_NAME_KEY = "TaskLogViewer";
 	private class TaskTypeListener implements ItemListener
 	{
 		public void itemStateChanged(ItemEvent e) {
 			// Only SELECTED events change taskType; the DESELECTED event for the old item is
 			// ignored.
 			if (e.getStateChange() == ItemEvent.SELECTED){
	            JComboBox cb = (JComboBox)e.getSource();
	            taskType = (String)cb.getSelectedItem();
 			}
		}
 	}
}
