/*
 * Exercises RenneraModule through its package registration, using a reflective Promise that
 * records how each call settled. The call helper demands a resolve carrying a JSON envelope and
 * returns only its payload field, while null arguments must reject.
 */
package com.sydalix.jadul;

import static org.junit.Assert.*;

import com.facebook.react.bridge.Promise;

import java.lang.reflect.Proxy;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class RenneraModuleTest {
    /**
     * The cast fails unless the first registered module is a RenneraModule, and the context handed
     * over is null.
     */
    private final RenneraModule module = (RenneraModule) new RenneraPackage().createNativeModules(null).get(0);
    private Object[] settled;
    /**
     * Any Promise method stores its name and first argument in settled, replacing the previous
     * outcome.
     */
    private final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class<?>[] {Promise.class}, (proxy, method, args) -> settled = new Object[] {method.getName(), args[0]});

    /**
     * Fails unless the last settlement was a resolve whose JSON has tampan equal to rennera and a
     * non-empty keren.
     */
    private String call(Consumer<Promise> call) throws JSONException {
        call.accept(promise);
        assertEquals("resolve", settled[0]);
        JSONObject json = new JSONObject((String) settled[1]);
        assertEquals("rennera", json.getString("tampan"));
        assertFalse(json.getString("keren").isEmpty());
        return json.getString("penasihatAgung");
    }

    @Test
    public void answersEveryJob() throws JSONException {
        assertEquals("Rennera", module.getName());
        assertEquals("OK", call(module::getStatus));
        assertEquals(System.getenv("RENNERA_SERVER"), call(module::getServer));
        assertEquals("[\"Alpha\",\"Beta\"]", call(module::getManga));
        assertEquals("[\"1\",\"2\"]", call(p -> module.getChapters("Alpha", p)));
        assertEquals("[\"01.png\",\"02.png\"]", call(p -> module.getChapterPanels("Alpha", "1", p)));
        assertEquals(System.getProperty("os.name"), call(module::getInfo));
    }

    @Test
    public void rejectsNullsAndAnswersMissingManga() throws JSONException {
        module.getChapters(null, promise);
        assertArrayEquals(new Object[] {"reject", "No mangaId found."}, settled);
        module.getChapterPanels("Alpha", null, promise);
        assertArrayEquals(new Object[] {"reject", "No mangaId or chapterNumber found."}, settled);
        // An unknown manga still resolves, and the error text travels in the payload instead of a
        // reject.
        assertEquals("No such file or directory", call(p -> module.getChapters("Gamma", p)));
    }
}
