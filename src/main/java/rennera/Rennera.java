/*
 * Declares static native string getters. The static block calls Seq.touch() and then _init() once,
 * when the class is first initialized, so this setup finishes before any of its other static
 * methods run.
 */
package rennera;

import go.Seq;

public abstract class Rennera {
    static {
        Seq.touch();
        _init();
    }

    private Rennera() {} // uninstantiable

    // Calling this forces the static initializer to run
    public static void touch() {}

    /**
     * Called only from the static block, after Seq.touch().
     */
    private static native void _init();

    public static native String getTampan();

    public static native String getKeren();

    public static native String getStatus();

    public static native String getServer();

    public static native String getManga();

    public static native String getChapters(String manga);

    public static native String getChapterPanels(String manga, String chapter);

    public static native String getInfo();

}
