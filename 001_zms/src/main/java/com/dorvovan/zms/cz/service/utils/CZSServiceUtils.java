package com.dorvovan.zms.cz.service.utils;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

/**
 * This class contains static methods required to perform operations (utilities).
 * These methods are utilities that are not tied to a particular data type unlike 
 * the BaseData classes.
 *
 */
public class CZSServiceUtils
{
    /**
     * Constructor.
     */
    public CZSServiceUtils()
    {
    }

    /**
     * With the given CSPhysicalData, this method constructs a String object may
     * be displayed in the GUI.  The String will be in the following format:<br> 
     * <subtype> <Port> <shelf#>.<slot#>.<port#>, or
     * <subtype> <Port> <slot#>.<parent#>.<port#> when the parent is a physical entity
     * @param phyData  The CSPhysicalData to retrieve the shelf/slot/port info from
     * @return  The String object that represents the location of the port
     */
    
    public static String getShelfSlotPortString(CSPhysicalData phyData)
    {
        String path = null;
        PhysicalHandle handle = (PhysicalHandle)phyData.getHandle();

        // A card parent gives shelf.slot; a physical parent gives slot.parentId. The handles up
        // the chain are cast without checks.
        if(handle.getParentHandle() instanceof CardHandle)
        {
            CardHandle cardHandle = (CardHandle)handle.getParentHandle();
            ShelfHandle shelfHandle = (ShelfHandle)cardHandle.getParentHandle();

            // the display should be in the following format:  <shelf#>.<slot#>.<port#>
            path = shelfHandle.getShelfId().getCurrentValueAsString() + "." 
                    + cardHandle.getCardIdToDisplay() + ".";
        }
        else if(handle.getParentHandle() instanceof PhysicalHandle)
        {
            PhysicalHandle phy2 = (PhysicalHandle)handle.getParentHandle();
            CardHandle cardHandle = (CardHandle)phy2.getParentHandle();

            path = cardHandle.getCardIdToDisplay() + "."+ phy2.getId().getCurrentValueAsString() + ".";
        }
        
        // If the parent is neither a card nor a physical handle, path is still null and the text
        // reads "null" before the port id.
        String port = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.linegroup", "Port"); 
        
        
        String portId = "?";     // if there is no port, then we have to put something. For now a "?"
        
        // If we not get back a value we will stay with the "?"
        
        if (phyData.getIfTypePortId() != null)
        {
            portId = phyData.getIfTypePortId().getCurrentValueAsString();
        }
        
        
        
        // For example, subtype "ETH", port "Port", path "1.3." and id "2" give "ETH Port 1.3.2".
        path = handle.getSubType() + " " + port + " " + path + portId; 
    
        return path;
    }
    
    /**
     * This method will look through all of the CSPhysicalData objects in the Vector
     * provided and get the shelf/slot/port info for all those objects and put them
     * into a comma-separated String.
     * @param phyData  The Vector of CSPhysicalData objects to add to the comma-separated
     * list.
     * @return  See above
     * @see CZSServiceUtils#getShelfSlotPortString(CSPhysicalData)
     */
    public static String getShelfSlotPortString(Vector phyData)
    {
        String shelfSlotPort = null;
        StringBuffer location = new StringBuffer();
        CSPhysicalData currPhysicalData = null;
        
        for (int i = 0; i < phyData.size(); i++)
        {
            currPhysicalData = (CSPhysicalData)phyData.get(i);
            
            // The separator goes only between items; an empty vector gives an empty string.
            if (i > 0)
            {
                location.append(", ");
            }
            shelfSlotPort = CZSServiceUtils.getShelfSlotPortString(currPhysicalData);
            location.append(shelfSlotPort);
        }
        
        return location.toString();
    }


    /**
     * With the given CSCardData, this method constructs a String object may
     * be displayed in the GUI.  The String will be in the following format:<br> 
    *<format>EPON_3FE_8SFP_Card</format> = <returned string>EPON_3FE_8SFP Card 3.8</returned-string>
     * @param cardData  The csCardData to retrieve the data from
     * @return  The String object that represents the card and the card location (<shelf#>.<slot#>)
     */
    public static String getShelfSlotString(CSCardData cardData)
    {
        String path = null;
        CardHandle cardHandle = (CardHandle)cardData.getHandle();
        ShelfHandle shelfHandle = (ShelfHandle)cardHandle.getParentHandle();
        String cardType = cardHandle.getTypeAsString();
               

           // the display should be in the following format:  <Card-type> <Card> <shelf#>.<slot#>
            path = cardType.toUpperCase().substring(0, cardType.indexOf("_Card")) + " Card " + shelfHandle.getShelfId().getCurrentValueAsString() + "." 
                    + cardHandle.getCardIdToDisplay();
        
        
        return path;
    }


    
}
