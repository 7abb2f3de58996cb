/*
 * Parses audit XML with a Xerces SAX parser into a Vector of AuthEventInfo records, one per row
 * element, and writes them back as one auditdoc document. The callbacks share state: tagList is
 * the stack of open element names that picks a handler in characters, data is the row being
 * filled, and skipAuthInfo decides at the row's end whether the row is kept. parseFile reads a
 * whole file, while successive parseLine calls add to the same list. convertOldFile wraps each
 * line of an older text log in a row element, parses it, and writes the list to the name plus
 * .xml.
 */
package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.ads.AdsData.AuthEventInfo;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZmsXMLUtils;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.LinkedList;
import java.util.Vector;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

@SuppressWarnings("all")
public class AuthorizationEventHandler extends DefaultHandler {

    private static final boolean verbose = false;
    private static final boolean showEventList = false;


    //constructor


    public AuthorizationEventHandler() {

        super();

    } //end of event handler constructor
    
    
    //initialize routine
    
    
    public void initParser() {

        try {
            parser = new org.apache.xerces.parsers.SAXParser();
            // The handler registers itself for both content and error callbacks, so this same
            // object receives every event the parser reports.
            parser.setContentHandler(this);
            parser.setErrorHandler(this);
            //audit documents need no external entities
            try {
                parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
                parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
                Debug.katch("CommonService", e);
            }
        } catch (Exception e) {
            Debug.trace("CommonService", 1,
                    "Parser creation error occurred: " + e);
            Debug.katch("CommonService", e);
        }
    }


    //methods needed to run the parser


    public void parseFile(String filename) {
    
        // Tells startDocument to build a fresh event list and tag stack, so a file parse replaces
        // whatever earlier calls collected.
        parseFile = true;
        // The parser is created on first use and reused by later calls.
        if (null == parser) {
            initParser();
        }
        try {
            parser.parse(filename);
            // reset runs after success and again after a failure, so the parser can take the next
            // document; parse errors are logged and not passed to the caller.
            parser.reset();
        } catch (Exception e) {
            Debug.trace("CommonService", 1,
                    "Parse error occurred: " + e);
            Debug.katch("CommonService", e);
            try {
                parser.reset();
            } catch (Exception e1) {
                Debug.trace("CommonService", 1,
                        "Error resetting the parser: " + e1);
            }
        }

    } //end of parse file


    public void parseLine(String xml) {
    
        // With the flag false, startDocument keeps the existing list, so each line's rows are
        // appended after earlier ones. Unlike parseFile this uses the parser as it stands, so
        // initParser or parseFile must have run first.
        parseFile = false;        
        try {
            // The string is parsed as one complete document, so it must hold a single root element
            // such as one row.
            InputSource src = new InputSource(new StringReader(xml));
            parser.parse(src);
            parser.reset();
        } catch (Exception e) {
            Debug.trace("CommonService", 1,
                    "Parse error occurred: " + e);
            Debug.katch("CommonService", e);
            try {
                parser.reset();
            } catch (Exception e1) {
                Debug.trace("CommonService", 1,
                        "Error resetting the parser: " + e1);
            }
        }

    } //end of parse line
        
    
    /**
     * Returns the list object itself; later parseLine calls keep adding to it and a parseFile call
     * replaces it.
     */
    public Vector getEventList() {
    
        return eventList;
    
    } //end of get event list()

    
    public void writeToFile(String filename) {
    
        try {
            // Writes one auditdoc element with each event's toXML on its own line, in list order,
            // replacing any existing file. Any failure, including a list that is still null, goes
            // to Debug.katch and is not thrown.
            PrintWriter writer = new PrintWriter(new FileOutputStream(filename));
            writer.println(ZmsXMLUtils.openElement("auditdoc"));
            int count = eventList.size();
            int i = 0;
            AuthEventInfo event;
            while (i < count) {
                event = (AuthEventInfo)eventList.elementAt(i);
                writer.println(event.toXML());
                i++;
            }
            writer.println(ZmsXMLUtils.closeElement("auditdoc"));
            writer.flush();
            writer.close();
        } catch (Exception e) {
            Debug.katch("CommonService", e);
        }
    
    } //end of write to file

    
    public void convertOldFile(String filename) {
    
        // A new parser is built here because parseLine does not create one.
        initParser();
        
        try {
            BufferedReader reader = new BufferedReader(new FileReader(filename));
            String str = reader.readLine();
            StringBuffer buf;
            int x;
            int sid;
            int y;
            String timeStr;
            // Every line becomes one row element; a line without <I> gives an empty row, which is
            // still stored as an empty event because nothing sets the skip flag.
            while (null != str) {
                buf = new StringBuffer(80);
                buf.append(ZmsXMLUtils.openElement("row"));
                if (str.indexOf("<I>") >= 0) {
                    // The time is the text between the first character and the first >, so a line
                    // beginning <abc><I>x gives time abc.
                    x = str.indexOf(">");
                    timeStr = str.substring(1,x);
                    buf.append(ZmsXMLUtils.createElement("time",timeStr));
                    buf.append(ZmsXMLUtils.createElement("mt","I"));
                    // Moving four characters on from the > skips it and the three characters after
                    // it, which are <I> when that tag follows directly; in <abc><I>x, x goes from
                    // 4 to 8, the index of x.
                    x += 4;
                    //a second <sid> tag on the line is turned into the closing tag
                    sid = str.indexOf("<sid>");
                    if (sid >= 0) {
                        // The search resumes 5 characters on, the length of <sid>, and the same 5
                        // are skipped when copying the rest, so <sid>42<sid> becomes
                        // <sid>42</sid>.
                        y = str.indexOf("<sid>",sid + 5);
                        if (y >= 0) {
                            buf.append(str.substring(x,y));
                            buf.append("</sid>");
                            buf.append(str.substring(y + 5));
                        } else {
                            buf.append(str.substring(x));
                        }
                    } else {
                        buf.append(str.substring(x));
                    }
                }
                buf.append(ZmsXMLUtils.closeElement("row"));
                // A line that fails to parse is logged inside parseLine and the loop continues
                // with the next line.
                parseLine(buf.toString());    
                str = reader.readLine();
            }
            reader.close();
        } catch (Exception e) {
            // A read error ends the loop, but the rows gathered so far are still written below.
            e.printStackTrace();
        }
        writeToFile(filename + ".xml");
        
    }

    
    //content handler content


    public void startDocument() throws SAXException {
    
        // The list and stack are rebuilt on a file parse or when none exist yet; during line
        // parsing they carry over from one document to the next.
        if (null == eventList || parseFile) {
            eventList = new Vector();
            tagList = new LinkedList();
        }

    } //end of start document()


    public void startElement(String namespace, String local, String raw, Attributes attrs) throws SAXException {

        // Pushes the local name so characters can dispatch on the innermost open element; text is
        // cleared so it holds only what follows this tag.
        tagList.addLast(local);
        text.setLength(0);
        if (local.equals("row")) {
            // Each row starts a new record; by this point endElement has already stored or dropped
            // the previous one.
            data = new AuthEventInfo();
        }

    } //end of start element()


    public void characters(char ch[], int start, int length) throws SAXException {
    
        // SAX may split one text node into several calls. value is this call's part, which the
        // appending setters add up; text is the node so far, for the handlers that replace or test.
        value = new String(ch, start, length);
        text.append(ch, start, length);
        
        // Dispatch uses only the innermost element, so text directly inside containers such as
        // object or attr is ignored, while their children's text reaches their own handlers.
        String currentTag = (String)tagList.getLast();
        
        if (currentTag.equals("auditdoc")) {
            //ignore white space from pretty printing
        } else if (currentTag.equals("row")){
            handleGenericText();
        } else if (currentTag.equals("time")) {
            handleTime();
        } else if (currentTag.equals("mt")) {
            handleMsgType();
        } else if (currentTag.equals("user")) {
            handleUser();
        } else if (currentTag.equals("reqtype")) {
            handleReqType();
        } else if (currentTag.equals("reqname")) {
            handleReqTypeName();
        } else if (currentTag.equals("devname")) {
            handleDeviceName();
        } else if (currentTag.equals("devip")) {
            handleDeviceIP();
        } else if (currentTag.equals("object") || currentTag.equals("handle")) {
            //ignore tags, handle text elsewhere
        } else if (currentTag.equals("htypestr")) {
            handleTypeString();
        } else if (currentTag.equals("hlevel")) {
            ;//ignore
        } else if (currentTag.equals("hid")) { 
            handleHid();
        } else if (currentTag.equals("hval")) {
            handleHval();
        } else if (currentTag.equals("add") || currentTag.equals("modify") || currentTag.equals("attr")) {
            //ignore tags, handle text elsewhere
        } else if (currentTag.equals("aname")) {
            handleAttrName();
        } else if (currentTag.equals("val")) {
            handleVal();
        } else if (currentTag.equals("oldval")) {
            handleOldVal();
        } else if (currentTag.equals("newval")) {
            handleNewVal();
        } else if (currentTag.equals("authtype")) {
            handleAuthType();
        } else if (currentTag.equals("sid")) {
            handleSessionId();
        } else if (currentTag.equals("msg")) {
            handleAddedMessage();
        } else if (currentTag.equals("taskstatus")) {
            handleTaskStatus();
        } else if (currentTag.equals("tasktype")) {
            handleTaskType();                       
        } else if (currentTag.equals("taskaction")) {
            handleTaskAction();
        } else if (currentTag.equals("taskdiscr")) {
            handleTaskDiscription();
        } else {
            // Text of any unlisted element is logged and otherwise dropped.
            Debug.trace("CommonService", 1,
                    "No tag handler defined for " + currentTag);
        }
        
    } //end of characters()


    public void endElement(String namespace, String local, String raw) throws SAXException {

        // Pops the element being closed and clears text, so text after a child's end is not mixed
        // with that child's content.
        String currentTag = (String)tagList.removeLast();
        text.setLength(0);
        if (currentTag.equals("row")) {
            // A finished row is stored only if no handler marked it; the flag is then cleared so
            // it never carries over to the next row.
            if (!skipAuthInfo) {
                eventList.addElement(data);
            }
            skipAuthInfo = false;
        }

    } //end of end element()


    public void endDocument() throws SAXException {

    } //end of end document()


    //worker routines for value handling


    public final void handleGenericText() {
    
        // The code comes from the first test that matches this chunk of the row's own text.
        // Authorizing and Authenticating rows, codes 0 and 3, are marked to be dropped, as
        // handleAuthType does for authtype values 0 and 3.
        if (value.startsWith("Authorizing")) {
            skipAuthInfo = true;
            data.setAuthorized("0");
        } else if (value.indexOf("Authenticating") >= 0) {
            skipAuthInfo = true;
            data.setAuthorized("3");
        } else  if (value.indexOf("Authenticated") >= 0) {
            data.setAuthorized("4");
            data.setRequestTypeName("Login");
        } else if (value.indexOf("Granted") >= 0) {
            data.setAuthorized("1");
        } else if (value.indexOf("Failure") >= 0) {
            data.setAuthorized("2");
        } else if (value.indexOf("out") >= 0) { //user logged out
            data.setAuthorized("1");
            data.setRequestTypeName("Logout");
        } else if (value.indexOf("not Found") >= 0) {
            data.setAuthorized("5");
            data.setRequestTypeName("Login");
            data.setAddedMessage("User not found in database");
        }
        
    } //end of handle generic text

    
    public final void handleTime() {
    
        data.setTime(value);
        
    } //end of handle time()


    public final void handleMsgType() {
    
        data.setMessageType(value);
        
    } //end of handle msg type()

    
    public final void handleUser() {
    
        data.setUser(value);
        // Rows for the user "dorvovan" are never kept.
        if (text.toString().equals("dorvovan")) {
            skipAuthInfo = true;
        }
        
    } //end of handle user()

    
    public final void handleReqType() {
    
        data.setRequestType(value);
        
    } //end of handle req type()


    public final void handleReqTypeName() {
    
        // The prefix test reads the accumulated text, so a prefix split over two calls still
        // matches on the second.
        data.setRequestTypeName(value);
        //skip requests with these name prefixes
        if( text.toString().startsWith("PS_") || text.toString().startsWith("MS_") || text.toString().startsWith("DGS_")) {
	    skipAuthInfo = true;
	}
        
    } //end of handle request type name

    
    public final void handleTypeString() {
    
        data.setTypeString(value);
        
    } //end of handle type string

    
    public final void handleHid() {
    
        // The name is kept so the hval that follows can set its value; within a row, hval has to
        // come after its hid.
        hidName = text.toString();
        data.addHandleAttr(hidName);
        
    } //end of handle hid

    
    public final void handleHval() {
    
        data.setHandleAttrValue(hidName,text.toString());
        
    } //end of handle hval

    
    public final void handleAttrName() {
    
        // Remembered so the val, oldval and newval elements that follow attach to this attribute.
        attrName = text.toString();
        data.addDataAttr(attrName);
        
    } //end of handle attr name

    
    public final void handleVal() {
    
        data.setDataAttrValue(attrName,text.toString());
        
    } //end of handle val

    
    public final void handleOldVal() {
    
        data.setDataAttrOldValue(attrName,text.toString());
        
    } //end of handle old val

    
    public final void handleNewVal() {
    
        // val and newval both set the current value; only oldval sets the previous one.
        data.setDataAttrValue(attrName,text.toString());
        
    } //end of handle new val

    
    public final void handleSessionId() {
    
        data.setSessionId(value);
        
    } //handle session id

    
    public final void handleDeviceName() {
    
        data.setDeviceName(value);
        
    } //end of handle device name()

    
    public final void handleDeviceIP() {
    
        data.setDeviceIP(value);
        
    } //end of handle device IP


    public final void handleAuthType() {
    
        // The value is stored even when the row is marked; only endElement decides whether the row
        // is kept.
        if (value.equals("0") || value.equals("3")) {
            skipAuthInfo = true;
        }
    	data.setAuthorized(value);
        
    } //end of handle auth type()


    public final void handleAddedMessage() {
    
        data.setAddedMessage(value);
        
    } //end of handle added message

    
    public final void handleTaskStatus() {
    
        data.setTaskStatus(value);
        
    } //end of handle task status

    
    public final void handleTaskType() {
    
    	data.setTaskType(value);
        
    } //end of handle task type

    
    public final void handleTaskAction() {
    
        data.setTaskAction(value);
        
    } //end of handle task action

    
    public final void handleTaskDiscription() {
    
        data.setTaskDiscription(value);
        
    } //end of handle task description

    
    //error handler content

    public void warning(SAXParseException ex) throws SAXException {

        // Each of the three error callbacks logs the problem and resets the parser without
        // rethrowing, so the exception is not raised to parseFile or parseLine from here.
        printError("Warning", ex);
        try {
            parser.reset();
        } catch (Exception e) {
            Debug.trace("CommonService", 1,
                    "Error resetting parser:");
            Debug.katch("CommonService", e);
        }

    } //end of warning()


    public void error(SAXParseException ex) throws SAXException {

        printError("Error", ex);
        try {
            parser.reset();
        } catch (Exception e) {
            Debug.trace("CommonService", 1,
                    "Error resetting parser:");
            Debug.katch("CommonService", e);
        }
     
    } //end of error()


    public void fatalError(SAXParseException ex) throws SAXException {

        printError("Fatal Error", ex);
        try {
            parser.reset();
        } catch (Exception e) {
            Debug.trace("CommonService", 1,
                    "Error resetting parser:");
            Debug.katch("CommonService", e);
        }

    } //end of fatal error()


    public void printError(String msg, SAXParseException e) {
    
        Debug.trace("CommonService", 1,
                msg);
        Debug.katch("CommonService", e);

    } //end of print error

        
    //clean up routine


    protected void finalize() {

        eventList = null;
        tagList = null;
        value = null;
        hidName = null;
        attrName = null;
        
    }
    
    
    //test routines


    public void parseFileTest(String filename) {
    
        System.out.println("parsing file: " + filename);
        // parseFile replaces the list, so the printed count covers this file only.
        parseFile(filename);
        System.out.println("Event list size: " + eventList.size());
        writeToFile(filename + ".xml");
        
    } //end of parse file test


    public void parseLineTest(String filename) {
    
        // Builds the parser that parseLine needs; each line of the file must be one complete XML
        // document.
        initParser();
        
        try {
            BufferedReader reader = new BufferedReader(new FileReader(filename));
            String str = reader.readLine();
            while (null != str) {
                System.out.println("parsing line: " + str);
                parseLine(str);    
                str = reader.readLine();
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
            
        // The count covers all lines, because line parses add to one list.
        System.out.println("Event list size: " + eventList.size());
        writeToFile(filename + ".xml");
        
    }

    
    public static void main(String[] args) {
    
        AuthorizationEventHandler handler = new AuthorizationEventHandler();
        String filename;
        if (args.length > 0) {
            filename =  args[0];
        } else {
            // With no argument, the program reads ZmsAudit.log from the working directory and
            // writes ZmsAudit.log.xml.
            filename = "ZmsAudit.log";
        }
        handler.convertOldFile(filename);
        
    }


    //name type constants
    
    
    public final static String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";


    //member data


    private SAXParser parser = null;
    /**
     * Events gathered so far; replaced on each file parse and extended across line parses.
     */
    private Vector eventList = null;
    /**
     * Record for the row currently open, which the handlers fill in.
     */
    private AuthEventInfo data = null;

    /**
     * Stack of open element local names, innermost last.
     */
    private LinkedList tagList = null;
    /**
     * Only the current characters chunk, used by the setters that take value.
     */
    private String value = null;
    /**
     * Text of the current element since its start or its last child's end, built from all chunks.
     */
    private StringBuffer text = new StringBuffer();
    /**
     * Set by handlers to drop the current row; cleared when the row ends.
     */
    private boolean skipAuthInfo = false;
    /**
     * Last hid and aname texts, pairing later values with their names.
     */
    private String hidName = null;
    private String attrName = null;
    /**
     * True during parseFile and false during parseLine; read only by startDocument.
     */
    private boolean parseFile = true;
    
}
