/*
 * Builds the pseudowire standard performance dialog for the first selected object in the context.
 * The constructor caches that object's data as CSPweStdConfigData. Current statistics get a choice
 * container only when the owning device passes a type and software version check. Interval
 * statistics are always offered through a separate container. Both containers use the handle of
 * the first selection.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.common;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PweStdConfigHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPweStdConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPweStdChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPweStdIntervalChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfPweStdDialog extends CZSPerfReportsDialog{

    
    private  CSPweStdConfigData pweStdConfig = null;
   
	public CZSPerfPweStdDialog(CZFWContext context, JFrame parentFrame, int pollingType) {
		super(context, parentFrame, "properties.pweStdPerf", pollingType);
        
        // Runs after super(...), so getContext() is already set; if the first entry's data is not
        // CSPweStdConfigData, the cast throws ClassCastException.
        pweStdConfig = (CSPweStdConfigData)getContext().getFirst().getData();
         
	}
	
    protected BaseHandle createHandle()
    {
        // Uses the selection's existing handle instead of building one, so both containers address
        // the object the user selected.
        return context.getSelection(0).getHandle();
       
    }
    
	protected Vector getTreeContainers() {
	    
	    Vector containers = new Vector(1);
		
	    //get device version and type for determining support
		String devVersion = CZFWVersion.getDeviceVersion(getParentObject());
	    // The result of getParentInstance("Device") is dereferenced directly, so selection 0 must
	    // sit under a Device instance.
	    String  devType = context.getSelection(0).getParentInstance("Device").getData().getTypeAsString();
	    //Pwe std statistics is only supported by MALC and MxK from version 1.16.2
	    if ((TypeUtils.isMALC(devType) || TypeUtils.isMxK(devType)) && 
	            !CZFWVersion.isCardSwVersion_LessThan_1_16_2(devVersion)){

            // Add a CZSPerfPweStdChoiceContainer container
            containers.add(new CZSPerfPweStdChoiceContainer(this, 
                    createHandle(),
                    getResBundlePath(), getResBundleName()));
	    }
        // On a device that fails the check, the vector is returned empty, not null.
        return containers;
	}
	
	 /**
	  * Returns true whatever the device, unlike getTreeContainers, which checks the device type
	  * and version.
	  */
	 public boolean supportsIntervalStats() {
	        return true;
	 		
	 }
	    

	 /**
	  * Always holds one interval container, with no device type or version check.
	  */
	 protected Vector getIntervalTreeContainers() {
			
		    Vector containers = new Vector(1);
			
	        				
	        // Add a CZSPerfPweStdIntervalChoiceContainer container
	        containers.add(new CZSPerfPweStdIntervalChoiceContainer(this, 
	        		createHandle(),
                    getResBundlePath(), getResBundleName()));

	        return containers;
		}
		
	/**
	 * Fake method to fake sending a message to the server.
	 */
	public void fakeServerRequest() {}
	
    /**
     * return handle for this dialog
     *
     */
    protected BaseHandle getFakeHandle()
    {
        // Returns a new, empty PweStdConfigHandle, independent of the selection handle that
        // createHandle returns.
        return (new PweStdConfigHandle());   
    }
    
    
     /**
      * Returns the data cached in the constructor; it is not reread if the context changes
      * afterwards.
      */
     public CSPweStdConfigData getPweStdConfig() {
            return pweStdConfig;
     }
  
}
