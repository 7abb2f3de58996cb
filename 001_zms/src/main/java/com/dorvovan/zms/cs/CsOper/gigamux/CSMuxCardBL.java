package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMuxCardData;
import com.dorvovan.zms.ds.DsData.DSMetaData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <code>CSMuxCardBL</code> handles the business rules for mux card entities,
 * filtering the changed attributes that are sent to the NWS.
 */
public class CSMuxCardBL extends CSGigaMuxCardBL
{

	/**
	 * Common method to formulate the nwsAttrList for create and update
	 *
	 * @param changedHT - Hashtable containing the changes being made
	 * @param data - the entity to operate on
	 * @param checkrw boolean value used to determine if r/w access is part of criteria for being placed in the nwsAttrList 
	 * @return the new list of changed attributes to be sent to the NWS. If null, no updates were needed
	 * @exception
	 *	ZMSException - if the metadata could not be retrieved
	 */
	
	protected Vector createNwsAttrList(Hashtable changedHT, CSEntityData data, boolean checkrw)
	throws ZMSException
	{
		// The cast assumes the entity is a mux card. Any other CSEntityData subtype fails here
		// with ClassCastException before any metadata is read.
		CSMuxCardData muxData = (CSMuxCardData) data;
		int cardType = muxData.getCardDorvovanType().getCurrentValue();

		Debug.trace("ConfigService", 3,
			"CSMuxCardBL.createNwsAttrList() begin");

		// Declare the vector that will hold the new attribute list to be updated in the NWS	
		Vector nwsAttrList = null;

		// Declare the DSMetaData object
		DSMetaData instanceData = null;
		String instanceAttrs = null;

		// Call the getMetaDataTable() method to obtain the hashtable containing the applicable
		// attributes and their corresponding meta data
		Hashtable mdHT = getMetaDataTable(data);
		// A missing metadata table is a hard error: the major error is recorded in the response
		// and its status is thrown, so no partial attribute list is ever stored on the entity.
		if(mdHT != null)
		{
			Debug.trace("ConfigService", 3,
				"metaData HT created and is not null");

			// "Instance_Attr" is a pseudo-entry whose default value lists the identifying
			// attributes as comma-separated names. Its absence is treated as a metadata error, not
			// as "no instance attributes".
			instanceData = (DSMetaData)mdHT.get("Instance_Attr");
			if(instanceData != null)
			{	
				instanceAttrs = instanceData.getDefaultValue();
				// A null list skips the removal step but still filters the remaining changes.
				// Empty tokens from doubled commas are never produced, because StringTokenizer
				// drops them.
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
			
						// Instance identifiers are removed from the caller's table itself, not
						// from a copy. After this call the caller sees changedHT without them, so
						// they are never sent as changes.
						changedHT.remove(attr);
					}
				}

				// Entries are removed from changedHT while this enumeration is open. Hashtable's
				// key enumeration does not throw on such changes.
				Enumeration e = changedHT.keys();

				while (e.hasMoreElements())
				{
					String attrName = (String)e.nextElement();
					// ITU range attributes only apply to card types 37 and 42
					if( (cardType!=37 && cardType!= 42) && (attrName.equals("startItu")||attrName.equals("endItu")))
						continue;

					DSMetaData md = (DSMetaData)mdHT.get(attrName);

					Debug.trace("ConfigService", 3,
						"Checking attr: " + attrName + " " + md);

					if(md != null)
					{
						boolean valid = true;
						if(checkrw)
						{
							// With checkrw set, only access types 2 and 3 pass. Any other value
							// excludes the attribute, even when it is SNMP or multi-service.
							if( md.getAccessType() == DSMetaData.READ_WRITE ||
								md.getAccessType() == DSMetaData.READ_CREATE )
							{
								valid = true;
							}else
								valid = false;
						}
		
						if( (md.isSnmpService() || md.isMultiService()) && valid)
						{
							Debug.trace("ConfigService", 3,
								" attribute=" + attrName + " is NWS significant");
	
							// The list is sized to the metadata table, which bounds how many
							// attributes can be added. It stays null until the first significant
							// attribute, so null means nothing needs sending.
							if(nwsAttrList == null)
								nwsAttrList = new Vector(mdHT.size());
	
							// setState is only added when its value is at least 2
							ZAnyType zany = (ZAnyType)changedHT.get(attrName);
							// The list is created before this test. A lone setState below 2
							// therefore yields an empty, non-null list rather than null. A
							// non-numeric value throws NumberFormatException.
							if(attrName.equals("setState") && zany!=null && 
								Integer.parseInt(zany.getCurrentValueAsString()) < 2)
								continue;
	
							nwsAttrList.addElement(attrName);
	    					// The message is built only at trace level 3 or higher, to avoid
	    					// string work otherwise.
	    					if (Debug.getLevel("ConfigService") >= 3)
							{
					        	StringBuffer buf = new StringBuffer();
					        	buf.append("Added ");
					        	buf.append(attrName);
					        	buf.append(" (");
								if(zany != null)
									buf.append(zany.getCurrentValueAsString());
								else
									buf.append("null");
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
