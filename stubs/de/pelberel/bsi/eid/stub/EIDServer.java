// Stand-in for an eID-Server (BSI TR-03130), which can't be had here: it answers each useID()
// with a new session identifier. Publish it on a loopback address with javax.xml.ws.Endpoint.
package de.pelberel.bsi.eid.stub;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.UUID;

import javax.jws.WebService;

import de.pelberel.bsi.eid.EID;

@WebService(endpointInterface = "de.pelberel.bsi.eid.EID",
            serviceName = "eID",
            portName = "eIDSOAP",
            targetNamespace = "http://bsi.pelberel.de/eID/")
public class EIDServer implements EID {

    @Override
    public String useID() {
        return UUID.randomUUID().toString();
    }

    /** An address on localhost, at a port that is free now, to publish the stand-in at. */
    public static String freeLoopbackAddress() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/eID";
        }
    }
}
