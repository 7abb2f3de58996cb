/*
 * Stand-in for the Vertel e*ORB ORB class (com.vertel.eorb.CORBA.ORB) that the OSS gateway
 * (OSSServerInit.initVertel) runs on. It hands every call on to a served JacORB ORB. Like the
 * vendor's ORB it is chosen for the process with -Dorg.omg.CORBA.ORBClass=com.vertel.eorb.CORBA.ORB.
 * Its root POA is a com.vertel.eorb.server.POA: create_iiop_policy(port), called before the root
 * POA is first used, sets the port the ORB listens on, and every reference that id_to_reference
 * makes can also be reached by the vendor's corbaloc key form,
 * corbaloc:iiop:host:port/<implname>:<POA name>:<object id> (implname EJE unless set).
 */
package com.vertel.eorb.CORBA;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.jacorb.config.Configuration;
import org.jacorb.orb.etf.ListenEndpoint;
import org.jacorb.orb.iiop.IIOPAddress;
import org.omg.CORBA.Any;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.Environment;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.Policy;
import org.omg.CORBA.Request;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.WrongTransaction;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.portable.OutputStream;

public class ORB extends org.omg.CORBA.ORB {

    /** Policy type of the IIOP port policy (a vendor policy, never handed to JacORB). */
    private static final int IIOP_POLICY_TYPE = 0x56540001;

    private org.jacorb.orb.ORB orb;
    private String implName;
    private com.vertel.eorb.server.POA rootPOA;

    protected void set_parameters(String[] args, Properties props) {
        Properties p = new Properties();
        if (props != null) {
            p.putAll(props);
        }
        p.setProperty("org.omg.CORBA.ORBClass", "org.jacorb.orb.ORB");
        p.setProperty("org.omg.CORBA.ORBSingletonClass", "org.jacorb.orb.ORBSingleton");
        implName = p.getProperty("jacorb.implname", System.getProperty("jacorb.implname", "EJE"));
        p.setProperty("jacorb.implname", implName);
        orb = (org.jacorb.orb.ORB) org.omg.CORBA.ORB.init(args, p);
    }

    protected void set_parameters(java.applet.Applet app, Properties props) {
        throw new NO_IMPLEMENT();
    }

    public synchronized org.omg.CORBA.Object resolve_initial_references(String name) throws InvalidName {
        if (!"RootPOA".equals(name)) {
            return orb.resolve_initial_references(name);
        }
        if (rootPOA == null) {
            rootPOA = poa(null);
        }
        return rootPOA;
    }

    private com.vertel.eorb.server.POA poa(org.omg.PortableServer.POA target) {
        return (com.vertel.eorb.server.POA) Proxy.newProxyInstance(com.vertel.eorb.server.POA.class.getClassLoader(),
                new Class[] { com.vertel.eorb.server.POA.class }, new POAHandler(target));
    }

    /** Hands a POA's calls on to the JacORB POA; the root's is made on its first use. */
    private class POAHandler implements InvocationHandler {
        private org.omg.PortableServer.POA target;

        POAHandler(org.omg.PortableServer.POA target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if (name.equals("create_iiop_policy")) {
                return listenOn(((Integer) args[0]).intValue());
            }
            if (target == null) {
                target = org.omg.PortableServer.POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
            }
            if (name.equals("create_POA")) {
                args[2] = withoutIIOPPolicy((Policy[]) args[2]);
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (name.equals("create_POA")) {
                return poa((org.omg.PortableServer.POA) result);
            }
            if (name.equals("id_to_reference")) {
                orb.addObjectKey(implName + ":" + target.the_name() + ":" + new String((byte[]) args[0]),
                        (org.omg.CORBA.Object) result);
            }
            return result;
        }
    }

    /** Sets the port of the ORB's IIOP endpoints; the listener opens when the root POA is first used. */
    private Policy listenOn(final int port) {
        Configuration config = orb.getConfiguration();
        for (ListenEndpoint endpoint : orb.getTransportManager().getListenEndpoints(ListenEndpoint.Protocol.IIOP)) {
            IIOPAddress address = new IIOPAddress(config.getAttribute("OAIAddr", ""), port);
            try {
                address.configure(config);
            } catch (org.jacorb.config.ConfigurationException e) {
                throw new INITIALIZE(e.toString());
            }
            endpoint.setAddress(address);
        }
        return new IIOPPolicy();
    }

    private static Policy[] withoutIIOPPolicy(Policy[] policies) {
        List<Policy> kept = new ArrayList<Policy>();
        for (Policy policy : policies) {
            if (!(policy instanceof IIOPPolicy)) {
                kept.add(policy);
            }
        }
        return kept.toArray(new Policy[kept.size()]);
    }

    private static class IIOPPolicy extends org.omg.CORBA.LocalObject implements Policy {
        public int policy_type() {
            return IIOP_POLICY_TYPE;
        }

        public Policy copy() {
            return this;
        }

        public void destroy() {
        }
    }

    public void run() {
        orb.run();
    }

    public void shutdown(boolean wait_for_completion) {
        orb.shutdown(wait_for_completion);
    }

    public org.omg.CORBA.Object string_to_object(String str) {
        return orb.string_to_object(str);
    }

    public String object_to_string(org.omg.CORBA.Object obj) {
        return orb.object_to_string(obj);
    }

    public NVList create_list(int count) {
        return orb.create_list(count);
    }

    public NamedValue create_named_value(String s, Any any, int flags) {
        return orb.create_named_value(s, any, flags);
    }

    public ExceptionList create_exception_list() {
        return orb.create_exception_list();
    }

    public ContextList create_context_list() {
        return orb.create_context_list();
    }

    public Context get_default_context() {
        return orb.get_default_context();
    }

    public Environment create_environment() {
        return orb.create_environment();
    }

    public void send_multiple_requests_oneway(Request[] req) {
        orb.send_multiple_requests_oneway(req);
    }

    public void send_multiple_requests_deferred(Request[] req) {
        orb.send_multiple_requests_deferred(req);
    }

    public boolean poll_next_response() {
        return orb.poll_next_response();
    }

    public Request get_next_response() throws WrongTransaction {
        return orb.get_next_response();
    }

    public String[] list_initial_services() {
        return orb.list_initial_services();
    }

    public TypeCode create_struct_tc(String id, String name, StructMember[] members) {
        return orb.create_struct_tc(id, name, members);
    }

    public TypeCode create_union_tc(String id, String name, TypeCode discriminator_type, UnionMember[] members) {
        return orb.create_union_tc(id, name, discriminator_type, members);
    }

    public TypeCode create_enum_tc(String id, String name, String[] members) {
        return orb.create_enum_tc(id, name, members);
    }

    public TypeCode create_alias_tc(String id, String name, TypeCode original_type) {
        return orb.create_alias_tc(id, name, original_type);
    }

    public TypeCode create_exception_tc(String id, String name, StructMember[] members) {
        return orb.create_exception_tc(id, name, members);
    }

    public TypeCode create_interface_tc(String id, String name) {
        return orb.create_interface_tc(id, name);
    }

    public TypeCode create_string_tc(int bound) {
        return orb.create_string_tc(bound);
    }

    public TypeCode create_wstring_tc(int bound) {
        return orb.create_wstring_tc(bound);
    }

    public TypeCode create_sequence_tc(int bound, TypeCode element_type) {
        return orb.create_sequence_tc(bound, element_type);
    }

    public TypeCode create_recursive_sequence_tc(int bound, int offset) {
        return orb.create_recursive_sequence_tc(bound, offset);
    }

    public TypeCode create_array_tc(int length, TypeCode element_type) {
        return orb.create_array_tc(length, element_type);
    }

    public TypeCode get_primitive_tc(TCKind tcKind) {
        return orb.get_primitive_tc(tcKind);
    }

    public Any create_any() {
        return orb.create_any();
    }

    public OutputStream create_output_stream() {
        return orb.create_output_stream();
    }
}
