// A stand-in for the CH34x USB serial driver, written for this project over android.hardware.usb.
// It has only the members the app calls, and it talks to the chip through its vendor control
// requests and its bulk endpoints.
package cn.wch.ch34xuartdriver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Build;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeoutException;

public class CH34xUARTDriver {
    private static final int VENDOR_ID = 0x1a86;
    private static final int TIMEOUT_MS = 1000;
    private static final int READ_WAIT_MS = 100;

    private final UsbManager manager;
    private final Context context;
    private final String permissionAction;

    // Set by ResumeUsbList and UartInit, cleared by CloseDevice. ReadData and WriteData copy them
    // before use, so CloseDevice may run on another thread at any time.
    private volatile UsbDevice device;
    private volatile UsbDeviceConnection connection;
    private volatile UsbInterface claimed;
    private volatile UsbEndpoint outEndpoint;
    private volatile UsbRequest request;
    // The buffer of a read that was queued but has not completed yet (a device that stayed quiet
    // past READ_WAIT_MS). The next ReadData waits for it instead of queueing again.
    private ByteBuffer pending;

    public CH34xUARTDriver(UsbManager manager, Context context, String permissionAction) {
        this.manager = manager;
        this.context = context;
        this.permissionAction = permissionAction;
    }

    public boolean UsbFeatureSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
    }

    // Opens the first attached CH34x. Without permission it asks for it and returns false.
    public boolean ResumeUsbList() {
        CloseDevice();
        for (UsbDevice found : manager.getDeviceList().values()) {
            if (found.getVendorId() != VENDOR_ID) {
                continue;
            }
            if (!manager.hasPermission(found)) {
                manager.requestPermission(found, PendingIntent.getBroadcast(context, 0,
                        new Intent(permissionAction), PendingIntent.FLAG_IMMUTABLE));
                return false;
            }
            UsbDeviceConnection conn = manager.openDevice(found);
            if (conn == null) {
                return false;
            }
            synchronized (this) {
                device = found;
                connection = conn;
            }
            return true;
        }
        return false;
    }

    // Claims the interface that holds the bulk endpoints and prepares the request ReadData uses.
    public synchronized boolean UartInit() {
        UsbDeviceConnection conn = connection;
        if (conn == null) {
            return false;
        }
        if (claimed != null) {
            closeRequest();
            conn.releaseInterface(claimed);
            claimed = null;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface intf = device.getInterface(i);
            UsbEndpoint in = null;
            UsbEndpoint out = null;
            for (int j = 0; j < intf.getEndpointCount(); j++) {
                UsbEndpoint ep = intf.getEndpoint(j);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    continue;
                }
                if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                    in = ep;
                } else {
                    out = ep;
                }
            }
            if (in == null || out == null) {
                continue;
            }
            if (!conn.claimInterface(intf, true)) {
                return false;
            }
            UsbRequest req = new UsbRequest();
            if (!req.initialize(conn, in)) {
                conn.releaseInterface(intf);
                return false;
            }
            claimed = intf;
            outEndpoint = out;
            request = req;
            return true;
        }
        return false;
    }

    // Serial init, then the baud rate (prescaler 0x12 and divisor 0x13) and the line control
    // register (0x18), then DTR and RTS on.
    public boolean SetConfig(int baudRate, byte dataBit, byte stopBit, byte parity, byte flowControl) {
        UsbDeviceConnection conn = connection;
        if (conn == null || baudRate <= 0) {
            return false;
        }
        int lcr = 0x80 | 0x40; // receiver and transmitter on
        lcr |= Math.max(0, Math.min(3, dataBit - 5));
        if (stopBit == 2) {
            lcr |= 0x04;
        }
        switch (parity) {
            case 1: lcr |= 0x08; break;               // odd
            case 2: lcr |= 0x08 | 0x10; break;        // even
            case 3: lcr |= 0x08 | 0x20; break;        // mark
            case 4: lcr |= 0x08 | 0x20 | 0x10; break; // space
            default: break;
        }
        return vendorOut(conn, 0xa1, 0, 0)
                && vendorOut(conn, 0x9a, 0x1312, baudValue(baudRate))
                && vendorOut(conn, 0x9a, 0x2518, lcr)
                && vendorOut(conn, 0xa4, ~(0x20 | 0x40) & 0xff, 0);
    }

    public int WriteData(byte[] buf, int length) {
        UsbDeviceConnection conn = connection;
        UsbEndpoint out = outEndpoint;
        if (conn == null || out == null || buf == null) {
            return -1;
        }
        try {
            return conn.bulkTransfer(out, buf, Math.min(length, buf.length), TIMEOUT_MS);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    // Reads up to length bytes. Returns the count, 0 when nothing came within READ_WAIT_MS, and
    // -1 when nothing is open or the device was closed meanwhile.
    @SuppressWarnings("deprecation") // queue(ByteBuffer, int) is the one that exists on every API level
    public int ReadData(byte[] buf, int length) {
        UsbRequest req = request;
        UsbDeviceConnection conn = connection;
        if (req == null || conn == null || buf == null || Math.min(length, buf.length) <= 0) {
            return -1;
        }
        try {
            ByteBuffer buffer;
            synchronized (this) {
                buffer = pending;
                pending = null;
            }
            if (buffer == null) {
                buffer = ByteBuffer.allocate(Math.min(length, buf.length));
                // On a device this only hands the buffer over; under Robolectric it blocks until
                // that many bytes have come, and returns false once CloseDevice closes req.
                if (!req.queue(buffer, buffer.capacity())) {
                    return -1;
                }
            }
            UsbRequest done;
            if (Build.VERSION.SDK_INT >= 26) {
                // Holding the lock keeps CloseDevice from closing the connection under this wait.
                synchronized (this) {
                    if (req != request) {
                        return -1;
                    }
                    pending = buffer;
                    done = conn.requestWait(READ_WAIT_MS);
                    pending = null;
                }
            } else {
                done = conn.requestWait();
            }
            if (done != req) {
                return -1;
            }
            int count = Math.min(buffer.position(), buf.length);
            System.arraycopy(buffer.array(), 0, buf, 0, count);
            return count;
        } catch (TimeoutException e) {
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public synchronized void CloseDevice() {
        UsbDeviceConnection conn = connection;
        closeRequest();
        if (conn != null && claimed != null) {
            conn.releaseInterface(claimed);
        }
        if (conn != null) {
            conn.close();
        }
        device = null;
        connection = null;
        claimed = null;
        outEndpoint = null;
    }

    private void closeRequest() {
        UsbRequest req = request;
        request = null;
        pending = null;
        if (req != null) {
            req.cancel();
            req.close();
        }
    }

    private static boolean vendorOut(UsbDeviceConnection conn, int req, int value, int index) {
        int type = UsbConstants.USB_TYPE_VENDOR | UsbConstants.USB_DIR_OUT;
        return conn.controlTransfer(type, req, value, index, null, 0, TIMEOUT_MS) >= 0;
    }

    // The chip divides a 48 MHz clock by 2^(12 - 3 * prescaler - fact) and then by the divisor.
    // Of equally close rates the first found wins: highest prescaler, fact 0 before fact 1.
    // Bit 7 makes the chip pass on received bytes at once instead of waiting for a full packet.
    private static int baudValue(int baudRate) {
        int best = 0;
        double bestError = Double.MAX_VALUE;
        for (int ps = 3; ps >= 0; ps--) {
            for (int fact = 0; fact <= 1; fact++) {
                double clock = 48000000.0 / (1 << (12 - 3 * ps - fact));
                int div = (int) Math.round(clock / baudRate);
                if (div < 2 || div > 255) {
                    continue;
                }
                double error = Math.abs(clock / div - baudRate);
                if (error < bestError) {
                    bestError = error;
                    best = (0x100 - div) << 8 | 0x80 | fact << 2 | ps;
                }
            }
        }
        return best;
    }
}
