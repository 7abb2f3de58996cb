/*
 * Carries one context notification: an int type code from the four constants, plus the context
 * before and after it. Each is...Event predicate compares that code with one constant. print
 * writes the type name and every selection of the new context to the level-2 trace, and toString
 * gives a one-line summary.
 */
package com.dorvovan.zms.cz.framework.context.event;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;

public class CZFWContextEvent {
	/**
	 * Codes run from 0 to 3 and index the name array in print, so their order must match it.
	 */
	public final static int CHANGE = 0;
	public final static int EXPANSION = 1;
	public final static int PRE_EXPANSION = 2;
	public final static int RIGHT_SELECTION = 3;

	private int type;

	private CZFWContext oldContext;
	private CZFWContext newContext;

	public CZFWContextEvent(int type, CZFWContext oldContext, CZFWContext newContext) {
		this.type = type;
		this.oldContext = oldContext;
		this.newContext = newContext;
	}

	public boolean isChangeEvent() {
		return type == CHANGE ? true : false;
	}

	public boolean isPreExpansionEvent() {
		return type == PRE_EXPANSION ? true : false;
	}

	public boolean isExpansionEvent() {
		return type == EXPANSION ? true : false;
	}

	public boolean isRightSelectionEvent() {
		return type == RIGHT_SELECTION ? true : false;
	}

	public CZFWContext getOldContext() {
		return oldContext;
	}

	public CZFWContext getNewContext() {
		return newContext;
	}

	public void print() {
		String[] types = {
			"CHANGE",
			"EXPANSION",
			"PRE_EXPANSION",
			"RIGHT_SELECTION"
		};
		// A type outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
		CZFWLog.level2Trace("Context Changed: " + types[type]);

		CZFWBaseObject newc = null;
		int count = newContext.getSelections().size();
		for (int i = 0; i < count; i++){
			newc = newContext.getSelection(i);
			StringBuffer buf = new StringBuffer(64);
			buf.append(i).append(". ").append(newc.getObjectType());
			buf.append(" ").append(newc.getName()).append(" ");
			buf.append(newc.isInstance());
			CZFWLog.level2Trace(buf.toString());
		}
	}

	public String toString(){
		// Returns "Selecting <name>" only for exactly one selection whose first entry is non-null,
		// and an empty string otherwise.
		if ((newContext.getSelections().size() == 1) &&
			(newContext.getFirst()!=null)){
			return  "Selecting " + newContext.getSelection(0).getName();
		}
		return "";
	}

}
