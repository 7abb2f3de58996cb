/*
 * Lists VoIP media profiles as a three-column table of media index, profile name and echo cancel;
 * only these three values appear as columns. createTableRowVector builds all rows from a data
 * list, modifyRow refreshes one row, and addColumnsToTable names the columns, all in the same
 * order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipMediaData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSDynOmciCpeVoipMediaListPanel extends CZListConfigPanel {

    private final static String PANEL_NAME_KEY = "VoipMedia_List";

    public CZSDynOmciCpeVoipMediaListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
        super(
                PANEL_NAME_KEY,
                "com.dorvovan.zms.cz.service.config.",
                "properties.dynOmci",
                op,
                "DynOmciCpeVoipMedia",
                context,
                container);
    }
    
    /**
     * Casts d to CSDynOmciCpeVoipMediaData without a check, so any other BaseData throws
     * ClassCastException.
     */
    public void modifyRow(int row, BaseData d) {
        CSDynOmciCpeVoipMediaData data = (CSDynOmciCpeVoipMediaData)d; 
        setValueAt(row, 0, data.getMediaIndex().getCurrentValueAsString());
        setValueAt(row, 1, data.getProfileName().getCurrentValueAsString());
        // Echo cancel is held as an integer and shown through TypeUtils.getEnabledDisabledText,
        // the same conversion used when new rows are built.
        setValueAt(row, 2, TypeUtils.getEnabledDisabledText(data.getEchoCancel().getCurrentValue()));
                
    }
    
	protected Vector createTableRowVector(Vector dataList) {  
        // Builds one three-element row per entry, in list order; an empty list gives an empty
        // Vector.
        Vector objects = new Vector(dataList.size());
		for (int i = 0; i < dataList.size(); i++) {
			CSDynOmciCpeVoipMediaData data = (CSDynOmciCpeVoipMediaData)dataList.get(i); 
	        Vector fields = new Vector(3);
	        fields.add(data.getMediaIndex().getCurrentValueAsString());
	        fields.add(data.getProfileName().getCurrentValueAsString());
	        fields.add(TypeUtils.getEnabledDisabledText(data.getEchoCancel().getCurrentValue()));
	       objects.add(fields);
		}
		return objects;
	}
	
	protected String getModelFactoryType()
	{
		return "DynOmciCpeVoipMedia";
	}
	
	protected void addColumnsToTable()
	{
		table.addColumn("Media Index", 0);
		table.addColumn("Profile Name", 1);
		table.addColumn("Echo Cancel", 2);
	}

}
