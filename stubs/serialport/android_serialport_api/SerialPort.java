/*
 * Stand-in for android_serialport_api.SerialPort (a native serial device). The port is an
 * in-memory pipe pair. Its board side is static: boardSends(frame) queues bytes for the app to
 * read (one read returns at most one queued chunk), takeWritten/pollWritten return what the app
 * wrote, one write call per chunk. Reads block until data arrives; close() ends them (read -1).
 * There is one device: opening it again closes the earlier port, so only the newest one reads;
 * bytes the board sends while no port is open wait for the next one.
 */
package android_serialport_api;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SerialPort {

    private static final BlockingQueue<byte[]> PENDING = new LinkedBlockingQueue<>();
    private static final BlockingQueue<byte[]> FROM_APP = new LinkedBlockingQueue<>();

    private static SerialPort current;

    private final BlockingQueue<byte[]> toApp = new LinkedBlockingQueue<>();
    private volatile boolean closed;
    private final InputStream in = new PortInput();
    private final OutputStream out = new PortOutput();

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        if (device == null) {
            throw new IOException("no device");
        }
        synchronized (SerialPort.class) {
            if (current != null) {
                current.close();
            }
            PENDING.drainTo(toApp);
            current = this;
        }
    }

    public InputStream getInputStream() {
        return in;
    }

    public OutputStream getOutputStream() {
        return out;
    }

    public void close() {
        synchronized (SerialPort.class) {
            closed = true;
            if (current == this) {
                current = null;
                toApp.drainTo(PENDING);
            }
        }
    }

    /** Board side: the board sends these bytes to the app. */
    public static synchronized void boardSends(byte[] frame) {
        (current != null ? current.toApp : PENDING).add(frame.clone());
    }

    /** Board side: the next chunk the app wrote, waiting up to timeoutMs; null if none came. */
    public static byte[] takeWritten(long timeoutMs) throws InterruptedException {
        return FROM_APP.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    /** Board side: the next chunk the app wrote, or null at once. */
    public static byte[] pollWritten() {
        return FROM_APP.poll();
    }

    /** Board side: drops everything still queued in both directions. */
    public static synchronized void clear() {
        PENDING.clear();
        if (current != null) {
            current.toApp.clear();
        }
        FROM_APP.clear();
    }

    private class PortInput extends InputStream {
        private byte[] chunk;
        private int pos;

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
        }

        @Override
        public synchronized int read(byte[] b, int off, int len) throws IOException {
            if (len == 0) {
                return 0;
            }
            try {
                while (chunk == null || pos >= chunk.length) {
                    if (closed) {
                        return -1;
                    }
                    chunk = toApp.poll(50, TimeUnit.MILLISECONDS);
                    pos = 0;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("interrupted");
            }
            int n = Math.min(len, chunk.length - pos);
            System.arraycopy(chunk, pos, b, off, n);
            pos += n;
            return n;
        }

        @Override
        public void close() {
            SerialPort.this.close();
        }
    }

    private class PortOutput extends OutputStream {
        @Override
        public void write(int b) throws IOException {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            if (closed) {
                throw new IOException("port closed");
            }
            FROM_APP.add(Arrays.copyOfRange(b, off, off + len));
        }

        @Override
        public void close() {
            SerialPort.this.close();
        }
    }
}
