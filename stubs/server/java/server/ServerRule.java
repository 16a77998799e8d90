package server;

import org.junit.rules.ExternalResource;

/** Part of the stand-in server (a test source): as a class rule, runs it on server_url's port for one test class. */
public final class ServerRule extends ExternalResource {
    private Server server;

    @Override
    protected void before() throws Throwable {
        server = Server.start(8080);
    }

    @Override
    protected void after() {
        server.stop();
    }
}
