/*
 * Parses a GponAllocIdProfile record. The instance section supplies two integers, lgId and the
 * alloc-id index, and the ONU id is read later from the inherited attribute map by its attribute
 * name.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class GponAllocIdRecord extends LongHeadRecord {

	public static final String ALLOC_ID_ONU_ID = "dorvovanGponAllocIdOnuId";
	public GponAllocIdRecord() {
		super();
	}

	public GponAllocIdRecord(LineNumberReader lr) {
		super(lr);
	}

	public Record create(LineNumberReader lr) {
		return new GponAllocIdRecord(lr);
	}

	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "GponAllocIdRecord";
	}

	public String getProfileName() {
		return "GponAllocIdProfile";
	}

	protected void readInstanceAttrs() throws SyntaxException, IOException {
		try {

			reader.readLine();

			// The two integer lines are read in fixed order: the first goes into the inherited
			// lgId, the second into allocIdIdx, and the lines around them are discarded.
			lgId = Integer.parseInt(reader.readLine().trim());
			allocIdIdx = Integer.parseInt(reader.readLine().trim());

			reader.readLine();

		} catch (NumberFormatException exp) {
			throw createSyntaxException(getProfileName() + "Instance Attributes");
		}
	}

	/**
	 * Returns the dorvovanGponAllocIdOnuId value.
	 */
	public int getAllocIdOnuId() {
		// The value is parsed on every call from the stored string. If the key is absent, the cast
		// yields null and Integer.parseInt(null) throws NumberFormatException.
		return Integer.parseInt((String)attrs.get(ALLOC_ID_ONU_ID));
	}
	/**
	 * Returns the allocIdIdx value.
	 */
	public int getAllocIdIndex() {
		return allocIdIdx;
	}
	private int allocIdIdx;

}
