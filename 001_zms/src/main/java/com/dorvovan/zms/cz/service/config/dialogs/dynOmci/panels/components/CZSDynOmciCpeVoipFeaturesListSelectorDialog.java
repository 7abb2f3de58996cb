package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipFeaturesData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeModel;

/**
 *
 * The class <code>CZSDynOmciCpeVoipFeaturesListSelectorDialog</code> select/deselect CPE VOIP Features
 * 
 */
public class CZSDynOmciCpeVoipFeaturesListSelectorDialog
												extends CZFWSimpleDlg 
												implements ActionListener {

	/**
	 * Used both as the dialog title and as the label of the tree root.
	 */
	private final static String title = "CPE VOIP Features";


	private CZFWComponentContainer container;
	private JScrollPane scrollPane;
	private CZSListDelegate listDelegate;

	/**
	 * Constructor.
	 *
	 * @param parent Dialog parent
	 * @param container Component container
	 * @param device Device data source that will be used to retrieve choices
	 * @param field List field that receives the selections
	 */
	public CZSDynOmciCpeVoipFeaturesListSelectorDialog(JDialog parent,
												CZFWComponentContainer container, 
												CZFWBaseDevice device,
												CZSDynOmciCpeVoipFeaturesListField field) 
	{
		// A null fourth argument is passed through unchanged to CZFWSimpleDlg.
		super(parent, title, true, null);

		this.container = container;
		this.device = device;
		this.selectFiled = field;
		
		// The delegate must exist before list() is called; the dialog is packed and shown only
		// when the list result comes back in listReceived.
		initDelegates();
		listDelegate.list();

		// set the initial dialog size
		this.setSize (140, 50);
	}

	/** 
	 * Handle OK/CANCEL button selection.
	 * 
	 * @param e ActionEvent button selection
	 */
	public void actionPerformed(ActionEvent e) {

		String command = e.getActionCommand();
		// The command strings must match those set by the standard OK/Cancel button set; any other
		// command is ignored.
		if (command.compareTo("CZFWStdBtn-Ok") == 0) {
			okWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-Cancel") == 0) {
			cancelWasChosen();
		}
		
	}

	/**
	 * Attach listener to the button set of the simple dialog.
	 * 
	 * @return CZFWOkCancelButtonSet Return the OK/Cancel button set for this dialog
	 */
	protected CZFWStandardButtonSet getButtonSet() {

		CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
		// Only OK and Cancel are offered.
		buttonSet.removeHelpButton();
		return buttonSet;
	}

	/**
	 * Creates the context panel for this dialog.
	 * 
	 * @return JPanel Return a panel to be used as the context panel for this dialog
	 */
	protected JPanel createContextPanel() {
		
		JPanel contextPanel = new JPanel();
		contextPanel.setLayout(new BorderLayout());
		
		Box contextPanelBox = Box.createHorizontalBox();
		contextPanel.add(contextPanelBox, BorderLayout.CENTER);
		
		JPanel treePanel = new JPanel();
		treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
		
		//start the tree panel down a few pixels
		treePanel.add(Box.createVerticalStrut(4));
	
		// add another spacing strut
		treePanel.add(Box.createVerticalStrut(4));
	
		// The tree is attached to this scroll pane's viewport later, in createSelectionTree.
		scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		treePanel.add(scrollPane);
		
		contextPanelBox.add(treePanel);
		
		return contextPanel;	
	}

	/**
	 * 
	 * Send a list message with the desired parent
	 * and object type
	 * @param parent Parent object
	 * @param objType String of object type
	 */	
	private void list(BaseHandle parent, String objType) {
	
		// indicate that panel request as been sent
		container.sentPanelRequest();

		// have the list delegate perform the list
		listDelegate.setParent(parent);
		listDelegate.setObjectType(objType);
		listDelegate.list();
		
	}

	/**
	 * Updates this panel with the list of buffer data items received.
	 * 
	 * @param list Data to display in list
	 */
	protected void listReceived(List list) {

		// A null list means the tree is never built and the dialog is never shown.
		if (list != null) {
			createSelectionTree(list);
		}

	}
		
	/**
	 * Create a tree out of the CPE voip features list.
	 * 
	 * @param list List of voipFeaturesData objects
	 */
	private void createSelectionTree(List list) {
	    
		CZFWCheckBoxNode root = new CZFWCheckBoxNode(title);
		CZFWHierarchy hierarchy = new CZFWHierarchy();
		
		// first child of root
		hierarchy.addChild(CZFWHierarchy.root, root);
		
		CSDynOmciCpeVoipFeaturesData voipFeaturesData = null;
		CZFWCheckBoxNode choice = null;
	
		// The map is rebuilt on every list result and is keyed by the feature index string, so a
		// later duplicate index replaces the earlier node in the map while both stay in the tree.
		voipFeaturesList = new HashMap();
		String label = "";
		for (int i=0; i<list.size(); i++) {
		    
		    voipFeaturesData = (CSDynOmciCpeVoipFeaturesData) list.get(i);
		    label = voipFeaturesData.getFeaturesIndex().getCurrentValueAsString();
		    choice = new CZFWCheckBoxNode(label, voipFeaturesData);
		    
		    // add each feature to the tree
		    choice.setSelected(false);
	
		    hierarchy.addChild(root, choice);	
		    
		    // Saving the list
		    voipFeaturesList.put(voipFeaturesData.getFeaturesIndex().getCurrentValueAsString(), choice);
		}
		
		// Update the tree with current values that has been set
		String curValue = selectFiled.getText();
		// Existing selections are checked before the tree is built, so the tree starts with them
		// ticked.
		if (curValue != null && !curValue.equals(CZFWCommonConstants.CLEAR_TEXT)){
		    updateSelectionTree(curValue);
		}
		
		// add the tree
		CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
	
		// add the tree to the scroll pane
		scrollPane.getViewport().add(tree.getJTree());
		
		// reload the tree once added
		((DefaultTreeModel)tree.getJTree().getModel()).reload();
	
		// ensure the dialog is sized appropriately
		pack();
		
		// show the dialog
		setVisible(true);
		
	}
	
	
	/**
	 * Update the tree with current values.
	 * 
	 * @param curValue Current set value for this component
	 */
	private void updateSelectionTree(String curValue) {
	    
		CZFWCheckBoxNode choice = null;		

		// The current value is a whitespace-separated list of indexes, for example "2 5"; tokens
		// that match no listed feature are skipped.
		StringTokenizer strTok = new StringTokenizer(curValue);
		
		while (strTok.hasMoreElements()){
		    
		    choice = (CZFWCheckBoxNode) voipFeaturesList.get(strTok.nextElement());
		    
		    if (choice != null){
		        choice.setSelected(true);
		    }
		}
	}
		
	/**
	 * Construct a selections string
	 * 
	 */		
	private void processSelections() {
	    
		// Starts with a space that the trim below removes.
		StringBuffer selectValue = new StringBuffer(" ");
		CZFWCheckBoxNode choice = null;
		// HashMap order is unspecified, so the selected indexes are not guaranteed to come out in
		// list order.
		Iterator choices = voipFeaturesList.values().iterator();
		
		while (choices.hasNext()){
		    
		    choice = (CZFWCheckBoxNode) choices.next();
		    
		    if (choice.isSelected()){
		        selectValue.append(((CSDynOmciCpeVoipFeaturesData)choice.getData()).
		                getFeaturesIndex().getCurrentValueAsString());
		        selectValue.append(" ");
		    }		    
		}
		
		// With nothing ticked the field is set to "0"; otherwise, for example, indexes 2 and 5
		// give "2 5" in map order.
		if (!selectValue.toString().trim().equalsIgnoreCase("")){
		    selectFiled.setText(selectValue.toString().trim());
		}else{
		    selectFiled.setText("0");
		}
	}

	/**
	 * Initialize this panels delegate
	 *
	 */
	private void initDelegates() {
		// add the list delegate to this
		listDelegate = new CZSListDelegate(device.getData().getHandle(), "DynOmciCpeVoipFeatures");
		// This is called from the constructor, so it uses whatever the dialog's parent is at that
		// point.
		listDelegate.setComponent(this.getParent());
		listDelegate.setNotifyOnError(true);
		
		// specify the object type
		listDelegate.setObjectType("DynOmciCpeVoipFeatures");
		
		// add a notify listener
		listDelegate.addNotificationListener (new CZFWNotifyListener()
		{
			public void notify (Object list)
			{
				listReceived ((List)list);
			}
		});
		
	}

	/**
	 * If OK was chosen from dialog, close the dialog.
	 */
	private void okWasChosen() {
		processSelections();
		setVisible (false);
	}

	/**
	 * If CANCEL was chosen from dialog, close the dialog.
	 */
	private void cancelWasChosen() {
		// Cancel leaves the field text unchanged.
		setVisible (false);
	}
	
	//////////////////////////////////////////////////////
	// Attribute Section
	//////////////////////////////////////////////////////
	private CZFWBaseDevice device = null;
	
	/**
	 * The field that receives the result; it is read when the tree is built and written on OK.
	 */
	private CZSDynOmciCpeVoipFeaturesListField selectFiled = null;
	
	/**
	 * <map_entry_key>=&gt;<map_entry_value><br><br>
	 * key = String CPE voip feature label <br>
	 * value = CZFWCheckBoxNode obj <br>
	 */
	private HashMap voipFeaturesList = null;	

}
