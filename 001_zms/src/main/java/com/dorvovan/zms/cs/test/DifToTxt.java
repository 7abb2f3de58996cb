package com.dorvovan.zms.cs.test;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <li> DIF files can have different formats depending on the application that exported them.
 * This particular class is expecting the following DIF file format :
 * <li> Headers. Headers are one or more rows of information that are not necessary to parse the DIF file and
 * can be skipped. Headers are not necessarily detectable since some may look like trash.
 * At least one header is expected that specifies the names of all available columns in the table.
 * Currently this class is checking for a row to have a first column named "OBJECT_NAME".
 * Any header information is optional as long as it is recognizable and it does not contain any
 * of the keywords that are otherwise used to parse the table in this DIF file.
 * Here is a sample DIF file (In xls format which can easily be exported to dif) :
 * |  			  |  OBJECT_NAME               
 * |  			  |  TABLE_NAME               
 * |  			  |  COLUMN_NAME               
 * |  			  |  DEFAULT_VALUE               
 * |  			  |  MIN      
 * |  			  |  MAX               
 * |  Row1Col1Val  |  Row1Col2Val               
 * |  Row2Col1Val  |  Row2Col2Val               
 * |  Row3Col1Val  |  Row3Col2Val               
 * |  Row4Col1Val  |  Row4Col2Val               
 */
public class DifToTxt 
{
	/**
	 * Only a line whose unquoted value equals this exactly, with case counted, starts the
	 * column-name header.
	 */
	private static final String FIRST_COLUMN_NAME  = "OBJECT_NAME";

	
	/**
	 * Set after a numeric value is read, because that value takes one line and the next value then
	 * begins two lines further down instead of one.
	 */
	private boolean numericValueFound = false;
	// Column names read from the header
	private Vector columnNames = new Vector();
	
	private FileReader   inputFr    = null;
	private FileWriter   outputFw   = null;
	private BufferedReader inputBufr  = null;
	private BufferedWriter outputBufr = null;

	
	public void openDIFFile (String filename)
	{
		FileReader fr = null;
		try
		{
			fr = new FileReader(filename);
			
		}
		catch (FileNotFoundException e)
		{
			System.out.println(
				new StringBuffer().append("Error openning file ").append(filename).toString());
			System.out.println(new StringBuffer().append(" Error :").append(e.getMessage()).toString());
			e.printStackTrace();
			System.exit(1);
		}
		// On a missing file the program has already exited, so fr is never null here.
		inputFr   = fr;
		inputBufr = new BufferedReader (fr);
	}
	
	
	public void populateColumnNames() 
	{
		if (inputBufr==null) 
		{
			System.out.println(" DIF file not opened");
			System.exit(1);
		}
		/* 
		 * Loop through columns to find the first column name
		 */
		boolean firstColumnFound = false;
		String inputFileLine = getNextValidLine (inputBufr);
		String tmpFileLine = null;		
		while (!firstColumnFound && inputFileLine!=null)  
		{
			// Lines before the header row are discarded. If the end of the input comes first,
			// inputFileLine becomes null and the loop below throws.
			if (inputFileLine.compareTo(FIRST_COLUMN_NAME)==0) 
			{
				firstColumnFound = true;
			}
			else 
			{
				
				try 
				{
					tmpFileLine = inputBufr.readLine();
					inputFileLine = formatDifLine (tmpFileLine);
				}
				catch (IOException e) 
				{
						System.out.println(
							new StringBuffer().append
							("Error read line to search for first column name in table:\n").append(e.getMessage()).toString());
				}
			}
		}
		/*
		 * Starting with the first column name, keep collecting column names
		 * until the "BOT" marker of the next row is reached
		 */
		while (inputFileLine.compareTo("BOT")!=0)
		{
			// Every value up to the next "BOT" marker is taken as a column name, in file order,
			// and that order fixes how each row's values are matched to names.
			columnNames.addElement(inputFileLine);
			inputFileLine = getNextValidLine (inputBufr);
		}
	}
	
	public void createOutput () 
	{
		if (outputBufr==null) { }
		// Values are consumed strictly columnsCount at a time. A row holding fewer values shifts
		// every later value onto the wrong column name.
		int columnsCount = columnNames.size();
		String outputLine = getNextValidLine(inputBufr);
		int rowNo 			= 0; 
		int columnNo 		= 0;
		boolean endOfFileReached = false;
		
		while (!endOfFileReached) 
		{
			if (columnNo==0 && rowNo ==0) 
			{
				writeOutputLine("tablestart");
			}
			// For a row of three columns this writes rowstart, A=v1, B=v2, C=v3, rowend. With a
			// single column, rowend is never written, because index 0 never reaches the
			// last-column branch.
			for (columnNo=0;columnNo<columnsCount;columnNo++) 
			{
				String eachOutputLine = 
					new StringBuffer().append
					(columnNames.elementAt(columnNo))
					.append("=").append(outputLine).toString();					
				if (columnNo==0) 
				{
					writeOutputLine("rowstart");
					writeOutputLine(eachOutputLine);
				}
				else if (columnNo==(columnsCount-1)) 
				{
					writeOutputLine(eachOutputLine);
					writeOutputLine("rowend");
				}
				else 
				{
					writeOutputLine(eachOutputLine);
				}
				outputLine = getNextValidLine (inputBufr);				
			}
			
			// check next line to see if it is the end or other line
			outputLine = getNextValidLine (inputBufr);
			// no more values or an empty value ends the table
			if (outputLine==null || outputLine.compareTo("")==0) 
			{
				endOfFileReached = true;
			}
			columnNo = 0;
			rowNo++;
		}
		writeOutputLine("tableend");
	}
	
	public void openOutputTxtFile (String filename)
	{
		FileWriter fw = null;
		try 
		{
			fw = new FileWriter(filename);
		}
		catch (IOException e) 
		{
			System.out.println(
				new StringBuffer().append(
				" Error openning output file : \n").append(
				e.getMessage()).toString());
		}
		// If the open failed, fw is null here and the first write fails later.
		outputFw = fw;
		outputBufr = new BufferedWriter(fw); 
	}
	
	public void closeDIFFile () 
	{
		try 
		{
			inputBufr.close();
		}
		catch (IOException e) 
		{
			System.out.println(
					new StringBuffer().append(
					" Error closing input writer :\n ").append(
					e.getMessage()).toString());
		}
	}
	
	public void closeTxtFile () 
	{
		try 
		{
			outputBufr.close();
		}
		catch (IOException e) 
		{
			System.out.println(
					new StringBuffer().append(
					" Error closing output writer :\n ").append(
					e.getMessage()).toString());
		}
	}

	public String getNextValidLine (BufferedReader reader) 
	{
	  String fileLine = null;
	  String formatLine = null;
	  
	  try 
	  {
		  // A line starting with '0' holds a numeric value after the comma,
		  // otherwise the value is a quoted string on the following line
		  fileLine = reader.readLine();
		  // Strings take two lines, a type line and then a quoted line. Numbers take a single
		  // "0,value" line, so substring(2) drops the "0,".
		  if (!numericValueFound) 
		  {
			  // An empty line throws StringIndexOutOfBoundsException and a null line (end of
			  // input) throws NullPointerException. The general catch below turns both into a null
			  // return, which callers read as end of data.
			  if (fileLine.charAt(0)=='0') 
			  {
				  formatLine = fileLine.substring(2).trim(); 
				  numericValueFound = true; 
			  }				          	  
			  else 
			  {
				  fileLine = reader.readLine();				  
				  formatLine = formatDifLine(fileLine);
			  }
		  } 
		  else 
		  {
			  // after a numeric value the next value starts two lines below
			  fileLine = reader.readLine();
			  // another numeric value: just return the number
			  if (fileLine.charAt(0)=='0') 
			  {				          	  
				  formatLine = fileLine.substring(2).trim(); 
			  } 
			  else 
			  {
				  fileLine = reader.readLine();
				  formatLine = formatDifLine(fileLine);
				  numericValueFound = false;
				  
			  }
		  }		  
	  }
	  catch (IOException e) 
	  {
		 System.out.println(
			new StringBuffer().append(
			"Error read line :\n").append(
			e.getMessage()).toString());
	  } 
	  catch (Exception e) 
	  {
			 System.out.println(
				new StringBuffer().append(
				"Error read line :\n").append(
				e.getMessage()).toString());	  	
	  }	  
	  return formatLine;	  
	}


	public void writeOutputLine (String line) 
	{
		try 
		{
			outputBufr.write(line);
			outputBufr.newLine();
			// Flushing after every line keeps the output file current up to the last line written,
			// even if the program stops partway.
			outputBufr.flush();
		}
		catch (IOException e) 
		{
			System.out.println(
					new StringBuffer().append(
					" Error writing line to output file :\n ").append(
					e.getMessage()).toString());
		}
	}
	
	
	public String formatDifLine (String difLine) 
	{
		// A DIF empty string is written as two double quotes. Without this check the tokenizer
		// would find no token and nextToken would throw.
		if (difLine.compareTo("\"\"")==0) 
		{
			return "";
		}
		else 
		{
			StringTokenizer st = new StringTokenizer (difLine, "\"");
			// The first token is the text inside the first pair of quotes, for example "\"abc\""
			// gives abc. A value that contains a quote is cut off at that quote.
			String formatLine = st.nextToken();
			return formatLine.trim();
		}
	}
	
	
	public static void main(String[] args)
	{
		
		if (args.length<2) 
		{
			System.out.println("Please specify input and output filenames");
			System.exit(1);
		}
		String difFilename = args[0];
		String txtFilename = args[1];
		
		DifToTxt obj = new DifToTxt();
		obj.openDIFFile (difFilename);
		obj.openOutputTxtFile (txtFilename);
		obj.populateColumnNames();
		obj.createOutput();
		obj.closeDIFFile();
		obj.closeTxtFile();
	}
}
