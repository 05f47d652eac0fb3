/*
 * Robolectric tests that register a handler under "net" in o.MODULES and check how ru calls it.
 * The handler records each (code, arg) pair in calls and returns a chosen answer. tearDown empties
 * MODULES after each test, so one test's handler cannot reach the next.
 */
package com.bytedance.sdk.openadsdk.ep;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.uk.mh.xk;
import com.bytedance.sdk.openadsdk.core.bg.o.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ruTest {
    private final List<Object[]> calls = new ArrayList<>();

    @After
    public void tearDown() {
        o.MODULES.clear();
    }

    private void registerNet(Object answer) {
        o.MODULES.put("net", (code, arg) -> {
            calls.add(new Object[] {code, arg});
            return answer;
        });
    }

    @Test
    public void urlAndHeadersComeFromTheNetModule() {
        xk request = new xk();
        // With no net module registered, the test expects the URL back unchanged.
        assertEquals("https://ads.example/a", ru.o(request, "https://ads.example/a"));

        // The answer map carries a replacement URL and headers. The test expects both to be
        // applied and the original URL to be passed as the argument.
        registerNet(Map.of("url", "https://proxy.example/a", "header", Map.of("X-Token", "t1")));
        assertEquals("https://proxy.example/a", ru.o(request, "https://ads.example/a"));
        assertEquals(Map.of("X-Token", "t1"), request.headers);
        assertEquals("https://ads.example/a", calls.get(0)[1]);
    }

    @Test
    public void reportsGoToTheNetModule() throws Exception {
        registerNet(null);
        JSONObject data = new JSONObject("{\"ev\":1}");
        ru.o(data, 5);
        ru.mh(data, 6);
        // A null JSON object is expected to produce no call, which leaves calls with two entries.
        // Codes 2 and 3 tell the two methods apart, and the type travels with the JSON text.
        ru.mh(null, 7);
        assertEquals(2, calls.size());
        assertEquals(2, calls.get(0)[0]);
        assertEquals(Map.of("body", "{\"ev\":1}", "type", 5), calls.get(0)[1]);
        assertEquals(3, calls.get(1)[0]);
        assertEquals(Map.of("body", "{\"ev\":1}", "type", 6), calls.get(1)[1]);
    }
}
