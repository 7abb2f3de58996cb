/*
 * Shows a fixed 512-row table of tone, frequency and noise built from a binary stream.
 * addAttributes puts a non-editable CZFWTable in a scroll pane that fills the panel and registers
 * a seltLnfInbandNoise stream attribute. processServerResponse later reads the stream under the
 * same key from the response, converts it to rows and replaces the table contents. getResultsTable
 * exposes that same table to callers.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.panels;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAsciiStream;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/** 
 * UI component that holds the panel attributes 
 */

public class CZSAdslSeltlnfPanel extends CZConfigPanel
{
    private final static String PANEL_NAME_KEY = "Seltlnf";

    public CZSAdslSeltlnfPanel(Map applicability,
                              int objectViewId,
                              CZFWPanelContainer panelContainer)
    {
        super(PANEL_NAME_KEY,"properties.adslPort",
              applicability,objectViewId, panelContainer);

    }
    
    /**
     * Builds the panel from a peer panel instead of an applicability map, view id and container.
     */
    public CZSAdslSeltlnfPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super(PANEL_NAME_KEY,"properties.adslPort",
              peerPanel);
       
    }
       

    /**
     * Null until addAttributes creates it, and processServerResponse dereferences it, so
     * addAttributes has to run before a response is processed.
     */
    private CZFWTable table;

    protected void addAttributes()
    {

    	//results
    	setLayout(new BorderLayout());
        JScrollPane sp = new JScrollPane(
        		ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
        		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        sp.getViewport().add(table);
        table = new CZFWTable();
        sp.getViewport().add(table);
        table.setBackground(getBackground());
        table.setEditable(false);
        // Column indexes 0, 1 and 2 match the positions each row Vector fills in
        // processServerResponse.
        table.addColumn(getString("Tone"),0);
        table.addColumn(getString("Frequency"),1);
        table.addColumn(getString("Noise"),2);
        add(sp,BorderLayout.CENTER);
        setPreferredSize(new Dimension(350,400));
        setSize(new Dimension(350,400)); 
        
       CZFWTextField tf = new CZFWTextField(15);
       CZFWTextAttribute tfa=new CZFWTextAttribute(new ZAsciiStream("seltLnfInbandNoise"),tf,getPanelName(),
        		"Results",2);

        // Registered with addAttributeToAttrList rather than addAttribute; its text field is not
        // added to the panel here, whose centre holds only the scroll pane.
        addAttributeToAttrList(tfa);
        
    }
    
    public void processServerResponse(Hashtable requestData, String objType){
    	
    	// A response without the seltLnfInbandNoise key leaves the table unchanged.
    	if (requestData.containsKey("seltLnfInbandNoise")){
			Vector rows = new Vector();
			ZAsciiStream zBin = (ZAsciiStream)requestData.get("seltLnfInbandNoise");
			// Each short becomes one tone's noise figure after division by 10.
			short[] values = zBin.get2byteIntValues();
			// There are always 512 rows, whatever the array length; tones past the end of the
			// array, or every tone when the array is null, get "no measurement".
			for(int i=0; i<512;i++){
				Vector row= new Vector(5);
				row.add(0, new Integer(i)); //index of table
				// Frequency is (i + 1) * 4.3125: tone 0 gives 4.3125, tone 1 gives 8.625, tone 511
				// gives 2208.0.
				row.add(1, new Float(i*4.3125+4.3125)); //frequency
				// The else two lines down belongs to this length check. -32768, the smallest
				// short, marks a missing measurement; any other value is divided by 10, so -1405
				// shows as -140.5.
				if (values != null && values.length > i)
					if (values[i] == -32768)
						row.add(2, "no measurement"); //Noise
					else{
						float noise = (float)values[i]/(float)10.0;
						row.add(2, new Float(noise)); //Noise
					}
				else
					row.add(2, "no measurement"); //Noise
				rows.addElement(row);
			}
			// Clearing first makes each response replace the previous rows instead of appending
			// another 512.
			table.removeAllRows();
			table.addRows(rows);
			return;
		}
    	
    }
    
    public CZFWTable getResultsTable (){
    	return table;
    }

      /**
       * Supplies "Adsl_Physical" to the three-argument applyPlatformFilter inherited from the base
       * panel.
       */
      protected Hashtable applyPlatformFilter(Hashtable attrHtList, EntityHandle handle) {
        return applyPlatformFilter(attrHtList, handle, "Adsl_Physical");
    }   
}
