/*
 * Names a template by group and template id instead of placing it in a device tree. Every
 * constructor except the copy constructor creates a fresh RootHandle(99999, 0, null) as the
 * parent. The id lives in templateId, which the attribute methods write out and read back.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class TemplateHandle extends EntityHandle {
	public TemplateHandle() {
		// The default handle therefore has group 99999 and template id 0.
		this(99999, 0);
	}

	public TemplateHandle(int group, int id) {
		super("Template", group, new RootHandle(99999, 0, null));
		templateId = id;
	}

	public TemplateHandle(String objectType, int group, int id) {
		super(objectType, group, new RootHandle(99999, 0, null));
		templateId = id;
	}

	public TemplateHandle(TemplateHandle handle) {
		// templateId is private to this class, so the copy constructor copies it explicitly
		// through getHandleId.
		super(handle);
		templateId = handle.getHandleId();
	}

	public void setType(String zmsObjectTemplateType) {
		this.type = zmsObjectTemplateType;
	}

	/**
	 * Unlike the other handles here, ht must not be null, because put is called on it directly.
	 */
	public Hashtable appendAttrList(Hashtable ht) {

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getTemplateId();
		ht.put(i.getAttrName(), i);

		return ht;
	}
	
	/**
	 * Reads keys "Template_Group" and "Template_Id". A missing key leaves the current value
	 * unchanged, so an empty table changes nothing.
	 */
	protected void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i = (ZInteger) ht.get("Template_Group");
		if (i != null) {
			groupId = i.getCurrentValue();
		}

		i = (ZInteger) ht.get("Template_Id");
		if (i != null) {
			templateId = i.getCurrentValue();
		}
	}

	public String getIdAttrName() {
		return "Template_Id";
	}

	public String getGroupAttrName() {
		return "Template_Group";
	}

	public ZInteger getTemplateId() {
		ZInteger z = new ZInteger("Template_Id");
		z.setCurrentValue(templateId);

		return z;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for non-numeric text and leaves templateId
	 * unchanged.
	 */
	public void setTemplateId(String id) {
		templateId = Integer.parseInt(id);
	}

	/**
	 * Returns a new ZInteger on each call, so changing it does not change the handle.
	 */
	public ZAnyType getId() {
		return getTemplateId();
	}

	public int getHandleId() {
		return templateId;
	}

	/** You most likely DO NOT want to call this method */
	public void setHandleId(int id) {
		this.templateId = id;
	}

	public Object clone() {
		return new TemplateHandle(this);
	}

	private int templateId = 0;

	static final long serialVersionUID = 2717977158852057775L;
}
