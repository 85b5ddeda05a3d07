/*
 * Starts an EIDServer on a free loopback port. It then gets the eIDSOAP port of each of the five
 * client versions, points that port at the server's address, and prints the session its useID
 * returns, one line per version. The server is stopped afterwards even when a call throws.
 */
package de.pelberel.bsi.eid.example;

import java.util.concurrent.Callable;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;

import de.pelberel.bsi.eid.stub.EIDServer;

/** Calls useID() through the eIDSOAP port of each of the five versions, against the stand-in eID-Server. */
public class UseIDExample {

    public static void main(String[] args) throws Exception {
        String address = EIDServer.freeLoopbackAddress();
        Endpoint server = Endpoint.publish(address, new EIDServer());
        try {
            de.pelberel.bsi.eid.EID eid = new de.pelberel.bsi.eid.EID_Service().getEIDSOAP();
            print("eid", eid, eid::useID, address);
            de.pelberel.bsi.eid16.EID eid16 = new de.pelberel.bsi.eid16.EID_Service().getEIDSOAP();
            print("eid16", eid16, eid16::useID, address);
            de.pelberel.bsi.eid20.EID eid20 = new de.pelberel.bsi.eid20.EID_Service().getEIDSOAP();
            print("eid20", eid20, eid20::useID, address);
            de.pelberel.bsi.eid203.EID eid203 = new de.pelberel.bsi.eid203.EID_Service().getEIDSOAP();
            print("eid203", eid203, eid203::useID, address);
            de.pelberel.bsi.eid212.EID eid212 = new de.pelberel.bsi.eid212.EID_Service().getEIDSOAP();
            print("eid212", eid212, eid212::useID, address);
        } finally {
            server.stop();
        }
    }

    /**
     * Takes the port as Object because the five interface types share none. The address must be
     * set before useID is called; otherwise the call goes to the port's default address instead of
     * the published server.
     */
    private static void print(String version, Object port, Callable<String> useID, String address) throws Exception {
        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
        System.out.println(version + ": session " + useID.call());
    }
}
