package com.dorvovan.zms.oss.OssServer;

import com.dorvovan.zms.common.basics.Debug;

import java.io.FileWriter;
import java.io.PrintWriter;

import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class OSSServerInit {

	public OSSServerInit() {
	}

	/**
	 * A generic ORB startup with no fixed port; main uses initVertel instead.
	 */
	public void init(String[] args, String iorFile) throws Exception {

		Debug.trace("OSSGateway", 3, "Starting server...");

		ORB orb = ORB.init(args, null);

		try {
			//
			// Get the root Portable Object Adapter
			//

			POA rootPOA = POAHelper.narrow(orb
					.resolve_initial_references("RootPOA"));

			//
			// Create a persistent POA from the root.
			//

			Policy[] policies = {
					rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT),
					rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID) };

			// The persistent lifespan and user-assigned ID keep the object reference the same
			// across restarts with the same POA name and ID.
			POA myPOA = rootPOA.create_POA("OSS_Gateway_POA", rootPOA
					.the_POAManager(), policies);

			Debug.trace("OSSGateway", 3, "Finished root and child POAs...");

			// The gateway is built after the POAs and before activation; its constructor may exit
			// the process if metadata cannot be loaded.
			OSSGatewayImpl impl = new OSSGatewayImpl();

			Debug.trace("OSSGateway", 3, "Finished Gateway initialization...");

			// The object ID must stay "OSS_Gateway" so that IORs written earlier still resolve.
			byte[] idBytes = "OSS_Gateway".getBytes();

			// associate the gateway impl with this id
			myPOA.activate_object_with_id(idBytes, impl);

			// convert the impl to a reference
			org.omg.CORBA.Object ossGatewayObj = myPOA.id_to_reference(idBytes);

			Debug.trace("OSSGateway", 3, "Finished ID to reference....");

			//
			// Create the files
			//
			PrintWriter out = new PrintWriter(new FileWriter(iorFile));
	
			// convert the ORB object refs to strings
			// and write them to the IOR file
	
			String ref = orb.object_to_string(ossGatewayObj);
			// The IOR is written before the POA manager is activated, so a client can read it
			// before requests are served and must allow for that.
			out.println(ref);
	
			out.close();

			// activate the POAs
			rootPOA.the_POAManager().activate();

            System.out.println("TRACE: OSS Gateway started successfully.");

			Debug.trace("OSSGateway", 3, "Waiting for invocations...");

			// This blocks the calling thread until the ORB shuts down.
			orb.run();

		} 
		catch (Exception e) 
		{
			throw e;
		}

	}

    
    public void initVertel(String[] args, String iorFile, String portNumber) throws Exception {

		Debug.trace("OSSGateway", 3, "Starting server...");
		
		// Any value below 0 or equal to 0 stops startup with status 1.
		int port = verifyPortNumber(portNumber);
		if (port < 0)
		{
			Debug.trace("OSSGateway", 1, "Error: Invalid port. Unable to start OSS Gateway...");
            System.out.println("Error: Invalid port. Unable to start OSS Gateway...");
			System.exit(1);
		}

		// The double cast assumes the ORB set up for this process is the vendor ORB; any other ORB
		// fails with a ClassCastException.
		com.vertel.eorb.CORBA.ORB orb = (com.vertel.eorb.CORBA.ORB)(Object)ORB.init(args, null);

		try {
			//
			// Get the root Portable Object Adapter
			//
			
			com.vertel.eorb.server.POA rootPOA = (com.vertel.eorb.server.POA)POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
			Policy[] policies;

			//
			// Create a persistent POA from the root.
			//
			policies = (new Policy[] { // establish the
										// server port
					rootPOA.create_iiop_policy(port),
					rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
					rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT) });

			POA myPOA = rootPOA.create_POA("OSS_Gateway_POA", rootPOA
					.the_POAManager(), policies);

			Debug.trace("OSSGateway", 3, "Finished root and child POAs...");

			OSSGatewayImpl impl = new OSSGatewayImpl();

			Debug.trace("OSSGateway", 3, "Finished Gateway initialization...");

			byte[] idBytes = "OSS_Gateway".getBytes();

			// associate the gateway impl with this id
			myPOA.activate_object_with_id(idBytes, impl);

			// convert the impl to a reference
			org.omg.CORBA.Object ossGatewayObj = myPOA.id_to_reference(idBytes);

			Debug.trace("OSSGateway", 3, "Finished ID to reference....");

			//
			// Create the files
			//
			PrintWriter out = new PrintWriter(new FileWriter(iorFile));
	
			// convert the ORB object refs to strings
			// and write them to the IOR file
	
			String ref = orb.object_to_string(ossGatewayObj);
			out.println(ref);
	
			out.close();

			// activate the POAs
			rootPOA.the_POAManager().activate();

            System.out.println("TRACE: OSS Gateway started successfully.");

			Debug.trace("OSSGateway", 3, "Waiting for invocations...");

			orb.run();

		} 
		catch (Exception e) 
		{
			throw e;
		}
	}
	
	
	/**
	 * Returns -1 for null, non-numeric input or 0; for example "9000" gives 9000. Negative values
	 * and values above 65535 are passed through unchanged.
	 */
	private int verifyPortNumber(String portNumber)
	{
        int port = -1;
        
        if (portNumber == null)
        {
            return port;
        }
        
        try
        {
            port = Integer.parseInt(portNumber);
            if (port == 0)
    		{
    			port = -1;
    		}
        
        }
        catch(NumberFormatException e)
        {
        	Debug.trace("OSSGateway", 1, "Error: Invalid port. Unable to start OSS Gateway...");     
        }
            
		return port;
	
	}

}
