package com.dorvovan.zms.cz.service.config.dialogs.delete;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Displays a configuration panel that allows the operator to identify the objects that are to be removed.
 * The objects to delete must be represented by the context object; and once the operator chooses the ok
 * button in response to the panel, the dialog just deletes the objects represented by the context.
 * 
 */
public class CZDeleteDialog extends CZFWSimpleDlg implements ActionListener, 
															 CZSServiceResponseListener, 
															 CZFWRequestProcessingItf {
	/**
	 * The context that holds the objects to delete.
	 */
	protected CZFWContext context;
	
	/**
	 * The objects that we are trying to delete, keyed by handle id.
	 * 
	 * Kept so that the models of the objects whose delete succeeded can be updated
	 * when the response arrives.
	 */
	protected Hashtable baseObjectsTable;
	
	/**
	 * The object that will be notified when the delete completes or is cancelled.
	 */
	protected CZFWNotifyListener listener;
	
	/**
	 * Object that helps manage errors from interacting with the user.
	 */
	protected CZFWDialogManager dialogManager;
	
	/**
	 * We need a request manager to help process errors that are received from devices.
	 */
	protected CZFWRequestManager requestManager;
	
	/**
	 * Creates the dialog without a status panel to display deletion progress
	 * 
	 * @param parent the parent frame
	 * @param modal if the dialog is modal or not
	 * @param context the context that hold the contents of the save dialog
	 * @param listener the listener if lauched the dialog
	 */
	public CZDeleteDialog(JFrame parent, boolean modal, CZFWContext context, CZFWNotifyListener listener) {
		super(parent, getString("DialogTitle"), modal, null);
		
		//
		// Initialize this guy and then we are ready to receive stuff.
		//
		init(context, listener, parent, null);
	}
	
	/**
	 * Creates the dialog without a status panel but with a specified message in the dialog's body
	 * 
	 * @param parent the parent frame
	 * @param modal if the dialog is modal or not
	 * @param context the context that hold the contents of the save dialog
	 * @param listener the listener if lauched the dialog
	 * @param message the message to display
	 */
	public CZDeleteDialog(JFrame parent, boolean modal, CZFWContext context, CZFWNotifyListener listener, String message) {
		super(parent, getString("DialogTitle"), modal, null);
		
		//
		// Initialize this guy and then we are ready to receive stuff.
		//
		init(context, listener, parent, message);
	}
	
	/**
	 * Initializes the CZDeleteDialog as a child of the argument JDialog
	 * 
	 * @param parent the parent dialog
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to notify when the delete is complete
	 */
	public CZDeleteDialog(JDialog parent, boolean modal, CZFWContext context, CZFWNotifyListener listener) {
		super(parent, getString("DialogTitle"), modal, null);
		
		//
		// Initialize this guy and then we are ready to receive stuff.
		//
		init(context, listener, parent, null);
	}
	
	/**
	 * Initializes the CZDeleteDialog as a child of the argument JDialog
	 * 
	 * @param parent the parent dialog
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to notify when the delete is complete
	 * @param message the message to display
	 */
	public CZDeleteDialog(JDialog parent, boolean modal, CZFWContext context, CZFWNotifyListener listener, String message) {
		super(parent, getString("DialogTitle"), modal, null);
		
		//
		// Initialize this guy and then we are ready to receive stuff.
		//
		init(context, listener, parent, message);
	}
	
	/**
	 * Initializes the CZDeleteDialog as a child of the argument CZAViewport
	 * 
	 * @param parent the parent viewport
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to notify when the delete is complete
	 */
	public CZDeleteDialog(CZAViewport parent, boolean modal, CZFWContext context, CZFWNotifyListener listener) {
		super(CZFWParentFrame.getFrame(), getString("DialogTitle"), modal, null);
		
		//
		// Initialize this guy and then we are ready to receive stuff.
		//
		init(context, listener, parent, null);
	}
	
	/**
	 * Initializes the CZDeleteDialog as a child of the argument CZAViewport with a specific delete status message
	 * 
	 * @param parent the parent viewport
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to notify when the delete is complete
	 * @param message the status message
	 */
	public CZDeleteDialog(CZAViewport parent, boolean modal, CZFWContext context, CZFWNotifyListener listener, String message) {
		// Unlike the other viewport constructor, this one is parented to a new, unshown JDialog
		// rather than the application frame.
		super(new JDialog(), getString("DialogTitle"), modal, null);
		
		//
		// Initialize this guy and then we are ready to receive stuff.
		//
		init(context, listener, parent, message);
	}
	
	/**
	 * Constructor for the CZDeleteDialog
	 * 
	 * @param parent the parent viewport
	 * @param modal if the dialog is modal or not
	 * @param context the context holding the contents of the dialog
	 * @param listener the listener to receive the update message on success
	 * @param listener2 the listener to receive the update message on success
	 * @param message the message to display
	 */
	public CZDeleteDialog(CZAViewport parent, boolean modal, CZFWContext context, CZFWNotifyListener listener, CZFWNotifyListener listener2, String message) 
	{
		// listener2 is set only after init has run, so nothing during construction can notify it.
		this(parent, modal, context, listener, message);
		this.listener2 = listener2;
	}

	/**
	 * The CZSServiceResponseListener interface method, used to receive the response from the service for 
	 * the delete request.
	 * 
	 * @param resp the response from the service for the delete request.
	 */
	public void update(CZSServiceResponse resp) {
		// The first selection decides whether notification is enabled and which list manager is
		// updated, for all deleted objects.
		CZFWBaseObject obj =  context.getSelection(0);
		
		//-- Get a list of all the items that were processed successfully.
		Vector deletedData = CZFWServiceResponseValidator.getSucceededData(this, resp, baseObjectsTable);

		//-- Tell the application that the operation has started
		if(deletedData.size() > 0){
		
			//-- There is a context, table view, in the main dialog that has to know when data in its
			//-- list has changed. We inform the context of the delete starting here and once it gets
			//-- the success notification it will reload its table.
			if(context.getActionHandler() != null){
				context.getActionHandler().handleAction("Delete-Started");
			}

			//-- If the associated data model does not have
			//-- the notification service enabled then we need to go
			//-- tell it to update itself.
			if(!obj.isNotificationServiceEnabled()  && obj.getListRequestMgr() != null){
			
				//-- Only the objects whose delete succeeded are removed from the model.
				Vector vec = new Vector();
				// Each succeeded item is matched back to its original object by handle id, using
				// the table filled in okWasChosen; the model needs the same objects it holds, not
				// the returned data.
				for(int i=0; i< deletedData.size();i++){
					BaseData cachedObject = (BaseData)deletedData.get(i);
					String cachedHandle = cachedObject.getHandle().getId().getCurrentValueAsString();
					vec.add(baseObjectsTable.get(cachedHandle));
				}
				// 3 is the delete event id
				CZFWModelChangeEvent event = new CZFWModelChangeEvent(CZFWModelChangeEvent.DIALOG_DELETE_REQUEST, vec);
				((CZFWListRequestDataModel)obj.getListRequestMgr()).updateModel(event);
			}
		}

		//-- Notify any interested components that the objects are no longer valid
		if(listener != null)
			listener.notify(deletedData);
		
		//-- Notify another listener if one was registered
		if(listener2 != null)
			listener2.notify(deletedData);
		
		//-- Tell the request manager that we have completed processing the responses from the system
		requestManager.receivedResponse(this);
		
		//-- Close the dialog
		closeDialog();
	}
	
	/**
	 * Fetches the button set to render at the bottom of the panel.
	 * Currently this is a Ok, and cancel button set.
	 * 
	 * @return the standard button set
	 */
	protected CZFWStandardButtonSet getButtonSet(){
		CZFWOkCancelButtonSet set = new CZFWOkCancelButtonSet(this);
		// The delete dialog has no help button, only OK and Cancel.
		set.removeHelpButton();
		return set;
	}
	
	/**
	 * Creates the text area that contains the contextual information about what the user is about to delete.
	 * 
	 * @return the newly instantiated panel that contains the informational message.
	 */
	protected JPanel createContextPanel(){
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(10,10,10,10);
		
		textArea = new JTextArea();
		textArea.setEditable(false);
		// Colors and font are copied from the panel and a label so the read-only text area looks
		// like a plain label.
		textArea.setBackground(panel.getBackground());
		textArea.setForeground(panel.getForeground());
		
		JLabel label = new JLabel();
		textArea.setFont(label.getFont());
		panel.add(textArea,c);
		
		return panel;
	}
	
	/**
	 * Sets the internal text area containing the message to display to the argument message string
	 * 
	 * @param message The text to display in the panel
	 */
	protected void setMessageText(String message){
		// Selecting all and replacing the selection swaps the whole message in one step.
		textArea.selectAll();
		textArea.replaceSelection(message);
	}
	
	/**
	 * Button listener interface used to initiate or cancel the delete.
	 * 
	 * @param e contains information describing the event.
	 */
	public void actionPerformed(ActionEvent e) {
		String str = e.getActionCommand();
		if (str.compareTo("CZFWStdBtn-Ok") == 0){
			okWasChosen();
		} else if(str.compareTo("CZFWStdBtn-Cancel") == 0){
			cancelWasChosen();
		}
	}
	
	/**
	 * Deletes all the currently selected objects from the context that was passed into the
	 * argument object.
	 * 
	 */
	public void okWasChosen() {
		Vector vec = new Vector(); 
		// Read before the loop so obj is not null when the context holds no items, though the
		// request is then built from an empty vector.
		CZFWBaseObject obj = context.getSelection(0);
		baseObjectsTable = new Hashtable();
		// After this loop obj is the last selection, and its service type alone chooses the
		// service for the whole batch.
		for(int i=0; i<context.getItemCount(); i++)
		{		
			obj =  context.getSelection(i);
			vec.add(obj.getData());
			// Keyed by the handle id string so update can find the original object for each
			// returned item.
			baseObjectsTable.put(obj.getHandle().getId().getCurrentValueAsString(), obj);
		}
		CZSServiceRequest serviceReq = null;

		if(!CZAAppController.SIMULATING)
		{
			//-- If this object is of serviceType "Admin", we need to use the Admin Service
			//-- to delete the object.
			if(obj.getServiceType().equals("Admin"))
			{
				serviceReq = new CZSServiceRequest(vec, CZSAdminService.instance().getServiceRequestName());		
				// With exit on failure off, one failed delete does not stop the others, and
				// partial success is reported in update.
				serviceReq.setExitOnFailure(false);
				CZSAdminService.instance().makeRequest(serviceReq, this, ZMSRequestTypes.DELETE);
				// Registered after the request is made so the request manager waits for the
				// matching receivedResponse.
				requestManager.sentRequest(this);
			}
			else
			{
				serviceReq = new CZSServiceRequest(vec);
				serviceReq.setExitOnFailure(false);
				CZSConfigService.instance().makeRequest(serviceReq, this, ZMSRequestTypes.DELETE);
				requestManager.sentRequest(this);
			}
		}
		else
		{
			//-- Model is about to change here (3 is the delete event id)
			CZFWModelChangeEvent event = new CZFWModelChangeEvent(CZFWModelChangeEvent.DIALOG_DELETE_REQUEST, vec);
			((CZFWListRequestDataModel)obj.getListRequestMgr()).updateModel(event);
			listener.notify(new Boolean(true));
			closeDialog();
		}
	}
	
	/**
	 * Cancel the dialog.
	 * 
	 */
	protected void cancelWasChosen(){
		// Cancel notifies with an empty vector, the same shape as a delete where nothing
		// succeeded.
		listener.notify(new Vector());
		closeDialog();
	}
	
	/**
	 * Interface method from the <code>CZFWRequestProcessingItf</code> interface, used to notify this object that
	 * no more requests or responses will be received, so the object can free any resources that it used 
	 * during the processing of the service requests & responses.
	 */
	public void requestProcessingComplete()
	{
		CZFWLog.level3Trace("Request Processing is complete.");
	}
	
	/**
	 * Initializes the state of this dialog.
	 * 
	 * @param context the context that holds the contents to be deleted
	 * @param listener the listener to notify when the delete is complete
	 * @param parent the parent window of the dialog
	 * @param message the message to display, or null for the default message
	 */
	protected void init(CZFWContext context, CZFWNotifyListener listener, Component parent, String message){
		this.context = context;
		this.listener = listener;
		// A null message picks the single or multiple default text from the item count; any count
		// of one or less uses the single message.
		if(message == null){
			if(context.getItemCount() > 1){
				textArea.setText(defaultMultipleObjectMessage);
			} else {
				textArea.setText(defaultSingleObjectMessage);
			}
		} else {
			textArea.setText(message);
		}
	
		// Packed after the text is set so the dialog is sized to the message before it is
		// centered.
		pack();
		dialogManager = new CZFWDialogManager(this);
		requestManager = new CZFWRequestManager(dialogManager);
		
		//-- Set position to center on parent
		setLocationRelativeTo( parent );
	}
	
	/**
	 * Fetches the string associated with the argument key.
	 * 
	 * @param key the string used to identify the string resource.
	 * 
	 * @return the string associated with the key.
	 */
	protected static String getString(String key){
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
									  "properties.delete", 
									  key);
	}
	
	/**
	 * Override this method to perform your own custom cleanup.
	 */
	public void dispose(){
		//-- To avoid leaking, null any globals that may be connected to the world outside of this dialog.
		context = null;
		// listener2 is not cleared here.
		listener = null;
		requestManager = null;
		dialogManager = null;
		baseObjectsTable = null;
		super.dispose();
	}
	
	/**
	 * The message to be displayed when only one
	 * object is to be deleted at a time.
	 */
	protected String defaultSingleObjectMessage = getString("SingleObjectDeleteMessage");
	
	/**
	 * The message to be displayed when multiple
	 * objects are to be deleted at the same time.
	 */
	protected String defaultMultipleObjectMessage = getString("MultipleObjectDeleteMessage");
	
	/**
	 * The text area that will contain some information that displays to the user
	 * out of band context for what they are about to do.
	 */
	protected JTextArea textArea;
	
	protected CZFWNotifyListener listener2;
}
