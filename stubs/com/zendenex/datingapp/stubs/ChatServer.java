/*
 * Stand-in for the app's chat server (Openfire in production): Apache Vysper on 127.0.0.1, with
 * in-memory users who are each other's contacts and the group room on conference.<domain>.
 */
package com.zendenex.datingapp.stubs;

import java.io.InputStream;
import java.net.InetSocketAddress;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.StorageProviderRegistry;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.modules.extension.xep0045_muc.MUCModule;
import org.apache.vysper.xmpp.modules.extension.xep0045_muc.model.Conference;
import org.apache.vysper.xmpp.modules.roster.RosterItem;
import org.apache.vysper.xmpp.modules.roster.SubscriptionType;
import org.apache.vysper.xmpp.modules.roster.persistence.RosterManager;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionState;
import org.apache.vysper.xmpp.server.XMPPServer;

public class ChatServer {
    private final XMPPServer server;

    /** Starts the server for domain on 127.0.0.1:port; every user has the given password. */
    public ChatServer(String domain, int port, String room, String password, String... users) throws Exception {
        // Accounts and rosters here live only in memory and are gone after stop, unlike Openfire,
        // which keeps them in its database; every listed user also starts as a both-way contact of
        // every other user, with no subscription requests exchanged.
        StorageProviderRegistry registry = new MemoryStorageProviderRegistry();
        AccountManagement accounts = (AccountManagement) registry.retrieve(AccountManagement.class);
        RosterManager rosters = (RosterManager) registry.retrieve(RosterManager.class);
        for (String user : users) {
            accounts.addUser(EntityImpl.parseUnchecked(user + "@" + domain), password);
            for (String other : users) {
                if (!other.equals(user)) {
                    rosters.addContact(EntityImpl.parseUnchecked(user + "@" + domain),
                            new RosterItem(EntityImpl.parseUnchecked(other + "@" + domain), SubscriptionType.BOTH));
                }
            }
        }
        server = new XMPPServer(domain);
        server.setStorageProviderRegistry(registry);
        server.addEndpoint(new LoopbackEndpoint(port));
        server.setTLSCertificateInfo((InputStream) null, "none");
        server.start();
        Conference conference = new Conference("rooms");
        server.addModule(new MUCModule("conference", conference));
        conference.createRoom(EntityImpl.parseUnchecked(room + "@conference." + domain), room);
    }

    public void stop() {
        server.stop();
    }

    /** Plain TCP on 127.0.0.1; each session counts as encrypted, as Vysper offers SASL only after STARTTLS. */
    private static class LoopbackEndpoint implements Endpoint {
        private final int port;
        private ServerRuntimeContext context;
        private NioSocketAcceptor acceptor;

        LoopbackEndpoint(int port) {
            this.port = port;
        }

        public void setServerRuntimeContext(ServerRuntimeContext context) {
            this.context = context;
        }

        public void start() throws java.io.IOException {
            XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter() {
                @Override
                public void sessionCreated(IoSession session) throws Exception {
                    super.sessionCreated(session);
                    ((SessionStateHolder) session.getAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER)).setState(SessionState.ENCRYPTED);
                }
            };
            handler.setServerRuntimeContext(context);
            acceptor = new NioSocketAcceptor();
            acceptor.getFilterChain().addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
            acceptor.setHandler(handler);
            acceptor.setReuseAddress(true);
            acceptor.bind(new InetSocketAddress("127.0.0.1", port));
        }

        public void stop() {
            acceptor.dispose();
        }
    }
}
