/*
 * Runs scripted tests against a management server through one GenOper instance. A suite file holds
 * one command per line. Each test line names an XML test-case file and a test in it, and that test
 * becomes an add, get, modify or delete request. A stack of HandleRow entries, seeded with a root
 * row in init, tracks the current object, and each response pushes, replaces or pops entries so
 * that later lines act on the object earlier lines reached. Values saved with =set are substituted
 * as $name variables into later tests. Per-suite counters are printed at the end of a suite, and
 * the static output methods route text to a log file, a summary file and stdout.
 */
package com.dorvovan.zms.test.auto;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.test.data.CSDataTableModel;
import com.dorvovan.zms.test.data.HandleRow;
import com.dorvovan.zms.test.oper.GenOper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is the automation test class.
 */

public class AutoTest
{

   public AutoTest()
    {
        // Delegates with off_state false.
        this(false);
    }

    /**
     * Creates a AutoTest.
     * @param off_state the Offline state.
     */
    
    public AutoTest(boolean off_state)
    {
        // The log file is opened only later, in init, so on the first construction logBuffer is
        // still null and this line goes to stdout only.
        output("Welcome to AutoTest", true);
        // propsName is static, so a value set by -props in main before construction is the one
        // used here.
        oper = new GenOper(propsName, false);
        oper.setOffline(off_state);
        oper.setQuiteMode(true);
        // Authentication happens before the keep-alive thread starts. GenOper is run as that
        // thread's Runnable, so the same object serves both the test requests and the keep-alive
        // loop.
        oper.authenticate();
        // Start the keep alive thread.
        keepAliveThread = new Thread(oper);
        keepAliveThread.start();
        // init runs last because it reads the group id, root id and properties from the already
        // authenticated oper.
        init();
    }

    /**
     * Returns the name of the properties file.
     *
     * @return the name of the properties file.
     */
    public final String getPropsFileName()
    {
        return propsName;
    }

    /**
     * Sets the propsName.
     * @param filename the file name.
     */
    public final void setPropsFileName(String filename)
    {
        propsName = filename;
    }

    /**
     * This method is used to initialize the AutoTest.
     */
    private void init()
    {
        // The bottom entry is always the root row pushed below, and backStack never pops it. Every
        // other entry comes from a server response.
        hdlStack = new Stack();
        dataMdl = new CSDataTableModel();
        regHash = new Hashtable(0);
        int gid = oper.getGroupId();
        int rid = oper.getRootId();
        // The root row is built from ids rather than from a response, so it is the starting parent
        // for the first add or get in a suite.
        HandleRow rootRow = new HandleRow(gid, rid);
        hdlStack.push(rootRow);

        String pValue = null;
        // Each property that is present overrides a static default ("testcases", "testsuites",
        // "."). A missing property leaves the default. Because these fields are static, the
        // override applies to every AutoTest.
        if ((pValue = oper.getProperty("TestCaseFileLocation")) != null)
        {
            testFileDir = pValue;
        }

        if ((pValue = oper.getProperty("TestSuiteFileLocation")) != null)
        {
            testSuiteDir = pValue;
        }

        if ((pValue = oper.getProperty("TestOutputFileLocation")) != null)
        {
            outputDir = pValue;
        }

        // Create a summary file which contains only the header and the results per test case
        StringBuffer buf = new StringBuffer(0);
        // The name has the form autoTest, then the year, then two-digit month, day, hour, minute
        // and second, then .summary. For month index 2, day 7 and 09:05:02 the part after the year
        // is 0307090502. MONTH is zero-based, hence the +1.
        Calendar cal = Calendar.getInstance();
        buf.append("autoTest");
        buf.append(cal.get(Calendar.YEAR));
        buf.append(getString(cal.get(Calendar.MONTH)+1));
        buf.append(getString(cal.get(Calendar.DATE)));
        buf.append(getString(cal.get(Calendar.HOUR_OF_DAY)));
        buf.append(getString(cal.get(Calendar.MINUTE)));
        buf.append(getString(cal.get(Calendar.SECOND)));
        buf.append(".summary");
        summaryFile = buf.toString();

        //Setup the summary log file
        try
        {
            // If this fails, summaryBuffer stays null and output simply skips summary writes. The
            // run continues.
            File fileHand = new File(outputDir, summaryFile);
            summaryBuffer = new BufferedWriter(new FileWriter(fileHand));
        }
        catch(IOException e)
        {
            output("Couln not open file "+summaryFile +" for writting", true);
            output("Make sure "+outputDir+" is writtable and restart.", true);
        }

        // Setup the log file
        try
        {
            // logFile may have been replaced by -logfile in main. FileWriter truncates an existing
            // file of that name. If opening fails, logBuffer stays null and output sends
            // everything to stdout.
            File fileHand = new File(outputDir, logFile);
            logBuffer = new BufferedWriter(new FileWriter(fileHand));
        }
        catch(IOException e)
        {
            output("Couln not open file "+logFile +" for writting", true);
            output("Make sure "+outputDir+" is writtable and restart.", true);
        }
    }

    /**
     * This method is used to get the time string.
     * @param value the time.
     * @return the time string.
     */
    private String getString(int value)
    {
        // Zero-pads to two digits for the file name: 7 gives "07" and 12 gives "12".
        if (value < 10)
        {
            return new String("0" + value);
        }
        else
        {
            return new String("" + value);
        }
    }

    /**
     *This method is used to get the Gen Oper.
     *@return the Gen Oper.
     */
    public GenOper getGenOper()
    {
        return oper;
    }

    /**
     * This method is used to start the test operation.
     * @param testFile the test file name.
     */
    public void startTest(String testFile)
    {
        // The counters are reset per suite, but the handle stack, registers and data model are
        // not. A second lap in main therefore starts from wherever the previous lap left the
        // stack.
        total = 0;
        negative = 0;
        skipped = 0;
        passed = 0;
        failed = 0;

        try
        {
            // The suite file is resolved relative to testSuiteDir, not the working directory.
            File fileHand = new File(testSuiteDir, testFile);
            BufferedReader in = new
                BufferedReader(new FileReader(fileHand));

            boolean EOF = false;

            while (!EOF)
            {
                String line = in.readLine();
                if (line != null)
                {
                    // Lines are trimmed first, so an indented "#" line is still a comment and a
                    // line of spaces counts as blank.
                    line = line.trim();
                    if (line.startsWith("#"))
                    {
                        output(line);
                        continue;
                    }
                    else if (line.length() == 0)
                    {
                        output("Skipping blank line");
                        continue;
                    }
                    else
                    {
                        // Process the commmand line test case
                        processTestLine(line);
                    }
                }
                else
                {
                    EOF = true;
                }
            }
            // The reader is closed only on normal completion. After any exception the catch blocks
            // log it and the method returns.
            in.close();
            printStats();
        }
        catch (FileNotFoundException e)
        {
           output("File not found : " + e.getMessage(), true);
        }
        catch(Exception e)
        {
            output("Caught Exception : "+e.getMessage(), true);
            e.printStackTrace();
        }
    }

    /**
     * This method is used to parse the args.
     * @param args the args string.
     * @return the args list.
     */
    private Vector parseArgs(String args)
    {
        // Splits on whitespace. For example "=set id slotIndex" gives ["=set", "id", "slotIndex"],
        // and "cards.xml addCard $id" gives three tokens with the register last.
        Vector list = new Vector(0);
        StringTokenizer tok = new StringTokenizer(args);
        while (tok.hasMoreTokens())
        {
            list.addElement(tok.nextToken().trim());
        }
        return(list);
    }

    /**
     * This method is to process the test line.
     * @param testCmd the line test.
     */
    public void processTestLine(String testCmd)
    {
        // "=back" and "=reset" must match exactly, while the other directives match by prefix. Any
        // line starting with "=full" is a full update.
        if (testCmd.equals("=back"))
        {
            backStack();
        }
        else if (testCmd.equals("=reset"))
        {
            output("Resetting handler stack to root.");
            resetStack();
        }
        else if (testCmd.startsWith("=full"))
        {
            output("Performing CSS full update, may take a while.");
            // starttime is set here so that addResultString, called from fullUpdate, reports the
            // time of this update.
            starttime = (new Date()).getTime();
            Vector list = parseArgs(testCmd);
            if (list.size() < 2)
            {
                output("CommandLine format error: "+ testCmd, true);
            }
            else
            {
                String fullUpdateFilename = (String)list.elementAt(1);
                fullUpdate(fullUpdateFilename);
                // Update the global counter
                total++;
            }
        }
        else if (testCmd.startsWith("=set"))
        {
            // =set needs a register name and either an attribute name of the current data or a
            // quoted literal.
            Vector list = parseArgs(testCmd);
            if(list.size() < 3)
            {
                output("CommandLine format error: " + testCmd, true);
            }
            else 
            {
                String reg_name = (String) list.elementAt(1);
                String attrNameOrValue = (String) list.elementAt(2);
                setRegister(reg_name, attrNameOrValue);
            }
        }
        else if (testCmd.startsWith("=clear"))
        {
            Vector list = parseArgs(testCmd);
            String reg_name = null;
            if(list.size() > 1)
            {
                reg_name = (String) list.elementAt(1);
            }
            // A null name, from a bare "=clear", clears every register.
            clearRegister(reg_name);
        }
        else
        {
            // Update the global counter
            total++;
            // total is counted before the line is validated. A malformed line therefore adds to
            // total but not to skipped, passed or failed.
            Vector list = parseArgs(testCmd);
            Vector reg_names = new Vector(0);
            if (list.size() < 2)
            {
                output("CommandLine format error: "+ testCmd, true);
                return;
            }
            if (list.size() > 2)
            {
                // Tokens from index 2 on are register references and must start with "$". Others
                // are reported and ignored, and the test still runs.
                for (int i=2; i<list.size(); i++)
                {
                    String str = (String)list.elementAt(i);
                    if (str.startsWith("$"))
                    {
                        reg_names.add(str);
                    }
                    else
                    {
                        output("Expecting variable, should start with '$': "
                                +str, true);
                    }
                }
            }

            // Token 0 is the test-case file in testFileDir, and token 1 is the test name within
            // it.
            filename = (String)list.elementAt(0);
            String testname = (String)list.elementAt(1);

            //
            // Get the test specs
            //
            TestSpecs test = getTestSpecs(filename, testname);
            if (test == null)
            {
                output("Test '"+ testname +"' from file '"+ filename +
                                   "' is null",
                        true);
                skipped++;
                return;
            }
            if (test.isNegativeTest())
            {
                negative++;
            }

            //
            // Do the actual requested operation
            //
            int reqType = test.getRequestType();

            // For all tests set the starttime for this test
            starttime = (new Date()).getTime();

            // Registers are substituted only for a nonzero request type. A register that was never
            // set yields null from regHash, and that null is passed to setVariable as is.
            if (reqType != 0)
            {
                for (int i=0; i<reg_names.size(); i++)
                {
                    String reg_name = (String)reg_names.elementAt(i);
                    String reg_value = (String)regHash.get(reg_name);
                    output("Replacing "+ reg_name +" with "+ reg_value);
                    test.setVariable(reg_name, reg_value);
                }
            }

            // The request-type codes here are 1 add, 2 modify, 3 get and 4 delete. These differ
            // from the OPER_* constants, where 2 is get and 3 is modify. Those constants are used
            // only to update the stack.
            switch (reqType)
            {
            case 1:
                output("\nStarting Add Test "+ test.getTestName() +
                                   " from " + filename);
                output(test.toString("Add "));
                add(test);
                break;
            case 3:
                output("\nStarting Get Test "+ test.getTestName() +
                                   " from " + filename);
                output(test.toString("Get "));
                get(test);
                break;
            case 2:
                output("\nStarting Modify Test "+ test.getTestName() +
                                   " from " + filename);
                output(test.toString("Modify "));
                modify(test);
                break;
            case 4:
                output("\nStarting Delete Test "+ test.getTestName() +
                                   " from " + filename);
                output(test.toString("Delete "));
                delete(test);
                break;
            default:
                // An unknown request type is only logged and counted as skipped. No request is
                // sent.
                output(test.toString("Skip "), true);
                skipped++;
                break;
            }
        }
    }

    private void setRegister(String rname, String aname_or_value)
    {
        // Is this an attribute name only. If so, get only the value of this
        // attribute from the current data bean and put it to registers.
        if (aname_or_value.startsWith("'") || aname_or_value.startsWith("\""))
        {
            // Just strip off the quotes and set the passed in value
            int len = aname_or_value.length();
            // Strips the first and last characters. For example "'abc'" stores "abc" under "$"
            // plus the register name.
            String value = aname_or_value.substring(1, len - 1);
            output("\nSetting register " + rname + " to " + value + " successful.");
            regHash.put("$" + rname, value);
            return;
        }
        // The "aname_or_value" will contain the name of an attribute for which
        // the value will be put into the register.
        //
        // Get access to the CS*Data for type checking and value searching
        //
        EntityData data = (EntityData) dataMdl.getData();
        // The data model holds the data from the most recent response element, so the attribute is
        // read from the object last added, fetched or modified.
        Hashtable attrList = data.makeDataAttrList();
        ZAnyType attr = (ZAnyType)attrList.get(aname_or_value);
        if (attr == null)
        {
            output("\nError: attribute " + aname_or_value + " not found in currrent data set.");
            output( "\nSetting register " + rname + " to " + aname_or_value + " FAILED.", true);
            return;
        }
        // The value is stored as a string, which is the form setVariable later receives.
        String value = attr.getCurrentValueAsString();
        output("\nSetting register " + rname + " to " + value + " successful.");
        regHash.put("$" + rname, value);
    }

    private void clearRegister(String rname)
    {
        // The key is removed exactly as given, while setRegister stores keys with a "$" prefix.
        if (rname != null && rname.length() > 0)
        {
            output("\nClear register "+ rname +" successful.");
            regHash.remove(rname);
        }
        else
        {
            output("\nClear all registers successful.");
            regHash.clear();
        }
    }

    /**
     * Writes every register name and value to the log, the summary and stdout.
     */
    private void printRegisters()
    {

        output("Size of the Reg Hash : "+regHash.size(), true);
        Enumeration e = regHash.keys();
        while(e.hasMoreElements())
        {
            String name = (String)e.nextElement();
            String value = (String)regHash.get(name);
            output("Reg Name  : "+name, true);
            output("Reg Value : "+value, true);
        }

    }

    private void add(TestSpecs test)
    {
        String objectType = test.getObjectType();

        EntityData entityData = null;

        // A template is tried first, and its data comes from the server. Only if that fails is a
        // bare data object built reflectively, with all attributes created so that user values
        // have targets.
        BaseData baseData = getTemplateData(objectType);
        if(baseData != null)
        {
            entityData = (EntityData) baseData;
        }
        else
        {
            output("Could not get the template Data, trying without it");
            //Entity Data, handle will be created now.
            entityData = getEntityData(objectType);
            if (entityData != null)
            {
                entityData.createAllAttributes();
            }
        }
        //Entity Handle
        EntityHandle entityHandle = getEntityHandle(objectType);
        // If either class cannot be resolved, no request is sent and the test is counted as
        // skipped, not failed.
        if (entityData == null || entityHandle == null)
        {
            skipped++;
            return;
        }
        // Parent Handle
        EntityHandle parentHandle = getCurrentHandle();

        // The new object is placed under whatever row is on top of the stack, so earlier adds or
        // gets decide the parent.
        entityHandle.setParentHandle(parentHandle);

        entityData.setHandle(entityHandle);
        Hashtable attrList = entityData.makeDataAttrList();

        Hashtable userAttrList = test.getAttrs();

        // Only attributes that already exist in the data receive user values. Unknown names are
        // logged and dropped.
        copyUserAttrToData(userAttrList, attrList);
        // Set the slot number on card handles
        if(entityHandle instanceof CardHandle)
        {
            // The card id comes from the slotIndex attribute, after user values have been copied
            // in, and defaults to 1 when the data has no such attribute.
            ZInteger idAttr = (ZInteger)attrList.get("slotIndex");;
            int  id = 1;
            if(idAttr != null) id = idAttr.getCurrentValue();
            ((CardHandle)entityHandle).setCardId(id);
        }

        BaseResponse resp = oper.add(entityData);
        // For a successful add, handleResponse pushes the returned handle, so the new object
        // becomes the parent of the next add.
        boolean result = handleResponse(resp, OPER_ADD, test.isNegativeTest());

        if(result == false)
        {
            output("Data Sent for ADD:"+entityData.toString());
        }

        printResponse(resp, result);
        printResult(test, result);
    }

    private void get(TestSpecs test)
    {
        String objectType = test.getObjectType();

        boolean result = false;

        // Get the parent handle, if the parent is equal to current
        // handle then the the grand parent is to be taken as the
        // parent.
        EntityHandle parentHandle = getCurrentHandle();
        String parent = parentHandle.getObjectName();

        // When the current object has the requested type, the search moves up to its parent. Two
        // gets of the same type in a row therefore search among siblings, not children.
        if(objectType.equals(parent))
        {
            parentHandle = parentHandle.getParentHandle();
        }

        Hashtable userAttrList = test.getAttrs();
        // The test's attributes serve as the filter for the lookup under the parent handle.
        BaseResponse resp = oper.getViaFilter(parentHandle, objectType, userAttrList);
        int size = resp.size();
        if(size >= 1)
        {
            if(size > 1)
            {
                output("Expected 1 response but received "+size);
                output("First response will be used in processing...");
            }

            Iterator list = resp.getKeys();
            if((list != null ) && (list.hasNext()))
            {
               Integer val = (Integer)list.next();
               CommonResponseElement bre = (CommonResponseElement)resp.getResponseElement(val);
               bre.getData();
            }
            // handleResponse reads element 0 of the response and, on a match, makes it the current
            // data and top of stack.
            result = handleResponse(resp, OPER_GET, test.isNegativeTest());
        }
        else
        {
            // With no match, result stays false, so printResult counts the test as failed.
            output("Expected 1 response but received "+size, true);
        }

        printResponse(resp, result);
        printResult(test, result);
    }

    private void modify(TestSpecs test)
    {
        String objectType = test.getObjectType();

        // Modify reuses the data object from the last response rather than fetching it again. Its
        // unchanged attributes are sent back along with the user values.
        EntityData entityData = (EntityData)dataMdl.getData();

        EntityHandle currentHandle = getCurrentHandle();

        //Verify if the current handle is same as the handle to be modified
        String handleStr = currentHandle.getObjectName();
        // The top of the stack must be an object of the requested type. Otherwise the test is
        // skipped with no request and the stack is left alone.
        if(!handleStr.equals(objectType))
        {
            StringBuffer str = new StringBuffer();
            str.append("Current handle in the stack ("+handleStr);
            str.append(") is different than handle to be modified ");
            str.append(objectType);
            str.append("\n");
            str.append("Skipping the modify operation.");
            output(str.toString(), true);
            skipped++;
            return;
        }

        entityData.setHandle(currentHandle);
        Hashtable attrList = entityData.makeDataAttrList();
        Hashtable userAttrList = test.getAttrs();
        copyUserAttrToData(userAttrList, attrList);

        // Set the slot number on card handles
        if(currentHandle instanceof CardHandle)
        {
            // The card id is set the same way as in add, with slotIndex or 1.
            ZInteger idAttr = (ZInteger)attrList.get("slotIndex");;
            int  id = 1;
            if(idAttr != null) id = idAttr.getCurrentValue();

            ((CardHandle)currentHandle).setCardId(id);
        }

        BaseResponse resp = oper.modify(entityData);
        // On success the top row is replaced with the handle from the response.
        boolean result = handleResponse(resp, OPER_MODIFY, test.isNegativeTest());
        if(result == false)
        {
            output("Data Sent for Modify:"+entityData.toString());
        }

        printResponse(resp, result);
        printResult(test, result);
    }

    private void delete(TestSpecs test)
    {
        String objectType = test.getObjectType();
        EntityHandle currentHandle = getCurrentHandle();
        // The data sent for deletion is the current data model, given the handle on top of the
        // stack.
        EntityData currentData = (EntityData)dataMdl.getData();

        //Check if the Current Object is of same type as the Test Specs.
        String handleStr = currentHandle.getObjectName();

        //Set the handle in the data.
        currentData.setHandle(currentHandle);

        // Ideal Case.
        if(handleStr.equals(objectType))
        {
            // After this call, handleResponse pops the top row, whether or not the server reported
            // success.
            BaseResponse resp = oper.delete(currentData);
            boolean result = handleResponse(resp, OPER_DELETE, test.isNegativeTest());
            if(result != true)
            {
                output("Handle Sent for Delete:"+currentHandle.toString());
            }
            printResponse(resp, result);
            printResult(test, result);
        }
        else
        {
            // If the current handle in the stack is different then the
            // handle to be deleted, then skip the operation and print warning.
            StringBuffer str = new StringBuffer();
            str.append("Current handle in the stack ("+handleStr);
            str.append(") is different than handle to be deleted ");
            str.append(objectType);
            str.append("\n");
            str.append("Skipping the delete operation and ");
            str.append("removing the handle from stack.");
            output(str.toString(), true);
            // The top row is popped through backStack, so a mismatched delete never removes the
            // root row.
            skipped++;
            // Remove the current handle.
            backStack();
        }
    }

    private void backStack()
    {
        // Do not attempt to pop if only the root row is left in the
        // stack.
        if (hdlStack.size() > 1)
        {
            // Only the top row is discarded. The data model still holds the data of the object
            // that was on top.
            output("Backup the handle stack");
            hdlStack.pop();
        }
        else
        {
            output("Handle stack is at the root");
        }
    }

    private void resetStack()
    {
        // Pops one row at a time through backStack until only the root row is left.
        boolean top = false;
        output("Reset the handle stack");
        while(!top)
        {
            if (hdlStack.size() > 1)
            {
                backStack();
            }
            else
            {
                top = true;
            }
        }
    }

    private TestSpecs getTestSpecs(String filename, String testname)
    {
        // The XML file is parsed again for every test line, so edits to a test-case file take
        // effect on the next line that uses it.
        XmlTestParser xtp = new XmlTestParser(testFileDir, filename);
        TestObject testObject = xtp.getTestObject();
        // The caller treats a null result as a skipped test.
        return(testObject.getTestSpecs(testname));
    }

    private EntityData getEntityData(String object)
    {
        EntityData data = null;
        try
        {
            // For example, "Card" resolves to com.dorvovan.zms.cs.CsData.CSCardData. On any
            // reflection failure this returns null.
            String dataStr = new String("com.dorvovan.zms.cs.CsData.CS"+
                    object+"Data");
            // The class needs a public no-argument constructor for newInstance to succeed.
            data = (EntityData) Class.forName(dataStr).newInstance();
        }
        catch(Exception e)
        {
            output("Caught Exception while creating CS "+
                    object+"Data class"+e.getMessage(), true);
            data = null;
        }
        return data;
    }

    private EntityHandle getEntityHandle(String object)
    {
        EntityHandle handle = null;

        try
        {
            // For example, "Card" resolves to com.dorvovan.zms.common.handles.CardHandle. On any
            // reflection failure this returns null.
            String hdlStr = new String("com.dorvovan.zms.common.handles."+
                    object+"Handle");
            // The resolved handle is a new, empty handle. add then gives it its parent and, for
            // cards, its card id.
            handle = (EntityHandle) Class.forName(hdlStr).newInstance();
        }
        catch(Exception e)
        {
            output("Caught Exception while creating "+
                    object+"Handle class"+e.getMessage(), true);
            handle = null;
        }
        return handle;
    }

    private EntityHandle getCurrentHandle()
    {
        // Peeks without popping. The stack is never empty because the root row stays at the
        // bottom.
        HandleRow row = (HandleRow) hdlStack.peek();

        return((EntityHandle)row.getHandle());
    }

    private ZLong getCurrentInstanceKey()
    {
        HandleRow row = (HandleRow) hdlStack.peek();

        return(row.getInstanceKey());
    }
    
    /**
     * This method is used to copy Attribute values from the User Hash to
     * the matching attributes in the Data Hash.
     */
    private void copyUserAttrToData(Hashtable from, Hashtable to)
    {
        // Each value is handed over as a string, and the target attribute's setCurrentValue
        // converts it to its own type.
        Enumeration e = from.keys();

        while(e.hasMoreElements())
        {
            String name = (String) e.nextElement();
            ZAnyType value = (ZAnyType)to.get(name);
            if(value != null)
            {
                value.setCurrentValue( (String) from.get(name));
            }
            else
            {
                output("Skipping attribute "+name+", invalid");
            }
        }
    }

    /**
     * This method is used to add InstanceKey Attribute to the 
     * Hashtable value.
     * @param attrs the attribute table
     */
    private void addInstanceKeyAttr(Hashtable attrs)
    {
        // Stores the instance key of the top row under HandleRow.ikeyAttrName. The value is the
        // key object itself, not a string.
        String attrName = HandleRow.ikeyAttrName;
        ZAnyType attr = getCurrentInstanceKey();
        attrs.put(attrName, attr);
        return;
    }


    /**
     * This method is used to Create Hash from HashTable.
     */
    private Hashtable createHashFromUserAttr(Hashtable userAttr, 
            Hashtable allAttr)
    {

        // Works like copyUserAttrToData, but also gathers the updated attributes into a new table.
        // The attribute objects in allAttr are updated in place as well.
        Hashtable newAttr = new Hashtable(0);

        Enumeration e = userAttr.keys();

        while(e.hasMoreElements())
        {
            String name = (String) e.nextElement();
            ZAnyType attr = (ZAnyType)allAttr.get(name);
            if(attr != null)
            {
                attr.setCurrentValue( (String) userAttr.get(name));
                newAttr.put(name, attr);
            }
            else
            {
                output("Skipping attribute "+name+", invalid");
            }
        }
        return newAttr;
    }

   private BaseData getTemplateData(String objectType)
    {
        BaseHandle hand = null;
        BaseData data = null;

        output("Getting Template List for object "+objectType);
        // A null or empty list means there is no template, and the method returns null so add
        // falls back to reflection.
        Vector list = oper.getChildTemplate(objectType);
        // Children can be null when an object does not have any child.
        if((list != null) && (list.size() >= 1))
        {
            String tmpName = null;
            
            for(int i =0; i< list.size(); i++)
            {
                data = (BaseData)list.elementAt(i);
                hand = data.getHandle();
                // A template with no handle, or one whose handle is the root, ends the search with
                // null, even if a later template would match.
                if(hand == null || (hand instanceof RootHandle))
                {
                    output("Returning null, template not found");
                    return null;
                }
                ZAnyType nameAttr = ((CSTemplateData)data).getTemplateName();
                tmpName = nameAttr.getCurrentValueAsString();
                // The match needs "Default" after at least one character. "CardDefault" (index 4)
                // stops the loop, while a name starting with "Default" (index 0) does not. If
                // nothing matches, the last template in the list is used.
                if(tmpName.indexOf("Default") > 0) 
                {
                    //This template has default in its name so break
                   break;
                }
            }
            output("Getting TemplateData for "+tmpName);
            // The data is built from the handle of the chosen template.
            return oper.getDataFromTemplate(hand);
        }
        return null;
    }

    private void printResponse(BaseResponse resp, boolean result)
    {

        try
        {
            if(resp != null)
            {
                StringBuffer buf = new StringBuffer(0);
                buf.append("\n");
                OperationStatus opStatus = resp.getOverallStatus();
                int status = opStatus.getStatus();

                // Status codes 0 to 4 get a label. Any other value adds no label, but the error
                // name and description still follow.
                if(status == 0) 
                {
                    buf.append("  Status: Initial");
                }
                else if(status == 1)
                {
                    buf.append("  Status: Success");
                }
                else if(status == 2)
                {
                    buf.append("  Status: Failure");
                }
                else if(status == 3)
                {
                    buf.append("  Status: Partial Failure");
                }
                else if(status == 4)
                {
                    buf.append("  Status: Warning");
                }

                buf.append( "\n" );
                buf.append( "  errorName: " ).append( opStatus.getErrorName() );
                buf.append( "\n" );
                buf.append( "  description: " ).append( opStatus.getDescription() );
                buf.append( "\n" );

                // Details go to stdout and the summary only for a failed test. For a passing test
                // they reach the log only.
                output(buf.toString(), !result);

                Iterator keyIter = resp.getKeys();

                while (keyIter.hasNext())
                {
                    BaseResponseElement bsre =
                        resp.getResponseElement((Integer) keyIter.next());

                    output("Overall Status of RE: " + bsre.getStatus(), !result);

                    HashMap errAttrList = bsre.getErrAttrList();

                    if (errAttrList != null && errAttrList.size() > 0)
                    {
                        output("Errors in RE: " + errAttrList.toString());
                    }
                }
            }
            else
            {
                output("Empty response from the server", ! result);
            }
        }
        catch(Exception e)
        {
            // Any exception while reading the response is logged and otherwise ignored, so
            // printResult still runs.
            output("Caught Exception while processing results", true);
        }
    }

    // 
    // This method outputs the result line of a test, including the summary file
    // 
    private void printResult(TestSpecs tspecs, boolean result)
    {
        StringBuffer buf = new StringBuffer(0);
        int length = 0;
        int j = 0;

        // The request type is padded with spaces to 8 characters. "ADD" (3 characters) gets 5
        // spaces, since j runs from 2 to 6, and "MODIFY" gets 2.
        buf.append(tspecs.getRequestTypeAsString().toUpperCase());

        length = buf.length();

        for( j=length-1; j<7; j++)
        {
            buf.append(" ");
        }

        buf.append(" of ");
        buf.append(tspecs.getObjectType());
        buf.append("(TestName:"+tspecs.getTestName()+")");

        addResultString(buf, result);
        
        output(buf.toString(), true);
        
        // This warning goes to stdout and the summary after every failure, including failures of
        // negative tests whose result was flipped.
        if (result == false)
          output("\nDUE TO THE ABOVE FAILED TEST, YOU MIGHT SEE SOME FOLLOWING TEST FAILURES, IF THEY ARE DEPENDANT\n", true);
        
    }
    
    // 
    // Add the result and the elapsed time since starttime to the string buffer
    // 
    private static final int DISPLAY_RESULTS_AT_COLUMN = 70; 
    
    private void addResultString(StringBuffer buf, boolean result)
    {
     int length = buf.length();

     // Dots are appended until the buffer is 71 characters long. A line of 40 characters gets 31
     // dots, and a line already longer than 71 gets none.
     for( int j=length-1; j < DISPLAY_RESULTS_AT_COLUMN; j++)
     {
         buf.append(".");
     }

     // Finish test time tracking
     // Elapsed time is in ms
     if(result == true)
     {
         // This method also updates the pass and fail counters, so it must be called exactly once
         // per counted result. Both printResult and fullUpdate rely on this.
         passed++;
         buf.append("Passed");
     }
     else 
     {
         failed++;
         buf.append("FAILED");
     }

     // Add the time elapsed in ms
     long currtime = (new Date()).getTime();
     // The elapsed time is measured from starttime, which processTestLine sets just before each
     // request or full update.
     long milisecs = currtime - starttime;
     buf.append(" (Elapsed time : "+milisecs+" ms)");
    }
    
    //
    // This method outputs the final statistics, including the summary file
    //
    private void printStats()
    {
        // The five counters are independent. For example, a negative test that passes is counted
        // in both negative and passed.
        output("********** FINAL STATS **********", true);
        output("Total test processed   : "+total, true);
        output("Number of Negative test: "+negative, true);
        output("Number of test skipped : "+skipped, true);
        output("Number of test passed  : "+passed, true);
        output("Number of test failed  : "+failed, true);
        output("*********************************", true);
    }

    private boolean handleResponse(BaseResponse resp, int oper_type,
            boolean isNegative)
    {
        // A test passes only when the overall status is 1. A negative test inverts this, so a
        // failing request passes the test.
        boolean result = false;

        try
        {
            OperationStatus os = resp.getOverallStatus();
            HandleRow row = null;

            int status = os.getStatus();
            // Status 1 is success
            if(1 == status)
            {
                result = true;
            }

            // If this is a Negative Test then toggle the result.
            if (isNegative)
            {
                result = !result;
            }

            // Only element 0 is examined. When the response has no such element, row stays null.
            BaseResponseElement elem =
                    resp.getResponseElement(0);

            // Extract the data from the response. An add operation
            // will have this information, but a delete will not.
            if (elem != null)
            {
                BaseData data = (BaseData)(elem.getObject());
                if(data != null)
                {
                    // Update the Data Model
                    dataMdl.setData(data);
                    EntityHandle hdl = (EntityHandle)data.getHandle();
                    if(data instanceof CSEntityData)
                    {
                        // This will contain the instanceKey. 
                        ZLong iKey = ((CSEntityData)data).getInstanceKey();
                        // The row carries the instance key when the entity data returns one, and
                        // otherwise only the handle.
                        if(iKey != null)
                        {
                            row = new HandleRow(hdl, iKey);
                        }
                        else
                        {
                            row = new HandleRow(hdl);
                        }
                    }
                    else
                    {
                        row = new HandleRow(hdl);
                    }
                }
            }

            // Update the handle Stack
            handleResponse(row, oper_type);

            // Print the handle row taken from the response
            if (row != null)
            {
                output(row.toString());
            }
        }
        catch(Exception e)
        {
            output("Caught Exception : "+e.getMessage(), true);
            e.printStackTrace();
        }
        return result;
    }

    //
    // This method updates the Handler Stack provided info on the last oper
    // performed as well as the data returned from the oper
    // 
    private void handleResponse(HandleRow row, int oper_type)
    {
        switch(oper_type)
        {
        // For an add without returned data nothing is pushed, so the parent stays on top.
        case OPER_ADD:
            if (row != null)
            {
                hdlStack.push(row);
            }
            break;
        case OPER_GET:
            HandleRow currentRow = (HandleRow)hdlStack.peek();
            String currHand = currentRow.toString();
            String newHand = row.toString();
            // The rows are compared by their string form. An equal row replaces the top instead of
            // stacking a duplicate.
            if(newHand.equals(currHand))
            {
                output("Existing get, replace handle in the stack");
                hdlStack.pop();
            }
            else
            {
                output("New get, push the handle in the stack");
            }
            hdlStack.push(row);
            break;
        case OPER_MODIFY:
            // The top row is replaced by the row from the response.
            hdlStack.pop();
            hdlStack.push(row);
            break;
        case OPER_DELETE:
            // The deleted object's row is removed, which makes its parent the current handle
            // again.
            hdlStack.pop();
            break;
        default:
            output("Error invalid operation type : "+oper_type);
            break;
        }
    }

    public void fullUpdate(String filename)
    {
        // Full update applies to the data from the last response, so a previous add or get must
        // have left a device on top.
        BaseData data = dataMdl.getData();

        OperationStatus opStatus = null;
        StringBuffer buf = new StringBuffer(0);
        boolean result = false;
        buf.append("CSS FULL Update of ");
        buf.append(data.getObjectName());
        buf.append(" from file '");
        buf.append(filename).append("'");

        if(data instanceof CSDeviceData)
        {
            CSDeviceData deviceData = (CSDeviceData)data;

            // The file name is passed to the offline full update unchanged.
            opStatus = oper.offlineFullUpdate(deviceData, filename);

            // Status 1 is success
            if(OperationStatus.SUCCESS == opStatus.getStatus())
            {
                result = true;
            }
            else
            {
                output(opStatus.toString(), true);
            }
            // This counts a pass or failure, and processTestLine then adds it to total.
            addResultString(buf, result);
            output(buf.toString(), true);
        }
        else
        {
            output("Full update can only be performed on CSDeviceData",true);
            output("Current Data is not CSDeviceData", true);
            // This path counts skipped here and total in the caller, but neither passed nor
            // failed.
            skipped++;
        }
    }

    /**
     * Generic output print routine. The string is always written to the
     * log file; if the flag is true it is also written to the summary file
     * and to std out. If the log file is not open the string goes to std out.
     *
     * @param str String to display
     * @param stdout if true, is displayed and written to the summary file
     */
    public static void output(String str, boolean stdout)
    {
        if (logBuffer != null)
        {
            try
            {
                logBuffer.write(str+"\n");
                // Each write is flushed at once, so the log is complete even when usage or main
                // ends the process with System.exit.
                logBuffer.flush();
                // Only write to std out and summary file if flag is set to true
                if (stdout)
                {
                    // if the summary file is open for writting the File
                    if(summaryBuffer != null)
                    {
                        summaryBuffer.write(str+"\n");
                        summaryBuffer.flush();
                    }
                    System.out.println(str);
                }
            }
            catch(IOException e)
            {
                // On a write error the text still reaches stdout, even when the flag is false.
                System.out.println(str);
            }
        }
        else
        {
            System.out.println(str);
        }
    }

    /**
     * Generic output print routine that writes the parameter to the log
     * file only, or to std out if the log file is not open.
     * @param str String to display
     */
    public static void output(String str)
    {
        output(str, false);
    }

    /**
     * 
     * This method is used to set offline mode on or off
     * 
     * @param on flag true - offline false - online
     */
    public void setOffline(boolean on)
    {
        oper.setOffline(on);
    }

    public static void main(String [] args)
    {
        // Any -dbonly value other than "false", in any letter case, keeps offline mode on.
        boolean offline = true; //Currently defaulted to true.
        String testSuiteFile = null;
        int loopCount = 1; // Number of times to loop through this testsuite

        output("\n\n");

        if (args.length > 0)
        {
            for (int i = 0; i < args.length; i++)
            {
                String str = args[i];

                if (str.equals("-help") || str.equals("help") || str.equals("-?"))
                {
                    usage(args);
                }
                else if (str.equals("-dbonly"))
                {
                    // An option given as the last argument without a value is ignored without any
                    // message.
                    if (args.length > i+1)
                    {
                        String argVal = args[++i];
                        if (argVal.equalsIgnoreCase("FALSE"))
                        {
                            offline = false;
                        }
                        else
                        {
                            offline = true;
                        }
                    }
                }
                else if (str.equals("-testsuite"))
                {
                    if (args.length > i+1)
                    {
                        testSuiteFile = args[++i];
                    }
                }
                else if (str.equals("-props"))
                {
                    if (args.length > i+1)
                    {
                        // propsName and logFile are static and must be set here, before the
                        // AutoTest is constructed, because the constructor and init read them.
                        propsName = args[++i];
                    }
                }
                else if (str.equals("-logfile"))
                {
                    if (args.length > i+1)
                    {
                        logFile = args[++i];
                    }
                }
                else if (str.equals("-loop"))
                {
                    if (args.length > i+1)
                    {
                        try
                        {
                            loopCount = Integer.parseInt(args[++i]);
                        }
                        catch (Exception e)
                        {
                            output("Invalid value for the option '-loop'");
                            // usage exits the process, so a bad -loop value ends the run before
                            // any test.
                            usage(args);
                        }
                    }
                }
                else
                {
                    output("Invalid command line option : "+str);
                    usage(args);
                }
            }
        }

        // Startup
        AutoTest tester= new AutoTest(offline); //False to send to the server.
        
        long loop_start_t = (new Date()).getTime();
        
        for (int i = 0; i < loopCount; i++)
        {
            long start_t = (new Date()).getTime();
            if (testSuiteFile != null)
            {
                tester.startTest(testSuiteFile);
            }
            else
            {
                output("Please specify the testSuite file name", true);
                // With no -testsuite given, usage exits during the first lap.
                usage(args);
            }
            long end_t = (new Date()).getTime();
            // Integer division truncates: 2500 ms gives 2 seconds.
            long secs = (end_t - start_t)/1000; //hence in seconds

            output("Total time elapsed for running this testSuite is " + secs
                    + " Seconds", true);
        }

        if (loopCount > 1)
        {
            long loop_end_t = (new Date()).getTime();
            long loop_secs = (loop_end_t - loop_start_t)/1000; //hence in seconds
            // Print the loop stats
            output("\n********** LOOP  STATS **********", true);
            output("Total time elapsed for " + loopCount +
                    " LAPS : " + loop_secs + " Seconds", true);

            // Computed in floating point from milliseconds: 5000 ms over 2 laps gives 2.5 seconds.
            double avg = (double) (loop_end_t -
                                   loop_start_t) / (1000 * loopCount);
            output("Average time elapsed per LAP   : " + avg + " Seconds", true);
            output("*********************************", true);
        }
        //Stop the Keep alive Mechnism.
        tester.oper.stopKeepAlive();
        try
        {
            // The keep-alive mechanism is stopped through oper first, then the thread is
            // interrupted in case it is waiting.
            tester.keepAliveThread.interrupt();
        }
        catch(Exception e)
        {
            output("Exception caught when trying to stop the keep alive: " + e.getMessage(), true);
        }
        output("Thanks for using our program :-)", true);
        try
        {
            if(logBuffer != null)logBuffer.close();
            if(summaryBuffer != null)summaryBuffer.close();
        } 
        catch (Exception e)
        {
            System.out.println("Caught exception while closing output files : " + e.getMessage());
        }
        System.exit(0);
    }

    public static void usage(String[] args)
    {
        StringBuffer buf = new StringBuffer();
        buf.append("User Args: ");

        for (int i = 0; i < args.length; i++) buf.append(args[i]).
                                    append(" ");
        buf.append("\n");
        buf.append("USAGE:\n");
        buf.append("java com.dorvovan.zms.test.auto.AutoTest\n");
        buf.append("     [-help|help|-?]\n");
        buf.append("     [-dbonly   <true|false>(default:true)]\n");
        buf.append("     [-props    <property_file(default:auto.txt)>]\n");
        buf.append("     [-logfile  <log file name(default:autoTest.log)>]\n");
        buf.append("     [-loop     <numeric number>]\n");
        buf.append("     -testsuite <testSuite file name>\n");
        output(buf.toString(), true);
        // Exits in every case, so usage never returns to its caller.
        System.exit(0);
    }


    /**
     * Static defaults for paths and files that init and main may replace. Because they are static,
     * they are shared by every AutoTest.
     */
    private static String testFileDir = "testcases";
    private static String testSuiteDir = "testsuites";
    private static String propsName = "auto.txt";
    private static String outputDir = ".";
    private static String logFile = "autoTest.log";
    private static String summaryFile = null;
    private static BufferedWriter logBuffer = null;
    private static BufferedWriter summaryBuffer = null;
    /**
     * Maps "$name" to a string value, and it is filled by setRegister.
     */
    private Hashtable regHash = null;
    private String filename;

    private GenOper oper = null;

    private Stack hdlStack = null;

    /**
     * These codes select the stack update in handleResponse only. They do not follow the
     * request-type numbering used in processTestLine.
     */
    private final int OPER_ADD = 1;
    private final int OPER_GET = 2;
    private final int OPER_MODIFY = 3;
    private final int OPER_DELETE = 4;

    /**
     * Milliseconds since the epoch, set before each request. addResultString reads it.
     */
    private long starttime = 0;
    private int total = 0;
    private int negative = 0;
    private int skipped = 0;
    private int passed = 0;
    private int failed = 0;

    // A separate thread for the keep alive mechnism.
    private Thread keepAliveThread = null;

    /**
     * Holds the data from the most recent response element. setRegister, modify, delete and
     * fullUpdate all read from it.
     */
    private CSDataTableModel dataMdl = null;

}
