/*
 * Holds the data of one card type and adds three attributes to those of the parent card data:
 * icoreId typed ZString, and primaryState and adminState typed ZInteger. The static block fills a
 * table from attribute name to type name once, when the class loads. createAllAttributes and
 * extractFromAttrList each run the parent's version first and then pass this table to the
 * inherited std helpers, so the parent's attributes are handled before these three. icoreId also
 * gets a typed getter and a setter that takes a plain String.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmad100CardHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400Gmad100CardData extends CSGM6400CardData {
	static final long serialVersionUID = -9044201082841621986L;

	// we have to oerride the data attr list hashtable to override the attribute
	// table
	private static Hashtable attrTypeHash = null;

	public static final transient int NUM_ATTRIBUTES = 12;

	static {
		// extend number of hashtable entries to add new attrs
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		// create another instance of the attrTypeHash to override parent

		// new attributes
		attrTypeHash.put("icoreId", "ZString");

		attrTypeHash.put("primaryState", "ZInteger");

		attrTypeHash.put("adminState", "ZInteger");

	}

	public CSGM6400Gmad100CardData() {
		super(new GM6400Gmad100CardHandle(), NUM_ATTRIBUTES);

	}

	public CSGM6400Gmad100CardData(GM6400Gmad100CardHandle oh) {
		super(oh, NUM_ATTRIBUTES);

	}

	public CSGM6400Gmad100CardData(CSGM6400Gmad100CardData data) {
		super(data);
	}

	protected CSBLOper createBL() {
		return new CSGM6400CardBL();
	}

	public Object clone() {
		return new CSGM6400Gmad100CardData(this);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	protected void init() {
		super.init();
	}

	public void extractFromAttrList(Hashtable attrHash, boolean useCache) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(attrHash, useCache);
		this.stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}

	public ZString getICoreId() {
		// The cast throws ClassCastException if a value of another type sits under this key.
		return (ZString) attrList.get("icoreId");
	}

	public void setICoreId(String value) {
		this.updateStringAttr("icoreId", value);

	}

}
