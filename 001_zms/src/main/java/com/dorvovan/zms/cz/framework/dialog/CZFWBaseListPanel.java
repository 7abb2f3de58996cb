/*
 * A base Swing panel that shows a table of data items above a button row, optionally with a
 * counter and a status line, and sends button clicks to hooks that subclasses override. The
 * constructor stores the container and operation type, sets the resource bundle and panel name,
 * and then calls setupPanel. setupPanel builds the table, picks the button set from the operation
 * type, and lays out and sizes the panel. Data arrives asynchronously through list(): a list
 * delegate is set up, and its notification filters the items by the valid handles, keeps the
 * delegate's child table and passes the result to listReceived. Button enabling is recomputed from
 * the selection count, the row count and the enabled flag, and row-selection listeners receive the
 * selected row index.
 */
package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWViewButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWUtils;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

/**
 * CZFWBaseListPanel is the base class for all List panels used in the system.
 * It consists of a table/list, and a button panel. <BR>
 */
public abstract class CZFWBaseListPanel extends CZFWBasePanel implements ActionListener {
	/**
	 * Upper bound on rows for which Add stays enabled; enableButtons compares table.getRowCount()
	 * against it, so the default never disables Add.
	 */
	private int maxNumEntries = Integer.MAX_VALUE;

	/**
	 * Set by removeViewButton; setReadOnly checks it and then leaves the read-only panel out.
	 */
	private boolean viewButtonRemoved = false;

	/**
	 * Backs setEnabled/isEnabled; every rule in enableButtons ANDs this flag, so false disables
	 * all managed buttons whatever the selection.
	 */
	private boolean isPanelEnabled = true;

	protected CZFWTableDataCollector collector;

	protected JLabel count;

	protected JLabel status;

	protected JScrollPane scrollPane;

	/**
	 * Row count shown in the count label, changed only by updateCount, clearCount and removeRow,
	 * not by the table model; getNumberRows returns it, so selectAllWasChosen relies on subclasses
	 * keeping it equal to the table's rows.
	 */
	private int counter = 0;

	protected CZFWButtonPanel buttonPanel;

	protected CZFWButtonPanel readOnlyButtonPanel;

	protected CZFWStandardButtonSet buttonSet;

	protected CZFWTable table;

	/**
	 * Operation type from the constructor; setButtonSet treats 2 as view-only and 4 as having no
	 * Add button.
	 */
	protected int panelOpType;

	private CZFWComponentContainer container;

	private CZSListDelegate listDelegate;

	/**
	 * Notified by fireRowSelectedEvent; dispose sets it to null, after which adding, removing and
	 * firing do nothing.
	 */
	private ArrayList rowSelectionListeners = new ArrayList();

	/**
	 * Handles that received items must match to be kept; null means no filtering.
	 */
	private List validHandles;

	/**
	 * Child lists keyed by a handle's hierarchy id string, taken from the list delegate when a
	 * list arrives; while null, getChildList returns null and storeToChildList does nothing.
	 */
	private Hashtable childListTable;

	private String panelNameKey = null;

	/**
	 * Constructor.
	 */
	public CZFWBaseListPanel(String panelNameKey, String resBundlePath, String resBundleName, int op,
			CZFWComponentContainer container) {
		// Passes addCounter false, so no count or status labels exist and setCountText and
		// setStatusText do nothing.
		this(panelNameKey, resBundlePath, resBundleName, op, container, false);
	}

	public CZFWBaseListPanel(String aPanelNameKey, String resBundlePath, String resBundleName, int op,
			CZFWComponentContainer container, boolean addCounter) {
		this.container = container;
		panelOpType = op;
		childListTable = null;
		qConfigEnabled = false;
		setResBundlePath(resBundlePath);
		setResBundleName(resBundleName);
		this.panelNameKey = aPanelNameKey;
		// The shown name is the resource lookup of the key, while getPanelNameKey still returns
		// the raw key.
		setPanelName(getDisplayString(aPanelNameKey));
		// Runs from the constructor, so the overridable hooks it reaches (createTableModel,
		// addColumnsToTable, getButtonSet and others) run before subclass field initializers.
		setupPanel(addCounter);
	}

	public String getPanelNameKey() {
		return this.panelNameKey;
	}

	/**
	 * Setup the panel. Subclasses must provide an implementation for
	 * addColumnsToTable.
	 */
	protected void setupPanel(boolean addCounter) {
		// Order matters: the table must exist before the scroll pane wraps it, and the button set
		// before its panel, because enableButtons and setSize read the table, buttonSet and
		// buttonPanel.
		setupTable();
		scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		setButtonSet();
		buttonPanel = new CZFWButtonPanel(buttonSet);
		layoutComponents(addCounter);
		enableButtons();
		setSize();
	}

	protected void layoutComponents(boolean addCounter) {
		// With a counter, the south area nests the counter, the status label and the button panel
		// in one panel; the status label also starts as "0".
		if (addCounter) {
			setLayout(new BorderLayout(4, 4));
			add(scrollPane, BorderLayout.CENTER);
			count = new JLabel("0");
			JPanel counterPanel = new JPanel();
			counterPanel.setLayout(new BoxLayout(counterPanel, BoxLayout.X_AXIS));
			JLabel counterLabel = new JLabel(getString("Counter") + ":");
			counterLabel.setBorder(new EmptyBorder(0, 8, 0, 0));
			counterPanel.add(counterLabel);
			counterPanel.add(Box.createHorizontalStrut(4));
			counterPanel.add(count);
			counterPanel.add(Box.createHorizontalGlue());

			status = new JLabel("0");
			JPanel statusPanel = new JPanel();
			statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.X_AXIS));
			JLabel statusLabel = new JLabel("            Status: ");
			statusLabel.setBorder(new EmptyBorder(0, 8, 0, 0));
			statusPanel.add(statusLabel);
			statusPanel.add(Box.createHorizontalStrut(4));
			statusPanel.add(status);
			statusPanel.add(Box.createHorizontalGlue());

			JPanel panel = new JPanel(new BorderLayout(4, 4));
			panel.add(counterPanel, BorderLayout.WEST);
			panel.add(statusPanel, BorderLayout.CENTER);
			panel.add(buttonPanel, BorderLayout.SOUTH);
			add(panel, BorderLayout.SOUTH);
		}
		else {
			setLayout(new BorderLayout());
			add(scrollPane, BorderLayout.CENTER);
			add(buttonPanel, BorderLayout.SOUTH);
		}
	}

	/**
	 * Called with the received (and filtered) list. Subclasses specify here
	 * what needs to be done to render the list.
	 */
	protected void listReceived(List dataList) {

	}

	protected void selectRow(int row) {
		if (table != null) {
			// Row numbers are 1-based here: selectRow(1) selects table row 0, and listeners then
			// receive the new selection.
			table.setRowSelectionInterval(row - 1, row - 1);
			fireRowSelectedEvent();
		}
	}

	/**
	 * Creates a table object and initializes the table for the list panel.
	 */
	protected void setupTable() {
		table = new CZFWTable();
		// The default createTableModel returns null, which keeps the table's own model; the
		// row-removal and setValueAt methods cast the model to DefaultTableModel.
		DefaultTableModel model = createTableModel();
		if (model != null) {
			table.setModel(model);
		}
		table.setBackground(Color.lightGray);
		table.setRowSelectionAllowed(true);
		table.getSelectionModel().setSelectionMode(getTableSelectionMode());
		// Every selection change reruns enableButtons.
		table.getSelectionModel().addListSelectionListener(new SelectionHandler());
		table.setEditable(false);
		if (modifyOnDoubleClick()) {
			// Double-click handling is installed only when modifyOnDoubleClick returns true, which
			// is the default.
			table.addMouseListener(new MouseHandler(this));
		}
		addColumnsToTable();
		// The container is cast to Component, so a container that is not a Component throws
		// ClassCastException here.
		collector = new CZFWTableDataCollector(table, (Component) container);
		collector.setDefaultFileName(getPanelName());
	}

	protected int getTableSelectionMode() {
		return ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
	}

	protected boolean modifyOnDoubleClick() {
		return true;
	}

	protected DefaultTableModel createTableModel() {
		return null;
	}

	/**
	 * Adds various columns to the table. This method has to be implemented by
	 * concrete subclasses.
	 */
	protected abstract void addColumnsToTable();

	/**
	 * set the button set for this list panel. You should override this method
	 * if you want to support your own button set.
	 */
	protected void setButtonSet() {
		// Example: op 2 gives the view button set and sets readOnly; op 4 gives the standard set
		// without Add; Help is removed in every case.
		if (panelOpType == 2) {
			buttonSet = getViewButtonSet();
			readOnly = true;
		}
		else {
			buttonSet = getButtonSet();
			if (panelOpType == 4) {
				buttonSet.removeButton("CZFWStdBtn-Add");
			}
		}
		buttonSet.removeButton("CZFWStdBtn-Help");
	}

	/**
	 * Handle buttons
	 */
	public void actionPerformed(ActionEvent e) {
		JButton source = (JButton) e.getSource();
		String command = e.getActionCommand();
		// Matches the exact action command; a command with no matching branch is ignored.
		if (command.compareTo("CZFWStdBtn-Add") == 0) {
			addWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-AdvancedAdd") == 0) {
			advancedAddWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-WizardAdd") == 0) {
			wizardAddWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-Modify") == 0) {
			modifyWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-Details") == 0) {
			detailsWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-Delete") == 0) {
			deleteWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-View") == 0) {
			viewWasChosen();
		}
		else if (command.compareTo("CZFWStdBtn-SelectAll") == 0) {
			selectAllWasChosen();
		}
	}

	protected CZFWComponentContainer getContainer() {
		return container;
	}

	protected void selectAllWasChosen() {
		if (table != null) {
			// Selects rows 0 to counter-1, based on the counter, not the table; JTable rejects an
			// interval outside its rows, so the counter must be between 1 and the row count.
			table.setRowSelectionInterval(0, getNumberRows() - 1);
			fireRowSelectedEvent();
		}
	}

	/**
	 * These empty hooks are what actionPerformed calls for each command; subclasses override the
	 * ones their button set offers.
	 */
	protected void advancedAddWasChosen() {
	}

	protected void wizardAddWasChosen() {
	}

	protected void addWasChosen() {
	}

	protected void modifyWasChosen() {
	}

	protected void detailsWasChosen() {
	}

	protected void viewWasChosen() {
	}

	protected void deleteWasChosen() {
	}

	public void setValidHandleList(List validHandles) {
		this.validHandles = validHandles;
	}

	/**
	 * Keeps, in input order, each item whose handle equals any valid handle; the inner loop does
	 * not stop at a match, so an item matching two equal entries is added twice, and an empty
	 * valid list yields an empty result. Items must be BaseData.
	 */
	private List filterList(List list) {
		if (validHandles == null) {
			return list;
		}
		List dataList = new Vector();
		for (int i = 0; i < list.size(); i++) {
			BaseData data = (BaseData) list.get(i);
			for (int j = 0; j < validHandles.size(); j++) {
				Object validHandle = validHandles.get(j);
				if (data.getHandle().equals(validHandle)) {
					dataList.add(data);
				}
			}
		}
		return dataList;
	}

	protected void list(BaseHandle parent, String objString) {
		// The filter carries only the object type.
		BaseFilter filter = new BaseFilter();
		filter.setType(objString);
		list(parent, filter);
	}

	protected void list(BaseHandle parent, BaseFilter filter) {
		// Kept in a field so storeChildListTable can read this delegate's child table when the
		// reply arrives; a later call replaces it.
		listDelegate = new CZSListDelegate();
		listDelegate.setRequestContainer(container);
		listDelegate.setFilter(filter);
		listDelegate.setParent(parent);

		String statusMessage = "Retrieving data from server...";
		// Shown only if the panel was built with a counter, since status is null otherwise.
		setStatusText(statusMessage);

		long startTime = System.currentTimeMillis();
		CZFWLog.level3Trace("Request Sent, Start time: " + startTime);

		// After listReceived returns, the list is cleared; with no valid handles set this is the
		// delegate's own list, so listReceived must copy anything it keeps.
		listDelegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object obj) {
				List valid = filterList((List) obj);

				// keep the child lists of the received data for later lookup
				storeChildListTable();

				listReceived(valid);
				valid.clear();
				valid = null;
			}
		});
		listDelegate.list();
	}

	protected void list(BaseHandle parent, String objString, CZFWNotifyListener listener) {
		BaseFilter filter = new BaseFilter();
		filter.setType(objString);
		list(parent, filter, listener);
	}

	/**
	 * Uses a local delegate and the caller's listener, so there is no filtering, no child-table
	 * capture, no status text and no listReceived call.
	 */
	protected void list(BaseHandle parent, BaseFilter filter, CZFWNotifyListener listener) {
		CZSListDelegate listDelegate = new CZSListDelegate();
		listDelegate.setRequestContainer(container);
		listDelegate.setFilter(filter);
		listDelegate.setParent(parent);
		listDelegate.addNotificationListener(listener);
		listDelegate.list();
	}

	protected void updateCount(int newRows) {
		// Adds to the counter; a negative value lowers it.
		counter += newRows;
		setCountText();
	}

	protected void clearCount() {
		counter = 0;
		setCountText();
	}

	public void removeAddButton() {
		buttonPanel.removeButton("CZFWStdBtn-Add");
	}

	public void removeModifyButton() {
		buttonPanel.removeButton("CZFWStdBtn-Modify");
	}

	public void removeDeleteButton() {
		buttonPanel.removeButton("CZFWStdBtn-Delete");
		// Removing Delete also limits the table to single-row selection.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	public void removeViewButton() {
		viewButtonRemoved = true;

		// remove from the read-only panel, if it has been created
		if (readOnlyButtonPanel != null) {
			readOnlyButtonPanel.removeButton("CZFWStdBtn-View");
		}
		// remove the view button; the read-only panel is then not added,
		// see setReadOnly
		buttonPanel.removeButton("CZFWStdBtn-View");
	}

	public void removeAllButtons() {
		removeAddButton();
		removeModifyButton();
		removeDeleteButton();
		removeViewButton();
	}

	public void clearListPanel() {
		removeTableRows();
	}

	public void setReadOnly(boolean value) {
		// Acts only on a change. With op 2 the constructor already set readOnly true without
		// swapping panels, so setReadOnly(true) then does nothing.
		if (readOnly != value) {
			readOnly = value;
			if (readOnly == true) {
				remove(buttonPanel);
				if (readOnlyButtonPanel == null) {
					CZFWViewButtonSet viewButtonSet = getViewButtonSet();
					viewButtonSet.removeHelpButton();
					// Built lazily once and reused; its Help button is removed like the main
					// set's.
					readOnlyButtonPanel = new CZFWButtonPanel(viewButtonSet);
				}

				// if the view button was removed, the read-only panel is not added
				if (viewButtonRemoved == false) {
					add(readOnlyButtonPanel, BorderLayout.SOUTH);
				}
			}
			else {
				if (readOnlyButtonPanel != null) {
					remove(readOnlyButtonPanel);
				}
				add(buttonPanel, BorderLayout.SOUTH);
			}
		}
	}

	public void replaceButtonSet(CZFWStandardButtonSet buttonSet) {
		// The new set becomes the target of enableButtons and setEnabled, which is not called
		// here, so the new buttons keep their own states until enableButtons next runs.
		remove(buttonPanel);
		buttonPanel = new CZFWButtonPanel(buttonSet);
		this.buttonSet = buttonSet;
		add(buttonPanel, BorderLayout.SOUTH);
	}

	public void setEnabled(boolean enabled) {
		// Changes only the flag and the buttons and does not call the component's setEnabled, so
		// the table still responds.
		if (isPanelEnabled != enabled) {
			isPanelEnabled = enabled;
			enableButtons();
		}
	}

	public boolean isEnabled() {
		return isPanelEnabled;
	}

	protected void removeTableRows() {
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		int rowCount = table.getRowCount();
		// Removes row 0 rowCount times, since each removal shifts the remaining rows up;
		// afterwards the counter is reset and Add is re-enabled below the limit.
		for (int i = 0; i < rowCount; i++) {
			model.removeRow(0);
		}
		clearCount();
		enableButtons();
	}

	public void setValueAt(int row, int col, Object value) {
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.setValueAt(value, row, col);
	}

	protected CZFWStandardButtonSet getButtonSet() {
		return new CZFWAddModDeleteButtonSet(this);
	}

	protected CZFWViewButtonSet getViewButtonSet() {
		return new CZFWViewButtonSet(this);
	}

	protected void setEnabled(String actionCommand, boolean value) {
		buttonSet.setEnabled(actionCommand, value);
	}

	public void removeRow(int row) {
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		model.removeRow(row);
		// One removed row lowers the counter by one.
		counter--;
		setCountText();
	}

	/**
	 * Update the count value.
	 */
	private void setCountText() {
		if (count != null) {
			count.setText(counter + "");
		}
	}

	protected void setStatusText(String text) {
		if (status != null) {
			// A null text is shown as "null".
			status.setText(text + "");
		}
	}

	class SelectionHandler implements ListSelectionListener {
		public void valueChanged(final ListSelectionEvent e) {
			enableButtons();
		}
	}

	protected void enableButtons() {
		// Example without bulk modify: with 3 rows selected, Modify, View, Details and Statistics
		// are off and Delete is on; with 1 selected, all are on.
		int selectedRowCount = table.getSelectedRowCount();
		buttonSet.setEnabled("CZFWStdBtn-Add", isEnabled() && (table.getRowCount() < getMaxNumEntries()));
		buttonSet.setEnabled("CZFWStdBtn-Modify", isEnabled()
				&& (isBulkModifySupported() && selectedRowCount > 0 || selectedRowCount == 1));
		buttonSet.setEnabled("CZFWStdBtn-Delete", isEnabled() && selectedRowCount > 0);
		buttonSet.setEnabled("CZFWStdBtn-View", isEnabled() && selectedRowCount == 1);
		buttonSet.setEnabled("CZFWStdBtn-Details", isEnabled() && selectedRowCount == 1);
		buttonSet.setEnabled("CZFWStdBtn-Statistics", isEnabled() && selectedRowCount == 1);
	}

	protected void setMaxNumEntries(int number) {
		maxNumEntries = number;
		// Reruns the button rules at once: a limit of 5 with 5 rows disables Add.
		enableButtons();
	}

	protected int getNumberRows() {
		return counter;
	}

	protected int getMaxNumEntries() {
		return maxNumEntries;
	}

	protected boolean initializeSize() {
		return false;
	}

	protected Dimension getPreferredPanelSize() {
		// Supplies the height that setSize uses.
		return getPreferredSize();
	}

	protected void processSingleClick() {
	}

	/**
	 * returns the list of child objects based on the hash key
	 */
	protected List getChildList(BaseData data) {
		// The key is the hierarchy id string of the item's handle, the same key storeToChildList
		// uses.
		if (childListTable != null)
			return (List) childListTable.get(CZFWUtils.getHandleHierarchyIdString(data.getHandle()));
		else
			return null;
	}

	/**
	 * Stores the child list in a table based on the hash key
	 */
	protected void storeToChildList(BaseData data, List childList) {
		if (childListTable != null)
			childListTable.put(CZFWUtils.getHandleHierarchyIdString(data.getHandle()), childList);
	}

	protected void setColumnProperties(DefaultTableColumnModel tableColumnModel) {
	}

	protected void setCellRenderers(DefaultTableColumnModel tableColumnModel) {
	}

	public void addRowSelectionListener(CZFWNotifyListener notifyListener) {
		if (rowSelectionListeners != null) {
			this.rowSelectionListeners.add(notifyListener);
		}
	}

	public void removeRowSelectionListener(CZFWNotifyListener notifyListener) {
		if (rowSelectionListeners != null) {
			this.rowSelectionListeners.remove(notifyListener);
		}
	}

	public CZFWTable getTable() {
		return table;
	}

	public CZFWTableDataCollector getTableDataCollector() {
		return collector;
	}

	protected boolean isBulkModifySupported() {
		return false;
	}

	public void fireRowSelectedEvent() {
		if (rowSelectionListeners == null)
			return;

		ArrayList temp = null;
		// Build a copy of our list for normal operation
		synchronized (this) {
			temp = new ArrayList();
			for (int i = 0; i < rowSelectionListeners.size(); i++) {
				temp.add(rowSelectionListeners.get(i));
			}
		}

		// The first selected row, or -1 if none; every listener receives the same value.
		int selectedRow = table.getSelectedRow();
		for (int i = 0; i < temp.size(); i++) {
			CZFWNotifyListener listener = (CZFWNotifyListener) temp.get(i);
			if (listener != null) {
				listener.notify(new Integer(selectedRow));
			}
		}

	}

	private void storeChildListTable() {
		if (listDelegate != null) {
			childListTable = listDelegate.getChildTable();
		}
	}

	private void setSize() {
		// Width comes from the table's viewport preference and height from getPreferredPanelSize;
		// example: table 300, buttons 400 gives width 430.
		Dimension d = new Dimension(table.getPreferredScrollableViewportSize().width, getPreferredPanelSize().height);
		if (buttonPanel.getPreferredSize().width > d.width) {
			d.width = buttonPanel.getPreferredSize().width + 30;
		}
		setPreferredSize(d);
	}

	@Override
	public void dispose() {
		// After this, row-selection calls do nothing. validHandles is the list given to
		// setValidHandleList, so clearing it empties the caller's list too.
		rowSelectionListeners.clear();
		rowSelectionListeners = null;
		if(table!=null)
			table.removeAllRows();
		if(childListTable!=null){
			childListTable.clear();
			childListTable = null;
		}
		if(validHandles!=null){
			validHandles.clear();
			validHandles = null;
		}
		if(listDelegate!=null){
			listDelegate.dispose();
			listDelegate = null;
		}
		super.dispose();
	}

	/**
	 * This class handles mouse clicks on the table. A single left click lets
	 * the subclass process the click; a double left click modifies the
	 * selected row if the Modify button is showing.
	 */
	static class MouseHandler extends MouseInputAdapter {
		/**
		 * The handler is static and reaches the panel only through this reference.
		 */
		private final CZFWBaseListPanel panel;

		MouseHandler(CZFWBaseListPanel panel) {
			this.panel = panel;
		}

		public void mouseClicked(final MouseEvent evt) {
			// Modifiers must equal BUTTON1_MASK exactly, so clicks with Shift or Ctrl held are
			// ignored; a double click modifies only while the Modify button is showing. Swing
			// first delivers a double click as a click with count 1, so processSingleClick runs
			// then as well.
			if ((evt.getClickCount() == 2) && (evt.getModifiers() == InputEvent.BUTTON1_MASK)) {
				JButton btn = panel.buttonSet.getButton("CZFWStdBtn-Modify");
				if (btn != null && btn.isShowing()) {
					panel.modifyWasChosen();
				}
			}
			if ((evt.getClickCount() == 1) && (evt.getModifiers() == InputEvent.BUTTON1_MASK)) {
				panel.processSingleClick();
			}
		}

		/**
		 * Updates the buttons and fires the row selection event.
		 */
		public void mouseReleased(final MouseEvent evt) {
			// Buttons are updated before listeners are notified of the selected row.
			panel.enableButtons();
			super.mouseReleased(evt);
			panel.fireRowSelectedEvent();
		}
	}
}
