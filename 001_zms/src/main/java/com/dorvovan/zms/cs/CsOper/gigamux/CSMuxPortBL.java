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
 * <code>CSMuxPortBL</code> handles the business rules for mux port entities,
 * filtering the changed attributes that are sent to the NWS.
 */
  
public class CSMuxPortBL extends CSGigaMuxPortBL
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
		// For CSMuxCardData entities the card type read here drives the ITU filtering
		// below. Entities of other types are not filtered on card type.
		boolean skipItu = false;
		if (data instanceof CSMuxCardData)
		{
			CSMuxCardData muxData = (CSMuxCardData) data;
			int cardType = muxData.getCardDorvovanType().getCurrentValue();
			skipItu = (cardType!=37 && cardType!= 42);
		}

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
		// A missing metadata table records a major error and throws with the response status.
		// Nothing is stored on the entity in that case.
		if(mdHT != null)
		{
			Debug.trace("ConfigService", 3,
				"metaData HT created and is not null");

			// The "Instance_Attr" entry's default value holds the comma-separated names of
			// identifying attributes. Without the entry the whole call fails.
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

						// This mutates the caller's table, so instance identifiers never appear as
						// changes after this call.
						changedHT.remove(attr);
					}
				}

				// Removals below happen during this enumeration. Hashtable's key enumeration
				// tolerates them without throwing.
				Enumeration e = changedHT.keys();

				while (e.hasMoreElements())
				{
					String attrName = (String)e.nextElement();
					// ITU range attributes only apply to card types 37 and 42
					if( skipItu && (attrName.equals("startItu")||attrName.equals("endItu")))
						continue;

					DSMetaData md = (DSMetaData)mdHT.get(attrName);

					Debug.trace("ConfigService", 3,
						"Checking attr: " + attrName + " " + md);

					if(md != null)
					{
						boolean valid = true;
						if(checkrw)
						{
							// With checkrw, only access types 2 and 3 qualify. Any other access
							// type excludes the attribute.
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

							// Created lazily, so a null result means no attribute qualified. The
							// capacity equals the metadata entry count, which bounds the number of
							// additions.
							if(nwsAttrList == null)
								nwsAttrList = new Vector(mdHT.size());

							// Unlike the card class, setState is added here whatever its value.
							nwsAttrList.addElement(attrName);
	    					// The trace text is built only when tracing is at level 3 or above.
	    					if (Debug.getLevel("ConfigService") >= 3)
							{
					        	StringBuffer buf = new StringBuffer();
					        	buf.append("Added ");
					        	buf.append(attrName);
					        	buf.append(" (");
								ZAnyType zany = (ZAnyType)changedHT.get(attrName);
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
