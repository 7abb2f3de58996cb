/*
 * Builds and shows a modal tree dialog for picking a physical port or port group on one device.
 * The constructor picks a model hierarchy by role, mapping card types to the containers listed
 * beneath them. It also builds a filter that keeps only Physical or PhysicalGroup objects that
 * pass checkPhysical. displayTreeSelectionDialog creates the dialog on first use from device,
 * listener, hierarchy and filter, and refreshes it on later calls. dispose drops every reference
 * and expects the dialog to exist already, because it calls dialog.dispose() without a null check.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.cs.CsData.CSE1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSE3UnchannelizedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetOc12PhysicalData;
import com.dorvovan.zms.cs.CsData.CST1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CST3UnchannelizedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSSubscriberPortTree
{
    /**
     * Both constructors store all four fields before building the hierarchy, because
     * createHierarchy reads role.
     */
    public CZSSubscriberPortTree(int role, CZFWBaseObject device, CZFWNotifyListener listener, JDialog parent)
    {
        this.role     = role;
        this.device   = device;
        this.listener = listener;
        this.parent   = parent;
        
        // A role outside 1, 4, 8 and 2 leaves hierarchy null; the filter is built the same way
        // whatever the role.
        hierarchy = createHierarchy();
        filter    = createFilter();
    }

    /**
     * Same as the JDialog constructor; the parent's runtime type later decides which dialog
     * constructor createTreeSelectionDialog calls.
     */
    public CZSSubscriberPortTree(int role, CZFWBaseObject device, CZFWNotifyListener listener, JFrame parent)
    {
        this.role     = role;
        this.device   = device;
        this.listener = listener;
        this.parent   = parent;
        
        hierarchy = createHierarchy();
        filter    = createFilter();
    }

    /**
     * Role 1 gives the CPE tree, 4 the data tree, 8 the voice tree and 2 the DLC tree; any other
     * value returns null rather than throwing.
     */
    public CZFWModelHierarchy createHierarchy() {
    	CZFWModelHierarchy hierarchy = null;

    	if (role == 1) {
    		hierarchy = getCPEPortsTreeHierarchy();
    	} else if (role == 4) {
    		hierarchy = getDataPortsTreeHierarchy();
    	} else if (role == 8) {
    		hierarchy = getVoicePortsTreeHierarchy();
    	} else if (role == 2) {
    		hierarchy = getDLCPortsTreeHierarchy();
    	}
    	return hierarchy;
    }
    
    /**
     * Each addChildContainer call maps a parent type to a child container type shown under it: the
     * Device root lists cards, and each card lists its port containers. IMA cards such as
     * Ds1Ima8Port_Card get two entries, so both their IMA groups and their ATM ports appear under
     * them.
     */
    protected CZFWModelHierarchy getCPEPortsTreeHierarchy()
    {
        CZFWModelHierarchy hier = new CZFWModelHierarchy();        

        hier.addChildContainer("Device", "card");
        //CPE Ports
        //Ima Group
        hier.addChildContainer("Ds1Ima8Port_Card",   "imaPhysicalGroup");
        hier.addChildContainer("T1Ima8Port_Card",    "imaPhysicalGroup");
        hier.addChildContainer("E1Ima8Port_Card",    "imaPhysicalGroup");

        //Atm ports
        hier.addChildContainer("Ds1Ima8Port_Card",   "Ds1ATMPhysical");
        hier.addChildContainer("T1Ima8Port_Card",    "T1ATMPhysical");
        hier.addChildContainer("E1Ima8Port_Card",    "E1ATMPhysical");

        //Ima Group
        hier.addChildContainer("Ds1ImaF8Port_Card",   "imaPhysicalGroup");
        hier.addChildContainer("T1ImaF8Port_Card",    "imaPhysicalGroup");
        hier.addChildContainer("E1ImaF8Port_Card",    "imaPhysicalGroup");

        //Atm ports
        hier.addChildContainer("Ds1ImaF8Port_Card",   "Ds1ATMPhysical");
        hier.addChildContainer("T1ImaF8Port_Card",    "T1ATMPhysical");
        hier.addChildContainer("E1ImaF8Port_Card",    "E1ATMPhysical");

        //V5 and Gr303
        hier.addChildContainer("T1Gr303Ima16Port_Card",    "imaPhysicalGroup");
        hier.addChildContainer("E1V52Ima16Port_Card",      "imaPhysicalGroup");
        
        hier.addChildContainer("T1Gr303Ima16Port_Card",    "T1ATMPhysical");
        hier.addChildContainer("E1V52Ima16Port_Card",      "E1ATMPhysical");
        
        //Gigabit ports
        hier.addChildContainer("T1Oc12GigEUplink_Card",    "physical");
        hier.addChildContainer("E1Oc12GigEUplink_Card",    "physical");
        hier.addChildContainer("RprGigE_Card",             "physical");
        hier.addChildContainer("RprFastGige_Card",         "physical");
        
        //Uplink ports
        hier.addChildContainer("T3UplinkAtm4Port_Card",       "T3UnchannelizedPhysical");
        hier.addChildContainer("E3UplinkAtm4Port_Card",       "E3UnchannelizedPhysical");
        hier.addChildContainer("T3FUplinkAtm4Port_Card",      "T3UnchannelizedPhysical");
        hier.addChildContainer("E3FUplinkAtm4Port_Card",      "E3UnchannelizedPhysical");
        hier.addChildContainer("OC3UplinkAtm2Port_Card",      "physical");
        hier.addChildContainer("OC3FUplinkAtm_Card",          "physical");

        return hier;
    }

    /**
     * The data tree exposes ports only under the DSL, ADSL and T3/E3 AAL5 cards; any other card
     * shows no children.
     */
    protected CZFWModelHierarchy getDataPortsTreeHierarchy()
    {
        CZFWModelHierarchy hier = new CZFWModelHierarchy();
        
        hier.addChildContainer("Device", "card");
        hier.addChildContainer("DSL_Card",                    "dslPhysical");     
        hier.addChildContainer("Adsl_Card",                   "adslPhysical");

        hier.addChildContainer("T3Aal5Atm4Port_Card",         "physical");
        hier.addChildContainer("E3Aal5Atm4Port_Card",         "physical");
        return hier;
    }
    /**
     * In the voice tree the IMA and T3/E3 uplink cards list plain physical containers, unlike the
     * CPE tree, where they list IMA groups or ATM and unchannelized ports.
     */
    protected CZFWModelHierarchy getVoicePortsTreeHierarchy()
    {
        CZFWModelHierarchy hier = new CZFWModelHierarchy();
        
        hier.addChildContainer("Device", "card");

        //MDSL Family
        hier.addChildContainer("DSL_Card",                    "dslPhysical");     
        hier.addChildContainer("Adsl_Card",                   "adslPhysical"); 
        hier.addChildContainer("Adsl24PortMalc_Card",         "adslPhysical");
        hier.addChildContainer("AdslPots48Port_Card",         "adslPhysical"); 
        hier.addChildContainer("AdslPots96Port_Card",         "adslPhysical"); 
        hier.addChildContainer("BondedAdslPots_Card",         "adslPhysical");
        hier.addChildContainer("MxBondedAdslPots_Card",       "adslPhysical"); 
        hier.addChildContainer("Gshdsl_Card",                 "dslPhysical"); 
        hier.addChildContainer("Gshdsl4Wire24Port_Card",      "physical"); 
        hier.addChildContainer("GshdslLifelinePots_Card",     "dslPhysical"); 


        //MALC, AADA
        hier.addChildContainer("T3Aal52Atm4Port_Card",        "physical");
        hier.addChildContainer("E3Aal52Atm4Port_Card",        "physical");  
        hier.addChildContainer("OC3Aal52MultiMode_Card",      "physical");
        hier.addChildContainer("OC3Aal52SingleMode_Card",     "physical");
        hier.addChildContainer("T1Atm24Port_Card",            "physical");    
        hier.addChildContainer("E1Atm24Port_Card",            "physical"); 

        //SLC GigE
        hier.addChildContainer("MALCOlt_Card",                "OltPhysical");
        hier.addChildContainer("T1Oc12GigEUplink_Card",       "physical");
        hier.addChildContainer("E1Oc12GigEUplink_Card",       "physical");
        
        hier.addChildContainer("MalcE3Atm4Port_Card",         "physical");
        hier.addChildContainer("MalcT3Atm4Port_Card",         "physical");

        hier.addChildContainer("E3UplinkAtm4Port_Card",     "physical");
        hier.addChildContainer("E3FUplinkAtm4Port_Card",    "physical");
        hier.addChildContainer("OC3UplinkAtm2Port_Card",    "physical");
        hier.addChildContainer("OC3FUplinkAtm_Card",        "physical");

        hier.addChildContainer("T1Ima8Port_Card",           "physical");
        hier.addChildContainer("T1ImaF8Port_Card",          "physical");
        hier.addChildContainer("T1Gr303Ima16Port_Card",     "physical");
        hier.addChildContainer("E1Ima8Port_Card",           "physical");
        hier.addChildContainer("E1ImaF8Port_Card",          "physical");
        hier.addChildContainer("E1V52Ima16Port_Card",       "physical");

        hier.addChildContainer("T3UplinkAtm4Port_Card",     "physical");
        hier.addChildContainer("T3FUplinkAtm4Port_Card",    "physical");
        hier.addChildContainer("MalcGshdsl48Port_Card",     "dslPhysical");
        hier.addChildContainer("MalcGshdslBonded_Card",     "dslPhysical");
        
        return hier;
    }
    
    /**
     * Bonded ADSL cards get two child entries each, so both their bond groups and their individual
     * lines appear under the card.
     */
    protected CZFWModelHierarchy getDLCPortsTreeHierarchy()
    {
        CZFWModelHierarchy hier = new CZFWModelHierarchy();

        // MDSL Family
        hier.addChildContainer("Device", "card");
        hier.addChildContainer("DSL_Card", "physical");
        hier.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");
        hier.addChildContainer("AdslPots48Port_Card", "adslPhysical");
        hier.addChildContainer("AdslPots96Port_Card", "adslPhysical");

        hier.addChildContainer("BondedAdslPots_Card", "BondGroup");
        hier.addChildContainer("BondedAdslPots_Card", "unbondedPhysical");

        hier.addChildContainer("Gshdsl_Card", "physical");
        hier.addChildContainer("Gshdsl4Wire24Port_Card", "physical");
        hier.addChildContainer("GshdslLifelinePots_Card", "physical");
        // MALC, AADA
        hier.addChildContainer("Adsl_Card", "adslPhysical");

        // SLC GigE
        hier.addChildContainer("MALCOlt_Card", "OltPhysical");

        hier.addChildContainer("MalcGshdsl48Port_Card", "physical");
        hier.addChildContainer("MalcGshdslBonded_Card", "physical");

        hier.addChildContainer("MalcXdsl48Port_Card", "adslPhysical");
        
        hier.addChildContainer("BondedAdsl_Card", "adslPhysical");
        hier.addChildContainer("BondedAdsl_Card", "BondGroup");
        
        hier.addChildContainer("MxBondedAdsl_Card", "adslPhysical");
        hier.addChildContainer("MxBondedAdsl_Card", "BondGroup");

        hier.addChildContainer("MxBondedAdsl72_Card", "adslPhysical");
        hier.addChildContainer("MxBondedAdsl72_Card", "BondGroup");
        
        hier.addChildContainer("MxBondedAdsl72B_Card", "adslPhysical");
        hier.addChildContainer("MxBondedAdsl72B_Card", "BondGroup");

        return hier;
    }

    /**
     * Registers Physical and PhysicalGroup as valid super types; SubscriberFilter then adds
     * checkPhysical on top of the base type check.
     */
    public CZTTreeSelectionFilter createFilter()
    {
        CZTTreeSelectionFilter filter = new SubscriberFilter();
        filter.addValidSuperType("Physical");
        filter.addValidSuperType("PhysicalGroup");
        return filter;
    }
    
    /**
     * Two-stage test: lineGroupId must be nonzero first, and only then does the port type decide.
     */
    public boolean checkPhysical(CSPhysicalData port)
    {
		// check lineGroupId
		boolean valid = false;

		// A port whose lineGroupId reads 0 is rejected before its type is looked at, so
		// isPortValid is never reached for it.
		if (port.getLineGroupId().getCurrentValue() != 0) {
			valid = isPortValid(port);
		}
		return valid;
	}
    
    /**
     * xDSL ports pass only when isAssigned reads 2, so an xDSL port with isAssigned 1 returns
     * false. SONET OC3/OC12, IMA group, T3/E3 unchannelized, T1/E1 ATM and ONU ports pass on type
     * alone. Any other CSPhysicalData subclass fails.
     */
    private boolean isPortValid(CSPhysicalData port)
    {	
    	boolean valid = false;
    	if (port instanceof CSXdslPhysicalData) {
    		CSXdslPhysicalData dsl = (CSXdslPhysicalData) port;
    		if (dsl.getIsAssigned().getCurrentValue() == 2) {
				valid = true;
			}
		} else if ((port instanceof CSSonetOC3PhysicalData) || (port instanceof CSSonetOc12PhysicalData)
				|| (port instanceof CSImaPhysicalGroupData) || (port instanceof CST3UnchannelizedPhysicalData)
				|| (port instanceof CSE3UnchannelizedPhysicalData) || (port instanceof CST1ATMPhysicalData)
				|| (port instanceof CSE1ATMPhysicalData) || (port instanceof CSOnuPhysicalData)) {
			valid = true;
		}
		return valid;
	}

    /**
     * Non-static inner class, so it can call the enclosing instance's checkPhysical.
     */
    private class SubscriberFilter extends CZTTreeSelectionFilter
    {
        public boolean isAValidType(CZFWBaseObject obj)
        {
        	boolean valid = false;
           
        	if (super.isAValidType(obj))
        	{
        		// The cast assumes every object that passes the base super-type check carries
        		// CSPhysicalData; other data would throw ClassCastException.
        		valid = checkPhysical((CSPhysicalData)obj.getData());
        	}
            return valid;
        }
    }

    /**
     * Roots the tree at a card container for the stored device and passes the shared hierarchy,
     * filter and listener. A JDialog parent uses the JDialog constructor; any other parent is cast
     * to JFrame.
     */
    protected CZFWTreeSelectionDialog createTreeSelectionDialog()
    {
        String title = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "SelectPhysical");
        CZFWCardContainer treeRoot = new CZFWCardContainer(device);

        if (parent instanceof JDialog)
        {
            dialog = new CZFWTreeSelectionDialog((JDialog)parent, title, true, listener, treeRoot, hierarchy, filter, false);
        }
        else
        {
            dialog = new CZFWTreeSelectionDialog((JFrame)parent, title, true, listener, treeRoot, hierarchy, filter, false);
        }
        dialog.setModal(true);
        return dialog;
    }
    
    /**
     * Reuses the existing dialog while it still has a model and only refreshes its tree. Otherwise
     * it builds a new dialog and hides its action controls, which happens only on that creation
     * path.
     */
    public void displayTreeSelectionDialog()
    {
    	if(dialog !=null && dialog.getModel() != null)
    	{
    		dialog.refreshTree();
    	}
    	else
    	{
            dialog = createTreeSelectionDialog();
            dialog.showActions(false);
    	}
        dialog.setVisible(true);
    }

    /**
     * Clears every reference and then disposes the dialog. The dialog must be non-null, so
     * displayTreeSelectionDialog has to have run first. After this call a new dialog would be
     * built from a null hierarchy and filter.
     */
    public void dispose()
    {
        device    = null;
        listener  = null;
        parent    = null;
        hierarchy = null;
        filter    = null;
        dialog.dispose();
        dialog    = null;
    }
    
    /**
     * Read only by createHierarchy during construction.
     */
    private int role;
    private CZFWBaseObject device; 
    private CZFWNotifyListener listener;
    /**
     * Held as Component so that either constructor's parent fits; createTreeSelectionDialog casts
     * it back by runtime type.
     */
    private Component parent;

    private CZFWModelHierarchy hierarchy;
    private CZTTreeSelectionFilter filter;
    /**
     * Created lazily by displayTreeSelectionDialog and kept for reuse until dispose.
     */
    private CZFWTreeSelectionDialog dialog;

}
