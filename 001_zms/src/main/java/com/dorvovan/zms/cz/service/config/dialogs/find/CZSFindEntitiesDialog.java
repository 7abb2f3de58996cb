/*
 * Lists entities of a chosen object type that lie under a chosen scope object. The basic tab holds
 * a scope selection field and an object-type combo. Changing the type swaps the advanced tab's
 * attribute filter panel for the one CZSAttrFilterPanelManager gives for that type. Find validates
 * the choices and rebuilds the list panel from CZSListPanelFactory only when scope or type
 * changed. It then sends a list request with the advanced panel's filter, or an empty BaseFilter.
 * The dialog also serves as the list panel's CZFWComponentContainer, answering with fixed values
 * and ignoring its notifications.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseJDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.find.advancedPanels.CZSAttrFilterPanelManager;
import com.dorvovan.zms.cz.service.config.dialogs.find.advancedPanels.CZSBaseAdvancedFilterPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSListPanelFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Dialog for finding entities of a selected type within a chosen scope.
 */
public class CZSFindEntitiesDialog extends CZFWBaseJDialog 
	implements ActionListener, CZFWComponentContainer {

	/**
	 * The constructor.
	 * 
	 * @param parent a jframe that contains this component
	 */
	public CZSFindEntitiesDialog(JFrame parent) {
		super(parent, "");
		setTitle(getDisplayString("FindDialogTitle"));
		layoutDialog();
		pack();
		setLocationRelativeTo(parent);
		setVisible(true);
		// The manager must exist before processNewObjectType runs. That call installs the advanced
		// panel for the combo's initial type and adds the Advanced tab.
		attrFilterManager = new CZSAttrFilterPanelManager();
		processNewObjectType();
	}
	public CZSFindEntitiesDialog(JFrame parent, CZFWBaseObject obj) {
		this(parent);
		// The scope is preset to the given object, and the field shows its path so the user sees
		// the starting scope.
		objectSelectionField.setSelectedObject(obj);
		objectSelectionField.setText(obj.getPath());
	}

	private void layoutDialog() {
		createAdvancedPanel();
		mainPanel = new JPanel(new BorderLayout());

		filterTabs = new JTabbedPane();
		filterTabs.add(getDisplayString("BasicTabName"), createFilterPanel());
		
		JPanel findPanel = new JPanel();
		findPanel.setLayout(new BorderLayout());
		findPanel.add(filterTabs, BorderLayout.CENTER);
		findPanel.add(createButtonPanel(), BorderLayout.EAST);

		findPanel.setBorder(new EmptyBorder(5, 10, 20, 0));
		mainPanel.add(findPanel, BorderLayout.NORTH);
		getContentPane().add(mainPanel);
		
		// Create list panel components
		//centerPanel is initially empty 
		centerPanel = new JPanel();
		// The center column holds the header label and a gap; findObjects appends the list panel
		// below them.
		centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));

		listPanelHeader = new JLabel();
		listPanelHeader.setAlignmentX(Component.LEFT_ALIGNMENT);		
		centerPanel.add(listPanelHeader);
		centerPanel.add(Box.createVerticalStrut(4));

		mainPanel.add(centerPanel, BorderLayout.CENTER);
	}

	/**
	 * Creates the basic filter panel with the scope and object type fields.
	 * 
	 * @return the filter panel
	 */
	private JPanel createFilterPanel() {

		JPanel filterPanel = new JPanel();
		CZFWAttributeLayout attrLayout = new CZFWAttributeLayout(filterPanel);
		filterPanel.setBorder(new EmptyBorder(25, 20, 25, 20));

		// The selection field starts from a new CZFWRoot and receives this dialog as its owner.
		objectSelectionField = new CZSFindObjectSelectionField(this, new CZFWRoot());
		attrLayout.addAttribute(getDisplayString("Scope"), objectSelectionField);

		objectTypeCb = new CZFWComboBox(createObjectTypeTable());
		// Every selection change in the combo refreshes the advanced filter panel to match the new
		// type.
		objectTypeCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				processNewObjectType();
			}
		});
		attrLayout.addAttribute(getDisplayString("ObjectType"), objectTypeCb);
		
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
			new CZFWStandardButtonSet("FindEntities");
		// The help button's preferred size is later applied to the Find and Close buttons so all
		// three share one size.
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
		JButton source = (JButton)e.getSource();
		String command = e.getActionCommand();

		// Only Find and Close are handled here; other action commands do nothing in this method.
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

	public void dispose() {
		super.dispose();
	}

	private void processNewObjectType() {
		String objectType = objectTypeCb.getSelectedValue();
		// On the first call the tabbed pane holds only the basic tab, so the Advanced tab is
		// added. Later calls instead remove and dispose the previous filter panel.
		if (filterTabs.getTabCount() == 1) {
			filterTabs.add(getDisplayString("AdvancedTabName"), advancedPanel);
		}
		else if (attrFilterPanel != null) {
			advancedContainerPanel.remove(attrFilterPanel);
			attrFilterPanel.dispose();
		}
		// The manager may return null for a type, leaving the Advanced tab's bordered container
		// empty and the search unfiltered.
		attrFilterPanel = attrFilterManager.getPanel(objectType);
		if (attrFilterPanel != null) {
			attrFilterPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
			advancedContainerPanel.add(attrFilterPanel, BorderLayout.CENTER);
		}
	}
	
	/**
	 * As a component container, the dialog reports no parent instance or frame, offers itself as
	 * component and dialog, and says it is not a view.
	 */
	public CZFWInstance getParentObject() {
		return null;
	}

	public Component getParentComponent() {
		return this;
	}

	public JDialog getParentDialog() {
		return this;
	}

	public JFrame getParentFrame() {
		return null;
	}

	public boolean isView() {
		return false;
	}

	/**
	 * Error lists, validation popups and request/response notices from the list panel are ignored.
	 */
	public void errorNotify(Vector errorList, String category) {
	}

	public void popupValidationErrors() {
	}

	public void sentPanelRequest() {
	}

	public void sentPanelRequestNoWatchCursor() {
	}

	public void receivedPanelResponse() {
	}

	private void findObjects() {
		CZFWBaseObject baseObj = 
			(CZFWBaseObject)objectSelectionField.getSelectedObject();
		String objType = objectTypeCb.getSelectedValue();
		String errorString = "";
		boolean valid = true;

		// The type is checked only once a scope exists, so a missing scope is the only error
		// reported when both are missing.
		if (baseObj == null) {
			valid = false;
			errorString = getDisplayString("Error_Context_Not_Selected");
		}
		else if (objType.equals(INVALID_SEL)) {
			valid = false;
			errorString = getDisplayString("Error_ObjectType_Not_Selected");
		}

		if (!valid) {
			CZFWOptionDialog.showSimpleError(this, errorString);
		}
		else {
			// rebuild the list panel only when the scope or object type changed
			if (!baseObj.equals(currentBaseObj) ||
				!objType.equals(currentObjectType)) {
				currentBaseObj = baseObj;
				currentObjectType = objType;
				// The new list panel is given a fresh context rooted at the chosen scope object.
				CZFWContext context = new CZFWContext(currentBaseObj);
				if (listPanel != null) {
					// The old list panel is removed first so that only one list sits under the
					// header.
					centerPanel.remove(listPanel);
				}
				listPanel = CZSListPanelFactory.getListPanel(
					4,
					objType,
					context,
					this);
				centerPanel.add(listPanel, BorderLayout.CENTER);
				listPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
				// The header reads as the ListOf text, the type's label in quotes, the "on" text
				// and the scope path in quotes.
				listPanelHeader.setText(getDisplayString("ListOf") + "  '" + objectTypeCb.getSelectedText() + "'  " +
					getDisplayString("on") + "  '" + baseObj.getPath() + "'  :");
			}
			
			// An empty BaseFilter is the default when the chosen type has no advanced panel.
			BaseFilter filter = new BaseFilter();
			if (attrFilterPanel != null) {
				filter = attrFilterPanel.getFilter();
			}
			listPanel.makeListRequest(filter);
			// Packing resizes the dialog to fit the newly added or refreshed list.
			pack();
		}
	}

	// create a table of all the various object types that can be searched with
	private CZFWHashtable createObjectTypeTable() {
		// Keys are the type identifiers passed to the filter manager and the list factory. Each
		// value is the localized label looked up with that same key.
		CZFWHashtable objectTypes = new CZFWHashtable();
		objectTypes.put(
			"Vcl_AtmEndPoint",
			getDisplayString("Vcl_AtmEndPoint"));
		objectTypes.put(
			"Aal2Vcl_AtmEndPoint",
			getDisplayString("Aal2Vcl_AtmEndPoint"));
		objectTypes.put(
			"Aal5Vcl_AtmEndPoint",
			getDisplayString("Aal5Vcl_AtmEndPoint"));
		objectTypes.put(
			"OtherVcl_AtmEndPoint",
			getDisplayString("OtherVcl_AtmEndPoint"));
		objectTypes.put(
			"ATMVcCrossConn",
			getDisplayString("ATMVcCrossConn"));
		return objectTypes;
	}

	private String ACTION_FIND = "Action_Find";
	private String ACTION_CLOSE = "Action_Close";
	private String ACTION_HELP = "Action_Help";

	/**
	 * A selected combo value equal to this is treated as no object type chosen.
	 */
	private String INVALID_SEL = "0";

	private JPanel mainPanel;
	private JPanel centerPanel;

	private CZSBaseAdvancedFilterPanel attrFilterPanel;
	private CZSAttrFilterPanelManager attrFilterManager;

	private CZFWComboBox objectTypeCb;
	private CZFWAttributeLayout attrLayout;
	private CZSFindObjectSelectionField objectSelectionField;

	private JTabbedPane filterTabs;
	private JPanel advancedPanel;
	private JPanel advancedContainerPanel;

	private JLabel listPanelHeader;
	private CZListConfigPanel listPanel;
	/**
	 * The last searched scope and type; findObjects compares against them to decide whether the
	 * list panel must be rebuilt.
	 */
	private CZFWBaseObject currentBaseObj;
	private String currentObjectType;
}
