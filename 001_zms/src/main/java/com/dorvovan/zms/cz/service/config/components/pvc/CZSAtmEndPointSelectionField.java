/*
 * Lets the user pick an ATM endpoint through a text field backed by a tree selection dialog. Each
 * constructor stores the context object and listener, then builds a filter that admits AtmEndPoint
 * objects and a container hierarchy that decides which node types appear under which parents. The
 * hierarchy depends on the device type and subtype of the context object and, for Raptor100, on
 * the listener. When a selection is made, notify keeps the chosen data for getSelectedData and
 * forwards the event to the listener. Subclasses supply the leaf container type and may supply
 * their own hierarchy object.
 */
package com.dorvovan.zms.cz.service.config.components.pvc;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;

/**
 * AtmEndPoint Selection Field.  Contains a text field and a button which
 * when clicked brings up an AtmEndPoint selection tree dialog.
 */
public abstract class CZSAtmEndPointSelectionField extends CZFWTreeSelectionTextField {

    /**
     * Delegates with a null listener, so selections are not forwarded; for a Raptor100 device the
     * null listener also makes createHierarchy take its exception path, which adds the ADSL
     * containers.
     */
    public CZSAtmEndPointSelectionField(JDialog parent, int defaultAttrCols, int maxAttrsLen, 
                                      int numDescCols, int maxDescripLen, CZFWBaseObject obj,
                                      String title)
    {
    	this(parent, defaultAttrCols, maxAttrsLen, numDescCols, maxDescripLen, obj, title, null);
    }

    public CZSAtmEndPointSelectionField(JDialog parent, int defaultAttrCols, int maxAttrsLen, 
                                      int numDescCols, int maxDescripLen, CZFWBaseObject obj,
                                      CZTTreeSelectionFilter filter, CZFWModelHierarchy hierarchy,
                                      String dlgTitle)
    {
    	// The filter and hierarchy given to the superclass are followed by setFilter and
    	// setHierarchy calls below, which install ones built by createFilter and createHierarchy.
    	super(parent, defaultAttrCols, maxAttrsLen, numDescCols, maxDescripLen, obj, filter,
    			hierarchy, dlgTitle);
    	
        // Must be assigned before createHierarchy runs, because that method reads obj.getType()
        // and obj.getData() to choose device-specific containers.
        this.obj = obj;
        setDlgSize(415, 455);
        
        // Assigned before createHierarchy because the Raptor100 branch inspects the listener; with
        // null it falls into the catch block and adds the ADSL containers.
        listener = null;
        setFilter(createFilter());
        setHierarchy(createHierarchy());
        showActionsOnTree(true);        
    }

    public CZSAtmEndPointSelectionField(JDialog parent, int defaultAttrCols, int maxAttrsLen, 
            int numDescCols, int maxDescripLen, CZFWBaseObject obj,
            String title, CZFWNotifyListener listener)
    {
		super(parent, defaultAttrCols, maxAttrsLen, numDescCols, maxDescripLen, obj, null,
		    	null, title);
		
		this.obj = obj;
		
        setDlgSize(415, 455);
    	
        // As above, the listener must be in place before createHierarchy so the Raptor100
        // downstream-VCL check can see which panel it is.
        this.listener = listener;
        setFilter(createFilter());
        setHierarchy(createHierarchy());
        showActionsOnTree(true);
    }
    
    /**
     * Builds parent-to-child container links that shape the selection tree: Root, then device
     * family, device, card, physical interface, logical interface, and finally the subclass's ATM
     * endpoint container. Fixed links are always added; others depend on the type and subtype of
     * obj.
     */
    protected CZFWModelHierarchy createHierarchy()
    {
        // getModelHierarchy() defined to create new Model hierarchy object
        CZFWModelHierarchy hier = getModelHierarchy();
        
        // Only these three families hang directly under the root of the tree.
        hier.addChildContainer("Root", "BAN");
        hier.addChildContainer("Root", "MALC");
        hier.addChildContainer("Root", "Raptor");
        // Each listed device type may show card children.
        hier.addChildContainer("BAN_Device", "card");  
        hier.addChildContainer("MALC19_Device", "card");
        hier.addChildContainer("MALC23_Device", "card"); 
        hier.addChildContainer("MALC319_Device", "card");
        hier.addChildContainer("Mx19_Device", "card");
        hier.addChildContainer("Mx23_Device", "card");  
        hier.addChildContainer("Mx3U_Device", "card");  
        hier.addChildContainer("Raptor723_Device", "card");
        hier.addChildContainer("Raptor719_Device", "card");
        hier.addChildContainer("Raptor319_Device", "card");
        
        // Add Raptor100 physical interfaces
        if (TypeUtils.isRaptor100(obj.getType())){
        	// Only the suffix of the subtype string is tested, in this order, and the first match
        	// wins. For example, a subtype ending in "E1_Device" adds only E1ATMPhysical; a
        	// subtype matching none of the four suffixes adds no physical container here.
        	String deviceSubType = ((CSDeviceData)obj.getData()).getDeviceSubType().getCurrentValue();
        	if (deviceSubType.endsWith("Gshdsl_Device")){
    			hier.addChildContainer("Raptor100_Device", "dslPhysical");	
    		} else if(deviceSubType.endsWith("E1_Device")){
 				hier.addChildContainer("Raptor100_Device", "E1ATMPhysical");
    		} else if(deviceSubType.endsWith("T1_Device")){
 				hier.addChildContainer("Raptor100_Device", "T1ATMPhysical");
    		} else if(deviceSubType.endsWith("Ima_Device")){
    			// An IMA subtype gets both the IMA group and the individual DS1 ATM physical
    			// interfaces.
    			hier.addChildContainer("Raptor100_Device", "imaPhysicalGroup");
    			hier.addChildContainer("Raptor100_Device", "Ds1ATMPhysical");
    		}   
    		
    		// ADSL interfaces only for the downstream VCL panel, or when the listener is not a panel
    		try{
    			// If the listener is not a CZFWBasePanel the cast throws ClassCastException, and
    			// if it is null getPanelName throws NullPointerException; both land in the catch
    			// block, which adds ADSL. A panel with any other name gets no ADSL containers.
    			CZFWBasePanel panel = (CZFWBasePanel)listener;
    			// The label comes from the resource bundle, so the match is made against localized
    			// text with an exact, case-sensitive equals.
    			String label = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
    	                "properties.atmVcCrossConn", "SelectDownstreamVCL");
    			if(panel.getPanelName().equals(label)){
    				hier.addChildContainer("Raptor100_Device", "adslPhysical");
            		hier.addChildContainer("MalcRaptorXP_Device", "adslPhysical");
    			
    			}   
    		} catch (Exception e){
    			// Same two links as the downstream-VCL case, reached for any exception in the
    			// block above.
    			hier.addChildContainer("Raptor100_Device", "adslPhysical");
        		hier.addChildContainer("MalcRaptorXP_Device", "adslPhysical");
    		}
    		
        }
        
        // Allow adjacent interfaces of Raptor50 to be selected
        if (TypeUtils.isRaptor50(obj.getType())){
        	// Raptor50 devices get both DSL and ADSL physical containers, with no subtype check.
        	hier.addChildContainer("Raptor50_Device", "dslPhysical");
            hier.addChildContainer("Raptor50_Device", "adslPhysical");
        }
        
        // Add ZEdge physical interfaces
        hier.addChildContainer("ZEdgeBH2A_Device", "dslPhysical");   
        hier.addChildContainer("ZEdgeH2A_Device", "dslPhysical");   
        
        // Add ZRG physical interfaces
        if (TypeUtils.isZRG(obj.getType())){
        	String deviceSubType = ((CSDeviceData)obj.getData()).getDeviceSubType().getCurrentValue();
        	// The first matching ZRG family decides the interface type: 3xx and 6xx give ADSL, 5xx
        	// gives VDSL, and 7xx or 8xx give ONU. Any other ZRG subtype adds nothing.
        	if (TypeUtils.isZRG3xx(deviceSubType) || TypeUtils.isZRG6xx(deviceSubType) ) {
        		hier.addChildContainer("ZRG_Device", "adslPhysical");
        	} else if(TypeUtils.isZRG5xx(deviceSubType)){
        		hier.addChildContainer("ZRG_Device", "vdslPhysical");
        	} else if(TypeUtils.isZRG7xx(deviceSubType) || TypeUtils.isZRG8xx(deviceSubType)){
        		hier.addChildContainer("ZRG_Device", "onuPhysical");
        	}       		
        }
        
        // Add EtherXtend physical interfaces
        if (TypeUtils.isEtherXtend(obj.getType())){
        	String deviceSubType = ((CSDeviceData)obj.getData()).getDeviceSubType().getCurrentValue();
        	// Only the G.SHDSL EtherXtend subtype gets bond groups; other EtherXtend subtypes add
        	// no container here.
        	if (TypeUtils.isEtherXtendGshdsl(deviceSubType)) 
        		hier.addChildContainer("EtherXtend_Device", "BondGroup");
        }

        // From here on the links are added for every device: a generic device shows cards, and
        // each card type lists the physical containers selectable beneath it.
        hier.addChildContainer("Device", "card");
        hier.addChildContainer("Gshdsl_Card", "physical");
        
        hier.addChildContainer("Gshdsl4Wire24Port_Card", "physical");
        hier.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");
        hier.addChildContainer("AdslAC5Malc24Port_Card", "adslPhysical");
        hier.addChildContainer("AdslAC5BMalc24Port_Card", "adslPhysical");
        hier.addChildContainer("ReachDsl_Card", "adslPhysical");    
        hier.addChildContainer("AdslPots48Port_Card", "adslPhysical");
        hier.addChildContainer("AdslPots96Port_Card", "adslPhysical");
        // Bonded cards expose both the bond group and the unbonded physical ports, so either kind
        // can lead down to an endpoint.
        hier.addChildContainer("BondedAdslPots_Card", "BondGroup");
        hier.addChildContainer("BondedAdslPots_Card", "unbondedPhysical");
        hier.addChildContainer("AdslCTMalc32Port_Card", "adslPhysical");
        hier.addChildContainer("AdslCTMalc32PortSplitter_Card", "adslPhysical");
        hier.addChildContainer("AdslCTMalcPots64Port_Card", "adslPhysical");
        hier.addChildContainer("AdslAC6Malc_Card","adslPhysical");
        hier.addChildContainer("AdslAC6MalcSplt_Card","adslPhysical");
        hier.addChildContainer("AdslAC6MalcPots_Card", "adslPhysical");
        hier.addChildContainer("MalcXdsl48Port_Card", "adslPhysical");
        hier.addChildContainer("BondedAdsl_Card", "BondGroup");
        hier.addChildContainer("BondedAdsl_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdsl_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdsl_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdsl72_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdsl72_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdsl72B_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdsl72B_Card", "unbondedPhysical");
        hier.addChildContainer("MxBondedAdslPots_Card", "BondGroup");
        hier.addChildContainer("MxBondedAdslPots_Card", "unbondedPhysical");
        hier.addChildContainer("AdslAC6Malc32PortSplt_Card","adslPhysical");
        hier.addChildContainer("MALCOlt_Card", "OltOnuPhysical");
        // IMA cards list the IMA group and the individual T1 or E1 ATM physical interfaces.
        hier.addChildContainer("T1Ima8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("E1Ima8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("T1Ima8Port_Card", "T1ATMPhysical");
        hier.addChildContainer("E1Ima8Port_Card", "E1ATMPhysical");
        hier.addChildContainer("T1ImaF8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("E1ImaF8Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("T1ImaF8Port_Card", "T1ATMPhysical");
        hier.addChildContainer("E1ImaF8Port_Card", "E1ATMPhysical");
               
        hier.addChildContainer("Vdsl2_Card", "vdslPhysical");
        // VDSL2 cards that support bonding list BondGroup alongside vdslPhysical.
        hier.addChildContainer("Mx24PortVdsl2_Card", "BondGroup");
        hier.addChildContainer("Mx24PortVdsl2_Card", "vdslPhysical");
        hier.addChildContainer("Mx24PortVdsl2Pots_Card", "BondGroup");
        hier.addChildContainer("Mx24PortVdsl2Pots_Card", "vdslPhysical");
        hier.addChildContainer("MxVdsl2Splitter900_Card", "BondGroup");
        hier.addChildContainer("MxVdsl2Splitter900_Card", "vdslPhysical");
        hier.addChildContainer("MxVdsl2Splitter600_Card", "BondGroup");
        hier.addChildContainer("MxVdsl2Splitter600_Card", "vdslPhysical");
        hier.addChildContainer("Xdsl17a_Card", "vdslPhysical");
        hier.addChildContainer("T1Gr303Ima16Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("E1V52Ima16Port_Card", "imaPhysicalGroup");
        hier.addChildContainer("T1Gr303Ima16Port_Card", "T1ATMPhysical");
        hier.addChildContainer("E1V52Ima16Port_Card", "E1ATMPhysical");
        hier.addChildContainer("T3UplinkAtm4Port_Card", "T3UnchannelizedPhysical");
        hier.addChildContainer("E3UplinkAtm4Port_Card", "E3UnchannelizedPhysical");
        hier.addChildContainer("T3FUplinkAtm4Port_Card", "T3UnchannelizedPhysical");
        hier.addChildContainer("E3FUplinkAtm4Port_Card", "E3UnchannelizedPhysical");
        hier.addChildContainer("OC3UplinkAtm2Port_Card", "SonetPhysical");
        hier.addChildContainer("OC3FUplinkAtm_Card", "SonetPhysical");
        hier.addChildContainer("Ima_PhysicalGroup", "logical");
        hier.addChildContainer("T1Oc12GigEUplink_Card", "OC12Physical");
    	hier.addChildContainer("E1Oc12GigEUplink_Card", "OC12Physical");
    	hier.addChildContainer("MalcT1E1Pwe24_Card", "T1E1Physical");
  
        	
        hier.addChildContainer("MalcDs1Atm32Port_Card", "imaPhysicalGroup");    
        hier.addChildContainer("MalcDs1Atm32Port_Card", "Ds1ATMPhysical");    
        hier.addChildContainer("MalcT1E1Ces12Port_Card", "Ds1ATMPhysical");    
        hier.addChildContainer("MalcGshdsl48Port_Card", "physical");    
        hier.addChildContainer("MalcGshdslBonded_Card", "BondGroup");    
        hier.addChildContainer("MalcT1E1Bonded_Card", "BondGroup");    
        hier.addChildContainer("MxT1E1Bonded_Card", "BondGroup");    
        hier.addChildContainer("MxBondedGshdsl_Card", "BondGroup");             
        hier.addChildContainer("MalcT3Atm4Port_Card", "T3UnchannelizedPhysical");    
        hier.addChildContainer("MalcE3Atm4Port_Card", "E3UnchannelizedPhysical");    
        hier.addChildContainer("E3Atm4PortPoly_Card", "physical");    
        hier.addChildContainer("T3Atm4PortPoly_Card","physical");    
        hier.addChildContainer("T1Atm24Port_Card", "physical");    
        hier.addChildContainer("E1Atm24Port_Card", "physical");    
        hier.addChildContainer("OC3Poly_Card", "physical");    
        hier.addChildContainer("DSL_Card", "physical");    
        hier.addChildContainer("Adsl_Card", "adslPhysical");    
        hier.addChildContainer("E3Aal52Atm4Port_Card", "physical");    
        hier.addChildContainer("E3Aal5Atm4Port_Card", "physical");    
        hier.addChildContainer("T3Aal52Atm4Port_Card", "physical");    
        hier.addChildContainer("T3Aal5Atm4Port_Card", "physical");    
        hier.addChildContainer("OC3Aal52MultiMode_Card", "physical");    
        hier.addChildContainer("OC3Aal5MultiMode_Card", "physical");    
        hier.addChildContainer("OC3Aal5SingleMode_Card", "physical");   
        hier.addChildContainer("OC3Aal52SingleMode_Card","physical");
        hier.addChildContainer("OC3Aal5MultiMode_Card","physical");
        hier.addChildContainer("OC3Aal5SingleMode_Card","physical");
        hier.addChildContainer("OC3MultiMode_Card","physical");
        hier.addChildContainer("T3Atm4Port_Card","physical");
        hier.addChildContainer("Ds1Atm24Port_Card","physical");
        hier.addChildContainer("E3Atm4PortPoly_Card","physical");
        // Physical interfaces and IMA groups lead to logical containers, the level just above the
        // ATM endpoints.
        hier.addChildContainer("Physical","logical");
        hier.addChildContainer("Ima_PhysicalGroup","logical");
        
        // Final link from the ATM logical level to the subclass's endpoint container. It is called
        // while this constructor runs, so a subclass implementation must not rely on its own
        // instance fields, which are not yet initialized at that point.
        hier.addChildContainer("ATM_Logical", getAtmEndPointContainerType()); 
        
        
        return hier;
    }
                                 
    /**
     * Called at the start of each createHierarchy call and returns a fresh hierarchy each time; a
     * subclass override also runs during construction.
     */
    protected CZFWModelHierarchy getModelHierarchy()
    {
        // May be overridden in subclasses
 	    return new CZFWModelHierarchy(new CZFWModelFactory());
    }
    
    protected CZTTreeSelectionFilter createFilter(){
    
    	// A new filter is built on every call; "AtmEndPoint" is the one valid super type
    	// registered here.
    	CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
    	
    	filter.addValidSuperType("AtmEndPoint");
        
    	return filter;
    }
    
	/**
	 * DESCRIPTION : Abstract Method defined to obtain the Atm EndPoint Container type   
	 * 
	 * @return  String
	 *          returns Atm EndPoint Container type 
	 */
	protected abstract String getAtmEndPointContainerType();
     
    
	/**
	 * DESCRIPTION : Method defined to obtain the string to be filtered  
	 * 
	 * @param Object. The Selected Object
	 *        
	 * @return  String
	 *          returns logical if index of Atm EndPoint
	 */
    protected String getAttrString(Object obj)
    {
        // Assumes obj is a CZFWBaseObject wrapping CSAtmEndPointData; any other object throws
        // ClassCastException. The attribute text is the endpoint's logical ifIndex rendered as a
        // string.
        CZFWBaseObject baseObj = (CZFWBaseObject)obj;
        CSAtmEndPointData data = (CSAtmEndPointData)baseObj.getData();
        return data.getLogicalIfIndex().getCurrentValueAsString();
    }
    
	/**
	 * DESCRIPTION : Method defined to obtain the  string to be displayed  
	 * 
	 * @param Object. The Selected Object
	 *        
	 * @return  String
	 *          returns Name of the Atm EndPoint
	 */
    protected String getDisplayString(Object obj)
    { 
        // Same casting assumptions as getAttrString; the display text is the endpoint's name.
        CZFWBaseObject baseObj = (CZFWBaseObject)obj;
        CSAtmEndPointData data = (CSAtmEndPointData)baseObj.getData();
        return data.getName().getCurrentValueAsString();
    }

    /** 
     * Called when an AtmEndPoint is selected.
     */
    public void notify(Object obj)
    {
    	// The superclass handles the selection before the data is stored and the listener is told,
    	// so base-class state is current when the listener reacts.
    	super.notify(obj);

    	// Copy the selected AtmEndPoint to the member variable
        CZFWBaseObject baseObj = (CZFWBaseObject)obj;
        // Only the data is stored, not the wrapper object; it stays until the next notify and is
        // null before any selection.
        selectedData = baseObj.getData();
        
        // tell the listener (if one exists) that another AtmEndPoint
        // has been selected
        if (listener != null)
        {
        	// The listener receives the original wrapper object, not the extracted data.
        	listener.notify(obj);
        }
    }

    /** 
     * Get the last selected AtmEndPoint from the panel
     */
    public BaseData getSelectedData()
    {
        return selectedData;
    }

    /** The last selected AtmEndPoint from the selection dialog. */
    protected BaseData selectedData = null;
    /** A listener object which will be told whenever a AtmEndPoint is selected.
     * This listener will then be responsible for getting the AtmEndPoint
     * and acting on the AtmEndPoint */
    protected CZFWNotifyListener listener;
	/**
	 * Context object whose type and device subtype decide which device-specific containers
	 * createHierarchy adds; its data is cast to CSDeviceData there.
	 */
	protected CZFWBaseObject obj;

}
