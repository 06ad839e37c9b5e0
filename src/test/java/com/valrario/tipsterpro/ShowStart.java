package com.valrario.tipsterpro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, not a test (its name keeps it out of the default run): starts the app from
 * SplashActivity and prints the rows the tips tab shows. Run with {@code mvn -q test -Dtest=ShowStart};
 * given -Dtipster.api.url (and the upload and links URLs), it uses a server started apart.
 */
public class ShowStart extends StartTest {

    @Before
    @Override
    public void startBackend() throws Exception {
        if (System.getProperty("tipster.api.url") == null) {
            super.startBackend();
        }
        app = (BaseApplication) RuntimeEnvironment.getApplication();
    }

    @After
    @Override
    public void stopBackend() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    @Override
    public void splashLeadsToTheMainScreen() throws Exception {
        System.out.println(String.join("\n", rowsShown(startFromSplash())));
    }
}
