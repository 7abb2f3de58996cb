/*
 * Builds a tabbed bulk-statistics view for a card. A Physicals tab is always present, and further
 * tabs are added once the Physicals panel calls notify with the entities it lists. notify decides
 * whether the ATM interface and VCL tabs apply, which happens when some physical can hold logical
 * children. It also decides whether an IP SLA tab applies, from the card's type. Every tab holds a
 * CZBulkStatsPanel or a subclass, and selecting a tab asks that panel to retrieve its statistics.
 */
package com.dorvovan.zms.cz.service.perf.bulkStats.panels;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.ipsla.CZSIpSlaByCosListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.logical.atm.panels.CZAtmLogicalListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPhysicalListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vcl.CZAtmVclListPanel;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CZBulkStatsPerCardPanel extends JPanel implements CZFWNotifyListener
{
    private JTabbedPane tabs;
    private CZFWContext context;
    private CZFWPanelContainer container;
    /**
     * Physical entities found to hold ATM logicals in the last non-null notify; it is replaced on
     * each such call and handed to the VCL tab to fill its physical selector.
     */
    private Vector physicalDatas;
    
    public CZBulkStatsPerCardPanel(CZFWContext context, CZFWPanelContainer container)
    {
        this.context = context;
        this.container = container;
        
        setLayout(new BorderLayout());
        
        tabs = new JTabbedPane(JTabbedPane.TOP);
        add(tabs,"Center");
        
        // Registered before any tab is added, so the selection change caused by adding the first
        // tab also reaches the listener.
        TabChangeListener changeListener = new TabChangeListener();
		tabs.addChangeListener(changeListener);
		
		//Always show physical tab
		//Physical interfaces
        CZSPhysicalListConfigPanel physical = new CZSPhysicalListConfigPanel(2, context, container);
        CZBulkStatsPanel phyBulkStats = new CZBulkStatsPanel(context, container, physical);
        // Makes this object the listener the Physicals panel reports to; notify expects what it
        // passes to be a Vector of CSEntityData.
        phyBulkStats.setMapRetrievedListener(this);
        tabs.add("Physicals",phyBulkStats);
    }
    
    /**
     * A null argument leaves both flags false, so no tab is added.
     */
    public void notify(Object obj)
    {
        //If ATM physical's selected, show ATM Logicals tab
        //show VCLs tab
        boolean atmLogical = false;
        boolean ipslaApplicable = false;
        boolean checkedAlready = false;
        CardHandle cardHandle = null;
        
        if (obj != null)
        {       		
    		CZFWDefaultHierarchy hierarchy = new CZFWDefaultHierarchy();
    		physicalDatas = new Vector();
    		
    		Vector vec = (Vector)obj;
    		for (int i=0; i<vec.size(); i++)
    		{
    			CSEntityData data = (CSEntityData)vec.get(i);
    			//Get the card type, for IP SLA support
                cardHandle = (CardHandle)data.getEntityHandle().getParentHandle();
                String cardType = cardHandle.getTypeAsString();
                if (!ipslaApplicable && !checkedAlready)
                {
                    if (TypeUtils.isIPSLASupported(cardType))
                        ipslaApplicable = true;
                    checkedAlready = true;
                }
                
                // Asks the default hierarchy which container types may sit under this entity's
                // type; only the "logical" child type matters here.
                Vector validTypes = hierarchy.getChildContainers(data.getHandle().getType().getCurrentValueAsString());
    			if (validTypes != null)
    			{
    				for (int j=0; j<validTypes.size(); j++)
    				{
    	            	String type = (String)validTypes.get(j);
    	        		if (type.equals("logical"))
    	                {
                            
    	        		    // IMA physical groups count as ATM-logical holders outright; other
    	        		    // physicals must also pass isValidContainerType for the logical type.
    	        		    if (data instanceof CSImaPhysicalGroupData)
    	        		    {
    	        		        atmLogical = true;
    		                	physicalDatas.add(data);
    	        		    } else
    	        		    {
    			        		CZFWPhysical phy = new CZFWPhysical(data, context.getFirst());
    			        		if (phy.isValidContainerType(type))
    			        		{
    			        			atmLogical = true;
    			        			physicalDatas.add(data);
    			        		}
    	        		    }
    	                }
    				}
    			}
    		}	
    	}
        
        // Both ATM tabs are added together, and the VCL tab receives the physicals collected
        // above.
        if (atmLogical)
        {
        	//atm logicals - using CZBulkStatsPanel
            CZAtmLogicalListPanel logical = new CZAtmLogicalListPanel(2, context, container);
        	logical.setFilterType("ATM_Logical");
            
            //VCLs using CZBulkStatsVCLPanel
            CZAtmVclListPanel vcl = new CZAtmVclListPanel(2, context, container);
			
            CZBulkStatsPanel logicalBulkStats = new CZBulkStatsPanel(context, container, logical);
        	tabs.add("ATM Interfaces",logicalBulkStats);
            
			CZBulkStatsPanel vclBulkStats = new CZBulkStatsVCLPanel(context, container, vcl, physicalDatas);
			tabs.add("VCLs",vclBulkStats);
        } 
            
        if (ipslaApplicable)
        {
            //IP SLA by COS - using CZBulkStatsIpSlaByCOSPanel
            CZSIpSlaByCosListPanel ipslaPanel = new CZSIpSlaByCosListPanel(2, context, container);
        	CZBulkStatsPanel ipslaBulkStats = new CZBulkStatsIpSlaByCOSPanel(context, container, ipslaPanel);
        	tabs.add("IP SLAs",ipslaBulkStats);    
        }
    }
    
    private class TabChangeListener implements ChangeListener
    {
		public void stateChanged(ChangeEvent e)
		{
			JTabbedPane pane = (JTabbedPane)e.getSource();
			// The cast holds because each tab added by this class is a CZBulkStatsPanel or a
			// subclass of it.
			CZBulkStatsPanel comp = (CZBulkStatsPanel)pane.getSelectedComponent();
			comp.retrieveBulkStats();
		}
    }
}
