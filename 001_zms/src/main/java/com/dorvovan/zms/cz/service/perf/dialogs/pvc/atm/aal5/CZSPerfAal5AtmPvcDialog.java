/*
 * Builds the AAL5 ATM PVC performance report dialog on CZSPerfReportsDialog with the
 * properties.atmAal5Pvc resource key. It reports total stats but not current stats or rates.
 * getTreeContainers supplies the AAL5 counter tree and getTotalTreeContainers a PVC tree, while
 * getDataObjects turns the config panel's selections into PSPvcTotalsData objects.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal5;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConfigPanel;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.aal5.containers.CZSPerfAal5ChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.common.container.CZSPerfPvcChoiceContainer;
import com.dorvovan.zms.ps.PsData.PSPvcTotalsData;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfAal5AtmPvcDialog extends CZSPerfReportsDialog
{

	public CZSPerfAal5AtmPvcDialog (CZFWContext context, JFrame parent, int dialogType)
	{
		super (context, parent, "properties.atmAal5Pvc", dialogType);
	}

	/**
	 * Follows supportsTotalStats, so it returns true as long as that method does, and overriding
	 * that method also changes this one.
	 */
	public boolean displayCalculatedValues ()
	{
		return supportsTotalStats ();
	}

	public boolean displayRates ()
	{
		return false;
	}

	protected Vector getTreeContainers()
	{
		Vector containers = new Vector (1);
		
		containers.add (new CZSPerfAal5ChoiceContainer 
			(this, createHandle (), getResBundlePath (), getResBundleName ()));
		
		return containers;
	}
	
	public boolean supportsTotalStats ()
	{
		return true;
	}

	public boolean supportsCurrentStats ()
	{
		return false;
	}	

	protected Vector getTotalTreeContainers ()
	{
		Vector containers = new Vector (1);
	   
		containers.add (new CZSPerfPvcChoiceContainer 
			(this, createHandle (), getResBundlePath (), getResBundleName ()));
		
		return containers;
	}
	
	public void fakeServerRequest() 
	{
	}

	protected BaseHandle getFakeHandle ()
	{
		return new Aal5VclAtmEndPointHandle();
   }

	/**
	 * Wraps each selected BaseData in a PSPvcTotalsData built from its handle and makeAttrList,
	 * keeping the selection order; for example, three selections give three entries.
	 */
	protected Vector getDataObjects()
	{
	    Vector attrList = new Vector ();

	    // statsConfigPanel must be a CZSBasePerfConfigPanel, and each handle below must be an
	    // EntityHandle, or the casts throw ClassCastException.
	    Vector selectedAttrs = ((CZSBasePerfConfigPanel)statsConfigPanel).getDataObjects();
	    
	    for (int i = 0; i < selectedAttrs.size(); i++)
	    {
	    	BaseData baseData = (BaseData)selectedAttrs.get(i);
	    	PSPvcTotalsData pvcData = new PSPvcTotalsData(
	    		(EntityHandle)baseData.getHandle(), baseData.makeAttrList());
		    attrList.add (pvcData);
	    }	    
  
	    selectedAttrs = null;
        return attrList;
	}    
	
	public static void main (String[] args)
	{
		new CZSPerfAal5AtmPvcDialog (null, new JFrame (), CZFWBaseDialog.VIEW);
	}
}
