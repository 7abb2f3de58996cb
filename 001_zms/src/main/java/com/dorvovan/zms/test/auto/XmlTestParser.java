/*
 * Parses an XML test-definition file with a SAX parser into a TestObject that holds one TestSpecs
 * per testCase element. The constructor does all the work: it wires the content and error
 * handlers, resolves the path and parses at once, so getTestObject is ready as soon as
 * construction returns. Tag and attribute names are mapped to numeric ids through two static
 * tables. The content handler calls processStartElement and processAttributes on each start tag
 * and processEndElement with the collected text on end tags. The testSpecs field is the shared
 * state: it is created at a testCase start, filled by nested elements and attributes, and added to
 * the TestObject at the testCase end.
 */
package com.dorvovan.zms.test.auto;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XmlTestParser
{
    public XmlTestParser(String dir, String filename)
    {
        parser_ = new SAXParser();
        handler_ = new UpdateContentHandler();
        parser_.setContentHandler(handler_);
        parser_.setErrorHandler(new UpdateErrorHandler());

        try
        {
            // do not resolve external entities
            parser_.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser_.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException e)
        {
            // feature not supported by this parser; continue with defaults
        }

        try
        {
            File fh = new File(dir, filename);
            // The absolute path is used for reading and in the invalid element or attribute
            // messages, whereas the TestObject below receives the filename argument as given.
            this.filename = fh.getAbsolutePath();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Exits the whole JVM with status -1 if the path cannot be built; for example, new
            // File(dir, filename) throws on a null filename.
            System.exit(-1);
        }
        
        testObject = new TestObject(filename);
        // Parsing runs inside the constructor, so testObject must already exist, because the
        // attribute and element handlers write into it as soon as parsing begins.
        readFile(this.filename);
    }


    protected void finalize()
    {
    }

    public TestObject getTestObject()
    {
        // Returns the object filled by the parse; if parsing stopped part-way, it holds only what
        // was built before the stop.
        return(testObject);
    }
    
    /**
     * Every IOException, SAXException or other exception is printed and swallowed, so a bad or
     * unreadable file is never reported to the constructor's caller.
     */
    private void readFile(String filename)
    {
        try
        {
            FileReader fileReader = new FileReader(filename);
            parser_.parse(new InputSource(fileReader));
            fileReader.close();
        }
        catch (IOException e)
        {
            System.out.println("IO Exception caught while reading XML file: " 
                               + e.getMessage());
        }
        catch (SAXException e)
        {
            System.out.println("SAX Exception caught while reading XML file: " 
                               + e.getMessage());
        }
        catch (Exception e)
        {
            System.out.println("Exception caught while reading XML file: " 
                               + e.getMessage());
        }
    }

    
    public void printOutput()
    {
        testObject.dump("");
    }

    /**
     * Looks the tag up in elementNames; an unknown name prints a message with the file path and
     * returns false. Matching is exact and case-sensitive, so "TestCase" is rejected.
     */
    protected boolean isValidElement(String ename)
    {
        boolean found = false;
        if (elementNames.get(ename) != null)
        {
            found = true;
        }
        else
        {
            System.out.println("Invalid element " + ename + " in file : " + filename);
        }

        return(found);
    }

    
    /**
     * Same check as isValidElement, made against attrNames; processAttributes passes each
     * attribute's local name.
     */
    protected boolean isValidAttribute(String attrName)
    {
        boolean found = false;
        if (attrNames.get(attrName) != null)
        {
            found = true;
        }
        else
        {
            System.out.println("Invalid attribute " + attrName + " in file : " + filename);
        }

        return(found);
    }

    /**
     * Receives the SAX callbacks and keeps currInfo_, the text seen since the last start or end
     * tag; only startDocument, characters, startElement and endElement change state, and the other
     * callbacks only trace when VERBOSE is set.
     */
    protected class UpdateContentHandler implements ContentHandler
    {
        protected void finalize()
        {
            currInfo_.setLength(0);
        }
        
        public void characters(char[] ch, int start, int length)
        {
            if (VERBOSE)
            {
                System.out.print("characters: ");
                for (int i = 0 ; i < length ; ++i)
                System.out.print(ch[start+i]);
                System.out.println(" Start: "+start+" Length: "+length);
            }
            // The parser may split one text node across several calls, so each chunk is appended
            // rather than replacing the buffer.
            String str = new String(ch, start, length);
            currInfo_.append(str);
        }
        
        public void endDocument()
        {
            if (VERBOSE)
            {
                System.out.println("endDocument");
            }
        }
        
        public void endPrefixMapping(String prefix)
        {
            if (VERBOSE)
            {
                System.out.println("endPrefixMapping: "+prefix);
            }
        }
        
        /**
         * Ignorable whitespace is never appended, so it does not reach currInfo_.
         */
        public void ignorableWhitespace(char[] ch, int start, int length)
        {
            if (VERBOSE)
            {
                System.out.print("ignorableWhiteSpace: ");
                for (int i = 0 ; i < length ; ++i)
                System.out.print(ch[start+i]);
                System.out.println(" Start: "+start+" Length: "+length);
            }
        }
        public void processingInstruction(String target, String data)
        {
            if (VERBOSE)
            {
                System.out.println("processingInstructions");
            }
        }
        public void setDocumentLocator(Locator locator)
        {
            if (VERBOSE)
            {
                System.out.println("setDocumentLocator");
            }
        }
        public void skippedEntity(String name)
        {
            if (VERBOSE)
            {
                System.out.println("skippedEntity: "+name);
            }
        }
        public void startDocument()
        {
            if (VERBOSE)
            {
                System.out.println("startDocument");
            }
            // The buffer is created here, so startElement depends on startDocument having run
            // first; each parse starts with a fresh buffer.
            currInfo_ = new StringBuffer();
        }

        public void startElement(String namespaceURI, String localName, 
                                 String qName, Attributes attrs) 
        {
            if (VERBOSE)
            {
                System.out.println("startElement: " + qName);
            }
            
            isValidElement(qName);
            
            // Clearing here drops text that a parent holds before this child; in
            // <testCase>x<testName>A</testName></testCase> the "x" is discarded.
            currInfo_.setLength(0);
            
            // processStartElement must run before processAttributes: for a testCase it creates the
            // new TestSpecs that a negativeTest attribute on the same tag then writes into.
            processStartElement(qName);
            processAttributes(attrs);            
        }

        public void endElement(String namespaceURI, String localName,
                               String qName)
        {
            if (VERBOSE)
            {
                System.out.println("endElement: " + qName);
            }

            isValidElement(qName);
            // An element with no text after its last child never reaches processEndElement,
            // except a testCase, which always adds its specs when its end tag is reached.
            if (currInfo_.length() > 0 || xml_elements[ELEMENT_TEST_SPEC].equals(qName))
            {
                // The value is the raw text, surrounding whitespace included; <testName> A
                // </testName> sets the name to " A ".
                processEndElement(qName, currInfo_.toString());
            }
            // Reset so that only text after this end tag counts toward the enclosing element's own
            // end.
            currInfo_.setLength(0);
        }
        
        public void startPrefixMapping(String prefix, String uri)
        {
            if (VERBOSE)
            {
                System.out.println("startPrefixMapping: "+prefix+" uri: "+uri);
            }
        }
        
        private boolean VERBOSE = false;
        private StringBuffer currInfo_;
    }

    /**
     * Only prints each reported problem and never rethrows, so after a recoverable error the
     * parser goes on with the document.
     */
    public class UpdateErrorHandler implements ErrorHandler
    {
        public void error(SAXParseException e)
        {
            System.out.println("SAX error caught: " + e.getMessage());
        }

        public void fatalError(SAXParseException e)
        {
            System.out.println("SAX fatal exception caught: " + e.getMessage());
        }

        public void warning(SAXParseException e)
        {
            System.out.println("SAX warning caught: " + e.getMessage());
        }
    }

    /**
     * Unknown attribute names are reported and skipped; each known one is turned into its id and
     * dispatched, in the order the parser lists them.
     */
    protected void processAttributes(Attributes attrs)
    {
        int numAttrs = attrs.getLength();
        for (int i=0; i < numAttrs; i++)
        {
            String key = new String(attrs.getLocalName(i));
            String value = new String(attrs.getValue(i));
            if (isValidAttribute(key))
            {
                int attrId = getAttrId(key);
                processAttribute(attrId, value);
            }
        }
    }

    /**
     * Only a testCase start has an effect: it begins a fresh TestSpecs with the object type read
     * from testObject at that moment, so the objName attribute must already have been seen on an
     * earlier tag such as testObject.
     */
    protected void processStartElement(String name)
    {
        if (isValidElement(name))
        {
            int elementId = getElementId(name);
            switch (elementId)
            {
                case ELEMENT_TEST_OBJ:
                case ELEMENT_TEST_NAME:
                case ELEMENT_TEST_DESC:
                case ELEMENT_REQ_TYPE:
                case ELEMENT_ATTRIBUTE:
                    break;

                case ELEMENT_TEST_SPEC:
                    testSpecs = new TestSpecs(testObject.getObjectType());
                    break;
                    
                default:
                    System.out.println("Invalid Start Element ID : " + elementId);
                    break;
            }
        }
        else
        {
            System.out.println("Invalid Start Element : " + name);
        }
    }

    
    /**
     * testName, testDesc and requestType write into the current testSpecs, so they are expected
     * only inside a testCase. Closing the testCase hands the spec to testObject and clears the
     * field, so later elements cannot alter it.
     */
    protected void processEndElement(String name, String value)
    {
        if (isValidElement(name))
        {
            int elementId = getElementId(name);
            switch (elementId)
            {
                case ELEMENT_TEST_OBJ:
                case ELEMENT_ATTRIBUTE:
                    break;

                case ELEMENT_TEST_SPEC:
                    testObject.addTestSpecs(testSpecs);
                    testSpecs = null;
                    break;
                    
                case ELEMENT_TEST_NAME:
                    testSpecs.setTestName(value);
                    break;

                case ELEMENT_TEST_DESC:
                    testSpecs.setTestDesc(value);
                    break;

                case ELEMENT_REQ_TYPE:
                    testSpecs.setRequestType(value);
                    break;


                default:
                    System.out.println("Invalid Start Element ID : " + elementId);
                    break;
            }
        }
        else
        {
            System.out.println("Invalid Start Element : " + name);
        }
    }

    
    
    /**
     * objName sets the object type; the other three attributes act on the current testSpecs.
     * negativeTest is true only for "TRUE" in any letter case, so "true" gives true, while "yes"
     * or "1" gives false.
     */
    private void processAttribute(int attrId, String value)
    {
        switch (attrId)
        {
            case ATTR_OBJ_NAME:
                testObject.setObjectType(value);
                break;
                
            case ATTR_NEG_TEST:
                if (value.equalsIgnoreCase("TRUE"))
                {
                    testSpecs.setNegativeTest(true);
                }
                else
                {
                    testSpecs.setNegativeTest(false);
                }
                break;

            case ATTR_NAME:
                testSpecs.setAttributeName(value);
                break;

            case ATTR_VALUE:
                testSpecs.addAttribute(value);
                break;
                
            default:
                System.out.println("AttrID: "+attrId+" : "+value);
        }        
    }

    /**
     * Turns the stored string back into the int id: "value" maps to "3" and returns 3, which is
     * ATTR_VALUE. A parse failure yields -1, which processAttribute reports in its default branch.
     * Callers reach it only after isValidAttribute succeeds, so the lookup finds an entry.
     */
    private int getAttrId(String name)
    {
        String idStr = attrNames.get(name).toString();
        int attrId = -1;
        try
        {
            attrId = Integer.parseInt(idStr);
        }
        catch (Exception e)
        {
            attrId = -1;
            System.out.println("Exception caught : " + e.getMessage());
        }
        
        return(attrId);
    }

    /**
     * Same conversion for elements: "testCase" maps to "1" and returns ELEMENT_TEST_SPEC; it is
     * called only after isValidElement succeeds.
     */
    private int getElementId(String name)
    {
        String idStr = elementNames.get(name).toString();
        int elementId = -1;
        try
        {
            elementId = Integer.parseInt(idStr);
        }
        catch (Exception e)
        {
            elementId = -1;
            System.out.println("Exception caught : " + e.getMessage());
        }
        
        return(elementId);
    }

    
    /**
     * Command-line harness: args[0] is the directory and args[1] the file. After dumping the
     * parsed object, it sets variables on the test case named "ModifyTest1" and prints the object
     * again.
     */
    public static void main(String[] args)
    {
        String dirname  = args[0];
        String filename = args[1];
        
        System.out.println("\nProcessing File : " + filename + "...");
        XmlTestParser xp = new XmlTestParser(dirname, filename);
        TestObject tobj = xp.getTestObject();
        tobj.dump("");
        
        
        TestSpecs test = tobj.getTestSpecs("ModifyTest1");
        test.setVariable("$device_name", "auto-bandevice");
        test.setVariable("$ipaddress", "203.0.113.1");
        test.setVariable("$var1", "203.0.113.1");
        System.out.println("----------------------------------");
        System.out.println(tobj.toString());
        
        System.out.println("End of Processing File : " + filename + "...");
    }

    /**
     * Each name's array index is its id, so this order must stay aligned with the ATTR_ constants
     * below.
     */
    private static final String xml_attributes[] = 
    {
        "objName"      // ATTR_OBJ_NAME
        , "negativeTest" // ATTR_NEG_TEST
            , "name"         // ATTR_NAME
            , "value"        // ATTR_VALUE
        };

    private static final int ATTR_OBJ_NAME         = 0X00;
    private static final int ATTR_NEG_TEST         = 0X01;
    private static final int ATTR_NAME             = 0X02;
    private static final int ATTR_VALUE            = 0X03;


    /**
     * Maps each attribute name to its index stored as a String; it is filled once in the static
     * block below.
     */
    private static Hashtable attrNames = new Hashtable();
    
    static {
        for (int i=0; i < xml_attributes.length; i++)
        {
            attrNames.put(xml_attributes[i], i+"");
        }
    }
    
    private static final int ELEMENT_TEST_OBJ = 0X00;
    private static final int ELEMENT_TEST_SPEC = 0X01;
    private static final int ELEMENT_TEST_NAME = 0X02;
    private static final int ELEMENT_TEST_DESC = 0X03;
    private static final int ELEMENT_REQ_TYPE = 0X04;
    private static final int ELEMENT_ATTRIBUTE = 0X05;

    /**
     * Each name's array index is its id, so this order must stay aligned with the ELEMENT_
     * constants above.
     */
    private static final String xml_elements[] = 
    {
        "testObject"     // ELEMENT_TEST_OBJ
        , "testCase"     // ELEMENT_TEST_SPEC
            , "testName" // ELEMENT_TEST_NAME
            , "testDesc" // ELEMENT_TEST_DESC
            , "requestType" // ELEMENT_REQ_TYPE
            , "attribute"   // ELEMENT_ATTRIBUTE
        };

    private static Hashtable elementNames = new Hashtable();

    static {
        for (int i=0; i < xml_elements.length; i++)
        {
            elementNames.put(xml_elements[i], i+"");
        }
    }


    
    
    private SAXParser parser_;
    private UpdateContentHandler handler_;
    private TestObject testObject = null;
    /**
     * Spec being built for the open testCase; null outside one.
     */
    private TestSpecs testSpecs = null;
    private String filename = null;
    
}
