package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;

/**
 *  This class has the responsibility of performing functions that to not 
 *  really belong to the CSEntityData class
 */
public class CSEntityDataUtil
{
    /** The value returned by getSSPDotStringFromPhysical if an error occurs */
    public static final String SSP_UNKNOWN = "?.?.?";
    
    /**
     * Create a CSBLOper to perform the logic for the 
     * provided CSEntityData. 
     */
    public static CSBLOper createBL(CSEntityData entity)
    {
        return entity.createBL();
    }
    
    /**
     * Create a BaseOper (may be a derived instance) to perform all of the 
     * non-bl processing to save a ConfigStorm specific data object.
     */
    public static CSBaseOper createBaseOper(CSEntityData entity)
    {
        //create a base oper
        return entity.createBaseOper();
    }
    
    /**
     * Calculates and returns the Shelf.Slot.Port.Subport numeric representation 
     * of a physical interface as a string.
     * 
     * @param phyData A physical data from which to solve for the dot string.
     * 
     * @return A string that represents the dot string for the port in question.
     */
    public static String getSSPDotStringFromPhysical(CSPhysicalData phyData)
    {
        // Never throws; every failure is reported as SSP_UNKNOWN.
        if(phyData == null)
        {
            return SSP_UNKNOWN;
        }
        
        try
        {
            StringBuffer ssp = new StringBuffer(15);
            EntityHandle phyH = phyData.getEntityHandle();
            
            // Any missing handle or attribute raises an exception, which the catch below turns
            // into SSP_UNKNOWN.
            CardHandle cardH = (CardHandle)phyH.getHandle("Card");
            int shelf = cardH.getHandle("Shelf").getHandleId();            
            // The slot is the card's display string, not its numeric id.
            String slot = cardH.getCardIdToDisplay();
            int port = phyData.getIfTypePortId().getCurrentValue();
            int subPort = getSubPortValue((PhysicalHandle)phyData.getHandle());
            
            ssp.append(getPortTypeString(phyData));
            ssp.append(' ').append(shelf);
            ssp.append('.').append(slot);
            ssp.append('.').append(port);
            if(subPort > 0){ssp.append('.').append(subPort);}
    
            return ssp.toString();                 
        }
        catch(Exception e)
        {
            Debug.trace("ConfigService",
                        1,
                        "Unable to create S-S-P-S String for "+phyData);
            Debug.katch("ConfigService", e);
        }
        
        return SSP_UNKNOWN;
    }
    
    private static int getSubPortValue(PhysicalHandle phyH)
    {
        int subPort = 0;
        
        // A subport exists only when the handle is below level 1 and its parent is itself a
        // physical handle; otherwise the result is 0.
        if(phyH.getLevel() > 1)
        {
            BaseHandle parent = phyH.getParentHandle();   
            if(parent.getSuperType().equals("Physical"))
            {
                subPort = phyH.getHandleId();
            }
        }  
        
        return subPort;
    }
    
    private static String getPortTypeString(CSPhysicalData phy)
    {
        if(phy == null || phy.getHandle() == null){return SSP_UNKNOWN;}
        
        String portType = phy.getHandle().getSubType();
        // The ifType checks override the handle subtype; they come first so a matching interface
        // gets the fixed name whatever its subtype.
        if(phy.getIfType().getCurrentValue() == 225)
        {
            portType = "RPR";
        }
        else if(phy.getIfType().getCurrentValue() == 161)
        {
            portType = "LinkAgg";
        }
        else if(phy.getIfTypeExtension().getCurrentValue() == 31)
        {
            portType = "GBond";
        }
        else if(portType.indexOf("Unchannelized") > 0)
        {
            portType = portType.substring(0, portType.indexOf("Unchannelized"));
        }
               
        return portType;
    }
}
