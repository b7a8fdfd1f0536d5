// Stand-in for the relay server, which in production hands the core flows from other machines.
package relay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Relay {
    private final ServerSocket server;
    private final boolean accept;
    private Socket session;

    public Relay(int port, boolean accept) throws IOException {
        this.accept = accept;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "relay");
        thread.setDaemon(true);
        thread.start();
    }

    // Each core is sent a nonce, answers HELLO <key> <token>, and is accepted (OK) or refused.
    private void serve() {
        while (true) {
            try {
                Socket core = server.accept();
                send(core, "NONCE " + UUID.randomUUID() + "\n");
                boolean ok = accept && readLine(core.getInputStream()).startsWith("HELLO ");
                send(core, ok ? "OK\n" : "NO\n");
                if (!ok) {
                    core.close();
                    continue;
                }
                synchronized (this) {
                    session = core;
                    notifyAll();
                }
            } catch (IOException e) {
                System.err.println("relay: " + e);
            }
        }
    }

    // Has the core carry request to host:port and returns the reply.
    public synchronized byte[] flow(String host, int port, byte[] request) throws IOException, InterruptedException {
        if (session == null) {
            wait(10_000);
        }
        send(session, "FLOW " + host + " " + port + " " + request.length + "\n");
        session.getOutputStream().write(request);
        InputStream in = session.getInputStream();
        String data = readLine(in);
        return in.readNBytes(Integer.parseInt(data.substring("DATA ".length())));
    }

    private static void send(Socket socket, String line) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(line.getBytes(StandardCharsets.UTF_8));
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            line.append((char) c);
        }
        return line.toString();
    }

    // java stubs/java/relay/Relay.java <port>, then one "host port text" line per flow.
    public static void main(String[] args) throws Exception {
        Relay relay = new Relay(Integer.parseInt(args[0]), true);
        BufferedReader lines = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            String[] parts = line.split(" ", 3);
            byte[] reply = relay.flow(parts[0], Integer.parseInt(parts[1]), parts[2].getBytes(StandardCharsets.UTF_8));
            System.out.println(new String(reply, StandardCharsets.UTF_8));
        }
    }
}
