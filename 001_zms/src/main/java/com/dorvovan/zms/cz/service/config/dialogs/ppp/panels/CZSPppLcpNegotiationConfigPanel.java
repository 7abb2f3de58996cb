/*
 * Builds the LCP negotiation sub-panel, which CZSZEdgePppConfigDialog attaches to the LCP panel.
 * The owner is passed in as auxiliaryPanelTo. addAttributes registers seven ZInteger check boxes,
 * one for each negotiable LCP option, then calls addingComplete. The panel is not the main data
 * object panel, asks for platform filtering, and can also look up labels in the
 * "properties.ds1Port" bundle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ppp.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPppLcpData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;

public class CZSPppLcpNegotiationConfigPanel extends CZConfigPanel
{
    public CZSPppLcpNegotiationConfigPanel(int op, CZFWPanelContainer container, 
				       CZConfigPanel auxiliaryPanelTo)
    {        
        // Passes a null applicability list; the getApplicability helper is not used here.
        super("LCP-Negotiation", "properties.ppp", null, op, container, auxiliaryPanelTo);
    }
    /**
     * Returning false marks this panel as not the main data object panel.
     */
    public boolean isMainDataObjectPanel()
    {
	return false;
    }

    /**
     * The chb and chba variables are reused, but each option gets a new check box and a new
     * attribute. The seven attributes are registered in the order written here.
     */
    protected void addAttributes()
    {
        context.getSelection(0);

 	//MRU negotiation check box
 	CZFWCheckBox chb = new CZFWCheckBox(1, 2); 
 	CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("mruEnable"),
					  chb, getPanelName(), getString("LCPMruEnable"));
        addAttribute(chba);	

 	//ACCM check box
 	chb = new CZFWCheckBox(1, 2); 
 	chba = new CZFWCheckBoxAttribute(new ZInteger("accmEnable"),
					  chb, getPanelName(), getString("LCPAccmEnable"));
        addAttribute(chba);	

 	//PFC check box
 	chb = new CZFWCheckBox(1, 2); 
 	chba = new CZFWCheckBoxAttribute(new ZInteger("pfcEnable"),
					  chb, getPanelName(), getString("LCPPfcEnable"));
        addAttribute(chba);	

 	//ACFC check box
 	chb = new CZFWCheckBox(1, 2); 
 	chba = new CZFWCheckBoxAttribute(new ZInteger("acfcEnable"),
					  chb, getPanelName(), getString("LCPAcfcEnable"));
        addAttribute(chba);	

 	//alternative FCS check box
 	chb = new CZFWCheckBox(1, 2); 
 	chba = new CZFWCheckBoxAttribute(new ZInteger("fcsAltEnable"),
					  chb, getPanelName(), getString("LCPAltFcsEnable"));
        addAttribute(chba);	

 	//SDP check box
 	chb = new CZFWCheckBox(1, 2); 
 	chba = new CZFWCheckBoxAttribute(new ZInteger("sdpEnable"),
					  chb, getPanelName(), getString("LCPSdbEnable"));
        addAttribute(chba);	

 	//DTE/DCE num mode check box
 	chb = new CZFWCheckBox(1, 2); 
 	chba = new CZFWCheckBoxAttribute(new ZInteger("numModeEnable"),
					  chb, getPanelName(), getString("LCPNumModeEnable"));
        addAttribute(chba);	

	addingComplete();
     }

    /**
     * Adds a single pair: this panel's bundle path together with "properties.ds1Port".
     */
    protected ArrayList getAdditionalResBundles()
    {
        ArrayList list = new ArrayList(2);
        list.add(new CZFWPair(getResBundlePath(), "properties.ds1Port"));
        return list;
    }    
    
    /**
     * Lazily filled cache, built from CSPppLcpData, the same data class the LCP panel uses.
     */
    private static Hashtable APPLICABILITY;

    private static Hashtable getApplicability()
    {
        if (APPLICABILITY == null)
        {
            CSPppLcpData d = new CSPppLcpData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }
 
    /**
     * Returning true asks the framework to filter this panel by platform.
     */
    public boolean needsPlatformFiltering()
    {
	return true;
    }

}


/* End of file */
