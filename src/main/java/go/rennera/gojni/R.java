package go.rennera.gojni;

public final class R {}
