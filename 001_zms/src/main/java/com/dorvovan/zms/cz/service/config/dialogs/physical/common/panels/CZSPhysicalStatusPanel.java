package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 *	<code>Physical</code> Status panel.
 */
public class CZSPhysicalStatusPanel extends CZSInterfaceStatusPanel {

	//------------------------------------------------------------------------
	// Constants
	//------------------------------------------------------------------------


	protected static final String PANEL_NAME_KEY = "Status";


	//------------------------------------------------------------------------
	// Constructors
	//------------------------------------------------------------------------

	/**
	 *	Constructor.
	 *
	 *	@param	applicability	Applicability map.
	 *
	 *	@param	op		Operation being performed.
	 *
	 *	@param	ctxt		Context.
	 *
	 *	@param	container	Panel container.
	 */
	public CZSPhysicalStatusPanel(Map applicability, int op, CZFWContext ctxt,
			CZFWPanelContainer container) {
		
		// The context argument is not passed on to the superclass; addAttributes later reads the
		// inherited context field.
		super ("properties.physical", applicability, op, container);
		
		// Every constructor calls addAttributes after super, so subclass overrides run before the
		// subclass constructor body, and subclass fields are not yet initialised at that point.
		addAttributes();
	}


	/**
	 *	Constructor.
	 *
	 *	@param	resBundleName	Name of the resource bundle to load.
	 *
	 *	@param	applicability	Applicability map.
	 *
	 *	@param	op		Operation being performed.
	 *
	 *	@param	ctxt		Context.
	 *
	 *	@param	container	Panel container.
	 */
	public CZSPhysicalStatusPanel(String resBundleName, Map applicability, int op, CZFWContext ctxt, 
			CZFWPanelContainer container) {
		
		super (resBundleName, applicability, op, container);
		
		addAttributes();
	}

	/**
	 *	Constructor.
	 *
	 *	@param	resBundleName	Name of the resource bundle to load.
	 *
	 *	@param	panelNameKey		Key identifying this panel.
	 *
	 *	@param	applicability		Applicability map.
	 *
	 *	@param	op			Operation being performed.
	 *
	 *	@param	ctxt		Context.
	 *
	 *	@param	container		Panel container.
	 */
	public CZSPhysicalStatusPanel(String resBundleName, String panelNameKey, Map applicability, 
	int op, CZFWContext ctxt, CZFWPanelContainer container) {
		
		super (resBundleName, panelNameKey, applicability, op, container);
		
		addAttributes();
	}


	/**
	 *	Constructor.
	 *
	 *	@param	resBundleName	Name of the resource bundle to load.
	 *
	 *	@param	panelNameKey		Key identifying this panel.
	 *
	 *	@param	peerPanel	A peer panel.
	 */
	public CZSPhysicalStatusPanel(String resBundleName, String panelNameKey, 
			CZAbstractObjectConfigPanel peerPanel) {
		
		super (resBundleName, panelNameKey, peerPanel);
		
		addAttributes();
	}


	/**
	 *	Constructor.
	 *
	 *	@param	peerPanel	A peer panel.
	 */
	public CZSPhysicalStatusPanel(CZAbstractObjectConfigPanel peerPanel) {

		super ("properties.physical", peerPanel);
		
		addAttributes();
	}

	//------------------------------------------------------------------------
	// Lifecycle Methods
	//------------------------------------------------------------------------


	/**
	 *	Adds no components.
	 */
	protected void addPanelComponents () {}


	/**
	 * Adds the read-only operational status, then type-specific attributes for non-template
	 * panels.
	 */
	protected void addAttributes() {
                
        super.addAttributes();
		Hashtable ht = null;
        ht = new Hashtable();
		// Operational status values 1 to 7; any other value has no display string.
		ht.put(new Integer(1), getString("Up"));
    	ht.put(new Integer(2), getString("Down"));
    	ht.put(new Integer(3), getString("Testing"));
    	ht.put(new Integer(4), getString("Unknown"));
    	ht.put(new Integer(5), getString("Dormant"));
    	ht.put(new Integer(6), getString("NotPresent"));
    	ht.put(new Integer(7), getString("LowerLayerDown")); 
		CZFWEnumValueTextField operStatusTf = new CZFWEnumValueTextField(ht);
    	CZFWEnumValueTextAttribute operStatusTfa =
    	 	new CZFWEnumValueTextAttribute(new ZInteger("ifOperStatus"),
    	 			operStatusTf, getPanelName(),
    	 			getString("OperStatus"), 2);
    	addAttribute(operStatusTfa);
    	
    	// Templates stop here, before the type checks below dereference the first context object's
    	// data.
    	if (isTemplate())
    		return;
    	
    	//DBA status for GPON ports
		if(context.getFirst().getData().getHandle().getTypeAsString().equals("GponPort_Physical") ){

    		
			ht = new Hashtable();
           	ht.put	( new Integer(1), getString( "sr" ) );
           	ht.put	( new Integer(2), getString( "nsr" ) );
           	ht.put	( new Integer(3), getString( "nsrError" ) );
           	ht.put	( new Integer(4), getString( "notEnabled" ) );
           	ht.put	( new Integer(5), getString( "notAvailable" ) );
           	ht.put	( new Integer(6), getString( "notAdded" ) );
           	ht.put	( new Integer(7), getString( "error" ) );
           	CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
           	CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute( 
           			new ZInteger("dbaStatus"), etf, 
            		getPanelName(), getString("DbaStatus"), 
            		2 );
            addAttribute(eta);
           }

            //line profile states for ADSL and VDSL ports; the table is built but no attribute is added
    	   if ( ( context.getFirst().getData().getHandle().getTypeAsString().equals("Adsl_Physical") ||
    			  context.getFirst().getData().getHandle().getTypeAsString().equals("Vdsl_Physical")) ){

    			 // The Reserved/Free/Provisioned table is filled, but no field or attribute is
    			 // created from it, so nothing is displayed for it.
    			 ht = new Hashtable();
             	ht.put	( new Integer(2), getString( "Reserved" ) );
             	ht.put	( new Integer(1), getString( "Free" ) );
             	ht.put	( new Integer(3), getString( "Provisioned" ) );
    	   }
	}

}
