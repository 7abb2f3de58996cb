package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;
import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxTree;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWSimpleDlg;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBasePhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPhysicalDataObjectSorter;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels.CZSBondGroupLinkListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels.CZSPortChoice;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeModel;

/**
 * CZSCrossCardBondGroupLinkSelectorDialog is used to create a dialog for selecting 
 * the ports of a device that can participate in a bond group. The ports are
 * shown in a check box tree, grouped by the slot of their card.
 */
public class CZSCrossCardBondGroupLinkSelectorDialog extends CZFWSimpleDlg implements ActionListener{

	/**
	 * Create the bond group link object. This object takes in as
	 * a parameter the dialog from which it is opened.
	 * 
	 * It lists the physicals of the device that fit the type of the
	 * selected bond group.
	 * @param parent
	 * @param container
	 * @param context
	 * @param listPanel
	 */
	public CZSCrossCardBondGroupLinkSelectorDialog(JDialog parent, 
			CZFWComponentContainer container,
			CZFWContext context,
			CZSBondGroupLinkListPanel listPanel){
		
		// The title is a static field, so it can be passed to the superclass constructor before
		// the instance fields are set.
		super(parent, title, true, null);
			
		this.container = container;
		this.listPanel = listPanel;

		// Initialize the delegates 
		this.initDelegates(container.getParentDialog());
		
		// Only the first selection of the context is used, and it is taken to be the bond group.
		bondGroup = (CZFWBasePhysical)context.getSelection(0);
		CZFWBaseObject obj = bondGroup.getParentInstance(
			"Device");
		
		// The physical type to list depends on the bond group type
		// and on the card type:
		//   LinkAgg bond groups   (Ether physicals)
		//   GBond bond groups     (Adsl physicals)
		//   T1/E1 bonded cards    (BondedE1 or BondedT1 physicals)
		//   all others            (BondedDsl physicals)
		if(bondGroup.getType().equals("LinkAgg_Physical")){
			this.list(obj.getHandle(), "Ether_Physical");
		} else if (bondGroup.getType().equals("GBond_Physical")){
			this.list(obj.getHandle(), "Adsl_Physical");
		} else if (obj.getType().equals("MalcT1E1Bonded_Card") || 
			obj.getType().equals("MxT1E1Bonded_Card")){
			
			// The parent found under "Device" is treated as the card here. Its line type decides
			// whether E1 or T1 physicals are listed.
			CSCardData card = (CSCardData)obj.getData();
			if (TypeUtils.isE1Mode(card.getCardLineType().getCurrentValue())){			
				this.list(obj.getHandle(), "BondedE1_Physical");
			} else {
				this.list(obj.getHandle(), "BondedT1_Physical");
			}
		}else {
			list(obj.getHandle(), "BondedDsl_Physical");
		}
	}

	/**
	 * Create the bond group link object, listing all physicals of the device.
	 * @param parent
	 * @param container
	 * @param context
	 * @param listPanel
	 */
	public CZSCrossCardBondGroupLinkSelectorDialog(JFrame parent, 
			CZFWComponentContainer container,
			CZFWContext context,
			CZSBondGroupLinkListPanel listPanel){
		
		super(parent, title, true, null);
			
		this.container = container;
		this.listPanel = listPanel;

		// Initialize the delegates 
		this.initDelegates(container.getParentDialog());
		
		bondGroup = (CZFWBasePhysical)context.getSelection(0);
		CZFWBaseObject obj = bondGroup.getParentInstance(
			"Device");
		// This constructor lists every physical type. Only bonded physicals survive the filter in
		// listReceived.
		this.list(obj.getHandle(), "Physical");
	}


	/*========================================================================*
	 |                          Listener Methods
	 *========================================================================*/

	/**
	 * The event handler for this dialog is used for when a user presses a button.
	 * the events that must be handled are the OK and Cancel buttons
	 */
	public void actionPerformed(ActionEvent e){

		String str = e.getActionCommand();
		// the ok button was clicked
		if (str.compareTo("CZFWStdBtn-Ok") == 0){
			okWasChosen();
			// the cancel button was chosen
		} else if (str.compareTo("CZFWStdBtn-Cancel") == 0){
			cancelWasChosen();
		}
	}

	/*========================================================================*
	 |                          Utility Methods
	 *========================================================================*/
	
	/**
	 * Return the button set used by this dialog
	 */
	protected CZFWStandardButtonSet getButtonSet() {

		CZFWOkCancelButtonSet buttonSet = new CZFWOkCancelButtonSet(this);
		// The help button is removed, so only OK and Cancel reach actionPerformed.
		buttonSet.removeHelpButton();
		return(buttonSet);
	}

	/**
	 * Creates the panel that sits above the buttons and toolbar of this dialog.
	 * In this panel, a scroll pane is placed that later holds the tree of
	 * bond-able physicals.
	 */
	protected JPanel createContextPanel(){

		// build and fill the contextPanel with components
		JPanel contextPanel = new JPanel();
		contextPanel.setLayout(new BorderLayout());
		Box contextPanelBox = Box.createHorizontalBox();
		contextPanel.add(contextPanelBox, BorderLayout.CENTER);

		// create the treePanel
		JPanel treePanel = new JPanel();
		treePanel.setLayout(new BoxLayout(treePanel, BoxLayout.Y_AXIS));
		treePanel.add(Box.createVerticalStrut(4));
		treePanel.add(Box.createVerticalStrut(4));
		scrollPane = new JScrollPane(
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		treePanel.add(scrollPane);
		contextPanelBox.add(treePanel);
		return(contextPanel);
	}

	/*========================================================================*
	 |                   Methods that initiate client-server calls
	 *========================================================================*/

	/**
	 * This method is used to list the physicals of the given type
	 * @param parent
	 * @param objType
	 */
	private void list(BaseHandle parent, String objType){

		// The panel is marked busy here, and listReceived marks the response received.
		container.sentPanelRequest();
		listDelegate.setParent(parent);
		listDelegate.setObjectType(objType);
		listDelegate.list();
	}
	
	/*========================================================================*
	 |               Methods invoked as a result of a CS-response.
	 *========================================================================*/

	/**
	 * Upon receiving a list of physicals, the code in this method
	 * will filter and sort them and create the tree hierarchy
	 * of port choices.
	 */
	protected void listReceived(String objectType, List list){

		// indicate that the response was received
		container.receivedPanelResponse();

		// if no list was received, just return, there's
		// nothing to process.
		if (list == null){
			// With a null list the tree is never built and the dialog is never shown.
			return;
		}

		// Now, filter out those objects that are not bonded physicals
		Iterator it = list.iterator();
		while (it.hasNext()){
			Object phy = it.next();
			if (phy instanceof BondedPhysicalData){
				
				// Filter out ports/signalling that would not be eligible to
				// be in a bond group
				String objType =  
					((CSPhysicalData)phy).getHandle().getTypeAsString();
				// Ethernet ports stay only if they are GigE or 10GigE. Bonded physicals of every
				// other type are kept unchanged.
				if (objType.equals("Ether_Physical") &&
					!(TypeUtils.isGigePort((CSPhysicalData)phy) ||
					TypeUtils.is10GigePort((CSPhysicalData)phy))){
					it.remove();
				}
				continue;
			} else {
				// Anything that is not bonded physical data is removed, so the cast in
				// createPortChoices always holds.
				it.remove();
			}
		}
		
		// Sort the list of physicals
		ports = new CZFWPhysicalDataObjectSorter().sort((Vector)list);
		
		// create the hierarchy that will give us the tree
		// structure we desire
		createPortChoices();

	}

	/**
	 * This method will create a group of port choices. Upon creation of these
	 * nodes, the tree hierarchy nodes and check box nodes for a card hierarchy
	 * is created.
	 */
	private void createPortChoices(){
		
		// create the root node for this tree and prepare a hierarchy
		CZFWCheckBoxNode root = new CZFWCheckBoxNode(PHYSICAL_KEY);
		CZFWHierarchy hierarchy = new CZFWHierarchy();
		hierarchy.addChild(CZFWHierarchy.root, root);
		
		// create a table to hold onto all the port choices
		choices = new Hashtable<Object, CZSPortChoice>();
		CZSPortChoice choice = null;
		
		// Get the interface index and line group from the bond group
		int bondGroupIdx = 
			((CSPhysicalData)bondGroup.getData()).getIfIndex().getCurrentValue();
		// The bond group's ifIndex and line group id are given to every choice, which uses them
		// when building its additions and deletions.
		int bondGroupLgIdx = 
			((CSPhysicalData)bondGroup.getData()).getLineGroupId().getCurrentValue();
		
		// Create a temp table to hold onto the card nodes by slot to
		// facilitate the creation of child card nodes
		Hashtable cardTable = new Hashtable();
		
		// now, create remaining branches of the tree
		for (int i = 0; i < ports.size(); i++){
			BondedPhysicalData portData = (BondedPhysicalData)ports.get(i);
			
			// create a choice node and add to table of choices
			choice = new CZSPortChoice(portData, bondGroupIdx, bondGroupLgIdx);
			// Choices are keyed by ifIndex. A second port with the same ifIndex replaces the
			// earlier choice in the table, but it still appears in the tree.
			choices.put(portData.getIfIndex().getCurrentVal(), choice);
	
			// make the card node
			String slotIndex = portData.getAttrValue("Card_Id_1");
			// Every card node is labelled as a GSHDSL bonded card, whatever the physical type
			// being listed.
			String cardType = new StringBuffer().append("Slot ").append(slotIndex).append(
				" - ").append("GSHDSL Bonded Card").toString();
			// Ports from the same slot share one card node. The first port seen for a slot creates
			// that node under the root.
			if (cardTable.containsKey(slotIndex)) {
				hierarchy.addChild(cardTable.get(slotIndex), choice);
			} else {
				CZFWCheckBoxNode cardNode = new CZFWCheckBoxNode(cardType);
				cardTable.put(slotIndex, cardNode);
				hierarchy.addChild(root, cardNode);
				hierarchy.addChild(cardNode, choice);
			}
		}

		// we've finally got everything, now create the Jtree and store it to the panel
		CZFWCheckBoxTree tree = new CZFWCheckBoxTree(hierarchy, root);
		
		// Allow selections across all branches of the tree.
		tree.setExclusiveBranchModeDisabled();
		// The tree is added to the scroll pane built in createContextPanel, so that panel must
		// already exist when the list reply arrives.
		this.scrollPane.getViewport().add(tree.getJTree());
			
		// reload the tree model
		((DefaultTreeModel)tree.getJTree().getModel()).reload();
		this.pack();
		// The dialog becomes visible only once the list reply has been processed, not when it is
		// constructed.
		setVisible(true);
	}

	/**
	 * This method will attempt to process the selections made by the user
	 * If they differ in any way from the previous selections, a modify
	 * request will be initiated to the server.
	 */
	private void processLinkChanges(){

		// indicate processing status is not complete when a modification is needed.
		completedAdd     = false;
		completedDelete  = false;
		
		// grab the current set of data
		Vector deleteList = new Vector();
		Vector addList    = new Vector();
		Enumeration e = choices.elements();
		while (e.hasMoreElements()){
			CZSPortChoice ch = (CZSPortChoice)e.nextElement();
			ch.getDeletions(deleteList);
			ch.getAdditions(addList);
		}
		
		// The add request goes out before the delete request, and neither waits for the other.
		// Completion is tracked by the two flags, not by the order of the replies.
		add(addList);
		
		delete(deleteList);
		
	}
	
	/**
	 * This method will attempt to delete the vector of CSDATA-objects
	 * contained in deleteList
	 */
	private void delete(Vector deleteList){

		if (deleteList.size() > 0){
			// modify this dialog to indicate that an AC request is being processed.
			container.sentPanelRequest();
			deleteDelegate.modify(deleteList);
		} else {
			completedDelete = true;
		}
	}
	
	/**
	 * Once the deleteDelegate returns from trying to process the modify
	 * command, this method will be called..
	 * @param list
	 */
	private void deleteComplete(List list){

		// indicate that a response was received for the modify request
		container.receivedPanelResponse();
		// The delete flag is set even when the reply reports an error, because the delegate is set
		// to notify on error.
		completedDelete = true;
		processingComplete();
	}
	
	/**
	 * This method will attempt to add the vector of CSDATA-objects
	 * contained in addList
	 */
	private void add(Vector addList){

		if (addList.size() > 0){
			// The request is sent before the panel is marked busy. This is the reverse of the
			// order used in delete().
			addDelegate.modify(addList);

			// modify this dialog to indicate that an AC request is being processed.
			container.sentPanelRequest();
		} else {
			completedAdd = true;
		}
	}
	
	/**
	 * Once the add-delegate returns from trying to process the modify
	 * command, this method will be called..
	 * @param list
	 */
	private void addComplete(List list){

		// indicate that a response was received for the modify request
		container.receivedPanelResponse();
		// The add flag is set even when the reply reports an error, because the delegate is set to
		// notify on error.
		completedAdd = true;
		processingComplete();
	}
	
	/*========================================================================*
	 |                              Initialization Methods
	 *========================================================================*/

	/**
	 * Creates the delegates for this object
	 */
	private void initDelegates(Component comp){

		// Create the list delegate and add a notification listener 
		// for the method that is invoked upon it receiving a response
		listDelegate = new CZSListDelegate();
		listDelegate.setComponent(comp);
		// Error replies still reach the listeners, so the busy state is always cleared.
		listDelegate.setNotifyOnError(true);
		listDelegate.addNotificationListener(new CZFWNotifyListener(){
			public void notify(Object list){
				listReceived(listDelegate.getObjectType(),(List)list);
			}});

		// Create the add delegate and add a notification listener 
		// for the method that is invoked upon it receiving a response
		addDelegate = new CZSModifyDelegate();
		addDelegate.setComponent(comp);
		addDelegate.setNotifyOnError(true);
		addDelegate.addNotificationListener(new CZFWNotifyListener(){
			public void notify(Object list){
				addComplete((List)list);
			}});

		// Create the delete delegate and add a notification listener 
		// for the method that is invoked upon it receiving a response
		deleteDelegate = new CZSModifyDelegate();
		deleteDelegate.setComponent(comp);
		deleteDelegate.setNotifyOnError(true);
		deleteDelegate.addNotificationListener(new CZFWNotifyListener(){
			public void notify(Object list){
				deleteComplete((List)list);
			}});
	}

	/**
	 * This method is invoked as a result of a user clicking
	 * on the OK button.
	 */
	private void okWasChosen(){

		// GBond group selections must be validated first
		if(bondGroup.getHandle().getTypeAsString().equals("GBond_Physical")){
			// Only GBond groups are validated. When validation fails, the dialog stays open and no
			// add or delete is sent.
			boolean valid = validateAdslSelections();
			if(!valid){
				popupValidationErrors();
				return;
			}	
		}
		
		// Process any link changes that might have been made to the bond group
		// selections.
		processLinkChanges();
		// The dialog hides straight after the requests are sent. The replies are handled later
		// through the delegate listeners.
		setVisible(false);
		
	}


	/**
	 * This method is invoked as a result of a user clicking
	 * on the cancel button.
	 */
	private void cancelWasChosen(){
		// Cancel only hides the dialog. No request is sent and the list panel is not told.
		setVisible(false);
	}

	
	private boolean validateAdslSelections(){
		
		// Gather the selected ports, then validate selections
		List selectedPorts = new LinkedList();
		Enumeration e = choices.elements();
		while (e.hasMoreElements()){
			CZSPortChoice ch = (CZSPortChoice)e.nextElement();
			// Choices come from a Hashtable, so the order of the selected ports is not fixed. The
			// pair checks below do not depend on which port comes first.
			if(ch.isSelected()){
				selectedPorts.add(ch.getBondedPhysicalData());
			}
		}
		
		// GBond Validation:  
		// Only a maximum of two ADSL ports can be selected
		// The selected ports must be contiguous.
		// The selected ports must be on the same chip core.
		// Ports 1-24 must be bonded together
		// Ports 25-48 must be bonded together
		if(selectedPorts.size() > 2){
			addValidationErrorMsg("A maximum of two ports are allowed in a " +
				"gbond group");
			return false;
		}
		
		// With no ports selected, validation passes, so a GBond group may be left with no links.
		if(selectedPorts.size() >= 1){
			CSBondGroupPhysicalData bg = (CSBondGroupPhysicalData)bondGroup.getData();
			int bgPortId = bg.getIfTypePortId().getCurrentValue();
			
			// Validate the first adsl port
			BondedPhysicalData adsl1 = (BondedPhysicalData)selectedPorts.get(0);
			// Each port is checked against the bond group's half of the port range, and the pair
			// is then checked against each other. The first failure adds its message and stops.
			if(!validateAgainstGBondPortId(adsl1, bgPortId)){
				return false;
			}
			
			// Validate the second adsl port (if one exists)
			if(selectedPorts.size() == 2){
				BondedPhysicalData adsl2 = (BondedPhysicalData)selectedPorts.get(1);
					
				if(!validateAgainstGBondPortId(adsl2, bgPortId)){
					return false;
				}
					
				if(!validateAgainstOtherAdslPort(adsl1, adsl2)){
					return false;
				}
			}
		}
		
		return true;
		
	}
	
	
	private boolean validateAgainstGBondPortId(BondedPhysicalData adsl,
		   								       int bgPortId){
		
		int adslPortId = adsl.getIfTypePortId().getCurrentValue();
		
		// If this bond group has an ifTypePortId between 1-24, then all
		// adsl ports linked to this group must have ifTypePortid values
		// between 1-24
		if(bgPortId <= 24){
			if(adslPortId <= 24){
				return true;
			}
			
			addValidationErrorMsg(new StringBuffer().append("Only ADSL ports " +
				"1-24 are allowed in this bond group.").append("\nADSL port ").
				append(adslPortId).append(" must be added to a gbond group " +
				"with a portId between 25 and 48.").toString());
			
			return false;
		}	
		
		// If this bond group has an ifTypePortId between 25-48, then all
		// adsl ports linked to this group must have ifTypePortid values
		// between 25-48
		else {
			if(adslPortId >= 25){
				return true;
			}
			
			addValidationErrorMsg(new StringBuffer().append("Only ADSL ports " +
				"25-48 are allowed in this bond group.").append("\nADSL port ").
				append(adslPortId).append(" must be added to a gbond group " +
				"with a portId between 1 and 24.").toString());
			
			return false;
		}
		
	}
	
	
	private boolean validateAgainstOtherAdslPort(BondedPhysicalData adsl1, 
			                                 BondedPhysicalData adsl2){
		
		// The ports must be contiguous
		int portId1 = adsl1.getIfTypePortId().getCurrentValue();
		int portId2 = adsl2.getIfTypePortId().getCurrentValue();
		// Passes only when the two ids differ by at most one. For example, 12 and 13 pass and 12
		// and 14 fail. Equal ids also pass this check.
		if(!(portId2 <= portId1 + 1  && portId2 >= portId1 - 1)){
			addValidationErrorMsg("The selected ADSL ports must be contiguous.");
			return false;
		}	

		// The ports must reside on the same chip core.
		int chip1 = (portId1 - 1) / 6;
		int chip2 = (portId2 - 1) / 6;
		if(chip1 != chip2){
			addValidationErrorMsg("The selected ADSL ports are not on the same " +
			"chip core.\nThere are 6 ports per core.");
			return false;
		}

		return true;
		
	}
	
	/**
	 * Informs the list panel once both the add and the delete have completed.
	 */
	private void processingComplete(){
		
		// Both flags must be set before the list panel is told. The add and delete replies can
		// arrive in either order, and an empty add or delete list sets its own flag without
		// sending a request.
		if (completedAdd && completedDelete){
			listPanel.processingComplete();
		}
	}

	// Constants representing the title of this dialog
	private static final String title = CZRResBundle.getString(
		"com.dorvovan.zms.cz.service.config.",
		"properties.bondGroup",
		"selectorTitle");
	
	// The name of the node that represents the physical connections block.
	private static String PHYSICAL_KEY = CZRResBundle.getString(
		"com.dorvovan.zms.cz.service.config.",
		"properties.bondGroup",
		"physicals");
	
	// The bond group
	private CZFWBasePhysical bondGroup;
	
	// The list of physicals from the server
	private Vector ports;
	
	// This data will be filled into the tree, it is the choices of
	// both available physicals and what have been selected for grouping.
	private Hashtable choices = new Hashtable();
	
	// The component container
	private CZFWComponentContainer container;
	
	// The Scroll pane that holds the tree hiearchy
	private JScrollPane scrollPane;
	
	// Delegates that perform the list and modify requests.
	private CZSListDelegate listDelegate;
	private CZSModifyDelegate addDelegate;
	private CZSModifyDelegate deleteDelegate;
	
	// The list panel to inform once processing of the add/delete is complete
	private CZSBondGroupLinkListPanel listPanel;
	
	// Processing status for this dialog
	private boolean completedAdd = false;
	private boolean completedDelete = false;
	
}
