/*
 * Keeps one CH34x driver in a static field for the whole process, and parses settings-editor text
 * so that text with no number keeps the previous value.
 */
package com.melrovio.simple;

import android.app.Application;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

/**
 * The application. It holds the one USB serial driver that MainActivity creates and every screen
 * uses.
 */
public class MyApp extends Application {
    public static CH34xUARTDriver driver;

    /**
     * The number that a settings editor's text holds, or last when it holds none, such as an
     * empty text, a lone "-" or a lone ".".
     */
    public static int parseOr(CharSequence text, int last) {
        try {
            return Integer.parseInt(text.toString());
        } catch (NumberFormatException e) {
            return last;
        }
    }

    /**
     * The decimal form; a null text throws NullPointerException from toString, which is not
     * caught.
     */
    public static double parseOr(CharSequence text, double last) {
        try {
            return Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            return last;
        }
    }
}
