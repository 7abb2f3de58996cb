/*
 * Identifies a BERT entity under a device by a group and a BERT id. It converts to and from an
 * attribute Hashtable keyed BERT_Group and BERT_Id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class BERTHandle extends EntityHandle {

	public BERTHandle() {
		this(0, 0, null);
	}

	public BERTHandle(int groupId, int id, DeviceHandle parent) {
		super("BERT", groupId, parent);

		BertId = id;
	}

	/**
	 * This copy constructor is protected, so code outside this package and its subclasses makes
	 * copies through clone.
	 */
	protected BERTHandle(BERTHandle handle) {
		super(handle);

		BertId = handle.getHandleId();
	}

	/**
	 * Adds the type, group and BERT id to the given table, creating one when null.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null)
			ht = new Hashtable();

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getBertId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// An absent key leaves the field unchanged; a non-ZInteger value throws
		// ClassCastException.
		ZInteger i = (ZInteger) ht.get("BERT_Group");
		if (i != null)
			groupId = i.getCurrentValue();

		i = (ZInteger) ht.get("BERT_Id");
		if (i != null)
			BertId = i.getCurrentValue();
	}

	public void setBertId(String id) {
		// Throws NumberFormatException when the string is not a decimal int.
		BertId = Integer.parseInt(id);
	}

	public void setBertId(int id) {
		BertId = id;
	}

	public ZInteger getBertId() {
		ZInteger z = new ZInteger("BERT_Id");
		z.setCurrentValue(BertId);
		return z;
	}

	public ZAnyType getId() {
		return getBertId();
	}

	public int getHandleId() {
		return BertId;
	}

	public void setHandleId(int id) {
		setBertId(id);
	}

	public void setParentHandle(DeviceHandle parent) {
		this.parent = parent;
	}

	public Object clone() {
		return new BERTHandle(this);
	}

	private int BertId = 0;

	static final long serialVersionUID = 7163544899839223029L;
}
