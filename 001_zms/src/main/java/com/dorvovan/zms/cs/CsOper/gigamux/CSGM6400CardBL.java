/*
 * Adds a Gigamux 6400 card in two steps. First a single SNMP SET of gncSysAddCard.0 goes straight
 * to the device. Its value is built from the card's bay, shelf and slot, plus a type-specific
 * suffix chosen by the numeric card type. Then the inherited NWS send runs. createNwsAttrList
 * builds the list of changed attributes the NWS should set. It removes instance attributes and
 * attributes with no metadata, enforces access and service rules, and leaves out attributes
 * handled by the card add or by state conditions. The list is stored on the data and also
 * returned.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400CardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmad100CardData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The CSGM6400CardBL class contains logic to handle Gigamux 6400 cards. Gigamux 6400 cards
 * are not true entites since they are added and not created. This allows for the switch to
 * create all required children when a card is added. As well, because not all attributes
 * are contained in this model, only part of the SNMP command must be executed in ConfigService
 * and the rest completed by the NWS. 
 */
public class CSGM6400CardBL extends CSGM6400BL
{

    /**
     * The card SET runs first; if it throws, sendToNws is never reached.
     */
    protected void sendAddToNws() throws ZMSException
    {
        addGM6400Card();
        sendToNws();
    }

    /**
     * Operation used to add a card to the device. While this snmp call will create many
     * ports and other such attributes, those cannot be added due to the fact the ZMS
     * model does not contain the required attributes.
     *
     * @throws ZMSException
     */
    protected void addGM6400Card() throws ZMSException
    {
    	Debug.trace("ConfigService",3,"CSGM6400CardBL.addGM6400Card() begin");
        
        try{
            // The preferred community string is used for both community arguments.
            ZString community = getPrefCommString();
            NWSDeviceInfo devInfo = new NWSDeviceInfo(getIPAddress(),community, community);
            NWSSnmpProtocol protocol = new NWSSnmpProtocol(devInfo);
            // Only the first request element is read, and its data must be a CSGM6400CardData.
            CSGM6400CardData cardData = (CSGM6400CardData) request.getCommonRequestElement(0).getData();
            int bayId = cardData.getLocation();
            int shelfId = cardData.getShelf();
            int slotId = cardData.getSlot();
            int cardType = cardData.getCardDorvovanType().getCurrentValue();
            // Bay 1, shelf 2, slot 3 gives "1-2-3"; the default value appends "-" and the type
            // string from TypeUtils.
            String cardLocation = bayId + "-" + shelfId + "-" + slotId;
            String snmpVarValue = cardLocation + "-" +TypeUtils.getGM6400CardTypeAsString(cardType);
            // The numeric card type picks what is added after a comma; the OSC types replace the
            // whole value, and unlisted types yield null.
            switch(cardType)
            {
                //Need Sub-Type
                case 5:
                case 6:
                case 10:
                case 11:
                case 12:
                case 13:
                case 57:
                case 60:
                {
                    // Adds the sub-type, for example "1-2-3-<type>,4" for sub-type 4.
                    snmpVarValue += (","+cardData.getSubType().getCurrentValue());
                    break;
                }
                //No Sub-Type
                case 18:
                case 20:
                case 33:
                case 48:
                case 49:
                case 56:
                case 58:
                case 61:
                {
                    // These types send only location and type string, with nothing appended.
                    break;
                }
                //ICORE ID needed
                case 14:
                {
                    // A type 14 card's data must be a CSGM6400Gmad100CardData; otherwise the cast
                    // throws ClassCastException, which is not an NWSException and so is not
                    // wrapped below.
                    CSGM6400Gmad100CardData gmad100CardData = (CSGM6400Gmad100CardData) cardData;
                    snmpVarValue += (","+gmad100CardData.getICoreId().getCurrentValue());
                    break;
                }
                //Group ID needed (translate from int to ASCII)
                case 9:
                case 15:
                {
                    //Translate from int to Char
                    String groupStr = null;
                    // Group ids 1, 3, 4, 5, 6, 8, 9 and 10 map in that order to the letters A
                    // through H, so group 4 sends ",C".
                    int groupId = cardData.getGroupId().getCurrentValue();
                    if(groupId == 1)
                    {
                        groupStr = "A";
                    }
                    else if (groupId == 3)
                    {
                        groupStr = "B";
                    }
                    else if (groupId == 4)
                    {
                        groupStr = "C";
                    }
                    else if (groupId == 5)
                    {
                        groupStr = "D";
                    }
                    else if (groupId == 6)
                    {
                        groupStr = "E";
                    }
                    else if (groupId == 8)
                    {
                        groupStr = "F";
                    }
                    else if (groupId == 9)
                    {
                        groupStr = "G";
                    }
                    else if (groupId == 10)
                    {
                        groupStr = "H";
                    }
                    snmpVarValue += ("," + groupStr);
                    break;
                }
                //Port ID and Itu needed
                case 16:
                case 27:
                case 28:
                case 29:
                case 30:
                case 47:
                case 52:
                case 53:
                case 54:
                {
                    // Two values are added in order, sub-type then ITU number, for example
                    // ",2,37".
                    snmpVarValue += (","+cardData.getSubType().getCurrentValue());
                    snmpVarValue += (","+cardData.getItuNum().getCurrentValue());
                    break;
                }
                //ITU needed
                case 34:
                {
                    snmpVarValue += (","+cardData.getItuNum().getCurrentValue());
                    break;
                }
                //OSC needs direction
                case 19:
                {
                    // The value is rebuilt without the TypeUtils string, for example
                    // "1-2-3-OSC,<direction>".
                    snmpVarValue = cardLocation + "-" + "OSC" + ","+ cardData.getDirection().getCurrentValue();
                    break;
                }
                case 51:
                {
                    // Same form as the case above, with the label OSC100.
                    snmpVarValue = cardLocation + "-" + "OSC100" + ","+ cardData.getDirection().getCurrentValue();
                    break;
                }
                default:
                {
                    // Null marks an unsupported type and is checked after the switch.
                    snmpVarValue = null;
                    break;
                }
            }
            if(snmpVarValue != null)
            {
                // The whole card description goes in one SET of the scalar gncSysAddCard.0.
                protocol.addToDeviceRep("gncSysAddCard.0",snmpVarValue);
                protocol.sendToDevice(NWSProtocol.SET);
            }
            else
            {
            	// Thrown inside the try, so the catch below turns it into a CommandException and
            	// no SET is sent.
            	throw new NWSException("Unknown card supplied for card addition at " +
            			cardLocation);
            }
               
        }catch(NWSException nwsExp){
            Debug.katch("NetworkService",nwsExp);
            // The catch keeps only the NWS error name; the location text from the exception is not
            // in the new message.
            throw new CommandException( nwsExp.getErrorName(),
                                        "Fail to add gigamux card of "
                                        , null);
        }
        Debug.trace("ConfigService",3,"CSGM6400CardBL.addGM6400Card() end");
    }
    
    
    /**
     * Changes changedHT in place: instance attributes and attributes with no metadata are removed.
     * Returns null when no attribute qualifies, because the list is created only for the first
     * one. Missing metadata, or a missing Instance_Attr entry, records a major error and throws
     * with the response's overall status.
     */
    protected Vector createNwsAttrList( Hashtable changedHT, CSEntityData data, boolean checkrw) throws ZMSException
	{
        Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() begin");        
        
        String attrName = null;
        Vector nwsAttrList = null;
        DSMetaData md = null;
        DSMetaData instanceData = null;
        String instanceAttrs = null;
        boolean valid = false;
        
        // One call to get the whole MetaData HT
        Hashtable mdHT = getMetaDataTable(data);
        
        if (mdHT != null)
        {
            Debug.trace("ConfigService",3,"metaData HT created and is not null");
            // The Instance_Attr entry's default value is a comma-separated list of names; "a,b"
            // removes keys a and b from changedHT.
            instanceData = (DSMetaData)mdHT.get("Instance_Attr");        
            if(instanceData != null)
            {
                instanceAttrs = instanceData.getDefaultValue();
                if (instanceAttrs != null)
                {
                    StringTokenizer st = new StringTokenizer(instanceAttrs, ",");
                    while (st.hasMoreTokens())
                    {
                        changedHT.remove(st.nextToken());
                    }
                }
               
                
                // Each remaining changed attribute is looked up in the same metadata table fetched
                // once above.
                for (Enumeration e = changedHT.keys() ; e.hasMoreElements() ;) {
    	    		attrName = (String) e.nextElement();
    	    		md = (DSMetaData) mdHT.get(attrName);
    	    		Debug.trace("ConfigService",3,"Checking attr: " + attrName + " " + md);
    	    		if (md != null)
    	    		{
    	    			String mibName = md.getAttributeOID();
    	    			
    	    			// Each attribute starts valid; only the checkrw path below can reject it.
    	    			valid = true;
    	    			if (checkrw)
    	    			{
    	    				if (md.getColumnName().equals("ADMIN_STATE") && 
    	                            data.getAttrValue("adminState").equals("2"))
    	    				{
    	                        // Admin state 2 is sent regardless of the access type.
    	                    }
    	    				else
    	    				{
        	    	    		// Any access type other than READ_WRITE or READ_CREATE rejects the
        	    	    		// attribute.
        	    	    		if (md.getAccessType() == DSMetaData.READ_WRITE || md.getAccessType() == DSMetaData.READ_CREATE)
        	    	    		{ // The command is allowed to be sent to the NWS only if the command is 
        	    	    			// RW or WO.
        	    	    			valid = true;
        	    	    		}
        	    	    		else
        	    	    		{	
        	    	    			valid = false;
        	    	    		}
    	    				}
    	    			}
    	    			
    	    			// An attribute is listed only if it is both valid and marked for the SNMP
    	    			// or multi service.
    	    			if ((md.isSnmpService() || 
    	    					md.isMultiService() 
    	    					)
    	    					 && valid
    	    			)
    	    		    	{
    	    		    		if (nwsAttrList == null)
    	    		    		{
    	    		    			// Initial capacity is the metadata table size, an upper bound
    	    		    			// on how many attributes can be listed.
    	    		    			nwsAttrList = new Vector(mdHT.size());
    	    					}
    	    		            ZAnyType zany = (ZAnyType)changedHT.get(attrName);
    	    		            
    	    		            // For apsd
    	    		            ZAnyType zPrimaryState = 
    	    		            	(ZAnyType)changedHT.get("primaryState");
    	    		            // apsd is left out only when primaryState is also among the
    	    		            // changes with a value other than 4; without a primaryState change
    	    		            // apsd passes.
    	    		            if (attrName.equals("apsd") &&
    	    		            	(zPrimaryState != null && 
    	    		            	 Integer.parseInt(zPrimaryState.getCurrentValueAsString()) != 4)) 
    	    		            {
    	    		            	continue; // the attribute must not be added into list
    	    		            }
    	    		            else if(attrName.equals("primaryState") && !zPrimaryState.hasChanged())
    	    		            {
        		            	continue; // the attribute must not be added into list
    	    		            }
    	    		            else if(attrName.equals("icoreId")){
    	    		            	continue;
    	    		            }
    	    		            else if(attrName.equals("groupId")){
    	    		            	continue;
    	    		            }
    	    		            else if(attrName.equals("ituNumber"))
    	    		            {
    	    		                // The MIB name prefix before "ItuNum" is upper-cased, so
    	    		                // "gmcr10gItuNum" gives "GMCR10G", which is kept; a name
    	    		                // without "ItuNum" is always kept.
    	    		                int ituIndex = mibName.indexOf("ItuNum");
    	    		                if(ituIndex > -1)
    	    		                {
	                                    // ituNumber is sent only for these card types
	                                    String cardType = mibName.substring(0,ituIndex).toUpperCase();
	                                    if(!cardType.equals("GMCR10G") && !cardType.equals("GMCRF10G")
	                                            && !cardType.equals("GMCR10GL") 
	                                            && !cardType.equals("GMCRF10GL")
	                                            && !cardType.equals("GM10GE10G"))
	                                    {
	                                        continue;
	                                    }
                                    }
    	    		            }
    	    		    		Debug.trace("ConfigService",3," attribute=" + attrName +" is NWS significant");
    	    		    		nwsAttrList.addElement(attrName);
    	    		    		// The debug text is built only at trace level 3 or higher, so
    	    		    		// lower levels skip the string work.
    	    		    		if (Debug.getLevel("ConfigService") >= 3)
    	    		    		{
    	                            StringBuffer buf = new StringBuffer();
    	    		    		    buf.append("Added " ).append( attrName ).append(" (");
    	    		    		    if (zany != null)
    	    		    		    {
    	    		    		        buf.append( zany.getCurrentValueAsString());
    	    		    		    }
    	    		    		    else
    	    		    		    {
    	    		    		        buf.append( "null");
    	    		    		    }
    	                            buf.append( ") to nwsAttrList");
    	    		    		    Debug.trace("ConfigService", 3, buf.toString());
    	    		    		}
    	    		    	}
    	            		else
    	    	    		{
    	            		    Debug.trace("ConfigService",3," attribute=" + attrName +" is NOT NWS significant");
    	    	    		}
    	    		}
		        else // md == null)
		        {
		            Debug.trace("ConfigService",3," ** Attribute " + attrName 
		                    + " not found in MD");
		            // Attributes unknown to the metadata are also removed from the caller's
		            // changed table.
		            changedHT.remove(attrName);
		        }
	    	} // for
	    	// Stored on the data even when null, so a call with nothing qualifying clears any
	    	// earlier list.
	    	data.setNwsAttrList(nwsAttrList);
	    	
	    }
    	else //instanceData == null
    	{
    		Debug.trace("ConfigService",1, "instanceData = null");
        	// The error goes into the response first, so the thrown exception carries its overall
        	// status.
        	formulateMajorError("CS_METADATA_ERROR","Could not retrieve Instance_Attr " +
    				"from Hashtable for: " + data.getHandle().getObjectName());
        	Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() end");
			throw new ZMSException(response.getOverallStatus()); 
    	}
	}
    else //mdHT == null
    {
		Debug.trace("ConfigService",1,"metaData HT is null");
    	// Same handling as above, for when the whole metadata table is missing.
    	formulateMajorError("CS_METADATA_ERROR","Could not retrieve metadata " +
				"for data: " + data.getHandle().getObjectName());
    	Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() end");
		throw new ZMSException(response.getOverallStatus()); 
	}
    Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() end");
    return nwsAttrList;
 }
    
}
