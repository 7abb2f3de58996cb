/*
 * Shows CPE video entries as a five-column table. createTableRowVector turns a list of
 * CSDynOmciCpeVideoData objects into one row of strings per entry, modifyRow rewrites one existing
 * row from a single entry, and addColumnsToTable sets the headers. All three use the same column
 * order (video index, GEM port, VLAN, profile name, ACL), so a column that is added or moved must
 * be changed in all three places.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSDynOmciCpeVideoListPanel extends CZListConfigPanel {

    private final static String PANEL_NAME_KEY = "Video_List";

    /**
     * Passes "DynOmciCpeVideo" to the superclass, the same string that getModelFactoryType
     * returns, so the two must be kept equal.
     */
    public CZSDynOmciCpeVideoListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
        super(
                PANEL_NAME_KEY,
                "com.dorvovan.zms.cz.service.config.",
                "properties.dynOmci",
                op,
                "DynOmciCpeVideo",
                context,
                container);
    }
    
    /**
     * Casts d without a check, so any BaseData that is not a CSDynOmciCpeVideoData throws
     * ClassCastException; each cell gets that field's current value as a string.
     */
    public void modifyRow(int row, BaseData d) {
        CSDynOmciCpeVideoData data = (CSDynOmciCpeVideoData)d; 
        setValueAt(row, 0, data.getVideoIndex().getCurrentValueAsString());
        setValueAt(row, 1, data.getGemPort().getCurrentValueAsString());
        setValueAt(row, 2, data.getVlan().getCurrentValueAsString());
        setValueAt(row, 3, data.getProfileName().getCurrentValueAsString());
        setValueAt(row, 4, data.getAcl().getCurrentValueAsString());		      
    }
    
	/**
	 * Returns a Vector of Vectors, one five-element row per input element in input order; an empty
	 * dataList yields an empty Vector.
	 */
	protected Vector createTableRowVector(Vector dataList) {  
        Vector objects = new Vector(dataList.size());
		for (int i = 0; i < dataList.size(); i++) {
			CSDynOmciCpeVideoData data = (CSDynOmciCpeVideoData)dataList.get(i); 
	        Vector fields = new Vector(5);
	        fields.add(data.getVideoIndex().getCurrentValueAsString());
	        fields.add(data.getGemPort().getCurrentValueAsString());
	        fields.add(data.getVlan().getCurrentValueAsString());
	        fields.add(data.getProfileName().getCurrentValueAsString());
	        fields.add(data.getAcl().getCurrentValueAsString());	        
	        objects.add(fields);
		}
		return objects;
	}
	
	protected String getModelFactoryType()
	{
		return "DynOmciCpeVideo";
	}
	
	protected void addColumnsToTable()
	{
		table.addColumn("Video Index", 0);
		table.addColumn("GEM Port", 1);
		table.addColumn("VLAN", 2);
		table.addColumn("Profile Name", 3);
		table.addColumn("ACL", 4);
		
	}

}
