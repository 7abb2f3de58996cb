package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.utils.CZFWPositionalList;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.notification.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWDataObjectSorter;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWOpTypes;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZDeleteDialog;
import com.dorvovan.zms.cz.service.config.dialogs.delete.CZStatusDeleteDialog;
import com.dorvovan.zms.cz.service.config.menus.CZSCModifyViewActionHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCCommonEventHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCEventNotificationListenerIfc;

import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

/**
 * A list of configured objects of one type under the selected object, shown in a table with
 * add, modify, view and delete buttons. Each table row keeps its model instance as the last
 * element of the row vector (see CZFWBaseObjectTableModel), so row data survives sorting.
 * Subclasses give the columns (addColumnsToTable), the row values (createTableRowVector,
 * modifyRow) and the model type (getModelFactoryType).
 */
public abstract class CZListConfigPanel extends CZFWBaseListPanel
	implements CZDialogUpdateListener, CZFWNotifyListener, CZSCEventNotificationListenerIfc {

	protected CZFWContext context;

	/**
	 * The rows made from the last list received.
	 */
	protected Vector rows;

	protected CZStatusDeleteDialog statusDeleteDlg;

	private String objectType;

	private String filterType;

	private boolean statusDlgs;

	private CZFWContainer baseContainer;

	private CZFWSubscriber containerSubscriber;

	private BaseHandle currentParentHandle;

	public CZListConfigPanel(String panelNameKey, String resBundlePath, String resBundleName, int op,
			String objectType, CZFWContext context, CZFWComponentContainer container) {
		this(panelNameKey, resBundlePath, resBundleName, op, objectType, context, container, false, false, false);
	}

	public CZListConfigPanel(String panelNameKey, String resBundlePath, String resBundleName, int op,
			String objectType, CZFWContext context, CZFWComponentContainer container, boolean addCounter) {
		this(panelNameKey, resBundlePath, resBundleName, op, objectType, context, container, addCounter, false, false);
	}

	public CZListConfigPanel(String panelNameKey, String resBundlePath, String resBundleName, int op,
			String objectType, CZFWContext context, CZFWComponentContainer container,
			boolean addCounter, boolean addSubscriber) {
		this(panelNameKey, resBundlePath, resBundleName, op, objectType, context, container, addCounter, addSubscriber, false);
	}

	/**
	 * @param addCounter - show a row counter and a status line under the table
	 * @param addSubscriber - follow add and delete notifications of the listed type
	 * @param statusDlgs - delete through the status delete dialog
	 */
	public CZListConfigPanel(String panelNameKey, String resBundlePath, String resBundleName, int op,
			String objectType, CZFWContext context, CZFWComponentContainer container,
			boolean addCounter, boolean addSubscriber, boolean statusDlgs) {
		super(panelNameKey, resBundlePath, resBundleName, op, container, addCounter);

		this.context = context;
		this.objectType = objectType;
		this.filterType = objectType;
		this.statusDlgs = statusDlgs;

		initBaseContainer();

		if (addSubscriber && getBaseContainer() != null) {
			containerSubscriber = getBaseContainer().registerForConfigNotification(
					new CZSCCommonEventHandler(getBaseContainer(), this));
		}
	}

	/**
	 * Builds the table rows (each a Vector of column values) for the given data objects.
	 */
	protected abstract Vector createTableRowVector(Vector dataList);

	/**
	 * The model factory type of the listed objects.
	 */
	protected abstract String getModelFactoryType();

	/**
	 * Sets the column values of the row from the data.
	 */
	protected abstract void modifyRow(int row, BaseData data);

	protected DefaultTableModel createTableModel() {
		return new CZFWBaseObjectTableModel();
	}

	protected CZFWContext getContext() {
		return context;
	}

	protected String getObjectType() {
		return objectType;
	}

	protected String getFilterType() {
		return filterType;
	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	// ------------------------------------------------------------------ list requests

	public void makeServerRequest(byte requestType) {
		CZFWLog.level2Trace("CZListConfigPanel - makeServerRequest(..)");

		// get and list requests of the dialog fill the list
		if ((requestType == ZMSRequestTypes.GET) || (requestType == ZMSRequestTypes.LIST)) {
			makeListRequest();
		}
	}

	public void makeListRequest() {
		makeListRequest(getFilter());
	}

	public void makeListRequest(BaseFilter filter) {
		makeListRequest(filter, getListRequestHandle());
	}

	public void makeListRequest(BaseFilter filter, BaseHandle parentHandle) {
		currentParentHandle = parentHandle;
		CZFWLog.level3Trace("- Handle of selected item = " + parentHandle);
		list(parentHandle, filter);
	}

	protected BaseHandle getListRequestHandle() {
		return getContext().getSelection(0).getHandle();
	}

	/**
	 * The parent handle of the last list request.
	 */
	public BaseHandle getCurrentParentHandle() {
		return currentParentHandle;
	}

	public BaseFilter getFilter() {
		BaseFilter filter = new BaseFilter(getFilterType());
		addFilterQueryElements(filter);
		return filter;
	}

	protected void addFilterQueryElements(BaseFilter filter) {
	}

	/**
	 * Whether a received list adds to the rows shown rather than replacing them.
	 */
	protected boolean isAppending() {
		return false;
	}

	/**
	 * Called with a list that is appended to the rows shown.
	 */
	protected void getNext(List list) {
	}

	protected boolean dataIsOkToAdd(BaseData data) {
		return true;
	}

	protected void listReceived(List list) {
		clearCount();

		if (!isAppending())
			removeTableRows();
		else
			getNext(list);

		Vector dataList = new Vector();
		for (int i = 0; i < list.size(); i++) {
			BaseData data = (BaseData) list.get(i);
			if (dataIsOkToAdd(data))
				dataList.add(data);
		}

		if (getBaseContainer() != null && getBaseContainer().getSortAttr() != null) {
			dataList = getDataSorter().sort(dataList);
		}

		rows = createTableRowVector(dataList);
		addInstances(rows, dataList);

		updateCount(rows.size() + table.getRowCount());

		table.addRows(rows);
		setColumnProperties((DefaultTableColumnModel) table.getColumnModel());
		setCellRenderers((DefaultTableColumnModel) table.getColumnModel());

		if (list.size() == 0 || !isAppending())
			setStatusText("Retrieval operation completed.");

		enableButtons();
	}

	/**
	 * Shows the given data objects in place of the rows shown.
	 */
	public void createTable(List dataList) {
		listReceived(dataList);
	}

	public void selectFirstRow() {
		if (table.getRowCount() > 0)
			selectRow(1);
	}

	protected CZFWDataObjectSorter getDataSorter() {
		return new CZFWDataObjectSorter(getBaseContainer().getSortAttr());
	}

	/**
	 * Puts the model instance of each data object as the last element of its row, unless the
	 * subclass already put one there.
	 */
	private void addInstances(Vector newRows, Vector dataList) {
		int nCols = table.getColumnCount();
		Vector children = null;

		for (int i = 0; i < newRows.size() && i < dataList.size(); i++) {
			Vector row = (Vector) newRows.get(i);
			if (row.size() > nCols && row.get(nCols) instanceof CZFWBaseObject)
				continue;
			if (children == null)
				children = getBaseContainer().createNewInstances(dataList);
			row.setSize(nCols);
			row.add(children.get(i));
		}
	}

	protected void addRow(BaseData data) {
		Vector v = new Vector();
		v.add(data);

		Vector newRows = createTableRowVector(v);
		addInstances(newRows, v);
		clearCount();
		updateCount(table.getRowCount() + newRows.size());

		table.addRows(newRows);
		setCellRenderers((DefaultTableColumnModel) table.getColumnModel());
		enableButtons();
	}

	/**
	 * Shows the new data of the object in its row.
	 */
	public void updateDataObject(BaseData data) {
		updateRow(getRowForData(data), data);
	}

	protected void updateRow(int row, BaseData data) {
		if (row >= 0) {
			getBaseObjectForRow(row).setData(data);
			modifyRow(row, data);
		}
	}

	// ------------------------------------------------------------------ rows

	protected CZFWBaseObjectTableModel getBaseObjectTableModel() {
		return (CZFWBaseObjectTableModel) table.getModel();
	}

	protected BaseData getRowData(int row) {
		return getBaseObjectTableModel().getRowData(row);
	}

	public CZFWBaseObject getBaseObjectForRow(int row) {
		return getBaseObjectTableModel().getRowBaseObject(row);
	}

	protected BaseData getSelectedRowData() {
		return getRowData(table.getSelectedRow());
	}

	/**
	 * The data objects of all rows, in table order.
	 */
	protected Vector getDataList() {
		Vector dataList = new Vector();

		for (int i = 0; i < table.getRowCount(); i++) {
			dataList.add(getRowData(i));
		}
		return dataList;
	}

	protected Vector getRows() {
		return rows;
	}

	protected int getRowForData(BaseData data) {
		return getBaseObjectTableModel().getRowForData(data);
	}

	/**
	 * The row holding the data, or -1.
	 */
	public int getRow(BaseData data) {
		return getRowForData(data);
	}

	// ------------------------------------------------------------------ contexts and dialogs

	/**
	 * The container of the listed objects under the selected object.
	 */
	protected CZFWContainer getBaseContainer() {
		return baseContainer;
	}

	/**
	 * Creates the container of the listed objects under the selected object; called by the
	 * constructor.
	 */
	protected void initBaseContainer() {
		CZFWBaseObject parent = (getContext() == null) ? null : getContext().getSelection(0);
		baseContainer = createContainer(parent);
	}

	protected CZFWContainer createContainer(CZFWBaseObject parent) {
		return CZFWModelUtils.createContainer(parent, getModelFactoryType());
	}

	protected CZFWContext getAddContext() {
		CZFWContext addContext = new CZFWContext();
		addContext.addSelection(getBaseContainer());
		return addContext;
	}

	/**
	 * A context holding the instances of the selected rows.
	 */
	public CZFWContext getSelectedRowContext() {
		CZFWContext rowContext = new CZFWContext();
		int[] selectedRows = table.getSelectedRows();

		for (int i = 0; i < selectedRows.length; i++) {
			CZFWBaseObject obj = getBaseObjectForRow(selectedRows[i]);
			if (obj != null)
				rowContext.addSelection(obj);
		}
		return rowContext;
	}

	/**
	 * The modify or view dialog (CZFWOpTypes) of the selected row's context; null uses the generic
	 * modify/view handler. An add goes to the add request manager.
	 */
	protected CZBaseConfigDialog instantiateDialog(int dialogType, CZFWContext context) {
		return null;
	}

	/**
	 * Object handed to the modify and view dialogs.
	 */
	protected Object getDialogObject() {
		return null;
	}

	protected String getDeleteMessage() {
		return null;
	}

	protected void addWasChosen() {
		new CZSCAddRequestMgr(getAddContext(), getContainer().getParentDialog(), this);
	}

	protected void modifyWasChosen() {
		showDialog(CZFWOpTypes.MOD);
	}

	protected void viewWasChosen() {
		showDialog(CZFWOpTypes.VIEW);
	}

	private void showDialog(int opType) {
		if (table.getSelectedRow() < 0)
			return;

		CZFWContext rowContext = getSelectedRowContext();
		CZBaseConfigDialog dlg = instantiateDialog(opType, rowContext);

		if (dlg != null) {
			dlg.setDialogUpdateListener(this);
			if (dlg.isModal())
				dlg.setVisible(true);
		}
		else {
			CZSCModifyViewActionHandler h = new CZSCModifyViewActionHandler(getService(), rowContext, this,
					getContainer().getParentDialog(), getDialogObject());
			if (opType == CZFWOpTypes.VIEW)
				h.setAsView();
			else
				h.setAsModify();
			h.run();
		}
	}

	protected void deleteWasChosen() {
		if (table.getSelectedRow() < 0)
			return;

		CZFWContext rowContext = getSelectedRowContext();
		JDialog parentDialog = getContainer().getParentDialog();

		if (statusDlgs) {
			if (parentDialog != null)
				statusDeleteDlg = new CZStatusDeleteDialog(parentDialog, true, rowContext, this, getDeleteMessage());
			else
				statusDeleteDlg = new CZStatusDeleteDialog(getContainer().getParentFrame(), true, rowContext, this,
						getDeleteMessage());
			statusDeleteDlg.setVisible(true);
		}
		else {
			CZDeleteDialog dlg;
			if (parentDialog != null)
				dlg = new CZDeleteDialog(parentDialog, true, rowContext, this, getDeleteMessage());
			else
				dlg = new CZDeleteDialog(getContainer().getParentFrame(), true, rowContext, this, getDeleteMessage());
			dlg.setVisible(true);
		}
	}

	// ------------------------------------------------------------------ updates

	/**
	 * An add dialog (90) adds a row; a modify dialog (91) updates the row of the data.
	 */
	public void dialogUpdated(BaseData data, byte requestType) {
		switch (requestType) {
			case ZMSRequestTypes.ADD:
				if (dataIsOkToAdd(data))
					addRow(data);
				break;
			case ZMSRequestTypes.MODIFY:
				updateDataObject(data);
				break;
			default:
				break;
		}
		enableButtons();
	}

	/**
	 * Called by the dialog with the composite objects of its last request; panels that show
	 * child objects of the rows override it.
	 */
	public void setCompositeData(CZFWPositionalList compositeData, byte requestType) {
	}

	/**
	 * Called by the delete dialog with the Vector of deleted data objects.
	 */
	public void notify(Object deleted) {
		if (deleted instanceof Vector) {
			Vector deletedData = (Vector) deleted;

			for (int i = 0; i < deletedData.size(); i++) {
				int row = getRowForData((BaseData) deletedData.get(i));
				if (row >= 0)
					removeRow(row);
			}
		}
		enableButtons();
	}

	/**
	 * The listener through which another panel hands this one objects (for example the object of
	 * a row selected there); it passes them to processGenericNotification.
	 */
	public CZFWNotifyListener getGenericListener() {
		return new GenericListener();
	}

	/**
	 * Handles an object handed over through the generic listener.
	 */
	protected void processGenericNotification(Object obj) {
	}

	class GenericListener implements CZFWNotifyListener {
		public void notify(Object obj) {
			processGenericNotification(obj);
		}
	}

	public void addConfigChange(CZFWContainer parent, CSEntityData data) {
		if (dataIsOkToAdd(data) && getRowForData(data) < 0)
			addRow(data);
	}

	public void deleteConfigChange(CZFWContainer parent, CSEntityData data) {
		int row = getRowForData(data);

		if (row >= 0)
			removeRow(row);
		enableButtons();
	}

	public void handleEvent(CZFWInstance instance, String eventName) {
		if (instance != null && instance.getData() != null)
			updateDataObject(instance.getData());
	}

	public void dispose() {
		if (containerSubscriber != null) {
			containerSubscriber.unsubscribe();
			containerSubscriber = null;
		}
		baseContainer = null;
		rows = null;
		context = null;
		super.dispose();
	}
}
