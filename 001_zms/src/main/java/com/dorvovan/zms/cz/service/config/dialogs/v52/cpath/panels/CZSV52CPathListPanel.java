package com.dorvovan.zms.cz.service.config.dialogs.v52.cpath.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSCPathType;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * Provides the panel for the CSV52CPathListDialog. Displays a list of CSV52CPathData
 * objects with their name, ID and type.
 */
public class CZSV52CPathListPanel extends CZListConfigPanel
{

    /**
     * Constructs a communication service CZSV52CPathListPanel of the specified
     * operation using the specified context and
     * parent <code>CZFWComponentContainer</code>.
     *
     * @param op <code>int</code> that specifies the operation. Valid values
     *           are ADD, EDIT, VIEW, LIST define in CZFWBaseObject
     * @param context <code>CZFWContext</code> used to perform context-sensitive actions.
     * @param container <code>CZFWComponentContainer</code> used to access the container
     *              for this panel.
     */
    public CZSV52CPathListPanel(int op, CZFWContext context,
                                 CZFWComponentContainer container)
    {
        // The "V52CPath" model type must match getModelFactoryType.
        super("DialogTitle", "com.dorvovan.zms.cz.service.config.", "properties.v52CPath",
				op, "V52CPath", context, container);
    }

    /**
     * Modifies the specified row using the specified CSV52CPathData object.
     *
     * @param row int index of the row in the list panel.
     * @param data BaseData containing data with which the row will be updated.
     */
    protected void modifyRow(int row, BaseData data)
    {
        CSV52CPathData v52CPathData = (CSV52CPathData)data;
        // Column order here must match createTableRowVector and addColumnsToTable: name, ID, type.
        setValueAt(row, 0, v52CPathData.getName().getCurrentValueAsString());
        setValueAt(row, 1, v52CPathData.getId().getCurrentVal());
        // The type is shown using the CZSCPathType item table; a type missing from that table
        // gives a null cell.
        setValueAt(row, 2, CZSCPathType.getItems().get(v52CPathData.getType().getCurrentVal()));
    }

    /**
     * Returns a Vector of Vectors where each child vector is a row in the
     * list panel. The data for the row is populated form the corresponding
     * data object in the specified Vector.
     *
     * @param dataList Vector containing the data from which the table
     *                 row values are determined.
     * @return JTable rows.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector children = new Vector();
        CSV52CPathData v52CPathData;

        // Builds one row per data object, in list order; an empty list gives an empty table.
        for (int i = 0; i < dataList.size(); i++)
        {
            v52CPathData =(CSV52CPathData)dataList.elementAt(i);
            Vector child = new Vector();
            child.addElement(v52CPathData.getName().getCurrentValueAsString());
            child.addElement(v52CPathData.getId().getCurrentVal());
            child.addElement(CZSCPathType.getItems().get(v52CPathData.getType().getCurrentVal()));

            children.addElement(child);
        }
        return children;
    }


    /**
     * Adds needed columns to the table model.
     *
     */
    protected void addColumnsToTable()
    {

        // The second argument is the column index, and it matches the value order in each row
        // vector.
        table.addColumn(getString("Name"),0);
        table.addColumn(getString("ID"),1);
        table.addColumn(getString("Type"),2);
    }

    /*
     * Returns the model factory type string
     */
    protected String getModelFactoryType() {
        return "V52CPath";
    }
}
