package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.cs.CsOper.CSTemplateBL;

import java.util.Enumeration;
import java.util.Hashtable;

/**
* Base implementation of Template DataObjects.  A template encloses an
* EntityData object, whose object name is derived from this template's
* object name, along with its own template attributes.
*/

public class CSTemplateData extends EntityData
{

	static final long serialVersionUID = -2537993556977569054L;
	public static final transient int TEMPL_CAT_DEFAULT = 1;
	private static final transient int NUM_ATTRIBUTES = 4;
	public static final transient String TEMPLATE_DESCRIP_ATTR = "templateDescription";
	public static final transient String TEMPLATE_CAT_ATTR = "templateCategory";
	public static final transient String TEMPLATE_NAME_ATTR = "templateName";
	public static final transient String INSTANCE_KEY_ATTR = "instanceKey";

	public CSTemplateData()
	{
		this(new TemplateHandle());
	}
	public CSTemplateData(TemplateHandle handle)
	{
		// Ten spare slots beyond the own attributes so subclass attributes fit without rehashing.
		super(handle, new Hashtable(NUM_ATTRIBUTES + 10, 1f));
		init();
	}
	public CSTemplateData(TemplateHandle handle, int subclassAttrCount)
	{
		super(handle, new Hashtable(NUM_ATTRIBUTES + subclassAttrCount + 10, 1f));
		init();
	}
	/**
	 * Deep-copies the enclosed entity data so changes to the copy never reach the source; a null
	 * source stays null.
	 */
	public CSTemplateData(CSTemplateData data)
	{
		super(data);
		CSEntityData ed = data.getEntityData();

		if(ed != null)
		{
			entityData=(CSEntityData)(ed.clone());   // else null as defaulted
		}
	}

	/**
	 * Empty hook; the type table is built statically, so this is called only for subclasses'
	 * benefit.
	 */
	protected void init()
	{
	}

	/**
	 * Create and initialize all Attributes.
	 */
	public void createAllAttributes()
	{
		if(attrTypeHash == null)
		{
			init();
		}

		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Extract from Attributes list the specific (well-known) Attributes for later processing.
	 * Clearing the Attribute Values List first.
	 */
	public final void extractFromAttrList(Hashtable valueHash)
	{
		extractFromAttrList(valueHash, true);
	}

	/**
	 * Extract the specific (well-known) Attributes from Attributes list for later processing.
	 * Flag set to clear the Attribute Values List or not.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if(attrTypeHash == null)
		{
			init();
		}

		// This is the root, so the clear flag is applied here; subclasses pass false so their
		// parent's work is kept.
		stdExtractFromAttrList(valueHash, attrTypeHash, clearAttrList);

		// The handle and enclosed entity data take their own keys from the same value table.
		handle.extractFromAttrList(valueHash);

		if(entityData != null)
		{
			entityData.extractFromAttrList(valueHash, clearAttrList);
		}
	}

	/**
	 * Standard way to create all Attributes.
	 */
	protected final void stdCreateAllAttributes(Hashtable typeHash)
	{
		// A null table means no attributes at this level, not an error.
		if(typeHash == null)
		{
			return;
		}

		ZAnyType type;
		String attrName;
		String attrType;

		Enumeration e = typeHash.keys();

		while(e.hasMoreElements())
		{
			attrName = (String)e.nextElement();
			attrType = (String)typeHash.get(attrName);
			// Each attribute starts as a fresh typed value built from the type name and attribute
			// name.
			type = ZSimpleType.makeZAnyType(attrType, attrName);
			attrList.put(attrName, type);
		}
	}

	/**
	 * Standard way to extract from Attributes list the Attributes for later processing.
	 * Attribute Values List cleanup as specified.
	 */
	protected final void stdExtractFromAttrList(Hashtable valueHash, Hashtable typeHash, boolean clearAttrList)
	{
		// Clearing happens before the null check, so a null type table with true still empties the
		// list.
		if(clearAttrList)
		{
			attrList.clear();
		}

		if(typeHash == null)
		{
			return;
		}

		ZAnyType value;
		String attrName;
		String attrType;

		// Keys not in the type table are skipped; values whose key is present are stored as given,
		// including ones meant for other levels' tables only if listed here.
		Enumeration e = valueHash.keys(); // needs to be the incoming hash instead of the type hash for subclass case

		while(e.hasMoreElements())
		{
			attrName = (String)e.nextElement();
			attrType = (String)typeHash.get(attrName);

			if(attrType != null)
			{
				value = (ZAnyType)valueHash.get(attrName);
				attrList.put(attrName, value);
			}
		}
	}


	/**
	 * Check if changed (dirty) or not.
	 * Enclosed dataObject as well
	 */
	public boolean hasChanged()
	{
		// Dirty if either this template or its enclosed entity data changed.
		return ((super.hasChanged()) || (entityData != null && entityData.hasChanged()));
	}

	/**
	 * This function returns a hash table containing all the attributes from this
	 * object. It will put in a new hash table and add in the attributes from
	 * entityData and handle.
	 */
	public Hashtable makeAttrList()
	{
		// Merge order sets precedence: entity data first, then handle, then template attributes,
		// later ones overwriting same-named keys.
		Hashtable dataHash = null;
		Hashtable ht = null;
		Hashtable handleHash = null;

		if (handle != null)
		{
			handleHash = handle.makeAttrList();
		}

		//entity data could be null for some complex objects
		if (entityData != null)
			dataHash = entityData.makeDataAttrList();

		// The entity data's returned table is reused and modified, not copied.
		if (dataHash != null)
			ht = dataHash;
		else
			ht = new Hashtable();

		if (handleHash != null)
		{
			ht.putAll(handleHash);
		}

		if (attrList != null)
			ht.putAll(attrList);

		return ht;
	}

	public Hashtable makeDataAttrList()
	{
		Hashtable ht = null;

		if(entityData != null)
		{
			ht = entityData.makeDataAttrList();
			// The enclosed data's instance key is dropped so the template's own key, if set, is
			// the one kept.
			ht.remove(INSTANCE_KEY_ATTR);
		} else
		{
			ht = new Hashtable();
		}

		if (attrList != null)
			ht.putAll(attrList);

		// Template attributes overwrite same-named entity attributes.
		return ht;
	}

	/**
	 * Get Description Attribute.
	 */
	public ZString getDescription()
	{
		return (ZString)attrList.get(TEMPLATE_DESCRIP_ATTR);
	}

	/**
	 * Get Template Category Attribute.
	 */
	public ZInteger getTemplateCategory()
	{
		return (ZInteger)attrList.get(TEMPLATE_CAT_ATTR);
	}

	/**
	 * Get Template Name Attribute.
	 */
	public ZString getTemplateName()
	{
		return (ZString)attrList.get(TEMPLATE_NAME_ATTR);
	}

	/**
	 * Get Instance Key Attribute.
	 */
	public ZLong getInstanceKey()
	{
		return (ZLong)attrList.get(INSTANCE_KEY_ATTR);
	}

	/**
	 * Derive Enclosed EntityData Object Name from this DataObject's ObjectName.
	 */
	public String getEntityDataObjectName()
	{
		String objName = null;
		String type = getObjectName();

		// drop the first "_" from the object type
		if(type != null)
		{
			// Example: "T3_PhysicalTemplate" becomes "T3PhysicalTemplate", then "T3Physical". Only
			// the first underscore is removed.
			int i = type.indexOf("_");

			if (i >= 0)
			{
				objName = type.substring(0,i) + type.substring(i+1);
			}
			else
			{
				objName = type;
			}

			// cut off at the word "Template"

			i = objName.indexOf("Template");

			if (i >= 0)
			{
				// Everything from "Template" on is cut, including any text after it.
				objName = objName.substring(0,i);
			}
		}

		// Null when the object name is null.
		return objName;
	}

	public ZAnyType getAttribute(String attrName)
	{
		ZAnyType value = null;
		// Builds the full merged table on each call, so lookups follow the precedence of
		// makeAttrList.
		Hashtable allAttrs = makeAttrList();

		if (allAttrs != null)
		{
			value = (ZAnyType) allAttrs.get(attrName);
		}
		return value;
	}

	public CSEntityData  getEntityData()
	{
		return entityData;
	}

	/**
	 * Set Description Attribute.
	 */
	public void setDescription(String newDescription)
	{
		updateStringAttr(TEMPLATE_DESCRIP_ATTR, newDescription);
	}

	/**
	 * Set Template Category Attribute.
	 */
	public void setTemplateCategory(int newTemplateCategory)
	{
		updateIntegerAttr(TEMPLATE_CAT_ATTR, newTemplateCategory);
	}

	/**
	 * Set Template Name Attribute.
	 */
	public void setTemplateName(String name)
	{
		updateStringAttr(TEMPLATE_NAME_ATTR, name);
	}

	/**
	 * Set Instance Key Attribute.
	 */
	public void setInstanceKey(long key)
	{
		updateLongAttr(INSTANCE_KEY_ATTR, key);
	}

	/**
	 * Set Enclosed EntityData Object.
	 */
	public void setEntityData(CSEntityData data)
	{
		entityData = data;
	}

	protected CSBLOper createBL()
	{
		return new CSTemplateBL();
	}

	protected CSBaseOper createBaseOper()
	{
		return new CSBaseOper();
	}

	/**
	 * Drops the enclosed data reference after the parent's finalization.
	 */
	public void finalize() throws Throwable
	{
		super.finalize();

		entityData=null;
	}

	public Object clone()
	{
		return new CSTemplateData(this);
	}

	/**
	 * Print EntityData (including Objects) and Attributes for debugging.
	 */
	public String toString()
	{
		String superStr = super.toString();
		StringBuffer buf;


		// Falls back to "\n" when the property is unset.
		String eol = System.getProperty("line.separator");

		if(eol == null) eol = "\n";

		if(entityData != null)
		{
			buf = new StringBuffer();
			buf.append("Encapsulated DataObject[").append(eol);
			buf.append("  Handle: ").append(entityData.getHandle()).append(eol);
			buf.append("  Attribute List: ").append(entityData.makeDataAttrList());
			buf.append("]").append(eol);
			superStr += buf.toString();
		}
		else
		{
			buf = new StringBuffer();
			buf.append("Encapsulated DataObject[ EntityData = null]").append(eol);
			superStr += buf.toString();
		}

		return(superStr);
	}
	
	// Private fields
	private CSEntityData entityData = null;

	/**
	 * Sized for four entries but holds five; Hashtable grows as needed.
	 */
	private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
		attrTypeHash.put(TEMPLATE_DESCRIP_ATTR, "ZString");
		attrTypeHash.put(TEMPLATE_CAT_ATTR, "ZInteger");
		attrTypeHash.put(TEMPLATE_NAME_ATTR, "ZString");
		attrTypeHash.put(INSTANCE_KEY_ATTR, "ZLong");
		attrTypeHash.put("Timestamp", "ZTimeStamp");
	}

}
