/*
 * Builds the main LCP peer panel, whose handle is parented to the peer's device handle. The
 * callback, protocol, retry, negotiation and quality sub-panels are attached to it. addAttributes
 * registers two hidden interface attributes, then the initial MRU, the transmit and receive ACC
 * maps, a magic number check box and the FCS size, and finally calls addingComplete. The attribute
 * list passed to the superclass is built once from a fully populated CSPppLcpData and shared by
 * all instances.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ppp.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PppLcpHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPppLcpData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

public class CZSPppLcpConfigPanel extends CZPeerConfigPanel
{
    public CZSPppLcpConfigPanel(int op, CZConfigPanelContainer container)
    {        
        // getApplicability is static, so it can run inside the super call, before the object is
        // built.
        super("LCP", "properties.ppp", getApplicability(), op, container);
    }   
    
    /**
     * The peer handle must be a DeviceHandle; any other type makes the cast throw
     * ClassCastException.
     */
    protected BaseHandle createHandle()
    {
	PppLcpHandle lcpHandle = new PppLcpHandle();
	lcpHandle.setParentHandle((DeviceHandle)getPeerHandle());
	return lcpHandle;
    }  

    /**
     * Returns an empty CSPppLcpData with no handle attached.
     */
    protected BaseData createTestData()
    {
	return new CSPppLcpData();
    }    
    protected void addAttributes()
    {
        // Interface Index
        CZFWNumericTextField ifTxt = new CZFWNumericTextField(15);
        // The interface index is a ZString edited through a numeric field. It stays registered but
        // is not shown on the panel.
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("ifIndex"),
						     ifTxt,
						     getPanelName(),
						     getString("LCPIfIndex"),
						     1);
        tfa.getDisplayMode().setDisplayOnPanel(false);
        addAttribute(tfa);

	//interface type
	CZFWNumericTextField typeTxt = new CZFWNumericTextField(10);
        // The interface type is also hidden from the panel but still registered as an attribute.
        tfa = new CZFWTextAttribute(new ZInteger("ifType"),
					  typeTxt,
					  getPanelName(),
					  getString("Type"),
					  1);
        tfa.getDisplayMode().setDisplayOnPanel(false);
        addAttribute(tfa);

	//  LCP Initial MRU
	CZFWNumericTextField ntf = new CZFWNumericTextField(8, 10);
	CZFWTextAttribute ntfa = new CZFWTextAttribute(new ZInteger("initialMRU"), ntf,
				      getPanelName(),
				      getString("LCPInitialMRU"));
	addAttribute(ntfa);	

	//  LCP Tx ACC Map
	CZFWTextField tf = new CZFWTextField(4, 4);
	addAttribute(new CZFWTextAttribute(new ZString("txACCMap"), tf,
				   getPanelName(), getString("LCPTxACCMap")));

	// LCP Rx ACC Map
	tf = new CZFWTextField(4, 4);
	addAttribute(new CZFWTextAttribute(new ZString("rxACCMap"), tf,
				   getPanelName(), getString("LCPRxACCMap")));

	//LCP magic number enable check box
	CZFWCheckBox chb = new CZFWCheckBox(1, 2); 
	CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("magicNumEnable"),
							       chb, getPanelName(),
							       getString("LCPMagicNumberEnable")
							       );
        // The magic number enable check box stores its value as a ZInteger.
        addAttribute(chba);

	//FCS size
	ntf = new CZFWNumericTextField(4, 3);
	ntfa = new CZFWTextAttribute(new ZInteger("fcsSize"), ntf,
				     getPanelName(),
				     getString("LCPFcsSize"));
	addAttribute(ntfa);


	// Called once, after the last attribute is added.
	addingComplete();
    }
    
    
    /**
     * Lazily filled cache, shared by every instance of this panel.
     */
    private static Hashtable APPLICABILITY;

    /**
     * On the first call, creates every CSPppLcpData attribute and keeps the list. Later calls
     * return the same Hashtable.
     */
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

}


/* End of file */
