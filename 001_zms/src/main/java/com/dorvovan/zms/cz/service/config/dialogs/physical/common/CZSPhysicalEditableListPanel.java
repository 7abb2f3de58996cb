package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableAttributeEditor;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableCellRenderer;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.base.template.CZSTemplateRetriever;
import com.dorvovan.zms.cz.service.config.components.CZFWAtmConfigComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEditableListConfigPanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;

public class CZSPhysicalEditableListPanel extends CZEditableListConfigPanel
		implements CZSServiceResponseListener {

	private Vector templateList; // vector of template data objects from agent
	private CZSTemplateRetriever templateRetriever;

	// indices for special columns
	private int template_type_col;
	private int card_state_col;
	private int slot_index_col;
	private int sw_filename_col;
	private int sw_enable_col;
	private int name_col;
	private int atm_conf_col;

	public CZSPhysicalEditableListPanel(CZFWContext context,
			CZFWPanelContainer pc, int dialogType) {
		// pass child type, panel name, dialog type, display name
		super(context.getSelection(0).getParent().getType(),
				"com.dorvovan.zms.cz.service.config.",
				"properties.card", dialogType, "Card", context, pc);
		newBaseObjects = context.getFirst().getChildren();

		// indices for special columns
		this.template_type_col = getColumnForAttribute("CardTemplateType");
		this.card_state_col = getColumnForAttribute("CardState");
		this.slot_index_col = getColumnForAttribute("CardSlotIndex");
		this.sw_filename_col = getColumnForAttribute("sysCardSpecificSwFileName");
		this.sw_enable_col = getColumnForAttribute("sysCardSwEnable");
		this.name_col = getColumnForAttribute("name");
		this.atm_conf_col = getColumnForAttribute("atmConfiguration");
	}

	/**
	 * Create columns
	 */
	protected Vector createAttributes() {
		Vector attrs = new Vector();

		// create list of columns to display
		attrs.add(new CZFWTextAttribute(new ZString("CardSlotIndex"), new CZFWTextField(4),
				getPanelName(), getString("Slot"), 1));

		// if new template, next line creates a combo box filled with valid templates
		attrs.add(new CZFWComboBoxAttribute(new ZString("CardTemplateType"),
				new CZFWComboBox(), "",
				getString("TemplateType")));
		attrs.add(new CZFWTextAttribute(new ZString("CardState"), new CZFWTextField(15),
				"", getString("CardState"), 1));
		attrs.add(new CZFWTextAttribute(new ZString("name"), new CZFWTextField(15, 32),
				"", getString("Name")));

		if (!TypeUtils.isGigaMuxDevice(getParentHandle())
				&& !TypeUtils.isGM6400Device(getParentHandle())) {
			attrs.add(new CZFWTextAttribute(new ZString("sysCardSpecificSwFileName"),
					new CZFWTextField(15, 64), getPanelName(), getString("SwCurFileName")));
			attrs.add(new CZFWCheckBoxAttribute(new ZInteger("sysCardSwEnable"),
					new CZFWCheckBox(), getPanelName(), getString("SwEnable")));

			CZFWComboBox atmConfigComboBox = new CZFWComboBox();
			attrs.add(new CZFWComboBoxAttribute(new ZInteger("atmConfiguration"),
					atmConfigComboBox, getPanelName(), getString("AtmConfig")));
		}

		return attrs;
	}

	/**
	 * Handles trap events for the cards
	 * 
	 * @param instance
	 * @param eventName
	 */
	public void handleEvent(CZFWInstance instance, String eventName) {
		if (eventName.equals("cardOperStatusChanged")) {
			((CZFWCard) instance).getCardStatus();
		}
	}

	/**
	 * Requests new data
	 */
	protected void makeListRequest() {
		addRowsToTable();
		// Templates are fetched only once per panel; the family of template requested depends on
		// the device type of the parent.
		if (templateList == null) {
			templateRetriever = new CZSTemplateRetriever();
			if (TypeUtils.isGigaMuxDevice(getParentHandle())) {
				templateRetriever.getTemplates("GigaMuxCardTemplate",
						new CZFWNotifyListener() {
							public void notify(Object templateList) {
								initTemplateColumn((Vector) templateList);
							}
						}, this.getContext().getSelection(0), this
								.getComponentContainer());
			} else if (TypeUtils.isGM6400Device(getParentHandle())) {
				templateRetriever.getTemplates("GM6400CardTemplate",
						new CZFWNotifyListener() {
							public void notify(Object templateList) {
								initTemplateColumn((Vector) templateList);
							}
						}, this.getContext().getSelection(0), this
								.getComponentContainer());
			} else {
				templateRetriever.getTemplates("CardTemplate",
						new CZFWNotifyListener() {
							public void notify(Object templateList) {
								initTemplateColumn((Vector) templateList);
							}
						}, this.getContext().getSelection(0), this
								.getComponentContainer());
			}
		}
	}

	/**
	 * Adds new row to table, if not already there. Updates
	 * configuredDataTable. Clones attributes when making rows in table.
	 * Redraws table
	 */
	protected void addRowsToTable() {
		removeTableRows();
		int nCols = attributes.size();
		Hashtable attrList;
		Vector tableRows = new Vector();
		Vector row;
		boolean isNewObject = true;

		// New objects are appended to baseObjects before the rows are built, so the row order
		// matches the baseObjects order that the row-by-index lookups rely on.
		baseObjects.addAll(newBaseObjects);

		for (int j = 0; j < baseObjects.size(); j++) {
			CZFWBaseObject obj = (CZFWBaseObject) baseObjects.get(j);

			isNewObject = true;
			if (obj.getData() != null) {
				attrList = obj.getData().makeAttrList();
				// An id of "0" marks an object created locally in the view and not yet on the
				// agent, so only objects with a real id enter configuredDataTable and have their
				// read-create columns locked.
				if (!obj.getHandle().getId().getCurrentValueAsString().equals("0")) {
					configuredDataTable.put(obj.getHandle().getId()
							.getCurrentValueAsString(), obj.getData());
					isNewObject = false;
				}
			} else {
				attrList = new Hashtable();
			}

			row = new Vector();
			for (int i = 0; i < nCols; i++) {
				CZFWBaseAttribute colAttr = (CZFWBaseAttribute) ((CZFWBaseAttribute) attributes
						.get(i)).clone();

				// read-create attributes of existing objects are read only
				if (colAttr.getAttributeAccess().isReadCreate() && !isNewObject) {
					colAttr.setReadOnly(true);
				}
				row.addElement(colAttr);

				// Each column cell is a clone of the column attribute, overwritten by the object's
				// own value when it has one; otherwise the cell keeps its default value.
				if (attrList.get(colAttr.getType().getAttrName()) != null) {
					colAttr.setType((ZAnyType) attrList.get(colAttr.getType().getAttrName()));
				}
			}
			tableRows.add(row);
		}

		table.addRows(tableRows);

		// Must run after table.addRows, because the special column setup reads and writes cells
		// that only exist once the rows are in the table.
		initalizeSpecialColumnValues(baseObjects);

		// override defaultCellEditor with CZFWTableAttributeEditor
		for (int i = 0; i < attributes.size(); i++) {
			getTableColumnModel().getColumn(i).setMinWidth(
					((CZFWBaseAttribute) attributes.get(i)).getEditableComponent()
							.getPreferredSize().width);
			getTableColumnModel().getColumn(i).setCellEditor(
					new CZFWTableAttributeEditor(!((CZFWBaseAttribute) attributes
							.get(i)).isReadOnly()));
			getTableColumnModel().getColumn(i).setCellRenderer(
					new CZFWTableCellRenderer());
		}

		setColumnSizes((DefaultTableColumnModel) table.getColumnModel());
	}

	/**
	 * Adds given data to table if new, or updates existing row with new data
	 * 
	 * @param list
	 */
	protected void handleNewData(List list) {
		if (list == null) {
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			BaseData data = (BaseData) list.get(i);
			// add object to added table if it is not newly created in view
			if (!data.getHandle().getId().getCurrentValueAsString().equals("0")) {
				configuredDataTable.put(data.getHandle().getId()
						.getCurrentValueAsString(), data);
			}
			int row = getRowForData(data);
			if (row >= 0)
				updateRow(row, data);
			else {
				// if newly created, add row. but this will not be the case as
				// the objects is already in baseObjects
				// reusing the code for add object, so calling it
				Vector newDataList = new Vector();
				newDataList.add(data);
				addRowsToTable(newDataList);
			}
		}
	}

	/**
	 * Remove object from TABLE. Action for handling deletion of object in agent.
	 * 
	 * @param data
	 */
	public void objectDeleted(CSEntityData data) {
		int row = getRowForData(data);
		// remove from added table
		configuredDataTable.remove(data.getHandle().getId()
				.getCurrentValueAsString());
		if (row >= 0)
			deleteRow(row);

		// The row is looked up again from the data rather than reusing the value found above;
		// deleteRow keeps the row in place and only resets it, so the template cell can be rebuilt
		// for the now-empty slot.
		updateTemplateColumn(getRowForData(data), templateList);
	}

	/**
	 * initializes values for slot index, template type and card state columns.
	 * must be called after adding rows.
	 * 
	 * @param baseObjects
	 */
	protected void initalizeSpecialColumnValues(Vector baseObjects) {

		super.initalizeSpecialColumnValues(baseObjects);

		if (templateList != null) {
			initTemplateColumn(templateList);
		}
	}

	/**
	 * In agents, for cards, we need to set the slot index. Since we are making
	 * it read only in UI, we need to get the ID from the listener and use that
	 * as the slot index
	 * 
	 * @param data
	 * @param row
	 * @param reqType
	 */
	protected void setSpecialAttributes(BaseData data, int row, byte reqType) {
		// Request type 90 is treated as an add here and in getErrorPrefix; only then are the slot
		// index and card id copied from the model card, because the slot column is read-only in
		// the table.
		if (reqType == ZMSRequestTypes.ADD)
		{
			((CSCardData) data).setSlotIndex(((CZFWCard) baseObjects.get(row))
					.getSlotId());
			((CardHandle) data.getHandle()).setCardId(((CZFWCard) baseObjects
					.get(row)).getSlotId());
		}
	}

	/**
	 * set column sizes
	 * 
	 * @param tableColumnModel
	 */
	protected void setColumnSizes(DefaultTableColumnModel tableColumnModel) {
		// for card dialog, slot # col should take less space than actual data
		tableColumnModel.getColumn(0).setMaxWidth(30);
	}

	/**
	 * return dialog object
	 * 
	 * @param type
	 * @return
	 */
	protected CZBaseConfigDialog instantiateDialog(int type,
			CZFWContext context) {
		return null;
	}

	/**
	 * our own delete method. the table row is not removed, instead reset is
	 * called
	 * 
	 * @param row
	 */
	protected void deleteRow(int row) {
		// The table is indexed by slot, so removing a row would shift every later slot onto the
		// wrong row; the row is cleared through updateRow with null data instead.
		updateRow(row, null);
	}

	/**
	 * Action for data received after retrieving data for template. After a
	 * template is selected we make a request to the agent for the template data
	 * and this is automatically pushed into this listener. The action is to
	 * view this data.
	 * 
	 * @param newData
	 * @param row - the row whose template was chosen
	 */
	private void receivedDataForTemplate(BaseData newData, int row) {
		try {
			String objName = newData.getClass().getName();
			// A fresh instance of the same data class supplies a default handle, so applying the
			// template data does not carry over the template's own handle and id.
			BaseData dummyData = (BaseData) Class.forName(objName).newInstance();
			newData.setHandle(dummyData.getHandle());
		} catch (Exception e) {
			CZFWLog.addException("Caught exception ", e);
		}
		// for now, update all columns but the CardTemplateType column
		updateAllExceptTemplate(row, newData);
	}

	protected EntityHandle getParentHandle() {
		return (EntityHandle) getContext().getSelection(0).getParentHandle();
	}

	/**
	 * return error message. this extends base class
	 * 
	 * @param reqType
	 * @param data
	 * @return
	 */
	protected String getErrorPrefix(byte reqType, BaseData data) {
		String err;
		if (reqType == ZMSRequestTypes.ADD) {
			err = getString("Add_Failed");
		} else {
			err = getString("Mod_Failed");
		}

		// Assumes the data is card data with a slot index, for example "Add failed 3 : ".
		return err + " " + ((CSCardData) data).getSlotIndex().getCurrentValue()
				+ " : ";
	}

	/**
	 * reset row
	 * 
	 * @param row
	 */
	protected void resetRow(int row) {
		super.resetRow(row);

		if (isNewData(row)) {
			CZFWComboBoxAttribute attr = (CZFWComboBoxAttribute) table
					.getValueAt(row, template_type_col);
			// New rows are reset back to the "0" empty-template choice so the combo box matches
			// the cleared data.
			attr.setTypeValue("0");
			attr.setComponentValueFromAttribute(); // calls setSelectedValue();
		}
		table.repaint();
	}

	/**
	 * Calculates a human-readable 'status' string, this method should only be
	 * called initially, on news trap arrivals use updateCardStateColumn instead;
	 * 
	 * @param object
	 * @return
	 */
	private String getCardStateStr(CZFWCard object) {
		String status;

		// If the data was not previously configured (not using the SysData agent)
		// ..then don't display what the agent is currently doing for this slot
		if (object.getHandle() != null
				&& this.configuredDataTable.get(object.getHandle().getId()
						.getCurrentValueAsString()) == null) {
			status = CZRResBundle.getString("properties.framework",
					"CardNotConfigured");
		}

		// In GigaMux, the card provision state is shown instead of the
		// operational status
		else if (!TypeUtils.isGigaMuxDevice(getParentHandle())) {
			String state = object.getOperationalStatus();
			if (state.equals("Empty")) {
				status = getString("EmptyTemplate");
			} else if (state.equals("Inserted")) {
				status = object.getDisplayStringForCardType() + " - "
						+ object.getOperationalStatusString();
			} else {
				status = object.getOperationalStatusString();
			}
		} else {
			CSGigaMuxCardData gmData = (CSGigaMuxCardData)object.getData();
			// If there is no GigaMux data, state 0 is passed, so an unprovisioned card still gets
			// a state string.
			short state = 0;
			if (gmData != null) {
				state = gmData.getCardProvisionState().getCurrentValue();
			}
			status = CZFWCard.getGigaMuxCardState(state);
		}

		return status;
	}

	private boolean isTransientState(CZFWCard object) {
		return object.isCardRebooting();
	}

	/**
	 * get row for given data. returns row in table based on slot index in given
	 * data object
	 * 
	 * @param data
	 * @return
	 */
	protected int getRowForData(BaseData data) {
		// table rows starts from 0, but slot #'s start from 1
		return ((CSCardData) data).getSlotIndex().getCurrentValue() - 1;
	}

	/**
	 * getRowForObject
	 * 
	 * @param obj
	 * @return int
	 */
	protected int getRowForObject(CZFWBaseObject obj) {
		// table rows starts from 0, but slot #'s start from 1
		return ((CZFWCard) obj).getSlotId() - 1;
	}

	/**
	 * Initializes special cells, cards slot index, template type, card state.
	 * 
	 * @param row
	 * @param oldData -
	 *        needed to check for empties
	 */
	protected void setSpecialColumnValues(int row, BaseData oldData) {
		CZFWCard obj = (CZFWCard) baseObjects.get(row);
		String cardType = obj.getType();

		CSCardData data = (CSCardData) obj.getData();
		// check if slot is empty
		CZFWBaseAttribute attr;
		if (!obj.isEmpty()) { // not empty

			// if this is a gigamux, leave cell enable attributes alone
			if (!TypeUtils.isGigaMuxDevice(getParentHandle())
					&& !TypeUtils.isGM6400Device(getParentHandle())) {
				// update attribute for enable as well, because the value may change.
				CZFWBaseAttribute enableAttr = (CZFWBaseAttribute) table.getValueAt(row,
						sw_enable_col);
				// The current attribute is written back unchanged; the replacement built just
				// below is not stored in the table.
				table.setValueAt(enableAttr, row, sw_enable_col);
				if (!(enableAttr instanceof CZFWCheckBoxAttribute)) {
					enableAttr = new CZFWCheckBoxAttribute(new ZInteger(
							"sysCardSwEnable"), new CZFWCheckBox(), getPanelName(),
							getString("SwEnable"));
					enableAttr.setTypeValue(data.getCardSwEnable()
							.getCurrentValueAsString());
				}

				attr = (CZFWBaseAttribute) table.getValueAt(row, sw_enable_col);
				attr.setReadOnly(false); // make this editable
				attr = (CZFWBaseAttribute) table.getValueAt(row, sw_filename_col);
				attr.setReadOnly(false); // make this editable

				// set Atm Configuration
				//TODO: Better way to turn editable on/off depending on number of options returned(2)
				int colWidth = getTableColumnModel().getColumn(atm_conf_col)
						.getPreferredWidth();
				CZFWComboBoxAttribute cbattr = (CZFWComboBoxAttribute) table.getValueAt(
						row, atm_conf_col);
				CZFWHashtable ht = CZFWAtmConfigComboBox.getItems(cardType);
				cbattr.setMap(ht);
				colWidth = Math.max(colWidth, cbattr.getEditableComponent()
						.getPreferredSize().width);
				getTableColumnModel().getColumn(atm_conf_col).setMinWidth(colWidth);

				if (!CZFWAtmConfigComboBox.applicable(cardType)) {
					cbattr.setTypeValue("1");
				} else {
					cbattr.setTypeValue(data.getAtmConfiguration()
							.getCurrentValueAsString());
				}
				// With fewer than two ATM configuration choices there is nothing to pick, so the
				// cell is locked.
				cbattr.setReadOnly(ht.size() < 2);

				// only let user configure the pair card just added
				if (CZFWModelUtils.isAMalcUplinkCard(obj.getType())) {
					// For uplink cards, slots 1 and 2 form a redundant pair. A newly added card
					// whose partner slot is already configured takes over the partner's ATM
					// configuration and cannot change it. An existing uplink card's value is
					// always locked.
					if (isNewData(data)) {
						CSCardData redundantPairData = null;
						int redSlotId = 0;

						if (obj.getSlotId() == 1) {
							redSlotId = 2;
						}
						if (obj.getSlotId() == 2) {
							redSlotId = 1;
						}

						if (redSlotId > 0) {
							redundantPairData = (CSCardData) ((CZFWCard) baseObjects
									.get(redSlotId - 1)).getData();
							if (redundantPairData != null) {
								cbattr.setReadOnly(true);
								cbattr.setTypeValue(redundantPairData
										.getAtmConfiguration().getCurrentValueAsString());
							}
						}
					} else {
						cbattr.setReadOnly(true);
					}
				}
			}

			// enable row unless the card is rebooting
			table.setEnabled(row, !isTransientState(obj));

			attr = (CZFWBaseAttribute) table.getValueAt(row, name_col);
			attr.setReadOnly(false); // make this editable

			// disable the rows covered by a multi-slot card
			int reqSlots = data.getSlotsRequired().getCurrentValue();
			for (int n = 1; n < reqSlots; n++) {
				table.setEnabled(row + n, false);
			}
		} else { // slot is empty
			if (!TypeUtils.isGigaMuxDevice(getParentHandle())
					&& !TypeUtils.isGM6400Device(getParentHandle())) {
				// update attribute for enable as well, because the value may change.
				// replace checkbox with disabled text field
				CZFWBaseAttribute enableAttr = (CZFWBaseAttribute) table.getValueAt(row,
						sw_enable_col);
				table.setValueAt(enableAttr, row, sw_enable_col);
				if (!(enableAttr instanceof CZFWTextAttribute)) {
					enableAttr = new CZFWTextAttribute(
							new ZString("sysCardSwEnable"), new CZFWTextField(), "",
							getString("SwEnable"), 1);
				}

				attr = (CZFWBaseAttribute) table.getValueAt(row, sw_filename_col);
				attr.setTypeValue("");
				attr.setReadOnly(true);

				// reset Atm Configuration to 0
				attr = (CZFWBaseAttribute) table.getValueAt(row, atm_conf_col);
				attr.setTypeValue("0");
				attr.setReadOnly(true);
			}
			attr = (CZFWBaseAttribute) table.getValueAt(row, name_col);
			attr.setTypeValue("");
			attr.setReadOnly(true);

			// re-enable the rows previously covered by a multi-slot card
			if (oldData != null) {
				int reqSlots = ((CSCardData) oldData).getSlotsRequired()
						.getCurrentValue();
				for (int n = 1; n < reqSlots; n++) {
					table.setEnabled(row + n, true);
				}
			}
		}
		// Card State Cell
		attr = (CZFWBaseAttribute) table.getValueAt(row, card_state_col);
		attr.setTypeValue(getCardStateStr((CZFWCard) baseObjects.get(row)));
		// Set Slot Id Cell Value
		((CZFWBaseAttribute) getValueAt(row, slot_index_col)).setTypeValue(
				getSlotString((CZFWCard) baseObjects.get(row)));
		refreshDisplay();
	}

	/**
	 * Sets the card state column of the given row to the provided state.
	 * 
	 * @param row
	 * @param state
	 */
	public void updateCardStateColumn(int row, String state) {
		CZFWBaseAttribute attr = (CZFWBaseAttribute) table.getValueAt(row, card_state_col);
		attr.setTypeValue(state);
		refreshDisplay();
	}

	/**
	 * get the template data, given the id
	 * 
	 * @param id
	 * @return
	 */
	private CSTemplateData getTemplateData(String id) {
		for (int i = 0; i < templateList.size(); i++) {
			String tmplName = ((CSTemplateData) templateList.get(i))
					.getTemplateName().getCurrentValueAsString();
			if (tmplName.equals(id)) {
				return (CSTemplateData) templateList.get(i);
			}
		}
		return null;
	}

	/**
	 * Creates a slot number that can be displayed to the user. If we have a card
	 * that occupies more than one slot then we have to also show what slot is
	 * involved
	 * 
	 * @param cardObj
	 * @return
	 */
	public String getSlotString(CZFWCard cardObj) {
		CardHandle handle = (CardHandle) cardObj.getHandle();

		String slot;
		String id = cardObj.getSlotIdToDisplay();;

		// If the card is not configured then just show its slot id
		// If the card is configured but uses one slot then show just the slot id
		if (handle == null || !CZFWModelUtils.is2SlotCard(
				((CSCardData) cardObj.getData()))) {
			slot = id;
		}
		// If the card is configured and uses two slots, then show both slot
		// ids
		else {
			// For a two-slot card, both slots are shown, for example "3:4". This uses the raw slot
			// id plus one, next to the display id.
			String inc = (cardObj.getSlotId() + 1) + "";
			slot = id + ":" + inc;
		}

		return slot;
	}

	/**
	 * update row with data
	 * 
	 * @param row
	 * @param data
	 */
	protected void updateRow(int row, BaseData data) {
		super.updateRow(row, data);
		updateTemplateColumn(row, templateList);
	}

	/**
	 * for special cases only, when row may be disabled, but we still need to
	 * update the data, while keeping it disabled
	 * 
	 * @param row
	 * @param data
	 */
	protected void updateAllExceptTemplate(int row, BaseData data) {
		super.updateRow(row, data);
	}

	/**
	 * This just calls super; the reset button is looked up but not added.
	 */
	protected CZFWStandardButtonSet getButtonSet() {
		CZFWStandardButtonSet btnSet = super.getButtonSet();
		//TODO: Add in reset button
		btnSet.getButton("CZFWStdBtn-Reset");
		return btnSet;
	}

	/**
	 * Now slots can be populated after the agent has booted, so we need to make
	 * sure the combo box handles that. This is typically called in response to
	 * insertion and removal traps. In the case of removal we only want to make
	 * sure that row is readonly, and not execute the other logic in this method
	 * 
	 * @param row -
	 *          maybe an insert
	 * @param templates
	 */
	private void updateTemplateColumn(int row, Vector templates) {

		CZFWBaseAttribute templateAttr = (CZFWBaseAttribute) table.getValueAt(row,
				template_type_col);
		CZFWCard cardObj = (CZFWCard) baseObjects.get(row);

		// empty slot
		if (cardObj.isEmpty()) {
			// Templates arrive asynchronously; if none are available yet, the cell is left alone
			// and initTemplateColumn fills it in later.
			if (templates == null) {
				// templates will be returned later,
				return;
			}

			if (!(templateAttr instanceof CZFWComboBoxAttribute)) {
				templateAttr = new CZFWComboBoxAttribute(new ZString(
						"CardTemplateType"), new CZFWComboBox(), "",
						getString("TemplateType"));
				table.setValueAt(templateAttr, row, template_type_col);
			}

			CZFWComboBoxAttribute tmplCbAttr = (CZFWComboBoxAttribute) templateAttr;
			// The cell is cleared before the map is rebuilt, so each trap-driven refresh leaves no
			// stale entries. A listener is still added on every call, though, so repeated calls
			// stack listeners on the same attribute.
			tmplCbAttr.removeAllItemsFromDisplay();

			Vector objTemplates = cardObj.filterTemplates(templateList);

			// The map values will be whatever will be displayed in the combobox and
			// needs to be a string to keep the object manager the same
			Vector tmplNames = new Vector();
			for (int j = 0; j < objTemplates.size(); j++) {
				CSTemplateData templateData = (CSTemplateData) objTemplates.get(j);
				String tmplName = templateData.getTemplateName()
						.getCurrentValueAsString();
				tmplNames.add(tmplName);
			}

			// Sort the names
			Collections.sort(tmplNames);

			CZFWHashtable ht = new CZFWHashtable();
			// Key "0" always means "empty/no template". resetRow and TemplateChangeListener rely
			// on this key to detect clearing the slot.
			ht.put("0", getString("EmptyTemplate"));
			for (int j = 0; j < tmplNames.size(); j++) {
				String tmplName = (String) tmplNames.get(j);
				ht.put(tmplName, tmplName);
			}

			tmplCbAttr.setMap(ht);
			tmplCbAttr.setTypeValue("0");
			tmplCbAttr.addPropertyChangeListener(new TemplateChangeListener(row));
		}
		// occupied slot. check isNew in case local card data is created
		else if (!isNewData(cardObj.getData())) {
			CZFWTextAttribute newAttr = new CZFWTextAttribute(new ZString(
					"CardTemplateType"), new CZFWTextField(), "",
					getString("TemplateType"), 1);

			newAttr.setTypeValue(CZRResBundle.getString("properties.framework",
					cardObj.getType()));
			table.setValueAt(newAttr, row, template_type_col);
		}
	}

	/**
	 * when the service panel is started, then the templates will be pushed again
	 * from agent. in that case, once retrieved, we need to go thru the table and
	 * fill up the template info in the empty slots.
	 * 
	 * @param templates -
	 *          list of template names
	 */
	private void initTemplateColumn(Vector templates) {
		if (templates == null) {
			// in rare cases, we can return w/o templates.
			// no need to call updateTemplateColumn here.
			return;
		}

		// The templates are cached before the rows are updated; updateTemplateColumn uses the
		// field when filtering, and later makeListRequest calls skip fetching again once it is
		// set.
		this.templateList = templates;
		int colWidth = getTableColumnModel().getColumn(template_type_col)
				.getPreferredWidth();
		for (int i = 0; i < table.getRowCount(); i++) {
			CZFWBaseAttribute templateAttr = (CZFWBaseAttribute) getValueAt(i,
					template_type_col);
			updateTemplateColumn(i, templateList);

			// The width is measured from the attribute read before the update, so a combo box that
			// replaces a text cell in this pass is not measured.
			colWidth = Math.max(colWidth,
					templateAttr.getEditableComponent().getPreferredSize().width);
		}
		
		// set minimum width for column to be wider than actual length
		getTableColumnModel().getColumn(template_type_col).setMinWidth(colWidth + 5);
	}

	/**
	 * One listener is created per row. It remembers a fixed row index, which stays valid only
	 * because rows map to slots and are never removed.
	 */
	private class TemplateChangeListener implements PropertyChangeListener {
		private int row;

		public TemplateChangeListener(int row) {
			this.row = row;
		}

		/**
		 * This is called when a template is selected from the combobox.
		 * 
		 * @param evt
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			// "0" is the empty-template key; choosing it clears the row's data while leaving the
			// template cell in place.
			String newValue = evt.getNewValue().toString();

			if (newValue.equals("0")) {
				updateAllExceptTemplate(row, null);
			} else {
				String templateId = ((CZFWBaseAttribute) table.getValueAt(row,
						template_type_col)).getValue();
				CSTemplateData template = getTemplateData(templateId);
				// An unknown template name is ignored, and no agent request is made.
				if (template == null) {
					return;
				}

				// we need to ask the agent for this data missing information.
				templateRetriever.getDataForTemplate(template,
						new CZFWNotifyListener() {
							public void notify(Object object) {
								receivedDataForTemplate((BaseData) object, row);
							}
						}, CZSPhysicalEditableListPanel.super
								.getComponentContainer());
			}
		}
	}

	private final String SLOT_INDEX_STR = "CardSlotIndex";
	private final String CARD_STATE_STR = "CardState";
	private final String TEMPLATE_TYPE_STR = "CardTemplateType";
	private boolean checkSlot2 = true;
	private boolean checkSlot1 = true;
	Vector newBaseObjects; // addedBaseObjects
	private CZFWCardContainer cardContainer;
	private CZPhysicalEditableListPanelTrapListener physicalrapEventHandler;

}
