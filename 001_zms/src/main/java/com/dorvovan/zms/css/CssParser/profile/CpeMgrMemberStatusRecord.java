/*
 * Parses one CpeConfigMgrMemberStats record. It reads the same head layout and single-index
 * instance section as the profile-member record but reports a different profile name.
 * getProfileIndex is meaningful only after readInstanceAttrs has run.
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

public class CpeMgrMemberStatusRecord extends ShortHeadRecord {

	public CpeMgrMemberStatusRecord() {
		super();
	}

	public CpeMgrMemberStatusRecord(LineNumberReader lr) {
		super(lr);
	}

	/**
	 * Factory method: builds another record of this type on the supplied reader.
	 */
	public Record create(LineNumberReader lr) {
		return new CpeMgrMemberStatusRecord(lr);
	}

	/**
	 * Calling from the subclass gives `this` its concrete static type, so the action's most
	 * specific overload is chosen.
	 */
	public void execute(RecordAction oper) throws CSSException {
		oper.execute(this);
	}

	public String getRecordName() {
		return "CpeMgrMemberStatusRecord";
	}

	public String getProfileName() {
		return "CpeConfigMgrMemberStats";
	}

	/**
	 * Reads the location line "shelf slot port subPort", then the action line (trimmed), then the
	 * timestamp line. A non-numeric value becomes a SyntaxException naming this profile.
	 */
	protected void readHead() throws SyntaxException, IOException {
		try {
			StringTokenizer st = new StringTokenizer(reader.readLine());
	
			shelf = Integer.parseInt(st.nextToken());
			slot = Integer.parseInt(st.nextToken());
			port = Integer.parseInt(st.nextToken());
			subPort = Integer.parseInt(st.nextToken());

			action =  parseAction(reader.readLine().trim());
			timeStamp =  Long.parseLong(reader.readLine());
		}catch(NumberFormatException exp){
			throw createSyntaxException(getProfileName()+": head section");
		}
	}
	
	protected void readInstanceAttrs() throws SyntaxException, IOException {
		
		try {
		
		reader.readLine();
		// Reads three lines and keeps only the middle one as an integer; the exception text has no
		// separator, e.g. "CpeConfigMgrMemberStatsInstance Attributes".
		profileIdx = Integer.parseInt(reader.readLine().trim());
		reader.readLine();
		}catch(NumberFormatException exp){
			throw createSyntaxException(getProfileName()+"Instance Attributes");
		}
	
	}
	public int getProfileIndex() {
		return profileIdx;
	}

	private int profileIdx;

}
