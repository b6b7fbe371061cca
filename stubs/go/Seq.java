// Stand-in for gomobile's runtime go.Seq: loads the library built from Go.
package go;

public abstract class Seq {
    static {
        System.loadLibrary("gojni");
    }

    public static void touch() {}
}
