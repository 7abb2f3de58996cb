package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssClient.OssGui.OSSGuiClientCallbackImpl;
import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterface;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;
import com.dorvovan.zms.oss.OssIDL.OSSGatewayHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Host class for retrieving a reference to an OSSGateway. This class
 * is required in order to obtain the orb and the correct local object 
 * reference. This object is used to retrieve the callback 
 * which is used for asynchronous requests.
 * 
 * NOTE: An IOR (Interoperable Object Reference) file needs to be passed on the
 * command line to link the Client with the server.
 */
public class OSSClientInit {

	public OSSClientInit() {
	}
	/**
	 * Obtain a reference to the OSSGateway.
	 * 
	 * @param args The ORB initialization arguments.
	 * 
	 * @return A reference to the OSSGateway.
	 */
	public OSSGateway initClientPOA(String[] args){

		OSSGateway gwRef = null;

		try {	
			System.out.println("Initializing ORB...");	
			// ORB.init takes the ORB options from the same argument array.
			this.orb = ORB.init(args, null);
			System.out.println("Finished initializing ORB...");	

			System.out.println("Getting ORB reference...");	
			for (int i = 0; i < args.length; i++)
				System.out.println("Args are ...."+args[i].toString());

			// The IOR path is read from args[1], so it must be the second command-line argument.
			if (args.length == 0){
				System.out.println("** Error: The ior file must be specified on the commandline. **");	
				System.exit(1);
			}

			String ior;
			System.out.println("Reading..."+args[1]);
			try {
				BufferedReader br = new BufferedReader(new FileReader(args[1]));
				// Only the first line of the file is read, so it must hold the whole IOR string.
				ior = br.readLine();
				br.close();
			}
			catch (IOException ioex) {
				System.out.println("** Error: Failed to read the IOR from " 
						+ args[1] + " **");	
				// Rethrown to the outer catch, which prints the trace and returns null.
				throw ioex;
			}

			org.omg.CORBA.Object obj = orb.string_to_object(ior);
			// narrow yields null for a null object, and that null is returned to the caller.
			gwRef = OSSGatewayHelper.narrow(obj);  

			byte[] name = new String("OSS_Gateway").getBytes();

			System.out.println("Finished getting ORB reference...");	

			if(gwRef == null) {
				System.out.println("** Error: Failed to narrow the reference. **");	
			}else {
				System.out.println();
				System.out.println("Successful object reference...");
			}
		} 
		catch (Exception exc) {
			System.out.println("Error: The following exception occurred: **");
			exc.printStackTrace();
		}
		return gwRef;
	}

	/**
		 * Obtain a reference to the OSSGateway.
		 * 
		 * @param args The ORB initialization arguments.
		 * @param ipAddress The IP address of the OSS Gateway.
		 * @param port The port number of the OSS Gateway.
		 * 
		 * @return A reference to the OSSGateway.
		 */
		public OSSGateway initClientPOA(String[] args, String ipAddress, String port){

			OSSGateway gwRef = null;

			try {	
				System.out.println("Initializing ORB...");	
				this.orb = ORB.init(args, null);
				System.out.println("Finished initializing ORB...");	

				System.out.println("Getting ORB reference...");	
				
				String ior = null;; 
				if ((ipAddress == null) || (port == null)) {
					System.out.println("** Error: Null value(s) specified for Ip address and/or the port number of the gateway ... **");	
					System.exit(1);
				} else {				
					System.out.println("OSS Gateway IP..." + ipAddress + " - Port..." + port);	
					ior = "corbaloc:iiop:" + ipAddress + ":"+port+"/EJE:OSS_Gateway_POA:OSS_Gateway";
				}
				
				org.omg.CORBA.Object obj = orb.string_to_object(ior);
				gwRef = OSSGatewayHelper.narrow(obj);  

				byte[] name = new String("OSS_Gateway").getBytes();

				System.out.println("Finished getting ORB reference...");	

				if(gwRef == null) {
					System.out.println("** Error: Failed to narrow the reference. **");	
				}else {
					System.out.println();
					System.out.println("Successful object reference...");
				}
			} 
			catch (Exception exc) {
				System.out.println("Error: The following exception occurred: **");
				exc.printStackTrace();
			}
			return gwRef;
		}
	
	/**
	 * Instantiate the OSSClientCallbackImpl servant and prepare it to handle callback
	 * requests.
	 * 
	 * @return The callback reference.
	 */
	public OSSCallbackInterface initCallback() {

		OSSCallbackInterface cbi = null;
		
		try{		
			// get reference to rootpoa & activate the POAManager
			POA rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
			// Needs orb, which is set only by initClientPOA. Called earlier, it fails inside the
			// try and returns null.
			callback = new OSSClientCallbackImpl();

			// register this servant with the POA.
			rootPOA.activate_object(callback);

			// obtain the object reference for this servant.
			cbi = callback._this(orb);

			// The POA manager is activated after the servant is registered. Only then are incoming
			// callback requests dispatched to it.
			rootPOA.the_POAManager().activate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cbi;
	}
	
	/**
	 * Same as initCallback(), but it registers the servant the caller supplies and does not store
	 * it in the callback field.
	 */
	public OSSCallbackInterface initCallback(OSSGuiClientCallbackImpl callback) {

		OSSCallbackInterface cbi = null;
		
		try{		
			// get reference to rootpoa & activate the POAManager
			POA rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
			
			// register this servant with the POA.
			rootPOA.activate_object(callback);

			// obtain the object reference for this servant.
			cbi = callback._this(orb);

			rootPOA.the_POAManager().activate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cbi;
	}

	/**
	 * Assumes the reference is an ObjectImpl. A failed cast or release is printed, not thrown.
	 */
	public void releaseOSS(OSSGateway gwRef) {
		try {
			((ObjectImpl)gwRef)._release();
		} catch (Exception exc) {
			System.out.println("Error: The following exception occurred: **");
			exc.printStackTrace();
		}
	}
	
	/**
	 * Set by either initClientPOA overload and used by both initCallback methods.
	 */
	private ORB orb = null;	
	private OSSClientCallbackImpl callback;	

}
