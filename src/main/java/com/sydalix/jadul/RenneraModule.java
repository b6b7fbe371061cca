/*
 * Exposes a React Native module named Rennera whose methods each call a native Rennera getter and
 * resolve the promise with a JSON string. Every response carries the two values read from Rennera
 * when the module is constructed, plus that call's native result under the key penasihatAgung.
 * Methods that take arguments reject the promise on null before any native call is made.
 */
package com.sydalix.jadul;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import rennera.Rennera;

import org.json.JSONException;
import org.json.JSONObject;

public class RenneraModule extends ReactContextBaseJavaModule {
    /**
     * Read once per instance; the first call also runs Rennera's static initializer.
     */
    private final String tampan = Rennera.getTampan();
    private final String keren = Rennera.getKeren();
    public RenneraModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this name.
        return "Rennera";
    }

    @ReactMethod
    public void getStatus(Promise promise) {
        writeJSON(promise, Rennera.getStatus());
    }

    @ReactMethod
    public void getServer(Promise promise) {
        writeJSON(promise, Rennera.getServer());
    }

    @ReactMethod
    public void getManga(Promise promise) {
        writeJSON(promise, Rennera.getManga());
    }

    @ReactMethod
    public void getChapters(String mangaId, Promise promise) {
        // Rejecting here keeps a null mangaId from being passed to the native getter.
        if (mangaId == null) {
            promise.reject("No mangaId found.");
        } else {
            writeJSON(promise, Rennera.getChapters(mangaId));
        }
    }

    @ReactMethod
    public void getChapterPanels(String mangaId, String chapterNumber, Promise promise) {
        // Either missing argument rejects the whole call, with one shared message.
        if (mangaId == null || chapterNumber == null) {
            promise.reject("No mangaId or chapterNumber found.");
        } else {
            writeJSON(promise, Rennera.getChapterPanels(mangaId, chapterNumber));
        }
    }

    @ReactMethod
    public void getInfo(Promise promise) {
        writeJSON(promise, Rennera.getInfo());
    }

    /**
     * Builds a new object on each call, so responses share no state besides the two fields; if put
     * throws JSONException, the stack trace is printed and the promise is rejected rather than
     * resolved.
     */
    private void writeJSON(Promise promise, String penasihatAgung) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tampan", tampan);
            jsonObject.put("keren", keren);
            jsonObject.put("penasihatAgung", penasihatAgung);
            promise.resolve(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            promise.reject("Failed to retrieve data");
        }
    }

}
