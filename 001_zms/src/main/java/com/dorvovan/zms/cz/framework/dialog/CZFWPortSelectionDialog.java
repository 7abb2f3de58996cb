package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.panel.CZFPBaseSelectViewPanel;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.template.CZSPortListIfc;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.MouseInputAdapter;

/**
 * This is the panel that allows selection of ports.
 */
public class CZFWPortSelectionDialog extends CZFWSimpleDlg implements ActionListener {

	/**
	 * Cap on the list height: the list grows to at most this many rows, and longer lists scroll.
	 */
	private static int MAX_VISIBLE_ROWS = 50;

	private JList list;

	private CZSPortListIfc notifyListener;

	private StringBuffer title;

	private JLabel label;

	private Box contextPanelBox;

	private CZFPBaseSelectViewPanel detailsPanel;

	private Vector portDataList; 

        /**
	 * Creates a new port selection dialog box.
	 *
	 *@param parent 	 a JFrame that serves as the parent of the dialog
	 *@param title		 the port selection dialog title
	 *@param modal		 a boolean to set the modal state of the dialog
         *@param elements	 a vector of the elements that will populate the list
	 *@param notifyListener the object to notify when a selection is made
         *@param helpID		the id of the help window if desired
	 */
	public CZFWPortSelectionDialog(JFrame parent, String title, boolean modal, Vector elements, CZSPortListIfc notifyListener, String helpID){
            // Shows the dialog at once, with no detail panel.
            this(parent, title, modal, true, elements, notifyListener, null, helpID);
		}

    public CZFWPortSelectionDialog(JFrame parent, String title, boolean modal, boolean visible, Vector elements, CZSPortListIfc notifyListener){
            this(parent, title, modal, visible, elements, notifyListener, null, SELECTOBJECT);
    }

	public CZFWPortSelectionDialog(JFrame parent, String title, boolean modal, Vector elements, CZSPortListIfc notifyListener, CZFPBaseSelectViewPanel detailPanel){
		this(parent, title, modal, true, elements, notifyListener, detailPanel, SELECTOBJECT);
	}
	
        /**
	 * Creates a new port selection dialog box.
	 *
	 *@param parent 	 a JFrame that serves as the parent of the dialog
	 *@param title		 the port selection dialog title
	 *@param modal		 a boolean to set the modal state of the dialog
         *@param elements	 a vector of the elements that will populate the list
	 *@param notifyListener the object to notify when a selection is made
         *@param detailPanel a view panel to show info on clicked ports (null disables detail panel)
	 *@param helpID		the id of the help window if desired
	 */
	public CZFWPortSelectionDialog(JFrame parent, String title, boolean modal, boolean visible, Vector elements, CZSPortListIfc notifyListener, CZFPBaseSelectViewPanel detailPanel, String helpID){
            // The dialog's own title is always the localized "Selection" text, so the title
            // argument only feeds the label and the stored title. The superclass builds the
            // context panel here, before initialize runs, so list and label already exist when
            // initialize uses them.
            super(parent,(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Selection")), modal, helpID);
		initialize(title, visible, elements, notifyListener, detailPanel);
		}

        /**
	 * Creates a new port selection dialog box.
	 *
	 *@param parent 	 a JDialog that serves as the parent of the dialog
	 *@param title		 the port selection dialog title
	 *@param modal		 a boolean to set the modal state of the dialog
         *@param elements	 a vector of the elements that will populate the list
	 *@param notifyListener the object to notify when a selection is made
	 */
	public CZFWPortSelectionDialog(JDialog parent, String title, boolean modal, Vector elements, CZSPortListIfc notifyListener){
             this(parent, title, modal, true, elements, notifyListener, null, SELECTOBJECT);
		}
        
        public CZFWPortSelectionDialog(JDialog parent, String title, boolean modal, boolean visible, Vector elements, CZSPortListIfc notifyListener){
            this(parent, title, modal, visible, elements, notifyListener, null, SELECTOBJECT);
        }

	public CZFWPortSelectionDialog(JDialog parent, String title, boolean modal, Vector elements, CZSPortListIfc notifyListener, CZFPBaseSelectViewPanel detailPanel){
		this(parent, title, modal, true, elements, notifyListener, detailPanel, SELECTOBJECT);
	}
	
        /**
	 * Creates a new port selection dialog box.
	 *
	 *@param parent 	 a JDialog that serves as the parent of the dialog
	 *@param title		 the port selection dialog title
	 *@param modal		 a boolean to set the modal state of the dialog
         *@param elements	 a vector of the elements that will populate the list
	 *@param notifyListener the object to notify when a selection is made
         *@param detailPanel a view panel to show info on clicked ports (null disables detail panel)
         *@param helpID		the id of the help window if desired
	 */
	public CZFWPortSelectionDialog(JDialog parent, String title, boolean modal, boolean visible, Vector elements, CZSPortListIfc notifyListener, CZFPBaseSelectViewPanel detailPanel, String helpID){
            super(parent, (CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Selection")), modal, helpID);
		initialize(title, visible, elements, notifyListener, detailPanel);
		}

	/**
	 * Initializes the panel layout.
	 * @param title
	 * @param visible
	 * @param elements
	 * @param notifyListener
	 * @param detailPanel
	 */
	private void initialize(String title, boolean visible, Vector elements, CZSPortListIfc notifyListener, CZFPBaseSelectViewPanel detailPanel) {
		// A null title makes this StringBuffer constructor throw.
		this.title = new StringBuffer(title);

		String labelText = (new StringBuffer())
                        .append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework","Select"))
				.append(" ").append(title).append(" : ").toString();
		label.setText(labelText);

		portDataList = elements;
		Vector listVec = new Vector();
		// Each element must be a CZFWBaseObject, or the cast throws. The list shows only names, so
		// okWasChosen later has to match a name back to its element.
		for (int i=0; i<elements.size(); i++) {
			CZFWBaseObject baseObj = (CZFWBaseObject)elements.elementAt(i);
			listVec.addElement(baseObj.getName());
		}
		list.setListData(listVec);

		// select the first port
		int listSize = listVec.size();
		// On an empty list nothing is selected and OK does nothing. The row count only ever grows:
		// 8 visible rows and 30 ports gives 30 rows, 80 ports gives 50, and 5 ports keeps 8.
		if (listSize > 0) {
			list.setSelectedIndex(0);
			if (listSize > (list.getVisibleRowCount())){
					if (listSize < MAX_VISIBLE_ROWS){
							list.setVisibleRowCount(listSize);
					} else {
							list.setVisibleRowCount(MAX_VISIBLE_ROWS);
					}
			}
		}
		this.notifyListener = notifyListener;

		// The detail panel has to be added before pack, so that pack sizes the dialog to include
		// it.
		if (detailPanel != null) {
			detailsPanel = detailPanel;
			createViewPanel();
        }
        pack();
        // Comes after pack so that a dialog built hidden still has its final size when it is shown
        // later.
        setVisible(visible);
	}   
        
	/**
	 * Set a new list for this dialog
	 * @param newList - should be a vector of CZFWBaseObject objects
	 */
	public void setList(Vector newList) {
		if (list != null) {
			list.removeAll();
		}
		if (detailsPanel != null) {
            detailsPanel.clear();
		}
		if (list != null) {
			portDataList = newList;
			Vector listVec = new Vector();
			for (int i=0; i<newList.size(); i++) {
				CZFWBaseObject baseObj = (CZFWBaseObject)newList.elementAt(i);
				listVec.addElement(baseObj.getName());
			}
			list.setListData(listVec);
		}
	}

	/**
	 * Select a port
	 * @param object
	 */
	public void select(Object object){
	  // The value must equal a shown list entry, which is a name string; the second argument
	  // scrolls the list to it.
	  list.setSelectedValue(object,true);
	}

    public void actionPerformed(ActionEvent e){
		String str = e.getActionCommand();
		if (str.compareTo("CZFWStdBtn-Ok") == 0) {
			okWasChosen();
		} else if (str.compareTo("CZFWStdBtn-Cancel") == 0) {
			cancelWasChosen();
		} 
	}        

	/**
	 * Names are matched in list order, so when names repeat, the first element with that name is
	 * sent. The listener gets a clone of its data, not the held object. The dialog hides only when
	 * something is selected.
	 */
	public void okWasChosen() {
		String portName = (String)list.getSelectedValue();
		if (portName != null) {
			for (int i=0; i<portDataList.size(); i++) {
				CZFWBaseObject baseObj = (CZFWBaseObject)portDataList.elementAt(i);
				if (baseObj.getName().equals(portName)) {
					notifyListener.processPortObject((BaseData)baseObj.getData().clone(), portName);
					break;
				}
			}
			this.setVisible(false);
		}
	}
	
	public void cancelWasChosen(){
		setVisible(false);
	}

        public void setVisible(boolean value){
            // Hiding also unregisters the dialog from the window manager, so every close path, OK
            // included, goes through here.
            super.setVisible(value);
            if (!value)
                getWindowManager().unregisterComponent(this);
        }
      
	public void dispose(){
                if (list != null)
                    list.removeAll();
                list = null;
                notifyListener = null;
                title = null;
                label = null;
                contextPanelBox = null;
                detailsPanel = null;
		super.dispose();
	}

	/**
	 * Left empty on purpose, so closing the window sends nothing to the listener.
	 */
	public void catchWindowClosing(WindowEvent e){
	}
    
    protected CZFWStandardButtonSet getButtonSet() {
        return new CZFWOkCancelButtonSet(this);
    } 
    
	/**
	 * Called from the superclass constructor, before this class's fields are assigned. The fields
	 * therefore carry no initializers, since an initializer would run afterwards and null out the
	 * list and label set up here.
	 */
	protected JPanel createContextPanel() {
		JScrollPane pane = new JScrollPane();
		list = new JList();
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		pane.getViewport().add(list);
		pane.setAlignmentX(JPanel.LEFT_ALIGNMENT);

		label = new JLabel();
		label.setAlignmentX(JPanel.LEFT_ALIGNMENT);

		JPanel contextPanel = new JPanel();
		contextPanel.setLayout(new BorderLayout());

		contextPanelBox = Box.createHorizontalBox();
		contextPanel.add(contextPanelBox, BorderLayout.CENTER);

		JPanel listPanel = new JPanel();
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
		listPanel.add(Box.createVerticalStrut(4));
		listPanel.add(label);
		listPanel.add(Box.createVerticalStrut(4));
		listPanel.add(pane);

		// add a mouse listener so that if a user double clicks a list item
		// that it will be selected.
		list.addMouseListener(new CZFWPortSelectionDialog.MouseHandler(this));

		// add the panel to the context panel box
		contextPanelBox.add(listPanel);

		return contextPanel;
	}

	/**
	 * Selection changes on the list drive the detail panel, which listens to the list directly.
	 */
	private void createViewPanel() {
		JPanel viewPanel = new JPanel();
		viewPanel.setLayout(new BoxLayout(viewPanel, BoxLayout.Y_AXIS));
		detailsPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		viewPanel.add(Box.createVerticalStrut(4));
		viewPanel.add(detailsPanel);

		contextPanelBox.add(Box.createHorizontalStrut(10));
		contextPanelBox.add(viewPanel);

		list.addListSelectionListener(detailsPanel);
    }

	/**
	 * enables a double click on the list item to call the okwaschosen
	 */
	static class MouseHandler extends MouseInputAdapter {
		/**
		 * A reference to the selectport dialog
		 */
        private final CZFWPortSelectionDialog dialog;

		/**
		 * A simple constructor which sets the pointer to the
		 * dialog.
		 */
		MouseHandler(CZFWPortSelectionDialog dialog) {
			this.dialog = dialog;
		}

		/**
		 * InheritDoc
		 */
		public void mouseClicked(MouseEvent evt) {
			// Only an unmodified left double-click counts. With Shift or Ctrl held, getModifiers
			// differs from BUTTON1_MASK, so nothing happens.
			if (evt.getClickCount() == 2 &&
					evt.getModifiers() == MouseEvent.BUTTON1_MASK) {
				// call the okclicked on the parent window
				dialog.okWasChosen();
			}
		}
	}
    private static String SELECTOBJECT="SelectObject";
} // end of CZFWPortSelectionDialog
