/*
 * Holds the shared toolbar, menu and popup actions for a fault view window, and tracks which of
 * its registered tables holds the active selection. Tables added with addTable report selection
 * changes to valueChanged, which picks the active selection model and table model and then calls
 * the subclass's validateActions. The is...Valid helpers take the faults that getSelectionVector
 * reads from that active pair and decide whether an action applies. setPrimaryModel subscribes the
 * bag to fault model changes, and a clear event empties the event model set through setEventModel.
 */
package com.dorvovan.zms.cz.service.fault.components;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSBaseFaultViewFrame;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSSimpleCloseDialog;
import com.dorvovan.zms.cz.service.fault.dialogs.panels.CZFSHashTableDisplayPanel;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeEvent;
import com.dorvovan.zms.cz.service.fault.events.CZFSFaultModelChangeListener;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.cz.service.fault.model.CZFSTrap;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public abstract class CZFSBaseActionBag implements CZFSFaultModelChangeListener, ListSelectionListener {

	/**
	 * Called after every selection change, so subclasses can enable or disable their actions from
	 * the current selection.
	 */
	public abstract void validateActions();
	public abstract void formatPopupMenuLayout(JPopupMenu p);
	public abstract void formatMenuBar(JMenuBar menuBar);
	public abstract void formatToolBarLayout(JToolBar toolBar);
	
	public CZFSBaseActionBag(CZFSBaseFaultViewFrame window,
	                         String helpID) {
		this.window = window;
		this.helpID = helpID;
		// Runs in the constructor, so subclasses that override it get their actions built before
		// any table is registered.
		createActions();
	}
	
	public void createActions() {
		exitAction = new ExitAction(this);
		trapDetailsAction = new ViewTrapDetailsAction(this);
		trapDetailsAction.setEnabled(false);
		helpAction = new HelpAction(this);
	}
	
	/**
	 * The order in which tables are added matters: isDrillInValid only accepts a selection in the
	 * first table added.
	 */
	public void addTable(CZFWTable table) {
		table.getSelectionModel().addListSelectionListener(this);
		tables.addElement(table);		
	}
	
	/**
	 * Makes the button icon-only by moving its label into the tooltip. The border is shown while
	 * the pointer is over it or while it is selected, and hidden otherwise.
	 */
	protected void initButton(AbstractButton button) {
		button.setToolTipText(button.getText());
		button.setText("");
		if (!button.isSelected())
			button.setBorderPainted(false);
		button.setMargin(new Insets(0,0,0,0));
		button.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	AbstractButton abutton = (AbstractButton)e.getSource();
            	if (!abutton.isSelected())
            		abutton.setBorderPainted(false);
            	else
            		abutton.setBorderPainted(true);
            }
		});
		button.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				AbstractButton abutton = (AbstractButton)e.getSource();
				abutton.setBorderPainted(true);
			}
			public void mouseExited(MouseEvent e) {
				AbstractButton abutton = (AbstractButton)e.getSource();
				if (!abutton.isSelected())
					abutton.setBorderPainted(false);
			}
		});
	}
	
	/**
	 * Valid only if every selected fault is unacknowledged and ackable. An empty selection gives
	 * false.
	 */
	protected boolean isAckValid(Vector selectedVector) {
		for (int i=0; i<selectedVector.size(); i++) {
			CZFSFault fault = (CZFSFault)selectedVector.elementAt(i);
			if (fault.isAcknowledged() || !fault.isAckable())
				return false;
		}
		return !selectedVector.isEmpty();
	}
	
	/**
	 * Valid only if every selected fault is already acknowledged and clearable. An empty selection
	 * gives false.
	 */
	protected boolean isClearValid(Vector selectedVector) {
		for (int i=0; i<selectedVector.size(); i++) {
			CZFSFault fault = (CZFSFault)selectedVector.elementAt(i);
			if (!fault.isAcknowledged() || !fault.isClearable())
				return false;
		}
		return !selectedVector.isEmpty();
	}
	
	protected boolean isNavigateValid(Vector selectedVector) {
		return (selectedVector!=null && !selectedVector.isEmpty());		
	}
	
	protected boolean isAssignValid(Vector selectedVector) {
		for (int i=0; i<selectedVector.size(); i++)
			if (!((CZFSFault)selectedVector.elementAt(i)).isAssignable())
				return false;
		return !selectedVector.isEmpty();		
	}
	
	/**
	 * Needs exactly one selected fault, and the active table must be the first one added. Before
	 * any selection has made a table active, activeTableModel is still null.
	 */
	protected boolean isDrillInValid(Vector selectedVector) {
		if (!selectedVector.isEmpty() && activeTableModel.equals(((CZFWTable)tables.elementAt(0)).getModel()) && selectedVector.size() == 1)
			return true;
		else
			return false;
	}
	
	/**
	 * Needs exactly one selected fault whose type is "trap", compared without case.
	 */
	protected boolean isViewTrapDetailsValid(Vector selectedVector) {
		if (selectedVector.size() == 1 && ((CZFSFault)selectedVector.elementAt(0)).getType().equalsIgnoreCase("trap"))
			return true;
		else
			return false;
	}
	
	/**
	 * Scans from the lowest to the highest selected index and keeps only the rows that are
	 * selected, so gaps are skipped. For example, with rows 2 and 5 selected it checks rows 2 to 5
	 * and returns the faults for rows 2 and 5. With nothing selected both indexes are -1, so the
	 * vector stays empty.
	 */
	protected Vector getSelectionVector() {
		Vector returnVector = new Vector();
		if (activeListSelectionModel != null) {
			int start = activeListSelectionModel.getMinSelectionIndex();
            int stop = activeListSelectionModel.getMaxSelectionIndex();
            if (stop>=0 && start>=0) {
            	for (int i=start; i<=stop; i++) {
                	if (activeListSelectionModel.isSelectedIndex(i)) {
                		returnVector.addElement(activeTableModel.getRowFault(i));
                    }
                }
            }
		}
		return returnVector;
	}
	
	static class ExitAction extends AbstractAction {
		private final CZFSBaseActionBag bag;
		
		public ExitAction(CZFSBaseActionBag bag) {
			super(CZFSBaseActionBag.getString("exit"));
			this.bag = bag;
		}
		/**
		 * Hides and then disposes the window the bag was built for.
		 */
		public void actionPerformed(ActionEvent e) {
			bag.window.setVisible(false);
			bag.window.dispose();
		}		
	}
	
	static class ViewTrapDetailsAction extends AbstractAction {		
		private final CZFSBaseActionBag bag;
		
		public ViewTrapDetailsAction(CZFSBaseActionBag bag) {
			super(CZFSBaseActionBag.getString("viewTrap"),CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "detail_16.gif"));			
			this.bag = bag;
		} 
		public void actionPerformed(ActionEvent e) {
			// The cast assumes the first selected fault is a trap, which is the case
			// isViewTrapDetailsValid checks for.
			CZFSTrap trap = (CZFSTrap)bag.getSelectionVector().elementAt(0);			
			
			FaultService bean = (FaultService)CZSFaultService.instance().getServiceStub();
			// Sends a GET request for this trap's data with the current user's session, then reads
			// the enumerated variable bindings from the first response element.
			CommonRequest request = new CommonRequest(ZMSRequestTypes.GET,CZUser.instance.getSessionData());
			CommonRequestElement requestElement = new CommonRequestElement(trap.getData());
			request.addCommonRequestElement(requestElement);
			try {
				BaseResponse response = bean.getEnumeratedVarBinds(request);	
				CommonResponseElement element = (CommonResponseElement)response.getResponseElement(0);
				Hashtable table = ((FSTrapVarBindsData)element.getData()).makeDataAttrList();								
				CZFSHashTableDisplayPanel panel = new CZFSHashTableDisplayPanel(table,CZFSBaseActionBag.getString("Name"),CZFSBaseActionBag.getString("Value"));
				// The modal dialog gets a newly created parent frame and not the fault view
				// window.
				JFrame dummyFrame = new CZFWParentFrame();
				CZFSSimpleCloseDialog trapDisplayPanel = new CZFSSimpleCloseDialog(dummyFrame, CZFSBaseActionBag.getString("VarBinds"),true,VAR_BIND_HELP_ID,panel);
				trapDisplayPanel.setVisible(true);
			} catch (Exception exp) {
				exp.printStackTrace();					
			}
		}		
	}
	
	static class HelpAction extends AbstractAction {		
		private final CZFSBaseActionBag bag;
		
		public HelpAction(CZFSBaseActionBag bag) {
			super(CZFSBaseActionBag.getString("helpTopics"),CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "help16.gif"));
			this.bag = bag;
		}
		public void actionPerformed(ActionEvent e) {
			// Does nothing when no help manager instance exists.
			if (CZFWHelpManager.instance != null) {
				CZFWHelpManager.instance.setHelpID(bag.helpID);
				CZFWHelpManager.instance.displayHelp(true, null);
		    }
		}		
	}
	
	public void faultModelAdd(CZFSFaultModelChangeEvent e) {
	}
	
	public void faultModelAck(CZFSFaultModelChangeEvent e) {
	}

    public void faultModelAssign(CZFSFaultModelChangeEvent e) {
    }
	
	/**
	 * Requires setEventModel to have been called first, because eventModel is used without a null
	 * check.
	 */
	public void faultModelClear(CZFSFaultModelChangeEvent e) {
		eventModel.removeAll();
    }
	
	public void valueChanged(ListSelectionEvent event) {
		ListSelectionModel model = (ListSelectionModel)event.getSource();
		// Selections are exclusive across tables. A new table's selection clears the previous one
		// before the active pair changes. Because the active pair has not changed yet, the event
		// fired by that clear matches the old model and only revalidates.
		if (!model.equals(activeListSelectionModel)) {
			if (activeListSelectionModel != null)
				activeListSelectionModel.clearSelection();
			for (int i=0; i<tables.size(); i++) {
				CZFWTable table = (CZFWTable)tables.elementAt(i);				
				// The active pair is only updated when the event comes from a registered table's
				// selection model.
				if (table.getSelectionModel().equals(model)) {
					activeListSelectionModel = model;
					activeTableModel = (CZFSAlarmTableModel)table.getModel();
				}
			}
		}
		validateActions();
	}
	
	/**
	 * Looks up keys in the fault service's alarm receipt dialog resource bundle.
	 */
	protected static String getString(String key) {
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.fault.","properties.alarmreceiptdialog",key);
    }

    public void setEventModel(CZFSFaultModel model) {
    	eventModel = model;
    }
    
    public void setPrimaryModel(CZFSFaultModel model) {
    	primaryModel = model;
		// The bag listens only to the primary model, not to the event model.
		model.addFaultModelChangeListener(this);
    }
    
    protected AbstractAction getExitAction() {
		return exitAction;
	}
    
	protected AbstractAction getTrapDetailsAction() {
		return trapDetailsAction;
	}
	
    protected AbstractAction getHelpAction() {
		return helpAction;
	}
    
    public void formatModifyPopup(JPopupMenu popup) { }
    
    /**
     * The trap popup holds a single item, the trap details action.
     */
    public void formatTrapPopupMenuLayout(JPopupMenu popup) { 
    	popup.add(getTrapDetailsAction());
    }
    
    public void dispose() { }
    
    public void drillIn() { }
   
    private Vector tables = new Vector();
    /**
     * The table model behind the active selection. Rows are read from it by index in
     * getSelectionVector.
     */
    protected CZFSAlarmTableModel activeTableModel;
    protected CZFSFaultModel eventModel;
    protected CZFSFaultModel primaryModel;
    protected CZFSBaseFaultViewFrame window;
    private String helpID;
    protected ListSelectionModel activeListSelectionModel;
    
    private AbstractAction exitAction;
    private AbstractAction trapDetailsAction;
    private AbstractAction helpAction;
    
    private static final String VAR_BIND_HELP_ID = "FaultViewVarbind";
}
