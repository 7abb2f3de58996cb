/*
 * Shows the CIDR routes of a routing domain in a four-column table. getFilter asks for fifteen
 * route attributes on the panel's object type. Only destination, mask, next hop and age are
 * displayed. createTableRowVector builds the initial rows and modifyRow rewrites a single row.
 * Both read each value from the data's attribute list as a ZAnyType string, in the column order
 * that addColumnsToTable declares.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDynamicListPanel;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import java.util.Vector;

public class CZSCidrRouteListPanel extends CZDynamicListPanel {

    /**
     * Serves both as the panel name given to super and as the value getModelFactoryType returns.
     */
    private static final String PANEL_NAME_KEY = "CidrRoute";

    public CZSCidrRouteListPanel(int op, CZFWContext context, CZFWPanelContainer container) {

        super(CZSCidrRouteListPanel.PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.ipCidrRoute", op,
                "IpCidrRoute", context, container);
    }

    public BaseFilter getFilter() {

        BaseFilter filter = new BaseFilter();
        // The filter is typed with getObjectType(), and each addAttrElement names one attribute to
        // fetch for every route.
        filter.setType(getObjectType());

        filter.addAttrElement("age");
        filter.addAttrElement("cidrDest");
        filter.addAttrElement("cidrInfo");
        filter.addAttrElement("cidrMask");
        filter.addAttrElement("cidrNextHop");
        filter.addAttrElement("ifIndex");
        filter.addAttrElement("metric1");
        filter.addAttrElement("metric2");
        filter.addAttrElement("metric3");
        filter.addAttrElement("metric4");
        filter.addAttrElement("metric5");
        filter.addAttrElement("nextHopAS");
        filter.addAttrElement("protocol");
        filter.addAttrElement("rdIndex");
        filter.addAttrElement("routeType");

        return filter;
    }

    /**
     * Column indices 0-3 here must match those used in addColumnsToTable and the add order in
     * createTableRowVector.
     */
    protected void modifyRow(int row, BaseData data) {

        Hashtable attrList = data.makeAttrList();

        // Each lookup is cast and dereferenced directly, so data whose attribute list lacks any of
        // these four keys throws a NullPointerException.
        ZAnyType attr = (ZAnyType) attrList.get("cidrDest");
        setValueAt(row, 0, attr.getCurrentValueAsString());

        attr = (ZAnyType) attrList.get("cidrMask");
        setValueAt(row, 1, attr.getCurrentValueAsString());

        attr = (ZAnyType) attrList.get("cidrNextHop");
        setValueAt(row, 2, attr.getCurrentValueAsString());

        attr = (ZAnyType) attrList.get("age");
        setValueAt(row, 3, attr.getCurrentValueAsString());

    }

    protected Vector createTableRowVector(Vector dataList) {

        Vector children = new Vector();

        // Rows follow the order of dataList, and each element must be a PSData. An empty list
        // yields an empty Vector. Each row is a Vector of four strings: destination, mask, next
        // hop, age.
        for (int i = 0; i < dataList.size(); i++) {
            Hashtable attrList = ((PSData) dataList.elementAt(i)).makeAttrList();
            Vector child = new Vector();

            ZAnyType attr = (ZAnyType) attrList.get("cidrDest");
            child.addElement(attr.getCurrentValueAsString());

            attr = (ZAnyType) attrList.get("cidrMask");
            child.addElement(attr.getCurrentValueAsString());

            attr = (ZAnyType) attrList.get("cidrNextHop");
            child.addElement(attr.getCurrentValueAsString());

            attr = (ZAnyType) attrList.get("age");
            child.addElement(attr.getCurrentValueAsString());

            children.addElement(child);

        }

        return children;
    }

    protected void addColumnsToTable() {

        // Titles come from getString by key, and the second argument fixes each column's position,
        // 0 to 3.
        table.addColumn(getString("Dest"), 0);
        table.addColumn(getString("NetMask"), 1);
        table.addColumn(getString("NextHop"), 2);
        table.addColumn(getString("Age"), 3);
    }

    protected String getModelFactoryType() {

        // Returns the same key that names the panel.
        return CZSCidrRouteListPanel.PANEL_NAME_KEY;
    }
}
