package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.components.CZFWAal2ElcpIgOperStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;

/**
 * This is the panel to display the Aal2 ELCP
 * Statistics.
 */
public class CZSElcpStatusPanel 
	extends CZPeerConfigPanel
{

	private static final String PANEL_NAME_KEY = "ElcpIgStatus";

	private Aal2VclAtmEndPointHandle handle;

	/**
	 * The operational status
	 */
	public static final String ELCP_IG_OPER_STATUS = "aal2ElcpIgOperStatus";
	/**
	 * The operational status change count
	 */
	public static final String ELCP_IG_OPER_STATUS_CHANGE_COUNT = "aal2ElcpIgOperStatusChangeCount";
	/** 
	 * The number of LAPV frames received.
	 */
	public static final String ELCP_IG_LAPV_RECEIVED = "aal2ElcpIgLapvReceived"; 	
	/**
	 * The number of LAPV frames sent.
	 */
	public static final String ELCP_IG_LAPV_SENT = "aal2ElcpIgLapvSent"; 	


	/**
	 * Constructor.
	 * 
	 * @param applicability The hashtable containing applicability info
	 * @param op The operation type for the panel
	 * @param container The associated dialog
	 */
	public CZSElcpStatusPanel( Hashtable applicability, int op,
		CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.atmAal2Elcp", applicability, op, 
			container);
	} // end constructor


    /**
     * Creates an EntityHandle using the selected Aal2 Atm End Point Configuration 
     * Data.
     * 
     * @return The created EntityHandle
     */
	protected BaseHandle createHandle() {

	    // The handle comes from the first selected entry and is cached, so a later change of
	    // selection does not change this panel's handle.
	    if (handle == null)
	    {
	        // Find the selected Aal2 Atm End Point
            handle = (Aal2VclAtmEndPointHandle)getContainer()
                                                    .getContext().getSelection(0).getHandle();
	    } 
	    return handle;
	} // end createHandle


	/**
	 *	Creates the data object of this panel.
	 *	@return A BaseData with ELCP Statistics
	 */
	 protected BaseData createTestData() {
		// The data object pairs the end point handle with the attribute types from createAttrs, so
		// both must list the same names.
		return new PSData((EntityHandle) createHandle(), createAttrs());
	 } // end createTestData
	 
	 /**
	  * Adds the components for the ELCP status attributes
	  */
	protected void addAttributes() 
	{
		CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();

		// Operational status is an enum rendered as text; the remaining three fields are counters.
		CZFWEnumValueTextField evtf = new CZFWAal2ElcpIgOperStatus();
		CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute( new ZInteger(ELCP_IG_OPER_STATUS),
			evtf, getPanelName(), 
			getDisplayString(ELCP_IG_OPER_STATUS), 
			2 );
		addAttribute(evta);
        
       
		// The counters use ZLong to hold values beyond the int range.
		CZFWTextField tf = new CZFWNumericTextField(10, 10);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZLong(ELCP_IG_OPER_STATUS_CHANGE_COUNT), tf, getPanelName(), 
								getDisplayString(ELCP_IG_OPER_STATUS_CHANGE_COUNT),
								2 );
		addAttribute(ta);        

		tf = new CZFWNumericTextField(10, 10);
		ta = new CZFWTextAttribute(new ZLong(ELCP_IG_LAPV_RECEIVED), tf, getPanelName(),
			getDisplayString(ELCP_IG_LAPV_RECEIVED),
			2);

		addAttribute(ta);

		tf = new CZFWNumericTextField(10, 10);
		ta = new CZFWTextAttribute(new ZLong(ELCP_IG_LAPV_SENT), tf, getPanelName(),
			getDisplayString(ELCP_IG_LAPV_SENT),
			2);
		addAttribute(ta);        
		addingComplete();
    } // end addAttributes


    /**
     * Creates the attributes for this panel's table.
     * @return Hashtable of attributes
     */
    public Hashtable createAttrs() {

       // Define the attributes for this table
        Hashtable attrTypeHash = new Hashtable(4, 1.0f);
        // Keys and types here must match those used in addAttributes, otherwise values cannot be
        // read into the fields.
        attrTypeHash.put(ELCP_IG_OPER_STATUS, new ZInteger(ELCP_IG_OPER_STATUS));
        attrTypeHash.put(ELCP_IG_OPER_STATUS_CHANGE_COUNT, new ZLong(ELCP_IG_OPER_STATUS_CHANGE_COUNT));
 		attrTypeHash.put(ELCP_IG_LAPV_RECEIVED, new ZLong(ELCP_IG_LAPV_RECEIVED));
 		attrTypeHash.put(ELCP_IG_LAPV_SENT, new ZLong(ELCP_IG_LAPV_SENT));
		return attrTypeHash;
	} // end createAttrs
} // CZSElcpStatusPanel
