/*
 * Drives a remote OSS service from the command line through an EJB looked up over JNDI. main gets
 * a context, creates the bean and sends an authenticate request. It then sends modify, get, list
 * and delete requests for one subscriber and prints each reply. Every builder returns an
 * OSSRequest made of a header array of NameValue pairs plus one OSSRequestElement holding the
 * target object's attribute pairs. Static fields hold the bean, the last request and reply, and
 * the session values that replies return; printOSSResponse rewrites those values, so each later
 * builder picks up the latest ones.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssBean.OSS;
import com.dorvovan.zms.oss.OssBean.OSSHome;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Keeps all of its state in static fields shared by main, printOSSResponse and the builders;
 * nothing in the class creates an instance, and every method is static.
 */
public class CSejbClient {
    /**
     * Remote bean created from the home in main. It stays null if the lookup branch is skipped,
     * and the first execute call would then throw a NullPointerException that main's catch prints.
     */
    static OSS oss = null;
    /**
     * Holds only the most recently built request: main overwrites it before each execute call and
     * prints it just before sending.
     */
    static OSSRequest ossRequest = null;
    /**
     * Holds only the most recent reply from execute. main reads it directly after authenticating,
     * then hands each later reply to printOSSResponse.
     */
    static OSSResponse ossResponse = null;
    /**
     * Session token copied out of the authenticate reply and out of any later reply that carries a
     * SessionID pair. It is null until the first reply is scanned, so builders called earlier put
     * a null value into their header.
     */
    static String sessionID = null;
    /**
     * Operator name, captured from replies in the same way as sessionID. Every builder except
     * createAdsRequest copies it into its header next to the session token.
     */
    static String operName = null;
    /**
     * Starts as "0" and is replaced only when printOSSResponse sees a Server_Id pair; the
     * authenticate loop in main never sets it. Only the two diagnostic builders read it.
     */
    static String serverID = "0";

    /**
     * Runs one fixed sequence: connect, authenticate, then modify, get, list and delete subscriber
     * 165. Each step builds a request from the current session fields, executes it on the bean and
     * prints the reply. A single catch wraps every step, so the first failure ends the whole run.
     * That failure can be the lookup, a remote call, or an array access on an empty reply; later
     * steps are skipped.
     */
    static public void main(String argv[]) {
        System.out.println("Starting OSS CS Demo...Take 1");
        try {
            // getInitialContext either returns a context or throws. A failure there reaches the
            // catch below before any request is built or sent.
            Context ctx = getInitialContext();
            if (ctx != null) {
                // The home is bound under the name "OSS". If the bound object is not an OSSHome,
                // the cast throws a ClassCastException and the run stops.
                OSSHome osshome = (OSSHome) ctx.lookup("OSS");
                // create() on the home returns the remote bean. Every execute call below goes
                // through this one instance.
                oss = osshome.create();
            }

            // The authenticate request carries only the login pair in its element and no session
            // values, which is why it can be built before any session exists.
            ossRequest = createAdsRequest("ossuser", "<password>");
            System.out.println("OSS Request was " + ossRequest);

            // The reply to authentication supplies the SessionID and operName that every request
            // below must carry in its header.
            ossResponse = oss.execute(ossRequest);
            // Only the first response element is read. An empty responseElements array throws an
            // ArrayIndexOutOfBoundsException here, and the catch ends the run.
            OSSResponseElement responseElementList[] = ossResponse.responseElements;
            OSSResponseElement responseElement = responseElementList[0];
            NameValue data[] = responseElement.data;
            // Prints each pair of the first element as name:value and keeps SessionID and
            // operName. Unlike printOSSResponse, this loop does not pick up Server_Id, so serverID
            // stays "0" unless a later reply supplies one.
            for (int j = 0; j < data.length; j++) {
                System.out.println(data[j].name + ":" + data[j].value);
                NameValue responseData = data[j];

                // equals is called on the pair's name, so a pair with a null name throws a
                // NullPointerException. If a name appears twice, the later value overwrites the
                // earlier one.
                if (data[j].name.equals("SessionID")) {
                    sessionID = data[j].value;
                } else if (data[j].name.equals("operName")) {
                    operName = data[j].value;
                }
            }

            /**
             *  Modify the Subscriber
             */
            ossRequest = createCSModifySubRequest(sessionID, operName);
            // The modify request is built from the session fields just filled. If the reply lacked
            // a SessionID pair, it goes out with a null session value.
            System.out.println("OSS Request to Modify Super Sub " + ossRequest);

            // Sent before the get, list and delete steps. The list step finds the subscriber by
            // the name this modify assigns.
            ossResponse = oss.execute(ossRequest);
            // Besides printing, printOSSResponse may replace sessionID, operName and serverID, so
            // the get request built next uses whatever this reply returned.
            printOSSResponse(ossResponse);

            /**
             * Get the Subscriber
             */
            ossRequest = createCSGetSubRequest(sessionID, operName);
            // The get request targets the same Handle_Id "165" as the modify, so it reads the
            // subscriber after its rename.
            System.out.println("OSS Request to Get Super Sub " + ossRequest);

            // Same execute-then-print pattern as above; session fields can change again after this
            // reply.
            ossResponse = oss.execute(ossRequest);
            printOSSResponse(ossResponse);

            /**
             * List the Subscribers
             */
            ossRequest = createCSListSubRequest(sessionID, operName);
            // The list filter matches name=OSSModified-Subscriber, the name the modify step set.
            // With the modify step removed or moved after this one, the condition would not match
            // the stored name.
            System.out.println("OSS Request to List Super Sub " + ossRequest);

            // The reply's first element is printed pair by pair, like every other reply.
            ossResponse = oss.execute(ossRequest);
            printOSSResponse(ossResponse);
            
            /**
             * Now delete the Subscriber
             */
            ossRequest = createCSDeleteSubRequest(sessionID, operName);
            // Delete runs last because the get and list steps above address subscriber 165 while
            // it still exists.
            System.out.println("OSS Request to Delete Super Sub " + ossRequest);	
            
            // This is the last remote call of the run; nothing is sent after it, even on success.
            ossResponse = oss.execute(ossRequest);
            printOSSResponse(ossResponse);	
        } catch (Exception e) {
            // Prints only the exception's string form, with no stack trace, and main then returns
            // normally.
            System.out.println(e);
        }

    }

    //builds an authenticate request.
    private static OSSRequest createAdsRequest(String user, String passwd) {
        // The header holds only the request type and a version. There is no SessionID or operName,
        // since none exists yet.
        NameValue authRequest[] = new NameValue[] { new NameValue("RequestType", "authenticate"),
                new NameValue("Version", "1.1.2") };

        // The credentials travel as loginName and password pairs inside the single request
        // element, not in the header.
        NameValue requestElement[] = new NameValue[] { new NameValue("loginName", user),
                new NameValue("password", passwd) };

        // Exactly one element, like every builder here; OSSRequest takes the header and an element
        // array.
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(requestElement);

        return new OSSRequest(authRequest, elements);
    }

    /**
     * Builds an add request for an ATMTrafficDesc placed under Device 461. The add builders order
     * the header as RequestType, SessionID, operName, RequestMode, Version, five pairs in all.
     * Array sizes are fixed by hand, so adding a pair also means growing the size; otherwise the
     * store throws an ArrayIndexOutOfBoundsException. A size left too big leaves null slots in the
     * array passed on.
     */
    public static OSSRequest createCSAddTDRequest(String sessionID, String operName) {
        System.out.println("Creating CS Add request..." + sessionID + "..." + operName);
        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "add");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");

        // Nine attribute pairs, indices 0 to 8. The size and the highest index must agree.
        NameValue[] reqAttrs = new NameValue[9];
        reqAttrs[0] = new NameValue("Parent_Type", "Device");
        reqAttrs[1] = new NameValue("Parent_Id", "461");
        reqAttrs[2] = new NameValue("Handle_Type", "ATMTrafficDesc");
        reqAttrs[3] = new NameValue("name", "OSSDemo-ATM-TD");
        reqAttrs[4] = new NameValue("trafficDescrType", "PCR CLP=0+1 (cells/sec)");
        reqAttrs[5] = new NameValue("trafficDescrParam1", "1234");
        // String.valueOf(6) yields "6". Like every value in these builders, the number travels as
        // text.
        reqAttrs[6] = new NameValue("serviceCategory", String.valueOf(6));
        reqAttrs[7] = new NameValue("trafficFrameDiscard", "1");
        // The index "12" set here is the value the AAL5 and AAL2 add builders give for
        // vclRxTrafficDescrIndex and vclTxTrafficDescrIndex.
        reqAttrs[8] = new NameValue("trafficDescrIndex", "12");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds a delete for traffic descriptor 434, the same id the modify and get builders use and
     * the list builder's instanceKey condition names. The element holds only the type and id
     * pairs.
     */
    public static OSSRequest createCSDeleteTDRequest(String sessionID, String operName) {
        System.out.println("Creating CS Delete request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "delete");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");

        NameValue[] reqAttrs = new NameValue[2];
        reqAttrs[0] = new NameValue("Handle_Type_", "ATMTrafficDesc");
        reqAttrs[1] = new NameValue("Handle_Id", "434");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * A modify carries the handle pairs plus only the attributes to change. Here
     * trafficFrameDiscard becomes "2", against the "1" the add builder sets.
     */
    public static OSSRequest createCSModifyTDRequest(String sessionID, String operName) {
        System.out.println("Creating CS Modify request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "modify");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type", "ATMTrafficDesc");
        reqAttrs[1] = new NameValue("Handle_Id", "434");
        // Sets only this attribute; the other attributes of the add request are not sent again.
        reqAttrs[2] = new NameValue("trafficFrameDiscard", "2");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds a get for descriptor 434 with three Filter_Retrieve pairs. The key repeats once per
     * attribute requested, and because the element is an array rather than a map, all three pairs
     * survive.
     */
    public static OSSRequest createCSGetTDRequest(String sessionID, String operName) {
        System.out.println("Creating CS Get request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "get");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");

        // The element is written as an array initializer, so its length follows from the entries
        // and needs no separate size to keep in step.
        NameValue requestElement[] = new NameValue[] { new NameValue("Handle_Type", "ATMTrafficDesc"),
                new NameValue("Handle_Id", "434"), new NameValue("Filter_Retrieve", "trafficDescrIndex"),
                new NameValue("Filter_Retrieve", "serviceCategory"), new NameValue("Filter_Retrieve", "instanceKey") };

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(requestElement);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds a list request. Filter_Type selects objects by type instead of by handle, and
     * Filter_Retrieve names the attributes to return.
     */
    public static OSSRequest createCSListTDRequest(String sessionID, String operName) {
        System.out.println("Creating CS List request..." + sessionID + "..." + operName);

        NameValue data[] = new NameValue[5];
        data[0] = new NameValue("RequestType", "list");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");

        NameValue reqAttrs[] = new NameValue[4];
        reqAttrs[0] = new NameValue("Filter_Type", "ATMTrafficDesc");
        reqAttrs[1] = new NameValue("Filter_Retrieve", "name");
        reqAttrs[2] = new NameValue("Filter_Retrieve", "serviceCategory");
        // The condition "instanceKey=434" uses the same 434 that the get, modify and delete
        // builders pass as Handle_Id.
        reqAttrs[3] = new NameValue("Filter_Condition", "instanceKey=434");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds an add for an Aal5Vcl_AtmEndPoint under ATM_Logical 1969, the same parent the AAL2
     * add builder uses. Its header has the same five-pair layout as the other add builders.
     */
    public static OSSRequest createCSAddAAL5Request(String sessionID, String operName) {
        System.out.println("Creating CS Add AAL5 request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "add");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");

        // Fifteen pairs, indices 0 to 14; any new attribute needs this size raised.
        NameValue[] reqAttrs = new NameValue[15];
        reqAttrs[0] = new NameValue("Parent_Type", "ATM_Logical");
        reqAttrs[1] = new NameValue("Parent_Id", "1969");
        reqAttrs[2] = new NameValue("Handle_Type", "Aal5Vcl_AtmEndPoint");
        reqAttrs[3] = new NameValue("name", "OSSAdded-ATM-AAL5PVC");
        reqAttrs[4] = new NameValue("vpi", "0");
        // vpi "0" with vci "40". The AAL2 add builder uses vci "45" under the same parent, so the
        // two adds carry different vpi/vci pairs.
        reqAttrs[5] = new NameValue("vci", "40");
        reqAttrs[6] = new NameValue("encapsType", String.valueOf(1));
        reqAttrs[7] = new NameValue("vclAdminStatus", "1");
        // Both traffic descriptor indexes are "12", matching the trafficDescrIndex set in
        // createCSAddTDRequest.
        reqAttrs[8] = new NameValue("vclRxTrafficDescrIndex", "12");
        reqAttrs[9] = new NameValue("vclTxTrafficDescrIndex", "12");
        reqAttrs[10] = new NameValue("cpcsRxSduSize", "1");
        reqAttrs[11] = new NameValue("vclConnKind", "1");
        reqAttrs[12] = new NameValue("vccAalType", "3");
        reqAttrs[13] = new NameValue("cpcsTxSduSize", "1");
        reqAttrs[14] = new NameValue("vclCastType", "1");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds a delete for endpoint 142, the id the modify and get builders also use. From here on,
     * the non-add builders place Version before RequestMode in the header, while still using five
     * pairs.
     */
    public static OSSRequest createCSDeleteAAL5Request(String sessionID, String operName) {
        System.out.println("Creating CS Delete request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "delete");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[2];
        reqAttrs[0] = new NameValue("Handle_Type", "Aal5Vcl_AtmEndPoint");
        reqAttrs[1] = new NameValue("Handle_Id", "142");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Renames endpoint 142 to OSSModified-ATM-AAL5PVC, which is the name the AAL5 list builder's
     * Filter_Condition matches.
     */
    public static OSSRequest createCSModifyAAL5Request(String sessionID, String operName) {
        System.out.println("Creating CS Modify request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "modify");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type", "Aal5Vcl_AtmEndPoint");
        reqAttrs[1] = new NameValue("Handle_Id", "142");
        reqAttrs[2] = new NameValue("name", "OSSModified-ATM-AAL5PVC");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds a get for endpoint 142 that asks for name and vclCastType through two repeated
     * Filter_Retrieve pairs.
     */
    public static OSSRequest createCSGetAAL5Request(String sessionID, String operName) {
        System.out.println("Creating CS Get request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "get");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[4];
        reqAttrs[0] = new NameValue("Handle_Type_", "Aal5Vcl_AtmEndPoint");
        reqAttrs[1] = new NameValue("Handle_Id", "142");
        reqAttrs[2] = new NameValue("Filter_Retrieve", "name");
        reqAttrs[3] = new NameValue("Filter_Retrieve", "vclCastType");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Lists AAL5 endpoints whose name equals the one createCSModifyAAL5Request assigns, so it
     * matches only after that rename has been applied.
     */
    public static OSSRequest createCSListAAL5Request(String sessionID, String operName) {
        System.out.println("Creating CS List request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "list");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[4];
        reqAttrs[0] = new NameValue("Filter_Type", "Aal5Vcl_AtmEndPoint");
        reqAttrs[1] = new NameValue("Filter_Retrieve", "name");
        reqAttrs[2] = new NameValue("Filter_Retrieve", "vclCastType");
        reqAttrs[3] = new NameValue("Filter_Condition", "name=OSSModified-ATM-AAL5PVC");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds an add for an Ip_Logical under Aal5Vcl_AtmEndPoint 144, carrying 21 attribute pairs
     * at indices 0 to 20. Its name, OSSAdded-IPLogical, is the Parent_Id used by the IP alias and
     * IP N2M add builders.
     */
    public static OSSRequest createCSAddIPLogicalRequest(String sessionID, String operName) {
        System.out.println("Creating CS Add IP Logical request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "add");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");

        NameValue[] reqAttrs = new NameValue[21];
        reqAttrs[0] = new NameValue("Parent_Type", "Aal5Vcl_AtmEndPoint");
        reqAttrs[1] = new NameValue("Parent_Id", "144");
        reqAttrs[2] = new NameValue("Handle_Type", "Ip_Logical");
        // Handle_Group "12345" also appears in the IP alias and IP N2M add builders; the AAL2,
        // ATMCid and customer adds use "123456".
        reqAttrs[3] = new NameValue("Handle_Group", "12345");
        reqAttrs[4] = new NameValue("name", "OSSAdded-IPLogical");
        reqAttrs[5] = new NameValue("dhcp", "1");
        reqAttrs[6] = new NameValue("lgId", "93");
        // The netAddress in createCSAddIPN2MRequest repeats this addr value.
        reqAttrs[7] = new NameValue("addr", "10.10.10.1");
        reqAttrs[8] = new NameValue("netMask", "255.255.255.0");
        reqAttrs[9] = new NameValue("bcastAddr", "10.10.10.255");
        reqAttrs[10] = new NameValue("destAddr", "0.0.0.0");
        reqAttrs[11] = new NameValue("farEndAddr", "10.10.10.2");
        reqAttrs[12] = new NameValue("reasmMaxSize", "1024");
        reqAttrs[13] = new NameValue("pointToPoint", "1");
        reqAttrs[14] = new NameValue("mcastEnabled", "1");
        reqAttrs[15] = new NameValue("fwdEnabled", "1");
        reqAttrs[16] = new NameValue("mcastFwdEnabled", "1");
        reqAttrs[17] = new NameValue("natEnabled", "1");
        reqAttrs[18] = new NameValue("bcastEnabled", "1");
        reqAttrs[19] = new NameValue("ifAdminStatus", "1");
        reqAttrs[20] = new NameValue("rdIndex", "1");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds a delete for Ip_Logical 121, the id shared with the modify and get builders.
     */
    public static OSSRequest createCSDeleteIPLogicalRequest(String sessionID, String operName) {
        System.out.println("Creating CS Delete request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "delete");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[2];
        reqAttrs[0] = new NameValue("Handle_Type", "Ip_Logical");
        reqAttrs[1] = new NameValue("Handle_Id", "121");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Renames Ip_Logical 121 to OSSModified-IPLogical. The IP alias and IP N2M add builders still
     * name their parent by the added name, OSSAdded-IPLogical.
     */
    public static OSSRequest createCSModifyIPLogicalRequest(String sessionID, String operName) {
        System.out.println("Creating CS Modify request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "modify");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type", "Ip_Logical");
        reqAttrs[1] = new NameValue("Handle_Id", "121");
        reqAttrs[2] = new NameValue("name", "OSSModified-IPLogical");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds a get for Ip_Logical 121 that asks only for its name.
     */
    public static OSSRequest createCSGetIPLogicalRequest(String sessionID, String operName) {
        System.out.println("Creating CS Get request..." + sessionID + "..." + operName);
        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "get");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type", "Ip_Logical");
        reqAttrs[1] = new NameValue("Handle_Id", "121");
        reqAttrs[2] = new NameValue("Filter_Retrieve", "name");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);

        return new OSSRequest(data, elements);
    }

    /**
     * Lists Ip_Logical objects whose name equals the one set by createCSModifyIPLogicalRequest.
     */
    public static OSSRequest createCSListIPLogicalRequest(String sessionID, String operName) {
        System.out.println("Creating CS List request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "list");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Filter_Type", "Ip_Logical");
        reqAttrs[1] = new NameValue("Filter_Retrieve", "name");
        reqAttrs[2] = new NameValue("Filter_Condition", "name=OSSModified-IPLogical");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds an add for an Aal2Vcl_AtmEndPoint under ATM_Logical 1969 with 27 pairs at indices 0
     * to 26. Its name, OSSAdded-ATM-AAL2PVC, is the Handle_Id in the AAL2 modify builder and the
     * Parent_Id in the ATMCid add builder.
     */
    public static OSSRequest createCSAddAAL2Request(String sessionID, String operName) {
        System.out.println("Creating CS Add AAL2 request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "add");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");

        NameValue[] reqAttrs = new NameValue[27];
        reqAttrs[0] = new NameValue("Parent_Type", "ATM_Logical");
        reqAttrs[1] = new NameValue("Parent_Id", "1969");
        // Parent_Group "-1" is also set by the ATMCid, IP alias and IP N2M add builders.
        reqAttrs[2] = new NameValue("Parent_Group", "-1");
        reqAttrs[3] = new NameValue("Handle_Type", "Aal2Vcl_AtmEndPoint");
        reqAttrs[4] = new NameValue("Handle_Group", "123456");
        reqAttrs[5] = new NameValue("name", "OSSAdded-ATM-AAL2PVC");
        reqAttrs[6] = new NameValue("vpi", "0");
        reqAttrs[7] = new NameValue("vci", "45");
        reqAttrs[8] = new NameValue("aal2VclMaxCpsSduSize", "45");
        reqAttrs[9] = new NameValue("vclAdminStatus", "1");
        reqAttrs[10] = new NameValue("vclRxTrafficDescrIndex", "12");
        reqAttrs[11] = new NameValue("vclTxTrafficDescrIndex", "12");
        reqAttrs[12] = new NameValue("atmVccAal2VccI", "1");
        reqAttrs[13] = new NameValue("vclConnKind", "1");
        // vccAalType is "6" here, against "3" in the AAL5 add builder.
        reqAttrs[14] = new NameValue("vccAalType", "6");
        reqAttrs[15] = new NameValue("atmVccAal2AppId", "18");
        reqAttrs[16] = new NameValue("vclCastType", "1");
        reqAttrs[17] = new NameValue("atmVccAal2SigVccI", "1");
        reqAttrs[18] = new NameValue("aal2VclAudioProfileIdentifier", "1");
        reqAttrs[19] = new NameValue("aal2VclSscsDefaultType", "1");
        // minCid and maxCid are both "1", so the range given holds one value.
        reqAttrs[20] = new NameValue("minCid", "1");
        reqAttrs[21] = new NameValue("maxCid", "1");
        reqAttrs[22] = new NameValue("aal2VclTrunkType", "1");
        reqAttrs[23] = new NameValue("aal2VclPCMEncoding", "1");
        reqAttrs[24] = new NameValue("aal2VclMaxLengthFrame", "1000");
        reqAttrs[25] = new NameValue("aal2VclMaxSDULength", "1000");
        reqAttrs[26] = new NameValue("aal2VclMaxNumberMultiplexChannels", "1");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);

        return new OSSRequest(data, elements);
    }

    /**
     * Builds a delete for an AAL2 endpoint addressed by name rather than a number. The name is the
     * one createCSModifyAAL2Request assigns, so this lines up only with an object that has already
     * been renamed.
     */
    public static OSSRequest createCSDeleteAAL2Request(String sessionID, String operName) {
        System.out.println("Creating CS Delete request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "delete");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[2];
        reqAttrs[0] = new NameValue("Handle_Type", "Aal2Vcl_AtmEndPoint");
        reqAttrs[1] = new NameValue("Handle_Id", "OSSModified-ATM-AAL2PVC");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Addresses the endpoint by the name the add builder gave it and renames it to
     * OSSModified-ATM-AAL2PVC. That new name is the Handle_Id in the get and delete builders and
     * the list builder's condition, so in a sequence this modify comes before them.
     */
    public static OSSRequest createCSModifyAAL2Request(String sessionID, String operName) {
        System.out.println("Creating CS Modify request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "modify");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type", "Aal2Vcl_AtmEndPoint");
        reqAttrs[1] = new NameValue("Handle_Id", "OSSAdded-ATM-AAL2PVC");
        reqAttrs[2] = new NameValue("name", "OSSModified-ATM-AAL2PVC");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Builds a get for the renamed AAL2 endpoint, retrieving its name and
     * aal2VclAudioProfileIdentifier.
     */
    public static OSSRequest createCSGetAAL2Request(String sessionID, String operName) {
        System.out.println("Creating CS Get request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "get");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[4];
        reqAttrs[0] = new NameValue("Handle_Type", "Aal2Vcl_AtmEndPoint");
        reqAttrs[1] = new NameValue("Handle_Id", "OSSModified-ATM-AAL2PVC");
        reqAttrs[2] = new NameValue("Filter_Retrieve", "name");
        reqAttrs[3] = new NameValue("Filter_Retrieve", "aal2VclAudioProfileIdentifier");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Lists AAL2 endpoints whose name equals the renamed value, returning the same two attributes
     * as the get builder.
     */
    public static OSSRequest createCSListAAL2Request(String sessionID, String operName) {
        System.out.println("Creating CS List request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "list");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");
        NameValue[] reqAttrs = new NameValue[4];
        reqAttrs[0] = new NameValue("Filter_Type", "Aal2Vcl_AtmEndPoint");
        reqAttrs[1] = new NameValue("Filter_Retrieve", "name");
        reqAttrs[2] = new NameValue("Filter_Retrieve", "aal2VclAudioProfileIdentifier");
        reqAttrs[3] = new NameValue("Filter_Condition", "name=OSSModified-ATM-AAL2PVC");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds an add for an ATMCid under the AAL2 endpoint, naming that parent by its added name.
     * The header has only four pairs and no Version, and its array is sized 4 to match; the
     * element holds 15 pairs at indices 0 to 14.
     */
    public static OSSRequest createCSAddATMCIDRequest(String sessionID, String operName) {
        System.out.println("Creating CS Add ATM-CID request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[4];
        data[0] = new NameValue("RequestType", "add");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[15];
        reqAttrs[0] = new NameValue("Parent_Type", "Aal2Vcl_AtmEndPoint");
        reqAttrs[1] = new NameValue("Parent_Id", "OSSAdded-ATM-AAL2PVC");
        reqAttrs[2] = new NameValue("Parent_Group", "-1");
        reqAttrs[3] = new NameValue("Handle_Type", "ATMCid");
        reqAttrs[4] = new NameValue("Handle_Group", "123456");
        reqAttrs[5] = new NameValue("name", "OSSAdded-ATM-CID");
        reqAttrs[6] = new NameValue("logicalIfIndex", "22");
        reqAttrs[7] = new NameValue("adminStatus", "1");
        reqAttrs[8] = new NameValue("index", "12");
        reqAttrs[9] = new NameValue("sscsType", "2");
        reqAttrs[10] = new NameValue("pcmEncoding", "1");
        reqAttrs[11] = new NameValue("maxLengthFrame", "1");
        reqAttrs[12] = new NameValue("maxSDULength", "6");
        reqAttrs[13] = new NameValue("rasTimer", "100");
        reqAttrs[14] = new NameValue("preferredApIndex", "2");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);

        return new OSSRequest(data, elements);
    }

    /**
     * Builds a delete for the ATMCid addressed by OSSModified-ATM-CID, the name the modify builder
     * assigns.
     */
    public static OSSRequest createCSDeleteATMCIDRequest(String sessionID, String operName) {
        System.out.println("Creating CS Delete request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "delete");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[2];
        reqAttrs[0] = new NameValue("Handle_Type_", "ATMCid");
        reqAttrs[1] = new NameValue("Handle_Id", "OSSModified-ATM-CID");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Addresses the ATMCid by its added name, OSSAdded-ATM-CID, and renames it to
     * OSSModified-ATM-CID. That new name is the one the get, list and delete builders use.
     */
    public static OSSRequest createCSModifyATMCIDRequest(String sessionID, String operName) {
        System.out.println("Creating CS Modify request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "modify");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type_Logical_Type_3", "ATMCid");
        reqAttrs[1] = new NameValue("Handle_Id", "OSSAdded-ATM-CID");
        reqAttrs[2] = new NameValue("name", "OSSModified-ATM-CID");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Builds a get for the renamed ATMCid that asks only for its name.
     */
    public static OSSRequest createCSGetATMCIDRequest(String sessionID, String operName) {
        System.out.println("Creating CS Get request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "get");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type_Logical_Type_3", "ATMCid");
        reqAttrs[1] = new NameValue("Handle_Id", "OSSModified-ATM-CID");
        reqAttrs[2] = new NameValue("Filter_Retrieve", "name");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Lists ATMCid objects whose name equals the value set by createCSModifyATMCIDRequest.
     */
    public static OSSRequest createCSListATMCIDRequest(String sessionID, String operName) {
        System.out.println("Creating CS List request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "list");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Filter_Type", "ATMCid");
        reqAttrs[1] = new NameValue("Filter_Retrieve", "name");
        reqAttrs[2] = new NameValue("Filter_Condition", "name=OSSModified-ATM-CID");

        OSSRequestElement[] elements = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Builds an add for a Customer under Root 0 with 14 pairs at indices 0 to 13. The header array
     * is named request here, but it has the same five-pair layout as the other add builders.
     */
    public static OSSRequest createCSAddSuperSubRequest(String sessionID, String operName) {
        System.out.println("Creating CS Add SuperSub request..." + sessionID + "..." + operName);

        NameValue request[] = new NameValue[5];
        request[0] = new NameValue("RequestType", "add");
        request[1] = new NameValue("SessionID", sessionID);
        request[2] = new NameValue("operName", operName);
        request[3] = new NameValue("RequestMode", "offline");
        request[4] = new NameValue("Version", "1.1.2");

        NameValue requestElement[] = new NameValue[14];
        requestElement[0] = new NameValue("Parent_Type", "Root");
        requestElement[1] = new NameValue("Parent_Id", "0");
        requestElement[2] = new NameValue("Handle_Type", "Customer");
        requestElement[3] = new NameValue("Handle_Group", "123456");
        requestElement[4] = new NameValue("name", "OSSAdded-Customer");
        requestElement[5] = new NameValue("addr1", "123 Company Address");
        requestElement[6] = new NameValue("addr2", "Some more info");
        requestElement[7] = new NameValue("city", "Anytown");
        requestElement[8] = new NameValue("state", "ST");
        requestElement[9] = new NameValue("zip", "00000");
        requestElement[10] = new NameValue("email", "oss@mail.example");
        requestElement[11] = new NameValue("phone", "555-010-0100");
        requestElement[12] = new NameValue("fax", "555-010-0101");
        requestElement[13] = new NameValue("customerType", "2");

        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(requestElement);
        return new OSSRequest(request, elements);
    }

    /**
     * Builds a delete for Customer 5, the id shared with the customer modify and get builders.
     */
    public static OSSRequest createCSDeleteSuperSubRequest(String sessionID, String operName) {
        System.out.println("Creating CS Delete request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "delete");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[2];
        reqAttrs[0] = new NameValue("Handle_Type", "Customer");
        reqAttrs[1] = new NameValue("Handle_Id", "5");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);

        return new OSSRequest(data, elements);

    }

    /**
     * Renames Customer 5 to OSSModified-Customer, which is the name the customer list builder
     * filters on.
     */
    public static OSSRequest createCSModifySuperSubRequest(String sessionID, String operName) {
        System.out.println("Creating CS Modify request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "modify");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type", "Customer");
        reqAttrs[1] = new NameValue("Handle_Id", "5");
        reqAttrs[2] = new NameValue("name", "OSSModified-Customer");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);

        return new OSSRequest(data, elements);

    }

    /**
     * Builds a get for Customer 5 that asks only for its name.
     */
    public static OSSRequest createCSGetSuperSubRequest(String sessionID, String operName) {
        System.out.println("Creating CS Get request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "get");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type_Logical_Type_3", "Customer");
        reqAttrs[1] = new NameValue("Handle_Id", "5");
        reqAttrs[2] = new NameValue("Filter_Retrieve", "name");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);

        return new OSSRequest(data, elements);

    }

    /**
     * Lists Customer objects whose name equals the one set by createCSModifySuperSubRequest.
     */
    public static OSSRequest createCSListSuperSubRequest(String sessionID, String operName) {
        System.out.println("Creating CS List request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "list");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Filter_Type", "Customer");
        reqAttrs[1] = new NameValue("Filter_Retrieve", "name");
        reqAttrs[2] = new NameValue("Filter_Condition", "name=OSSModified-Customer");
        OSSRequestElement[] elements = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Builds an add for a Subscriber under Customer 1 with 21 pairs at indices 0 to 20. main never
     * calls it; the subscriber steps there address the existing id 165.
     */
    public static OSSRequest createCSAddSubRequest(String sessionID, String operName) {
        System.out.println("Creating CS Add Sub request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "add");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");

        NameValue[] reqAttrs = new NameValue[21];
        reqAttrs[0] = new NameValue("Parent_Type", "Customer");
        reqAttrs[1] = new NameValue("Parent_Id", "1");
        reqAttrs[2] = new NameValue("Handle_Type", "Subscriber");
        reqAttrs[3] = new NameValue("Handle_Group", "123456");
        reqAttrs[4] = new NameValue("name", "OSSAdded-Subscriber");
        reqAttrs[5] = new NameValue("addr1", "123 bSub Address");
        reqAttrs[6] = new NameValue("addr2", "Some more sub info");
        reqAttrs[7] = new NameValue("city", "Anytown");
        reqAttrs[8] = new NameValue("state", "ST");
        reqAttrs[9] = new NameValue("zip", "00000");
        reqAttrs[10] = new NameValue("contactPhone", "555-123-4567");
        reqAttrs[11] = new NameValue("providerId", "12");
        reqAttrs[12] = new NameValue("cpeType", "1");
        reqAttrs[13] = new NameValue("maxAllowedLineRate", "1");
        reqAttrs[14] = new NameValue("maxCapableLineRate", "1");
        reqAttrs[15] = new NameValue("lgId", "1");
        reqAttrs[16] = new NameValue("id", "123");
        reqAttrs[17] = new NameValue("coeId", "1");
        reqAttrs[18] = new NameValue("cpeId", "2");
        reqAttrs[19] = new NameValue("Region_Id", "343");
        reqAttrs[20] = new NameValue("nextVoiceConnectionIndex", "0");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds the delete that main sends last, for Subscriber 165.
     */
    public static OSSRequest createCSDeleteSubRequest(String sessionID, String operName) {
        System.out.println("Creating CS Delete request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "delete");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[2];
        reqAttrs[0] = new NameValue("Handle_Type", "Subscriber");
        reqAttrs[1] = new NameValue("Handle_Id", "165");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);

        return new OSSRequest(data, elements);
    }

    /**
     * Builds the first request main sends after authentication: it renames Subscriber 165 to
     * OSSModified-Subscriber.
     */
    public static OSSRequest createCSModifySubRequest(String sessionID, String operName) {
        System.out.println("Creating CS Modify request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "modify");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type", "Subscriber");
        reqAttrs[1] = new NameValue("Handle_Id", "165");
        reqAttrs[2] = new NameValue("name", "OSSModified-Subscriber");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);

        return new OSSRequest(data, elements);
    }

    /**
     * Builds the get that main sends second, asking Subscriber 165 only for its name.
     */
    public static OSSRequest createCSGetSubRequest(String sessionID, String operName) {
        System.out.println("Creating CS Get request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "get");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type", "Subscriber");
        reqAttrs[1] = new NameValue("Handle_Id", "165");
        reqAttrs[2] = new NameValue("Filter_Retrieve", "name");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);

        return new OSSRequest(data, elements);

    }

    /**
     * Builds the list that main sends third. Its condition matches the name set by
     * createCSModifySubRequest, so it depends on the modify having run.
     */
    public static OSSRequest createCSListSubRequest(String sessionID, String operName) {
        System.out.println("Creating CS List request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "list");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Filter_Type", "Subscriber");
        reqAttrs[1] = new NameValue("Filter_Retrieve", "name");
        reqAttrs[2] = new NameValue("Filter_Condition", "name=OSSModified-Subscriber");
        OSSRequestElement[] elements = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Builds an add for an IpAliasAddr under the Ip_Logical named OSSAdded-IPLogical, the name
     * from the IP logical add builder. If the IP logical modify has already renamed that parent,
     * this Parent_Id no longer equals its name.
     */
    public static OSSRequest createCSAddIPAliasRequest(String sessionID, String operName) {
        System.out.println("Creating CS Add IP Alias request..." + sessionID + "..." + operName);

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "add");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");

        NameValue[] reqAttrs = new NameValue[9];
        reqAttrs[0] = new NameValue("Parent_Type", "Ip_Logical");
        reqAttrs[1] = new NameValue("Parent_Id", "OSSAdded-IPLogical");
        reqAttrs[2] = new NameValue("Parent_Group", "-1");
        reqAttrs[3] = new NameValue("Handle_Type", "IpAliasAddr");
        reqAttrs[4] = new NameValue("Handle_Group", "12345");
        reqAttrs[5] = new NameValue("name", "OSSAdded-IPAlias");
        reqAttrs[6] = new NameValue("addr", "7.7.7.7");
        reqAttrs[7] = new NameValue("netMask", "255.255.255.0");
        reqAttrs[8] = new NameValue("bcastAddr", "7.7.7.255");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);

        return new OSSRequest(data, elements);
    }

    /**
     * Builds a delete for the alias by the name its add builder gave it. No builder renames
     * aliases, so the added name is the one to use.
     */
    public static OSSRequest createCSDeleteIPAliasRequest(String sessionID, String operName) {
        System.out.println("Creating CS Delete request..." + sessionID + "..." + operName);
        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "delete");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");
        NameValue[] reqAttrs = new NameValue[2];
        reqAttrs[0] = new NameValue("Handle_Type", "IpAliasAddr");
        reqAttrs[1] = new NameValue("Handle_Id", "OSSAdded-IPAlias");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Builds an add for an IpNetToMedia entry under OSSAdded-IPLogical. Its netAddress repeats the
     * addr set by the IP logical add builder.
     */
    public static OSSRequest createCSAddIPN2MRequest(String sessionID, String operName) {
        System.out.println("Creating CS Add IP N2M request..." + sessionID + "..." + operName);
        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "add");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("RequestMode", "offline");
        data[4] = new NameValue("Version", "1.1.2");
        NameValue[] reqAttrs = new NameValue[9];
        reqAttrs[0] = new NameValue("Parent_Type", "Ip_Logical");
        reqAttrs[1] = new NameValue("Parent_Id", "OSSAdded-IPLogical");
        reqAttrs[2] = new NameValue("Parent_Group", "-1");
        reqAttrs[3] = new NameValue("Handle_Type", "IpNetToMedia");
        reqAttrs[4] = new NameValue("Handle_Group", "12345");
        reqAttrs[5] = new NameValue("name", "OSSAdded-IPN2M");
        reqAttrs[6] = new NameValue("physAddress", "0:0:0:0:0:0");
        reqAttrs[7] = new NameValue("netAddress", "10.10.10.1");
        reqAttrs[8] = new NameValue("mappingType", "4");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);
    }

    /**
     * Builds a delete for the IpNetToMedia entry by the name its add builder gave it.
     */
    public static OSSRequest createCSDeleteIPN2MRequest(String sessionID, String operName) {
        System.out.println("Creating CS Delete request..." + sessionID + "..." + operName);
        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "delete");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");
        NameValue[] reqAttrs = new NameValue[2];
        reqAttrs[0] = new NameValue("Handle_Type", "IpNetToMedia");
        reqAttrs[1] = new NameValue("Handle_Id", "OSSAdded-IPN2M");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Builds a getStatus request for a Device addressed by a name string. It retrieves one
     * attribute through Filter_Retrieve and uses the same five-pair header as the other non-add
     * builders.
     */
    public static OSSRequest createPSStatusRequest(String sessionID, String operName) {
        System.out.println("Creating PS Status Request..." + sessionID + "..." + operName);
        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "getStatus");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");
        NameValue[] reqAttrs = new NameValue[3];
        reqAttrs[0] = new NameValue("Handle_Type", "Device");
        reqAttrs[1] = new NameValue("Handle_Id", "BAN Device");
        reqAttrs[2] = new NameValue("Filter_Retrieve", "systemConfigurationNumShelves");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Builds a diagnostic request whose header differs from the others: it carries an IPAddress
     * and Server_Id instead of RequestMode and Version. Server_Id comes from the serverID field,
     * so it is "0" unless printOSSResponse has stored a value from a reply.
     */
    private static OSSRequest createDgsStartRequest(String sessionID, String operName) {

        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "startDiag");
        data[1] = new NameValue("IPAddress", "172.16.90.160");
        data[2] = new NameValue("SessionID", sessionID);
        data[3] = new NameValue("operName", operName);
        data[4] = new NameValue("Server_Id", serverID);

        //the atm object
        NameValue[] reqAttrs = new NameValue[2];
        // Handle keys here carry numbered suffixes, unlike the plain Handle_Type and Handle_Id
        // keys in the other builders.
        reqAttrs[0] = new NameValue("Handle_Type_Logical_Type_1", "ATM_Logical");
        reqAttrs[1] = new NameValue("Handle_Id_Device_Id_1", "1");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Builds the second diagnostic request with the same five-pair header layout as
     * createDgsStartRequest, including the current serverID.
     */
    private static OSSRequest createDgsStopRequest(String sessionID, String operName) {
        NameValue[] data = new NameValue[5];

        data[0] = new NameValue("RequestType", "startDiag");
        data[1] = new NameValue("IPAddress", "172.16.90.160");
        data[2] = new NameValue("SessionID", sessionID);
        data[3] = new NameValue("operName", operName);
        data[4] = new NameValue("Server_Id", serverID);

        //the atm object
        NameValue[] reqAttrs = new NameValue[2];
        // Uses the same numbered handle-type key and ATM_Logical value as createDgsStartRequest.
        reqAttrs[0] = new NameValue("Handle_Type_Logical_Type_1", "ATM_Logical");
        reqAttrs[1] = new NameValue("Handle_Id_Logical_Id_1", "1");
        OSSRequestElement elements[] = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        return new OSSRequest(data, elements);

    }

    /**
     * Prints the first element of a reply pair by pair and refreshes the static session fields
     * from it. It has no catch, so an empty element array or a null name propagates to main's
     * handler and ends the run. Elements after the first are neither printed nor read.
     */
    private static void printOSSResponse(OSSResponse ossResponse) {
        OSSResponseElement responseElementList[] = ossResponse.responseElements;
        OSSResponseElement responseElement = responseElementList[0];
        NameValue data[] = responseElement.data;
        // Each pair is printed before it is checked, so every name:value line appears even for
        // pairs that update no field.
        for (int j = 0; j < data.length; j++) {
            System.out.println(data[j].name + ":" + data[j].value);
            NameValue responseData = data[j];

            // Matching is exact and case-sensitive. A repeated name leaves the last value in the
            // field, and a reply without these pairs leaves the fields as they were.
            if (data[j].name.equals("SessionID")) {
                sessionID = data[j].value;
            } else if (data[j].name.equals("operName")) {
                operName = data[j].value;
            } else if (data[j].name.equals("Server_Id")) {
                serverID = data[j].value;
            }
        }
    }

    /**
     * Builds a JNDI environment with a factory class, provider URL, principal and credentials, and
     * constructs the context from it. The InitialContext constructor asks the named factory for
     * the context, so a missing factory class or an unreachable server surfaces here as a
     * NamingException. The method declares Exception, and main's catch receives it.
     */
    public static Context getInitialContext() throws Exception {
        Properties p = new Properties();
        // The factory class is named by string, so it must be on the runtime classpath. If it is
        // not, the constructor fails with NoInitialContextException, a subclass of
        // NamingException.
        p.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");
        p.put(Context.PROVIDER_URL, "t3://localhost:7001");
        p.put(Context.SECURITY_PRINCIPAL, "guest");
        p.put(Context.SECURITY_CREDENTIALS, "<password>");
        // A new context is built on each call. main calls this once and never closes the context.
        return new InitialContext(p);
    }
}
