package com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaStaticPathHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDynamicListPanel;
import com.dorvovan.zms.ps.PsData.PSEntityData;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The CZSIpSlaStaticPathPanel displays the speed, location and threshold information.
 * 
 */
public class CZSIpSlaStaticPathPanel extends CZDynamicListPanel {

	/**	panel name key for panel type look up */
	private static final String PANEL_NAME_KEY = "ipSlaStaticPath";	//$NON-NLS-1$
	
	/**
	 * Constructor for the CZSIpSlaStaticPathPanel class.
	 * 
	 * @param context The context
	 *            
	 * @param container The parent dialog containing this panel
	 */
	public CZSIpSlaStaticPathPanel(CZFWContext context, CZFWPanelContainer container) {
		// Operation 2 is passed to the dynamic list base. Buttons are then removed, so this panel
		// is display only.
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.ipSla", 2, "IpSlaStaticPath", context, container);
		
		removeAllButtons();
	}
	
    /**
     * Gets a list of attributes for filtering the query.
     * @return the filter.
     */
    public BaseFilter getFilter() {
    	BaseFilter filter = new BaseFilter();
    	// Only speed, location and threshold are queried, so the row code below reads just these
    	// three attributes.
    	filter.setType(getObjectType());
    	filter.addAttrElement("speed");
    	filter.addAttrElement("location");
    	filter.addAttrElement("threshold");
    	return filter;
    }
	
	/** {@inheritDoc} */
	protected void modifyRow(int row, BaseData data)
    {
    	//get the attribute list
    	Hashtable attrList = data.makeAttrList();
        
		ZAnyType attr = (ZAnyType)attrList.get("speed");		
        // Column indexes 0 to 2 are used here, matching addColumnsToTable and the three cells
        // createTableRowVector fills.
        setValueAt(row, 0, attr.getCurrentValueAsString());
        attr = (ZAnyType)attrList.get("location");		
        setValueAt(row, 1, attr.getCurrentValueAsString());
        attr = (ZAnyType)attrList.get("threshold");		
        setValueAt(row, 2, attr.getCurrentValueAsString());
    }

	/** {@inheritDoc} */
	protected Vector createTableRowVector(Vector dataList) {
		// create the vector to hold vectors of data to display
        Vector children = new Vector();

        // add data for each child to table
        for (int i = 0; i < dataList.size(); i++) {

            // get the attribute list
            Hashtable attrList = ((PSEntityData) dataList.elementAt(i)).makeAttrList();

            // add data to display vector - make sure this
            // is in order with add columns
            Vector child = new Vector();

            // Cells are added in column order: speed, location, threshold.
            ZAnyType attr = (ZAnyType) attrList.get("speed");
            child.addElement(attr.getCurrentValueAsString());
            attr = (ZAnyType) attrList.get("location");
            child.addElement(attr.getCurrentValueAsString());
            attr = (ZAnyType) attrList.get("threshold");
            child.addElement(attr.getCurrentValueAsString());
            
            // add the vector to the table data
            children.addElement(child);
        }
        return children;
	}

	/** {@inheritDoc} */
	protected void addColumnsToTable()
    {   
        table.addColumn(getString("fanSpeed"), 0);                      //$NON-NLS-1$
        table.addColumn(getString("fanLocation"), 1);                   //$NON-NLS-1$
        table.addColumn(getString("fanThreshold"), 2);                  //$NON-NLS-1$
    }

	/** {@inheritDoc} */
	protected String getModelFactoryType() {
		// The model factory type differs from the "IpSlaStaticPath" object type given to the
		// constructor.
		return "PSListContainer";
	}

	/** {@inheritDoc} */
	protected BaseHandle createHandle() {
		// The handle is built only from the parent device handle, with no id.
		return new IpSlaStaticPathHandle((DeviceHandle)this.getContext().getParentObject().getHandle());
	}
}
