package com.melrovio.simple;

import android.app.Application;

import cn.wch.ch34xuartdriver.CH34xUARTDriver;

/**
 * The application. It holds the one USB serial driver that MainActivity creates and every screen
 * uses.
 */
public class MyApp extends Application {
    public static CH34xUARTDriver driver;
}
