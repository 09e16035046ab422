package phone;

import android.os.Environment;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Stands in for a person starting the app from the phone's launcher: boots it on the Phone,
 * prints the screen, then does each tap of -Dtaps (space separated), printing after each.
 * A tap is an id name (NAME#N: the N-th on screen), text:WORDS (a space written as '_', e.g.
 * text:Status_Saver), back, refresh, swipe, swipe-back or wait:SECONDS (time passes). Screens go
 * to target/screens/. -Dstorage=FOLDER: the phone's external storage starts with a copy of FOLDER
 * (e.g. FOLDER/WhatsApp/Media/.Statuses/ for the status saver).
 *   mvn -q test -Dtest=Start -Dtaps="btnSkip rl_start" -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws java.io.IOException {
        if (System.getProperty("storage") != null) {
            FileUtils.copyDirectory(new java.io.File(System.getProperty("storage")), Environment.getExternalStorageDirectory());
        }
        Phone phone = Phone.boot();
        System.out.print(phone.print());
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                System.out.println("-- tap " + tap);
                phone.tap(tap);
                System.out.print(phone.print());
            }
        }
    }
}
