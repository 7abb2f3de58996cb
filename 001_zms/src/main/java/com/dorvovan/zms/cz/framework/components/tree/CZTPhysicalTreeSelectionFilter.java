/*
 * Restricts which tree objects are selectable to physical ports. An object must first pass the
 * parent filter, and then its handle type decides the result. The optional panel container is used
 * only for ATM-capable ports, whose acceptance depends on the ATM port map it holds.
 */
package com.dorvovan.zms.cz.framework.components.tree;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.AtmUtils;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

public class CZTPhysicalTreeSelectionFilter extends CZTTreeSelectionFilter {

    /**
     * May be null; when set, it must hold a CSAtmPortMapData under the key "AtmPortMap".
     */
    private CZFWPanelContainer dialog;
    
    public CZTPhysicalTreeSelectionFilter( CZFWPanelContainer dialog )
    {
        this.dialog = dialog;
    }
    
	public boolean isAValidType(CZFWBaseObject obj) {

		if (super.isAValidType(obj)) {
            BaseData data = obj.getData();
			String hType = data.getHandle().getTypeAsString();

			if (TypeUtils.isNonATMPhysical(hType)) {
				return true;
			}

			// This test runs before the ATM-capable check, so this type is rejected whatever that
			// check would say.
			if (hType.equals("CellRelayProxy_Physical")) {

				return false;
			}
            if( TypeUtils.isAtmCapablePhysical(data) )
            {
                // With no dialog there is no port map to check, so any ATM-capable port is
                // accepted.
                if( dialog == null )
                {
                    return true;
                    
                }
                CSPhysicalData phyData = (CSPhysicalData)obj.getData();
                CSAtmPortMapData portMap 
                    = (CSAtmPortMapData)dialog.getDataForKey( "AtmPortMap" );
                return AtmUtils.doesPortHaveValidVC( portMap, phyData );
            }

			if (TypeUtils.isGM6400Port(hType) ||
    			TypeUtils.isGigaMuxPort(hType)  ) {
				return true;
			}
            
		}
		return false;
    }
}
