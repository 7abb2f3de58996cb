package com.dorvovan.zms.oss.OssClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterface;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;
import com.dorvovan.zms.oss.OssIDL.OSSGatewayPOA;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssIDL.ServiceException;

import java.net.ServerSocket;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * An OSSRequest goes from the client (OSSClientInit's corbaloc address) through the generated
 * stubs to a gateway servant in this JVM, published the way OSSServerInit.initVertel publishes
 * the gateway, and the OSSResponse comes back.
 */
public class OSSGatewayRoundTripTest {

    /** Answers each request element with its data; an "operation" of "fail" raises ServiceException. */
    static class EchoGateway extends OSSGatewayPOA {
        public OSSResponse execute(OSSRequest request) throws ServiceException {
            if (request.requestAttributes[0].value.equals("fail")) {
                throw new ServiceException("ZMS_CONTACT_FAILED", 110);
            }
            OSSResponseElement[] elements = new OSSResponseElement[request.requestElements.length];
            for (int i = 0; i < elements.length; i++) {
                elements[i] = new OSSResponseElement("Success", "element " + i, request.requestElements[i].data);
            }
            return new OSSResponse("Success", request.requestAttributes[0].value, elements);
        }

        public OSSResponse asyncExecute(OSSCallbackInterface cbi, OSSRequest request) throws ServiceException {
            return execute(request);
        }
    }

    private static ORB serverOrb;
    private static String port;

    @BeforeClass
    public static void startGateway() throws Exception {
        ServerSocket free = new ServerSocket(0);
        port = String.valueOf(free.getLocalPort());
        free.close();

        Properties props = new Properties();
        props.setProperty("org.omg.CORBA.ORBClass", "com.vertel.eorb.CORBA.ORB");
        com.vertel.eorb.CORBA.ORB orb = (com.vertel.eorb.CORBA.ORB) ORB.init(new String[0], props);
        serverOrb = orb;
        com.vertel.eorb.server.POA rootPOA =
                (com.vertel.eorb.server.POA) POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        Policy[] policies = { rootPOA.create_iiop_policy(Integer.parseInt(port)),
                rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
                rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT) };
        POA gatewayPOA = rootPOA.create_POA("OSS_Gateway_POA", rootPOA.the_POAManager(), policies);
        byte[] id = "OSS_Gateway".getBytes();
        gatewayPOA.activate_object_with_id(id, new EchoGateway());
        gatewayPOA.id_to_reference(id);
        rootPOA.the_POAManager().activate();
    }

    @AfterClass
    public static void stopGateway() {
        serverOrb.shutdown(true);
    }

    private static OSSGateway connect() {
        OSSGateway gateway = new OSSClientInit().initClientPOA(new String[0], "localhost", port);
        assertNotNull("no gateway reference through the corbaloc address", gateway);
        return gateway;
    }

    @Test
    public void executeRoundTripsRequestAndResponse() throws Exception {
        OSSRequest request = new OSSRequest(
                new NameValue[] { new NameValue("operation", "list") },
                new OSSRequestElement[] {
                    new OSSRequestElement(new NameValue[] { new NameValue("Filter_Type", "Device"),
                                                            new NameValue("Handle_Group", "1") }),
                    new OSSRequestElement(new NameValue[0]) });

        OSSResponse response = connect().execute(request);

        assertEquals("Success", response.overallStatus);
        assertEquals("list", response.overallDescription);
        assertEquals(2, response.responseElements.length);
        assertEquals("element 0", response.responseElements[0].description);
        assertEquals(2, response.responseElements[0].data.length);
        assertEquals("Handle_Group", response.responseElements[0].data[1].name);
        assertEquals("1", response.responseElements[0].data[1].value);
        assertEquals(0, response.responseElements[1].data.length);
    }

    @Test
    public void serviceExceptionReachesTheClient() {
        OSSRequest request = new OSSRequest(new NameValue[] { new NameValue("operation", "fail") },
                                            new OSSRequestElement[0]);
        try {
            connect().execute(request);
            fail("ServiceException expected");
        } catch (ServiceException e) {
            assertEquals("ZMS_CONTACT_FAILED", e.description);
            assertEquals(110, e.code);
        }
    }
}
