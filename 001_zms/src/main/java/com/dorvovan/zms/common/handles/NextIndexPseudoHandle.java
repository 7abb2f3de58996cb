/*
 * Identifies a "NextIndexPseudo" entity by a group from EntityHandle plus an integer id held here,
 * and moves both to and from a Hashtable of typed attributes. appendAttrList adds type, group and
 * id entries, each keyed by that value's attribute name, and extractSelfFromAttrList reads the
 * group and id back. getId, getHandleId and setHandleId all go through the one id field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class NextIndexPseudoHandle extends EntityHandle {

	/**
	 * The entity's id; the copy constructor copies it, and every id accessor reads or writes it.
	 */
	private int nextIndexPseudoId = 0;

	public NextIndexPseudoHandle() {
		this(0, 0, null);
	}

	public NextIndexPseudoHandle(int group, int id, EntityHandle parentHandle) {
		super("NextIndexPseudo", group, parentHandle);
		nextIndexPseudoId = id;
	}

	public NextIndexPseudoHandle(NextIndexPseudoHandle nextIndexPseudo) {
		super(nextIndexPseudo);
		nextIndexPseudoId = nextIndexPseudo.getHandleId();
	}

	protected Hashtable appendAttrList(Hashtable attrList) {
		if (attrList == null)
			attrList = new Hashtable();
		ZString type = this.getType();
		attrList.put(type.getAttrName(), type);
		ZInteger i = this.getGroupId();
		attrList.put(i.getAttrName(), i);
		i = this.getNextIndexPseudoId();
		attrList.put(i.getAttrName(), i);
		return attrList;
	}

	public void extractSelfFromAttrList(Hashtable attrList) {
		// A missing key leaves that field untouched, so a partial list updates only the fields it
		// carries.
		ZInteger i = (ZInteger) attrList.get("NextIndexPseudo_Group");
		if (i != null)
			this.groupId = i.getCurrentValue();
		i = (ZInteger) attrList.get("NextIndexPseudo_Id");
		if (i != null)
			this.nextIndexPseudoId = i.getCurrentValue();
	}

	public void setNextIndexPseudoId(int id) {
		nextIndexPseudoId = id;
	}

	public ZInteger getNextIndexPseudoId() {
		ZInteger z = new ZInteger("NextIndexPseudo_Id");
		z.setCurrentValue(nextIndexPseudoId);
		return z;
	}

	public ZAnyType getId() {
		return getNextIndexPseudoId();
	}

	public int getHandleId() {
		return nextIndexPseudoId;
	}

	public void setHandleId(int id) {
		setNextIndexPseudoId(id);
	}

	public Object clone() {
		return new NextIndexPseudoHandle(this);
	}

	static final long serialVersionUID = -7552313647731923470L;
}
