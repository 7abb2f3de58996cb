/*
 * Shows cross connects as an eight-column table and lets the user add, modify and delete them
 * through the list-config base class. Each row is built from a cross connect data record, with the
 * location of each side written as bay-shelf-slot-port. A static map, keyed by circuit id plus "a"
 * or "b", holds the device id and location of each side; row building, row modification and delete
 * messages keep that map in step with the table. Adding takes two steps: first the cards under the
 * selected device are listed, then the card listener opens the creation wizard only if one card
 * has a capable type and a provision state value of 2. The column index fields get their values
 * only in addColumnsToTable, so row modification and column sizing rely on it having run first.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCrossConnData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSGigaMuxCrossConnConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSGigaMuxCrossConnDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.wizard.CZSWizardGigaMuxCrossConnectDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public class CZSGigaMuxCrossConnPanel extends CZListConfigPanel
{
    /**
     * Column index fields start at 0 and are given their real positions in addColumnsToTable,
     * which must agree with the order in which createTableRowVector appends row cells.
     */
    public int DEVICE_ACOL;

    public int CARD_ACOL;

    public int DEVICE_BCOL;

    public int CARD_BCOL;

    public int DATARATECOL;

    public int CIRCUITIDCOL;

    public int SIDE_ACOL;

    public int SIDE_BCOL;

    // cross connect content keyed by circuit id plus "a" or "b"
    public static Hashtable contentMap = new Hashtable();

    /**
     * Receives the result of the card listing started by determineIfValidCards and decides whether
     * the add wizard may open.
     */
    private class CardsListener implements CZFWNotifyListener
    {
        /**
         * Called once the card list is complete. Opens the cross connect
         * wizard if at least one usable card was found, otherwise shows
         * an error.
         */
        public void notify(Object obj)
        {
            // A null or empty vector gets the same error dialog as a list with no qualifying card,
            // so the user sees one message in both cases.
            Vector list = (Vector) obj;
            if ( (null == list) || (list.size() == 0))
            {
                CZFWOptionDialog.showSimpleError(
                    CZSGigaMuxCrossConnPanel.super.getContainer().getParentDialog(),
                    CZSGigaMuxCrossConnPanel.super.getString("NoLineCards"));
            }
            else
            {
                boolean valid = false;
                int count = list.size();
                // The loop stops at the first card that passes isValidCard. If none passes, valid
                // still holds false from the last check and the error branch runs.
                for (int i = 0; i < count; i++)
                {
                    CSCardData card = (CSCardData) list.elementAt(i);
                    valid = isValidCard(card);
                    if (valid)
                    {
                        break;
                    }
                }
                if (valid)
                {
                    invokeWizard();
                }
                else
                {
                    CZFWOptionDialog.showSimpleError(
                        CZSGigaMuxCrossConnPanel.super.getContainer().getParentDialog(),
                        CZSGigaMuxCrossConnPanel.super.getString("NoLineCards"));
                }
            }

        }
    }

    private boolean hasTrunkCards = false;

    protected boolean cardParent;

    public static final String PANEL_NAME = "GigamuxCrossConnects";

    protected static final String NAME = "Name";

    protected static final String INDEX = "Index";

    protected static final String DEVICE_A = "DeviceA";

    protected static final String CARD_A = "CardA";

    protected static final String DEVICE_B = "DeviceB";

    protected static final String CARD_B = "CardB";

    protected static final String SIDE_A = "SideA";

    protected static final String SIDE_B = "SideB";

    protected static final String CIRCUITID = "CircuitID";

    protected static final String DATARATE = "DataRate";

    protected static final String UNKNOWN = "Unknown";
    
    protected static final String RETRIEVING_INFO = "RetrievingInfo";

    protected static final String LOLOCATIONCOLWIDTH = "LowLocColumnWidth";

    protected static final String HILOCATIONCOLWIDTH = "HighLocColumnWidth";

    protected static final String ADMINSTATUS = "AdminStatus";

    protected byte requestType;

    /**
     * Filled from the shelf/slot/port retriever in initRetriever, and only while it is still null;
     * on the region path it stays null.
     */
    protected Hashtable lgidMap;

    /**
     * Set only here and passed unchanged to the wizard constructors, so the wizard always receives
     * true.
     */
    private boolean advancedMode = true;

    /**
     * Set to true as soon as createTableRowVector builds rows, even when the filter panel rejects
     * every record.
     */
    protected boolean listReceived; // keeps track if table already has data

    protected int numRequests;

    protected CZSShelfSlotPortRetriever retriever;

    /**
     * These labels are read once, when the class loads, and are shared by the static message
     * formatters below.
     */
    private static String cross = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.",
        "properties.gigamuxCrossConn", "CrossConn");

    private static String DeviceA = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.",
        "properties.gigamuxCrossConn", "DeviceA");

    private static String DeviceB = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.",
        "properties.gigamuxCrossConn", "DeviceB");

    private static String CardA = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.",
        "properties.gigamuxCrossConn", "CardA");

    private static String CardB = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.",
        "properties.gigamuxCrossConn", "CardB");

    private static String hasBeenAdded = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.",
        "properties.baseconfigdialog", "hasBeenAdded");

    private static String hasBeenDeleted = CZRResBundle.getString(
        "com.dorvovan.zms.cz.service.config.",
        "properties.baseconfigdialog", "hasBeenDeleted");

    /**
     * Set each time determineIfValidCards runs, from the first object of the add context, and used
     * as the parent whose cards are listed.
     */
    private BaseHandle parentHandle;

    /**
     * Construct a cross connect config panel given an operation.
     * 
     * @param op
     * one of CREATE, PROVISION, etc.
     * @param context
     * where the panel should get its data from
     * @param container
     * where the panel should send its data to
     */
    public CZSGigaMuxCrossConnPanel(String panelNameKey, int op,
        CZFWContext context, CZFWComponentContainer container)
    {
        // The table is created by the superclass, so its total column width is only available once
        // the super constructor returns; 25 pixels are added to that width for the preferred size.
        super(panelNameKey, "com.dorvovan.zms.cz.service.config.",
            "properties.gigamuxCrossConn", op, "GigaMuxCrossConn",
            context, container, true, true, true);
        int tableWidth = table.getColumnModel().getTotalColumnWidth();

        setPreferredSize(new Dimension(tableWidth + 25,
            getPreferredSize().height));

        listReceived = false;
        // Sets up the retriever and lgidMap from the first context object; it must come after
        // super because it reads the context passed through it.
        initRetriever(context);
    } // end of constructor

    private boolean isValidCard(CSCardData card)
    {
        boolean valid = false;
        // A card qualifies only if its handle type is cross-connect capable and its current
        // provision state value equals 2; any other state value rejects it.
        if (TypeUtils.isGigamuxCrossConnectCapableCard(card.getHandle()
            .getTypeAsString()))
        {
            int prov = card.getCardProvisionState().getCurrentValue();
            if (2 == prov)
            {
                valid = true;
            }
        }
        return valid;
    }

    private void invokeWizard()
    {
        // The wizard is owned by the parent dialog when there is one; otherwise it falls back to
        // the config service frame.
        if (getContainer().getParentDialog() != null)
        {
            new CZSWizardGigaMuxCrossConnectDialog(getAddContext(),
                getContainer().getParentDialog(), advancedMode);
        }
        else
        {
            new CZSWizardGigaMuxCrossConnectDialog(getAddContext(),
                CZSConfigService.instance().getFrame(), advancedMode);
        }

    }

    private void determineIfValidCards()
    {
        BaseFilter filter = null;
        // Both the handle and the parent name come from the first object of the add context, so
        // that context must hold at least one object with a parent.
        parentHandle = getAddContext().getFirst().getHandle();
        String parentName = getAddContext().getFirst().getParent()
            .getName();

        // A device family is chosen from the handle type or from a substring of the parent's name.
        // If neither check matches, filter stays null and the delegate gets no card filter.
        if (TypeUtils.isGM6400Device(parentHandle)
            || (parentName != null && parentName.indexOf("GigaMux 6400") >= 0))
        {
            filter = new BaseFilter("GM6400_Card");
        }
        else
        {
            if (TypeUtils.isGigaMuxDevice(parentHandle)
                || (parentName != null && parentName
                    .indexOf("GigaMux 1600/3200") >= 0))
            {
                filter = new BaseFilter("GigaMuxCard");
            }
        }

        CZSListDelegate delegate = new CZSListDelegate(parentHandle,
            filter);
        delegate.addNotificationListener(new CardsListener());
        delegate.setNotifyOnError(true);

        // The parent dialog is cast to a request container, so this path requires the parent
        // dialog to implement CZFWRequestContainer; otherwise a ClassCastException is thrown.
        delegate
            .setRequestContainer((CZFWRequestContainer) getContainer()
                .getParentDialog());
        // Starts the listing. The result reaches CardsListener.notify, which opens the wizard or
        // shows the error, so the caller does not open anything here.
        delegate.list();
    }

    protected CZFWStandardButtonSet getButtonSet()
    {

        CZFWStandardButtonSet btnSet = new CZFWAddModDeleteButtonSet(
            this);
        return btnSet;
    } // end of getButtonSet()

    public void actionPerformed(ActionEvent e)
    {
        super.actionPerformed(e);

    } // end of actionPerformed(ActionEvent)

    protected CZFWContainer createContainer(CZFWBaseObject parent)
    {
        CZFWBaseObject device = null;
        // A device or device container is used as is. Any other parent, such as a card, sets
        // cardParent and climbs to its Device ancestor, which is cast to CZFWBaseDevice.
        if (parent instanceof CZFWBaseDevice)
        {
            device = (CZFWBaseDevice) parent;
        }
        else if (parent instanceof CZFWBaseDeviceContainer)
        {
            device = (CZFWBaseDeviceContainer) parent;
        }
        else
        {
            cardParent = true;
            device = (CZFWBaseDevice) parent.getParentInstance("Device");
        }

        CZFWModelFactory factory = new CZFWModelFactory();
        // The factory type comes from getModelFactoryType, so this panel's container is always a
        // cross connect container built under the chosen device.
        CZFWContainer devCont = (CZFWContainer) factory
            .createContainer(getModelFactoryType(), device);

        return devCont;
    }

    protected void addWasChosen()
    {
        determineIfValidCards(); // an then on call back will invoke wizard
        // if appropriate
    } // end of addWasChosen()

    private void initRetriever(CZFWContext context)
    {
        CZFWBaseObject obj = context.getFirst();
        String objName = obj.getData().getHandle().getObjectName();
        // When the object's handle name contains "Region", only obj is reassigned and no retriever
        // is fetched, so retriever and lgidMap stay null in that case.
        if (objName.indexOf("Region") >= 0)
        {
            obj = obj.getParentInstance("Region");
        }
        else
        {
            // The context object is the device itself, or else its Device ancestor; a non-device
            // with no Device ancestor would give a null device here.
            CZFWBaseDevice device = (obj instanceof CZFWBaseDevice)
                ? (CZFWBaseDevice) obj
                : (CZFWBaseDevice) obj.getParentInstance("Device");

            retriever = device.getShelfSlotPortRetriever();

            if (null == lgidMap)
            {
                lgidMap = retriever.getLgIdMap(); // getting GM lg id map
            }

        }

    } // end of initRetriever(CZFWContext)

    protected String getModelFactoryType()
    {

        return "GigaMuxCrossConnect";
    } // end of getModelFactoryType()

    public void dialogUpdated(BaseData data, byte requestType)
    {
        // The request type is stored before the superclass handles the update, so it is already
        // set while the super call runs.
        this.requestType = requestType;
        super.dialogUpdated(data, requestType);
    }

    private String getPadded(int num)
    {
        String s = new String("    " + num);
        return s.substring(s.length() - 4, s.length());

    } // end of getPadded(int)

    private boolean isListMode(String mode)
    {
        if (getPanelNameKey() == null)
        {
            if (mode.equals(PANEL_NAME))
            {
                return true;
            }
            else
            {
                return false;
            }

        }
        else
            if ((getPanelNameKey() != null) && (getPanelNameKey().equals(mode)))
            {
                return true;
            }

        return false;
    } // end of isListMode(String)

    protected Vector createTableRowVector(Vector dataList)
    {
        Vector children = new Vector();
        listReceived = true;

        // Records that fail the filter panel check are skipped entirely, so they get neither a
        // table row nor contentMap entries.
        for (int i = 0; i < dataList.size(); i++)
        {
            CSGigaMuxCrossConnData data = (CSGigaMuxCrossConnData) dataList
                .elementAt(i);

            boolean valid = true;

            try
            {
                // The filter check applies only when the container is a CZSGigaMuxCrossConnDialog.
                // Any other container makes the cast throw, and the caught exception leaves valid
                // at true so every record is kept.
                CZSGigaMuxCrossConnDialog dlg = (CZSGigaMuxCrossConnDialog) getContainer();
                valid = dlg.getGigaMuxFilterPanel().validateAgainstFilter(
                    data);
            }
            catch (ClassCastException ex)
            {
                // container has no filter panel; keep the row
            }

            if (valid)
            {
            	// bay-shelf-slot-port location of each side
                String sideA = data.getBayIdA().getCurrentValueAsString() + "-" 
                				+ data.getShelfIdA().getCurrentValueAsString() + "-" 
                				+ data.getSlotIdA().getCurrentValueAsString() + "-" 
                				+ data.getPortIdA().getCurrentValueAsString();
                String sideB = data.getBayIdB().getCurrentValueAsString() + "-" 
                				+ data.getShelfIdB().getCurrentValueAsString() + "-" 
                				+ data.getSlotIdB().getCurrentValueAsString() + "-" 
                				+ data.getPortIdB().getCurrentValueAsString();

                // Cells are appended in the order circuit id, device A, card A, side A, device B,
                // card B, side B, data rate, matching the indices 0 through 7 set in
                // addColumnsToTable.
                Vector child = new Vector();
                child.addElement(data.getCircuitId()
                    .getCurrentValueAsString());
                child.addElement(data.getDeviceA().getCurrentValueAsString());
                child.addElement(data.getCardA().getCurrentValueAsString());
                child.addElement(sideA);
                child.addElement(data.getDeviceB().getCurrentValueAsString());
                child.addElement(data.getCardB().getCurrentValueAsString());
                child.addElement(sideB);
                child.addElement(data.getDataRate()
                    .getCurrentValueAsString());
                children.addElement(child);

                // Keys are the circuit id string plus "a" or "b"; a record with a circuit id that
                // is already in the map overwrites the earlier entry.
                contentMap.put(data.getCircuitId().getCurrentValueAsString()
                    + "a", data.getDeviceIdA().getCurrentValueAsString()
                    + "-" + sideA);
                contentMap.put(data.getCircuitId().getCurrentValueAsString()
                    + "b", data.getDeviceIdB().getCurrentValueAsString()
                    + "-" + sideB);
            }
        }
        return children;
    } // end of createTableRowVector(Vector)

    protected void listReceived(List list)
    {
        // Columns are sized again after the superclass has loaded the rows, so the widths fit the
        // new content.
        super.listReceived(list);
        resizeColumns();
    } // end of listReceived(List)

    protected void addColumnsToTable()
    {
        // These assignments give the column index fields their values; modifyRow and resizeColumns
        // read them, and the positions must stay the same as the row vector order in
        // createTableRowVector.
        CIRCUITIDCOL = 0;
        DEVICE_ACOL = 1;
        CARD_ACOL = 2;
        SIDE_ACOL = 3;
        DEVICE_BCOL = 4;
        CARD_BCOL = 5;
        SIDE_BCOL = 6;
        DATARATECOL = 7;

        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.addColumn(getString(CIRCUITID), CIRCUITIDCOL);
        table.addColumn(getString(DEVICE_A), DEVICE_ACOL);
        table.addColumn(getString(CARD_A), CARD_ACOL);
        table.addColumn(getString(SIDE_A), SIDE_ACOL);
        table.addColumn(getString(DEVICE_B), DEVICE_BCOL);
        table.addColumn(getString(CARD_B), CARD_BCOL);
        table.addColumn(getString(SIDE_B), SIDE_BCOL);
        table.addColumn(getString(DATARATE), DATARATECOL);
        resizeColumns();
    } // end of addColumnsToTable()

    protected CZBaseConfigDialog instantiateDialog(int dialogType,
        CZFWContext context)
    {
        CZSGigaMuxCrossConnConfigDialog dlg = null;
        // The config dialog is owned by the parent dialog if there is one, otherwise by the parent
        // frame.
        if (getContainer().getParentDialog() != null)
        {
            dlg = new CZSGigaMuxCrossConnConfigDialog(context,
                getContainer().getParentDialog(), dialogType);
        }
        else
        {
            dlg = new CZSGigaMuxCrossConnConfigDialog(context,
                getContainer().getParentFrame(), dialogType);
        }

        return dlg;

    } // end of instantiateDialog(int, CZFWContext)

    protected void modifyRow(int row, BaseData data)
    {
        CSGigaMuxCrossConnData xconnData = (CSGigaMuxCrossConnData) data;
        String sideA = xconnData.getBayIdA().getCurrentValueAsString() + "-" 
					+ xconnData.getShelfIdA().getCurrentValueAsString() + "-" 
					+ xconnData.getSlotIdA().getCurrentValueAsString() + "-" 
					+ xconnData.getPortIdA().getCurrentValueAsString();
        String sideB = xconnData.getBayIdB().getCurrentValueAsString() + "-" 
					+ xconnData.getShelfIdB().getCurrentValueAsString() + "-" 
					+ xconnData.getSlotIdB().getCurrentValueAsString() + "-" 
					+ xconnData.getPortIdB().getCurrentValueAsString();

        // The row's old circuit id is read from the table before it is overwritten, so the old map
        // keys can be removed even when the modify changes the id. The cell must hold a decimal
        // integer string, otherwise parseInt throws NumberFormatException.
        int circuitid = Integer.parseInt((String) table.getValueAt(row,
            CIRCUITIDCOL));
        contentMap.remove(circuitid + "a");
        contentMap.remove(circuitid + "b");

        setValueAt(row, CIRCUITIDCOL, xconnData.getCircuitId()
            .getCurrentValueAsString());

        setValueAt(row, DEVICE_ACOL, xconnData.getDeviceA()
            .getCurrentValueAsString());
        setValueAt(row, CARD_ACOL, xconnData.getCardA()
            .getCurrentValueAsString());
        setValueAt(row, SIDE_ACOL, sideA);

        setValueAt(row, DEVICE_BCOL, xconnData.getDeviceB()
            .getCurrentValueAsString());
        setValueAt(row, CARD_BCOL, xconnData.getCardB()
            .getCurrentValueAsString());
        setValueAt(row, SIDE_BCOL, sideB);

        setValueAt(row, DATARATECOL, xconnData.getDataRate()
            .getCurrentValueAsString());

        // The entries are added again under the new circuit id with the new locations, the same
        // way createTableRowVector adds them.
        contentMap.put(xconnData.getCircuitId().getCurrentValueAsString()
            + "a", xconnData.getDeviceIdA().getCurrentValueAsString() + "-"
            + sideA);
        contentMap.put(xconnData.getCircuitId().getCurrentValueAsString()
            + "b", xconnData.getDeviceIdB().getCurrentValueAsString() + "-"
            + sideB);

    } // end of modifyRow(int, BaseData)

    protected void resizeColumns()
    {
        String hiColWidth = getString(HILOCATIONCOLWIDTH);
        String loColWidth = getString(LOLOCATIONCOLWIDTH);

        int highColWidth = 75;
        try
        {
            highColWidth = Integer.parseInt(hiColWidth);
        }
        catch (NumberFormatException ex)
        {
            // leave default
        }

        int lowColWidth = 35;

        try
        {
            lowColWidth = Integer.parseInt(loColWidth);
        }
        catch (NumberFormatException ex)
        {
            // leave default
        }

        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        TableColumnModel model = table.getColumnModel();
        // Each of the eight columns is fitted to its header through sizeWidthToFit, which reads
        // the column model by the index fields, so addColumnsToTable must have assigned them
        // already.
        model.getColumn(CIRCUITIDCOL).sizeWidthToFit();
        model.getColumn(DEVICE_ACOL).sizeWidthToFit();
        model.getColumn(CARD_ACOL).sizeWidthToFit();
        model.getColumn(SIDE_ACOL).sizeWidthToFit();
        model.getColumn(DEVICE_BCOL).sizeWidthToFit();
        model.getColumn(CARD_BCOL).sizeWidthToFit();
        model.getColumn(SIDE_BCOL).sizeWidthToFit();
        model.getColumn(DATARATECOL).sizeWidthToFit();
    } // end of resizeColumns()

    public String getDeletedDataMessage(CSEntityData data)
    {
        CSGigaMuxCrossConnData deleteData = (CSGigaMuxCrossConnData) data;

        // remove this cross connect from the object hashtable
        String circuitID = deleteData.getCircuitId().getCurrentValueAsString();
        // Both side entries for the deleted circuit are dropped before the message is built, so
        // the shared map no longer lists it.
        contentMap.remove(circuitID + "a");
        contentMap.remove(circuitID + "b");

        return getFormattedDeleteMessage(data);
    }

    public static String getFormattedAddMessage(CSEntityData data)
    {
        return getFormattedMessage(data, hasBeenAdded);
    }

    public static String getFormattedDeleteMessage(CSEntityData data)
    {
        return getFormattedMessage(data, hasBeenDeleted);
    }

    protected boolean isBulkModifySupported()
    {
        return false;
    }

    /**
     * For circuit "15" with the add label, the text starts with the cross connect label, then
     * "15", then the operation string, followed by indented lines for device A and card A, with
     * device B and card B on the card A line, separated by commas.
     */
    public static String getFormattedMessage(CSEntityData data,
        String operationString)
    {
        // Main output buffer
        StringBuffer buf = new StringBuffer(64);

        try
        {
            CSGigaMuxCrossConnData xc = (CSGigaMuxCrossConnData) data;

            buf.append(cross + " ");
            buf.append(xc.getCircuitId().getCurrentValueAsString());

            buf.append(" " + operationString);

            buf.append("\n    ").append(DeviceA).append(": ");
            buf.append(xc.getDeviceA().getCurrentValueAsString());

            buf.append("\n    ").append(CardA).append(": ");
            buf.append(xc.getCardA().getCurrentValueAsString());

            buf.append(", ").append(DeviceB).append(": ");
            buf.append(xc.getDeviceB().getCurrentValueAsString());

            buf.append(", ").append(CardB).append(": ");
            buf.append(xc.getCardB().getCurrentValueAsString());

        }
        catch (Exception e)
        {
            // A failed cast or value read lands here. The handle's object name is appended after
            // whatever text was already written, so if the failure comes partway through, the
            // message keeps that partial text before the name.
            buf.append(data.getHandle().getObjectName());
        }

        return buf.toString();
    }

    public BaseFilter getFilter()
    {
        BaseFilter filter = super.getFilter();

        // Only the first selected object is checked. A name containing the 6400 marker gives
        // deviceType "6400", the 1600/3200 marker gives "3200", and any other name leaves
        // deviceType as the superclass set it.
        String regionType = getContext().getSelection(0).getName();
        BaseHandle handle = getContext().getSelection(0).getHandle();
        if (regionType != null && regionType.indexOf("GigaMux 6400") >= 0)
        {
            filter.setQueryElement("deviceType", "6400");
        }
        else
            if (regionType != null
                && regionType.indexOf("GigaMux 1600/3200") >= 0)
            {
                filter.setQueryElement("deviceType", "3200");
            }
        // When the selection is itself a device of either family, both deviceIdA and deviceIdB are
        // set to its handle id.
        if ((TypeUtils.isGigaMuxDevice(handle))
            || (TypeUtils.isGM6400Device(handle)))
        {
            filter.setQueryElement("deviceIdA", handle
                .getHandleId());
            filter.setQueryElement("deviceIdB", handle
                .getHandleId());
        }
        return filter;
    } // end of getFilter()

} // end of class CZSGigaMuxCrossConnPanel
