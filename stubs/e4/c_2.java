package e4;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's client-metrics types under their shrunk names; a_2 is a dropped-event reason. Only the members they use;
 * not rebuilt here.
 */
public abstract class c_2 {
    public abstract static class a_2 {
    }
}
