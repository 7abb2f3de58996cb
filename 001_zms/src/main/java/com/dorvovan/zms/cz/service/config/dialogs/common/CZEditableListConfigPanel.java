/*
 * Shows the configured objects of one type under the context's first selection as a table, one row
 * per object, with each column holding a clone of an attribute from createAttributes. A list
 * request's response fills the rows: each data item becomes an instance from the container object
 * and gets a modify listener and an event subscription, and items with a non-"0" id are recorded
 * in configuredDataTable. baseObjects, subscribers and the table rows are kept parallel by index.
 * processObjects later sends objects whose id is not in configuredDataTable through an add
 * delegate, and changed configured objects one by one through a modify delegate whose results come
 * back via modifyComplete.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableAttributeEditor;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableCellRenderer;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.event.CZFWModifyListener;
import com.dorvovan.zms.cz.framework.notification.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSDetailsResetButtonSet;
import com.dorvovan.zms.cz.service.config.notification.CZSCCommonEventHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCEventNotificationListenerIfc;
import com.dorvovan.zms.cz.service.config.utils.CZSAddDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;

/**
 * An abstract class to display a list of configured data in a table.
 * The list is optionally editable.
 */

public abstract class CZEditableListConfigPanel extends CZFWBasePanel 
	implements ActionListener, CZSServiceResponseListener,
				CZSCEventNotificationListenerIfc {

	/**
	 * Each row is a Vector of CZFWBaseAttribute clones, and column i is cloned from element i of
	 * attributes.
	 */
	protected CZFWTable table;

	/**
	 * Comes from getButtonSet; when that returns null no button panel is added, and enableButtons
	 * and setEnabled do nothing.
	 */
	protected CZFWStandardButtonSet buttonSet;
	
	/**
	 * Stores the op constructor argument; this class only stores it.
	 */
	protected int panelOpType;
	protected CZFWButtonPanel buttonPanel;
	private CZFWComponentContainer container;
	private CZFWContext context;
	private String objectType;

	private int maxNumEntries = Integer.MAX_VALUE;

	/**
	 * Template attributes, one per column in column order; rows get clones, so editing a cell
	 * never alters a template.
	 */
	protected Vector attributes;

	/**
	 * One CZFWBaseObject per table row, at the same index as its row.
	 */
	protected Vector baseObjects;

	/**
	 * Event subscriptions at the same indexes as baseObjects; entries may be null and are checked
	 * before unsubscribe.
	 */
	protected Vector subscribers;

	/**
	 * BaseData keyed by id string; an object whose id is absent here is treated as new by
	 * isNewData, getNewObjects and getModifiedObjects.
	 */
	protected Hashtable configuredDataTable;

	/**
	 * The delegates are built lazily on first use and disposed in dispose.
	 */
	private ListPanelAddDelegate addDelegate;
	private ListPanelModifyDelegate modDelegate;
	private CZSGetDelegate getDelegate;
	/**
	 * Subscription made on the container object in the constructor and released in dispose.
	 */
	private CZFWSubscriber containerSubscriber;
	/**
	 * Data of deleted configured rows, keyed by id.
	 */
	protected Hashtable deletedDataTable = new Hashtable();


	/**
	 * Editable List config panel constructor.
	 * 
	 * @param panelNameKey - resource bundle key for the panel name
	 * @param resBundlePath - panel resource bundle path
	 * @param resBundleName - panel resource bundle name
	 * @param op - specifies whether the panel is being used for Add, Modify, Upgrade, etc.
	 * @param objectType - string containing the type of objects to be configured
	 * @param context - CZFW context
	 * @param container - the component container
	 */
	public CZEditableListConfigPanel(String panelNameKey,
						String resBundlePath, String resBundleName,
						int op, String objectType, CZFWContext context,
						CZFWComponentContainer container)    {
		// createAttributes is reached from this constructor through setupTable, so a subclass's
		// implementation runs before the subclass's own field initializers.
		super();

		this.objectType = objectType;
		this.context = context;
		this.container = container;

		panelOpType = op;
		
		// The bundle path and name are set before getDisplayString is called for the panel name.
		setResBundlePath(resBundlePath);
		setResBundleName(resBundleName);
		// The panel name must be set before setupTable, which uses it as the data collector's
		// default file name.
		setPanelName(getDisplayString(panelNameKey));

		baseObjects = new Vector();
		subscribers = new Vector();
		configuredDataTable = new Hashtable();

		// setupTable creates table, so it must run before the table is placed in the scroll pane.
		setupTable();

		JScrollPane sp = new JScrollPane();
		sp.getViewport().add(table);
		
		setLayout(new BorderLayout());
		add(sp,BorderLayout.CENTER);

		//button panel
		buttonSet = getButtonSet();
		
		// A null button set leaves the SOUTH area empty.
		if(buttonSet != null)	{
			buttonPanel = new CZFWButtonPanel(buttonSet);

			add(buttonPanel,BorderLayout.SOUTH);
		}

		// No row is selected yet, so this starts with Reset disabled.
		enableButtons();

		// This requires the context's first selection to be a CZFWContainer, since
		// getContainerObject returns null otherwise.
		containerSubscriber = getContainerObject().registerForConfigNotification(
				new CZSCCommonEventHandler(getContainerObject(), this));
	}

	/**
	 * A config delete notification removes the matching row through objectDeleted.
	 */
	public void deleteConfigChange(CZFWContainer parent, CSEntityData data)	{
		objectDeleted(data);
	}
	
	public void refreshDisplay()	{
		table.repaint();
	}

	/**
	 * Releases row subscriptions and objects, the container subscription, every attribute cell,
	 * the configured data and the delegates, then nulls the references; the panel cannot be reused
	 * afterwards.
	 */
	public void dispose()	{
		super.dispose();

		// One index walks both subscribers and baseObjects, relying on the two lists staying
		// parallel.
		for(int i = 0;i < subscribers.size();i++)
		{
			if(subscribers.get(i) != null)	
				((CZFWSubscriber) subscribers.get(i)).unsubscribe();

			((CZFWBaseObject) baseObjects.get(i)).dispose();
		}

		subscribers.removeAllElements();
		baseObjects.removeAllElements();

		if(containerSubscriber != null) {
			containerSubscriber.unsubscribe();
		}

		// Only cells that are CZFWBaseAttribute instances are disposed; other cell values are
		// skipped.
		for(int i = 0; i < table.getRowCount(); i++)	{
			for(int j = 0; j < table.getColumnCount(); j++) {
				if(table.getValueAt(i, j) instanceof CZFWBaseAttribute) {
					CZFWBaseAttribute attr = (CZFWBaseAttribute) table.getValueAt(i, j);
					attr.dispose();
					attr = null;
				}
			}
		}

		configuredDataTable.clear();
		container = null;
		context = null;
		buttonPanel = null;
		buttonSet = null;

		if(addDelegate != null) {
			addDelegate.dispose();
			addDelegate = null;
		}

		if(getDelegate != null) {
			getDelegate.dispose();
			getDelegate = null;
		}

		if(modDelegate != null) {
			modDelegate.dispose();
			modDelegate = null;
		}
	}

	/**
	 * Wraps the single item in a list so handleNewData can treat it like a batch.
	 */
	public void addConfigChange(CZFWContainer parent, CSEntityData data)	{
		Vector list = new Vector();

		list.add(data);
		handleNewData(list);
	}

	/**
	 * Refetches the instance's data; if the instance is not in baseObjects, indexOf gives -1 and
	 * refresh returns at once.
	 */
	public void handleEvent(CZFWInstance instance, String eventName)	{

		refresh(instance);
}

/**
 * Subclasses may supply their own table model; null keeps the table's default.
 * 
 * @return DefaultTableModel
 */
	protected DefaultTableModel createOwnTableModel() {
		return null;
	}
    
	/**
	 * Only the Reset command is acted on, and only with a selected row, so resetRow always gets a
	 * valid index.
	 */
	public void actionPerformed(ActionEvent e) {
		JButton source = (JButton)e.getSource();
		String str = e.getActionCommand();

		if(table.getSelectedRow() < 0)
			return;

		if (str.compareTo("CZFWStdBtn-Reset") == 0)
			resetWasChosen();
	}

	/**
	 * GET and LIST both trigger a list request; any other request type is ignored.
	 */
	public void makeServerRequest(byte requestType) {
		CZFWLog.level2Trace("CZEditableListConfigPanel - makeServerRequest(..)");
		
		if ((requestType == ZMSRequestTypes.GET) ||
			(requestType == ZMSRequestTypes.LIST))
		{
			makeListRequest();
		}
	}	

	protected void makeListRequest()	{
		BaseFilter filter = getFilter();

		BaseHandle parentHandle = getListRequestHandle();

		CZFWLog.level3Trace("- Handle of selected item = " + parentHandle);
		// The panel itself is the listener, so the response arrives in update.
		list(parentHandle,filter,this);
	}
	
	protected BaseHandle getListRequestHandle() {
		// Assumes the context has a selection at index 0.
		return context.getSelection(0).getHandle();
	}
	
	protected BaseFilter getFilter() {
		// The filter is limited to objectType; subclasses add criteria through
		// addFilterQueryElements.
		BaseFilter filter = new BaseFilter();
		filter.setType(objectType);
		addFilterQueryElements(filter);
		
		return filter;
	}

	protected void list(BaseHandle parent,BaseFilter filter,CZSServiceResponseListener listener) {
		CZSListServiceRequest request = new CZSListServiceRequest(parent,filter);

		request.setReturnOnMainThread(true);

		CZSListService svc = CZSListService.instance();
		svc.list(request,listener);

		// Pairs with receivedPanelResponse at the end of update.
		getComponentContainer().sentPanelRequest();
	}
	
	/**
	 * Replaces all rows: old rows and subscriptions are dropped first, then the response's data is
	 * added as fresh rows.
	 */
	public void update(CZSServiceResponse response) {
		CZFWLog.level2Trace("CZEditableListConfigPanel - update(..)");
		CZFWLog.level2Trace("- Panel Name = " + getPanelName());

		removeTableRows();

		Vector baseDataList = new Vector();

		baseDataList.addAll(getDataListFromResponse(response));

		addRowsToTable(baseDataList);

		getComponentContainer().receivedPanelResponse();
	}
	
	/**
	 * Reads element 0 as the status; on SUCCESS, or whenever CZAAppController.SIMULATING is set,
	 * every list item is returned; on failure an error dialog shows the status description and an
	 * empty vector is returned, as it is for an empty response.
	 */
	protected Vector getDataListFromResponse(CZSServiceResponse response)	{
		BaseResponse baseResponse = response.getResponse();
		Vector answer = response.getList();

		Vector ret = new Vector();

		if(baseResponse.size() > 0)	{
			CommonResponseElement statusElem =
				(CommonResponseElement)baseResponse.getResponseElement(0);

			if((statusElem.getStatus().getStatus() == OperationStatus.SUCCESS) || CZAAppController.SIMULATING){
				for(int i = 0;i < answer.size();i++)	{
					BaseData baseData = (BaseData)answer.get(i);
					ret.addElement(baseData);
				}

				return ret;
			} else {
				new CZFWOptionDialog();
				CZFWOptionDialog.showError(new JFrame(),
				statusElem.getStatus().getDescription());
			}
		}

		return ret;
	}

	/**
	 * Does nothing when the flag is unchanged; otherwise pushes the flag to every cell, each of
	 * which must be a CZFWBaseAttribute for the cast to hold.
	 */
	public void setReadOnly(boolean readOnly) {
		if(readOnly == this.readOnly)
			return;

		this.readOnly = readOnly;
		CZFWBaseAttribute attr;

		for(int r = 0;r < table.getRowCount();r++)	{
			for(int c = 0;c < table.getColumnCount();c++)	{
				attr = (CZFWBaseAttribute) table.getValueAt(r,c);

				attr.setReadOnly(readOnly);
			}
		}
	}

	protected Vector createNewInstances(Vector baseDataList)	{

		return getContainerObject().createNewInstances(baseDataList);
	}

	/**
	 * New objects are appended to baseObjects before their rows reach the table, so row i and
	 * baseObjects element i stay aligned; each gets a modify listener and a subscription appended
	 * to subscribers in the same order.
	 */
	protected void addRowsToTable(Vector baseDataList) {
		int attrSize = attributes.size();

		Vector rows = new Vector();

		Vector newInstances = createNewInstances(baseDataList);
		
		baseObjects.addAll(newInstances);

		boolean newBaseData = true;
		
		CZFWBaseObject baseObject;
		Hashtable attrList;
		
		for(int i = 0;i < newInstances.size();i++)	{
			baseObject = (CZFWBaseObject) newInstances.get(i);

			baseObject.addModifyListener(
					new BaseObjectModifyListener(baseObject));

			subscribers.add(((CZFWInstance) baseObject).registerForEventNotifications(
					new CZSCCommonEventHandler(baseObject, this)));

			// newBaseData stays true when the object has no data or its id is "0"; for example an
			// object with id "17" is stored under "17" and its read-create columns become
			// read-only, while one with id "0" is not stored and stays fully editable.
			newBaseData = true;
			if(baseObject.getData() != null)	{
				attrList = baseObject.getData().makeAttrList();

				if(!baseObject.getHandle().getId().getCurrentValueAsString().equals("0"))	{
					configuredDataTable.put(baseObject.getHandle().getId().getCurrentValueAsString(),
										baseObject.getData());

					newBaseData = false;
				}
			} else
				attrList = new Hashtable();

			Vector aVec = new Vector();
			for(int j = 0;j < attrSize;j++)	{
				CZFWBaseAttribute attr =
						(CZFWBaseAttribute)((CZFWBaseAttribute)attributes.get(j)).clone();

				// Read-create attributes are editable only on rows for new data.
				if(attr.getAttributeAccess().isReadCreate()) {
					if(!newBaseData) {
						attr.setReadOnly(true);
					}
				}

				aVec.addElement(attr);

				// Only attributes whose name appears in the data's attribute map take its value;
				// others keep the template's value.
				if(attrList.get(attr.getType().getAttrName()) != null)
					attr.setType( (ZAnyType) attrList.get(attr.getType().getAttrName())
							);
			}

			rows.add(aVec);
		}

		table.addRows(rows);


		// Runs the special-value hook for every row in baseObjects, including rows added earlier,
		// each with null old data.
		initalizeSpecialColumnValues(baseObjects);

		// Column minimum width comes from the template's editable component preferred width, and
		// the editor allows edits unless the template is read-only; this is reapplied on every
		// call.
		for(int i = 0;i < attributes.size();i++) {
			((DefaultTableColumnModel) table.getColumnModel()).getColumn(i).
					setMinWidth(((CZFWBaseAttribute)
					attributes.get(i)).getEditableComponent().
					getPreferredSize().width);

			((DefaultTableColumnModel) table.getColumnModel()).getColumn(i).setCellEditor(
					new CZFWTableAttributeEditor(!((CZFWBaseAttribute)
					attributes.get(i)).isReadOnly()));
			((DefaultTableColumnModel) table.getColumnModel()).getColumn(i).setCellRenderer(new
					CZFWTableCellRenderer());
		}

		setColumnSizes((DefaultTableColumnModel) table.getColumnModel());
	}

	/**
	 * Set the initial row attributes based on their object data.
	 * The object data may contain attributes whose default value is
	 * not specified in the AttDefs for this attribute.  based on some 
	 * condition in the object data some attributes are not displayed
	 * This is a hook provided to the subclass for this purpose.
	 * @param baseObjects
	 */
	protected void initalizeSpecialColumnValues(Vector baseObjects) {
		for(int row = 0; row < baseObjects.size(); row++) {
			setSpecialColumnValues(row, null);
		}
	}
	
	/**
	 * Called when a row is added or updated.  If no special values need to be set
	 * this method is not modified by the subclass.
	 * @param row
	 * @param BaseData oldData - can be null
	 * 
	 */
	protected void setSpecialColumnValues(int row, BaseData oldData) {
		
	}

	/**
	 * Returns null when the first selection is not a CZFWContainer; the constructor and
	 * createNewInstances dereference the result directly.
	 */
	protected CZFWContainer getContainerObject()	{
		if(context.getSelection(0) instanceof CZFWContainer)
			return ((CZFWContainer) context.getSelection(0));
		else
			return null;
	}

	public void clearListPanel()	{
		removeTableRows();
	}

	/**
	 * The count is taken before the loop because each removeRow(0) shrinks getRowCount; unlike
	 * dispose, objects and attribute cells are not disposed here.
	 */
	protected void removeTableRows()	{
		DefaultTableModel tableModel = (DefaultTableModel) table.getModel();

		int size = table.getRowCount();

		for(int i = 0;i < size;i++) {
			tableModel.removeRow(0);
		}

		for(int i = 0;i < subscribers.size();i++) {
			if(subscribers.get(i) != null)
				((CZFWSubscriber) subscribers.get(i)).unsubscribe();
		}
		subscribers.removeAllElements();
		baseObjects.removeAllElements();
	}

	/**
	 * Takes row, col, value, while DefaultTableModel.setValueAt takes value, row, col.
	 */
	public void setValueAt(int row, int col, Object value) {
		DefaultTableModel tableModel = (DefaultTableModel) table.getModel();

		tableModel.setValueAt(value, row, col);
	}

	/**
	 * Returns the first column whose template attribute name equals attrName, or -1 when none
	 * matches.
	 */
	protected int getColumnForAttribute(String attrName) {
		for(int i = 0;i < attributes.size();i++) {
			if( ((CZFWBaseAttribute)attributes.get(i)).getType().getAttrName().
					equals(attrName)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Returns the live cell attributes rather than copies, so changes to them change the table.
	 */
	protected Vector getRowAttributes(int row)	{
		Vector aVec = new Vector();
		int attrSize = table.getColumnCount();

		for(int i = 0;i < attrSize;i++)	{
			aVec.add(table.getValueAt(row,i));
		}

		return aVec;
	}

	/**
	 * Out-of-range rows are ignored, which covers the -1 from the default getRowForData and
	 * getRowForObject.
	 */
	protected void updateRow(int row, BaseData data)	{
		if(row < 0 || row >= table.getRowCount())
			return;

		CZFWBaseObject baseObject = (CZFWBaseObject) baseObjects.get(row);
		
		// The old data is taken before setData so setSpecialColumnValues can compare it with the
		// new data.
		BaseData oldData = baseObject.getData(); 
		
		Vector attrs = getRowAttributes(row);

		baseObject.setData(data);

		// With null data the cells are left unchanged; otherwise only cells whose attribute name
		// is in the new data's map are overwritten.
		if(baseObject.getData() != null)	{
			Hashtable attrList = baseObject.getData().makeAttrList();

			for(int j = 0; j < attrs.size(); j++) {
				CZFWBaseAttribute attr = (CZFWBaseAttribute)attrs.get(j);
				if(attrList.get(attr.getType().getAttrName()) != null)
					attr.setType( (ZAnyType) attrList.get(attr.getType().getAttrName())
							);
			}
		}
		
		setSpecialColumnValues(row, oldData);
		table.repaint();
	}

	/**
	 * Each result is recorded as configured under its id, and its row is updated only when
	 * getRowForData finds one; with the default -1 only configuredDataTable changes.
	 */
	protected void modifyComplete(List list)	{
		if(list == null)
			return;

		for(int i = 0;i < list.size();i++)	{
			BaseData data = (BaseData) list.get(i);

			configuredDataTable.put(data.getHandle().getId().getCurrentValueAsString(),data);

			int row = getRowForData(data);

			if(row >= 0)
				updateRow(row,data);
		}
	}

	/**
	 * Data with id "0" is not recorded as configured; with the default getRowForData every item is
	 * appended as a new row.
	 */
	protected void handleNewData(List list)	{
		if(list == null)
			return;

		for(int i = 0;i < list.size();i++)	{
			BaseData data = (BaseData) list.get(i);

			if(!data.getHandle().getId().getCurrentValueAsString().equals("0"))
				configuredDataTable.put(data.getHandle().getId().getCurrentValueAsString(),data);

			int row = getRowForData(data);

			if(row >= 0)	{
				updateRow(row,data);
				//renew subscription
				if(subscribers.get(row) != null)
					((CZFWSubscriber) subscribers.get(row)).unsubscribe();

				// Removing and inserting at the same index keeps subscribers aligned with
				// baseObjects.
				subscribers.remove(row);
				subscribers.insertElementAt(
					((CZFWInstance) baseObjects.get(row)).
					registerForEventNotifications(
						new CZSCCommonEventHandler((CZFWInstance)baseObjects.get(row),this)),row);

			} else	{
				//add row
				Vector aVec = new Vector();
				aVec.add(data);
				addRowsToTable(aVec);
			}
		}
	}

	/**
	 * The configured entry is removed before deleteRow runs, so when the row's object has the same
	 * id, deleteRow sees it as new and does not copy it into deletedDataTable.
	 */
	protected void objectDeleted(CSEntityData data)	{
		int row = getRowForData(data);

		configuredDataTable.remove(data.getHandle().getId().getCurrentValueAsString());

		// The subscriber at the deleted row's index is removed with it, so subscribers stays
		// parallel to baseObjects and the table rows.
		if(row >= 0)	{
			//remove row
			deleteRow(row);

			//remove subscriber
			if(subscribers.get(row) != null)
				((CZFWSubscriber) subscribers.get(row)).unsubscribe();

			subscribers.remove(row);
		}
	}

	/**
	 * Configured rows have their data saved in deletedDataTable under their id; new rows are
	 * dropped without a trace. The subscriber at this index is not touched here, so callers must
	 * remove it.
	 */
	protected void deleteRow(int row)	{
		if(!isNewData(row))	{
			CZFWBaseObject obj = (CZFWBaseObject) baseObjects.get(row);

			deletedDataTable.put(obj.getData().getHandle().getId().getCurrentValueAsString(),obj.getData());
		}

		baseObjects.remove(row);

		((DefaultTableModel) table.getModel()).removeRow(row);
	}

	/**
	 * Negative rows and objects without a handle are ignored; one get delegate is built on first
	 * use and reused, each call pointing it at the row object's handle.
	 */
	protected void refresh(int row)	{
		if(row < 0)
			return;
		
		CZFWBaseObject obj = (CZFWBaseObject) baseObjects.get(row);

		if(obj.getHandle() == null)
			return;

		if(getDelegate == null)	{
			getDelegate = new CZSGetDelegate();
			getDelegate.setRequestContainer(getComponentContainer());
			getDelegate.setNotifyOnError(true);
			getDelegate.addNotificationListener(new CZFWNotifyListener()	{
				public void notify(Object data)	{
					// Null result data is ignored; otherwise the row that getRowForData finds is
					// updated, so with the default -1 nothing changes.
					if(data == null)
						return;

					BaseData data2 = (BaseData) data;

					updateRow(getRowForData(data2),data2);
				}
			});
		}

		getDelegate.setHandle(obj.getHandle());
		getDelegate.get();
	}

	protected void refresh(CZFWBaseObject baseObject)	{
		int row = baseObjects.indexOf(baseObject);

		refresh(row);
	}

	public Object getValueAt(int row, int col) {
		DefaultTableModel tableModel = (DefaultTableModel) table.getModel();

		return tableModel.getValueAt(row, col);
	}

	/**
	 * Returns -1, meaning no row; with that value updateRow ignores the data and handleNewData
	 * appends it.
	 */
	protected int getRowForData(BaseData data)	{
		return -1;
	}
	
	/**
	 * Returns -1, so BaseObjectModifyListener's updateRow call has no effect unless a subclass
	 * overrides this.
	 */
	protected int getRowForObject(CZFWBaseObject obj) {
		return -1;
	}

	/**
	 * Modifies each returned object's handle in place, setting its parent to the context's first
	 * selection and copying that parent's group id, before running setSpecialAttributes with ADD.
	 */
	public Vector getNewObjects()
	{
		Vector retVec = new Vector();

		for(int i = 0;i < baseObjects.size();i++) {
			EntityHandle handle =
					(EntityHandle) ((CZFWBaseObject) baseObjects.get(i)).getHandle();

			// Objects without a handle are skipped; an object whose id is not
			// among the configured data is new.
			if(handle != null && configuredDataTable.get(handle.getId().getCurrentValueAsString())
					== null)	{
				BaseData data = ((CZFWBaseObject)baseObjects.get(i)).getData();

				handle.setParentHandle(getParentHandle());
				handle.setGroupId(handle.getParentHandle().getGroupId().
						getCurrentValue());

				setSpecialAttributes(data, i, ZMSRequestTypes.ADD);

				retVec.add(data);
			}
		}

		return retVec;
	}

	/**
	 * Collects configured objects whose data reports hasChanged, after running
	 * setSpecialAttributes with MODIFY on each.
	 */
	public Vector getModifiedObjects() {
		Vector retVec = new Vector();

		for(int i = 0;i < baseObjects.size();i++)	{
			EntityHandle handle =
					(EntityHandle) ((CZFWBaseObject) baseObjects.get(i)).getHandle();
			if(handle != null &&
				configuredDataTable.get(handle.getId().getCurrentValueAsString()) != null)	{
				BaseData data = ((CZFWBaseObject) baseObjects.get(i)).getData();

				if(data.hasChanged())	{
					setSpecialAttributes(data, i, ZMSRequestTypes.MODIFY);
					retVec.add(data);
				}
			}
		}

		return retVec;
	}

	/**
	 * All new objects go out in one add call, while modified objects go out as one modify call
	 * each; empty lists send nothing, and both delegates are created once and reused.
	 */
	public void processObjects() {
		Vector data = getNewObjects();

		if(addDelegate == null)	{
			addDelegate = new ListPanelAddDelegate();
			addDelegate.setRequestContainer(getComponentContainer());
			addDelegate.setExitOnFailure(false);
		}

		if(data.size() > 0)	{
			addDelegate.add(data);
		}

		data = getModifiedObjects();

		if(modDelegate == null)	{
			modDelegate = new ListPanelModifyDelegate();
			modDelegate.setRequestContainer(getComponentContainer());
			modDelegate.setNotifyOnError(true);
			modDelegate.setExitOnFailure(false);
			modDelegate.addNotificationListener(new CZFWNotifyListener()	{
				public void notify(Object data)	{
					// Successful modify results flow back into configuredDataTable and the rows
					// through modifyComplete.
					modifyComplete((List) data);
				}
			});
		}

		if(data.size() > 0)	{
			for(int k = 0; k < data.size(); k++)	{
				modDelegate.modify((BaseData)data.get(k));
			}
		}

	}

	protected EntityHandle getParentHandle(){
		return ((EntityHandle) context.getSelection(0).getHandle());
	}

	/**
	 * For special attributes, set the attribute.  Special attributes are
	 * attributes that are not dependent upon a user.  They are automatically
	 * set based on some other field in the object row.
	 * 
	 * @param requestType add or modify - used in case the request type parameter
	 * 		for an attribute differs between request types
	 */
	protected void setSpecialAttributes(BaseData data, int index , byte requestType) {
	
	}
	
	/**
	 * Starts from the details/reset set and removes the Details and Help buttons; a subclass
	 * returning null gets no button panel.
	 */
	protected CZFWStandardButtonSet getButtonSet()	{
		CZFWStandardButtonSet aButtonSet = new CZSDetailsResetButtonSet(this);
	
		//take out the details and help buttons
		aButtonSet.removeButton("CZFWStdBtn-Details");
		aButtonSet.removeHelpButton();
	
		return aButtonSet;
	}

	protected void setEnabled(String buttonName, boolean enabled)	{
		if(buttonSet != null)
			buttonSet.setEnabled(buttonName, enabled);
	}


	protected Vector getBaseObjects() {
		return baseObjects;
	}

	protected void addFilterQueryElements(BaseFilter filter) {
	}
	
	/**
	 * Removes the object and its model row but leaves subscribers and deletedDataTable untouched,
	 * unlike objectDeleted and deleteRow.
	 */
	protected void removeRow(int row)	{
		DefaultTableModel model = (DefaultTableModel) table.getModel();

		baseObjects.removeElementAt(row);
		model.removeRow(row);
	}
	
	protected CZFWComponentContainer getComponentContainer()	{
		return container;
	}
	
	protected CZFWContext getContext()	{
		return this.context;
	}

	/**
	 * Instantiate the attributes for the rows of the table.  These are the
	 * attributes used to configure the objects.
	 * 
	 * @return - a vector of CZFWBaseAttributes
	 */
	protected abstract Vector createAttributes();
	
	protected abstract CZBaseConfigDialog instantiateDialog(int dialogType, CZFWContext createContext);
	
	protected void resetWasChosen() {
		resetRow(table.getSelectedRow());
	}

	/**
	 * A row with no handle, or whose id is not in configuredDataTable, counts as new.
	 */
	protected boolean isNewData(int row)	{
		BaseHandle handle = ((CZFWBaseObject) baseObjects.get(row)).getHandle();

		if(handle == null)
			return true;

		return configuredDataTable.get(handle.getId().getCurrentValueAsString()) == null;
	}

	protected boolean isNewData(BaseData aBaseData)	{
		BaseHandle handle = aBaseData.getHandle();

		return configuredDataTable.get(handle.getId().getCurrentValueAsString()) == null;
	}

	/**
	 * A new row loses its data through setData(null); a configured row has resetAttr called on
	 * each cell whose attribute name appears in the object's data map.
	 */
	protected void resetRow(int row)	{
		CZFWBaseObject baseObject = (CZFWBaseObject) baseObjects.get(row);

		if(isNewData(row))	{
			//reset new data
			baseObject.setData(null);
		} else {
			//reset modifications
			Vector aVec = getRowAttributes(row);

			Hashtable attrList = baseObject.getData().makeAttrList();

			for(int j = 0;j < aVec.size();j++)	{
				CZFWBaseAttribute attr = (CZFWBaseAttribute)aVec.get(j);

				if(attrList.get(attr.getType().getAttrName()) != null)
					attr.resetAttr();
			}
		}
	}
	
	/**
	 * Create the table to be used for the jComponents for the list panel rows.
	 */
	protected void setupTable() {
	
		// A subclass model is installed before columns are added, so the columns are created in
		// that model.
		table = new CZFWTable();
		
		DefaultTableModel tableModal = createOwnTableModel();
		if(tableModal != null) {
			table.setModel(tableModal);
		} 
		
		table.setRowSelectionAllowed(true);

		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		table.addMouseListener(new MouseHandler(this));
	
		// Column sorting is switched off, and the code uses selected row indexes directly as
		// baseObjects indexes.
		table.enableTableColumnSorting(false);
			
		attributes = createAttributes();
		
		// Row height and margin are set before the columns are added.
		setRowSize();
		for(int i = 0; i < attributes.size(); i++)	{
			 table.addColumn(((CZFWBaseAttribute) attributes.get(i)).
			 		getAttributeName(), i);
		}
		
		// getPanelName already holds the panel name here because the constructor sets it before
		// calling setupTable.
		CZFWTableDataCollector tableCollector = new CZFWTableDataCollector(
				table, (Component) container);
		
		tableCollector.setDefaultFileName(getPanelName());
	}

	
	protected abstract String getErrorPrefix(byte requestType, BaseData data);
	
	protected void setColumnSizes(DefaultTableColumnModel model) {
	}
	
	protected DefaultTableColumnModel getTableColumnModel() {
		DefaultTableColumnModel model =
			(DefaultTableColumnModel) table.getColumnModel();

		return model;
	}
	
	/**
	 * Adds 10 to the current row height and 5 to the row margin, so a height of 16 becomes 26.
	 */
	protected void setRowSize(){
		table.setRowHeight(table.getRowHeight() + 10);
		table.setRowMargin(table.getRowMargin() + 5);
	}
	
	/**
	 * Handles the enabling/disabling of the buttons
	 */
	protected void enableButtons() {
		int SEL_ROW_COUNT = 0;
		
		if(buttonSet !=null) {
			SEL_ROW_COUNT = table.getSelectedRowCount();
		
			//reset button
			buttonSet.setEnabled("CZFWStdBtn-Reset",
				(SEL_ROW_COUNT == 1 &&
				table.isEnabled(table.getSelectedRow()))
				);
		}
	}

	/**
	 * Recomputes button states after each mouse release, since clicking is how a row gets selected
	 * here.
	 */
	static class MouseHandler extends MouseInputAdapter	{
		private final CZEditableListConfigPanel panel;

		MouseHandler(CZEditableListConfigPanel panel) {
			this.panel = panel;
		}
		
		public void mouseReleased(MouseEvent e) {
			super.mouseReleased(e);
			panel.enableButtons();
		}
	}

	/**
	 * On modification, finds the object's row with getRowForObject and refreshes it from the
	 * object's current data.
	 */
	protected class BaseObjectModifyListener implements CZFWModifyListener	{
		CZFWBaseObject object;

		public BaseObjectModifyListener(CZFWBaseObject baseObject)	{
			object = baseObject;
		}

		public void modify()	{
			updateRow(getRowForObject(object),object.getData());
		}
	}

	/**
	 * Builds one error text from the overall status and from each failed element, optionally
	 * prefixed by getErrorPrefix, and shows it once; successful objects are passed to
	 * fireNotification before requestComplete.
	 */
	public class ListPanelAddDelegate extends CZSAddDelegate	{
		public void update(CZSServiceResponse response)	{
			StringBuffer errorString = new StringBuffer();

			Vector newData = new Vector();

			int i;

			BaseResponse response2 = response.getResponse();
	
			BaseResponseElement respElem;
	
			OperationStatus status = response2.getOverallStatus();

			if(status.getStatus() != OperationStatus.SUCCESS)
				errorString.append(status.getDescription() + "\n");

			// The overall-status text is shown only when the response has elements, because the
			// dialog call sits inside this check.
			if(response2 != null && response2.size() > 0)	{
				for(i = 0; i< response2.size(); i++)	{
					respElem = response2.getResponseElement(i);
	
					if (respElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
	
						//the response object may be null
						if(respElem.getObject() != null) {
							String prefixString = 
								CZEditableListConfigPanel.this.getErrorPrefix(ZMSRequestTypes.ADD,
								(BaseData)respElem.getObject());
							
							if(prefixString != null)
								errorString.append(prefixString);
						}
						errorString.append(CZFWStatus.getErrorMessage(
								respElem.getStatus(), null, -1));

						errorString.append("\n\n");

					} else	{
						newData.add(respElem.getObject());
					}
				}

				if(errorString.length() != 0) {
					CZFWOptionDialog.showError(
							CZEditableListConfigPanel.this.getComponentContainer().getParentDialog(),
							errorString.toString());
				}
			}
			fireNotification(newData);

			requestComplete();
		}
	}

	/**
	 * Works like the add delegate but adds no overall-status text; successful objects reach
	 * modifyComplete through the listener set in processObjects.
	 */
	public class ListPanelModifyDelegate extends CZSModifyDelegate	{
		public void update(CZSServiceResponse response)	{
			StringBuffer errorString = new StringBuffer();

			Vector modifiedData = new Vector();

			int i;

			BaseResponse response2 = response.getResponse();

			BaseResponseElement respElem;

			response2.getOverallStatus();

			if(response2 != null && response2.size() > 0)	{
				for(i = 0; i< response2.size(); i++)	{

					respElem = response2.getResponseElement(i);

					if (respElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
						
						//the response object may be null
						if(respElem.getObject() != null)
						{
							String prefixString = 
								CZEditableListConfigPanel.this.getErrorPrefix(ZMSRequestTypes.MODIFY,
								(BaseData)respElem.getObject());
							
							if(prefixString != null)
								errorString.append(prefixString);
						}

						errorString.append(CZFWStatus.getErrorMessage(
						 respElem.getStatus(), null, -1));

						errorString.append("\n\n");
					} else 	{
						modifiedData.add(respElem.getObject());
					}

				}


				if(errorString.length() != 0)	{
						CZFWOptionDialog.showError(
								CZEditableListConfigPanel.this.getComponentContainer().getParentDialog(),
								errorString.toString());
				}

			}

			fireNotification(modifiedData);

			requestComplete();
		}
	}
}
