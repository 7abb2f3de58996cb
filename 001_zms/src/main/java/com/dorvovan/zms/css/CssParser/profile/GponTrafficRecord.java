/*
 * Parses a GponTrafficProfile record. readHead takes four location integers, the action and the
 * timestamp. readInstanceAttrs then takes the profile index that getProfileIndex returns
 * afterwards.
 */
package com.dorvovan.zms.css.CssParser.profile;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;
import com.dorvovan.zms.css.CssParser.common.ShortHeadRecord;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

/**
 * Record for  GponTrafficProfile
 */
public class GponTrafficRecord extends ShortHeadRecord {

	public GponTrafficRecord() {
		super();
	}

	public GponTrafficRecord(LineNumberReader lr) {
		super(lr);
	}

	/**
	 * Returns a new record of this type bound to the reader, so a prototype instance can produce
	 * parsed records.
	 */
	public Record create(LineNumberReader lr) {
		return new GponTrafficRecord(lr);
	}

	/**
	 * Dispatches to the action's overload for this concrete record type.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "GponTrafficRecord";
	}

	public String getProfileName() {
		return "GponTrafficProfile";
	}

	/**
	 * Three lines in order: "shelf slot port subPort" (e.g. "1 2 3 0"), an action word that is
	 * trimmed before parsing, and a timestamp parsed as a long. A number that fails to parse
	 * becomes a SyntaxException naming this profile's head section.
	 */
	protected void readHead() throws SyntaxException, IOException {
		try {
			StringTokenizer st = new StringTokenizer(reader.readLine());

			shelf = Integer.parseInt(st.nextToken());
			slot = Integer.parseInt(st.nextToken());
			port = Integer.parseInt(st.nextToken());
			subPort = Integer.parseInt(st.nextToken());

			action = parseAction(reader.readLine().trim());
			timeStamp = Long.parseLong(reader.readLine());
		} catch (NumberFormatException exp) {
			throw createSyntaxException(getProfileName() + ": head section");
		}
	}

	protected void readInstanceAttrs() throws SyntaxException, IOException {

		try {

			reader.readLine();
			// Only the trimmed second line of three is kept as the profile index; the first and
			// third lines are discarded.
			profileIdx = Integer.parseInt(reader.readLine().trim());
			reader.readLine();
		} catch (NumberFormatException exp) {
			throw createSyntaxException(getProfileName() + "Instance Attributes");
		}
	}

	public int getProfileIndex() {
		return profileIdx;
	}

	private int profileIdx;

}
