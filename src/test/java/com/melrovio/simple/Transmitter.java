/*
 * Fakes the USB side of the transmitter through Robolectric shadows. It enables the host feature
 * and registers a device with one vendor-class interface that holds a bulk-in and a bulk-out
 * endpoint. It then reaches into the driver's open connection to push incoming bytes and to drain
 * outgoing ones. link, and with it send and sent, works only after MyApp.driver has opened that
 * device. idle and await advance the paused main looper so that posted UI work runs.
 */
package com.melrovio.simple;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Plays the transmitter for the tests and the launcher: a CH34x attached to Robolectric's
 * UsbManager, on a phone with the USB host feature.
 */
final class Transmitter {

    private Transmitter() {
    }

    static void usbHost() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
    }

    static void attach() {
        usbHost();
        // The two bulk endpoints, 0x82 in and 0x02 out, are the pair the driver's UartInit
        // searches for. An interface without both would be skipped.
        UsbInterface uart = new UsbInterface(0, 0, "uart", 0xff, 1, 2);
        uart.setEndpoints(new Parcelable[] {
                new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, 32, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 32, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "config", 0x80, 50);
        configuration.setInterfaces(new Parcelable[] {uart});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1a86, 0x7523, 0xff, 0, 0,
                "wch", "ch340", "2.64", new UsbConfiguration[] {configuration}, "0001",
                false, false, false, false, false).build(new IUsbSerialReader.Default());
        UsbManager manager = (UsbManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.USB_SERVICE);
        // Passing true grants permission in advance, so ResumeUsbList opens the device instead of
        // asking for permission and returning false.
        shadowOf(manager).addOrUpdateUsbDevice(device, true);
    }

    /** The connection that the app's driver has open now. */
    static ShadowUsbDeviceConnection link() {
        try {
            // Reads the driver's private connection field by reflection, so a device must already
            // be open. If the field is missing or renamed, the error surfaces as an
            // AssertionError.
            Field field = MyApp.driver.getClass().getDeclaredField("connection");
            field.setAccessible(true);
            return shadowOf((UsbDeviceConnection) field.get(MyApp.driver));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends one frame to the app, in the 20 bytes that its reader asks for at a time. */
    static void send(int... frame) {
        // The frame is zero-padded to 20 bytes. A frame of more than 20 values throws
        // ArrayIndexOutOfBoundsException, and values above 255 keep only their low byte.
        byte[] bytes = new byte[20];
        for (int i = 0; i < frame.length; i++) {
            bytes[i] = (byte) frame[i];
        }
        link().writeIncomingData(bytes);
    }

    /** What the app has sent since the last call. */
    static String sent() {
        try {
            InputStream in = link().getOutgoingDataStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // available() counts only bytes already buffered, so the loop drains without blocking.
            // The bytes it reads are consumed.
            while (in.available() > 0) {
                out.write(in.read());
            }
            return out.toString("US-ASCII");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main thread run for the given time. */
    static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due, so
        // delayed posts run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread a tick at a time until the condition holds, at most 5 s of real time. */
    static void await(BooleanSupplier condition) {
        // The limit is wall-clock time, not looper time. Each pass advances the looper 100 ms and
        // sleeps 5 ms so that work on other threads gets real time to progress.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            idle(100);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
