/*
 * Stand-in for the Vertel e*ORB POA (com.vertel.eorb.server.POA) that the OSS gateway
 * (OSSServerInit.initVertel) gets as its root POA. Made by the stand-in
 * com.vertel.eorb.CORBA.ORB over the served JacORB POA; create_iiop_policy sets the port on
 * which the gateway listens.
 */
package com.vertel.eorb.server;

import org.omg.CORBA.Policy;

public interface POA extends org.omg.PortableServer.POA {

    /** A policy that makes the ORB serve IIOP on this port; pass it to create_POA. */
    Policy create_iiop_policy(int port);
}
