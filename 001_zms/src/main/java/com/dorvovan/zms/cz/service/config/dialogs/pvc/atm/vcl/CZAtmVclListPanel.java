/*
 * Lists ATM VCL endpoints in a five-column table of name, VPI, VCI, admin status and
 * shelf/slot/port, and refuses modify or delete when any selected endpoint belongs to a
 * cross-connect. The query filter depends on the super type of the first context object. Card
 * parents get a named per-card query chosen by object type, physical parents get a filter on their
 * line group id, and anything else uses the parent class's filter. Port text arrives later. The
 * constructor registers a listener with the device's shelf/slot/port retriever. Until its map
 * arrives each port cell shows a retrieving placeholder, and then every row's column 4 is
 * rewritten from the filtered map.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vcl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWATMVcl;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.CZFWAdminStatusComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortList;
import com.dorvovan.zms.cz.service.config.utils.CZSShelfSlotPortRetriever;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CZAtmVclListPanel extends CZListConfigStatsPanel {
    private static final String PANEL_NAME = "ATMVclEndpoints";

    private static final String NAME_KEY = "Name";
    private static final String VPI_KEY = "VPI";
    private static final String VCI_KEY = "VCI";
    private static final String ADMIN_KEY = "AdminStatus";

    /**
     * Maps Integer line group id to CZSShelfSlotPortList. It stays null until the retriever's
     * first non-null notification, and getPortString uses that null to know the port data is still
     * pending.
     */
    private Hashtable lgIdMap;

    public CZAtmVclListPanel(int op, CZFWContext context,
            CZFWComponentContainer container, String objectType) {
        super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.",
                "properties.atmVclEndPoint", op, objectType, context,
                container, true, false);

        // Runs after the superclass constructor because it reads getContext() to find the device
        // whose retriever it listens to.
        retrieveLgIdMap();
    }

    public CZAtmVclListPanel(int op, CZFWContext context,
            CZFWComponentContainer container) {
        // Uses the generic VCL endpoint type, which getFilter maps to the AtmVclOnCard query under
        // a card parent.
        this(op, context, container, "Vcl_AtmEndPoint");
    }

    // overriding methods from CZListConfigStatsPanel
    protected void modifyRow(int row, BaseData data) {
        CSVclAtmEndPointData vclData = (CSVclAtmEndPointData) data;

        // Columns 0 to 3 follow the order in addColumnsToTable. The port column 4 is not touched
        // here and is kept current by updateShelfSlotPort.
        setValueAt(row, 0, vclData.getName().getCurrentValueAsString());
        setValueAt(row, 1, vclData.getVpi().getCurrentValueAsString());
        setValueAt(row, 2, vclData.getVci().getCurrentValueAsString());
        // The admin status's current value is the lookup key into the combo box items, which gives
        // the display text for the cell.
        setValueAt(row, 3, CZFWAdminStatusComboBox.getItems().get(vclData.getAdminStatus().getCurrentVal()));
    }

    protected Vector createTableRowVector(Vector dataList) {
        Vector children = new Vector();

        for (int i = 0; i < dataList.size(); i++) {
            // create the Temp Vector that holds all table contents
            CSVclAtmEndPointData data = (CSVclAtmEndPointData) dataList
                    .elementAt(i);
            Vector child = new Vector();
            String name = data.getName().getCurrentValueAsString();
            // A nonzero cross-connect id marks the endpoint as part of a cross-connect. The
            // PvcInCrossConnectLabel text is then appended after a space, so a name like vc1 shows
            // as vc1 followed by that label.
            if (data.getCrossConnId().getCurrentValue() != 0) {
                name = new StringBuffer().append(name).append(" ").append(
                        getString("PvcInCrossConnectLabel")).toString();
            }
            child.addElement(name);
            child.addElement(data.getVpi().getCurrentValueAsString());
            child.addElement(data.getVci().getCurrentValueAsString());
            child.addElement(CZFWAdminStatusComboBox.getItems().get(
                    data.getAdminStatus().getCurrentVal()));
            // Before the port map has arrived, this is the retrieving placeholder rather than a
            // real port.
            child.addElement(getPortString(data));

            // add this row into the rows vector
            children.add(child);

        }

        return children;
    }

    protected void addColumnsToTable() {
        table.addColumn(getString(NAME_KEY), 0);
        table.addColumn(getString(VPI_KEY), 1);
        table.addColumn(getString(VCI_KEY), 2);
        table.addColumn(getString(ADMIN_KEY), 3);
        table.addColumn(getString("ShelfSlotPort"), 4);
    }

    // implementing abstract method
    protected String getModelFactoryType() {
        return "vcl";
    }

    protected boolean isBulkModifySupported() {
        return true;
    }

    protected void modifyWasChosen() {
        // Every selected row is checked, not just the first. One cross-connect endpoint among them
        // blocks the whole modify with an error, and the superclass handler is not called.
        if (isSelectedObjectEpOfXC()) {
            CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(), 
                    getString("Modify_On_EPOfXC_Error"));
        } else {
            super.modifyWasChosen();
        }
    }

    protected void deleteWasChosen() {
        // Uses the same selection test as modify, so a mixed selection is refused as a whole.
        if (isSelectedObjectEpOfXC()) {
            CZFWOptionDialog.showSimpleError(getContainer().getParentDialog(), 
                    getString("Delete_On_EPOfXC_Error"));
        } else {
            super.deleteWasChosen();
        }
    }

    /**
     * Returns true at the first selection that reports it is a cross-connect endpoint. An empty
     * selection yields false.
     */
    private boolean isSelectedObjectEpOfXC() {
        CZFWContext context = getSelectedRowContext();
        
        for (int i = 0; i < context.getItemCount(); i++) {
            CZFWATMVcl vclObj = (CZFWATMVcl) context.getSelection(i);
            if (vclObj.endpointOfCrossConnect()) {
                return true;
            }
        }

        return false;
    }

    public BaseFilter getFilter() {
        BaseFilter filter = null;
        // Reads the super type of the first context object, so the context must hold at least one
        // object.
        String parentType = getContext().getFirst().getSuperType();
        if (parentType.equals("Card")) {
            // handle these guys special - we have special get by card type
            // queries
            String objectType = getObjectType();
            String filterType;
            // For example, object type Aal5Vcl_AtmEndPoint selects AtmAal5VclOnCard. Any type not
            // listed, including the default Vcl_AtmEndPoint, selects AtmVclOnCard.
            if (objectType.equals("Aal2Vcl_AtmEndPoint")) {
                filterType = "AtmAal2VclOnCard";
            } else {
                if (objectType.equals("Aal5Vcl_AtmEndPoint")) {
                    filterType = "AtmAal5VclOnCard";
                } else {
                    if (objectType.equals("OtherVcl_AtmEndPoint")) {
                        filterType = "AtmOtherVclOnCard";
                    } else {
                        filterType = "AtmVclOnCard";
                    }
                }
            }

            filter = new CustomQueryFilter(objectType, filterType);

        } else if (parentType.equals("Physical")) {
            CSPhysicalData phyData = (CSPhysicalData) getContext().getFirst()
                    .getData();

            // Only the parent physical's line group id goes into the query, as its current value
            // in string form.
            filter = new BaseFilter(getFilterType());
            // Copy over confirmed parent lg id
            filter.setQueryElement("lineGroupId", phyData.getLineGroupId()
                    .getCurrentValueAsString());
        } else {
            filter = super.getFilter();
        }

        return filter;
    }

    protected Hashtable filterLgidMap(Hashtable lgidMap) {
        Hashtable tmpTable = new Hashtable(lgidMap.size(), (float) 1.0);
        // Walks the values only. The input keys are dropped and the result is re-keyed by each
        // entry's own lgid as an Integer, which is the map getPortString reads.
        Enumeration e = lgidMap.elements();
        while (e.hasMoreElements()) {
            CZSShelfSlotPortList portList = (CZSShelfSlotPortList) e
                    .nextElement();
            String handleType = portList.getType();
            String cardType = portList.getCardType();

            // T1/E1 ATM physicals on IMA 8-port cards are left out of the map
            boolean valid = true;
            // The handle and card types are tested separately, not as matched pairs. So a
            // T1ATM_Physical on a T1Ima8Port_Card is dropped, an E1ATM_Physical on that same card
            // is also dropped, and either handle type on any other card is kept.
            if ((handleType.equals("T1ATM_Physical") || handleType
                    .equals("E1ATM_Physical"))
                    && (cardType.equals("T1Ima8Port_Card") || cardType
                            .equals("E1Ima8Port_Card"))) {
                valid = false;
            }

            if (valid) {
                tmpTable.put(new Integer(portList.getLgid()), portList);
            }
        }

        return tmpTable;

    }

    protected void retrieveLgIdMap() {

        // The device comes from the first context object, so the port map describes that device
        // only.
        CZFWBaseDevice device = (CZFWBaseDevice) getContext().getFirst()
                .getInstance("Device");

        CZSShelfSlotPortRetriever retriever = device
                .getShelfSlotPortRetriever();

        // The listener runs on each retriever notification. A null payload is ignored, which
        // leaves the earlier map, or the placeholder, in place.
        retriever.addNotifyListener(new CZFWNotifyListener() {
            public void notify(Object obj) {
                if (obj != null) {
                    Hashtable lgidMap = (Hashtable) obj;
                    updateShelfSlotPort(filterLgidMap(lgidMap));
                }
            }
        });
    }

    private String getPortString(CSVclAtmEndPointData vclData) {
        String port = getString("RetrievingInfo");
        // Once a map is present, the row's current line group id is looked up and that entry's
        // dotted display string is returned.
        if (lgIdMap != null) {
            port = ((CZSShelfSlotPortList) lgIdMap.get(vclData.getLineGroupId()
                    .getCurrentVal())).getDotDisplayString();
        }

        return port;
    }

    private void updateShelfSlotPort(Hashtable portMap) {
        lgIdMap = portMap;

        // Rewrites only column 4 for every current row, reading each row's data object again so
        // the port matches the new map.
        for (int i = 0; i < table.getRowCount(); i++) {
            table.setValueAt(getPortString((CSVclAtmEndPointData) getRowData(i)), i, 4);
        }
    }
}
