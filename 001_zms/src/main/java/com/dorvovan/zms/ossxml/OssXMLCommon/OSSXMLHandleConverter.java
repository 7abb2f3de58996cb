/*
 * Builds lookup tables of object type names, storing each name as both key and value. The names
 * come from the adapter and metadata caches, from a supplied Vector, or from a naming context's
 * MetaData listing. The cache-based and context-based builders add Root, Group and Operator at the
 * end. They log any exception through Debug.katch and return whatever was gathered so far.
 */
package com.dorvovan.zms.ossxml.OssXMLCommon;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.ds.DsData.MetaDataCache;
import com.dorvovan.zms.ds.DsOper.DsAdapter.AdapterCache;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;

public class OSSXMLHandleConverter {

	public static Hashtable getLocalZMSObjectTypeNames() {
		Hashtable adapterMetaData = AdapterCache.getAdapterMetadata();

		Hashtable validChildrenHash = new Hashtable();
		try {
			for (Enumeration e = adapterMetaData.keys(); e.hasMoreElements();) {
				String adapterName = (String) e.nextElement();
				// Keeps the text before "Adapter", so "PortAdapter" becomes "Port"; a key without
				// "Adapter" makes indexOf return -1 and substring throw, which ends the loop
				// early.
				String name = adapterName.substring(0, adapterName
						.indexOf("Adapter"));

				validChildrenHash.put(name, name);
			}
			// Do the same for metadata.
			Hashtable h = MetaDataCache.getMetadata();

			for (Enumeration e = h.keys(); e.hasMoreElements();) {
				String name = (String) e.nextElement();
				String newName;
				// Names starting with one of these four three-letter prefixes lose three leading
				// characters, others lose two, and all lose their last two; for example,
				// "NWSShelfXY" gives "Shelf" and "DSCardXY" gives "Card".
				if (name.startsWith("ADS") || name.startsWith("ATS")
						|| name.startsWith("DGS") || name.startsWith("NWS"))
					newName = name.substring(3, name.length() - 2);
				else
					newName = name.substring(2, name.length() - 2);

				validChildrenHash.put(newName, newName);
			}

			// put root, group and operator
			validChildrenHash.put("Root", "Root");
			validChildrenHash.put("Group","Group");
			validChildrenHash.put("Operator", "Operator");

			return validChildrenHash;
		} catch (Exception e) {
			// Root, Group and Operator are added only after both loops, so an exception leaves
			// them out of the returned table.
			Debug
					.katch("OSS",
							e);

		}

		return validChildrenHash;
	}

	public static Hashtable prepareZMSObjectTypeNames(Vector validChildren) {

		// Hashtable rejects null, so a null element in validChildren throws NullPointerException.
		Hashtable zmsHandleNames = new Hashtable();

		// Insert a list of all valid child object.

		for (int i = 0; i < validChildren.size(); i++)
			zmsHandleNames.put(validChildren.elementAt(i), validChildren
					.elementAt(i));

		return zmsHandleNames;
	}

	public static Hashtable prepareZMSObject(Context ic) {
		NamingEnumeration ne = null;
		String nameNEntry = null;
		Hashtable validChildrenHash = new Hashtable();

		try {

			ne = ic.list("MetaData");
			while (ne.hasMore()) {

				nameNEntry = ((NameClassPair) (ne.next())).getName();
				// Unlike the cache version, every entry loses exactly two characters from each
				// end, with no special three-letter prefixes.
				String newName = nameNEntry.substring(2,
						nameNEntry.length() - 2);

				validChildrenHash.put(newName, newName);
			}

			validChildrenHash.put("Root", "Root");
			validChildrenHash.put("Group", "Group");
			validChildrenHash.put("Operator", "Operator");

			return validChildrenHash;

		} catch (Exception e) {
			Debug
					.katch("OSS",
							e);

		}

		return validChildrenHash;

	}

}
