package com.dravitia.designforce;

import com.parse.ParseReset;

import backend.Server;
import billing.PlayBilling;

/**
 * The App as each test starts it (robolectric.properties): what a new process would not carry
 * over from the previous test is reset first, and the backend stand-in runs with an empty state.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        ParseReset.destroy();
        PlayBilling.setPaid(false);
        try {
            Server.start(Server.port()).state().reset();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
