/*
 * Shows the results of a find dialog as a table of matched objects and offers a right-click menu
 * of configuration and alarm actions on the selected row. createTableRowVector turns each find
 * result into a row vector whose cells line up with the columns that addColumnsToTable creates.
 * Both of these, and resizeColumns, choose the optional description and ONT serial columns from
 * the dialog's selected find type, so they must agree on that type. When the popup is requested,
 * the listener validates every action against getSelectedRowContext, and getPopup then keeps the
 * actions that apply. getSelectedRowContext turns the first selected row into a framework model
 * object backed by cached device and card objects.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSFindData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWMenuValidator;
import com.dorvovan.zms.cz.framework.components.CZFWPopupMenu;
import com.dorvovan.zms.cz.framework.components.table.CZFWBaseObjectTableModel;
import com.dorvovan.zms.cz.framework.components.table.CZFWSeverityTableCellRenderer;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWBondGroupPhy;
import com.dorvovan.zms.cz.framework.model.CZFWBondGroupPhyContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBridgeLogical;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWImaPhysicalGroup;
import com.dorvovan.zms.cz.framework.model.CZFWImaPhysicalGroupContainer;
import com.dorvovan.zms.cz.framework.model.CZFWIp;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.find.CZSCommonFindObjectsDialog;
import com.dorvovan.zms.cz.service.config.menus.CZSCActionFactory;
import com.dorvovan.zms.cz.service.config.menus.CZSCViewPortDescriptionAction;
import com.dorvovan.zms.cz.service.config.menus.CZSCViewPortsStatusAction;
import com.dorvovan.zms.cz.service.fault.menus.CZSFActionFactory;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;

public class CZSCommonFindDataListPanel extends CZListConfigPanel {

    private static final String PANEL_NAME = "CommonFindDataList";

    /**
     * Keys ending in _KEY are passed to getString to get the column header text for each column.
     */
    private static final String NAME_KEY = "Name";

    private static final String TYPE_KEY = "Type";

    private static final String DEVICE_KEY = "Device";

    private static final String SSP_KEY = "ShelfSlotPort";

    private static final String DESCRIPTION_KEY = "Description";
    private static final String ALARM_STATE_KEY = "AlarmState";
    private static final String ADMIN_STATE_KEY = "AdminState";

    private static final String ONT_SERIAL_ID_KEY = "ontSerialNumVendorId";
    private static final String ONT_SERIAL_SPECIFIC_KEY = "ontVendorSpecific";

    /**
     * Model column indexes; each must equal the position at which createTableRowVector appends
     * that cell. Name, type, device and shelf-slot-port are always 0 to 3, while the description
     * and the two ONT serial columns exist only for some find types.
     */
    private static final int NAME_IDX = 0;

    private static final int TYPE_IDX = 1;

    private static final int DEVICE_IDX = 2;

    private static final int SSP_IDX = 3;

    private static final int DESCRIPTION_IDX = 4;

    private static final int SERIAL_ID_IDX = 5;

    private static final int SERIAL_SPECIFIC_IDX = 6;

    /**
     * Not final: addColumnsToTable and resizeColumns reset these to 4/5, 5/6 or 7/8, depending on
     * how many optional columns come before them. Because they are static, every panel instance
     * shares them, so the last panel to lay out its columns decides the values all instances use.
     */
    private static int ALARM_STATE_IDX = 7;
    private static int ADMIN_STATE_IDX = 8;

    /**
     * Actions offered in the popup, in the order they appear there; filled once in the constructor
     * and validated against the selected row each time the menu is requested.
     */
    private ArrayList popupList = new ArrayList();

    /**
     * Device model objects keyed by device handle id, so rows on the same device reuse one object
     * instead of building a new one each time the row context is requested.
     */
    private HashMap deviceObjMap;

    /**
     * Per-device maps of card model objects: a device handle id maps to a map from card handle id
     * to the card object.
     */
    private HashMap deviceCardObjMap;

    /**
     * Builds the panel for a given object type; the inherited buttons are removed, so the table's
     * popup menu is the only way to act on a row.
     */
    public CZSCommonFindDataListPanel(int op, CZFWContext context, CZFWComponentContainer container,
                    String objectType) {
        super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.",
                        "properties.commonFindObjects", op, objectType, context, container, true, false);
        removeAllButtons();

        // One listener handles both press and release, so the popup appears on whichever event the
        // platform treats as the popup trigger.
        getTable().addMouseListener(new ActionPopupListener(this));

        // Configuration actions come from the config factory and the alarm view comes from the
        // fault factory; the navigation and port actions are built directly, with labels from this
        // panel's resources.
        CZSCActionFactory factory = new CZSCActionFactory();
        popupList.add(factory.getAction("Modify"));
        popupList.add(factory.getAction("View"));
        popupList.add(factory.getAction("vlanBridging"));
        popupList.add(factory.getAction("ManageIp"));
        CZSFActionFactory fsFactory = new CZSFActionFactory();
        popupList.add(fsFactory.getAction("Alarm_View"));

        CZSNavigateToTreeAction navAction = new CZSNavigateToTreeAction(
                        getString("NavigateToTree"), CZSConfigService.instance());
        popupList.add(navAction);

        CZSCViewPortsStatusAction portAction = new CZSCViewPortsStatusAction(
                        getString("ManagePorts"), CZSConfigService.instance());
        popupList.add(portAction);
        CZSCViewPortDescriptionAction descAction = new CZSCViewPortDescriptionAction(
                        getString("ViewPortDescription"), CZSConfigService.instance());
        popupList.add(descAction);

        deviceObjMap = new HashMap();
        deviceCardObjMap = new HashMap();
    }

    /**
     * Mouse listener that refreshes each action from the selected row and shows the menu built by
     * getPopup at the click point.
     */
    static class ActionPopupListener extends MouseAdapter {
        private final CZSCommonFindDataListPanel panel;

        ActionPopupListener(CZSCommonFindDataListPanel panel) {
            this.panel = panel;
        }

        public void mousePressed(MouseEvent e) {
            maybeShowPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            maybeShowPopup(e);
        }

        private void maybeShowPopup(MouseEvent e) {
            // The listener is added only to this panel's table, so the event source is that
            // CZFWTable.
            CZFWTable table = (CZFWTable) e.getSource();
            // With nothing selected there is no row to build a context from, and
            // getSelectedRowContext reads the first selected index directly.
            if (table.getSelectedRow() < 0) {
                return;
            }
            // Validation runs before getPopup, so the enabled state and the context that getPopup
            // checks reflect the current row.
            for (int i = 0; i < panel.popupList.size(); i++) {
                ((CZFWAction) panel.popupList.get(i)).validate(panel.getSelectedRowContext());
            }

            CZFWPopupMenu popup = panel.getPopup();

            if (table.getSelectedRow() < 0) {
                popup.setVisible(false);
                return;
            }
            // Only the popup-trigger event shows the menu, and only when the menu has items; any
            // other press or release hides it.
            if (e.isPopupTrigger()) {
                if (popup.hasItems()) {
                    popup.show(e.getComponent(), e.getX(), e.getY());
                }
            }else {
                popup.setVisible(false);
            }            
        }
    }

    /**
     * Builds a fresh menu on each call. When several rows are selected, only a not-applicable
     * entry is shown, because getSelectedRowContext covers only the first selected row. Otherwise
     * an action is included when it is enabled, or when it is disabled but marked to be grayed out
     * rather than hidden.
     */
    public CZFWPopupMenu getPopup() {

        CZFWPopupMenu popup = new CZFWPopupMenu();

        // check if more than one row is selected
        if (table.getSelectedRowCount() > 1) {
            CZSCActionFactory factory = new CZSCActionFactory();
            popup.add(factory.getAction("ActionsNotApplicable"));
            return popup;
        }

        for (int i = 0; i < popupList.size(); i++) {
            if (popupList.get(i) instanceof CZFWAction) {
                CZFWAction action = (CZFWAction) popupList.get(i);
                if ((action.isEnabled())
                                || (!action.isEnabled() && action.grayOutPopup())) {

                    // If the action's fixed context is null, it is applicable
                    // for all the object types
                    if (action.getFixedContext() == null) {
                        popup.add(action);
                    }
                    // Otherwise it is applicable only if the first object of
                    // the fixed context is the first object of the context
                    // just validated with
                    else if (action.getFixedContext().getFirst() == action
                                    .getContextJustValidatedWith().getFirst()) {
                        popup.add(action);
                    }
                }
            }
            else if (popupList.get(i) instanceof JPopupMenu.Separator) {
                popup.addSeparator();
            }
        }
        CZFWMenuValidator.removeExtraSeparators(popup);
        CZFWMenuValidator.removeExtraSeparators(popup);
        return popup;
    }

    /**
     * Convenience constructor that uses the object type "Find".
     */
    public CZSCommonFindDataListPanel(int op, CZFWContext context,
                    CZFWComponentContainer container) {
        this(op, context, container, "Find");
    }

    /**
     * Only the name cell is refreshed, from the entity data's current value; the other columns
     * keep what createTableRowVector put there.
     */
    protected void modifyRow(int row, BaseData data) {

        CSEntityData newData = (CSEntityData) data;

        // name
        setValueAt(row, NAME_IDX, newData.getName().getCurrentValue());
    }

    /**
     * Updates take the same path as modifications, so they too change only the name cell.
     */
    protected void updateRow(int row, BaseData data) {
        modifyRow(row, data);
    }

    /**
     * Installs the severity renderer as the table default for Object, so any column whose class
     * has no more specific renderer is drawn with it.
     */
    protected void setCellRenderers(DefaultTableColumnModel tableColumnModel) {
        CZFWSeverityTableCellRenderer renderer = new CZFWSeverityTableCellRenderer();
        // objectClass is resolved on the first call and kept in the static field; later calls
        // reuse it.
        table.setDefaultRenderer((objectClass == null) ? objectClass = classForName("java.lang.Object") : objectClass,
                        renderer);
    }

    /**
     * Loads a class by name, turning the checked ClassNotFoundException into an unchecked
     * NoClassDefFoundError that carries the same message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each find result becomes one row vector whose cells are appended in model column order:
     * name, type, device, shelf-slot-port, then the cells specific to the find type, then alarm
     * and admin state. For example, an Onu_Physical search yields nine cells, with alarm state at
     * 7 and admin state at 8. Any find type not handled below yields six cells, with alarm and
     * admin state at 4 and 5.
     */
    protected Vector createTableRowVector(Vector dataList) {

        Vector children = new Vector();

        for (int i = 0; i < dataList.size(); i++) {
            CSFindData data = (CSFindData) dataList.elementAt(i);

            Vector child = new Vector();
            child.addElement(data.getNameAsString());
            // The type label comes from the framework resources; when they have no entry for the
            // type, the dialog's object type table supplies the label.
            Object typeStr = CZRResBundle.getString("properties.framework", data.getHandle()
                            .getTypeAsString());
            if (typeStr == null) {
                typeStr = ((CZSCommonFindObjectsDialog) getContainer()).getObjectTypeHT().get(
                                data.getHandle().getTypeAsString());
            }
            child.addElement(typeStr);
            child.addElement(data.getDeviceName());
            child.addElement(data.getShelfSlotPort());

            // The dialog's selected find type decides which optional cells are added; with no
            // dialog the type stays null and no optional cells are added.
            CZSCommonFindObjectsDialog commonFindDialog = (CZSCommonFindObjectsDialog) getContainer();
            String selectedFindType = null;
            if (commonFindDialog != null) {
                selectedFindType = commonFindDialog.getSelectedFindType();
            }

            if ((selectedFindType != null)
                            && ((selectedFindType.equals("Physical"))
                                            || (selectedFindType.equals("All"))
                                            || (selectedFindType
                                                            .equals("BondGroup_Physical")))) {
                child.addElement(data.getPortDescription());
            }
            else if ((selectedFindType != null)
                            && (selectedFindType.equals("Onu_Physical"))) {
                // Onu_Physical rows carry the port description plus both parts of the ONT serial
                // number.
                child.addElement(data.getPortDescription());
                child.addElement(data.getOntSerialNoVendorId());
                // This resource setting chooses between the hexadecimal form and the plain form of
                // the vendor-specific serial part.
                if (CZRResBundle.getUseOnuFsanSN()) {
                    child.addElement(data.getOntSerialNoVendorSpecificHex());
                }
                else {
                    child.addElement(data.getOntSerialNoVendorSpecific());
                }
            }
            // Alarm and admin state are always the last two cells, which is why their column
            // indexes shift with the number of optional cells before them.
            child.addElement(getAlarmStateString(
                            data.getHighestSeverityAlarm()));
            child.addElement(getAdminStatusString(data));
            children.add(child);
        }

        return children;
    }

    /**
     * Adds the table columns for the dialog's current find type, sets the alarm and admin state
     * indexes to follow the last optional column, and then applies widths. The branches must match
     * those in createTableRowVector and resizeColumns, or headers would sit over the wrong cells.
     */
    protected void addColumnsToTable() {
        CZSCommonFindObjectsDialog commonFindDialog = (CZSCommonFindObjectsDialog) getContainer();
        String selectedFindType = null;
        if (commonFindDialog != null) {
            selectedFindType = commonFindDialog.getSelectedFindType();
        }

        table.addColumn(getString(NAME_KEY), NAME_IDX);
        table.addColumn(getString(TYPE_KEY), TYPE_IDX);
        table.addColumn(getString(DEVICE_KEY), DEVICE_IDX);
        table.addColumn(getString(SSP_KEY), SSP_IDX);
        if ((selectedFindType != null)
                        && ((selectedFindType
                                        .equals("Physical"))
                                        || (selectedFindType
                                                        .equals("All")) || (selectedFindType
                                        .equals("BondGroup_Physical")))) {
            table.addColumn(getString(DESCRIPTION_KEY), DESCRIPTION_IDX);
            // Description takes index 4, so alarm and admin state move to 5 and 6.
            ALARM_STATE_IDX = 5;
            ADMIN_STATE_IDX = 6;
        }
        else if ((selectedFindType != null)
                        && (selectedFindType
                                        .equals("Onu_Physical"))) {
            table.addColumn(getString(DESCRIPTION_KEY), DESCRIPTION_IDX);
            table.addColumn(getString(ONT_SERIAL_ID_KEY), SERIAL_ID_IDX);
            table.addColumn(getString(ONT_SERIAL_SPECIFIC_KEY), SERIAL_SPECIFIC_IDX);
            ALARM_STATE_IDX = 7;
            ADMIN_STATE_IDX = 8;

        } else {
            // No optional columns are added, so alarm and admin state follow shelf-slot-port
            // directly at 4 and 5.
            ALARM_STATE_IDX= 4;
            ADMIN_STATE_IDX= 5;
        }
        
        table.addColumn(getString(ALARM_STATE_KEY), ALARM_STATE_IDX);
        table.addColumn(getString(ADMIN_STATE_KEY), ADMIN_STATE_IDX);
        // Widths are applied only after all columns exist, because resizeColumns looks each one up
        // by index.
        resizeColumns();
    }

    protected String getModelFactoryType() {
        return "FindObject";
    }

    /**
     * Bulk modify is not offered for find results.
     */
    protected boolean isBulkModifySupported() {
        return false;
    }

    protected void deleteWasChosen() {
        super.deleteWasChosen();
    }

    /**
     * Filter for the find request; it carries only the name Find.
     */
    public BaseFilter getFilter() {
        return new BaseFilter("Find");
    }

    /**
     * Turns the first selected row into a framework model object the actions can work on, wrapped
     * in a new context. At least one row must be selected. Physical, physical-group and bond-group
     * entities are placed under a cached card of a cached device. Cards, logical bridges and IP
     * entities sit directly on the cached device. Any other type uses the table's own row object.
     */
    public CZFWContext getSelectedRowContext() {

        int i = 0;
        CZFWContext dialogContext = new CZFWContext();

        // row based context
        CZFWBaseObjectTableModel model = (CZFWBaseObjectTableModel) table.getModel();
        int[] selectedRows = table.getSelectedRows();
        // Only the first selected row is used; any other selected rows are ignored.
        CZFWBaseObject obj = model.getRowBaseObject(selectedRows[i]);

        CSFindData findData = (CSFindData) obj.getData();

        // Stash into the hashmap
        // Retreive the device Object from hashmap. If not exists construct
        // it and put it into the hashmap
        Object deviceEntry = deviceObjMap.get(new Integer(findData.getDeviceData().getHandle()
                        .getHandleId()));
        CZFWDevice device;
        // The first row seen for a device builds the device object under a new root container and
        // caches it. The running software version is set only here, so later rows on the same
        // device reuse the version from the first one.
        if (deviceEntry == null) {
            device = new CZFWDevice(findData.getDeviceData(),
                            new CZFWDeviceContainer(new CZFWRoot()));
            device.setSwRunningVersion(findData.getDeviceVersion(), false);

            deviceObjMap.put(new Integer(findData.getDeviceData().getHandle().getHandleId()),
                            device);

        }
        else {
            device = (CZFWDevice) deviceEntry;
        }

        // Construct the entity Object based on the SuperType from finddata
        CSEntityData entityData = findData.getEntityData();
        // The super type chooses the model class; the concrete type string is consulted only for
        // the logical bridge and IP cases.
        String superType = entityData.getHandle().getSuperType();
        String type = entityData.getHandle().getTypeAsString();
        CZFWBaseObject instance;

        if (superType.equals("Physical") || superType.equals("PhysicalGroup")
                        || (TypeUtils.isBondGroup(entityData))) {
            // Get the card object and create a physical or image objects
            // out of it. Stash the card object to the card hashmap
            // Retreive this object from hashmap if it exists. If not
            // create it and add to the hashmap
            CSCardData card = findData.getCardData();
            // Cards are cached per device, so two devices whose cards share a handle id do not
            // share a card object.
            HashMap cardObjMap = (HashMap) deviceCardObjMap.get(new Integer(device.getHandle()
                            .getHandleId()));
            if (cardObjMap == null) {
                cardObjMap = new HashMap();
                deviceCardObjMap.put(new Integer(device.getHandle().getHandleId()), cardObjMap);
            }

            CZFWCard cardObj = (CZFWCard) cardObjMap.get(new Integer(card.getHandle().getHandleId()));

            if (cardObj == null) {
                CZFWCardContainer cardContainer = new CZFWCardContainer(device);
                cardObj = new CZFWCard(card, cardContainer, 0);
                cardObjMap.put(new Integer(card.getHandle().getHandleId()), cardObj);
            }

            // A new container and entity object are built on every call; only the device and card
            // objects are reused.
            if (superType.equals("Physical")) {
                CZFWPhysicalContainer phyCont = new CZFWPhysicalContainer(cardObj);

                instance = new CZFWPhysical(entityData, phyCont);
            }
            else if (superType.equals("PhysicalGroup")) {
                CZFWImaPhysicalGroupContainer imagCont = new CZFWImaPhysicalGroupContainer(
                                cardObj);
                instance = new CZFWImaPhysicalGroup(entityData, imagCont);
            }
            else {
                CZFWBondGroupPhyContainer cont = new CZFWBondGroupPhyContainer(cardObj);
                instance = new CZFWBondGroupPhy(entityData, cont);
            }
        }
        else if (superType.equals("Card")) {
            // A selected card gets a fresh card object under the cached device and is not added to
            // the card cache.
            CZFWCardContainer cardContainer = new CZFWCardContainer(device);
            instance = new CZFWCard(entityData, cardContainer, 0);
        }
        else if (type.equals("Bridge_Logical")) {
            instance = new CZFWBridgeLogical(entityData, device);
        }
        else if (type.equals("Ip_Logical")) {
            instance = new CZFWIp(entityData, device);
        }
        else {
            // Other types fall back to the row's own model object from the table.
            instance = obj;
        }
        // Add the instance created to the context object and return it
        dialogContext.addSelection(instance);
        return dialogContext;
    }

    /**
     * Maps the highest alarm severity to a label: 1 Critical, 2 Major, 3 Minor, 4 Warning. Any
     * other value, including 0 or a negative number, reads as no alarms.
     */
    private String getAlarmStateString(int state) {
        if (state == 1) {
            return getDisplayString("Critical");
        }
        else if (state == 2) {
            return getDisplayString("Major");
        }
        else if (state == 3) {
            return getDisplayString("Minor");
        }
        else if (state == 4) {
            return getDisplayString("Warning");
        }
        else {
            return getDisplayString("NoAlarms");
        }
    }

    /**
     * Admin status codes mean different things for cards and for other entities, so the find
     * data's super type chooses the mapping. A code of 0, and any code with no mapping, reads as
     * Unknown. For example, 4 gives WarmReset for a card but Unknown for any non-card entity.
     */
    private String getAdminStatusString(CSFindData data) {
        int adminStatus = data.getAdminStatus();

        if (adminStatus == 0) {
            return getString("Unknown");
        }

        if (data.getHandle().getSuperType().equals("Card")) {
            switch (adminStatus) {
                case 1:
                    return getString("Operational");
                case 2:
                    return getString("Disabled");
                case 3:
                    return getString("Maintenance");
                case 4:
                    return getString("WarmReset");
                case 5:
                    return getString("Reset");
                default:
                    return getString("Unknown");
            }

        }
        else {
            switch (adminStatus) {
                case 1:
                    return getString("Up");
                case 2:
                    return getString("Down");
                case 3:
                    return getString("Testing");
                default:
                    return getString("Unknown");
            }
        }

    }

    protected void listReceived(List list) {
        super.listReceived(list);
        // Columns are resized again after the superclass has loaded the received list.
        resizeColumns();
    }

    /**
     * Sets the preferred and current width of every column present, using the same find-type
     * branches as addColumnsToTable. With AUTO_RESIZE_ALL_COLUMNS the table scales all columns to
     * fit its width, so these numbers act as proportions; for a default search the six columns
     * start at 250, 90, 150, 125, 100 and 100. Looking up an index the current layout lacks would
     * throw, so the branches must match the columns actually added.
     */
    private void resizeColumns() {

        CZSCommonFindObjectsDialog commonFindDialog = (CZSCommonFindObjectsDialog) getContainer();
        String selectedFindType = null;
        if (commonFindDialog != null) {
            selectedFindType = commonFindDialog.getSelectedFindType();
        }

        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.getColumnModel().getColumn(NAME_IDX).setPreferredWidth(250);
        table.getColumnModel().getColumn(NAME_IDX).setWidth(250);
        table.getColumnModel().getColumn(TYPE_IDX).setPreferredWidth(90);
        table.getColumnModel().getColumn(TYPE_IDX).setWidth(90);
        table.getColumnModel().getColumn(DEVICE_IDX).setPreferredWidth(150);
        table.getColumnModel().getColumn(DEVICE_IDX).setWidth(150);
        table.getColumnModel().getColumn(SSP_IDX).setPreferredWidth(125);
        table.getColumnModel().getColumn(SSP_IDX).setWidth(125);
        if ((selectedFindType != null)
                        && ((selectedFindType
                                        .equals("Physical"))
                                        || (selectedFindType
                                                        .equals("All")) || (selectedFindType
                                        .equals("BondGroup_Physical")))) {
            table.getColumnModel().getColumn(DESCRIPTION_IDX).setPreferredWidth(150);
            table.getColumnModel().getColumn(DESCRIPTION_IDX).setWidth(150);
            ALARM_STATE_IDX= 5;
            ADMIN_STATE_IDX= 6;
        }
        else if ((selectedFindType != null)
                        && (selectedFindType
                                        .equals("Onu_Physical"))) {
            table.getColumnModel().getColumn(DESCRIPTION_IDX).setPreferredWidth(150);
            table.getColumnModel().getColumn(DESCRIPTION_IDX).setWidth(150);
            table.getColumnModel().getColumn(SERIAL_ID_IDX).setPreferredWidth(150);
            table.getColumnModel().getColumn(SERIAL_ID_IDX).setWidth(150);
            table.getColumnModel().getColumn(SERIAL_SPECIFIC_IDX).setPreferredWidth(150);
            table.getColumnModel().getColumn(SERIAL_SPECIFIC_IDX).setWidth(150);
            ALARM_STATE_IDX= 7;
            ADMIN_STATE_IDX= 8;
        }else {
            // The alarm and admin state indexes are reset here as well, keeping them in step with
            // this panel's layout even if another panel has changed the shared static values.
            ALARM_STATE_IDX= 4;
            ADMIN_STATE_IDX= 5;
        }
        table.getColumnModel().getColumn(ALARM_STATE_IDX).setPreferredWidth(100);
        table.getColumnModel().getColumn(ALARM_STATE_IDX).setWidth(100);
        table.getColumnModel().getColumn(ADMIN_STATE_IDX).setPreferredWidth(100);
        table.getColumnModel().getColumn(ADMIN_STATE_IDX).setWidth(100);

    }

    /**
     * Cached Class for java.lang.Object, filled on first use by setCellRenderers; it is static, so
     * all instances share it.
     */
    static Class objectClass;

}
