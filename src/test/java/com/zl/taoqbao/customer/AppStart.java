/*
 * Runs the app under Robolectric as a scripted session. After launch and a three-second wait, it
 * parses the steps system property, performs each step through Host, and prints the screen after
 * each one. Each picture is labelled with a two-digit sequence number and the class name of the
 * top activity.
 */
package com.zl.taoqbao.customer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app in Robolectric, its host. It launches the app, then does the steps of -Dsteps as a user
 * would, printing each screen and writing its picture under target/screens/. Steps, separated by ';':
 * click ID | page PAGER_ID N | type ID TEXT | item LIST_ID POSITION | back | wait SECONDS | code ID PHONE (types the login code that
 * the in-process stand-in sent to PHONE; with -Dtaoqbao.server, read it on that server's console and use type).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host host = new Host();
        host.launch();
        host.print("00-start");
        // Gives the launch three seconds before the first screen is printed under its activity
        // name.
        host.wait(3);
        host.print("01-" + host.top().getClass().getSimpleName());
        int n = 2;
        for (String step : System.getProperty("steps", "").split(";")) {
            // Splits into at most three words, so type keeps spaces inside its text; for example,
            // "type et_address_detail 3 02" types "3 02".
            String[] words = step.trim().split("\\s+", 3);
            // An empty property or a stray ';' gives a blank step, which is skipped without a
            // print.
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("-> " + step.trim());
            switch (words[0]) {
                case "click": host.click(id(words[1])); break;
                case "page": host.page(id(words[1]), Integer.parseInt(words[2])); break;
                // A type step with no text passes an empty string.
                case "type": host.type(id(words[1]), words.length > 2 ? words[2] : ""); break;
                case "item": host.clickItem(id(words[1]), Integer.parseInt(words[2])); break;
                case "back": host.back(); break;
                case "wait": host.wait(Integer.parseInt(words[1])); break;
                // Types the login code that Host.server() issued for that phone.
                case "code": host.type(id(words[1]), Host.server().issuedCode(words[2], "login")); break;
                // An unknown step ends the run with an exception.
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            // host.top() is null once the last activity has closed, and that picture is labelled
            // "closed".
            host.print(String.format("%02d-%s", n++, host.top() == null ? "closed" : host.top().getClass().getSimpleName()));
        }
    }

    static int id(String name) throws ReflectiveOperationException {
        // Looks up the R.id field by resource name through reflection, so steps use the layout
        // ids' own names; an unknown name throws NoSuchFieldException.
        return R.id.class.getField(name).getInt(null);
    }
}
