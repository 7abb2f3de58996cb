package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcmCardData;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is responsible for handling the business rules for the OCM DS object
 */

public class CSOcmCardBL extends CSGigaMuxCardBL
{

	/**
	 * Common method to formulate the nwsAttrList for create and update
	 *
	 * @param changedHT - Hashtable containing the changes being made
	 * @param data - the entity to operate on
	 * @param checkrw boolean value used to determine if r/w access is part of criteria for being placed in the nwsAttrList
	 *
	 * @return Vector object of the new attr list to send to the NWS
	 *
	 * @exception
	 *	ZMSException - if the metadata could not be retrieved
	 */

	protected Vector createNwsAttrList(Hashtable changedHT, CSEntityData data, boolean checkrw)
	throws ZMSException
	{
		// Cast the entity to an OCM 
		CSOcmCardData ocmData = (CSOcmCardData) data;
		
		// Get the card type
		int cardType = ocmData.getCardDorvovanType().getCurrentValue();

		// Now, get the link auto-disable setting
		int linkAutoDisable = ocmData.getLinkAutoDisable().getCurrentValue();
		
		// Get the regeneration mode
		boolean opticalRegenMode = ocmData.getOpticalRegenMode().getCurrentValue();
		
		// Finally, read the UPSR mode (the value is not used)
		ocmData.getUpsrMode().getCurrentValue();
		
		// All four values above are read before metadata is fetched. The UPSR read is discarded
		// and only linkAutoDisable, opticalRegenMode and cardType steer the filtering.
		Debug.trace("ConfigService", 3,
			"CSOcmCardBL.createNwsAttrList() begin");

		// Declare the vector that will hold the new attribute list to be updated in the NWS
		Vector nwsAttrList = null;

		// Declare the DSMetaData object
		DSMetaData instanceData = null;
		String instanceAttrs = null;

		// Call the getMetaDataTable() method to obtain the hashtable containing the applicable
		// attributes and their corresponding meta data
		Hashtable mdHT = getMetaDataTable(data);
		// A null table records a major error and throws with the response status. The entity's
		// list is left untouched.
		if(mdHT != null)
		{
			Debug.trace("ConfigService", 3,
				"metaData HT created and is not null");

			// This entry's default value names the identifying attributes, comma-separated. Its
			// absence fails the call.
			instanceData = (DSMetaData)mdHT.get("Instance_Attr");
			if(instanceData != null)
			{
				instanceAttrs = instanceData.getDefaultValue();
				if(instanceAttrs != null)
				{
					StringTokenizer st = new StringTokenizer(instanceAttrs,",");

					String attr;

					// Remove all the instance attributes (ie:attributes pertaining
					// to the instance identification) from the changedAttrs list
					while(st.hasMoreTokens())
					{
						// Get the attribute name.
						attr = st.nextToken();

						// Identifiers are removed from the caller's own table, so they are never
						// reported as changes.
						changedHT.remove(attr);
					}
				}

				// Removals happen while enumerating. Hashtable's key enumeration does not throw on
				// them.
				Enumeration e = changedHT.keys();
				while (e.hasMoreElements())
				{
					String attrName = (String)e.nextElement();
					
					// If link auto-disable is not 2 and we have a card type of 27 or 41,
					// skip the dcc-related or the regeneration-related fields
					// depending on the regeneration mode
					if ((linkAutoDisable != 2) && ((cardType == 27) || (cardType == 41)))
					{
						// Regen mode keeps regenPairShelf/regenPairSlot and drops the DCC pairing.
						// Non-regen mode does the reverse. disableThreshold and reEnableThreshold
						// pass in both modes.
						if (opticalRegenMode == true)
						{
							// In this case, skip dcc-mode related fields
							if ((attrName.equals("pairShelf")  == true) ||
								(attrName.equals("pairSlot")   == true) ||
								(attrName.equals("upsrMode")   == true))
							{
								continue;
							}
						}
						else
						{
							// In this case, skip the regeneration-mode related fields
							if ((attrName.equals("regenPairShelf")  == true) ||
								(attrName.equals("regenPairSlot")   == true))
							{
								continue;
							}
						}
					}
					else
					{
						// Else, we skip all OCM-specific fields
						if ((attrName.equals("disableThreshold")	== true ) ||
							(attrName.equals("reEnableThreshold")	== true ) ||
							(attrName.equals("regenPairShelf")	== true ) ||
							(attrName.equals("regenPairSlot")	== true ) ||
							(attrName.equals("pairShelf")  		== true) ||
							(attrName.equals("pairSlot")   		== true) ||
							(attrName.equals("upsrMode")   == true))
						{
							continue;
						}
					}
					
					// If the attribute was not skipped, look it up in the MD table
					// and then continue
					DSMetaData md = (DSMetaData)mdHT.get(attrName);
					Debug.trace("ConfigService", 3,
						"Checking attr: " + attrName + " " + md);

					if(md != null)
					{
						boolean valid = true;
						if(checkrw)
						{
							// With checkrw, access types 2 and 3 alone qualify. Any other value
							// excludes the attribute.
							if( md.getAccessType() == DSMetaData.READ_WRITE ||
								md.getAccessType() == DSMetaData.READ_CREATE )
							{
								valid = true;
							}
							else
							{
								valid = false;
							}
						}

						if( (md.isSnmpService() || md.isMultiService()) && valid)
						{
							Debug.trace("ConfigService", 3,
								" attribute=" + attrName + " is NWS significant");

							// Lazy creation means null signals no qualifying attribute. Capacity
							// is the metadata size, an upper bound on additions.
							if(nwsAttrList == null)
							{
								nwsAttrList = new Vector(mdHT.size());
							}

							// setState is only added when its value is at least 2
							ZAnyType zany = (ZAnyType)changedHT.get(attrName);
							// setState below 2 is skipped after the list already exists, so the
							// result can be empty rather than null. A non-numeric value throws
							// NumberFormatException.
							if(attrName.equals("setState") && zany!=null &&
								Integer.parseInt(zany.getCurrentValueAsString()) < 2)
							{
								continue;
							}

							nwsAttrList.addElement(attrName);
	    					// Trace text is assembled only at level 3 or higher.
	    					if (Debug.getLevel("ConfigService") >= 3)
							{
					        	StringBuffer buf = new StringBuffer();
					        	buf.append("Added ");
					        	buf.append(attrName);
					        	buf.append(" (");
								if(zany != null)
								{
									buf.append(zany.getCurrentValueAsString());
								}
								else
								{
									buf.append("null");
								}
					        	buf.append(") to nwsAttrList");
					        	Debug.trace("ConfigService", 3, buf.toString());
							}
						}
						else
						{
							Debug.trace("ConfigService", 3,
								" attribute=" + attrName + " is NOT NWS significant");
						}
					}
					else
					{
						Debug.trace("ConfigService", 3,
							" ** Attribute " + attrName + " not found in MD");
						// remove the attribute and continue processing
                    	changedHT.remove(attrName);
					}
				}

				// Set the nwsAttrList into the entity
				data.setNwsAttrList(nwsAttrList);

				Debug.trace("ConfigService", 3,
					"CSBLOper.createNwsAttrList() end");

				return(nwsAttrList);
			}
			else
			{
				Debug.trace("ConfigService", 1,
					"instanceData = null");
				formulateMajorError("CS_METADATA_ERROR",
					"Could not retrieve Instance_Attr from Hashtable for: " +
					data.getHandle().getObjectName());
				Debug.trace("ConfigService", 3,
					"CSBLOper.createNwsAttrList() end");
				throw new ZMSException(response.getOverallStatus());
			}
		}
		else
		{
			Debug.trace("ConfigService", 1, "metaData HT is null");
			formulateMajorError("CS_METADATA_ERROR",
				"Could not retrieve metadata for data: " +
				data.getHandle().getObjectName());
			Debug.trace("ConfigService", 3,
				"CSBLOper.createNwsAttrList() end");
			throw new ZMSException(response.getOverallStatus());
		}
	}
}
