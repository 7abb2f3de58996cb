package com.dorvovan.zms.common.types;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * ZTypeFactory builds ZAnyType attributes from their metadata.
 */
public class ZTypeFactory {

	public ZTypeFactory ()
	{
	}

	/**
	 * Builds a new ZAnyType from the TAG passed. The name is matched
	 * case-insensitively if no exact match exists.
	 * @param attrName corresponds to the attribute tag in the metaData.
	 * @param mdHT metadata table keyed by attribute tag.
	 */
	public static final ZAnyType getZType (String attrName, Hashtable mdHT)
		throws Exception
	{
        // An exact key match is tried first; the linear case-insensitive scan runs only if that
        // misses and takes the first match in hashtable order.
        DSMetaData md = (DSMetaData)mdHT.get(attrName);
        ZAnyType attr = null;
        if (md == null) {
        	Object[] keySet = mdHT.keySet().toArray();
        	for ( int i = 0; i < keySet.length; i++){
        		if (attrName.equalsIgnoreCase(keySet[i].toString())){
                	md = (DSMetaData)mdHT.get(keySet[i].toString());
        			break;
        		}        		
        	}
        }
        if (md != null) {
            String attrType = md.getZAnyObjectType();
            if (attrType!= null) {
                // The tag used is the caller's spelling, even when the metadata was found under a
                // key differing in case.
                attr = ZSimpleType.makeZAnyType(attrType,attrName);
                // Defaults and bounds are applied as strings from the metadata, so each type
                // parses them itself and may throw for malformed text.
                attr.setDefaultValue(md.getDefaultValue());
                attr.setMinValue(md.getMinValue());
                attr.setMaxValue(md.getMaxValue());
            }
            else {
                Debug.trace("CommonService", 1, 
                        "ERROR: There is no Type in the metada " +
                        "associated with " + attrName);
            }
        }
        else {
            Debug.trace("CommonService", 1, 
                    "ERROR: There is no metada associated with " + attrName);
        }
		// Null means no metadata or no type was found; the cause is logged and not thrown.
		return attr;
	}
	
	/**
	 * Builds a new ZAnyType from the TAG passed
	 * @param attrName corresponds to the attribute tag in the metaData.
	 * @param objType object type whose metadata is looked up.
	 */
	public static final ZAnyType getZType (String attrName, String objType)
		throws Exception
	{
		DSMetaOper dsmd = new DSMetaOper();
		Hashtable mdHT = null;
		// Metadata tables are looked up by the object type with "MD" appended, e.g. "Card" becomes
		// "CardMD".
		mdHT = dsmd.getMetaData(objType + "MD");
		return getZType(attrName, mdHT);
	}	

	/**
	 * Builds a Hashtable of ZAnyType, keyed by tag, from the TAGs contained
	 * in the given Vector
	 * @param attrNames a Vector of Strings corresponding to the tags. 
	 * @param data object whose name selects the metadata.
	 */
	public static final Hashtable getZTypeHT (Vector attrNames, BaseData data)
	{
		DSMetaOper dsmd;
		Enumeration e;
		String attrName;
		ZAnyType ztype;
		Hashtable attrs = new Hashtable();
		// Missing data or names return an empty table rather than null, so callers can iterate
		// without checking.
		if ((data == null) || (attrNames == null)) {
			return attrs;
		}
		
		String htName = data.getObjectName();
		htName = htName + "MD";
		dsmd = new DSMetaOper();
		Hashtable mdHT = dsmd.getMetaData(htName);
		
		if(mdHT != null){
			e = attrNames.elements();
			while (e.hasMoreElements()) {
				attrName = (String)e.nextElement();
				ztype = null;
				// A failure for one tag is logged and skipped so the other tags are still built;
				// tags without a type are simply left out.
				try {
					ztype = getZType(attrName, mdHT);
					if (ztype != null) {
						attrs.put(attrName,ztype);
					}
				} catch(Exception ex) {
					Debug.katch("NetworkService", ex);
				}
			}
		}

		return attrs;
	}	


}
