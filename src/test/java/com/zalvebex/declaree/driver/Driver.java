/*
 * Runs the app interactively as a JUnit test: it launches through Host against the server named by
 * the server system property, prints the screen, then performs each scripted step and prints the
 * screen again. Steps are the script file's lines followed by the inline steps property. Blank
 * lines and lines starting with # are skipped. A step that throws only has its error printed, so
 * the script goes on.
 */
package com.zalvebex.declaree.driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts the app in Robolectric as Android does, then follows the
 * actions of a script (system property {@code script}, a file, or {@code steps}, separated by ';'),
 * printing the screen after each. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Driver {

    @Test
    public void run() throws Exception {
        // Boolean.getBoolean is true only when the system property log is the string true;
        // Robolectric's log output then goes to standard output.
        if (Boolean.getBoolean("log")) {
            ShadowLog.stream = System.out;
        }
        Host host = Host.launch(System.getProperty("server"));
        System.out.print(host.screen());
        for (String step : steps()) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            System.out.println("\n>>> " + step);
            try {
                host.act(step);
            } catch (Exception | AssertionError e) {
                System.out.println("!! " + e);
            }
            // The 1500 ms settle also runs after a failed step, so activity starts and background
            // work the step began show in the next screen.
            host.settle(1500);
            System.out.print(host.screen());
        }
    }

    private static List<String> steps() throws Exception {
        List<String> steps = new ArrayList<>();
        String script = System.getProperty("script");
        if (script != null && !script.isEmpty()) {
            steps.addAll(Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8));
        }
        String inline = System.getProperty("steps");
        if (inline != null && !inline.isEmpty()) {
            // For example, steps "click OK;wait 2" gives two steps; each piece is trimmed later in
            // run, not here.
            for (String s : inline.split(";")) {
                steps.add(s);
            }
        }
        return steps;
    }
}
