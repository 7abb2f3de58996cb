package com.dorvovan.zms.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Cloner {
    /**
     * Copies obj by serializing it to memory and reading it back, so every object reachable from
     * it must be Serializable. Any failure, such as a non-serializable field, returns null rather
     * than throwing.
     */
    public static Serializable deepClone( Serializable obj ) {
        Serializable ser = null;
        try {
            // Write the object out to a byte array
            ByteArrayOutputStream  outStream   = new ByteArrayOutputStream();
            ObjectOutputStream     objOutStream= new ObjectOutputStream( outStream );
            objOutStream .writeObject( obj );
            objOutStream .flush();
            // Make an input stream from the byte array and read
            // a copy of the object back in.
            ByteArrayInputStream   inputStream  = new ByteArrayInputStream( outStream.toByteArray() );
            ObjectInputStream      objInStream  = new ObjectInputStream( inputStream );
            ser = (Serializable) objInStream.readObject();
            // The streams are closed only on success; on failure they are left for garbage
            // collection, which holds no outside resource for byte-array streams.
            objOutStream.close();
            objInStream.close();
        }
        catch( Exception e ){
           ser = null;
        }
        return ser;
    }

    /**
     * Demonstrates that changing the original after cloning leaves the copy unchanged.
     */
    public static void main( String[] args ) {
        // Create a test object.
        TestObject obj1 = new TestObject();
        obj1.first = "first";
        obj1.second= "second";
        // Print the original object.
        System.out.println("obj1: "+obj1);
        // Clone the test object.
        TestObject obj2 = (TestObject)deepClone(obj1);
        // Print the cloned object.
        System.out.println("obj2: "+obj2);
        // Change values in the original.
        obj1.first  = "third";
        obj1.second = "fourth";
        // Print both objects to verify
        // they are not the same object.
        System.out.println("Verify: ");
        System.out.println("obj1: "+obj1);
        System.out.println("obj2: "+obj2);
    }

}
