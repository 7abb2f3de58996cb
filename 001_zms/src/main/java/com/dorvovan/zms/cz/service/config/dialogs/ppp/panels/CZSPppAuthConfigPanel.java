/*
 * Builds the PPP authentication panel, a peer panel whose handle hangs under the peer's device
 * handle. addAttributes registers the id fields, the PAP and CHAP switches, the PAP credentials
 * and a status combo box in display order, then closes the list with addingComplete. The attribute
 * list given to the superclass comes from a fully populated CSPppAuthData, built once and shared
 * by every instance of this panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ppp.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PppAuthHandle;
import com.dorvovan.zms.common.types.ZHexBitSet;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPppAuthData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWHexBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWPasswordTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

public class CZSPppAuthConfigPanel extends CZPeerConfigPanel
{
    public CZSPppAuthConfigPanel(int op, CZConfigPanelContainer container)
    {        
        // getApplicability is static, so it can be called inside the super call, before the object
        // exists.
        super("Authentication", "properties.ppp", getApplicability(), op, container);
    }    
    
    /**
     * The peer handle must be a DeviceHandle; any other type makes the cast throw
     * ClassCastException.
     */
    protected BaseHandle createHandle()
    {
	PppAuthHandle authHandle = new PppAuthHandle();
	authHandle.setParentHandle((DeviceHandle)getPeerHandle());
	return authHandle;
    }  

    /**
     * Returns an empty CSPppAuthData with no handle, unlike createHandle, which links the handle
     * to the peer device.
     */
    protected BaseData createTestData()
    {
	return new CSPppAuthData();
    }
    
    /**
     * The attribute order here is the order in which they are registered. addingComplete is called
     * only after the last addAttribute.
     */
    protected void addAttributes()
    {
        // id
        CZFWTextField tf = new CZFWNumericTextField(10 );
        addAttribute( new CZFWTextAttribute( new ZInteger ("id" ),
					     tf,
					     getPanelName(),
					     getString( "Id" ),
					     1)
			);

        // Subscriber id
        tf = new CZFWNumericTextField(10 );
        addAttribute( new CZFWTextAttribute( new ZInteger ("subId" ),
					     tf,
					     getPanelName(),
					     getString( "SubscriberId" ),
					     1)
			);		
        // ip interface index
        CZFWNumericTextField ifTxt = new CZFWNumericTextField(10);
        // The index is stored as a ZString even though a numeric field edits it. The attribute is
        // still registered, so it stays part of the data, but it is hidden from the panel.
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("ipIfIndex"),
						 ifTxt,
						 getPanelName(),
						 getString("IpIfIndex"),
						 1);
        tfa.getDisplayMode().setDisplayOnPanel(false);
        addAttribute(tfa);
	//
	// PAP and CHAP bits of the protocol bit set
	//
        Hashtable ht = new Hashtable();
        ht.put(new Integer(0), getString("Disabled"));
        ht.put(new Integer(1), getString("Enabled"));

        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(8, ht);
	// PAP and CHAP both bind the same "protocol" hex bit set. PAP reads and writes bit index 7 and
	// CHAP bit index 6, so each switch changes only its own bit of that one value.
	CZFWHexBitSetAttribute hexBitSetAttr =
                      new CZFWHexBitSetAttribute(new ZHexBitSet("protocol"),
                                                 7,
                                                 etf,
                                                 getPanelName(),
                                                 getString("PAP"),
                                                 1);
        addAttribute(hexBitSetAttr);

	// A fresh text field is built for CHAP instead of reusing the PAP one, so each attribute owns
	// its own component.
	etf = new CZFWEnumValueTextField(8, ht);
	hexBitSetAttr =new CZFWHexBitSetAttribute(new ZHexBitSet("protocol"),
						  6,
						  etf,
						  getPanelName(),
						  getString("CHAP"),
						  1 
						  );
        addAttribute(hexBitSetAttr);

        // pap id
        tf = new CZFWTextField(10, 24);
        // Unlike the id fields, this attribute and the password below are built without the
        // trailing numeric argument.
        addAttribute(new CZFWTextAttribute(new ZString("papPeerId"),
					   tf,
					   getPanelName(),
					   getString("PapPeerId")));
        // pap password
        CZFWPasswordTextField ptf = new CZFWPasswordTextField(16,24);
        addAttribute(new CZFWPasswordTextAttribute(new ZString("papPassword"),
						      ptf,
						      getPanelName(),
						      getString("PapPassword")));


        // Auth status combo box
        Hashtable authStatus = new Hashtable();
        authStatus.put(new Integer(1), getString("Valid")); // valid
        authStatus.put(new Integer(2), getString("Invalid")); // Invalid
        CZFWComboBox authStatusCb = new CZFWComboBox(authStatus);
        CZFWComboBoxAttribute ca = new CZFWComboBoxAttribute(new ZInteger("status"),
                                                 authStatusCb,
                                                 getPanelName(),
                                                 getString("Status"));
        addAttribute(ca);

	addingComplete();
    }
    
    
    /**
     * Shared cache for getApplicability. It is null until the first panel is constructed, and that
     * first call fills it.
     */
    private static Hashtable APPLICABILITY;

    /**
     * On the first call, creates every attribute of a CSPppAuthData and keeps the resulting list.
     * Later calls return the same Hashtable without rebuilding it.
     */
    private static Hashtable getApplicability()
    {
        if (APPLICABILITY == null)
        {
            CSPppAuthData d = new CSPppAuthData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }
}


/* End of file */
