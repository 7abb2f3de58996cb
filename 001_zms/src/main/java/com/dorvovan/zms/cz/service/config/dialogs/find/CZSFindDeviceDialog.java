/*
 * Searches the part of the device tree under the currently selected node for a device whose name
 * and/or IP address match what the user typed. The Find button leads to findObjects, which
 * validates the input and reads the selected node from the view's tree controller. If that node,
 * or one of its child regions, has never been expanded, findObjects expands it and waits for
 * dataLoaded callbacks. Otherwise findNode searches at once. findNode does a breadth-first match
 * over loaded devices and, failing that, expands further regions. The regionsExpanded counter ties
 * these together: each expansion adds 2, each callback subtracts 1, and the search reruns only
 * when it reaches zero.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find;

import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.app.view.CZAView;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeNode;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseJDialog;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.framework.model.CZFWRegionContainer;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.tree.CZTTreeController;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Dialog for finding a device by name and/or IP address in the tree.
 */
public class CZSFindDeviceDialog extends CZFWBaseJDialog 
	implements ActionListener, CZFWDataLoadedListener {

	/**
	 * The constructor.
	 * 
	 * @param parent a jframe that contains this component
	 */
	public CZSFindDeviceDialog(JFrame parent) {
		// The context stays null until the two-argument constructor assigns it after this one
		// returns; findObjects reports an error while it is null.
		super(parent, "");
		setTitle(getDisplayString("FindDeviceDialogTitle"));
		layoutDialog();
		pack();
		setLocationRelativeTo(parent);
		setVisible(true);
	}

	/**
	 * The constructor with context
	 * 
	 * @param parent a jframe that contains this component
	 * @param ctxt	the context for the dialog
	 */
	public CZSFindDeviceDialog(JFrame parent, CZFWContext ctxt) {
		this(parent);
		context = ctxt;
	}

	private void layoutDialog() {
		createAdvancedPanel();
		mainPanel = new JPanel(new BorderLayout());

		JPanel findPanel = new JPanel();
		findPanel.setLayout(new BorderLayout());
		findPanel.add(createFilterPanel(), BorderLayout.CENTER);
		findPanel.add(createButtonPanel(), BorderLayout.EAST);

		findPanel.setBorder(new EmptyBorder(5, 10, 20, 0));
		mainPanel.add(findPanel, BorderLayout.NORTH);
		getContentPane().add(mainPanel);
	}

	/**
	 * Creates the panel holding the device name and IP address fields.
	 * 
	 * @return the filter panel
	 */
	private JPanel createFilterPanel() {

		JPanel filterPanel = new JPanel();
		// The attribute layout places each label beside its field on filterPanel.
		CZFWAttributeLayout attrLayout = new CZFWAttributeLayout(filterPanel);
		filterPanel.setBorder(new EmptyBorder(25, 20, 25, 20));

		objectToFind = new CZFWTextField(15, 32);
		attrLayout.addAttribute(getDisplayString("DeviceName"), objectToFind);
		ipAddrToFind = new CZFWTextField(15, 32);
		attrLayout.addAttribute(getDisplayString("IpAddress"), ipAddrToFind);
		
		JPanel filterContainerPanel = new JPanel(new BorderLayout());
		filterContainerPanel.setBorder(LineBorder.createGrayLineBorder());
		filterContainerPanel.add(filterPanel, BorderLayout.CENTER);

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		panel.add(filterContainerPanel, BorderLayout.CENTER);
		return panel;
	}

	private void createAdvancedPanel() {
		advancedContainerPanel = new JPanel(new BorderLayout());
		advancedContainerPanel.setBorder(LineBorder.createGrayLineBorder());

		advancedPanel = new JPanel(new BorderLayout());
		advancedPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		advancedPanel.add(advancedContainerPanel, BorderLayout.CENTER);
	}

	private JPanel createButtonPanel() {
		// create panel with buttons
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setBorder(new EmptyBorder(0, 5, 0, 10));

		// Find Button
		JButton findBtn = new JButton(getDisplayString(ACTION_FIND));
		findBtn.setActionCommand(ACTION_FIND);
		findBtn.addActionListener(this);

		// Close Button
		JButton closeBtn = new JButton(getDisplayString(ACTION_CLOSE));
		closeBtn.setActionCommand(ACTION_CLOSE);
		closeBtn.addActionListener(this);

		// Help Button
		CZFWStandardButtonSet btnSet =
			new CZFWStandardButtonSet("FindDevice");
		// The help button's preferred size later becomes the fixed size of the Find and Close
		// buttons, so all three line up in the vertical box.
		JButton helpBtn = btnSet.getButton("CZFWStdBtn-Help");
		helpBtn.addActionListener(this);

		// add the buttons to the panel.
		panel.add(Box.createVerticalStrut(22));
		panel.add(findBtn);
		panel.add(Box.createVerticalStrut(5));
		panel.add(closeBtn);
		panel.add(Box.createVerticalStrut(5));
		panel.add(helpBtn);

		// make the buttons the same size
		closeBtn.setPreferredSize(helpBtn.getPreferredSize());
		closeBtn.setMinimumSize(helpBtn.getPreferredSize());
		closeBtn.setMaximumSize(helpBtn.getPreferredSize());

		findBtn.setPreferredSize(helpBtn.getPreferredSize());
		findBtn.setMinimumSize(helpBtn.getPreferredSize());
		findBtn.setMaximumSize(helpBtn.getPreferredSize());

		return panel;
	}

	/**
	 * Required by ActionListener.
	 * 
	 * @param e the ActionEvent generated on the action
	 */
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();

		// Only the Find and Close commands are handled; any other action command reaching this
		// listener is ignored.
		if (command.compareTo(ACTION_CLOSE) == 0) {
			closeWasChosen();
		}
		else if (command.compareTo(ACTION_FIND) == 0) {
			findObjects();
		}
	}

	/**
	 * Looks up a localized string from the find entities resource bundle.
	 */
	public String getDisplayString(String key) {
		return CZRResBundle.getString(
			"com.dorvovan.zms.cz.service.config.",
			"properties.findEntities", 
			key);
	}

	/**
	 * Clean up variables when disposing the dialog
	 */
	public void dispose() {
		// Dropping the tree, controller and node references after disposal stops the dialog from
		// holding onto the tree's data.
		super.dispose();
		tree = null;
		treeCtlr = null;
		selectedNode = null;
	}
	private void findObjects() {
		String objName = objectToFind.getText();
		String ipAddr = ipAddrToFind.getText();
		String errorString = "";
		boolean valid = true;

		// Both checks run in turn. If the context is missing and both fields are empty, the
		// empty-fields message wins because it is assigned last.
		if (context == null) 
		{
			valid = false;
			errorString = getDisplayString("Error_Context_Not_Selected");
		}
		if ((objName == null || objName.trim().length() == 0) &&
			(ipAddr == null || ipAddr.trim().length() == 0))
		{
			valid = false;
			errorString = getDisplayString("Error_DeviceName_and_IP_Empty");
		}
		if (!valid) 
		{
			CZFWOptionDialog.showSimpleError(this, errorString);
			return;
		}
		
		//now find the node that the user selected in the tree
		CZAView view = 
			(CZAView)context.getViewport().getViewportController().getView();
		treeCtlr = (CZTTreeController)view.getTreeController();
		tree = (CZTTree)treeCtlr.getView();
		JTree jTree = tree.getTree();
		// The kind of the first selected context object decides whether a region or a region
		// container is expanded before searching.
		CZFWBaseObject obj = context.getSelection(0);
		// Without a tree selection there is no subtree to search, so the same not-selected error
		// is shown.
		if (jTree.getSelectionPath() == null)
		{
			CZFWOptionDialog.showSimpleError(this, getDisplayString("Error_Context_Not_Selected"));
			return;
		}
		selectedNode = (CZTTreeNode)jTree.getSelectionPath().getLastPathComponent();
		boolean needExpanding = false;
		// The wait cursor stays on until a match is selected or the not-found error is shown.
		getRootPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// An unexpanded region is expanded and the search is deferred: findNode runs from
		// dataLoaded once the region's data arrives.
		if (obj instanceof CZFWRegion) {
			if (!selectedNode.isCurrentlyExpanded() &&
				!selectedNode.wasPreviouslyExpanded())
			{
				needExpanding = true;
				regionsExpanded += 2;
				obj.addDataLoadedListener(this);
				selectedNode.expand();
			}
		}
		else if (obj instanceof CZFWRegionContainer) 
		{
			// For a container, only the first child region that was never expanded is expanded,
			// because of the break. Any others are picked up by findNode's second pass.
			int count = selectedNode.getChildCount();
			for (int i = 0; i < count; i++) 
			{
				CZTTreeNode regNode = (CZTTreeNode)selectedNode.getChildAt(i);
				if (!regNode.isCurrentlyExpanded() &&
					!regNode.wasPreviouslyExpanded())
				{
					needExpanding = true;
					regionsExpanded += 2;
					regNode.getBaseObject().addDataLoadedListener(this);
					regNode.expand();
					break;
				}
			}
		}
		// Nothing needed loading, so the search runs synchronously on the nodes already in the
		// tree.
		if (!needExpanding) {
			//First search the devices already loaded. If still not found then
			//expand the regions below.
			findNode(objName, ipAddr);
		}
	}

	private void findNode(String objName, String ipAddr) 
	{
		CZTTreeNode node = null;
		boolean found = false;
		boolean needFurtherExpanding = false;
		// The breadth-first order includes selectedNode itself and then every loaded descendant,
		// nearest levels first.
		Enumeration enumer = selectedNode.breadthFirstEnumeration();
		while (enumer.hasMoreElements() && !found) 
		{
			node = (CZTTreeNode)enumer.nextElement();
			
			//have to check for both IP and device name since we are
			// using the same context.
			boolean ipFound = true;
			// Both flags default to true, so a blank field matches any device. Example: name
			// "Core1" with an empty IP field matches on name alone.
			boolean nameFound = true;
			// Only instance nodes whose super type is "Device" are tested; region and other nodes
			// are skipped in this pass.
			if ((node.getBaseObject().isInstance()) &&	
				(node.getBaseObject().getSuperType().equals("Device"))) 
			{

				//check the IP Address
				CSDeviceData deviceData =  
					(CSDeviceData)node.getBaseObject().getData();
				//if IP address is specified then check to see if it matches
			 	if ((ipAddr != null) && (ipAddr.trim().length() != 0))
				{
					// The typed IP must equal the device's current IP value exactly as a string.
					ipFound = deviceData.getDeviceIP().getCurrentValueAsString().equals(ipAddr);
				}
			 	//if device name is specified then check to see if it matches
			 	if (objName != null) 
			 	{
			 		String objNameTrimmed = objName.trim();
			 		if (objNameTrimmed.length() > 0) 
			 		{
						nameFound = objNameTrimmed.equalsIgnoreCase(node.getName().
							substring(0, node.getName().indexOf('(') - 1).trim());
			 		}
			 	}
			 	found = ipFound && nameFound;
				if (found && node != null) 
				{
					// The first match is selected in the tree, and the break ends the first pass.
					// Because found is true, the expansion pass is skipped as well.
					treeCtlr.selectNodeinTree(node);
					getRootPane().setCursor(
						new Cursor(Cursor.DEFAULT_CURSOR));
					break;
				}
			}
		}
		//find and expand regions and subregions not yet expanded
		enumer = selectedNode.breadthFirstEnumeration();
		while (enumer.hasMoreElements() && !found) 
		{
			node = (CZTTreeNode)enumer.nextElement();
			if (node.getBaseObject().getSuperType().equals("Region") ||
				node.getBaseObject().getSuperType().startsWith("SubRegion")) 
				{
				if (!node.isCurrentlyExpanded() && !node.wasPreviouslyExpanded())
				{
					needFurtherExpanding = true;
					regionsExpanded += 2;
					node.getBaseObject().addDataLoadedListener(this);
					node.expand();
				}
			}
		}
		
		// The not-found error appears only when no expansions are pending. Otherwise dataLoaded
		// will rerun the search once every pending load has reported.
		if ((regionsExpanded <= 0) && (!needFurtherExpanding) 
			&& !found) 
		{
			getRootPane().setCursor(
				new Cursor(Cursor.DEFAULT_CURSOR));
			CZFWOptionDialog.showSimpleError(this, 
				getDisplayString("Object_not_found_in_tree"));
		}
	}
	
	public void dataLoaded(CZFWBaseObject obj) 
	{
		// Each callback removes one from the pending count. Example: two regions expanded give 4,
		// and the rerun starts at the fourth callback.
		regionsExpanded--;  
		if (regionsExpanded == 0) 
		{
			// we could have expanded multiple nodes, watch for last expansion.
			obj.removeDataLoadedListener(this);
			// The search rereads both fields at this point, so it uses whatever text they hold
			// when the last load completes.
			findNode(objectToFind.getText(), ipAddrToFind.getText());
		}	
	}

	private String ACTION_FIND = "Action_Find";
	private String ACTION_CLOSE = "Action_Close";
	private JPanel mainPanel;
	private CZFWTextField objectToFind;
	private CZFWTextField ipAddrToFind;
	private JPanel advancedPanel;
	private JPanel advancedContainerPanel;
	private CZTTree tree = null;
	private CZFWContext context;
	private CZTTreeController treeCtlr;
	/**
	 * Counts outstanding data-loaded callbacks: 2 are added per expansion and 1 is removed per
	 * dataLoaded call.
	 */
	private int regionsExpanded = 0;
	/**
	 * The root of the subtree being searched; it is set by findObjects before findNode or any
	 * expansion runs.
	 */
	CZTTreeNode selectedNode;
}
