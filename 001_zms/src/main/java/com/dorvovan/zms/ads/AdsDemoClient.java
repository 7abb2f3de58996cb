/*
 * Runs an interactive console client for the ADS admin service. It reads commands from standard
 * input, dispatches on the first word of each line, and sends matching requests through an
 * AdminService obtained once at start-up. The client prints the overall status of each reply and
 * keeps the chosen operator, group or role as the current selection. State is shared through
 * static fields: login stores the session and group id there, and every later request or handle
 * picks them up, so other commands rely on a prior successful login. The get and list helpers
 * build handles under a RootHandle and wrap them with createRequest or createFilterRequest.
 */
package com.dorvovan.zms.ads;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsData.ADSActionData;
import com.dorvovan.zms.ads.AdsData.ADSGroupData;
import com.dorvovan.zms.ads.AdsData.ADSGroupRoleData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorGroupRoleData;
import com.dorvovan.zms.ads.AdsData.ADSRoleData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.ads.AdsData.SessionLoginData;
import com.dorvovan.zms.ads.AdsOper.ActionTable;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ActionHandle;
import com.dorvovan.zms.common.handles.GroupHandle;
import com.dorvovan.zms.common.handles.GroupRoleHandle;
import com.dorvovan.zms.common.handles.OperatorGroupRoleHandle;
import com.dorvovan.zms.common.handles.OperatorHandle;
import com.dorvovan.zms.common.handles.RoleHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SessionHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.utils.ZMSUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/** 
 * ZMS DemoClient
 *
 *
 */
    
public class AdsDemoClient {
    
    /**
     * Each command word is compared with String.equals against the first space-separated token, so
     * the match is case-sensitive and exact.
     */
    public final static String LOGIN_CMD      = "login";
    public final static String GET_CMD        = "get";
    public final static String CREATE_CMD     = "create";
    public final static String DELETE_CMD     = "delete";
    public final static String MODIFY_CMD     = "modify";
    public final static String LIST_CMD       = "list";
    public final static String ASSIGN_CMD     = "assign";
    public final static String ACTIVATE_CMD   = "activate";
    public final static String DEACTIVATE_CMD = "deactivate";
    public final static String SWITCHGROUP_CMD = "switchgroup";
    public final static String ADDROLE_CMD    = "addrole";
    public final static String DEFAULTGROUP_CMD = "defaultgroup";
    public final static String SETACTION_CMD  = "setaction";
    public final static String DUMP_CMD       = "dump";
    public final static String QUIT_CMD       = "quit";
    public final static String ADDGROUP_CMD   = "addgroup";
    public final static String SETDEBUG_CMD   = "setdebug";

    /**
     * Set once in main by the EJB lookup; the static helpers call through it, so they work only
     * after main has assigned it.
     */
    static AdminService adm = null;
    /**
     * Holds the most recent response; every helper overwrites it, so after a helper returns it
     * reflects that helper's last request.
     */
    static BaseResponse ro = null;
    /**
     * Last request built; overwritten by each command and helper in the same way as ro.
     */
    static BaseRequest request = null;
    /**
     * Zero until a successful login copies the operator's current group here; create, get and list
     * stamp it onto every handle they build.
     */
    static int groupId = 0;
    /**
     * Copy of the session id from the login reply; "get session" uses it to build its
     * SessionHandle.
     */
    static double sessionId = 0;
    /**
     * Placeholder session sent with any request issued before login; a successful login replaces
     * it with the SessionData the server returns.
     */
    static SessionData session = new SessionData(0,"");
    
    /**
     * Drives the read-dispatch loop; it ends only through System.exit (quit or end of input) or
     * through the outer catch.
     */
    public static void main(String[] myargs) {
        
        
        // readLine blocks on standard input, so input can be typed or piped from a script file.
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(System.in));
        String line = null;
        String command = null;
        String args = null;
        StringTokenizer tokens = null;
        SessionLoginData sessionLoginData = null; 
        CommonResponseElement respElem = null;
        CommonRequestElement reqElem = null;
        OperationStatus status = null;
        Vector childVector = null;
        ADSOperatorData loginOpData = null;
        ADSOperatorData currentOperator = null;
        ADSRoleData currentRole = null;
        ADSGroupData currentGroup = null;
        ADSRoleData currentGroupRole = null;
        BaseData currentData = null;
        ActionTable currentActionTable = null;
        String currentActionName = null;
        // These three strings make up the prompt, e.g. "(bob: Group 3) get-role-admin>  " after
        // login and a get.
        String subPrompt = "";
        String loginName = "";
        String groupName = "";

                try {
        System.out.println("Starting ZMS Demo...");
	    // A failure in this lookup goes to the outer catch, which prints the error and ends the
	    // demo before any command is read.
	    adm  =	(AdminService) ZMSUtils.createEJB("AdminService");
        
        // Each pass reads and runs one command; the inner catch blocks keep one bad line or failed
        // call from ending the loop.
        while (true) {
            try {
                    System.out.println();
                    System.out.print( "(" + loginName + groupName + ") "
                                           + subPrompt + ">  ");
                
                    line = reader.readLine();
                    if (line == null) {
                        // The end of input ends the client as quit does; other threads would
                        // keep the JVM running after main returns.
                        System.exit(0);
                    }
                    
                    // lines starting with '#' are comments
                    if ((line.substring(0,1)).equals("#")) {
                    continue;
                    }
                    // Echoing the line keeps the transcript readable when commands come from a
                    // piped script.
                    System.out.println(line);
                    tokens = new StringTokenizer(line, " ", false);
                    // Only the space character separates tokens, so a tab stays inside the command
                    // word and the command is reported as unknown.
                    command = tokens.nextToken();
                    
                    // Reset on every line so a command given without arguments does not reuse the
                    // previous line's arguments.
                    args = null;
                    if (tokens.hasMoreElements()) {
                        // The cut assumes the command starts in column 0 with one space after it:
                        // "login bob pw" gives command "login" and args "bob pw".
                        args = line.substring(command.length() + 1, line.length());
                    }
            } 
            catch (Exception e) { 
                // Any failure while reading or tokenising skips to the next prompt, so an empty or
                // malformed line never reaches the dispatch below. If the input stream ends,
                // readLine returns null and the client exits before reaching this path.
                continue;
            }
                
            // Every branch signals errors by throwing, including the "Syntax:" messages; the catch
            // at the end of the loop prints them.
            try {
                    if (command.equals(LOGIN_CMD)) {

                        String name = null;
                        String passwd = null;
                        try {
                            // With no arguments, args is null and the StringTokenizer constructor
                            // throws NullPointerException, which is turned into the syntax message
                            // below.
                            StringTokenizer argtokens = new StringTokenizer(args," ");
                            name = argtokens.nextToken();
                            passwd = argtokens.nextToken();
                        } catch (Exception e) {
                            throw new Exception ("Syntax: " + LOGIN_CMD + " <name> <passwd>");
                        }
                        
                        LoginData login = new LoginData(name, passwd);
                        
                        // default to initial group assigned to user
                        Debug.trace("AdminService", 1, "login of " + name);
                        // The request carries the current session, which is the placeholder on a
                        // first login.
                        request = createRequest(ZMSRequestTypes.ADS_AUTHENTICATE, login, session);
                        ro = adm.authenticate(request);
                        printStatus(ro);
                         // get the first response - it is the OperatorProfileData
                        respElem = (CommonResponseElement)ro.getResponseElement(0);
                        // The reply holds two elements, the operator data at index 0 and the
                        // SessionData at index 1; only element 0's status decides success.
                        CommonResponseElement respElem2 = (CommonResponseElement)ro.getResponseElement(1);
                        status = respElem.getStatus();
                        if (status.getStatus() == OperationStatus.SUCCESS) {
                            loginOpData = (ADSOperatorData)respElem.getData();
                            session = (SessionData)respElem2.getData();
                            sessionId = session.getSessionId();
                            // The group id comes from the operator's current group attribute;
                            // later commands use it for every handle they build.
                            groupId = loginOpData.getCurrentGroup().getCurrentValue();
                            loginName = name;
                            // With groupId 3 the prompt prefix becomes "(bob: Group 3)".
                            groupName = ": Group " + groupId;
                            subPrompt = "";
                            Debug.trace("AdminService", 1, "User Authenticated with sessionId = " + sessionId);
                            // A new login clears all earlier selections, so dump now shows the
                            // logged-in operator.
                            currentOperator = loginOpData;
                            currentRole = null;
                            currentGroup = null;
                            currentGroupRole = null;
                            currentData     = loginOpData;
                            currentActionTable = null;
                            currentActionName = null;
                        } else {
                            System.out.println("ERROR authenticating:  " + respElem.getStatus().getDescription());
                            // On failure the previous session, group and selections stay as they
                            // were.
                            continue;
                        }

                    } else if (command.equals(SETDEBUG_CMD)) {

                        String service = null;
                        String level = null;
                        try {
                            StringTokenizer argtokens = new StringTokenizer(args," ");
                            service = argtokens.nextToken();
                            level = argtokens.nextToken();
                        } catch (Exception e) {
                            throw new Exception ("Syntax: " + SETDEBUG_CMD + " <service> <level>");
                        }
                        
                        // The service name and level travel in the name and password slots of a
                        // LoginData.
                        LoginData login = new LoginData(service, level);
                        
                        // Sent under the ADS_SWITCH_GROUP request type through the generic
                        // makeRequest entry point.
                        request = createRequest(ZMSRequestTypes.ADS_SWITCH_GROUP, login, session);
                        ro = adm.makeRequest(request);
                        printStatus(ro);

                    } else if (command.equals(CREATE_CMD)) {
                        try {
                            // The first word picks the object type, and the remaining tokens are
                            // read in order by the branch.
                            StringTokenizer addTokens = new StringTokenizer(args," ");
                            String obj = addTokens.nextToken();
                            if (obj.equals("operator")) {
                                String id = null;
                                String name = null;
                                String passwd = null;
                                try {
                                    // Two tokens follow the word "operator": the name, then the
                                    // password, e.g. "create operator bob secret".
                                    name = addTokens.nextToken();
                                    passwd = addTokens.nextToken();
                                } catch (Exception e) {
                                    throw new Exception ("Syntax: " + CREATE_CMD + " operator <id> <name> <passwd>");
                                }
                                // The handle and its RootHandle parent both carry the current
                                // groupId, so before login they carry 0.
                                OperatorHandle oh = new OperatorHandle();
                                RootHandle root = new RootHandle();
                                root.setGroupId(groupId);
                                oh.setParentHandle(root);
                                oh.setGroupId(groupId);
                                ADSOperatorData opd = new ADSOperatorData(oh);
                                opd.createAllAttributes();
                                opd.setOperatorName(name);
                                opd.setPassword(passwd);
                                // The operator is created in the OPER_ACTIVE state.
                                opd.setState(ADSOperatorData.OPER_ACTIVE);
                                request = createRequest(ZMSRequestTypes.ADD, opd, session);
                                ro = adm.add(request);
                                printStatus(ro);
                                // get the first response
                                respElem = (CommonResponseElement)ro.getResponseElement(0);
                                // This per-element status goes to the Debug trace, while the
                                // overall status above is printed to standard output.
                                printStatus(respElem);
                            } else if (obj.equals("group")) {
                                String id = null;
                                String name = null;
                                try {
                                    // A single token follows the word "group", and it is stored as
                                    // the group name.
                                    name = addTokens.nextToken();
                                } catch (Exception e) {
                                    throw new Exception ("Syntax: " + CREATE_CMD + " group <id> <name>");
                                }
                                GroupHandle gh = new GroupHandle();
                                gh.setGroupId(groupId);
                                RootHandle root = new RootHandle();
                                root.setGroupId(groupId);
                                gh.setParentHandle(root);
                                ADSGroupData gd = new ADSGroupData(gh);
                                gd.createAllAttributes();
                                gd.setGroupName(name);
                                request = createRequest(ZMSRequestTypes.ADD, gd, session);
                                ro = adm.add(request);
                                printStatus(ro);
                                // get the first response
                                respElem = (CommonResponseElement)ro.getResponseElement(0);
                                printStatus(respElem);
                            } else if (obj.equals("role")) {
                                String role = null;
                                try {
                                    // The role name is the only value set; it becomes part of the
                                    // handle, and the ADSRoleData carries no other attributes.
                                    role = addTokens.nextToken();
                                } catch (Exception e) {
                                    throw new Exception ("Syntax: " + CREATE_CMD + " role <id> <name>");
                                }
                                RoleHandle rh = new RoleHandle();
                                rh.setGroupId(groupId);
                                rh.setRoleName(role);
                                RootHandle root = new RootHandle();
                                root.setGroupId(groupId);
                                rh.setParentHandle(root);
                                ADSRoleData rd = new ADSRoleData(rh);
                                
                                Debug.trace("AdminService", 1, "Set groupId to " + groupId);

                                request = createRequest(ZMSRequestTypes.ADD, rd, session);
                                ro = adm.add(request);
                                printStatus(ro);
                                // get the first response
                                respElem = (CommonResponseElement)ro.getResponseElement(0);
                                printStatus(respElem);
                                if (respElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
                                }
                            } else {
                                // An unknown object word prints usage text without throwing, so no
                                // stack trace appears.
                                System.out.println("Syntax: " + CREATE_CMD + " [operator | group | role] args");
                            }
                        } catch (Exception e) {
                            // Any failure in this branch, including the inner syntax exceptions,
                            // is traced and then replaced by a generic message, so the specific
                            // text appears only in the stack trace.
                            e.printStackTrace();
                            throw new Exception ("create [operator | group | role] args");
                        }
                    } else if (command.equals(GET_CMD)) {
                        String obj = null;
                        String id = null;
                        try {
                            // Two tokens are always required, so "get session" still needs a
                            // placeholder second word such as "x".
                            StringTokenizer argtokens = new StringTokenizer(args," ");
				            obj = argtokens.nextToken();
				            id = argtokens.nextToken();
                        } catch (Exception e) {
                            throw new Exception ("Syntax: " + GET_CMD + " operator <name>\n" +
                                                 GET_CMD + " group <id>\n" +
                                                 GET_CMD + " role <roleName>\n" +
                                                 GET_CMD + " session x\n" +
                                                 GET_CMD + " actiontable <roleName>\n" +
                                                 GET_CMD + " actions <objectName");
                        }

                        if (obj.equals("operator")) {
                            // The id argument is matched as an operator name through the
                            // "OperatorName" filter inside getOperator.
                            ADSOperatorData opd = getOperator(id);
                            status = respElem.getStatus();
                            if (opd != null) {
                                currentOperator = opd;
                                currentData = opd;
                                // The selection and prompt change only when the lookup returned
                                // data; a null result leaves the earlier selection in place.
                                subPrompt = "get-operator-" + (opd.getOperatorName()).getCurrentValue();
                            }
                        } else if (obj.equals("group")) {
                            
                            ADSGroupData gd = getGroup(id);
                            if (gd != null) {
                                currentGroup = gd;
                                currentData = gd;
                                // The prompt shows the group id attribute of the handle the server
                                // returned.
                                subPrompt = "get-group-" + 
                                    (gd.getGroupHandle().getGroupId()).getCurrentValueAsString();
                            }
                        } else if (obj.equals("role")) {
                            ADSRoleData rd = getRole(id);
                            if (rd != null) {
                                currentRole = rd;
                                currentData = rd;
                                subPrompt = "get-role-" + (rd.getRoleHandle().getRoleName()).getCurrentValue();
                            }
                        } else if (obj.equals("session")) {
                            // The handle is filled from the static sessionId and groupId, so the
                            // second argument is ignored.
                            SessionHandle sh = new SessionHandle();
                            SessionData sdata = new SessionData(sh);
                            sh.setSessionId(sessionId);
                            sh.setGroupId(groupId);
                            request = createRequest(ZMSRequestTypes.GET, sdata, session);
                            ro = adm.get(request);
                            printStatus(ro);
                            // get the first response
                            respElem = (CommonResponseElement)ro.getResponseElement(0);
                            status = respElem.getStatus();
                            if (status.getStatus() == OperationStatus.SUCCESS) {
                                SessionLoginData sd = (SessionLoginData)respElem.getData();
                                // The session's action table is kept for later commands; nothing
                                // else in the session reply is stored.
                                currentActionTable = sd.getSessionTable();
                            }
                        } else {
                            // Any other object word lands here and throws a syntax message.
                            throw new Exception ("Syntax: " + GET_CMD + " [operator | group | role | session | actiontable | actions] <name|id>");
                        }

                        printStatus(respElem);

                    } else if (command.equals(ADDROLE_CMD)) {
                        try {
                            StringTokenizer addTokens = new StringTokenizer(args," ");
				            // Expected form is "addrole admin to group 7"; the second token is
				            // read and discarded, so any word works in the "to" position.
				            String name = addTokens.nextToken();
				            addTokens.nextToken();
				            String obj = addTokens.nextToken();
				            String id = addTokens.nextToken();
                            
                            if (obj.equals("group")) {
                                // The group is fetched before the role; each getter prints its own
                                // error, and the else branches below add one more line.
                                ADSGroupData gd = getGroup(id);
                                if (gd != null) {
                                    ADSRoleData rd = getRole(name);
                                    if (rd != null) {
                                        RoleHandle rh = rd.getRoleHandle();
                                        GroupHandle gh = gd.getGroupHandle();
                                        // The fetched role handle is changed so that the group
                                        // becomes its parent, and the new group-role handle hangs
                                        // under the role, giving group, role, group-role.
                                        rh.setParentHandle(gh);
                                        GroupRoleHandle grh = new GroupRoleHandle();
                                        grh.setParentHandle(rh);
                                        grh.setRoleName(name);
                                        ADSGroupRoleData grd = new ADSGroupRoleData(grh);
                                        request = createRequest(ZMSRequestTypes.ADD, grd, session);
                                        ro = adm.add(request);
                                        printStatus(ro);
                                        // get the first response
                                        respElem = (CommonResponseElement)ro.getResponseElement(0);
                                        printStatus(respElem);

                                    } else {
                                        System.out.println("Error getting Role " + name);
                                    }
                                } else {
                                    System.out.println("Error getting Group " + id);
                                }
                            } else {
                                throw new Exception ("Syntax: " + ADDROLE_CMD + " <name> to group <id>");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new Exception ("Syntax: " + ADDROLE_CMD + " <name> to group <id>");
                        }
                    } else if (command.equals(LIST_CMD)) {
                        try {
		            		// The form is "list roles in group 7": the second and third tokens are
		            		// skipped and the fourth is the group number.
		            		StringTokenizer addTokens = new StringTokenizer(args," ");
				            String obj = addTokens.nextToken();
				            addTokens.nextToken();
				            addTokens.nextToken();
				            String id = addTokens.nextToken();
                            if (obj.equals("roles")) {
                                listRolesInGroup(id);
                            } else {
                                throw new Exception ("Syntax: " + LIST_CMD + " roles in group <id>");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new Exception ("Syntax: " + LIST_CMD + " roles in group <id>");
                        }
                    } else if (command.equals("listOperators")) {
                        listOperators();
                    } else if (command.equals("listGroups")) {
                        listGroups();
                    } else if (command.equals("listRoles")) {
                        listRoles();
                    } else if (command.equals("listActionForRole")) {
                        // Takes a single token, the role name, e.g. "listActionForRole admin".
                        try {
		            		StringTokenizer addTokens = new StringTokenizer(args," ");
				            String id = addTokens.nextToken();
                            listActionForRole(id);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new Exception ("Syntax: " + "listActionsForRole <id>");
                        }
	            	} else if (command.equals(ASSIGN_CMD)) {
		            	try {
		            		StringTokenizer addTokens = new StringTokenizer(args," ");
				            // group <id> role <name> to <operator>
                            addTokens.nextToken();
				            // This local shadows the static groupId inside the block, so the
				            // session's group is left unchanged; "assign group 7 role admin to
				            // bob" yields "7", "admin", "bob".
				            String groupId = addTokens.nextToken();
                            addTokens.nextToken();
				            String roleName = addTokens.nextToken();
                            addTokens.nextToken();
 				            String operName = addTokens.nextToken();
                            assignGroupRoleToOperator(groupId, roleName, operName);

                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new Exception ("Syntax: " + "assign group <id> role <name> to <operator>");
                        }
	            	} else if (command.equals(DUMP_CMD)) {
	                    
                        // Prints every attribute of the current selection; before any login or
                        // get, currentData is null and the dereference throws into the loop's
                        // catch. The Hashtable enumeration order is unspecified.
                        Hashtable ht = currentData.makeAttrList();
                        ZAnyType attr = null;
                        Object attrName = null;
                        Object attrObj = null;
                        for (Enumeration key = ht.keys(); key.hasMoreElements(); ) {
                            attrName =  key.nextElement();
                            attrObj = ht.get(attrName);
                            attr = (ZAnyType)attrObj;
                            System.out.println(attr.getAttrName() + " = " +
                                         attr.getCurrentValueAsString());
                        }
	            	} else if (command.equals(QUIT_CMD)) {
	            		// System.exit ends the JVM at once, so the closing "End ZMS Demo" line is
	            		// not printed.
	            		System.exit(0);
	            	} else {
	                    // Any unmatched word, including an empty first token, prints this usage
	                    // list.
	                    System.out.println(" Unknown command: " + command);
                        System.out.println("******* AdminService Client *********");
                        System.out.println(" addrole <name> to [operator | group] <name|id>");
                        System.out.println(" addgroup <id> to operator <name>");
                        System.out.println(" create [operator | group | role ] <args>");
                        System.out.println(" delete [operator | group | role ] <name|id>");
                        System.out.println(" dump");
                        System.out.println(" get [operator | group | role | session | actiontable | actions] <name|id>");
                        System.out.println(" login <name> <password>");
                        System.out.println(" modify");
                        System.out.println(" setaction <obj> <code> [true|false]");
                        System.out.println(" quit");
                        
	            	}
	    	} catch (Exception e) {
		    	// Printing and continuing here keeps the client running after a failed command.
		    	System.out.println(e);
                e.printStackTrace();
            }
	    }
        
        } catch (SecurityException jse) {
            System.out.println("Security violation: Access denied");
        } catch (Exception e) {
            System.out.println(":::::::::::::: Error :::::::::::::::::");
            e.printStackTrace();
            System.out.println("Exception: " + e);
        }
        // Reached only after one of the outer catches, since the loop itself leaves only through
        // System.exit.
        System.out.println("End ZMS Demo...");
    }
        
    /**
     * Writes through Debug.trace at level 1 rather than to standard output, so its visibility
     * depends on the trace setting.
     */
    public static void printStatus( CommonResponseElement respElem ) { 
    
        Debug.trace("AdminService", 1, "Status is " + respElem.getStatus().getStatus()
                                + ":: " + respElem.getStatus().getDescription());
                                
    }
    /**
     * Reports the status of the whole response, which can differ from the status of its individual
     * elements.
     */
    public static void printStatus( BaseResponse br ) { 
    
        System.out.println("OverallStatus is " + br.getOverallStatus().getStatus()
                                + ":: " + br.getOverallStatus().getDescription());
                                
    }
    
    
    /**
     * Looks an operator up by name: an empty operator handle is sent as a GET with an "Operator"
     * filter whose OperatorName query is the argument. It returns the first element's data on
     * success, or null after printing the status description.
     */
    public static ADSOperatorData getOperator(String id){
        CommonResponseElement respElem = null;
        OperatorHandle oh = new OperatorHandle();
        ADSOperatorData od = new ADSOperatorData(oh);
        BaseFilter bf = new BaseFilter("Operator");
        bf.setQueryElement("OperatorName", id);

        // Unlike getRole and getGroup, the operator handle here is not given the current groupId.
        request = createFilterRequest(ZMSRequestTypes.GET, 
                                            od, bf, session);

        try {
            ro = adm.makeRequest( request );
            respElem = (CommonResponseElement)ro.getResponseElement(0);
            printStatus(ro);
        } catch (Exception e) {
            System.out.println("getRole Exception: "+ e.toString());
        }

        OperationStatus status = respElem.getStatus();
        // Cleared so a caller receives null, not the request template, when the lookup fails.
        od = null;
        if (status.getStatus() == OperationStatus.SUCCESS) {
            od = (ADSOperatorData)respElem.getData();
        } else {
            System.out.println("getOperator Error: " + status.getDescription());
        }
        return od;
    }
   

    /**
     * Looks a role up by name within the current group: the handle carries groupId and the name
     * under a RootHandle, and createRequest adds its "Data" filter because the type is GET. It
     * returns the role data on success, or null.
     */
    public static ADSRoleData getRole(String name){
        CommonResponseElement respElem = null;
        Debug.trace("AdminService", 1, "Getting Role " + name + " from DataService");
        RoleHandle rh = new RoleHandle();
        rh.setGroupId(groupId);
        rh.setRoleName(name);
        RootHandle root = new RootHandle();
        root.setGroupId(groupId);
        rh.setParentHandle(root);
        ADSRoleData rd = new ADSRoleData(rh);

        request = createRequest( ZMSRequestTypes.GET, rd, session );

        try {
            ro = adm.makeRequest( request );
            respElem = (CommonResponseElement)ro.getResponseElement(0);
            printStatus(ro);
        } catch (Exception e) {
            System.out.println("getRole Exception: "+ e.toString());
        }

        OperationStatus status = respElem.getStatus();
        // Cleared so a caller receives null, not the request template, when the lookup fails.
        rd = null;
        if (status.getStatus() == OperationStatus.SUCCESS) {
            rd = (ADSRoleData)respElem.getData();
        } else {
            System.out.println("getRole Error: " + status.getDescription());
        }
        return rd;
    }
   
    /**
     * Looks a group up by the argument, which is stored as the handle's group number, within the
     * current groupId; it returns the group data on success, or null after printing the error.
     */
    public static ADSGroupData getGroup(String name){
        CommonResponseElement respElem = null;
        Debug.trace("AdminService", 1, "Getting Group " + name + " from DataService");
        GroupHandle gh = new GroupHandle();
        gh.setGroupId(groupId);
        gh.setGroupNumber(name);
        RootHandle root = new RootHandle();
        root.setGroupId(groupId);
        gh.setParentHandle(root);
        ADSGroupData gd = new ADSGroupData(gh);

        request = createRequest( ZMSRequestTypes.GET, gd, session );

        try {
            ro = adm.makeRequest( request );
            respElem = (CommonResponseElement)ro.getResponseElement(0);
            printStatus(ro);
        } catch (Exception e) {
            System.out.println("getGroup Exception: "+ e.toString());
        }

        OperationStatus status = respElem.getStatus();
        // Cleared so a caller receives null, not the request template, when the lookup fails.
        gd = null;
        if (status.getStatus() == OperationStatus.SUCCESS) {
            gd = (ADSGroupData)respElem.getData();
        } else {
            System.out.println("getGroup Error: " + status.getDescription());
        }
        return gd;
    }
   
    /**
     * Lists operators of the current group with a LIST request and an "Operator" filter, printing
     * id and name for each element; nothing is printed unless the overall status is SUCCESS.
     */
    public static void listOperators() {
        BaseFilter bf = new BaseFilter("Operator");
        OperatorHandle oh = new OperatorHandle();
        oh.setGroupId(groupId);
        ADSOperatorData opd = new ADSOperatorData(oh);
        BaseRequest br = createFilterRequest(ZMSRequestTypes.LIST, opd, bf, session);
        try {
            ro = adm.makeRequest( br );
        } catch (Exception e) {e.printStackTrace(); };

        if (ro.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            CommonResponseElement resp = null;
            // Each response element holds one operator, so ro.size() is the number of operators
            // returned.
            for (int i=0; i<ro.size(); i++) {
                resp = (CommonResponseElement)ro.getResponseElement(i);
                opd = (ADSOperatorData)resp.getData();
                System.out.println("Operator = " + opd.getOperatorHandle().getOperatorId().getCurrentValue() + 
                                    " , " + opd.getOperatorName().getCurrentValue());
            }
        }
    } 

    /**
     * Same pattern as listOperators with a "Role" filter; each element prints the role id and role
     * name from its handle.
     */
    public static void listRoles() {
        BaseFilter bf = new BaseFilter("Role");
        RoleHandle rh = new RoleHandle();
        rh.setGroupId(groupId);
        ADSRoleData rd = new ADSRoleData(rh);
        BaseRequest br = createFilterRequest(ZMSRequestTypes.LIST, rd, bf, session);
        try {
            ro = adm.makeRequest( br );
        } catch (Exception e) {e.printStackTrace(); };

        if (ro.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            CommonResponseElement resp = null;
            for (int i=0; i<ro.size(); i++) {
                resp = (CommonResponseElement)ro.getResponseElement(i);
                rd = (ADSRoleData)resp.getData();
                System.out.println("Role = " + rd.getRoleHandle().getRoleId().getCurrentValue() + 
                                    " , " + rd.getRoleHandle().getRoleName().getCurrentValue());
            }
        }
    }
   
    /**
     * Same pattern with a "Group" filter; each line shows the group number from the handle and the
     * group name attribute.
     */
    public static void listGroups() {
        BaseFilter bf = new BaseFilter("Group");
        GroupHandle gh = new GroupHandle();
        gh.setGroupId(groupId);
        ADSGroupData gd = new ADSGroupData(gh);
        BaseRequest br = createFilterRequest(ZMSRequestTypes.LIST, gd, bf, session);
        try {
            ro = adm.makeRequest( br );
        } catch (Exception e) {e.printStackTrace(); };

        if (ro.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
            CommonResponseElement resp = null;
            for (int i=0; i<ro.size(); i++) {
                resp = (CommonResponseElement)ro.getResponseElement(i);
                gd = (ADSGroupData)resp.getData();
                System.out.println("Group = " + gd.getGroupHandle().getGroupNumber().getCurrentValue() + 
                                    " , " + gd.getGroupName().getCurrentValue());
            }
        }
    }

    /**
     * Fetches the group first and sends the returned group data itself with a "GroupRole" filter,
     * so the list is scoped by that group's handle; if the group is missing only getGroup's error
     * appears.
     */
    public static void listRolesInGroup(String name) {
        ADSGroupData gd = getGroup(name);
        if (gd != null) {
            BaseFilter bf = new BaseFilter("GroupRole");
            BaseRequest br = createFilterRequest(ZMSRequestTypes.LIST, gd, bf, session);
            try {
                ro = adm.makeRequest( br );
            } catch (Exception e) {e.printStackTrace(); };

            if (ro.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                CommonResponseElement resp = null;
                ADSGroupRoleData grd = null;
                GroupRoleHandle grh = null;
                for (int i=0; i<ro.size(); i++) {
                    resp = (CommonResponseElement)ro.getResponseElement(i);
                    // Each element is a group-role record, and only its role name is printed.
                    grd = (ADSGroupRoleData)resp.getData();
                    grh = grd.getGroupRoleHandle();
                    System.out.println("Role Member = " + grh.getRoleName().getCurrentValue());
                }
            }
        }
    }


    /**
     * Fetches the role, then lists its action records with an "Action" filter and prints one row
     * per object name with six canDoAction results.
     */
    public static void listActionForRole(String name) {
        ADSRoleData rd = getRole(name);
        if (rd != null) {
            BaseFilter bf = new BaseFilter("Action");
            BaseRequest br = createFilterRequest(ZMSRequestTypes.LIST, rd, bf, session);
            try {
                ro = adm.makeRequest( br );
            } catch (Exception e) {e.printStackTrace(); };

            if (ro.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                CommonResponseElement resp = null;
                ADSActionData ad = null;
                String objName = null;
                // The column order add, mod, del, get, stats, faults matches the order of the
                // canDoAction calls below.
                System.out.println("            add mod del get stats   faults");
                System.out.println("===========================================");
                for (int i=0; i<ro.size(); i++) {
                    resp = (CommonResponseElement)ro.getResponseElement(i);
                    ad = (ADSActionData)resp.getData();
                    objName = ad.getActionHandle().getActionObjectName().getCurrentValue();
                    System.out.println(objName + "    " + 
                                    ad.canDoAction("Add_Action") + "   " +
                                    ad.canDoAction("Modify_Action") + "   " +
                                    ad.canDoAction("Delete_Action") + "   " +
                                    ad.canDoAction("Get_Action") + "   " +
                                    ad.canDoAction("Stats_Action") + "   " +
                                    ad.canDoAction("Faults_Action") );
                }
            }
        }
    }
   
   
    /**
     * Fetches operator, role and group in that order and stops at the first null, relying on each
     * getter's printed error. It then adds an operator-group-role record keyed by group number,
     * operator id and role name.
     */
    public static void assignGroupRoleToOperator(String group, String role, String op) {
        CommonResponseElement respElem = null;
        ADSOperatorData opd = getOperator(op);
        if (opd != null) {
            ADSRoleData rd = getRole(role);
            if (rd != null) {
                ADSGroupData gd = getGroup(group);
                if (gd != null) {
                    RoleHandle rh = rd.getRoleHandle();
                    GroupHandle gh = gd.getGroupHandle();
                    OperatorHandle oh = opd.getOperatorHandle();
                    OperatorGroupRoleHandle ogrh = new OperatorGroupRoleHandle();
                    // The key values are copied from the fetched handles, so the group number and
                    // operator id come from the server's records, not from the typed arguments.
                    ogrh.setGroupNumber(gh.getGroupNumber().getCurrentValue());
                    ogrh.setOperatorId(oh.getOperatorId().getCurrentValue());
                    ogrh.setRoleName(role);
                    // Links the handles as role, group, operator, operator-group-role by changing
                    // the parents of the fetched handles.
                    ogrh.setParentHandle(oh);
                    oh.setParentHandle(gh);
                    gh.setParentHandle(rh);
                    ADSOperatorGroupRoleData ogrd = new ADSOperatorGroupRoleData(ogrh);
                    // The group name is copied onto the new record from the fetched group data.
                    ogrd.setGroupName(gd.getGroupName().getCurrentValue());

                    request = createRequest(ZMSRequestTypes.ADD, ogrd, session);
                    try {
                        ro = adm.makeRequest( request );
                    } catch (Exception e) {}
                    printStatus(ro);
                    // get the first response
                    respElem = (CommonResponseElement)ro.getResponseElement(0);
                    printStatus(respElem);

                }
            }
        }
    }

 
    /**
     * For the named role, adds one action record per object name in the array, which is fourteen
     * ADD requests, each under the role's handle with the same six action entries.
     */
    public static void createActionTable(String role) {
        String [] s =  {
                                "BAN_Device",
                                "ZEdge_Device",
                                "S100A_Device",
                                "Region", "Card", "Shelf", "Physical", 
                                "Logical", "Operator", "Group", "Role", "Subscriber",
            "Template", "Device"};

        ADSActionData ad = null;
        ActionHandle ah = null;
        String objName = null;
        CommonResponseElement respElem = null;


        // If the role is not found, getRole prints the error and no records are sent.
        ADSRoleData rd = getRole(role);
        Debug.trace("AdminService", 3, "Creating Action Table");
        if (rd != null) {
            RoleHandle rh = rd.getRoleHandle();
            for( int i=0; i< s.length; i++) {
                objName = s[i];
                ah = new ActionHandle();
                ah.setObjectName(objName);
                ah.setParentHandle(rh);
                ad = new ADSActionData(ah);
                // These six action names are the same ones listActionForRole reads back with
                // canDoAction.
                ad.setAction("Add_Action", 2);
                ad.setAction("Delete_Action", 2);
                ad.setAction("Modify_Action", 2);
                ad.setAction("Get_Action", 2);
                ad.setAction("Stats_Action", 2);
                ad.setAction("Faults_Action", 2);
                Debug.trace("AdminService", 3, "Creating Actions for Object " + objName);

                request = createRequest( ZMSRequestTypes.ADD, ad, session);
                try {
                    ro = adm.makeRequest( request );
                } catch (Exception e) {}
                printStatus(ro);
                // get the first response
                respElem = (CommonResponseElement)ro.getResponseElement(0);
                printStatus(respElem);
            }
        }
    }

    /**
     * Wraps one data object in a single-element CommonRequest tagged as going from ADS to ADS. A
     * GET gets a FilterRequestElement with a "Data" filter, and every other type gets a plain
     * element.
     */
    public static BaseRequest createRequest(byte type, BaseData data, SessionData s) {

        CommonRequestElement reqElement = null;

        // get requests carry a "Data" filter
        if ( type == ZMSRequestTypes.GET ) {

            BaseFilter filter = new BaseFilter("Data");
            reqElement = new FilterRequestElement(data,filter);
        } else {
            reqElement = new CommonRequestElement(data);
        }

        reqElement.setRequestingServiceType("ADS");
        reqElement.setRequestedServiceType("ADS");
        
        // The session given here goes with the request; before login it is the placeholder built
        // in the field initializer.
        CommonRequest req = new CommonRequest(type,s);
        req.addCommonRequestElement(reqElement);

        return ((BaseRequest)req);
    }

    /**
     * Always builds a filter element whatever the type; the callers pass GET or LIST together with
     * an object-specific filter such as "Operator" or "GroupRole".
     */
    public static BaseRequest createFilterRequest(byte type, BaseData data, BaseFilter filter, SessionData s) {

        FilterRequestElement reqElement = new FilterRequestElement(data,filter);
        reqElement.setRequestingServiceType("ADS");
        reqElement.setRequestedServiceType("ADS");
        
        CommonRequest req = new CommonRequest(type,s);
        req.addCommonRequestElement(reqElement);

        return ((BaseRequest)req);
    }
}
