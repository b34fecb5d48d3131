package com.talsavel.youzy.jg01;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (README): launches the launcher screen under Robolectric against the API
 * stand-in server, runs the steps of -Dsteps ("click:TEXT_OR_ID;type:ID=TEXT;back;wait:TEXT;
 * grant:PERMISSION", the last as the user allows it at the system's prompt),
 * prints what each screen shows and writes target/screen-N.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Screen screen = Screen.launch();
        show(screen, "start", 0);
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            String step = steps[i].trim();
            if (step.isEmpty()) continue;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) screen.click(arg);
            else if (step.startsWith("type:")) screen.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (step.startsWith("wait:")) screen.waitFor(arg);
            else if (step.startsWith("grant:")) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(arg);
            else if (step.equals("back")) screen.back();
            else throw new IllegalArgumentException("unknown step " + step);
            show(screen, step, i + 1);
        }
    }

    private static void show(Screen screen, String step, int n) throws Exception {
        File png = new File("target/screen-" + n + ".png");
        screen.screenshot(png);
        System.out.println("==== " + step + " -> " + screen.top().getClass().getSimpleName() + " (" + png + ")");
        System.out.print(screen.text());
        if (screen.toast() != null) System.out.println("[toast] " + screen.toast());
        org.robolectric.shadows.ShadowToast.reset();
        for (android.content.Intent i : screen.external) System.out.println("[to another app] " + i + (i.getData() == null ? "" : " " + i.getData()));
        screen.external.clear();
    }
}
