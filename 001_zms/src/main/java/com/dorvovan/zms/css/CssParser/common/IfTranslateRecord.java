/*
 * Represents an interface-translation record. Its head is read by ShortHeadRecord, and its
 * instance block is skipped. The ifType, ifTypeExtension and index values stay as strings in attrs
 * until a getter parses them on demand.
 */
package com.dorvovan.zms.css.CssParser.common;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;

import java.io.IOException;
import java.io.LineNumberReader;

public class IfTranslateRecord extends ShortHeadRecord {

	/**
	 * These constants are the keys the getters look up in attrs. They must match the attribute
	 * names in the file exactly.
	 */
	public static final String IF_TYPE_ATTR = "ifType";
	public static final String IF_TYPE_EXT_ATTR = "ifTypeExtension";
	public static final String IF_INDEX_ATTR = "dorvovanIfIndex";

	
	public IfTranslateRecord() {}
	
	public IfTranslateRecord(LineNumberReader reader) {
		super(reader);
	}
	
	public Record create(LineNumberReader reader) {
		return new IfTranslateRecord(reader);
	}

	public void execute(RecordAction action) throws CSSException {
		action.execute(this);
	}

	/**
	 * Instance attributes are discarded up to "#EndInstance" or "#EndFile".
	 */
	protected void readInstanceAttrs() throws SyntaxException, IOException {
		skipInstanceAttrs();
	}

	public String getProfileName() {
		return "If_Translate_Record";
	}

	public String getRecordName() {
		return "IfTranslateRecord";
	}

	/**
	 * Integer.parseInt throws NumberFormatException for a missing key (null) as well as for a
	 * non-numeric value. In both cases this becomes a SyntaxException that names the attribute and
	 * lists the instance attributes. The same holds for the two getters below.
	 */
	public int getIfType() throws SyntaxException {
		int retValue = 0;

		try {
			retValue = Integer.parseInt((String) attrs.get(IF_TYPE_ATTR));
		} catch (NumberFormatException exp) {
			throw Record.createSyntaxException(this, IF_TYPE_ATTR);
		}

		return retValue;
	}

	public int getIfTypeExt() throws SyntaxException {
		int retValue = 0;

		try {
			retValue = Integer.parseInt((String) attrs.get(IF_TYPE_EXT_ATTR));
		} catch (NumberFormatException exp) {
			throw Record.createSyntaxException(this, IF_TYPE_EXT_ATTR);
		}

		return retValue;
	}

	public int getIfIndex() throws SyntaxException {
		int retValue = 0;

		try {
			retValue = Integer.parseInt((String) attrs.get(IF_INDEX_ATTR));
		} catch (NumberFormatException exp) {
			throw Record.createSyntaxException(this, IF_INDEX_ATTR);
		}

		return retValue;
	}

}
