package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWMALCContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;

/**
 * This is an extension of the CZFWTreeSelectionTextField tailored for selecting an ATM Logical.
 */

public class CZSATMLogicalSelectionField extends CZFWTreeSelectionTextField{


    /**
     *  Constructor that initializes the tree to only valid ATM Logicals.
     */
    public CZSATMLogicalSelectionField(JDialog parent,CZFWBaseObject obj,CZFWBaseObject device, CZFWNotifyListener listener){
        
        //5 columns per row
        //10 characters width in the text field
        //12 characters wide for a column
        //100 characters total filter length
        super( parent, 5, 10, 12,100,obj,null,null,TITLE);
        
        // These fields are set only after the super constructor returns, so they are still null
        // during any callback made from inside that constructor.
        this.listener= listener;
        this.device = device;
        
        // Width 360 and height 455 in pixels, assuming the base class takes width first.
        setDlgSize(360,455);
        
        CZFWModelHierarchy hier= createHierarchy();
        
        CZTTreeSelectionFilter filter= new CZTTreeSelectionFilter();
        // Only objects whose super type is "Logical" can be selected, so the casts to
        // CSATMLogicalData in getDisplayString and getAttrString hold for selectable nodes.
        filter.addValidSuperType ("Logical");
        
        setHierarchy(hier);
        setFilter(filter);
        
        showActionsOnTree(false);
    }

    /**
     *  Handles a selection and forwards the selected object to the listener.
     *     
     * @param obj the selected CZFWBaseObject
     */
    public void notify(Object obj){
        
        // The base class handles the selection first, then the listener is told; listener must be
        // non-null or this throws.
        super.notify(obj);
        
        CZFWBaseObject obj1= (CZFWBaseObject)obj;
        listener.notify(obj1);
    }
    
    /**
     *  Returns the display string from a CZTBaseObject.  For ATMLogical objects,
     *  the display string is name.
     *     
     * @param object CZTBaseObject to get the name from
     * @return String with the display name
     */
    protected String getDisplayString(Object obj) {
        
        CZFWBaseObject logical= (CZFWBaseObject)obj;
        // The object must wrap CSATMLogicalData; any other data type throws ClassCastException.
        CSATMLogicalData  logicalData= (CSATMLogicalData)logical.getData();
        
        return logicalData.getName().getCurrentValueAsString();
    }
    
 /**
     *  Returns the attribute string from a CZTBaseObject.  For ATMLogical objects,
     *  the attribute string is ifIndex
     *     
     * @param object CZTBaseObject to get the ifIndex from
     * @return String with the ifIndex
     */
    protected String getAttrString(Object obj) {
        
        CZFWBaseObject logical= (CZFWBaseObject) obj;
        // Same precondition as getDisplayString: the data must be CSATMLogicalData.
        CSATMLogicalData  logicalData= (CSATMLogicalData) logical.getData();
        
        return logicalData.getIfIndex().getCurrentValueAsString();
    }
    
    /**
     * 
     * This method creates the hierarchy for managed assets tree and sets the data
     * object and sub container for each node.
     * The node name must be same as the card type eg Mx1U_Device,Mx3U_Device ...
     * 
     * @return CZFWModelHierarchy
     * 
     */
    private CZFWModelHierarchy createHierarchy() {
        
         // The factory is an inner class, so the containers it builds can reach this field's
         // device through the owner reference.
         CZFWModelHierarchy hier = new CZFWModelHierarchy(new LogicalModelFactory());
                
         // Each call maps a node type name to the child container created under it; names must
         // match the type names exactly or that branch stays empty.
         hier.addChildContainer("Root","region");
         
         //Add regions
         hier.addChildContainer("Region","BAN");
         hier.addChildContainer("Region","MALC");
         hier.addChildContainer("Region","Raptor");
         
         //Add devices
         hier.addChildContainer("BAN_Device","card");
         
         hier.addChildContainer("MALC19_Device","card");
         hier.addChildContainer("MALC23_Device","card");
         hier.addChildContainer("MALC319_Device","card");
         hier.addChildContainer("Mx19_Device","card");
         hier.addChildContainer("Mx23_Device","card");
         hier.addChildContainer("Mx3U_Device","card");
                  
         hier.addChildContainer("Raptor723_Device","card");
         hier.addChildContainer("Raptor719_Device","card");
         hier.addChildContainer("Raptor319_Device","card");
         
         // Raptor100 and MalcRaptorXP share the malc100Physical child container, while Raptor50
         // uses its own.
         hier.addChildContainer("Raptor100_Device","malc100Physical");
         hier.addChildContainer("Raptor50_Device","raptor50Physical");
         hier.addChildContainer("MalcRaptorXP_Device","malc100Physical");
         
         //Add cards
         hier.addChildContainer("Gshdsl_Card","physical");
         hier.addChildContainer("Gshdsl4Wire24Port_Card","physical");
         
         hier.addChildContainer("MalcGshdsl48Port_Card","physical");
         hier.addChildContainer("MalcGshdslBonded_Card","physical");                  
         
         // This card type uses dslPhysical rather than the generic physical container.
         hier.addChildContainer("GshdslLifelinePots_Card","dslPhysical");
         
         hier.addChildContainer("Adsl24PortMalc_Card","adslPhysical");
              
         hier.addChildContainer("MxBondedGshdsl_Card","physical");
                  
         hier.addChildContainer("E3Atm4PortPoly_Card","physical");
         hier.addChildContainer("T3Atm4PortPoly_Card","physical");
         hier.addChildContainer("OC3Poly_Card","physical");
                  
         hier.addChildContainer("DSL_Card","physical");
         hier.addChildContainer("Adsl_Card","adslPhysical");
         
         //Add Ports
         hier.addChildContainer("Physical","logical");
         
         return hier;
    }

     private class LogicalModelFactory extends CZFWModelFactory {
        
        public LogicalModelFactory() {
            
            super();
        }

        public CZFWContainer getDeviceContainer(CZFWBaseObject cTPContext) {
            
            // Passing the outer instance lets the static container reach device and compareDevices
            // without holding an implicit outer reference.
            return new DeviceContainer(CZSATMLogicalSelectionField.this, cTPContext);
        }
        
        public CZFWContainer getMALCContainer(CZFWBaseObject cTPContext) {
            
            return new MALCContainer(CZSATMLogicalSelectionField.this, cTPContext);
        }
    }

    /**
     * Static nested class, so the owner is held explicitly in a final field and is fixed for the
     * container's lifetime.
     */
    private static class DeviceContainer extends CZFWDeviceContainer {
        
        private final CZSATMLogicalSelectionField owner;
        
        public DeviceContainer(CZSATMLogicalSelectionField owner,CZFWBaseObject cZObj1) {
            
            super(cZObj1);
            
            this.owner= owner;
        }

        public boolean validate(BaseData baseData) {
                                    
            boolean isValid=true;

            if ( owner.device != null){
                // The device being configured is excluded from the tree: compareDevices returns
                // true for a match, so a matching device fails validation and its logicals cannot
                // be chosen.
                isValid= ! owner.compareDevices(baseData);
            }else{
                isValid=true;
            }

            return isValid;
        }
    }

    private static class MALCContainer extends CZFWMALCContainer {
        
        private final CZSATMLogicalSelectionField owner;
        
        public MALCContainer(CZSATMLogicalSelectionField owner,CZFWBaseObject cZObj1) {
            
            super(cZObj1);
            
            this.owner= owner;
        }

        public boolean validate(BaseData baseData) {
                      
            boolean isValid=true;

            // Same rule as DeviceContainer: with no device given, every MALC device is accepted;
            // otherwise the configured device itself is left out.
            if ( owner.device != null){
                isValid= ! owner.compareDevices(baseData);
            }else{
                isValid=true;
            }

            return isValid;
        }
    }

    /**
     * Returns true only if the given device has the same id and instance key
     * as the current device.
     * 
     * @param baseData the device data to compare
     * @return boolean
     */
    private boolean compareDevices(BaseData baseData){
        
        boolean isValid=true;

        // Only called when device is non-null; both containers check this first, and a null device
        // would throw here.
        CSDeviceData curDevice= (CSDeviceData)device.getData();
        
        String curId= curDevice.getHandle().getId().getCurrentValueAsString();    

        CSDeviceData data= (CSDeviceData)baseData;

        String id= data.getHandle().getId().getCurrentValueAsString();
        
        // A device counts as the same only when both the handle id string and the instance key
        // agree; a difference in either one makes it a different device.
        if ( !(curId.equals(id)) || ( data.getInstanceKey().getCurrentValue() != curDevice.getInstanceKey().getCurrentValue())){
                        
           isValid= false;
        }
        
        return isValid;
    }    
    
    /**
     * Selection dialog title
     */
    private final static String TITLE = CZRResBundle.getString(                                                           
                                    "com.dorvovan.zms.cz.service.config."
                                    ,"properties.zmc"
                                    ,"Select_ATMLogical"
                                    );
    
    private CZFWNotifyListener listener;
    private CZFWBaseObject device;
    
}
