package com.dorvovan.zms.css.CssNonSLMS;

import com.dorvovan.zms.css.CssAction.NonSlmsUpdateInfo;
import com.dorvovan.zms.css.CssNonSLMS.CssFileHeader;
import com.dorvovan.zms.css.CssNonSLMS.device.CssDevice;
import com.dorvovan.zms.css.CssNonSLMS.device.CssGM6400Device;
import com.dorvovan.zms.css.CssNonSLMS.device.CssGigaMuxDevice;
import com.dorvovan.zms.css.CssNonSLMS.entry.CssEntry;
import com.dorvovan.zms.css.CssNonSLMS.table.CssTable;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.CSSSyntaxException;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

/**
 * This class parses Config Sync data that is in the 'table' format.
 * <p/>
 * Table format is the format in which the data is logically divided into a
 * table, similar in function to a database table.  Data is always in String
 * format.
 * <ul>
 * <li> A table begins with a '\[' character followed immediately by the table
 * name which ends with a '\]' character.
 * <li> Immediately after the table name the next line contains either a NameValue
 * pair using a ':' character as the equal sign, or column names separated by
 * ';' characters.
 * <li> Tables are ended by a single blank line.
 * </ul>
 * <p/>
 * Sample table where data are items:<p/><pre><code>
 *      [TableName]<p/>
 *      attribute1:value for attribute1<p/>
 *      attribute2:value for attribute2<p/>
 *      <p/>
 * <p/>
 * Sample table where data are rows:<p/>
 *      [TableName]<p/>
 *      attribute1;attribute2<p/>
 *      Row value 1;more data for attribute2<p/>
 *      Another row value 1;another value to attribute2<p/>
 *      <p/>
 * <p/>
 * If while parsing a table an unrecoverable error occurs, the rest of the table
 * is dropped and the #logDroppedRecord method in NonSlmsUpdateInfo is invoked to
 * log the event.
 *
 */
public class CssTableParser implements CssDataParser
{
    /**
     * Default constructor
     */
    private CssTableParser()
    {

    }

    /**
     * Create a parser for the given update info and reader
     */
    private CssTableParser(NonSlmsUpdateInfo updateData, LineNumberReader reader)
    {
        this.updateInfo = updateData;
        this.reader = reader;
    }

    /**
     * Use the getInstance method instead of a constructor.  Returns an
     * instance of the CssTableParser class.
     */
    public static CssDataParser getInstance(NonSlmsUpdateInfo updateInfo,
                                            LineNumberReader reader)
    {
        return new CssTableParser(updateInfo, reader);
    }

    /**
     * Parse the Config Sync data
     */
    public CssDevice parseCssData() throws IOException, CSSException
    {
        CssDevice cssDevice = getCssDevice();
        String line = null;

        while ((line = reader.readLine()) != null)
        {
            line = line.trim();

            if (line.length() == 0)
                continue; // Blank line in front of table

            String tableName = getTableName(line);
            if (tableName == null) continue;

            // A null table means the device does not handle this name; its lines are consumed and
            // dropped so the outer loop resumes at the next blank line.
            CssTable cssTable = cssDevice.createCssTable(tableName);
            if (cssTable == null)
            {
                skipToEndOfTable(tableName);
                continue;
            }

            // The table's first line is read raw, untrimmed; a line of spaces counts as content
            // and goes to the row/column parser.
            line = reader.readLine();
            if (line != null && line.length() > 0)
            {
                // A ':' past position 0 selects the name/value form; a line starting with ':' or
                // holding none is read as column names.
                if (line.indexOf(':') > 0)
                    parseNameValueTable(cssTable, line);
                else
                    parseRowColumnTable(cssTable, line);
            }
            // The table is stored even when its first line was missing or its body failed, so an
            // empty table can replace an earlier one of the same name.
            cssDevice.addCssTable(tableName, cssTable);
        }

        return cssDevice;
    }

    /**
     * Get the CssDevice object based on the system OID in the csFileHeader.
     */
    private CssDevice getCssDevice()
        throws CSSException
    {
        CssFileHeader fileInfo = updateInfo.getCssFileHeader();

        // The header OID must begin with the device prefix; further sub-identifiers may follow.
        if (fileInfo.getSystemOid().startsWith(IANA_SYS_OID_PREFIX))
            return new CssGigaMuxDevice(updateInfo);
            else if (fileInfo.getSystemOid().startsWith(IANA_GM6400_OID_PREFIX))
            return new CssGM6400Device(updateInfo);
        else
            throw new CSSException("Config Sync file contained unknown System OID");
    }

    /**
     * Get the table name out of the current line inside of the Config Sync data
     */
    private String getTableName(String csConfigLine)
        throws IOException
    {
        String tableName = null;

        try
        {
            // A non-blank line with no '[' here means the previous table ended early or text
            // follows a blank line; it is logged and skipped up to the next blank line.
            if (csConfigLine.indexOf('[') < 0)
                throw new CSSSyntaxException("Only [tableName] may follow blank lines");

            // If ']' is missing or precedes '[', substring throws and the catch handles it the
            // same as a missing '['; "[ Foo ]" gives "Foo".
            tableName = csConfigLine.substring(csConfigLine.indexOf('[') + 1,
                                               csConfigLine.indexOf(']')).trim();
        }
        catch (Exception e)
        {
            updateInfo.logError(csConfigLine, reader.getLineNumber(),
                                "Syntax error while trying to get next table name",
                                e);
            // Passing an empty name because no table name could be read for the drop log.
            skipToEndOfTable("");
        }
        return tableName;
    }

    /**
     * Skip all remaining lines to the end of the table.  A dropped record will
     * be logged for each skipped line.
     */
    private void skipToEndOfTable(String tableName) throws IOException
    {
        String row = reader.readLine();

        // Stops at the first blank or whitespace-only line, or end of input; that terminating line
        // is consumed too.
        while (row != null && row.trim().length() > 0)
        {
            updateInfo.logDroppedRecord(row, reader.getLineNumber(), tableName,
                                        "Skipping to end of table");
            row = reader.readLine();
        }
    }

    /**
     * Parse out a NAME:VALUE oriented table from the Config Sync File
     */
    private void parseNameValueTable(CssTable table, String line)
        throws IOException
    {
        CssEntry cssEntry = null;
        try
        {
            cssEntry = table.createCssEntry();
        }
        catch (CSSException e)
        {
            // Table should be skipped since we can't parse it
            updateInfo.logError(table.getTableName(), reader.getLineNumber(),
                                " is not a parseable table for this device." +
                                "  Skipping table", null);
            skipToEndOfTable(table.getTableName());
            return;
        }

        // One CssEntry collects every name:value line of the table, so a name/value table yields
        // at most one entry.
        do
        {
            try
            {
                int ptr = line.indexOf(':');

                // ptr is 0 when the name is empty and the check rejects it; ptr can never equal
                // line.length(), so that half never fires.
                if (ptr <= 0 || ptr >= line.length())
                    throw new CSSSyntaxException("All data for NameValue " +
                                                 "tables must be name:value " +
                                                 "format");

                String name = line.substring(0, ptr).trim();
                String value = line.substring(ptr + 1).trim();

                // For a quoted value only the text between the quotes is kept, e.g. "\"a\\\"b\""
                // becomes a"b; trailing text other than blanks or ';' is an error.
                if (value.startsWith("\""))
                {
                    List valueList = new ArrayList(1);
                    addStringValueToValueList(value.toCharArray(), 0, valueList);
                    value = (String) valueList.get(0);
                }
                else if (value.indexOf('"') > 0)
                {
                    throw new CSSSyntaxException("Characters are not allowed before beginning quote of String value");
                }

                cssEntry.setAttrValue(name, value,
                                      table.getOidMetaDataMap(cssEntry));
            }
            catch (Exception e)
            {
                updateInfo.logError(line, reader.getLineNumber(),
                                    "Record will be skipped", e);
                updateInfo.logDroppedRecord(line, reader.getLineNumber(),
                                            table.getTableName(),
                                            e.getMessage());
            }

            line = reader.readLine();
        }
        while (line != null && line.length() > 0); // end of table

        // The entry is added even if every line was dropped.
        table.addEntry(cssEntry);
    }

    /**
     * Parse out a Row/Column oriented table from the Config Sync file
     */
    private void parseRowColumnTable(CssTable table, String columnNameLine)
        throws IOException
    {
        String line = columnNameLine;

        try
        {
            List columnNames = getColumnNames(columnNameLine,
                                              table.getTableName());
            // getColumnNames has already skipped the table when it returns null.
            if (columnNames == null)
                return;  // Couldn't get columnNames, assumes table skipped

            line = reader.readLine();

            while (line != null && line.length() > 0)
            {
                // Rows shorter than the header are padded with empty strings, so only rows with
                // too many values reach the mismatch branch.
                List rowData = getColumnValues(line, columnNames.size());

                if (rowData == null)
                {
                    updateInfo.logDroppedRecord(line, reader.getLineNumber(),
                                                table.getTableName(),
                                                "An error occurred retrieving column values");
                }
                else
                {
                    processDataRow(table, columnNames, rowData, line);
                }
                line = reader.readLine();
            }
        }
        catch (Exception e)
        {
            // An exception occurred that affected the entire table.  Run
            // to the end of the table
            updateInfo.logError(line, reader.getLineNumber(),
                                "An error occurred which affects the entire table." +
                                "  Skipping table", e);

            // The drop record is skipped when the failure came from the header line itself, which
            // is not a data record.
            if (!line.equals(columnNameLine))
                updateInfo.logDroppedRecord(line, reader.getLineNumber(),
                                            table.getTableName(),
                                            e.getMessage());

            skipToEndOfTable(table.getTableName());
        }
    } // parseRowColumnTable

    /**
     * Process a data row returned in a Row/Column table.  Logs an error if
     * there is an error and verifies the correct number or columns and values.
     */
    private void processDataRow(CssTable table, List columnNames,
                                List rowData, String tableRow)
        throws CSSException
    {
        int numColumns = columnNames.size();
        int numValues = rowData.size();

        // Counts can only differ when the row has more values than columns, because
        // getColumnValues pads short rows.
        if (numColumns == numValues)
        {
            CssEntry cssEntry = table.createCssEntry();

            try
            {
                cssEntry.setAttrValues(columnNames, rowData,
                                       table.getOidMetaDataMap(cssEntry));
                table.addEntry(cssEntry);
            }
            catch (RuntimeException e)
            {
                updateInfo.logError(tableRow, reader.getLineNumber(),
                                    new StringBuffer().append("An error occurred formatting the data ").append("from line ").append(reader.getLineNumber()).append(" in ").append("table ").append(table.getTableName()).append(".  Skipping entry").toString(), e);
                updateInfo.logDroppedRecord(tableRow, reader.getLineNumber(),
                                            table.getTableName(),
                                            " Data format error");
            }
        }
        else
        {
            updateInfo.logError(tableRow, reader.getLineNumber(),
                                "There can not be more values than column names",
                                null);
            updateInfo.logDroppedRecord(tableRow, reader.getLineNumber(),
                                        table.getTableName(),
                                        "Too many values");
        }
    }

    /**
     * Get the column names for the upcoming rows of data.  Column names end
     * with a ';' character.  Empty column names are not allowed and will result
     * in the table being skipped.
     *
     * @return null if table is to be skipped due to an error
     */
    private List getColumnNames(String columnNameLine, String tableName)
        throws IOException
    {
        ArrayList columnNames = new ArrayList();
        int oldPtr = 0;
        int ptr = columnNameLine.indexOf(';');
        String columnName = null;

        while (ptr >= 0)
        {
            // Every segment before a ';' must be non-empty, so "a;;b" or a leading ';' skips the
            // table.
            columnName = columnNameLine.substring(oldPtr, ptr).trim();
            if (columnName == null || columnName.length() == 0)
            {
                updateInfo.logError(columnNameLine, reader.getLineNumber(),
                                    "Empty column names not allowed." +
                                    "  Skipping table", null);
                skipToEndOfTable(tableName);
                return null;
            }

            columnNames.add(columnName);
            oldPtr = ptr + 1;
            ptr = columnNameLine.indexOf(';', oldPtr);
        }

        // A trailing ';' is allowed: "a;b;" gives columns a and b, while the empty last segment is
        // ignored.
        columnName = columnNameLine.substring(oldPtr).trim();
        if (columnName != null && columnName.length() > 0)
            columnNames.add(columnName);

        return columnNames;
    }

    /**
     * Parse out the values in the upcoming rows of data.  Values are delimited
     * by a ';' character.  If sum of the columns is less than the number of
     * columns, the remaining columns are filled with empty string values.
     *
     * @return null if row is to be dropped due to an error
     */
    private List getColumnValues(String columnValueLine, int numColumns)
    {
        ArrayList columnValues = null;

        try
        {
            columnValues = new ArrayList();
            StringBuffer value = new StringBuffer();

            char[] line = columnValueLine.toCharArray();

            for (int i = 0; i < line.length; i++)
            {
                if (line[i] == '"')
                {
                    // Only non-whitespace characters read since the last ';' count here, so
                    // blanks may precede an opening quote.
                    if (value.toString().trim().length() != 0)
                    {
                        updateInfo.logError(columnValueLine, reader.getLineNumber(),
                                            "Characters are not allowed before " +
                                            "beginning quote of String value", null);
                        return null;
                    }
                    else // Beginning of string value - get to the end of it
                    {
                        // Will be the position of the value's ending ';'
                        try
                        {
                            // i is returned at the closing ';' (or at the end of the line), and
                            // the loop's i++ moves past it, so the quoted value is not added a
                            // second time.
                            i = addStringValueToValueList(line, i, columnValues);
                        }
                        catch (Exception e)
                        {
                            updateInfo.logError(columnValueLine, reader.getLineNumber(),
                                                null, e);
                            return null;
                        }
                    }
                }
                else if (line[i] == ';') // End of normal column value
                {
                    columnValues.add(value.toString().trim());
                    value.delete(0, value.length());
                }
                else
                    value.append(line[i]);
            }

            // Data may not end with ';'
            if (value.toString().trim().length() > 0)
                columnValues.add(value.toString().trim());

            // Fill with empty string values if data is short
            for (int i = columnValues.size(); i < numColumns; i++)
            {
                columnValues.add("");
            }

            return columnValues;
        }
        catch (Exception e)
        {
            updateInfo.logError(columnValueLine, reader.getLineNumber(),
                            null, e);
            return null;
        }
    }

    /**
     * This method parses through a string value beginning in the value list,
     * adding the value to the given list.  This method assumes the first
     * character in the value list is the beginning '"' character and will ignore
     * it.
     *
     * @return Integer this method returns the position finished at in the
     *         value list
     */
    private int addStringValueToValueList(char line[], int pos, List valueList)
        throws CSSSyntaxException
    {
        StringBuffer buf = new StringBuffer();
        boolean endFound = false;
        boolean escaped = false;

        // Assumes line[pos] is the opening quote.
        pos++;  // Ignore first "

        while (pos < line.length && !endFound)
        {
            // A backslash escapes any next character, which is kept as is; a lone trailing
            // backslash leaves the string unterminated.
            if (line[pos] == '\\' && !escaped)
            {
                escaped = true;
            }
            else if(line[pos] == '"' && !escaped)
            {
                endFound = true;
            }
            else
            {
                buf.append(line[pos]);
                escaped = false;
            }
            pos++;
        }

        if (!endFound)
        {
            throw new CSSSyntaxException("String values must end with an " +
                                         "unescaped '\"'");
        }
        else
        {
            // Verify that the next characters are whitespace until the
            // ending ';'
            while (pos < line.length)
            {
                if (line[pos] == ' ' || line[pos] == '\t')
                {
                    pos++;
                    continue;
                }
                else if (line[pos] == ';')
                    break;
                else
                    throw new CSSSyntaxException("Characters are not allowed " +
                                                 "after ending quote of " +
                                                 "String value");
            }
        }

        valueList.add(buf.toString());
        return pos;
    }

    private LineNumberReader reader;
    private NonSlmsUpdateInfo updateInfo;

    /**
     * System OID prefix identifying GigaMux devices
     */
    private final static String IANA_SYS_OID_PREFIX = ".1.3.6.1.4.1.4253.1.1";
    /**
     * This is the OID for GM6400
     */
    private final static String IANA_GM6400_OID_PREFIX = ".1.3.6.1.4.1.2522.1.102";
}
