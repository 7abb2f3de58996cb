/*
 * Builds the LCP callback sub-panel that CZSZEdgePppConfigDialog attaches to the LCP panel. The
 * auxiliaryPanelTo argument names that owner panel. The panel is not the main data object panel
 * and asks for platform filtering. addAttributes registers an enable check box, a callback-type
 * combo box, a dial string and a restart timer, then calls addingComplete. Labels can also be
 * looked up in the "properties.ds1Port" bundle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ppp.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSAdslAlarmProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;

public class CZSPppLcpCallbackConfigPanel extends CZConfigPanel
{
    public CZSPppLcpCallbackConfigPanel(int op, CZFWPanelContainer container, 
				       CZConfigPanel auxiliaryPanelTo)
    { 	
        // null is passed as the applicability list; this constructor never calls getApplicability.
        super("LCP-Callback", "properties.ppp", null, op, container, auxiliaryPanelTo);
    }
    
    /**
     * Returning false marks this panel as not the main data object panel.
     */
    public boolean isMainDataObjectPanel()
    {
	return false;
    }

    protected void addAttributes()
    {
        context.getSelection(0);
 		
 	//LCP callback enable check box
 	CZFWCheckBox chb = new CZFWCheckBox(1, 2); 
 	CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("cbEnable"),
					  chb, getPanelName(), 
					  getString("LCPCallbackEnable"));
        addAttribute(chba);	


	//LCP callback type combo box
	Hashtable ht = new Hashtable();
	ht.put(new Integer(1), getString("ByAuth"));
	ht.put(new Integer(2), getString("ByDialStr"));
	ht.put(new Integer(3), getString("ByIdentifier"));
	ht.put(new Integer(4), getString("ByE164"));
	ht.put(new Integer(5), getString("ByName"));

	CZFWComboBox cb = new CZFWComboBox(ht);
	CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("cbType"), 
						 cb, getPanelName(),
						 getString("LCPCallbackType"));
	addAttribute(cba);
	
	// Callback Dial String
	CZFWTextField tf = new CZFWTextField(24);
	addAttribute(new CZFWTextAttribute(new ZString("cbDialString"), tf, getPanelName(), getString("LCPCallbackDStr")));

	// Callback RestartTimer
	tf = new CZFWNumericTextField(15, 3);
	CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("restartTimer"), tf,
				     getPanelName(),
				     getString("LCPRestartTimer"));
	addAttribute(tfa);
 	addingComplete();

    }

  /**
   * Adds one pair: this panel's own bundle path together with "properties.ds1Port". The list is
   * given room for two entries but holds only one.
   */
  protected ArrayList getAdditionalResBundles()
    {
        ArrayList list = new ArrayList(2);
        list.add(new CZFWPair(getResBundlePath(), "properties.ds1Port"));
        return list;
    }    
    
    private static Hashtable APPLICABILITY;

    private static Hashtable getApplicability()
    {
        if (APPLICABILITY == null)
        {
            CSAdslAlarmProfileData d = new CSAdslAlarmProfileData();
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
