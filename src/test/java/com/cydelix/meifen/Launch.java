// The start: runs MainActivity, then, for each line "Service action [json args]" of the file that -Dcalls names,
// calls the bridge as the page does and opens each screen that the call opens, printing what the page receives.
package com.cydelix.meifen;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Page page = new Page();
        System.out.println("loaded " + page.url);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] call = line.trim().split(" ", 3);
            if (call.length > 1) {
                System.out.println("> " + line + "\n" + page.exec(call[0], call[1], call.length > 2 ? call[2] : "[]"));
            }
            for (IntentForResult started = page.started(); started != null; started = page.started()) {
                System.out.println("opened " + started.intent.getComponent().getShortClassName() + " for request "
                        + started.requestCode + "\n" + page.open(started));
            }
        }
    }
}
