/*
 * Launches the app and checks that the toolbar's province text reads 湖南 once it appears.
 */
package com.talsavel.youzy.jg01;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void mainScreenShowsTheFirstConfiguredProvince() {
        Screen screen = Screen.launch().waitFor("湖南");
        assertEquals("湖南", ((android.widget.TextView) screen.view("toolbar_text_province")).getText().toString());
    }
}
