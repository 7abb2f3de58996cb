/*
 * Converts the key=value text that DifToTxt produces into SQL insert statements for a metadata
 * table. main first turns name.dif into name.txt with DifToTxt. The constructor then tokenizes
 * name.txt and genFile drives the work: findHead skips to the tablestart marker, readRow fills the
 * shared table with one row's quoted values, and writeRow emits one insert per row in the order of
 * the columns array. Leading rows whose HANDLE is 'y' are held in handleRows and written by
 * writeHandles before the first other row. The shared counter numbers the statements, and
 * writeCSFooter appends six fixed rows at the end.
 */
package com.dorvovan.zms.cs.test;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class MetaDataGen 
{
	/**
	 * Set by findHead or readRow when the tokenizer reaches end of file; the loops in genFile stop
	 * on it.
	 */
	boolean eof = false;
	/**
	 * 1-based number of the next statement. writeRow puts it into ADD, MODIFY, GET, LIST,
	 * COLUMN_POSITION and sometimes DELETE, and increments it after each statement it writes;
	 * writeCSFooter does the same for its rows.
	 */
	int     counter = 1;
	StreamTokenizer input = null;
	Writer output = null;

	/**
	 * Current row, mapping column name to quoted value. readRow adds into whatever map is here, so
	 * a key missing from a row keeps any value left in the same map by an earlier row.
	 */
	Hashtable table = null;
	/**
	 * Handle rows held back until the first non-handle row, kept in read order.
	 */
	Vector handleRows = new Vector(30);
	/**
	 * Output column order; the case numbers in writeRow are indexes into this array, so inserting
	 * or reordering a name shifts every case.
	 */
	String[] columns = {
			"HANDLE",
			"OBJECT_NAME",
			"OBJECT_ATTR",
			"JAVA_TYPE",
			"MIN_VALUE",
			"MAX_VALUE",
			"DEFAULT_VALUE",
			"ATTR_SCOPE",
			"ATTRIBUTE_OID",
			"INSTANCE_ATTRS",
			"SERVICE_SCOPE",
			"SERVICE",
			"TABLE_NAME",
			"COLUMN_NAME",
			"COLUMN_TYPE",
			"COLUMN_TYPE_LENGTH",
			"ADD",
			"MODIFY",
			"DELETE",
			"GET",
			"LIST",
			"COLUMN_POSITION",
			"POLLABLE",
			"TEMPLATABLE",
			"ACCESS_TYPE",
			"VERSION"			
			};

	/*
	 * Opens the input and output files and generates the SQL
	 */
	public MetaDataGen(String in, String out)
	{
		try 
		{
			FileInputStream file = new FileInputStream (in);
			Reader r = new BufferedReader(new InputStreamReader(file));
			
			input = new StreamTokenizer (r);
			
			// Every printable ASCII character, space included, is a word character and control
			// characters are whitespace, so each text line arrives as one word token such as
			// MIN_VALUE=0; line ends come as TT_EOL tokens, which readRow and findHead ignore.
			input.resetSyntax();
			input.whitespaceChars(0, 31);
			input.whitespaceChars(127, 254);
			input.wordChars(32,126);
			input.eolIsSignificant(true);
			
			FileOutputStream outFile = new FileOutputStream (out);
			output = new BufferedWriter (new OutputStreamWriter(outFile));
			// The whole conversion runs inside the constructor; an exception while opening either
			// file prints a trace and nothing is generated.
			genFile ();
			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	
	private void genFile ()
	{
		int handleCount = 0;
		// With no tablestart line, eof is already true, the loop below is skipped and only the
		// footer is attempted.
		findHead ();
		boolean handlesDone = false;

		table = new Hashtable (columns.length, 1);

		try 
		{
			while (!eof ) 
			{
				readRow();
				if (!eof) 
				{
					while (!handlesDone && !eof)
					{
						// readRow stores values wrapped in quotes, so the tests compare against
						// 'y' and look for a 'ROOT prefix or a _TYPE' suffix with the quotes
						// included.
						String hndlAttr = (String) table.get(columns[0]);
						String objAttr  = (String) table.get(columns[2]);
						objAttr         = objAttr.toUpperCase();
						
						if (hndlAttr.equalsIgnoreCase("'y'"))
						{
							// A handle row whose attribute starts with ROOT or ends with _TYPE is
							// not kept; since table is not replaced, the next readRow writes into
							// the same map.
							if (!(objAttr.startsWith("'ROOT") || objAttr.endsWith("_TYPE'")))
							{
								handleRows.addElement(table);
								// A fresh map keeps the stored handle row from being overwritten
								// by later reads.
								table = new Hashtable(columns.length, 1);
							}
						}
						else 
						{
							// On the first non-handle row the held handles are written first and
							// then this row, so handle statements get the lower counter values.
							handlesDone = true;
							writeHandles();
							writeRow(table);
						}
						// If the file ends before a non-handle row appears, the loop stops and the
						// kept handle rows are written below.
						readRow();
					}
					// Reached when the file ended while handles were still being collected: the
					// held rows are written, and the last one becomes table so the footer can read
					// its OBJECT_NAME.
					if (!handlesDone)
					{
						handlesDone = true;
						writeHandles();
						if (table.isEmpty() && !handleRows.isEmpty())
						{
							table = (Hashtable) handleRows.lastElement();
						}
					}
					else
					{
						// The row read at the end of the inner loop is written here; after that,
						// each pass of the outer loop reads and writes one row.
						writeRow(table);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 
		{
			// The footer is attempted even after an exception in the loop above.
			writeCSFooter ();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads lines into table until a rowend line or end of file; lines with no '=' after the first
	 * character, such as rowstart, are skipped. Example: JAVA_TYPE=ZString stores 'ZString' and
	 * MIN_VALUE= stores ''; only the text between the first and second '=' is kept, so A=b=c
	 * stores 'b'.
	 */
	private void readRow ()
	{
		boolean found = false;
		String data = null;
		
		while (!found) 
		{
			try 
			{
				if (input.nextToken()==StreamTokenizer.TT_EOF) 
				{
					eof = true;
					return;  // end of file
				}
				if (input.ttype==StreamTokenizer.TT_WORD) 
				{
					data = input.sval;
					if (data == null) 
					{
						continue;
					}
					if (data.equals("rowend")) 
					{
						found = true;
					}
					else 
					{
						int loc = data.indexOf("=");
						if (loc>0) 
						{
							StringTokenizer tok = new StringTokenizer (data, "=");
							String key = tok.nextToken();
							StringBuffer val = new StringBuffer();
							
							if (data.endsWith("="))
							{
								val.append("''");
							}
							else 
							{
								val.append("'").append(tok.nextToken()).append("'");
							}
							table.put(key, val.toString());
						}
					}
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				// An exception ends the row so the caller carries on with whatever was collected.
				found = true;
			}
		}
	}

	/**
	 * Writes the held rows at odd indexes first, then at even ones; with four rows the order is 1,
	 * 3, 0, 2.
	 */
	private void writeHandles() 
	{
		int count = handleRows.size();
		for (int i=1;i<count;i=i+2) 
		{
			writeRow ((Hashtable)handleRows.elementAt(i));
		}
		for (int i=0;i<count;i=i+2) 
		{
			writeRow ((Hashtable)handleRows.elementAt(i));
		}
	}

	/**
	 * Skips tokens up to the tablestart line; an exception stops the search as if the marker had
	 * been found.
	 */
	private void findHead ()
	{
		boolean found = false;
		String data = null;
		
		while (!found) 
		{
			try 
			{
				if (input.nextToken()==StreamTokenizer.TT_EOF) 
				{
					eof = true;
					return;  // end of file
				}
				if (input.ttype==StreamTokenizer.TT_WORD) 
				{
					data = input.sval;
					if (data == null) 
					{
						continue;
					}
					if (data.equals("tablestart")) 
					{
						found = true;
					}
				}
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				found = true;
			}
		}
	}

	/**
	 * Builds one insert statement with one value per entry of columns, in order, some copied from
	 * rowHash and others fixed or derived. Any exception drops the whole statement before it is
	 * written, so counter is not advanced.
	 */
	private void writeRow (Hashtable rowHash)
	{
		try 
		{
			StringBuffer buf = new StringBuffer ();
			int size = columns.length;
			
			for (int i = 0; i < size; i ++) 
			{
				switch (i) 
				{
					case 0:	
						// Before the first statement a SQL comment and a select of the object name
						// are written; the name keeps its quotes, e.g. -- 'Port' then select
						// 'Port' from dual;.
						if (counter == 1)
						{
							String objName = (String) rowHash.get(columns[1]); 
							buf.append("-- ").append(objName).append("\n\n");
							buf.append( " select ").append(objName).append(" from dual;\n\n");
						}

						String str = (String) rowHash.get(columns[i]);
						if (str==null) 
						{
							System.out.println("Required HANDLE column not found!");
							// A row without a HANDLE value stops the program with status 3.
							System.exit(3);
						}
						str=str.toUpperCase();
						buf.append(getPrefix()).append(str).append(", ");
						break;

					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						str = (String) rowHash.get(columns[i]);
						if (str==null) 
						{
							str="''";
						}
							buf.append(str).append(", ");
						break;

					case 7:
							// ATTR_SCOPE
						buf.append("'1', ");
						break;

					case 8:

						str = (String) rowHash.get(columns[i]);
						if (str==null) 
						{
							str="''";
						}
						buf.append(str).append(", ");
						break;

					
					case 9:
							// INSTANCE_ATTRS
						buf.append("'', ");
						break;
					
					// SERVICE_SCOPE comes from SERVICE: 'ps' gives '1'; 'cs' gives '3' when
					// ATTRIBUTE_OID is non-empty and '2' otherwise; any other value gives '2'.
					case 10:
						// SERVICE_SCOPE
						str = (String) rowHash.get(columns[11]);
						if (str.equalsIgnoreCase("'ps'")) 
						{
							buf.append("'1', ");
						}
						else if (str.equalsIgnoreCase("'cs'")) 
						{
							String attrOID = (String) rowHash.get(columns[8]);
							if (!attrOID.equals("''"))
							{
								buf.append("'3', ");
							}
							else 
							{
								buf.append("'2', ");
							}
						}
						else 
						{
							str = "'2', ";
							buf.append(str);
						}
						break;

					case 11:  // SERVICE
						str = (String) rowHash.get(columns[i]);
						if (str==null) 
						{
							str="''";
						}
						str=str.toUpperCase();
						buf.append(str).append(", ");
						break;

					case 12:  // TABLE_NAME
					case 13:  // COLUMN_NAME								
							buf.append("'', ");
						break;

					// COLUMN_TYPE follows JAVA_TYPE: the listed numeric types and ZBoolean give
					// NUMBER, everything else VARCHAR2.
					case 14:  // COLUMN_TYPE
						str = (String) rowHash.get(columns[3]);

						if (str.equals("'ZInteger'") ||
								str.equals("'ZLong'") ||
								str.equals("'ZDouble'") ||
								str.equals("'ZFloat'") ||
								str.equals("'ZByte'") ||
								str.equals("'ZShort'") ||
								str.equals("'ZBitSet'") ||
								str.equals("'ZBoolean'")) 
						{
								buf.append("'NUMBER', ");
						}
						else 
						{
								buf.append("'VARCHAR2', ");
						}
						break;

					// Length also follows JAVA_TYPE: numeric types (10,0), ZIPAddress (15),
					// ZString (32), ZBoolean (1,0), any other type an empty value.
					case 15:  // COLUMN_TYPE_LENGTH
						str = (String) rowHash.get(columns[3]);
						if (str.equals("'ZInteger'") ||
								str.equals("'ZLong'") ||
								str.equals("'ZDouble'") ||
								str.equals("'ZFloat'") ||
								str.equals("'ZByte'") ||
								str.equals("'ZShort'") ||
								str.equals("'ZBitSet'")) 
						{
								buf.append("'(10,0)', ");
						}
						else if (str.equals("'ZIPAddress'")) 
						{
							buf.append("'(15)', ");
						}
						else if (str.equals("'ZString'")) 
						{
							buf.append("'(32)', ");
						}
						else if (str.equals("'ZBoolean'")) 
						{
							buf.append("'(1,0)', ");
						}
						else 
						{
							// no length
							buf.append("'', ");	
						}
						break;
					
					// ADD
					case 16:											
					// MODIFY
					case 17:  
						// ADD and MODIFY both take the statement number, e.g. '3' for the third
						// statement.
						buf.append("'").append(counter).append("', ");
						break;
					
					// DELETE
					case 18:
						
						// set delete flag on for handle id attributes
						String str1 = (String)rowHash.get(columns[0]);
						String str2 = (String)rowHash.get(columns[2]);
											
						str2=str2.toUpperCase();
						// DELETE gets the statement number only for handle rows whose uppercased
						// attribute ends in _ID, e.g. HANDLE 'y' with OBJECT_ATTR 'portId'; every
						// other row gets '0'.
						if (str1.equalsIgnoreCase("'y'") && str2.endsWith("_ID'"))
						{
							buf.append("'").append(counter).append("', ");
						}
						else
						{
							buf.append("'0', ");
						}
						break;	
												
					case 19:  // GET
					case 20:  // LIST
					case 21:  // COLUMN_POSITION
							buf.append("'").append(counter).append("', ");
						break;

					case 22:  // POLLABLE
						// POLLABLE and TEMPLATABLE are copied when present and default to '2'.
						String val = (String) rowHash.get(columns[22]);
						if (val != null) 
						{
								buf.append(val).append(", ");										
						} 
						else 
						{
							buf.append("'2', ");										
						}						
						break;
						
					case 23:  // TEMPLATABLE
						String tplVal = (String) rowHash.get(columns[23]);
						if (tplVal != null) 
						{
							buf.append( tplVal ).append(", ");
						}
 						else 
						{
							buf.append("'2', ");										
						}
						break;

					case 24:  // access_type
						str = (String)rowHash.get(columns[24]);
						// Digits are tested in the order 1 to 5, not by position, so '31' gives
						// '1'; a value with none of them gives '6'.
						if (str.indexOf("1") >= 0)
						{
							buf.append("'1', ");
						}
						else if (str.indexOf("2") >= 0)
						{
							buf.append("'2', ");
						}
						else if (str.indexOf("3") >= 0)
						{
							buf.append("'3', ");
						}
						else if (str.indexOf("4") >= 0)
						{
							buf.append("'4', ");
						}
						else if (str.indexOf("5") >= 0)
						{
							buf.append("'5', ");
						}
						else 
						{
							buf.append("'6', ");
						}
						break; 						
					
					case 25:  // version
						// The last column closes the values list and the statement.
						buf.append("'1.0');");
						break;
					
					default:
						break;
				}
			}		
			// Flushing after each statement keeps everything written so far in the file if a later
			// step fails.
			output.write(buf.toString() + "\n");
			output.flush();
			counter++;
						
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Appends six fixed statements for OnlineFl, LockInd, UserName, Timestamp, Type_String and
	 * Type. Each has HANDLE 'N' and the OBJECT_NAME of the current table, puts the current counter
	 * in some numbered columns and advances counter.
	 */
	private void writeCSFooter() throws IOException 
	{
		/*
		ONLINE_FL, 
		LOCK_IND, 
		USER_NAME, 
		TIMESTAMP, 
		TYPE_STRING, 
		TYPE
		*/
		StringBuffer buf = new StringBuffer ();
		// table holds the last row read, or the last handle row when the file ended during handle
		// collection.
		String name = (String) table.get(columns[1]);
		name.toUpperCase();
				
		   
		buf.append(getPrefix()).append("'N', ").append(name).append(", ");			
		buf.append("'OnlineFl', ");
		buf.append("'ZInteger', '1', '2', '1', '1', '', '', '2', 'CS', ");
		buf.append("'', '"); // column
		buf.append("ONLINE_FL', 'NUMBER', '(1,0)', '0', '").append(counter);
		buf.append("', '0', '").append(counter).append("', '").append(counter);
		buf.append("', '").append(counter).append("', '1', '1', '1', '1.0');\n");
		output.write(buf.toString());
		output.flush();

		counter++;
		buf = new StringBuffer ();
		buf.append(getPrefix()).append("'N', ").append(name).append(", ");
		buf.append("'LockInd', 'ZInteger', '1', '2', ");
		buf.append("'1', '1', '', '', '2', 'CS', ");
		buf.append("'', ");
		buf.append("'LOCK_IND', 'NUMBER', '(1,0)', ");					
		buf.append("'0', '0', '0', '").append(counter).append("', '").append(counter).append("', ");
		buf.append("'").append(counter).append("', '1', '1', '1', '1.0');\n");
		output.write(buf.toString());
		output.flush();

		counter++;
		buf = new StringBuffer ();
		buf.append(getPrefix()).append("'N', ").append(name).append(", ");
		buf.append("'UserName', 'ZString', ");
		buf.append("'0', '32', '0', '1', '', '', '2', 'CS', ");
		buf.append("'', ");
		buf.append("'USER_NAME', 'VARCHAR2', '(32)', ");
		buf.append("'0', '0', '0', '").append(counter).append("', '").append(counter);
		buf.append("', '").append(counter).append("', '1', '1', '1', '1.0');\n");
		output.write(buf.toString());
		output.flush();

		counter++;
		buf = new StringBuffer ();
		buf.append(getPrefix()).append("'N', ").append(name).append(", ");
		buf.append("'Timestamp', 'ZString', ");
		buf.append("'0', '32', '0', '1', '', '', '2', 'CS', ");
		buf.append("'', ");
		buf.append("'TIMESTAMP', 'DATE', '', ");
		buf.append("'0', '0', '0', '").append(counter).append("','").append(counter);
		buf.append("', '").append(counter).append("', '1', '1', '1', '1.0');\n");
		output.write(buf.toString());
		output.flush();
				
		counter++;
		buf = new StringBuffer ();
		buf.append(getPrefix()).append("'N', ").append(name).append(", ");
		buf.append("'Type_String', 'ZString', ");
		buf.append("'0', '32', '0', '1', '', '', '2', 'CS', ");
		buf.append("'', ");
		buf.append("'TYPE_STRING', 'VARCHAR2', '(124)', ");
		// Unlike the rows above, ADD through LIST are all '0' here and only COLUMN_POSITION
		// carries the counter.
		buf.append("'0', '0', '0', '0', '0', '");
		buf.append(counter).append("', '1', '1', '1', '1.0');\n");
		output.write(buf.toString());
		output.flush();
		
		counter++;
		buf = new StringBuffer ();
		buf.append(getPrefix()).append("'N', ").append(name).append(", ");
		buf.append("'Type', 'ZString', ");
		buf.append("'0', '32', '0', '1', '', '', '2', 'CS', ");
		buf.append("'', ");
		buf.append("'TYPE', 'VARCHAR2', '(32)', ");
		buf.append("'0', '0', '0', '0', '0', '");
		buf.append(counter).append("', '1', '1', '1', '1.0');\n");
		output.write(buf.toString());
		output.flush();

		counter++;				
	}
	
	
	private String getPrefix () 
	{
		return " insert into metadata values (";
	}


	/**
	 * Takes a base name without extension: name.dif becomes name.txt through DifToTxt, then
	 * name.sql. After printing Finished it exits with 0, also when no name was given; an exception
	 * from the steps exits with 1.
	 */
	public static void main(String[] args) 
	{
		System.out.println("Starting MetaDataGen program");
		if (args.length < 1) 
		{
			System.out.println("Please specify a filename without extensions");
		}
		else 
		{
			try 
			{   	
				String name = args[0];
				DifToTxt obj = new DifToTxt();
				obj.openDIFFile (new StringBuffer().append(name).append(".dif").toString());
				obj.openOutputTxtFile (new StringBuffer().append(name).append(".txt").toString());
				obj.populateColumnNames();
				obj.createOutput();
				obj.closeDIFFile();
				obj.closeTxtFile();
				
				// Reads the txt file only after closeTxtFile above has closed the writer.
				new MetaDataGen(new StringBuffer().append(name).append(".txt").toString(),
											new StringBuffer().append(name).append(".sql").toString());
				
			}
			catch (Exception e) 
			{
				System.exit(1);
			}
		}
		System.out.println("\nFinished");
		System.exit(0);
	}
}
