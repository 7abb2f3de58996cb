/*
 * Parses a Video_Interface record whose instance section holds one integer interface index. No
 * readHead override appears here, so the head is read by ShortHeadRecord or an ancestor. This
 * class adds the instance parsing, a factory that wraps a reader in a new instance, and dispatch
 * to RecordAction.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;
import com.dorvovan.zms.css.CssParser.common.ShortHeadRecord;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * VideoInterfaceRecord reflects the profile Video_Interface.
 */
public final class VideoInterfaceRecord extends ShortHeadRecord {
    public int ifIndex;

    /**
     * Default constructor.
     */
    public VideoInterfaceRecord() {
        super();
    }

    public VideoInterfaceRecord(LineNumberReader reader) {
        super(reader);
    }

    public Record create(LineNumberReader reader) {
        return new VideoInterfaceRecord(reader);
    }

    public void execute(RecordAction recordAction) throws CSSException {
        recordAction.execute(this);
    }

    public String getRecordName() {
        return "VideoInterfaceRecord";
    }

    public String getProfileName() {
        return "Video_Interface";
    }

    /**
     * Reads three lines and keeps only the middle one as ifIndex, so " 12" yields 12. A
     * non-integer middle line is reported as a SyntaxException that names the profile.
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException {
        try {
            reader.readLine();
            ifIndex = Integer.parseInt(reader.readLine().trim());
            reader.readLine();
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName()
                    + "Instance Attributes");
        }
    }

    public String instanceAttrsToString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ifIndex = ").append(ifIndex).append("\n");
        return buffer.toString();
    }
}
