package h2;

/** Takes one log message. */
public interface l {
    void f(String message);
}
